/*
 * Static helpers that build and show dialogs: one shared progress dialog, a message dialog with
 * cancel and confirm or ok views, and a bottom list dialog. Button views get small listener
 * classes that call the package-private handlers at the end of the class. Those handlers dismiss
 * the dialog first. Message results then arrive through a Runnable posted 200 ms later, while list
 * selections are reported at once. The width and height helpers cast the context to Activity.
 */
package com.torverio.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torverio.R;

import java.util.ArrayList;

public class DialogHelper {

  /**
   * The one progress dialog this class tracks; showProgressDialog replaces it and
   * dismissProgressDialog closes and clears it.
   */
  private static Dialog progressDialog;

  /**
   * Display width in pixels; context must be an Activity, or the cast throws ClassCastException.
   */
  public static int getScreenWidth(Context context) {
    DisplayMetrics dm = new DisplayMetrics();
    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    return dm.widthPixels;
  }

  /**
   * Shows a centered progress spinner, with level as the tip text when it is non-empty; a null
   * context returns null without touching the current dialog.
   */
  public static Dialog showProgressDialog(Context context, String level) {
    if (context == null) {
      return null;
    }

    // Closes the earlier progress dialog before the field is overwritten, so it is not left open
    // and untracked.
    dismissProgressDialog();
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View layout = inflater.inflate(R.layout.dialog_progress, null);

    progressDialog = new Dialog(context, R.style.dialog_progress);
    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    progressDialog.setContentView(layout);

    Window dialogWindow = progressDialog.getWindow();

    LayoutParams lp = dialogWindow.getAttributes();
    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.CENTER | Gravity.CENTER;
    lp.windowAnimations = R.style.dialogAnimCenter; // 添加动画
    dialogWindow.setAttributes(lp);
    TextView mTv_tip = (TextView) layout.findViewById(R.id.tv_tip);
    LVCircularCD lv = (LVCircularCD) layout.findViewById(R.id.lv);

    if (!TextUtils.isEmpty(level)) {
      mTv_tip.setVisibility(View.VISIBLE);
      mTv_tip.setText(level);
    } else {
      mTv_tip.setVisibility(View.GONE);
    }

    // Touching outside dismisses it, but progressDialog keeps pointing at it until
    // dismissProgressDialog or the next show.
    progressDialog.setCanceledOnTouchOutside(true);
    lv.startAnim();

    if (!progressDialog.isShowing()) {
      progressDialog.show();
    }

    return progressDialog;
  }

  public static Dialog showConfirmDialog(Context context, String message, DialogCallback callback) {
    return showDialog(context, "\u63d0\u793a\u4fe1\u606f", message, callback, 2);
  }

  /**
   * Builds, sizes and shows a message dialog that cannot be closed with back or an outside touch,
   * only through its buttons. A null context returns null.
   */
  private static Dialog showDialog(Context context, final String title, final String content, final DialogCallback callback,
      int type) {
    if (context == null) {
      return null;
    }

    final Dialog dialog = new Dialog(context, R.style.DialogStyle);
    dialog.setCancelable(false);

    View layout = LayoutInflater.from(context).inflate(R.layout.dialog, null);
    dialog.setContentView(layout);

    TextView dlgTitle = (TextView) layout.findViewById(R.id.point);
    TextView dlgContent = (TextView) layout.findViewById(R.id.toast);
    dlgTitle.setText(title);
    dlgContent.setText(content);

    // Any type other than 2 makes the ok view and divider visible; showOkDialog passes 1 and
    // showConfirmDialog passes 2.
    if (type != 2) {
      layout.findViewById(R.id.ok).setVisibility(View.VISIBLE);
      layout.findViewById(R.id.divider).setVisibility(View.VISIBLE);
    }

    // Listeners are attached to all three views whatever the type, so visibility alone decides
    // which ones the user can press.
    layout.findViewById(R.id.cancel).setOnClickListener(CancelClickListener.create(dialog, callback));

    layout.findViewById(R.id.confirm).setOnClickListener(ConfirmClickListener.create(dialog, callback));

    layout.findViewById(R.id.ok).setOnClickListener(OkClickListener.create(dialog, callback));

    Window dialogWindow = dialog.getWindow();
    LayoutParams lp = dialogWindow.getAttributes();
    // Width is 80% of the screen height in landscape, otherwise of the width, using integer
    // division: 1080 px gives 1080 / 10 * 8 = 864, and 1085 also gives 864.
    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
      lp.width = getScreenHeight(context) / 10 * 8;
    } else {
      // 计算宽度
      lp.width = getScreenWidth(context) / 10 * 8;
    }

    dialogWindow.setAttributes(lp);

    dialog.show();
    return dialog;
  }

  /**
   * Receives message dialog results; the ok view also reports through confirm.
   */
  public interface DialogCallback {
    void confirm();

    void cancel();
  }

  public static int getScreenHeight(Context context) {
    DisplayMetrics dm = new DisplayMetrics();
    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    return dm.heightPixels;
  }

  public static Dialog showOkDialog(Context context, String message, DialogCallback callback) {
    return showDialog(context, "", message, callback, 1);
  }

  public static Dialog showListDialog(Context context, String title, ArrayList<String> list, ItemSelectListener callback) {
    return createListDialog(context, title, list, callback);
  }

  /**
   * Builds a bottom list dialog with one clickable row per string; back closes it without a
   * callback. context must be a non-null Activity.
   */
  private static Dialog createListDialog(Context context, String title, ArrayList<String> list, final ItemSelectListener callback) {
    final Dialog dialog = new Dialog(context, R.style.DialogStyle);
    dialog.setCancelable(true);
    View layout = LayoutInflater.from(context).inflate(R.layout.dialog_radio, null);
    dialog.setContentView(layout);

    TextView dlgTitle = (TextView) layout.findViewById(R.id.title);
    dlgTitle.setText(title);

    LinearLayout dialogLayout = (LinearLayout) layout.findViewById(R.id.dialogLayout);
    dialogLayout.removeAllViews();

    // Rows and separators alternate: n items add n rows and n - 1 one-pixel gray separators, so 3
    // items give 5 children, and an empty list adds none.
    final int listSize = list.size();
    for (int i = 0; i < list.size(); i++) {
      LinearLayout.LayoutParams myLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      myLayoutParams.rightMargin = 1;
      final TextView listText = new TextView(context);
      listText.setLayoutParams(myLayoutParams);
      listText.setTextSize(18);
      listText.setText(list.get(i));
      listText.setTextColor(Color.parseColor("#0048fc"));
      listText.setPadding(10, 10, 10, 10);

      listText.setSingleLine(true);
      listText.setGravity(Gravity.CENTER);

      if (i != listSize - 1) {
        listText.setBackgroundResource(R.drawable.menudialog_center_selector);
      } else {
        listText.setBackgroundResource(R.drawable.menudialog_bottom2_selector);
      }

      // Each row's listener captures its own TextView and index, so a click reports that row's
      // text and position.
      final int index = i;
      listText.setOnClickListener(ItemClickListener.create(dialog, callback, listText, index));

      dialogLayout.addView(listText);

      if (i != listSize - 1) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textViewLayout = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 1);
        textView.setLayoutParams(textViewLayout);
        textView.setBackgroundResource(android.R.color.darker_gray);
        dialogLayout.addView(textView);
      }
    }

    // The ok view only closes the dialog; no selection is reported.
    layout.findViewById(R.id.ok).setOnClickListener(DismissClickListener.create(dialog));

    Window dialogWindow = dialog.getWindow();
    LayoutParams lp = dialogWindow.getAttributes();
    // 计算宽度
    lp.width = getScreenWidth(context);
    dialogWindow.setGravity(Gravity.BOTTOM);
    dialogWindow.setWindowAnimations(R.style.dialogAnim); // 添加动画
    dialogWindow.setAttributes(lp);

    dialog.show();
    return dialog;
  }

  /**
   * Does nothing when no progress dialog is tracked; otherwise it dismisses the dialog and clears
   * the field.
   */
  public static void dismissProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  public interface ItemSelectListener {
    void onItemSelected(String text, int position);
  }

  static void dismissDialog(Dialog dialog, View view) {
    dialog.dismiss();
  }

  /**
   * Dismisses first, then reports the row's current text and position right away, without the 200
   * ms delay used for message dialogs.
   */
  static void onListItemClick(Dialog dialog, ItemSelectListener listener, TextView textView, int position, View view) {
    dialog.dismiss();
    listener.onItemSelected(textView.getText().toString(), position);
  }

  /**
   * Dismisses the dialog, then posts notifyOk 200 ms later on a Handler bound to the calling
   * thread's Looper, which for a click is the main thread.
   */
  static void onOkClick(Dialog dialog, DialogCallback callback, View view) {
    dialog.dismiss();
    new Handler().postDelayed(OkDelayedRunnable.create(callback), 200L);
  }

  /**
   * Null callbacks are ignored here and in the other notify methods.
   */
  static void notifyOk(DialogCallback callback) {
    if (callback != null) {
      callback.confirm();
    }
  }

  static void onConfirmClick(Dialog dialog, DialogCallback callback, View view) {
    dialog.dismiss();
    new Handler().postDelayed(ConfirmDelayedRunnable.create(callback), 200L);
  }

  static void notifyConfirm(DialogCallback callback) {
    if (callback != null) {
      callback.confirm();
    }
  }

  static void onCancelClick(Dialog dialog, DialogCallback callback, View view) {
    dialog.dismiss();
    new Handler().postDelayed(CancelDelayedRunnable.create(callback), 200L);
  }

  static void notifyCancel(DialogCallback callback) {
    if (callback != null) {
      callback.cancel();
    }
  }
}
