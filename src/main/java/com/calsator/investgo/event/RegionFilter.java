package com.calsator.investgo.event;

/**
 * @className: RegionFilter
 * @packageName: com.calsator.investgo.bus.event
 */
public class RegionFilter {
}
