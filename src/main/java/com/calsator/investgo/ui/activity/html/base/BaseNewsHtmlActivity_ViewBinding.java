/*
 * Connects a BaseNewsHtmlActivity to its layout. It sets the activity's webView and tvTitle fields
 * and routes back-button taps to click and then onViewClicked. unbind clears these references
 * once, and any later call throws.
 */
package com.calsator.investgo.ui.activity.html.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.web.ProgressWebView;

public class BaseNewsHtmlActivity_ViewBinding implements Unbinder {
    private BaseNewsHtmlActivity target;

    private View btnBackView;

    public BaseNewsHtmlActivity_ViewBinding(final BaseNewsHtmlActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field if the view is absent or not of the expected
        // class.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ProgressWebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'click' and method 'onViewClicked'");
        btnBackView = view;
        // The debouncing listener discards a tap that closely follows another. For each accepted
        // tap the two handlers run in order, click then onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BaseNewsHtmlActivity target = this.target;
        if (target == null) {
            // The target was nulled on the first unbind, so calling it again throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
        target.tvTitle = null;

        // Detaches the listener so the back button stops referencing the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
