/*
 * Attaches ChangeActivity's three password EditText fields and routes clicks on tv_sure to its
 * button method through a DebouncingOnClickListener. It keeps the clicked view so that unbind can
 * detach the listener. unbind clears the fields and the listener, and throws if called twice.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class ChangeActivity_ViewBinding implements Unbinder {
  private ChangeActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View tvSureView;

  public ChangeActivity_ViewBinding(ChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    View view;
    target.et_oldpassword = Utils.findRequiredViewAsType(source, R.id.et_oldpassword, "field 'et_oldpassword'", EditText.class);
    target.et_newpassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword, "field 'et_newpassword'", EditText.class);
    target.et_newpasswords = Utils.findRequiredViewAsType(source, R.id.et_newpasswords, "field 'et_newpasswords'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'button'");
    tvSureView = view;
    // The debouncing listener ignores further clicks that come in quick succession, so a double
    // tap reaches button once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_oldpassword = null;
    target.et_newpassword = null;
    target.et_newpasswords = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
