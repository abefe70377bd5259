/*
 * Fills a TestAdapter.TestHolder's five view fields from its row view and clears them again. The
 * constructor looks up each field by its resource id in source, and unbind nulls the same fields.
 * unbind works only once per binding: it drops its target first, so a second call finds null and
 * throws.
 */
package com.ixvafen.lawtest.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class TestAdapter$TestHolder_ViewBinding implements Unbinder {
  private TestAdapter.TestHolder target;

  public TestAdapter$TestHolder_ViewBinding(TestAdapter.TestHolder target, View source) {
    this.target = target;

    // ButterKnife's optional lookup leaves a field null when the layout has no view with that id,
    // instead of failing.
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_num = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_start = Utils.findOptionalViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.card = Utils.findOptionalViewAsType(source, R.id.card, "field 'card'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TestAdapter.TestHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_num = null;
    target.tv_start = null;
    target.card = null;
  }
}
