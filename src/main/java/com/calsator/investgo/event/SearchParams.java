package com.calsator.investgo.event;

/**
 * @className: SearchParams
 * @packageName: com.calsator.investgo.bus.event
 */
public class SearchParams {
    public SearchParams(String keyword, String region, String category, long time) {
    }
}
