/*
 * Shows toasts from strings or string resources, keeping one Toast per path in static fields so
 * that a new message replaces the last one instead of waiting behind it. Every method synchronizes
 * on the class.
 */
package app.util2;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static synchronized void showResToast(Context context, int resid) {
        String str = context.getString(resid);
        showToast(context,str);
    }


    public static Toast textToast;
    public static synchronized void showTextToast(Context context, String tx){
        if(textToast == null){
            // The cached toast keeps the first context it was given; later calls only change its
            // text.
            textToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
        textToast.setText(tx);
        textToast.show();
    }

    public static synchronized void showResToastNow(Context context, int resId){
        String str = context.getString(resId);
        showToast(context,str);
    }

    public static Toast lastToast;
    public static synchronized void showToast(Context context, String tx){
        if(lastToast==null){
            lastToast = Toast.makeText(context,tx, 1);
        }else {

            // From the second call on, the old toast is cancelled and a short one made; the first
            // call used duration 1, which is Toast.LENGTH_LONG.
            lastToast.cancel();
            lastToast = Toast.makeText(context,tx, Toast.LENGTH_SHORT);
            lastToast.setDuration(Toast.LENGTH_SHORT);
        }
        lastToast.show();
    }

}
