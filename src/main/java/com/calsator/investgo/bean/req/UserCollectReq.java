/*
 * Carries only a fixed siteTag and uses the default constructor.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

@Keep
public class UserCollectReq {
    private String siteTag = "beijing";
}
