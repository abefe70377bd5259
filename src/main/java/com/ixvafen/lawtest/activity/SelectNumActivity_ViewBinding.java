/*
 * Wires SelectNumActivity to its layout: eight views are looked up by id, the four preset views
 * and tv_final are assigned to the activity's @BindView fields, and the seven views in its
 * @OnClick list are routed to message(View), which switches on the id. The clickable views are
 * also held here so unbind() can remove their listeners. unbind() clears both sides and may
 * succeed only once.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class SelectNumActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is what makes a second call throw.
   */
  private SelectNumActivity target;

  /**
   * One field per clickable view; tv_final is absent because it has no listener.
   */
  private View tv20View;
  private View tv50View;
  private View tv80View;
  private View tv100View;
  private View tvReduceView;
  private View tvAddView;
  private View tvStartView;

  public SelectNumActivity_ViewBinding(SelectNumActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectNumActivity_ViewBinding(final SelectNumActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description if the id is missing from the layout,
    // so a layout lacking any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_20, "field 'tv_20' and method 'message'");
    // castView also checks that the view is a TextView before storing it in the field that
    // message(View) restyles.
    target.tv_20 = Utils.castView(view, R.id.tv_20, "field 'tv_20'", TextView.class);
    tv20View = view;
    // Debouncing drops clicks that arrive before the main thread has handled the current one, so a
    // fast double tap on start opens LianXiActivitys once.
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
    target.tv_final = Utils.findRequiredViewAsType(source, R.id.tv_final, "field 'tv_final'", TextView.class);
    // tv_reduce, tv_add and tv_start have no field in the activity, so only their listeners are
    // set.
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
    // Reads the target into a local so the field can be set to null before the activity's fields
    // are cleared.
    SelectNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_20 = null;
    target.tv_50 = null;
    target.tv_80 = null;
    target.tv_100 = null;
    target.tv_final = null;

    // Detaching the listeners removes the views' references to the activity held through the
    // anonymous classes.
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
