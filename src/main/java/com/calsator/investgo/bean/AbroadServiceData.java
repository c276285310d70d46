/*
 * Holds overseas service entries grouped into five fixed continent lists, each a list of
 * AbroadServiceModel. It is read-only, with getters and no setters, and it is Serializable so the
 * whole grouping can travel as one object.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * @className: AbroadServiceData
 * @packageName: com.calsator.investgo.bean
 * @description 海外服务数据模型
 */
@Keep
public class AbroadServiceData implements Serializable {
    /**
     * Each continent has its own list. Nothing in this class assigns them, so a continent the data
     * omits comes back from its getter as null, not as an empty list.
     */
    private List<AbroadServiceModel> Africa;
    private List<AbroadServiceModel> America;
    private List<AbroadServiceModel> Asia;
    private List<AbroadServiceModel> Europe;
    private List<AbroadServiceModel> Oceania;

    // Getter方法
    public List<AbroadServiceModel> getAfrica() {
        return Africa;
    }

    public List<AbroadServiceModel> getAmerica() {
        return America;
    }

    public List<AbroadServiceModel> getAsia() {
        return Asia;
    }

    public List<AbroadServiceModel> getEurope() {
        return Europe;
    }

    public List<AbroadServiceModel> getOceania() {
        return Oceania;
    }
}
