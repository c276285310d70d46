// Stand-in for ConvenientBanner 2.0.5 (not served by any registry): makes the view of one banner
// page and shows an item in it.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
