/*
 * Binds ForgotActivity's input fields and its two buttons. Both buttons go to the activity's
 * button method through debounced listeners. unbind() nulls the activity's fields and removes the
 * listeners, and it can run only once per instance.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class ForgotActivity_ViewBinding implements Unbinder {
  private ForgotActivity target;

  private View viewTvCode;

  private View viewTvSure;

  public ForgotActivity_ViewBinding(ForgotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotActivity_ViewBinding(final ForgotActivity target, View source) {
    this.target = target;

    View view;
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_code is both a bound field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'button'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'button'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Held in a local so the activity's fields can still be cleared after this.target is nulled.
    ForgotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any activity code that runs later, such as timer
    // callbacks, must check them first.
    target.et_tel = null;
    target.et_code = null;
    target.tv_code = null;
    target.et_password = null;

    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
