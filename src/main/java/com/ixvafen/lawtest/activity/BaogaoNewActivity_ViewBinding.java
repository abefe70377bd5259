/*
 * Looks up fourteen views under a source view and assigns them to BaogaoNewActivity's fields:
 * eleven text views named with the Today, History and One prefixes, one RecyclerView and two
 * LinearLayouts. The one-argument constructor searches the activity window's decor view, so the
 * layout must already be set when it runs. unbind reverses every assignment and may be called only
 * once.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class BaogaoNewActivity_ViewBinding implements Unbinder {
  private BaogaoNewActivity target;

  public BaogaoNewActivity_ViewBinding(BaogaoNewActivity target) {
    // Searching from the decor view covers the whole window content, not just one sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  public BaogaoNewActivity_ViewBinding(BaogaoNewActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, throws, so the layout must
    // contain all fourteen ids.
    target.tvTodayTimu = Utils.findRequiredViewAsType(source, R.id.tv_today_timu, "field 'tvTodayTimu'", TextView.class);
    target.tvTodayKemu = Utils.findRequiredViewAsType(source, R.id.tv_today_kemu, "field 'tvTodayKemu'", TextView.class);
    target.tvTodayShichang = Utils.findRequiredViewAsType(source, R.id.tv_today_shichang, "field 'tvTodayShichang'", TextView.class);
    target.tvHistoryTianshu = Utils.findRequiredViewAsType(source, R.id.tv_history_tianshu, "field 'tvHistoryTianshu'", TextView.class);
    target.tvHistoryKemu = Utils.findRequiredViewAsType(source, R.id.tv_history_kemu, "field 'tvHistoryKemu'", TextView.class);
    target.tvHistoryTimu = Utils.findRequiredViewAsType(source, R.id.tv_history_timu, "field 'tvHistoryTimu'", TextView.class);
    target.tvHistoryShichang = Utils.findRequiredViewAsType(source, R.id.tv_history_shichang, "field 'tvHistoryShichang'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvOneTianshu = Utils.findRequiredViewAsType(source, R.id.tv_one_tianshu, "field 'tvOneTianshu'", TextView.class);
    target.tvOneDefenlv = Utils.findRequiredViewAsType(source, R.id.tv_one_defenlv, "field 'tvOneDefenlv'", TextView.class);
    target.tvOneTimu = Utils.findRequiredViewAsType(source, R.id.tv_one_timu, "field 'tvOneTimu'", TextView.class);
    target.tvOneShichang = Utils.findRequiredViewAsType(source, R.id.tv_one_shichang, "field 'tvOneShichang'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields means a repeated unbind throws instead of touching the
    // activity again.
    BaogaoNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset to null, matching the constructor's fourteen assignments one for
    // one.
    target.tvTodayTimu = null;
    target.tvTodayKemu = null;
    target.tvTodayShichang = null;
    target.tvHistoryTianshu = null;
    target.tvHistoryKemu = null;
    target.tvHistoryTimu = null;
    target.tvHistoryShichang = null;
    target.recycleView = null;
    target.tvOneTianshu = null;
    target.tvOneDefenlv = null;
    target.tvOneTimu = null;
    target.tvOneShichang = null;
    target.llAll = null;
    target.llDay = null;
  }
}
