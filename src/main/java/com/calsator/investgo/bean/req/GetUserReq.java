package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 个人资料
 */
@Keep
public class GetUserReq {


}
