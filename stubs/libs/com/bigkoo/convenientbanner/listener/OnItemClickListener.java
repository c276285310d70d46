// Stand-in for ConvenientBanner 2.0.5 (not served by any registry): told the position of the
// banner item that was tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
