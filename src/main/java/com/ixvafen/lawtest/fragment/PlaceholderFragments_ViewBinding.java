/*
 * Binds a PlaceholderFragments instance to views found under an inflated layout root, using
 * ButterKnife lookup helpers, and releases them again on unbind. The constructor fills the
 * fragment's public view fields by id and type. It then registers debouncing click listeners on
 * the submit text and on the rows ll_a to ll_g, and every one of them calls the fragment's message
 * method. Those eight clickable views are remembered in private fields, because unbind needs them
 * to remove the listeners. Calls must go constructor first, then exactly one unbind.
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

public class PlaceholderFragments_ViewBinding implements Unbinder {
  /**
   * The bound fragment. A non-null value means the bindings are live, and unbind sets it to null
   * so a repeat call can be rejected.
   */
  private PlaceholderFragments target;

  /**
   * Keeps the submit view whose listener must be removed in unbind. The next seven fields keep the
   * option rows for the same reason.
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
   * Every lookup below is required. If source lacks one of these ids, or the view there has an
   * incompatible class, the helper throws an IllegalStateException naming the quoted field or
   * method. Fields assigned before that lookup remain set on the fragment.
   */
  public PlaceholderFragments_ViewBinding(final PlaceholderFragments target, View source) {
    this.target = target;

    target.snack_fragment = Utils.findRequiredViewAsType(source, R.id.snack_fragment, "field 'snack_fragment'", LinearLayout.class);
    target.ll_ti = Utils.findRequiredViewAsType(source, R.id.ll_ti, "field 'll_ti'", LinearLayout.class);
    target.ll_zhang = Utils.findRequiredViewAsType(source, R.id.ll_zhang, "field 'll_zhang'", LinearLayout.class);
    // The element with id ftv must be a FlowTextView from the flowtextview library or a subclass,
    // or the typed lookup fails.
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
    // One lookup serves two needs. The cast result goes into tv_submit, and the plain View is
    // stored and given the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'message'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0903e5 = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores a click landing before
    // clicks are re-enabled on the main thread, so rapid repeated taps call message only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so the submit view
        // indirectly references the fragment until unbind clears the listener.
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
    // ll_a to ll_g are bound only for clicks, with no field on the fragment, so no cast is needed.
    // Because all eight listeners call the same message method, the View argument is what tells it
    // which one was tapped.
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
   * Releases the bindings. It is valid only once per constructor call, and it breaks the
   * references between the fragment, its views and the click listeners.
   */
  @Override
  public void unbind() {
    PlaceholderFragments target = this.target;
    // A repeat call sees the nulled target and fails with this exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding cleared comes first, so even if a later step throws, a retry reports the
    // bindings as already cleared.
    this.target = null;

    // All view fields the constructor assigned are set back to null, so later fragment code using
    // them without a new binding gets a NullPointerException.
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

    // Setting each listener to null lets go of the anonymous listener that holds the captured
    // fragment. The stored view is then dropped as well.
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
