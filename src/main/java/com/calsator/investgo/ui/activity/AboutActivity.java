/*
 * Shows a static about screen. onCreate inflates the layout, binds views with ButterKnife and then
 * sets the title text. The back button closes the activity, and the Unbinder kept from the bind
 * call is released in onDestroy.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.activity.base.BaseActivity;

//关于我们
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_titlte)
    TextView tvTitle;
    private Unbinder unbinder;

    /**
     * Must run after ButterKnife.bind, because tvTitle stays null until the binding assigns it.
     */
    private void initTitle() {
        tvTitle.setText("\u5173\u4e8e\u6211\u4eec");
    }

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        unbinder = ButterKnife.bind(this);
        initTitle();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound title field and the back listener. The binding throws if it
        // is unbound twice, so it is done once here.
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick({R.id.btnBack})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnBack) finish();

    }
}
