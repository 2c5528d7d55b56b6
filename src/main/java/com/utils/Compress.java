/*
 * Shrinks an image file in place: compress decodes the file, at lower resolution when it is large,
 * and hands the bitmap to compressBmpToFile. That method re-encodes it as JPEG at falling quality
 * until it is about 100 KB or quality reaches zero, then overwrites the file with the result.
 */
package com.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Compress {
    public static void compress(String path) {
        // If the file can't be opened the size stays 0, the small-file branch runs, and a failed
        // decode leaves bmp null so nothing is written.
        long slength = 0;
        try {
            FileInputStream fis = new FileInputStream(path);
            try {
                slength = fis.available();
            } finally {
                fis.close();
            }
        } catch (Exception e1) {
        }
        Bitmap bmp = null;
        // Files over 324,288 bytes are decoded with inSampleSize 5 to cut the pixel count; both
        // branches use RGB_565, two bytes per pixel.
        if (slength > 324288) {
            BitmapFactory.Options factory = new BitmapFactory.Options();
            factory.inJustDecodeBounds = false;
            factory.inSampleSize = 5;
            factory.inPreferredConfig = Bitmap.Config.RGB_565;
            bmp = BitmapFactory.decodeFile(path, factory);
        } else {
            BitmapFactory.Options factory = new BitmapFactory.Options();
            factory.inPreferredConfig = Bitmap.Config.RGB_565;
            bmp = BitmapFactory.decodeFile(path, factory);
        }
        if (bmp != null) {
            compressBmpToFile(bmp, new File(path));// 再进行质量压缩
        }
    }

    /**
     * 压缩图片到100k以内
     */
    public static void compressBmpToFile(Bitmap bmp, File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality steps 90, 80, ... down to 0; the size test uses integer KB, so 103,423 bytes
        // counts as 100 and stops the loop.
        int options = 90;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024 > 100 && options > 0) {
            // Without the reset each attempt would append to the earlier bytes and the size would
            // only grow.
            baos.reset();
            options -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        FileOutputStream fos = null;
        try {
            // Opening the stream truncates the file, so the original image is already gone before
            // the write starts.
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // The partial file is deleted only when the stream was opened, since only then was the
            // file touched.
            if (fos != null) file.delete();// 写了一半的文件不留下
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

}
