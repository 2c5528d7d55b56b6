package cn.sharesdk.onekeyshare.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for ShareSDK's one-key share (a share service, not served): no share platform is
 * reached; the title, text and url are offered to the apps of the device through Android's
 * share chooser. The site name and image path are not used.
 */
public class ShareUtils {

    public static void oneKeyShare(Context context, String title, String text, String site, String url, String imagePath) {
        StringBuilder body = new StringBuilder();
        if (!TextUtils.isEmpty(text)) body.append(text);
        if (!TextUtils.isEmpty(url)) {
            if (body.length() > 0) body.append('\n');
            body.append(url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Log.w("ShareUtils", "nothing to share with", e);
        }
    }
}
