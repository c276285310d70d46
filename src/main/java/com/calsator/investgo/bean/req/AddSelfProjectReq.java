/*
 * Builds the request body for a self-created project: ten string fields, plus an int id that only
 * the second constructor sets. The fields have no getters, so their values leave the object only
 * through reflection.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

@Keep
public class AddSelfProjectReq {
    private String name;
    private String publishTime;
    private String country;
    private String industry;
    private String type;
    private String ttotalAmount;
    private String content;
    private String linkMan;
    private String linkMobile;
    private String email;


    /**
     * All ten parameters are strings, so swapped arguments still compile; callers must keep
     * exactly this order.
     */
    public AddSelfProjectReq(String name, String publishTime, String country, String industry, String type, String ttotalAmount, String content, String linkMan, String linkMobile, String email) {
        this.name = name;
        this.publishTime = publishTime;
        this.country = country;
        this.industry = industry;
        this.type = type;
        this.ttotalAmount = ttotalAmount;
        this.content = content;
        this.linkMan = linkMan;
        this.linkMobile = linkMobile;
        this.email = email;
    }

    /**
     * Left at 0 by the ten-argument constructor.
     */
    private int id;

        /**
         * Same as the other constructor, with id set first.
         */
        public AddSelfProjectReq(int id,String name, String publishTime, String country, String industry, String type, String ttotalAmount, String content, String linkMan, String linkMobile, String email) {
        this.id=id;
        this.name = name;
        this.publishTime = publishTime;
        this.country = country;
        this.industry = industry;
        this.type = type;
        this.ttotalAmount = ttotalAmount;
        this.content = content;
        this.linkMan = linkMan;
        this.linkMobile = linkMobile;
        this.email = email;
    }
}
