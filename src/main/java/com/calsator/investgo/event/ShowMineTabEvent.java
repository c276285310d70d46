package com.calsator.investgo.event;

/**
 * @className: ShowMineTabEvent
 * @packageName: com.calsator.investgo.event
 */
public class ShowMineTabEvent {
}
