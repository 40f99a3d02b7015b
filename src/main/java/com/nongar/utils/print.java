/*
 * Writes a debug log line under the tag "print".
 */
package com.nongar.utils;

import android.util.Log;

public class print {
    public static void message(String msg) {
        Log.d("print", msg);
    }
}
