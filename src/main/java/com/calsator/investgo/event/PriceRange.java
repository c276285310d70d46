package com.calsator.investgo.event;

/**
 * @className: PriceRange
 * @packageName: com.calsator.investgo.bus.event
 */
public class PriceRange {
}
