/*
 * Holds only the int id of the project to delete.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

//删除项目
@Keep
public class DelSelfProjectReq {
    private int id;

    public DelSelfProjectReq(int id) {
        this.id = id;
    }
}
