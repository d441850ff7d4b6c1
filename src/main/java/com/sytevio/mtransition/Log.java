/*
 * Logging stub: every method discards its arguments, and DEBUG is fixed false.
 */
package com.sytevio.mtransition;

class Log {

    public static final boolean DEBUG = false;

    static void v(String tag, String message) {
    }

    static void d(String tag, String message) {
    }

    static void e(String tag, String message) {
    }

}
