package com.calsator.investgo.event;

/**
 * @className: SelfProjectAddedEvent
 * @packageName: com.calsator.investgo.event
 */
public class SelfProjectAddedEvent {
}
