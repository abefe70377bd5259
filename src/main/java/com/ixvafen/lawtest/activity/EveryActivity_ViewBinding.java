/*
 * Binds an EveryActivity's fields to views found by id in a layout tree, routes clicks on eleven
 * views to the activity's message method, and undoes all of it in unbind. The constructor looks up
 * each id with ButterKnife's Utils helpers. It writes the result into the activity's
 * package-visible fields and keeps its own reference to every clickable view. unbind later uses
 * those kept references to detach the listeners, then clears every field the constructor set. The
 * constructor must therefore run before unbind, and unbind can succeed only once.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

import uk.co.deanwild.flowtextview.FlowTextView;

public class EveryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind, and a null value marks the binding as
   * already released.
   */
  private EveryActivity target;

  /**
   * Click-target references kept only so unbind can remove their listeners; ll_collect, iv_setting
   * and ll_a through ll_g have no activity field, so these fields are their only handles.
   */
  private View shareView;
  private View submitView;
  private View collectLayoutView;
  private View settingView;
  private View aLayoutView;
  private View bLayoutView;
  private View cLayoutView;
  private View dLayoutView;
  private View eLayoutView;
  private View fLayoutView;
  private View gLayoutView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup below throws.
   */
  public EveryActivity_ViewBinding(EveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is final so the anonymous listeners below can
   * call back into it.
   */
  public EveryActivity_ViewBinding(final EveryActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, quoting its description
    // string, when the id is missing under source or the view is not of the given class, so
    // binding stops at the first bad id rather than leaving a null field.
    target.snack_layout = Utils.findRequiredViewAsType(source, R.id.snack_layout, "field 'snack_layout'", LinearLayout.class);
    target.ll_ti = Utils.findRequiredViewAsType(source, R.id.ll_ti, "field 'll_ti'", LinearLayout.class);
    target.ll_di = Utils.findRequiredViewAsType(source, R.id.ll_di, "field 'll_di'", LinearLayout.class);
    target.ftv = Utils.findRequiredViewAsType(source, R.id.ftv, "field 'ftv'", FlowTextView.class);
    // For a view that is both a field and a click target, the view is fetched once, cast into the
    // activity field, and also kept in shareView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'message'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener ignores a click on any debounced view that arrives before the
    // previous click's re-enable has run on the main thread, so a fast double tap reaches message
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the one message method, which has to tell the source apart by
        // p0's id.
        target.message(p0);
      }
    });
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.iv_timu = Utils.findRequiredViewAsType(source, R.id.iv_timu, "field 'iv_timu'", ImageView.class);
    target.iv_a = Utils.findRequiredViewAsType(source, R.id.iv_a, "field 'iv_a'", ImageView.class);
    target.iv_b = Utils.findRequiredViewAsType(source, R.id.iv_b, "field 'iv_b'", ImageView.class);
    target.iv_c = Utils.findRequiredViewAsType(source, R.id.iv_c, "field 'iv_c'", ImageView.class);
    target.iv_d = Utils.findRequiredViewAsType(source, R.id.iv_d, "field 'iv_d'", ImageView.class);
    target.iv_e = Utils.findRequiredViewAsType(source, R.id.iv_e, "field 'iv_e'", ImageView.class);
    target.iv_f = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'iv_f'", ImageView.class);
    target.iv_g = Utils.findRequiredViewAsType(source, R.id.iv_g, "field 'iv_g'", ImageView.class);
    target.iv_answer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'iv_answer'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_jiexi = Utils.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tv_jiexi'", TextView.class);
    target.tv_true = Utils.findRequiredViewAsType(source, R.id.tv_true, "field 'tv_true'", TextView.class);
    target.tv_false = Utils.findRequiredViewAsType(source, R.id.tv_false, "field 'tv_false'", TextView.class);
    target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
    target.tv_all_right = Utils.findRequiredViewAsType(source, R.id.tv_all_right, "field 'tv_all_right'", TextView.class);
    target.tv_all_collect = Utils.findRequiredViewAsType(source, R.id.tv_all_collect, "field 'tv_all_collect'", TextView.class);
    target.tv_a = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tv_a'", TextView.class);
    target.tv_answer_a = Utils.findRequiredViewAsType(source, R.id.tv_answer_a, "field 'tv_answer_a'", TextView.class);
    target.tv_b = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tv_b'", TextView.class);
    target.tv_answer_b = Utils.findRequiredViewAsType(source, R.id.tv_answer_b, "field 'tv_answer_b'", TextView.class);
    target.tv_c = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tv_c'", TextView.class);
    target.tv_answer_c = Utils.findRequiredViewAsType(source, R.id.tv_answer_c, "field 'tv_answer_c'", TextView.class);
    target.tv_d = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tv_d'", TextView.class);
    target.tv_answer_d = Utils.findRequiredViewAsType(source, R.id.tv_answer_d, "field 'tv_answer_d'", TextView.class);
    target.tv_e = Utils.findRequiredViewAsType(source, R.id.tv_e, "field 'tv_e'", TextView.class);
    target.tv_answer_e = Utils.findRequiredViewAsType(source, R.id.tv_answer_e, "field 'tv_answer_e'", TextView.class);
    target.tv_f = Utils.findRequiredViewAsType(source, R.id.tv_f, "field 'tv_f'", TextView.class);
    target.tv_answer_f = Utils.findRequiredViewAsType(source, R.id.tv_answer_f, "field 'tv_answer_f'", TextView.class);
    target.tv_g = Utils.findRequiredViewAsType(source, R.id.tv_g, "field 'tv_g'", TextView.class);
    target.tv_answer_g = Utils.findRequiredViewAsType(source, R.id.tv_answer_g, "field 'tv_answer_g'", TextView.class);
    // tv_submit uses the same message handler as the option rows; its description string names
    // both the field and the method, so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'message'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.ll_jiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'll_jiexi'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.tv_t_daan = Utils.findRequiredViewAsType(source, R.id.tv_t_daan, "field 'tv_t_daan'", TextView.class);
    target.tv_zqda = Utils.findRequiredViewAsType(source, R.id.tv_zqda, "field 'tv_zqda'", TextView.class);
    target.tv_ndda = Utils.findRequiredViewAsType(source, R.id.tv_ndda, "field 'tv_ndda'", TextView.class);
    target.tv_t_jiexi = Utils.findRequiredViewAsType(source, R.id.tv_t_jiexi, "field 'tv_t_jiexi'", TextView.class);
    target.tv_t_all_num = Utils.findRequiredViewAsType(source, R.id.tv_t_all_num, "field 'tv_t_all_num'", TextView.class);
    target.tv_t_all_right = Utils.findRequiredViewAsType(source, R.id.tv_t_all_right, "field 'tv_t_all_right'", TextView.class);
    target.tv_t_all_collect = Utils.findRequiredViewAsType(source, R.id.tv_t_all_collect, "field 'tv_t_all_collect'", TextView.class);
    // ll_collect is bound for its click alone; no activity field receives it, so collectLayoutView
    // is the only reference kept.
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'message'");
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'message'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // The rows ll_a through ll_g are wired identically; adding a row means a new View field, a
    // lookup and listener here, and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.ll_a, "method 'message'");
    aLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_b, "method 'message'");
    bLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_c, "method 'message'");
    cLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_d, "method 'message'");
    dLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_e, "method 'message'");
    eLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_f, "method 'message'");
    fLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_g, "method 'message'");
    gLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of this method still
    // reaches the activity while a second call sees null and throws.
    EveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the activity no longer holds the view tree;
    // any field added to the constructor must also be cleared here.
    target.snack_layout = null;
    target.ll_ti = null;
    target.ll_di = null;
    target.ftv = null;
    target.iv_share = null;
    target.iv_collect = null;
    target.tv_collect = null;
    target.iv_timu = null;
    target.iv_a = null;
    target.iv_b = null;
    target.iv_c = null;
    target.iv_d = null;
    target.iv_e = null;
    target.iv_f = null;
    target.iv_g = null;
    target.iv_answer = null;
    target.iv_type = null;
    target.tv_jiexi = null;
    target.tv_true = null;
    target.tv_false = null;
    target.tv_all_num = null;
    target.tv_all_right = null;
    target.tv_all_collect = null;
    target.tv_a = null;
    target.tv_answer_a = null;
    target.tv_b = null;
    target.tv_answer_b = null;
    target.tv_c = null;
    target.tv_answer_c = null;
    target.tv_d = null;
    target.tv_answer_d = null;
    target.tv_e = null;
    target.tv_answer_e = null;
    target.tv_f = null;
    target.tv_answer_f = null;
    target.tv_g = null;
    target.tv_answer_g = null;
    target.tv_submit = null;
    target.ll_jiexi = null;
    target.ll_all = null;
    target.tv_t_daan = null;
    target.tv_zqda = null;
    target.tv_ndda = null;
    target.tv_t_jiexi = null;
    target.tv_t_all_num = null;
    target.tv_t_all_right = null;
    target.tv_t_all_collect = null;

    // Each listener is removed before its reference is dropped; swapping a pair would call
    // setOnClickListener on null. Removing the listeners also means the views no longer hold
    // callbacks into the released activity.
    shareView.setOnClickListener(null);
    shareView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    aLayoutView.setOnClickListener(null);
    aLayoutView = null;
    bLayoutView.setOnClickListener(null);
    bLayoutView = null;
    cLayoutView.setOnClickListener(null);
    cLayoutView = null;
    dLayoutView.setOnClickListener(null);
    dLayoutView = null;
    eLayoutView.setOnClickListener(null);
    eLayoutView = null;
    fLayoutView.setOnClickListener(null);
    fLayoutView = null;
    gLayoutView.setOnClickListener(null);
    gLayoutView = null;
  }
}
