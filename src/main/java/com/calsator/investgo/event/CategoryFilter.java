package com.calsator.investgo.event;

/**
 * @className: CategoryFilter
 * @packageName: com.calsator.investgo.bus.event
 */
public class CategoryFilter {
}
