/*
 * Measures named intervals on SystemClock.elapsedRealtime, a monotonic clock: recordStart stamps a
 * tag, and getElapsed subtracts that stamp from the current time without removing it.
 */
package com.calsator.investgo.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动耗时统计
 */
public class StartupTimer {
    public static long coldStartTime;

    private static final Map<String, Long> startTimes = new HashMap<>();

    public static void recordStart(String tag) {
        // Recording the same tag again overwrites its earlier start.
        startTimes.put(tag, SystemClock.elapsedRealtime());
    }

    /**
     * Milliseconds since recordStart(tag), or 0 when it was never recorded.
     */
    public static long getElapsed(String tag) {
        Long start = startTimes.get(tag);
        return start == null ? 0 : SystemClock.elapsedRealtime() - start;
    }
}
