/*
 * Shows one bank case. The case id arrives as an Intent extra and is sent to getBankDetail. The
 * returned title goes into a TextView, and the HTML content is wrapped with sizing and text styles
 * and rendered in a WebView. The request is tied to the activity's DESTROY event. ButterKnife
 * binding in onCreate must run before any result can reach showCase.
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
import com.calsator.investgo.bean.BankModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;
import com.trello.rxlifecycle3.android.ActivityEvent;

public class BankCaseActivity extends BaseActivity {

    /**
     * Binder created in onCreate and kept so onDestroy can release the bound views and the back
     * click listener.
     */
    private Unbinder binding;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    LollipopFixedWebView webView;
    private int caseId;

    private void requestCaseDetail(){
        // The subscription is disposed on DESTROY, so a late response cannot reach showCase after
        // the views are unbound. Only success is handled here; other outcomes are left to
        // BaseObserver.
        RetrofitClient.getApi().getBankDetail(caseId).compose(IoMainTransformer.ioMainTransformer()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BankModel>(this){
            @Override
            public void onSuccess(BankModel bankModel) {
                showCase(bankModel);
            }
        });
    }

    /**
     * oldHtml must not be null. The case-sensitive replace adds width 100% to every "<img "
     * occurrence so images scale to the WebView width. The style block after the content sets
     * spacing, size, color and line height for p and span.
     */
    private String wrapHtml(String oldHtml){
        String html = oldHtml.replace("<img ","<img width=\"100%\"");
        StringBuilder sb = new StringBuilder();
        sb.append("<body style=\"word-wrap:break-word;font-family:Arial\">");
        sb.append(html);
        sb.append("<style>p,span {margin-bottom: 15px;font-size: 16px !important;color: #333;line-height:1.85;} b, strong {font-weight: 700}</style>");
        sb.append("</body>");
        return sb.toString();
    }

    /**
     * A missing "id" extra gives -1, and a null intent leaves caseId at 0; either value is still
     * sent to getBankDetail.
     */
    protected void readIdExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            caseId = intent.getIntExtra("id", -1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_case);
        binding = ButterKnife.bind(this);

        // Both calls must come after bind, because the response writes to tvTitle and webView.
        // readIdExtra must also come before loadData so caseId is set when the request is built.
        readIdExtra();
        initViews();
        loadData();
    }

    private void loadData(){
        requestCaseDetail();
    }

    private void initViews() {
    }

    private void showCase(BankModel model) {
        tvTitle.setText(model.getTitle());
        // The content is passed with an explicit UTF-8 charset so Chinese text in the case body is
        // decoded correctly, and unescaped through loadDataWithBaseURL: plain loadData would need
        // the '#' and '%' of the wrapper escaped.
        webView.loadDataWithBaseURL(null, wrapHtml(model.getContent()), "text/html", "UTF-8", null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (binding != null) {
            binding.unbind();
        }
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, BankCaseActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
