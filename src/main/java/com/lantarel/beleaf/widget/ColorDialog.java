/*
 * Shows a colour-picking dialog of nine swatches plus an optional "no set" cell, and reports the
 * choice as an integer. onCreate inflates the grid and gives every cell one shared click listener.
 * show() sizes the window and keeps the system bars hidden. A click maps the cell id to a position
 * from -1 to 8, passes it to the ColorSelection callback and closes the dialog.
 */
package com.lantarel.beleaf.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.lantarel.beleaf.R;

/**
 * description: 颜色选择对话框
 */
public class ColorDialog extends Dialog {

    private Context mContext;
    private ColorSelection mListener;
    /**
     * When true, onCreate makes the view_noset cell visible; it stays false with the two-argument
     * constructor.
     */
    private Boolean enableNoSet = false;

    public ColorDialog(Context context, ColorSelection listener) {
        super(context);
        mContext = context;
        mListener = listener;
    }

    public ColorDialog(Context context, ColorSelection listener, Boolean noSetEnable) {
        super(context);
        mContext = context;
        mListener = listener;
        enableNoSet = noSetEnable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(getContext(), R.layout.color_grid, null);
        setContentView(inflate);

        // view_noset gets the listener even when it is not made visible, so the same mapping
        // covers it.
        findViewById(R.id.view_noset).setOnClickListener(listener);
        if (enableNoSet)
            findViewById(R.id.view_noset).setVisibility(View.VISIBLE);

        findViewById(R.id.view0).setOnClickListener(listener);
        findViewById(R.id.view1).setOnClickListener(listener);
        findViewById(R.id.view2).setOnClickListener(listener);
        findViewById(R.id.view3).setOnClickListener(listener);
        findViewById(R.id.view4).setOnClickListener(listener);
        findViewById(R.id.view5).setOnClickListener(listener);
        findViewById(R.id.view6).setOnClickListener(listener);
        findViewById(R.id.view7).setOnClickListener(listener);
        findViewById(R.id.view8).setOnClickListener(listener);

    }

    @Override
    public void show() {
        super.show();

        // Runs after super.show(), which on the first call runs onCreate. The window is centred at
        // 45% of the display height and 50% of its width; on a 1080x1920 display that is 540x864.
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.height = (int) (dm.heightPixels * 0.45);
        p.width = (int) (dm.widthPixels * 0.5);

        getWindow().setAttributes(p);

        // Hides the navigation bar now. Whenever the system UI visibility changes, the listener
        // reapplies the immersive-sticky fullscreen flags so the bars go hidden again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        });

    }

    public View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Maps the clicked cell to its result: -1 for view_noset and 0 to 8 for view0 to
            // view8.
            int position = 0;
            if (v.getId() == R.id.view_noset) {
                position = -1;
            } else if (v.getId() == R.id.view0) {
                position = 0;
            } else if (v.getId() == R.id.view1) {
                position = 1;
            } else if (v.getId() == R.id.view2) {
                position = 2;
            } else if (v.getId() == R.id.view3) {
                position = 3;
            } else if (v.getId() == R.id.view4) {
                position = 4;
            } else if (v.getId() == R.id.view5) {
                position = 5;
            } else if (v.getId() == R.id.view6) {
                position = 6;
            } else if (v.getId() == R.id.view7) {
                position = 7;
            } else if (v.getId() == R.id.view8) {
                position = 8;
            }

            // A null listener is skipped, but the dialog still dismisses after any cell is
            // clicked.
            if (mListener != null)
                mListener.onColorItemSelected(position);
            dismiss();
        }
    };

    /**
     * Receives the chosen position: -1 for "no set", otherwise the swatch index from 0 to 8.
     */
    public interface ColorSelection {
        void onColorItemSelected(int position);
    }
}
