// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): a tap on the banner page at this position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
