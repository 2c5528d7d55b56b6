/*
 * Formats millisecond timestamps as text with a given pattern in the China locale, with a day form
 * used for a file's last-modified date.
 */
package com.yancy.imageselector.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
  public static String formatDay(long date){
    return formatDate(date, "yyyy-MM-dd");
  }

  public static String formatDate(long date,String format){
    SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
    return dateFormat.format(new Date(date));
  }

  public static String getFileDate(String path){
    File file = new File(path);
    if (file.exists()) {
      return formatDay(file.lastModified());
    }
    // A missing file yields the epoch day string.
    return "1970-01-01";
  }
}
