// Stand-in for com.baidu.tts.chainofresponsibility.logger.LoggerProxy (the speech SDK is not served): whether
// the SpeechSynthesizer stand-in writes its own log lines to android.util.Log.
package com.baidu.tts.chainofresponsibility.logger;

import android.util.Log;

public class LoggerProxy {

    private static boolean printable = true;

    public static void printable(boolean enable) {
        printable = enable;
    }

    public static void d(String tag, String message) {
        if (printable) {
            Log.d(tag, message);
        }
    }
}
