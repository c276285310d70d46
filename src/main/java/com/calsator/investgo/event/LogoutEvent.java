package com.calsator.investgo.event;

/**
 * @className: LogoutEvent
 * @packageName: com.calsator.investgo.event
 */
public class LogoutEvent {
}
