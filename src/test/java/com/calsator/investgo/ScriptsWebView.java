/*
 * Records the script and callback of every evaluateJavascript call in two parallel lists, in call
 * order, and still passes each call on to Robolectric's ShadowWebView. answerAll later drains both
 * lists together from the front, answering each callback the way a page would.
 */
package com.calsator.investgo;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The WebView host part keeping every script asked (Robolectric's keeps the last): a password
 * change asks hm1 twice a tap. Declared for every test in robolectric.properties.
 */
@Implements(WebView.class)
public class ScriptsWebView extends ShadowWebView {
    /**
     * scripts and callbacks stay index-aligned: both grow in the same call, and answerAll removes
     * from the front of both.
     */
    private final List<String> scripts = new ArrayList<>();
    private final List<ValueCallback<String>> callbacks = new ArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        scripts.add(script);
        callbacks.add(callback);
    }

    /** Answers each script asked so far, which must call hm1, with what the page's hm1 makes of its argument. */
    void answerAll(UnaryOperator<String> hm1) throws JSONException {
        assertFalse("no script asked", callbacks.isEmpty());
        while (!callbacks.isEmpty()) {
            String script = scripts.remove(0);
            assertTrue(script, script.contains("hm1("));
            // The argument is the text between the first "hm1(" and the last ')', so hm1("abc")
            // yields "abc" with its quotes. Wrapping it in brackets lets JSONArray parse it as a
            // string literal, which gives abc.
            String argument = script.substring(script.indexOf("hm1(") + 4, script.lastIndexOf(')'));
            // evaluateJavascript hands its callback a JSON-encoded result, so the answer is
            // quoted: an hm1 that returns cba delivers "cba", quotes included.
            callbacks.remove(0).onReceiveValue(JSONObject.quote(hm1.apply(new JSONArray("[" + argument + "]").getString(0))));
        }
    }
}
