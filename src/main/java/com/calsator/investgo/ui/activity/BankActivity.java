/*
 * Shows one of three lists, chosen by the integer "type" extra passed to start. Type 1 fills a
 * list from MyApplication.getBankProducts and type 2 one from getBankOverseas, while type 3 pages
 * cases from the server into a load-more layout. onCreate binds the views and reads the type.
 * initViews then sets the title and wires only that type's list, and loadData fills it. Any other
 * type sets no title and loads nothing.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.bean.BankModel;
import com.calsator.investgo.bean.BankOverseaModel;
import com.calsator.investgo.bean.BankProductModel;
import com.calsator.investgo.util.SpUtil;
import com.calsator.investgo.util.ToastUtils;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.BankCaseRecyclerAdapter;
import com.calsator.investgo.ui.adapter.BankOverseaFirstRecyclerAdapter;
import com.calsator.investgo.ui.adapter.BankProductFirstRecyclerAdapter;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class BankActivity extends BaseActivity {
    private Unbinder unbinder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.productRecyclerView)

    RecyclerView productRecyclerView;
    @BindView(R.id.overseaRecyclerView)
    RecyclerView overseaRecyclerView;
    @BindView(R.id.caseRecyclerView)

    RecyclerView caseRecyclerView;
    @BindView(R.id.refreshLayout)

    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewEmpty)

    View viewEmpty;

    /**
     * Read once from the intent. It is -1 when the extra is absent and stays 0 if getIntent
     * returns null.
     */
    private int type;
    private BankProductFirstRecyclerAdapter productAdapter;
    private BankOverseaFirstRecyclerAdapter overseaAdapter;
    private BankCaseRecyclerAdapter caseAdapter;

    private List<BankProductModel> productList = new ArrayList<>();
    private List<BankOverseaModel> overseaList = new ArrayList<>();
    private List<BankModel> caseList = new ArrayList<>();

    /**
     * page is the next server page to request: it starts at 1 and advances only after a page that
     * still leaves items to load. totalCount is the server total recorded from the first page.
     */
    private int page = 1;
    private int totalCount;
    
    /**
     * Appends each fetched page of 20 cases to caseList. For example, a total of 45 arrives as
     * pages of 20, 20 and 5. After page 1 the list holds 20, which is below 45, so page becomes 2.
     * After page 3 it holds 45, which is at least 45, and the footer shows no more data.
     */
    private void loadCases() {
        // The first page clears any earlier no-more-data state, so the load-more footer can fire
        // again.
        if (page == 1)
            refreshLayout.setNoMoreData(false);

        RetrofitClient.getApi().getFrontCases(page, 20)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<BankModel>>>(this) {
                    @Override
                    public void onSuccess(BaseModel<List<BankModel>> model) {
                        // A zero total means there are no cases at all. The empty view replaces
                        // the list and further loading is stopped.
                        if (model.getTotal() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            caseRecyclerView.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            return;
                        }

                        // Only the first response sets totalCount, and later pages are compared
                        // against that figure.
                        if (page == 1) {
                            totalCount = model.getTotal();
                        }

                        caseList.addAll(model.getRows());
                        caseAdapter.notifyDataSetChanged();
                        
                        if (caseList.size() != 0) {
                            caseRecyclerView.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        } else {
                            caseRecyclerView.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                        }

                        // page advances only here. A request that never reaches onSuccess leaves
                        // it unchanged, so the next load-more asks for the same page again.
                        if (caseList.size() >= totalCount) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                            page++;
                        }
                    }
                });
    }

    /**
     * Types 1 and 2 copy lists already held by MyApplication in one step. Only type 3 goes to the
     * network and pages.
     */
    private void loadData() {
        switch (type) {
            case 1:
                productList.addAll(MyApplication.getInstance().getBankProducts());
                productAdapter.notifyDataSetChanged();
                break;
            case 2:
                overseaList.addAll(MyApplication.getInstance().getBankOverseas());
                overseaAdapter.notifyDataSetChanged();
                break;
            case 3:
                loadCases();
                break;
        }
    }
    
    /**
     * Each case shows only its own view. The product and oversea lists are made visible directly,
     * while the case list lives inside refreshLayout, so that layout is shown instead.
     */
    private void initViews() {
        switch (type) {
            case 1:
                tvTitle.setText("\u91d1\u878d\u4ea7\u54c1");
                productRecyclerView.setVisibility(View.VISIBLE);
                productRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                productRecyclerView.setNestedScrollingEnabled(false);
                productRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(this, 10.0f, RecyclerView.VERTICAL));
                productAdapter = new BankProductFirstRecyclerAdapter(this, productList);
                productRecyclerView.setAdapter(productAdapter);
                break;
            case 2:
                tvTitle.setText("\u6d77\u5916\u5206\u652f\u673a\u6784");
                overseaRecyclerView.setVisibility(View.VISIBLE);
                overseaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                overseaRecyclerView.setNestedScrollingEnabled(false);
                overseaRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(this, 10.0f, RecyclerView.VERTICAL));
                overseaAdapter = new BankOverseaFirstRecyclerAdapter(this, overseaList);
                overseaRecyclerView.setAdapter(overseaAdapter);
                break;
            case 3:
                tvTitle.setText("\u91d1\u878d\u6848\u4f8b");
                refreshLayout.setVisibility(View.VISIBLE);
                // Pull-to-refresh is off and only load-more is on, so new pages are appended. Auto
                // load-more starts the next request as the list end comes into view.
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableAutoLoadMore(true);
                refreshLayout.setOnLoadMoreListener(layout -> {
                    loadCases();
                });
                caseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                caseRecyclerView.setNestedScrollingEnabled(false);
                // This decoration overload also takes a colour resource for the 1f divider.
                caseRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(this, 1f, R.color.colorDBDBDB, RecyclerView.VERTICAL));
                caseAdapter = new BankCaseRecyclerAdapter(this, caseList);
                caseAdapter.setOnItemClickListener(position -> {
                    // An empty stored token is treated as signed out, so a toast appears instead
                    // of the details screen. Otherwise the tapped case's id, not its position, is
                    // passed to BankCaseActivity.
                    if (SpUtil.getString("token").isEmpty()) {
                        ToastUtils.showAppToast("\u767B\u9646\u540E\u67E5\u770B\u8BE6\u60C5");
                    } else {
                        BankCaseActivity.start(BankActivity.this, caseList.get(position).getId());
                    }

                });
                caseRecyclerView.setAdapter(caseAdapter);
                break;
        }

    }

    /**
     * type picks which list the screen shows; loadData accepts the values 1 to 3.
     */
    public static void start(Context activity, int type) {
        Intent i = new Intent(activity, BankActivity.class);
        i.putExtra("type", type);
        activity.startActivity(i);
    }

    /**
     * Must run before initViews and loadData, because both of them switch on type.
     */
    protected void readIntentType() {
        Intent i = getIntent();
        if (i != null)
            type = i.getIntExtra("type", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        unbinder = ButterKnife.bind(this);
        readIntentType();
        initViews();
        loadData();
    }
    

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();

    }
    
    @OnClick({R.id.btnBack})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnBack) {
            finish();
        }
    }
}
