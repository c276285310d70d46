/*
 * Connects PersonActivity's eleven view fields to views under a root view, and sends back and
 * login clicks to onViewClicked. The login view serves as both a field and a click target, so one
 * lookup supplies the typed field and the listener. unbind clears every field and both listeners,
 * and throws if the bindings are already cleared.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class PersonActivity_ViewBinding implements Unbinder {
    private PersonActivity target;

    private View backView;
    private View loginView;

    public PersonActivity_ViewBinding(final PersonActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so the layout must contain every id with a matching view type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'imgAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.tvFiled = Utils.findRequiredViewAsType(source, R.id.tv_filed, "field 'tvFiled'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.llPhoneAddress = Utils.findRequiredViewAsType(source, R.id.ll_phone_address, "field 'llPhoneAddress'", LinearLayout.class);
        // The login view is looked up once, then cast to TextView for btnLogin, and the same view
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
        loginView = view;
        // Debounced so a quick double tap does not open LoginActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonActivity target = this.target;
        // Nulling the target first makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgAvatar = null;
        target.tvName = null;
        target.tvIndustry = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvCountry = null;
        target.tvFiled = null;
        target.tvDesc = null;
        target.llPhoneAddress = null;
        target.btnLogin = null;

        // Detaching both listeners removes the activity references they hold through the target.
        loginView.setOnClickListener(null);
        loginView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
