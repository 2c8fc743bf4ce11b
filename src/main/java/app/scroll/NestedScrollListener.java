/*
 * Adds overloads with a trailing int type argument to the nested-scroll callbacks of
 * NestedScrollingParent, so an implementing class must supply both the inherited untyped methods
 * and these typed ones.
 */
package app.scroll;

import android.view.View;

import androidx.core.view.NestedScrollingParent;

public interface NestedScrollListener extends NestedScrollingParent {
    void onNestedScrollAccepted(View child, View target, int axes, int type);
    void onStopNestedScroll(View target, int type);
    void onNestedPreScroll(final View target, final int dx, final int dy, final int[] consumed, int type);
    void onNestedScroll(final View target, final int dxConsumed, final int dyConsumed,final int dxUnconsumed, final int dyUnconsumed, int type);

    boolean onStartNestedScroll(View child, View target, int axes, int type);
}
