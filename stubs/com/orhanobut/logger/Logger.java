package com.orhanobut.logger;

import android.util.Log;

/**
 * Stand-in for the orhanobut Logger, written from this module's calls: {@code Logger.t(tag).i(..)}
 * and {@code .e(..)} write the message to android.util.Log under that tag.
 */
public final class Logger {
    private Logger() {
    }

    public static Tagged t(String tag) {
        return new Tagged(tag);
    }

    /** Logs under one tag. The message is used as a format only when arguments are given. */
    public static final class Tagged {
        private final String tag;

        private Tagged(String tag) {
            this.tag = tag;
        }

        public void i(String message, Object... args) {
            Log.i(tag, text(message, args));
        }

        public void e(String message, Object... args) {
            Log.e(tag, text(message, args));
        }

        private static String text(String message, Object... args) {
            if (message == null) {
                return "null";
            }
            return args == null || args.length == 0 ? message : String.format(message, args);
        }
    }
}
