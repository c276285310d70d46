package com.calsator.investgo.event;

/**
 * @className: TimeRange
 * @packageName: com.calsator.investgo.bus.event
 */
public class TimeRange {
}
