/*
 * Checks two things about the app's stored strings. A key that was never written reads back as an
 * empty string, and clear removes every key. It also checks that a login request body is UTF-8
 * JSON that carries the captcha uuid stored beforehand.
 */
package com.calsator.investgo.util;

import com.calsator.investgo.TestSupport;
import com.calsator.investgo.bean.req.LoginReq;
import com.calsator.investgo.rx.RequestBodies;

import org.junit.Test;

import okhttp3.RequestBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;

public class SpUtilTest extends TestSupport {

    @Test
    public void storeGivesEmptyForMissingKeysAndClearsEverything() {
        // This first check only holds if "token" has not been written when the test starts.
        assertEquals("", SpUtil.getString("token"));
        SpUtil.putString("token", "t1");
        SpUtil.putString("account", "13800000000");
        assertEquals("t1", SpUtil.getString("token"));

        SpUtil.clear();
        assertEquals("", SpUtil.getString("token"));
        assertEquals("", SpUtil.getString("account"));
    }

    @Test
    public void loginBodyIsJsonWithTheStoredCaptchaUuid() throws Exception {
        // LoginReq is built with only name, password and code, so the "u-42" expected in the JSON
        // can only come from this stored "uuid".
        SpUtil.putString("uuid", "u-42");
        RequestBody body = RequestBodies.toJsonBody(new LoginReq("13800000000", "pw", "ab12"));
        Buffer buffer = new Buffer();
        body.writeTo(buffer);

        assertEquals("application/json; charset=utf-8", body.contentType().toString());
        // The whole string is compared, so it depends on the field order name, password, code,
        // uuid; reordering or adding a field fails the test.
        assertEquals("{\"name\":\"13800000000\",\"password\":\"pw\",\"code\":\"ab12\",\"uuid\":\"u-42\"}", buffer.readUtf8());
    }
}
