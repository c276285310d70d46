package com.calsator.investgo.bean;

import androidx.annotation.Keep;

/**
 * @className: AdviceModel
 * @packageName: com.calsator.investgo.bean
 * @description 我的服务模块
 * */
@Keep
public class AdviceModel {
    /**
     * Unlike many beans here, this class does not implement Serializable.
     */
    private String auditMindo;

    public String getAuditMindo() {
        return auditMindo;
    }
}
