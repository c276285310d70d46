/*
 * Drives BaseObserver by its reply code. A Flowable of a Gson-parsed BaseModel is subscribed with
 * an observer that records which hook it reached. The main looper is then drained, and the hooks
 * and toasts are asserted. Code 200 reaches onSuccess, 501 reaches onInvalidToken, 502 reaches
 * onNotActivated, and any other code reaches onFailure with the server message as a toast. A
 * stream error reaches no hook and shows the network text. A loading dialog shows while the
 * request is pending, and backing out of it disposes the subscription.
 */
package com.calsator.investgo.rx;

import android.app.Activity;
import android.app.Dialog;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BaseObserverTest extends TestSupport {

    /**
     * Built through Robolectric's full lifecycle so that it can host the loading dialog and the
     * toasts the observer produces.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Subscribes a recording observer to the model parsed from json and returns the hooks it reached. */
    private List<String> dispatch(Flowable<BaseModel<String>> source) {
        // Hook names are recorded in order, and the list's toString is compared, so "[success:ok]"
        // asserts exactly one call with exactly that data.
        List<String> calls = new ArrayList<>();
        source.subscribe(new BaseObserver<BaseModel<String>>(activity) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                calls.add("success:" + model.getData());
            }

            @Override
            public void onInvalidToken(BaseModel model) {
                calls.add("invalidToken");
            }

            @Override
            public void onNotActivated(BaseModel model) {
                calls.add("notActivated");
            }

            @Override
            public void onFailure(BaseModel model) {
                calls.add("failure");
            }
        });
        // Runs work queued on the main thread so that the recorded calls are complete before the
        // list is returned.
        ShadowLooper.idleMainLooper();
        return calls;
    }

    /**
     * Flowable.just emits the one parsed model and then completes.
     */
    private static Flowable<BaseModel<String>> reply(String json) {
        return Flowable.just(new Gson().<BaseModel<String>>fromJson(json, new TypeToken<BaseModel<String>>() {
        }.getType()));
    }

    @Test
    public void dispatchesByCode() {
        assertEquals("[success:ok]", dispatch(reply("{\"code\":200,\"data\":\"ok\"}")).toString());
        assertNull(ShadowToast.getLatestToast());
        assertEquals("[invalidToken]", dispatch(reply("{\"code\":501,\"msg\":\"x\"}")).toString());
        assertEquals("[notActivated]", dispatch(reply("{\"code\":502,\"msg\":\"x\"}")).toString());
        // Neither the invalid-token hook nor the not-activated hook shows a toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void otherCodeFailsAndShowsTheServerMessage() {
        // The toast carries only the text after the first full-width comma, as getMsg returns it.
        assertEquals("[failure]", dispatch(reply("{\"code\":500,\"msg\":\"操作失败，验证码错误\"}")).toString());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkErrorShowsTheNetworkText() {
        // The error reaches none of the four hooks, so the list stays empty.
        assertEquals("[]", dispatch(Flowable.error(new ConnectException("refused"))).toString());
        assertEquals(activity.getString(R.string.error_net), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnTheLoadingDialogCancelsTheRequest() {
        BaseObserver<BaseModel<String>> request = new BaseObserver<BaseModel<String>>(activity) {
            @Override
            public void onSuccess(BaseModel<String> model) {
            }
        };
        // never() neither emits nor completes, so the loading dialog stays up until something
        // cancels it.
        Flowable.<BaseModel<String>>never().subscribe(request);
        ShadowLooper.idleMainLooper();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        // The back press alone must dispose the subscription and dismiss the dialog.
        loading.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(request.isDisposed());
        assertFalse(loading.isShowing());
    }

    @Test
    public void messageDropsTheTextBeforeTheFirstFullWidthComma() {
        // Text up to the first full-width comma is dropped, and the rest comes back with ASCII
        // commas: "a，b，c" gives "b,c". A message with no such comma is returned unchanged.
        assertEquals("b,c", reply("{\"code\":500,\"msg\":\"a，b，c\"}").blockingFirst().getMsg());
        assertEquals("plain", reply("{\"code\":500,\"msg\":\"plain\"}").blockingFirst().getMsg());
    }
}
