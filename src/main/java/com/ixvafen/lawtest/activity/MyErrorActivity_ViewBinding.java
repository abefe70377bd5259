/*
 * Connects MyErrorActivity to its layout. The constructor finds three required views by id and
 * stores them in the activity's fields. A click on any of them goes to the activity's message
 * method through a debouncing listener. The views are also kept here so that unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class MyErrorActivity_ViewBinding implements Unbinder {
  private MyErrorActivity target;

  private View view, view2, view3;

  @UiThread
  public MyErrorActivity_ViewBinding(MyErrorActivity target) {
    // With no explicit source, views are looked up from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyErrorActivity_ViewBinding(final MyErrorActivity target, View source) {
    this.target = target;

    // This local shadows the field of the same name, which is why the tv_kemu view is stored
    // through this.view further down.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'message'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'message'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kemu, "field 'tv_kemu' and method 'message'");
    target.tv_kemu = Utils.castView(view, R.id.tv_kemu, "field 'tv_kemu'", TextView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyErrorActivity target = this.target;
    // A second call fails here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_time = null;
    target.tv_kemu = null;

    // view2, view3 and view hold the iv_back, tv_time and tv_kemu views, and clearing their
    // listeners drops the anonymous listeners that reference the activity.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view.setOnClickListener(null);
    view = null;
  }
}
