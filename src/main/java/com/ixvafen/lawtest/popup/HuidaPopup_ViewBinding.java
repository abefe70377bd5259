/*
 * Binds HuidaPopup's question text, answer EditText, tongji text and save button from the popup's
 * view, and routes save clicks to onBindClick. unbind drops those references and the click
 * listener, and a second unbind throws.
 */
package com.ixvafen.lawtest.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class HuidaPopup_ViewBinding implements Unbinder {
  private HuidaPopup target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View tvSaveView;

  public HuidaPopup_ViewBinding(final HuidaPopup target, View source) {
    this.target = target;

    View view;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvTongji = Utils.findRequiredViewAsType(source, R.id.tv_tongji, "field 'tvTongji'", TextView.class);
    // Throws, naming both the field and the method, if tv_save is missing, so the lookup below
    // cannot return null.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onBindClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = source.findViewById(R.id.tv_save);
    tvSaveView = view;
    // Taps that arrive before the debouncer re-enables itself on the main thread are dropped, so a
    // quick double tap calls onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuidaPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.etContent = null;
    target.tvTongji = null;
    target.tvSave = null;

    // Removing the listener stops the view from keeping the popup reachable after unbind.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
