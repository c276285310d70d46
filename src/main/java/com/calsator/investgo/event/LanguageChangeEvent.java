package com.calsator.investgo.event;

/**
 * @className: LanguageChangeEvent
 * @packageName: com.calsator.investgo.event
 */
public class LanguageChangeEvent {
}
