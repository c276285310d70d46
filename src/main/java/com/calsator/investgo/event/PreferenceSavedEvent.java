package com.calsator.investgo.event;

/**
 * @className: PreferenceSavedEvent
 * @packageName: com.calsator.investgo.event
 */
public class PreferenceSavedEvent {
}
