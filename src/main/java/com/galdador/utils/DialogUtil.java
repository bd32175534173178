/*
 * Static helpers build and show Android dialogs and report the user's choice through small
 * callback interfaces: confirm or cancel, a single notice, a pick from a list or adapter, and a
 * date. Each method shows its dialog and returns at once; the callback fires later on a click. Two
 * overloads write the result straight into a TextView instead. The date version passes its text
 * through TimeUtil.transformNoneZeroDate, so the text shown is zero-padded.
 */
package com.galdador.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 提示、通知、选择与日期对话框
 */
public class DialogUtil {

    public interface AlertDialogListener {
        void OnPositiveClick();

        void OnNegativeClick();
    }

    public interface NoticeDialogListener {
        void OnConfirm();
    }

    public interface SelectDialogListener<T> {
        void OnSelect(T item);
    }

    public interface DatePickerDialogListener {
        /**
         * month 从 1 开始
         */
        void OnSetDate(int year, int month, int day);
    }

    /**
     * The dialog is not cancelable, so the back key and outside touches don't close it, and it
     * ends through one of its two buttons, each mapped to one listener method. A null listener is
     * not detected here; the call on it happens only when a button is pressed.
     */
    public static void showAlertDialog(Context context, String title, String message, final AlertDialogListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnPositiveClick();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnNegativeClick();
                    }
                }).show();
    }

    public static void showNoticeDialog(Context context, String message) {
        // This dialog is cancelable and has no click handler, so the button or the back key simply
        // dismisses it.
        new AlertDialog.Builder(context).setTitle("提示").setMessage(message).setPositiveButton("确定", null).show();
    }

    public static void showNoticeDialog(Context context, String message, final NoticeDialogListener listener) {
        // Unlike the one-argument version, the user can close this dialog only with the button, so
        // OnConfirm runs on that close.
        new AlertDialog.Builder(context).setTitle("提示").setMessage(message).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnConfirm();
                    }
                }).show();
    }

    public static void showSelectDialog(Context context, String title, final String[] items, final SelectDialogListener<String> listener) {
        new AlertDialog.Builder(context).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's index, so it maps straight back to items in the order
                // given.
                listener.OnSelect(items[which]);
            }
        }).show();
    }

    /**
     * 选中的一项填入 target
     */
    public static void showSelectDialog(Context context, String title, String[] items, final TextView target) {
        showSelectDialog(context, title, items, new SelectDialogListener<String>() {
            @Override
            public void OnSelect(String item) {
                target.setText(item);
            }
        });
    }

    public static <T> void showSelectDialog(Context context, String title, final BaseAdapter adapter, final SelectDialogListener<T> listener) {
        new AlertDialog.Builder(context).setTitle(title).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cast to T is unchecked and does nothing at run time. If the adapter's items
                // aren't Ts, a ClassCastException surfaces in the listener where the item is first
                // used as T.
                listener.OnSelect((T) adapter.getItem(which));
            }
        }).show();
    }

    /**
     * 选中的日期（yyyy-MM-dd）填入 target
     */
    public static void showDatePickerDialog(Context context, final TextView target) {
        showDatePickerDialog(context, new DatePickerDialogListener() {
            @Override
            public void OnSetDate(int year, int month, int day) {
                // For example, 2030, 5, 9 builds "2030-5-9", which transformNoneZeroDate turns
                // into "2030-05-09".
                target.setText(TimeUtil.transformNoneZeroDate(year + "-" + month + "-" + day));
            }
        });
    }

    public static void showDatePickerDialog(Context context, final DatePickerDialogListener listener) {
        Calendar c = Calendar.getInstance();
        // The dialog opens on today's date from Calendar. Calendar and DatePicker months run from
        // 0, so onDateSet adds 1 to keep the listener's month 1-based, with January as 1.
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                listener.OnSetDate(year, month + 1, dayOfMonth);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
