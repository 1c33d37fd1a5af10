package com.veepoo.protocol.util;

/** Stand-in for the watch SDK's VPLogger, written from this module's calls: the SDK's debug-log switch. */
public class VPLogger {
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
