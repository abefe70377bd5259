/*
 * Connects a PlaceholderFragment to the views of its inflated layout through ButterKnife helpers,
 * and later undoes that connection. The constructor looks up each required id under the given root
 * view, casts it and stores it in the fragment's public fields. It then attaches debouncing click
 * listeners that forward taps on the submit text and on the seven rows ll_a to ll_g to the
 * fragment's message method. The clickable views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind runs once, after the constructor, and clears both the
 * fragment's fields and those listeners.
 */
package com.ixvafen.lawtest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

import uk.co.deanwild.flowtextview.FlowTextView;

public class PlaceholderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is set by the constructor and nulled at the start of unbind,
   * which is how a second unbind call is detected.
   */
  private PlaceholderFragment target;

  /**
   * Holds the submit view that received a click listener, so unbind can remove that listener
   * without looking the view up again. The seven fields below do the same for the rows ll_a to
   * ll_g.
   */
  private View view7f0903e5;

  private View view7f0901b4;

  private View view7f0901b7;

  private View view7f0901bc;

  private View view7f0901c3;

  private View view7f0901c9;

  private View view7f0901cc;

  private View view7f0901ce;

  /**
   * source must be the root of an already inflated layout that holds every id below. Each lookup
   * is required, so a missing id or a view of another class makes the ButterKnife helper throw an
   * IllegalStateException whose text includes the quoted field or method description. Fields
   * assigned before that point stay set.
   */
  public PlaceholderFragment_ViewBinding(final PlaceholderFragment target, View source) {
    this.target = target;

    target.snack_fragment = Utils.findRequiredViewAsType(source, R.id.snack_fragment, "field 'snack_fragment'", LinearLayout.class);
    target.ll_ti = Utils.findRequiredViewAsType(source, R.id.ll_ti, "field 'll_ti'", LinearLayout.class);
    target.ll_zhang = Utils.findRequiredViewAsType(source, R.id.ll_zhang, "field 'll_zhang'", LinearLayout.class);
    // ftv is cast to FlowTextView from the flowtextview library, so the layout element for
    // R.id.ftv must be that class or a subclass of it.
    target.ftv = Utils.findRequiredViewAsType(source, R.id.ftv, "field 'ftv'", FlowTextView.class);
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
    // tv_submit is both a field and a click source. It is fetched once as a plain View, then cast
    // for the field, while the uncast view is kept for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'message'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0903e5 = view;
    // The debouncing listener drops a click that arrives before ButterKnife re-enables clicks on
    // the main thread, so a fast double tap reaches message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this anonymous class, so the view
        // keeps a reference to the fragment until unbind removes the listener.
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
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    // The rows ll_a through ll_g are only click sources, not fields, so findRequiredView is used
    // without a cast. All seven and the submit view call the same message method, which can tell
    // them apart only by the View it receives.
    view = Utils.findRequiredView(source, R.id.ll_a, "method 'message'");
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_b, "method 'message'");
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_c, "method 'message'");
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_d, "method 'message'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_e, "method 'message'");
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_f, "method 'message'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_g, "method 'message'");
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  /**
   * Must be called once, after the constructor. Clearing the fields and listeners stops the
   * fragment and its views from holding references to each other.
   */
  @Override
  public void unbind() {
    PlaceholderFragment target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else is cleared, so a failure later in this method still
    // leaves the binding marked as cleared.
    this.target = null;

    // Each field set by the constructor is reset to null here, so fragment code that touches these
    // views after unbind gets a NullPointerException.
    target.snack_fragment = null;
    target.ll_ti = null;
    target.ll_zhang = null;
    target.ftv = null;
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
    target.tv_title = null;
    target.tv_index = null;
    target.tv_all = null;

    // Removing each listener detaches the anonymous listener, and the fragment it captured, from
    // the view. The stored view reference is then nulled as well.
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
  }
}
