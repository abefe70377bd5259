/*
 * Connects FeedBackActivity's six category icons and its description field to views looked up by
 * id, and routes clicks on the icons and on tv_edit to the activity's message method. Each
 * clickable view is also kept in a private field so that unbind can remove its listener before
 * clearing the activity's fields. unbind succeeds once; a second call throws.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View cuobieziView;
  private View daanView;
  private View timuView;
  private View tupianView;
  private View jiexiView;
  private View qitaView;
  private View editView;

  /**
   * Looks up ids under the window's decor view, so the content view must be set before this
   * constructor runs.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and the method if iv_cuobiezi is absent;
    // castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_cuobiezi, "field 'iv_cuobiezi' and method 'message'");
    target.iv_cuobiezi = Utils.castView(view, R.id.iv_cuobiezi, "field 'iv_cuobiezi'", ImageView.class);
    cuobieziView = view;
    // Debounced: a second tap on any debounced view before the main thread re-enables clicks is
    // dropped, so one quick double tap gives one message call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daan, "field 'iv_daan' and method 'message'");
    target.iv_daan = Utils.castView(view, R.id.iv_daan, "field 'iv_daan'", ImageView.class);
    daanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_timu, "field 'iv_timu' and method 'message'");
    target.iv_timu = Utils.castView(view, R.id.iv_timu, "field 'iv_timu'", ImageView.class);
    timuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tupian, "field 'iv_tupian' and method 'message'");
    target.iv_tupian = Utils.castView(view, R.id.iv_tupian, "field 'iv_tupian'", ImageView.class);
    tupianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiexi, "field 'iv_jiexi' and method 'message'");
    target.iv_jiexi = Utils.castView(view, R.id.iv_jiexi, "field 'iv_jiexi'", ImageView.class);
    jiexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qita, "field 'iv_qita' and method 'message'");
    target.iv_qita = Utils.castView(view, R.id.iv_qita, "field 'iv_qita'", ImageView.class);
    qitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // et_miaoshu is bound as a field only; it gets no listener and so needs no kept reference.
    target.et_miaoshu = Utils.findRequiredViewAsType(source, R.id.et_miaoshu, "field 'et_miaoshu'", EditText.class);
    // tv_edit is bound for its click alone, so editView is the binding's only handle on it.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'message'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Capturing and then nulling target makes a repeated unbind throw instead of clearing the
    // fields twice.
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cuobiezi = null;
    target.iv_daan = null;
    target.iv_timu = null;
    target.iv_tupian = null;
    target.iv_jiexi = null;
    target.iv_qita = null;
    target.et_miaoshu = null;

    // Each listener is removed before its reference is dropped, so these views stop calling into
    // the released activity.
    cuobieziView.setOnClickListener(null);
    cuobieziView = null;
    daanView.setOnClickListener(null);
    daanView = null;
    timuView.setOnClickListener(null);
    timuView = null;
    tupianView.setOnClickListener(null);
    tupianView = null;
    jiexiView.setOnClickListener(null);
    jiexiView = null;
    qitaView.setOnClickListener(null);
    qitaView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
