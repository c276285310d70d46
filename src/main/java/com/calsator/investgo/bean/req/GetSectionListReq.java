/*
 * Carries only a siteTag fixed by its initializer, with no constructor.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 资讯分类列表
 */
@Keep
public class GetSectionListReq {
    private String siteTag = "beijing";
}
