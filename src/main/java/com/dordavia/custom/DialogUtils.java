/*
 * Builds and shows app dialogs through AlertBuilders.AlertBuilder. The activity-based helpers
 * share one sequence: check the activity, create a builder, set a message or an inflated layout,
 * attach buttons, create the Dialog, set its window width to 80% of the display, and hand it to
 * VdsAgent.showDialog. The phone, income and cancelable dialogs attach CallCancelListener,
 * CallConfirmListener, IncomeDialogListener or DismissListener as their button handlers. The
 * Context-based helpers skip both the activity check and the width step and call show() directly.
 */
package com.dordavia.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dordavia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that build AlertBuilders dialogs; most skip showing when the activity is null or
 * finishing.
 */
public class DialogUtils {
    /**
     * Every helper below gets its builder here, so changing the builder type here changes all
     * dialogs at once.
     */
    public static AlertBuilders.AlertBuilder createBuilder(Context context) {
        return new AlertBuilders.AlertBuilder(context);
    }

    public static void showAlert(Activity activity, String msg) {
        showAlertWithListener(activity, msg, null);
    }

    /**
     * showAlert reaches this method with a null listener, so in that case the 知道了 button has no
     * handler of its own.
     */
    public static void showAlertWithListener(Activity activity, String msg, DialogInterface.OnClickListener onClickOkListener) {
        if (activity != null && !activity.isFinishing()) {
            AlertBuilders.AlertBuilder builder = createBuilder(activity);
            builder.setMessage(msg);
            builder.setPositiveButton("知道了", onClickOkListener);
            Dialog alertDialog = builder.create();
            Display display = activity.getWindowManager().getDefaultDisplay();
            // The attributes are read from the created dialog's window and written back with
            // setAttributes before the dialog is shown.
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            // The width is 80% of the display width, truncated to int. For example, a
            // 1080-pixel-wide display gives 864.
            layoutParams.width = (int) (((double) display.getWidth()) * 0.8d);
            alertDialog.getWindow().setAttributes(layoutParams);
            if (!(alertDialog instanceof Dialog)) {
                alertDialog.show();
            } else {
                VdsAgent.showDialog(alertDialog);
            }
        }
    }

    /**
     * Context-based variant with no activity check and no width change, so it accepts any Context.
     */
    public static void showContextAlert(Context context, String msg, DialogInterface.OnClickListener onClickOkListener) {
        showContextAlertTwoButtons(context, msg, onClickOkListener, null);
    }

    public static void showContextAlertTwoButtons(Context context, String msg, DialogInterface.OnClickListener onClickOkListener, DialogInterface.OnClickListener onClickCancelListener) {
        AlertBuilders.AlertBuilder builder = createBuilder(context);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", onClickOkListener);
        // This dialog is shown with show() rather than through VdsAgent, and it keeps the
        // builder's default width.
        builder.create().show();
    }

    /**
     * Same sequence as showAlertWithListener, except that the caller supplies the button text.
     */
    public static void showConfirmDialog(Activity activity, String msg, String buttonTxt, DialogInterface.OnClickListener onClickListener) {
        if (activity != null && !activity.isFinishing()) {
            AlertBuilders.AlertBuilder builder = createBuilder(activity);
            builder.setMessage(msg);
            builder.setPositiveButton(buttonTxt, onClickListener);
            Dialog alertDialog = builder.create();
            Display display = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = (int) (((double) display.getWidth()) * 0.8d);
            alertDialog.getWindow().setAttributes(layoutParams);
            if (!(alertDialog instanceof Dialog)) {
                alertDialog.show();
            } else {
                VdsAgent.showDialog(alertDialog);
            }
        }
    }

    /**
     * The caller's listener goes on the positive button. A negative 取 消 button is added whose
     * DismissListener only closes the dialog.
     */
    public static void showCancelableDialog(Activity activity, String msg, String buttonTxt, DialogInterface.OnClickListener onClickListener) {
        if (activity != null && !activity.isFinishing()) {
            AlertBuilders.AlertBuilder builder = createBuilder(activity);
            builder.setMessage(msg);
            builder.setPositiveButton(buttonTxt, onClickListener);
            builder.setNegativeButton("取 消", new DismissListener());
            Dialog alertDialog = builder.create();
            Display display = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = (int) (((double) display.getWidth()) * 0.8d);
            alertDialog.getWindow().setAttributes(layoutParams);
            if (!(alertDialog instanceof Dialog)) {
                alertDialog.show();
            } else {
                VdsAgent.showDialog(alertDialog);
            }
        }
    }

    /**
     * negBtnTxt and negbtnListener are attached with setPositiveButton, and posBtnTxt and
     * posBtnListener with setNegativeButton.
     */
    public static void showTwoButtonDialog(Activity activity, String msg, String negBtnTxt, DialogInterface.OnClickListener negbtnListener, String posBtnTxt, DialogInterface.OnClickListener posBtnListener) {
        if (activity != null && !activity.isFinishing()) {
            AlertBuilders.AlertBuilder builder = createBuilder(activity);
            builder.setMessage(msg);
            builder.setPositiveButton(negBtnTxt, negbtnListener);
            builder.setNegativeButton(posBtnTxt, posBtnListener);
            Dialog alertDialog = builder.create();
            Display display = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = (int) (((double) display.getWidth()) * 0.8d);
            alertDialog.getWindow().setAttributes(layoutParams);
            if (!(alertDialog instanceof Dialog)) {
                alertDialog.show();
            } else {
                VdsAgent.showDialog(alertDialog);
            }
        }
    }

    /**
     * Uses the same button mapping as showTwoButtonDialog, but the dialog cannot be cancelled.
     */
    public static void showTwoButtonNonCancelableDialog(Activity activity, String msg, String negBtnTxt, DialogInterface.OnClickListener negbtnListener, String posBtnTxt, DialogInterface.OnClickListener posBtnListener) {
        if (activity != null && !activity.isFinishing()) {
            AlertBuilders.AlertBuilder builder = createBuilder(activity);
            builder.setMessage(msg);
            builder.setPositiveButton(negBtnTxt, negbtnListener);
            builder.setNegativeButton(posBtnTxt, posBtnListener);
            Dialog alertDialog = builder.create();
            Display display = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = (int) (((double) display.getWidth()) * 0.8d);
            alertDialog.getWindow().setAttributes(layoutParams);
            // With both flags off, neither the back key nor a tap outside the window cancels the
            // dialog. It stays until a button handler or other code dismisses it.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            if (!(alertDialog instanceof Dialog)) {
                alertDialog.show();
            } else {
                VdsAgent.showDialog(alertDialog);
            }
        }
    }

    /**
     * Single-button counterpart of showTwoButtonNonCancelableDialog.
     */
    public static void showNonCancelableDialog(Activity activity, String msg, String buttonTxt, DialogInterface.OnClickListener onClickListener) {
        if (activity != null && !activity.isFinishing()) {
            AlertBuilders.AlertBuilder builder = createBuilder(activity);
            builder.setMessage(msg);
            builder.setPositiveButton(buttonTxt, onClickListener);
            Dialog alertDialog = builder.create();
            Display display = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = (int) (((double) display.getWidth()) * 0.8d);
            alertDialog.getWindow().setAttributes(layoutParams);
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            if (!(alertDialog instanceof Dialog)) {
                alertDialog.show();
            } else {
                VdsAgent.showDialog(alertDialog);
            }
        }
    }

    /**
     * cellPhones needs at least two entries. Entry [0] is shown as the number and passed on to
     * CallConfirmListener, and entry [1] fills the cosumeTime view.
     */
    public static void showPhoneDialog(final Activity activity, String[] cellPhones) {
        if (activity != null && !activity.isFinishing()) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.phone_dialog, null);
            TextView fee = (TextView) contentView.findViewById(R.id.phone);
            TextView time = (TextView) contentView.findViewById(R.id.cosumeTime);
            // An empty first entry is replaced inside the caller's array by a fixed
            // eight-character string, so both the split below and the later call use that string.
            if (cellPhones[0].length() == 0) {
                cellPhones[0] = "12345678";
            }
            // Inserts a hyphen after the fourth character, so 55501234 becomes 5550-1234. The
            // entry therefore needs at least four characters for substring to succeed.
            fee.setText(cellPhones[0].substring(0, 4) + "-" + cellPhones[0].substring(4) + "");
            time.setText(cellPhones[1]);
            AlertBuilders.AlertBuilder builder = createBuilder(activity);
            builder.setContentView(contentView);
            // The positive slot holds 取消 with CallCancelListener. The negative slot holds 呼叫 with
            // CallConfirmListener, which receives the same array.
            builder.setPositiveButton("取消", new CallCancelListener(activity));
            builder.setNegativeButton("呼叫", new CallConfirmListener(activity, cellPhones));
            Dialog alertDialog = builder.create();
            Display display = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = (int) (((double) display.getWidth()) * 0.8d);
            alertDialog.getWindow().setAttributes(layoutParams);
            if (!(alertDialog instanceof Dialog)) {
                alertDialog.show();
            } else {
                VdsAgent.showDialog(alertDialog);
            }
        }
    }

    /**
     * The content comes from the income_dialog layout with no message text. Its single button uses
     * IncomeDialogListener.
     */
    public static void showIncomeDialog(final Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.income_dialog, null);
            AlertBuilders.AlertBuilder builder = createBuilder(activity);
            builder.setContentView(contentView);
            builder.setPositiveButton("我知道了", new IncomeDialogListener(activity));
            Dialog alertDialog = builder.create();
            Display display = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = (int) (((double) display.getWidth()) * 0.8d);
            alertDialog.getWindow().setAttributes(layoutParams);
            if (!(alertDialog instanceof Dialog)) {
                alertDialog.show();
            } else {
                VdsAgent.showDialog(alertDialog);
            }
        }
    }

    /**
     * Makes one map per number under the single key phone, labelled 呼叫 and split into 3-3-rest
     * groups. For example, 5551234567 becomes 呼叫 555-123-4567.
     */
    private static List<Map<String, String>> buildPhoneList(String[] phoneArray) {
        List<Map<String, String>> list = new ArrayList();
        // Any exception ends the loop silently and returns the maps built so far. This includes a
        // null entry or one shorter than six characters; a null array yields an empty list.
        try {
            for (int j = 0; j < phoneArray.length; j++) {
                String phone = phoneArray[j];
                Map<String, String> map = new HashMap();
                map.put("phone", "呼叫 " + phone.substring(0, 3) + "-" + phone.substring(3, 6) + "-" + phone.substring(6));
                list.add(map);
            }
        } catch (Exception e) {
        }
        return list;
    }
}
