package com.calsator.investgo.event;

/**
 * @className: SortOption
 * @packageName: com.calsator.investgo.bus.event
 */
public class SortOption {
}
