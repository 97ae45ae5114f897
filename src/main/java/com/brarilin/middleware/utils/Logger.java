/*
 * Logging facade that maps numeric levels to named methods; every level method has an empty body,
 * so nothing is output.
 */
package com.brarilin.middleware.utils;

public class Logger {
    public static void log(String tag, String message, int level) {

        // Levels 1 to 5 run from verbose to error; any other value is ignored.
        switch (level) {
        case 1:
            verbose(tag, message);
            break;
        case 2:
            debug(tag, message);
            break;
        case 3:
            info(tag, message);
            break;
        case 4:
            warn(tag, message);
            break;
        case 5:
            error(tag, message);
            break;
        default:
            return;
        }
    }

    public static void verbose(String tag, String message) {
    }

    public static void warn(String tag, String message) {
    }

    public static void info(String tag, String message) {
    }

    public static void debug(String tag, String message) {
    }

    public static void error(String tag, String message) {
    }
}
