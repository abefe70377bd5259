/*
 * Binds the views of a question-editing activity: the constructor looks up each view by id under a
 * root view, casts it and stores it in the activity's fields, and gives the clickable ones a
 * debounced listener that calls the activity's message(View). Each clickable view is also kept in
 * a private field here, so that unbind() can detach its listener later. unbind() must run once,
 * after binding, and it throws if it is called again. A view id missing from the layout, or a view
 * of the wrong widget type, makes construction fail.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

/**
 * Every click listener registered here forwards to the same target.message(View) call with the
 * clicked view, so message has to tell the sources apart by that view, for example by its id.
 */
public class ChuanTiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null. A null value is how a second unbind()
   * call is detected.
   */
  private ChuanTiActivity target;

  /**
   * This field and the ones after it keep each view that received a listener. unbind() uses them
   * to remove those listeners, since the listeners reach the activity through target.
   */
  private View ivImgView;

  private View videoDelView;

  private View tvThreeView;

  private View tvFourView;

  private View tvFiveView;

  private View tvSixView;

  private View tvSevenView;

  private View ivSelectAView;

  private View ivAView;

  private View ivSelectBView;

  private View ivBView;

  private View ivSelectCView;

  private View ivCView;

  private View ivSelectDView;

  private View ivDView;

  private View ivSelectEView;

  private View ivEView;

  private View ivSelectFView;

  private View ivFView;

  private View ivSelectGView;

  private View ivGView;

  private View ivJiexiView;

  private View jiexiDelView;

  private View tvSureView;

  /**
   * iv_more is bound only for its click, so the activity gets no field for it. This private
   * reference is the only way unbind() can reach it.
   */
  private View ivMoreView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this is constructed, or the required lookups fail.
   */
  public ChuanTiActivity_ViewBinding(ChuanTiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because the anonymous listeners below capture it. The local view
   * variable is reused for each view that needs both a field and a listener.
   */
  public ChuanTiActivity_ViewBinding(final ChuanTiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not an
    // EditText. The quoted text only labels the error.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // Lookup and cast are separate steps here because the same View must go into a target field,
    // into ivImgView and into the listener call.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'message'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    ivImgView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another one before the
    // main thread re-enables clicks, so fast repeated taps reach message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_del, "field 'video_del' and method 'message'");
    target.video_del = Utils.castView(view, R.id.video_del, "field 'video_del'", ImageView.class);
    videoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // tv_type and the ll_* and et_* fields are bound without a listener, so they need no private
    // field and are only nulled in unbind().
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'message'");
    target.tv_three = Utils.castView(view, R.id.tv_three, "field 'tv_three'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tv_four' and method 'message'");
    target.tv_four = Utils.castView(view, R.id.tv_four, "field 'tv_four'", TextView.class);
    tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_five, "field 'tv_five' and method 'message'");
    target.tv_five = Utils.castView(view, R.id.tv_five, "field 'tv_five'", TextView.class);
    tvFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_six, "field 'tv_six' and method 'message'");
    target.tv_six = Utils.castView(view, R.id.tv_six, "field 'tv_six'", TextView.class);
    tvSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seven, "field 'tv_seven' and method 'message'");
    target.tv_seven = Utils.castView(view, R.id.tv_seven, "field 'tv_seven'", TextView.class);
    tvSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // The seven option rows a to g repeat one pattern: a LinearLayout row, a clickable select
    // icon, an EditText, and a clickable ImageView.
    target.ll_a = Utils.findRequiredViewAsType(source, R.id.ll_a, "field 'll_a'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_a, "field 'iv_select_a' and method 'message'");
    target.iv_select_a = Utils.castView(view, R.id.iv_select_a, "field 'iv_select_a'", ImageView.class);
    ivSelectAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.et_a = Utils.findRequiredViewAsType(source, R.id.et_a, "field 'et_a'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_a, "field 'iv_a' and method 'message'");
    target.iv_a = Utils.castView(view, R.id.iv_a, "field 'iv_a'", ImageView.class);
    ivAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.ll_b = Utils.findRequiredViewAsType(source, R.id.ll_b, "field 'll_b'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_b, "field 'iv_select_b' and method 'message'");
    target.iv_select_b = Utils.castView(view, R.id.iv_select_b, "field 'iv_select_b'", ImageView.class);
    ivSelectBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.et_b = Utils.findRequiredViewAsType(source, R.id.et_b, "field 'et_b'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_b, "field 'iv_b' and method 'message'");
    target.iv_b = Utils.castView(view, R.id.iv_b, "field 'iv_b'", ImageView.class);
    ivBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.ll_c = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'll_c'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_c, "field 'iv_select_c' and method 'message'");
    target.iv_select_c = Utils.castView(view, R.id.iv_select_c, "field 'iv_select_c'", ImageView.class);
    ivSelectCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.et_c = Utils.findRequiredViewAsType(source, R.id.et_c, "field 'et_c'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_c, "field 'iv_c' and method 'message'");
    target.iv_c = Utils.castView(view, R.id.iv_c, "field 'iv_c'", ImageView.class);
    ivCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.ll_d = Utils.findRequiredViewAsType(source, R.id.ll_d, "field 'll_d'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_d, "field 'iv_select_d' and method 'message'");
    target.iv_select_d = Utils.castView(view, R.id.iv_select_d, "field 'iv_select_d'", ImageView.class);
    ivSelectDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.et_d = Utils.findRequiredViewAsType(source, R.id.et_d, "field 'et_d'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_d, "field 'iv_d' and method 'message'");
    target.iv_d = Utils.castView(view, R.id.iv_d, "field 'iv_d'", ImageView.class);
    ivDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.ll_e = Utils.findRequiredViewAsType(source, R.id.ll_e, "field 'll_e'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_e, "field 'iv_select_e' and method 'message'");
    target.iv_select_e = Utils.castView(view, R.id.iv_select_e, "field 'iv_select_e'", ImageView.class);
    ivSelectEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.et_e = Utils.findRequiredViewAsType(source, R.id.et_e, "field 'et_e'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_e, "field 'iv_e' and method 'message'");
    target.iv_e = Utils.castView(view, R.id.iv_e, "field 'iv_e'", ImageView.class);
    ivEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.ll_f = Utils.findRequiredViewAsType(source, R.id.ll_f, "field 'll_f'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_f, "field 'iv_select_f' and method 'message'");
    target.iv_select_f = Utils.castView(view, R.id.iv_select_f, "field 'iv_select_f'", ImageView.class);
    ivSelectFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.et_f = Utils.findRequiredViewAsType(source, R.id.et_f, "field 'et_f'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_f, "field 'iv_f' and method 'message'");
    target.iv_f = Utils.castView(view, R.id.iv_f, "field 'iv_f'", ImageView.class);
    ivFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.ll_g = Utils.findRequiredViewAsType(source, R.id.ll_g, "field 'll_g'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_g, "field 'iv_select_g' and method 'message'");
    target.iv_select_g = Utils.castView(view, R.id.iv_select_g, "field 'iv_select_g'", ImageView.class);
    ivSelectGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.et_g = Utils.findRequiredViewAsType(source, R.id.et_g, "field 'et_g'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_g, "field 'iv_g' and method 'message'");
    target.iv_g = Utils.castView(view, R.id.iv_g, "field 'iv_g'", ImageView.class);
    ivGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // et_jiexi is a field only. The iv_jiexi and jiexi_del views that follow are both clickable.
    target.et_jiexi = Utils.findRequiredViewAsType(source, R.id.et_jiexi, "field 'et_jiexi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_jiexi, "field 'iv_jiexi' and method 'message'");
    target.iv_jiexi = Utils.castView(view, R.id.iv_jiexi, "field 'iv_jiexi'", ImageView.class);
    ivJiexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiexi_del, "field 'jiexi_del' and method 'message'");
    target.jiexi_del = Utils.castView(view, R.id.jiexi_del, "field 'jiexi_del'", ImageView.class);
    jiexiDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'message'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // Only a click method is bound here, so no castView call and no target field follow.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'message'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChuanTiActivity target = this.target;
    // A second call fails here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local first, so the field can be cleared before the rest of the
    // cleanup runs.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer refers to these views
    // once it is unbound.
    target.et_content = null;
    target.iv_img = null;
    target.video_del = null;
    target.tv_type = null;
    target.tv_three = null;
    target.tv_four = null;
    target.tv_five = null;
    target.tv_six = null;
    target.tv_seven = null;
    target.ll_a = null;
    target.iv_select_a = null;
    target.et_a = null;
    target.iv_a = null;
    target.ll_b = null;
    target.iv_select_b = null;
    target.et_b = null;
    target.iv_b = null;
    target.ll_c = null;
    target.iv_select_c = null;
    target.et_c = null;
    target.iv_c = null;
    target.ll_d = null;
    target.iv_select_d = null;
    target.et_d = null;
    target.iv_d = null;
    target.ll_e = null;
    target.iv_select_e = null;
    target.et_e = null;
    target.iv_e = null;
    target.ll_f = null;
    target.iv_select_f = null;
    target.et_f = null;
    target.iv_f = null;
    target.ll_g = null;
    target.iv_select_g = null;
    target.et_g = null;
    target.iv_g = null;
    target.et_jiexi = null;
    target.iv_jiexi = null;
    target.jiexi_del = null;
    target.tv_sure = null;

    // Removes each listener, because every listener captured target and would keep the activity
    // reachable from its view.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    videoDelView.setOnClickListener(null);
    videoDelView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    tvFourView.setOnClickListener(null);
    tvFourView = null;
    tvFiveView.setOnClickListener(null);
    tvFiveView = null;
    tvSixView.setOnClickListener(null);
    tvSixView = null;
    tvSevenView.setOnClickListener(null);
    tvSevenView = null;
    ivSelectAView.setOnClickListener(null);
    ivSelectAView = null;
    ivAView.setOnClickListener(null);
    ivAView = null;
    ivSelectBView.setOnClickListener(null);
    ivSelectBView = null;
    ivBView.setOnClickListener(null);
    ivBView = null;
    ivSelectCView.setOnClickListener(null);
    ivSelectCView = null;
    ivCView.setOnClickListener(null);
    ivCView = null;
    ivSelectDView.setOnClickListener(null);
    ivSelectDView = null;
    ivDView.setOnClickListener(null);
    ivDView = null;
    ivSelectEView.setOnClickListener(null);
    ivSelectEView = null;
    ivEView.setOnClickListener(null);
    ivEView = null;
    ivSelectFView.setOnClickListener(null);
    ivSelectFView = null;
    ivFView.setOnClickListener(null);
    ivFView = null;
    ivSelectGView.setOnClickListener(null);
    ivSelectGView = null;
    ivGView.setOnClickListener(null);
    ivGView = null;
    ivJiexiView.setOnClickListener(null);
    ivJiexiView = null;
    jiexiDelView.setOnClickListener(null);
    jiexiDelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    // iv_more is detached like the others even though the activity has no field for it to clear.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
