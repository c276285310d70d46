package com.calsator.investgo.event;

/**
 * @className: KeywordFilter
 * @packageName: com.calsator.investgo.bus.event
 */
public class KeywordFilter {
}
