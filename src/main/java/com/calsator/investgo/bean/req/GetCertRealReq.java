/*
 * Declares no fields or constructor, so instances carry no data.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

@Keep
public class GetCertRealReq {

}
