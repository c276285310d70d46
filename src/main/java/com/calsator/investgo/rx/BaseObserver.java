/*
 * A base subscriber for RxJava Flowable requests that shows a loading indicator while a request
 * runs and sorts out the result. When it is built with a Context, it creates a LoadingHandler,
 * sends message 1 on start and message 2 on the first result, error or completion, and then drops
 * the handler so later hide calls do nothing. onNext routes a BaseModel by its status to
 * onSuccess, onInvalidToken, onNotActivated or onFailure, and any other value goes straight to
 * onSuccess. Errors become toasts posted through the handler, and onCancel disposes the
 * subscription.
 */
package com.calsator.investgo.rx;

import android.content.Context;
import android.text.TextUtils;

import com.calsator.investgo.R;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.CancelCallback;
import com.calsator.investgo.net.loding.LoadingHandler;
import com.calsator.investgo.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Subclasses must supply onSuccess. The other three hooks do nothing unless overridden.
 */
public abstract class BaseObserver<T> extends DisposableSubscriber<T> implements CancelCallback {

    /**
     * context and loadingHelper stay null when the observer is built without a context. That turns
     * off the loading indicator and every toast.
     */
    private Context context;
    private LoadingHandler loadingHelper;

    // 是否要对返回的Model进行处理，自动处理账户过期、账号未验证等情况
    private boolean handleModel = true;

    /**
     * Controls only the toast for a failed BaseModel in onNext. The toasts in onError ignore it.
     */
    private boolean showToast = true;

    public BaseObserver() {
        //使用这个构造器，将不会显示加载框和任何提示
    }

    public BaseObserver(Context context) {
        this(context, true);
    }

    public BaseObserver(Context context, boolean showToast) {
        // With a null context, the constructor returns early and leaves the fields at their
        // defaults. The object then behaves like the no-argument form, with showToast still true.
        if (context == null) {
            return;
        }
        this.context = context;
        this.showToast = showToast;
        // Passes this as the CancelCallback so that the handler can call back into onCancel.
        loadingHelper = new LoadingHandler(context, this, true);
    }

    @Override
    public void onCancel() {
        // Disposing cancels the upstream request, so this request sends no more callbacks.
        if (!isDisposed()) {
            dispose();
        }
    }

    private void showLoading() {
        if (loadingHelper != null) {
            //启动Loading
            loadingHelper.obtainMessage(1).sendToTarget();
        }
    }

    private void hideLoading() {
        //发送隐藏消息并释放Handler
        if (loadingHelper != null) {
            // Nulling the handler after sending 2 makes the hide happen only once. For example,
            // onNext hides first, so the later onComplete finds null and sends nothing.
            loadingHelper.obtainMessage(2).sendToTarget();
            loadingHelper = null;
        }
    }

    // 订阅开始时显示Loading
    @Override
    protected void onStart() {
        super.onStart();
        // super.onStart() issues the upstream request, so keep the call if this method is changed.
        showLoading();
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    @Override
    public void onError(final Throwable throwable) {
        // Toasts are posted to the handler, not shown directly. If the handler is already gone,
        // for example because an earlier onNext hid it, this error shows no toast.
        if (loadingHelper != null) {
            loadingHelper.post(new Runnable() {
                @Override
                public void run() {
                    // Timeouts, refused connections and unknown hosts all show the same
                    // network-error string, while an HttpException shows its own message.
                    if (throwable instanceof SocketTimeoutException) {
                        if (context != null) {
                            ToastUtils.showToastRes(context, R.string.error_net);
                        }
                    } else if (throwable instanceof ConnectException) {
                        if (context != null) {
                            ToastUtils.showToastRes(context, R.string.error_net);
                        }
                    } else if (throwable instanceof UnknownHostException) {
                        if (context != null) {
                            ToastUtils.showToastRes(context, R.string.error_net);
                        }
                    } else if (throwable instanceof HttpException) {
                        if (context != null) {
                            ToastUtils.showToast(context, throwable.getMessage());
                        }
                    } else {
                        //智能提示错误信息
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            // Other errors show a toast only when their message is non-empty, so
                            // an exception with a null or empty message stays silent.
                            if (context != null) {
                                ToastUtils.showToast(context, throwable.getMessage());
                            }
                        }
                    }
                }
            });
        }

        // The toast runnable is queued before message 2, so on the handler's thread the toast runs
        // first and the hide follows.
        hideLoading();
    }

    @Override
    public void onNext(T t) {
        //启动消息,取消对话框框显示
        hideLoading();
        // Only BaseModel results are checked for status; any other type goes straight to
        // onSuccess.
        if (handleModel && (t instanceof BaseModel)) {
            BaseModel model = (BaseModel)t;
            // The order matters: success is tested first, then an invalid token, then an
            // unactivated email. A model that matches several conditions takes only the first
            // matching branch.
            if (model.isSuccess()) {
                onSuccess(t);
            } else if (model.isInvalidToken()) {
                onInvalidToken(model);
            } else if (model.isInActivatedEmail()) {
                onNotActivated(model);
            } else {
                onFailure(model);
                // A failure toasts model.getMsg() after onFailure returns, and only when showToast
                // is true and a context exists. The invalid-token and unactivated branches never
                // toast here.
                if (showToast && context != null) {
                    ToastUtils.showToast(context, model.getMsg());
                }
            }
        } else {
            onSuccess(t);
        }
    }

    /**
     * An empty hook that subclasses override to react to an unactivated email.
     */
    public void onNotActivated(BaseModel model) {
    }

    /**
     * An empty hook that subclasses override to react to an invalid token.
     */
    public void onInvalidToken(BaseModel model) {
    }

    public void onFailure(BaseModel model) {
        //缺省错误处理
    }

    /**
     * Called for a successful BaseModel, or for any value that is not a BaseModel.
     */
    public abstract void onSuccess(T t);
}
