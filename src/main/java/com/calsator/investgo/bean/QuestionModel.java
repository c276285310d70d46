/*
 * Pairs a question name with an id and a standard answer. The constructor sets only QUESTION_NAME,
 * so objects built by it return null from getQUESTION_ID and getSTANDARD_ANSWER.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 问题，答案
 */
@Keep
public class QuestionModel implements Serializable {
    private String QUESTION_ID;
    private String QUESTION_NAME;
    private String STANDARD_ANSWER;

    public QuestionModel(String name){
        this.QUESTION_NAME=name;
    }

    public String getQUESTION_ID() {
        return QUESTION_ID;
    }

    public String getQUESTION_NAME() {
        return QUESTION_NAME;
    }

    public String getSTANDARD_ANSWER() {
        return STANDARD_ANSWER;
    }
}
