/*
 * Detects the soft keyboard showing and hiding by comparing the visible window height on each
 * global layout pass of the activity's decor view, and reports the change in pixels to the
 * listener. attach creates a watcher and sets its listener in one step; the registered layout
 * listener keeps the watcher alive.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher {
    public View decorView;
    public int lastHeight;
    public HeightListener listener;

    public KeyboardHeightWatcher(Activity activity) {
        // Listen for layout changes of the activity's decor view
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int nowHeight = r.height();
                System.out.println(""+nowHeight);
                // The first layout only records a baseline height and reports nothing.
                if(lastHeight==0){
                    lastHeight = nowHeight;
                    return;
                }
                if (lastHeight == nowHeight) return;
                // Only a change larger than 200 px counts as the keyboard: going from 1800 to 1000
                // reports shown with 800, and from 1000 to 1800 reports hidden with 800. Smaller
                // changes return before the baseline is updated, so they are measured against the
                // old height.
                if (lastHeight - nowHeight > 200) {
                    if(listener!=null){
                        listener.onKeyboardShown(lastHeight - nowHeight);
                    }
                } else if(nowHeight - lastHeight > 200){
                    if(listener!=null){
                        listener.onKeyboardHidden(nowHeight - lastHeight);
                    }

                }else {
                    return;
                }
                lastHeight = nowHeight;

            }
        });
    }

    public static void attach(Activity activity, HeightListener heightListener) {
        new KeyboardHeightWatcher(activity).setListener(heightListener);
    }


    public final void setListener(HeightListener heightListener) {
        listener = heightListener;
    }

    public interface HeightListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
