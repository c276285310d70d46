package com.calsator.investgo.event;

/**
 * @className: SelfProjectEditedEvent
 * @packageName: com.calsator.investgo.event
 */
public class SelfProjectEditedEvent {
}
