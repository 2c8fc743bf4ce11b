/*
 * Shows a dialog where the user picks a number between a minimum and a maximum, using minus and
 * plus buttons or a seek bar, and on confirm writes the result into a TextView the caller
 * supplied. The float constructors multiply the bounds, the step and the start value by ten and
 * store them as integers, so the seek bar works in tenths and the displayed text is divided by ten
 * again. The int constructor keeps values unscaled. The buttons and the seek bar listener all
 * change the shared currentValue and then update the bar and the value label; both listeners rely
 * on seekBar and tv_value, which onCreate assigns.
 */
package com.lantarel.beleaf.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lantarel.beleaf.R;
import com.google.android.material.button.MaterialButton;

public class RangeInputDialog extends Dialog {

    private Context mContext;
    private TextView targetView;
    private TextView tv_value;
    private MaterialButton mb_confirm;
    private int stepValue = 0;
    private int minValue = 0;
    private int maxValue = 0;
    /**
     * Value being edited, in the same units as minValue and maxValue (tenths when a float
     * constructor was used); the buttons keep it inside that range.
     */
    private int currentValue = 0;
    /**
     * Read only by the confirm button, where it switches the target view's text from one decimal
     * to two.
     */
    private Boolean showDigNum2 = false;
    private SeekBar seekBar;
    private Boolean isNeedChange = false;//数值是否需要除以10显示为小数

    public RangeInputDialog(Context context, TextView targetView,
                            float minValue, float maxValue, float stepValue, float currentValue) {
        super(context);
        mContext = context;
        this.targetView = targetView;
        // For example, 0.5f to 3.0f in steps of 0.5f is stored as 5, 30 and 5.
        this.minValue = multipleToInt(minValue);
        this.maxValue = multipleToInt(maxValue);
        this.stepValue = multipleToInt(stepValue);
        this.currentValue = multipleToInt(currentValue);
        this.isNeedChange = true;
    }
    public RangeInputDialog(Context context, TextView targetView,
                            float minValue, float maxValue, float stepValue, float currentValue,Boolean showDigNum2) {
        super(context);
        mContext = context;
        this.targetView = targetView;
        this.minValue = multipleToInt(minValue);
        this.maxValue = multipleToInt(maxValue);
        this.stepValue = multipleToInt(stepValue);
        this.currentValue = multipleToInt(currentValue);
        this.isNeedChange = true;
        this.showDigNum2 = showDigNum2;
    }
    /**
     * Values are stored as given and isNeedChange stays false, so every text path shows plain
     * integers.
     */
    public RangeInputDialog(Context context, TextView targetView,
                            int minValue, int maxValue, int stepValue, int currentValue) {
        super(context);
        mContext = context;
        this.targetView = targetView;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepValue = stepValue;
        this.currentValue = currentValue;
    }

    /**
     * 将倍数转化为int
     */
    private int multipleToInt(float value) {
        // The cast truncates toward zero, so 1.25f becomes 12, not 13.
        return (int) (value * 10);
    }

    private String divided(int value) {
        // Converts tenths back to text using the default locale's decimal separator, so 12 gives
        // 1.2.
        return String.format("%.1f", value/10f);
    }
    private String divided2(int value) {
        // Same as divided but with two places, so 12 gives 1.20.
        return String.format("%.2f", value/10f);
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.dialog_rangeinput, null);
        setContentView(view);

        view.findViewById(R.id.siv_sub).setOnClickListener(listener);
        view.findViewById(R.id.siv_add).setOnClickListener(listener);

        tv_value = view.findViewById(R.id.tv_value);

        seekBar = view.findViewById(R.id.seekbar);
        // The bar's bounds use the stored units, so in tenths each bar position stands for 0.1.
        seekBar.setMax(maxValue);
        seekBar.setMin(minValue);
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);

        mb_confirm = view.findViewById(R.id.mb_confirm);
        mb_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this confirm path looks at showDigNum2; the dialog's own label always uses
                // one decimal.
                if(isNeedChange){
                    if(showDigNum2){
                        targetView.setText(divided2(currentValue));
                    }else{
                        targetView.setText(divided(currentValue));
                    }
                }else{
                    targetView.setText(String.valueOf(currentValue));
                }
                dismiss();
            }
        });

        // 设置默认选中
        seekBar.setProgress(currentValue);
        if(isNeedChange){
            tv_value.setText(divided(currentValue));
        }else{
            tv_value.setText(String.valueOf(currentValue));
        }

    }

    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.siv_sub) {
                // Steps down and clamps to minValue; with min 5, step 5 and current 12, presses
                // give 7 and then 5.
                if (currentValue - stepValue > minValue) {
                    currentValue -= stepValue;
                } else {
                    currentValue = minValue;
                }
            } else if (v.getId() == R.id.siv_add) {
                if (currentValue + stepValue < maxValue) {
                    currentValue += stepValue;
                } else {
                    currentValue = maxValue;
                }
            }

            // Because this call is programmatic, the seek bar listener sees fromUser false and
            // does not change the value again.
            seekBar.setProgress(currentValue);
            if(isNeedChange){
                tv_value.setText(divided(currentValue));
            }else{
                tv_value.setText(String.valueOf(currentValue));
            }

        }
    };

    // 隐藏状态栏
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the bar again on every focus change, because the system can show it again.
        hideStatusBar();
    }

    private void hideStatusBar(){
        // Below API 16 the window flag is used; on newer versions the bar is hidden through the
        // decor view's system UI flags.
        if (Build.VERSION.SDK_INT < 16) {//4.1以下
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Only user drags are handled, so the setProgress call below does not cause this code
            // to run again.
            if (fromUser) {
                // 取整为 stepValue 的整数倍
                    currentValue = progress;
                    if (stepValue > 1) {
                        // Rounds down to a multiple of stepValue counted from zero, not from
                        // minValue, then raises the result to at least minValue; with step 5 and
                        // min 3, progress 9 gives 5 and progress 4 gives 3. If stepValue is 1 or
                        // less, the raw progress is kept.
                        currentValue = Math.max(minValue, (progress / stepValue) * stepValue);
                        seekBar.setProgress(currentValue);
                    }
                if(isNeedChange){
                    tv_value.setText(divided(currentValue));
                }else{
                    tv_value.setText(String.valueOf(currentValue));
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

}
