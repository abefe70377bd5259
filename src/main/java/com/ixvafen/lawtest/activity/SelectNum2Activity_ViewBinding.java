/*
 * Connects a SelectNum2Activity to its layout: the constructor looks up eight views by id, stores
 * five of them in the activity's fields and sends clicks on seven of them to the activity's
 * message(View) method. Each clickable view is also kept in a private field so that unbind() can
 * detach its listener later. The constructor must run before unbind(), and unbind() may succeed
 * only once.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class SelectNum2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private SelectNum2Activity target;

  /**
   * These views are kept only so unbind() can clear their click listeners; tv_final has no entry
   * because it gets no listener.
   */
  private View tv20View;
  private View tv50View;
  private View tv80View;
  private View tv100View;
  private View tvReduceView;
  private View tvAddView;
  private View tvStartView;

  public SelectNum2Activity_ViewBinding(SelectNum2Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SelectNum2Activity_ViewBinding(final SelectNum2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent,
    // so a layout missing any of these views fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_20, "field 'tv_20' and method 'message'");
    target.tv_20 = Utils.castView(view, R.id.tv_20, "field 'tv_20'", TextView.class);
    tv20View = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // an earlier one, so a fast double tap reaches message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_50, "field 'tv_50' and method 'message'");
    target.tv_50 = Utils.castView(view, R.id.tv_50, "field 'tv_50'", TextView.class);
    tv50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_80, "field 'tv_80' and method 'message'");
    target.tv_80 = Utils.castView(view, R.id.tv_80, "field 'tv_80'", TextView.class);
    tv80View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_100, "field 'tv_100' and method 'message'");
    target.tv_100 = Utils.castView(view, R.id.tv_100, "field 'tv_100'", TextView.class);
    tv100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // tv_final is only displayed, so it is looked up with its type checked but gets no listener.
    target.tv_final = Utils.findRequiredViewAsType(source, R.id.tv_final, "field 'tv_final'", TextView.class);
    // These three views have no field in the activity; they exist here only as click sources.
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'message'");
    tvReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'message'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'message'");
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the activity's fields are still reached
    // through it.
    SelectNum2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_20 = null;
    target.tv_50 = null;
    target.tv_80 = null;
    target.tv_100 = null;
    target.tv_final = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer hold it.
    tv20View.setOnClickListener(null);
    tv20View = null;
    tv50View.setOnClickListener(null);
    tv50View = null;
    tv80View.setOnClickListener(null);
    tv80View = null;
    tv100View.setOnClickListener(null);
    tv100View = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
