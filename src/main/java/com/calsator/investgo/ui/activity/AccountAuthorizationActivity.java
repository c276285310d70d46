/*
 * Manages the list of accounts returned by getCompanyUsers. The list is fetched on open, a name
 * typed into the field can be added, and a row's remove action deletes that account by id. Each
 * request runs through IoMainTransformer and is disposed on DESTROY, and a successful add or
 * remove reloads the whole list. When add or remove reports an invalid token, fetchTokenAndRun
 * requests a token list, stores the first token and then repeats the same call.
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
import com.calsator.investgo.rx.RequestBodies;
import com.calsator.investgo.bean.AccountModel;
import com.calsator.investgo.bean.TokenModel;
import com.calsator.investgo.bean.req.BindAccountReq;
import com.calsator.investgo.bean.req.GetTokenReq;
import com.calsator.investgo.bean.req.UnBindAccountReq;
import com.calsator.investgo.util.SpUtil;
import com.calsator.investgo.util.ToastUtils;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.AccountRecyclerAdapter;
import com.calsator.investgo.ui.view.ClearEditText;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;

import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class AccountAuthorizationActivity extends BaseActivity {
    
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.et_account)
    ClearEditText etAccount;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Unbinder unbinder;
    /**
     * Shared with accountAdapter by reference. It is cleared and refilled in place, so the adapter
     * shows the new rows after notifyDataSetChanged.
     */
    private List<AccountModel> accountList = new ArrayList<>();
    private AccountRecyclerAdapter accountAdapter;

    /**
     * On success the input box is emptied and the list is reloaded from the server rather than
     * updated locally.
     */
    private void bindAccount(String accountName) {
        RetrofitClient.getApi().addCompanyUser(RequestBodies.toJsonBody(new BindAccountReq(accountName))).compose(IoMainTransformer.ioMainTransformer()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseModel>(this) {
            @Override
            public void onInvalidToken(BaseModel model) {
                // runtype 1 makes fetchTokenAndRun call bindAccount again with the same name once
                // the new token has been saved.
                fetchTokenAndRun(1, accountName, "");
            }

            @Override
            public void onSuccess(BaseModel model) {
                etAccount.setText("");
                loadAccounts();
            }
        });
    }

    /**
     * Replaces the contents of accountList with the server's data and redraws the whole list. An
     * invalid-token reply here leaves the list as it was.
     */
    private void loadAccounts() {
        RetrofitClient.getApi().getCompanyUsers()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<AccountModel>>>(this) {
                    @Override
                    public void onInvalidToken(BaseModel model) {

                    }

                    @Override
                    public void onSuccess(BaseModel<List<AccountModel>> model) {
                        accountList.clear();
                        accountList.addAll(model.getData());
                        accountAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * runtype chooses the call to repeat once the token is stored. 1 re-binds accountName, 2
     * unbinds with accountName used as the account id, and any other value only stores the token.
     */
    private void fetchTokenAndRun(int runtype, String accountName, String accountNo) {
        RetrofitClient.getApi().getTokenList(RequestBodies.toJsonBody(new GetTokenReq()))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<TokenModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<TokenModel>> model) {
                        List<TokenModel> tokenModels = model.getData();
                        // Only the first token in the list is used. An empty list or a null first
                        // entry shows the login error toast, and no call is repeated.
                        if (tokenModels.size() > 0 && tokenModels.get(0) != null) {
                            // Stored under the same "token" key that BankActivity reads to decide
                            // whether the user is signed in.
                            SpUtil.putString("token", tokenModels.get(0).getToken());
                            switch (runtype) {
                                case 1:
                                    bindAccount(accountName);
                                    break;
                                case 2:
                                    unbindAccount(accountName);
                                    break;
                            }
                        } else {
                            ToastUtils.showAppToastRes(R.string.login_error);
                        }
                    }
                });
    }
    
    private void refreshAccounts() {
        loadAccounts();
    }
    
    /**
     * Must run before the first loadAccounts call, because its onSuccess calls
     * notifyDataSetChanged on accountAdapter, which is created here.
     */
    private void initViews() {
        tvTitle.setText("\u4f01\u4e1a\u8d26\u6237\u7ba1\u7406");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LastItemSkipDividerDecoration(this, 16.0f, RecyclerView.VERTICAL));
        accountAdapter = new AccountRecyclerAdapter(this, accountList);
        recyclerView.setAdapter(accountAdapter);
        accountAdapter.setOnItemClickListener(new AccountRecyclerAdapter.OnAccountActionListener() {
            @Override
            public void onItemClick(int position) {
                
            }

            @Override
            public void onRemoveClick(int position) {
                // Sends the account's id, not its list position, which must be a valid index into
                // accountList.
                unbindAccount(accountList.get(position).getId() + "");
            }
        });
    }

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, AccountAuthorizationActivity.class));
    }

    /**
     * Takes the account id as a string. On an invalid token it repeats through fetchTokenAndRun
     * with runtype 2, and on success it reloads the list.
     */
    private void unbindAccount(String accountId) {
        RetrofitClient.getApi().removeCompanyUser(RequestBodies.toJsonBody(new UnBindAccountReq(accountId)))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {
                    @Override
                    public void onInvalidToken(BaseModel model) {
                        fetchTokenAndRun(2, accountId, "");
                    }

                    @Override
                    public void onSuccess(BaseModel model) {
                        loadAccounts();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_authorization);
        unbinder = ButterKnife.bind(this);
        initViews();
        refreshAccounts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();

    }

    /**
     * Both buttons share this handler, and the view id tells them apart.
     */
    @OnClick({R.id.btnAdd, R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnAdd:
                String accountName = etAccount.getText().toString().trim();

                // A blank or whitespace-only entry trims to an empty string, so no request is
                // sent.
                if (!accountName.isEmpty())
                    bindAccount(accountName);
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }
}
