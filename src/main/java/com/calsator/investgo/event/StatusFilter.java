package com.calsator.investgo.event;

/**
 * @className: StatusFilter
 * @packageName: com.calsator.investgo.bus.event
 */
public class StatusFilter {
}
