/*
 * Builds AlertDialogs. showOkCancelDialog and showMessageDialog both end in showWindowDialog,
 * which builds a titled message dialog with an optional cancel button and an OK button, optionally
 * as a system-level window. showInputDialog builds a text-entry dialog whose confirm button
 * validates the trimmed text and passes it to InputCallback only when it is valid. Both builders
 * hide the navigation bar after show and re-apply immersive full-screen flags whenever the system
 * UI visibility changes.
 */
package app.util2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lantarel.beleaf.R;

public class DialogUtils {
    /** 显示确定取消Dialog */
    public static void showOkCancelDialog(Context context,String title, String msg,
            String okTitle,
            DialogInterface.OnClickListener okListener) {
        // The cancel label is read from R.string.cancel, and its button only dismisses the dialog.
        String cancelTitle = context.getString(R.string.cancel);
        DialogUtils.showMessageDialog(context,title, msg, cancelTitle, okTitle, okListener);
    }

    public static void showMessageDialog(Context context, String title,
            String msg, String cancelTitle,
            String okTitle, DialogInterface.OnClickListener okListener) {
        // systemAlert is false here, so the dialog is an ordinary window of the given context.
        DialogUtils.showWindowDialog(context,false,title, msg, cancelTitle, okTitle, okListener);
    }

    /** 带输入框弹框 **/
    public static void showInputDialog(Context context,String title, String defaultString, final int maxLength,Boolean inputEnglishOnly,
                                       final InputCallback callback) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The inflated layout must contain an EditText with the id et_input.
        View dialogView = View.inflate(context, R.layout.layout_dialog_intput, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.et_input);
        editText.setText(defaultString);
        // LengthFilter caps the number of characters, while confirm later caps bytes. With
        // maxLength 10, four characters of three bytes each pass the filter but make 12 bytes and
        // are rejected.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        // When inputEnglishOnly is false, Chinese input is blocked while typing and checked again
        // on confirm. When it is true, neither check runs.
        if(!inputEnglishOnly){
            EditTextUtils.blockChineseInput(editText);
        }

        builder.setView(dialogView);

        // Back-key and outside-touch cancelling are disabled, so the dialog closes only through
        // its buttons.
        final AlertDialog dialog = builder.setTitle(title)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                    // This placeholder makes the positive button exist; its click handling is
                    // replaced after show.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    // The empty listener still lets the negative button dismiss the dialog, and
                    // the callback is not called.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);

        // getButton only returns the button once the dialog is shown. Replacing its
        // View.OnClickListener stops a tap from dismissing automatically, so the dialog stays open
        // on invalid input.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String input = editText.getText().toString();

                        // Empty or whitespace-only input shows the lengthtip toast and keeps the
                        // dialog open.
                        if (input.trim().length() > 0) {

                            // Checks the byte length in the default charset, not the character
                            // count. Going over maxLength shows the recipenamelimit message with
                            // maxLength filled in.
                            byte[] inBytes = input.trim().getBytes();
                            if (inBytes.length > maxLength) {
                                ToastHelper.showToast(context, String.format(context.getString(R.string.recipenamelimit),maxLength));
                                return;
                            }

                            if(!inputEnglishOnly){
                                // Rejects input that holds any character in the range checked by
                                // AppUtils.isChineseChar.
                                if(AppUtils.containsChinese(editText.getText().toString().trim())){
                                    ToastHelper.showResToastNow(context, R.string.englisthcharctersonly);
                                    return;
                                }
                            }

                            // The callback receives the trimmed text and runs before the dialog is
                            // dismissed.
                            callback.onInput(editText.getText().toString().trim());
                            dialog.dismiss();
                        }else {
                            ToastHelper.showResToast(context,R.string.lengthtip);
                        }
                    }
                });
        dialog.setCanceledOnTouchOutside(false);

        // 隐藏虚拟按键,并且全屏
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Re-applies the immersive sticky full-screen flags whenever the system UI visibility
        // changes, for instance when the bars reappear, so they hide again.
        dialog.getWindow()
                .getDecorView()
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                        dialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                    }
                });
    }

    /**
     * Called only from the confirm button after validation passes; cancelling never calls it.
     */
    public interface InputCallback {
        void onInput(String inputString);
    }

    /**
     * With systemAlert true, the window type is set before show: TYPE_APPLICATION_OVERLAY on
     * Android O and later, TYPE_SYSTEM_ALERT before that. The platform allows either only with the
     * overlay permission.
     */
    public static void showWindowDialog(Context context, Boolean systemAlert,String title,
                                       String msg, String cancelTitle,
                                       String okTitle, DialogInterface.OnClickListener okListener) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog = builder.create();
        dialog.setTitle(title);
        dialog.setMessage(msg);
        // A null cancelTitle leaves out the negative button entirely.
        if (cancelTitle != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelTitle, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }

        // A null okListener still shows the OK button, which then just dismisses the dialog.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, okTitle, okListener);

        if(systemAlert){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }


        // The decor view flags below are applied after show, as in showInputDialog.
        dialog.show();

        // 隐藏虚拟按键,并且全屏
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Uses the same immersive re-apply as showInputDialog, restoring full-screen flags after
        // each system UI visibility change.
        dialog.getWindow()
                .getDecorView()
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                        dialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                    }
                });
    }
}
