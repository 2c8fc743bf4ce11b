// Stand-in for Tencent Bugly (com.tencent.bugly): no-op, contacts nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
