package com.fennotor.Service;

/**
 * A span of the day, start and end in milliseconds after midnight.
 */
public class TimeWindow {
    private final long start;
    private final long end;

    /**
     * Example: 8:00 to 12:00 is new TimeWindow(28800000, 43200000).
     */
    public TimeWindow(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }
}
