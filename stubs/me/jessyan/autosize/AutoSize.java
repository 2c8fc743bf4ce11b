// Stand-in for AndroidAutoSize (me.jessyan.autosize): no-op, written from this app's calls.
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {
    public static void initCompatMultiProcess(Context context) {
    }
}
