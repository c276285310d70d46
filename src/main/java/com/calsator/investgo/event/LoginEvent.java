package com.calsator.investgo.event;

/**
 * @className: LoginEvent
 * @packageName: com.calsator.investgo.event
 */
public class LoginEvent {
}
