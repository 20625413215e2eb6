package com.example.cjn.atwlsh.Utils;

import android.util.Log;

/**
 * The app's log lines: LogE for general messages, LogCs for test traces, LogAllE for network
 * status.
 */
public class LogE {
    public static void LogE(String msg) {
        Log.e("LogE", "" + msg);
    }

    public static void LogCs(String msg) {
        Log.e("LogCs", "" + msg);
    }

    public static void LogAllE(String msg) {
        Log.e("LogAllE", "" + msg);
    }
}
