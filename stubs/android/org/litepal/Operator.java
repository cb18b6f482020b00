// Stand-in for LitePal (not served here): only the main-thread handler the app posts to.
package org.litepal;

import android.os.Handler;
import android.os.Looper;

public class Operator {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return handler;
    }
}
