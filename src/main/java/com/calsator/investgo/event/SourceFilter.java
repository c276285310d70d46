package com.calsator.investgo.event;

/**
 * @className: SourceFilter
 * @packageName: com.calsator.investgo.bus.event
 */
public class SourceFilter {
}
