package com.calsator.investgo.event;

/**
 * @className: ShowFinancialTabEvent
 * @packageName: com.calsator.investgo.event
 */
public class ShowFinancialTabEvent {
}
