/*
 * Connects CountryFragment's layout to its fields and sends clicks on the search, login and
 * smart-service views to onViewClicked, then undoes both in unbind. The constructor looks up each
 * view in source and fails with a message naming the field or method if the id is missing or the
 * view has the wrong type. Each listener is a DebouncingOnClickListener, which suppresses rapid
 * repeated clicks. unbind may run only once per binding.
 */
package com.calsator.investgo.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Keeps the target and the clicked views so unbind() can clear fields and listeners.
 */
public class CountryFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the binding as cleared.
     */
    private CountryFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners; img_smart_service has no
     * fragment field, so only this class holds it.
     */
    private View viewBtnSearch;
    private View viewBtnLogin;
    private View viewImgSmartService;

    public CountryFragment_ViewBinding(final CountryFragment fragment, View source) {
        this.target = fragment;

        fragment.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        // Found once as a plain View and then cast, since the same view serves both the field and
        // the click listener.
        viewBtnSearch = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        fragment.btnSearch = Utils.castView(viewBtnSearch, R.id.btn_search, "field 'btnSearch'", LinearLayout.class);
        viewBtnSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        viewBtnLogin = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        fragment.btnLogin = Utils.castView(viewBtnLogin, R.id.btn_login, "field 'btnLogin'", ImageView.class);
        viewBtnLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // The tab strip and pager take no clicks, so they are looked up and cast in one step.
        fragment.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
        fragment.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'tabViewPager'", SetTouchScrollViewPager.class);

        viewImgSmartService = Utils.findRequiredView(source, R.id.img_smart_service, "method 'onViewClicked'");
        viewImgSmartService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CountryFragment fragment = this.target;
        // A second unbind finds target already null and throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            fragment.imgSearch = null;
            fragment.btnSearch = null;
            fragment.btnLogin = null;
            fragment.smartTabLayout = null;
            fragment.tabViewPager = null;

            // Removing the listener drops the anonymous class's reference to the fragment, so the
            // view stops holding it.
            viewBtnSearch.setOnClickListener(null);
            viewBtnSearch = null;

            viewBtnLogin.setOnClickListener(null);
            viewBtnLogin = null;

            viewImgSmartService.setOnClickListener(null);
            viewImgSmartService = null;
        }
    }
}
