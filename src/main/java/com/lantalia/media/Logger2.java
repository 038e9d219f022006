/*
 * Forwards tagged messages to NativeLog. The log methods pass every message straight through
 * without checking a level here. setLogLevel maps a LogLevel2 onto the native scale, and
 * nativeLevel records the LogLevel2 value last applied, starting at SILENT's value.
 */
package com.lantalia.media;

import app.drm.license.NativeLog;

/** Logger utility. */
public class Logger2 {
    private static int nativeLevel = silentNativeLevel();

    public Logger2() {
        // fromValue(8) finds SILENT, so each construction resets the static, shared level to
        // SILENT.
        setLogLevel(LogLevel2.fromValue(silentNativeLevel()));
    }

    private static int silentNativeLevel() {
        return LogLevel2.SILENT.getValue();
    }

    private static int toNativeLevel(LogLevel2 logLevel) {
        // VERBOSE and DEBUG both map to 0, and ERROR and FATAL fall to the default 3. The native
        // side therefore sees four levels plus SILENT.
        switch (logLevel) {
            case VERBOSE:
                return 0;
            case DEBUG:
                return 0;
            case INFO:
                return 1;
            case WARN:
                return 2;
            case SILENT:
                return Integer.MAX_VALUE;
            default:
                return 3;
        }
    }

    public static void logVerbose(final String tag, final String msg) {
        NativeLog.verbose(tag, msg);
    }

    public static void logDebug(final String tag, final String msg) {
        NativeLog.debug(tag, msg);
    }

    public static void logWarning(final String tag, final String msg) {
        NativeLog.warning(tag, msg);
    }

    public static void logError(final String tag, final String msg) {
        NativeLog.error(tag, msg);
    }

    public static void logFatal(final String tag, final String msg) {
        NativeLog.fatal(tag, msg);
    }

    public static void logErrorWithThrowable(final String msg, final String tag, Throwable throwable) {
        NativeLog.errorWithThrowable(msg, tag, throwable);
    }

    public static void setLogLevel(LogLevel2 logLevel) {
        NativeLog.setLevel(toNativeLevel(logLevel));
        nativeLevel = logLevel.getValue();
    }
}
