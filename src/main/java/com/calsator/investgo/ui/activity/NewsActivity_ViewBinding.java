/*
 * Binds NewsActivity's layout views into its fields and routes clicks on the back and share
 * buttons to its onViewClicked, which tells them apart by view id. The constructor throws if any
 * id is missing from the layout or has the wrong type. unbind nulls the fields and removes both
 * listeners, and it throws if called a second time.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private NewsActivity target;
    private View viewBtnBack;
    private View viewShare;

    public NewsActivity_ViewBinding(final NewsActivity newsActivity, View view) {
        this.target = newsActivity;
        newsActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        newsActivity.recommendRecyclerView = Utils.findRequiredViewAsType(view, R.id.recommend_recycler_view, "field 'recommendRecyclerView'", RecyclerView.class);
        newsActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        newsActivity.tvFrom = Utils.findRequiredViewAsType(view, R.id.tv_from, "field 'tvFrom'", TextView.class);
        newsActivity.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        newsActivity.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", LollipopFixedWebView.class);
        newsActivity.llRecommend = Utils.findRequiredViewAsType(view, R.id.rl_layout_recommend, "field 'llRecommend'", LinearLayout.class);
        // Back and share have listeners but no activity fields; these references exist only so
        // unbind can detach the listeners.
        View btnBack = Utils.findRequiredView(view, R.id.btn_back, "method 'onViewClicked'");
        this.viewBtnBack = btnBack;
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                newsActivity.onViewClicked(v);
            }
        });
        View share = Utils.findRequiredView(view, R.id.share, "method 'onViewClicked'");
        this.viewShare = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                newsActivity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewsActivity newsActivity = target;
        if (newsActivity != null) {
            target = null;
            newsActivity.refreshLayout = null;
            newsActivity.recommendRecyclerView = null;
            newsActivity.tvTitle = null;
            newsActivity.tvFrom = null;
            newsActivity.tvDate = null;
            newsActivity.webView = null;
            newsActivity.llRecommend = null;
            this.viewBtnBack.setOnClickListener(null);
            this.viewBtnBack = null;
            this.viewShare.setOnClickListener(null);
            this.viewShare = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
