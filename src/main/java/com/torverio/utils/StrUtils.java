/*
 * Reads the trimmed text of an EditText and passes an error message to Toasts.show when the text
 * is empty. It also joins a list of strings with a separator.
 */
package com.torverio.utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.ArrayList;

public class StrUtils {

    /**
     * 获取edittext内容
     *
     * @param edt
     * @param res 内容为空时提示的字符串资源
     */

    public static String getEdtContent(EditText edt, int res) {
        // Resolves the resource id to a string through the field's own context.
        return getEdtContent(edt, edt.getContext().getString(res));
    }


    public static String getEdtContent(EditText edt, String error) {
        String content = edt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(error)) {
                Toasts.show(edt.getContext(), null, error);
            }
        }

        // The trimmed text is returned even when empty, so callers have to check it themselves.
        return content;
    }

    public static String getEdtContent(EditText edt) {
        return getEdtContent(edt, null);
    }


    public static String jsonStrWith(ArrayList<String> list, String s) {

        String str = "";
        if (list != null && list.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String s1 : list) {

                builder.append(s1);
                builder.append(s);
            }
            str = builder.toString();
            // Drops the last character: with the list ["a","b"] and ",", "a,b," becomes "a,b". A
            // null or empty list gives "".
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }
}
