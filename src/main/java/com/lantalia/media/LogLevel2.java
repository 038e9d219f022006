/*
 * Enumerates log levels, each pairing an int value with a one-letter short name. Both static
 * lookups scan values() in declaration order and fall back to DEBUG when nothing matches.
 */
package com.lantalia.media;

/**
 * Log levels.
 */
public enum LogLevel2 {
    VERBOSE(2, "V"),
    DEBUG(3, "D"),
    INFO(4, "I"),
    WARN(5, "W"),
    ERROR(6, "E"),
    FATAL(7, "F"),
    SILENT(8, "S");

    private int value;

    private String shortName;

    LogLevel2(int value, String shortName) {
        this.value = value;
        this.shortName = shortName;
    }

    public static LogLevel2 fromShortName(String shortName) {
        for (LogLevel2 level : LogLevel2.values()) {
            if (level.shortName.equals(shortName)) {
                return level;
            }
        }

        // Any unmatched name, including null, yields DEBUG rather than null.
        return DEBUG;
    }

    public static LogLevel2 fromValue(int value) {
        for (LogLevel2 level : LogLevel2.values()) {
            if (level.value == value) {
                return level;
            }
        }

        return DEBUG;
    }

    int getValue() {
        return value;
    }

    public String getShortName() {
        return shortName;
    }
}
