/*
 * Holds likeCountry, likeCat and likeIndustry as three strings, passed to the constructor in that
 * order, with no getters.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 保存个性化偏好
 */
@Keep
public class SavePreferencesReq {
    private String likeCountry;
    private String likeCat;
    private String likeIndustry;

    public SavePreferencesReq(String likeCountry,String likeCat,String likeIndustry){
        this.likeCountry=likeCountry;
        this.likeCat=likeCat;
        this.likeIndustry=likeIndustry;
    }
}
