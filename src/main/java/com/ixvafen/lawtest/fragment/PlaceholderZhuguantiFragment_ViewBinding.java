/*
 * Looks up each view of a PlaceholderZhuguantiFragment layout in the given source view and stores
 * it in the matching fragment field. The four action texts (tv_zuoda, tv_shenpi, tv_pigai,
 * tv_submit) also get click listeners that forward to the fragment's onBindClick. unbind() later
 * nulls every field and removes those listeners. Construction and unbind pair up one to one,
 * because the target is cleared on the first unbind.
 */
package com.ixvafen.lawtest.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.lawtest.widget.ChildViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class PlaceholderZhuguantiFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private PlaceholderZhuguantiFragment target;

  /**
   * These four hold the clickable views so unbind can remove their listeners after the fragment
   * fields are nulled.
   */
  private View tvZuodaView;
  private View tvShenpiView;
  private View tvPigaiView;
  private View tvSubmitView;

  /**
   * source is the inflated root that contains all these ids, normally the view the fragment
   * created.
   */
  public PlaceholderZhuguantiFragment_ViewBinding(final PlaceholderZhuguantiFragment target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a click listener.
    View view;
    // Each required lookup throws IllegalStateException, quoting the description string, when the
    // id is missing or the view has another type, so a layout change fails at bind time rather
    // than at first use.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", View.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", View.class);
    target.snackLayout = Utils.findRequiredViewAsType(source, R.id.snack_layout, "field 'snackLayout'", LinearLayout.class);
    target.tvTrue = Utils.findRequiredViewAsType(source, R.id.tv_true, "field 'tvTrue'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvFalse = Utils.findRequiredViewAsType(source, R.id.tv_false, "field 'tvFalse'", TextView.class);
    target.tvAllRight = Utils.findRequiredViewAsType(source, R.id.tv_all_right, "field 'tvAllRight'", TextView.class);
    target.tvAllCollect = Utils.findRequiredViewAsType(source, R.id.tv_all_collect, "field 'tvAllCollect'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvNdda = Utils.findRequiredViewAsType(source, R.id.tv_ndda, "field 'tvNdda'", TextView.class);
    target.tvTAllNum = Utils.findRequiredViewAsType(source, R.id.tv_t_all_num, "field 'tvTAllNum'", TextView.class);
    target.tvZqda = Utils.findRequiredViewAsType(source, R.id.tv_zqda, "field 'tvZqda'", TextView.class);
    target.tvTAllRight = Utils.findRequiredViewAsType(source, R.id.tv_t_all_right, "field 'tvTAllRight'", TextView.class);
    target.tvTAllCollect = Utils.findRequiredViewAsType(source, R.id.tv_t_all_collect, "field 'tvTAllCollect'", TextView.class);
    target.llDanJiexi = Utils.findRequiredViewAsType(source, R.id.ll_dan_jiexi, "field 'llDanJiexi'", LinearLayout.class);
    // Lookup and type check are split here so an error names both the field and onBindClick, which
    // both depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_zuoda, "field 'tvZuoda' and method 'onBindClick'");
    target.tvZuoda = Utils.castView(view, R.id.tv_zuoda, "field 'tvZuoda'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shenpi, "field 'tvShenpi' and method 'onBindClick'");
    target.tvShenpi = Utils.castView(view, R.id.tv_shenpi, "field 'tvShenpi'", TextView.class);
    target.llZhang = Utils.findRequiredViewAsType(source, R.id.ll_zhang, "field 'llZhang'", LinearLayout.class);
    target.tvAnqing = Utils.findRequiredViewAsType(source, R.id.tv_anqing, "field 'tvAnqing'", TextView.class);
    target.tvTDaan = Utils.findRequiredViewAsType(source, R.id.tv_t_daan, "field 'tvTDaan'", TextView.class);
    target.tvKaodian = Utils.findRequiredViewAsType(source, R.id.tv_kaodian, "field 'tvKaodian'", TextView.class);
    target.tvTJiexi = Utils.findRequiredViewAsType(source, R.id.tv_t_jiexi, "field 'tvTJiexi'", TextView.class);
    target.llJiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'llJiexi'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tvWenti = Utils.findRequiredViewAsType(source, R.id.tv_wenti, "field 'tvWenti'", TextView.class);
    target.tvJiexi = Utils.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onBindClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llWenti = Utils.findRequiredViewAsType(source, R.id.ll_wenti, "field 'llWenti'", LinearLayout.class);
    // tvDatiContent is bound as an EditText, so the layout view must be editable text, not a plain
    // TextView.
    target.tvDatiContent = Utils.findRequiredViewAsType(source, R.id.tv_dati_content, "field 'tvDatiContent'", EditText.class);
    target.llTi = Utils.findRequiredViewAsType(source, R.id.ll_ti, "field 'llTi'", LinearLayout.class);
    // The pager must be the ChildViewPager widget; a plain ViewPager in the layout fails the type
    // check.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ChildViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_pigai, "field 'tvPigai' and method 'onBindClick'");
    target.tvPigai = Utils.castView(view, R.id.tv_pigai, "field 'tvPigai'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // The same view as the required lookup above, so it is known to exist before a listener is set
    // on it.
    view = source.findViewById(R.id.tv_zuoda);
    tvZuodaView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread runs its
    // next posted task, so a double tap reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same method, which tells them apart by the clicked view passed
        // in.
        target.onBindClick(p0);
      }
    });
    view = source.findViewById(R.id.tv_shenpi);
    tvShenpiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = source.findViewById(R.id.tv_pigai);
    tvPigaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = source.findViewById(R.id.tv_submit);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlaceholderZhuguantiFragment target = this.target;
    // A second unbind fails here instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind is refused by the check above.
    this.target = null;

    target.ivType = null;
    target.tvTitle = null;
    target.viewTop = null;
    target.llTop = null;
    target.viewLine = null;
    target.snackLayout = null;
    target.tvTrue = null;
    target.tvAllNum = null;
    target.tvFalse = null;
    target.tvAllRight = null;
    target.tvAllCollect = null;
    target.llAll = null;
    target.tvNdda = null;
    target.tvTAllNum = null;
    target.tvZqda = null;
    target.tvTAllRight = null;
    target.tvTAllCollect = null;
    target.llDanJiexi = null;
    target.tvZuoda = null;
    target.llBottom = null;
    target.tvIndex = null;
    target.tvAll = null;
    target.tvShenpi = null;
    target.llZhang = null;
    target.tvAnqing = null;
    target.tvTDaan = null;
    target.tvKaodian = null;
    target.tvTJiexi = null;
    target.llJiexi = null;
    target.coordinatorLayout = null;
    target.tvWenti = null;
    target.tvJiexi = null;
    target.tvSubmit = null;
    target.llWenti = null;
    target.tvDatiContent = null;
    target.llTi = null;
    target.viewPager = null;
    target.tvPigai = null;
    target.tablayout = null;

    // Removing each listener drops the anonymous listener's hold on the fragment, so the views no
    // longer lead back to it.
    tvZuodaView.setOnClickListener(null);
    tvZuodaView = null;
    tvShenpiView.setOnClickListener(null);
    tvShenpiView = null;
    tvPigaiView.setOnClickListener(null);
    tvPigaiView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
