/*
 * Checks whether external storage is mounted and reports its free and total size in whole
 * megabytes, computed from the file system's block counts.
 */
package com.torverio.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * SDCard操作的工具类
 */
public class SDUtils {

	/**
	 * 判断SDCard是否存在
	 */
	public static boolean ExistSDCard() {

		// Any state other than mounted, such as read-only or removed, returns false.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

		} else {
			return false;
		}
		return true;
	}

	/**
	 * 获取SDCard的剩余可用空间大小
	 */
	@SuppressWarnings("deprecation")
	public static long getSDFreeSize() {

		// 取得SDCard文件路径
		File path = Environment.getExternalStorageDirectory();
		StatFs sf = new StatFs(path.getPath());
		// 获取单个数据块的大小(Byte)
		long blockSize = sf.getBlockSize();
		// 空闲的数据块的数量
		long freeBlocks = sf.getAvailableBlocks();
		// 返回SD卡空闲大小
		return ((freeBlocks * blockSize) / 1024) / 1024; // 单位MB
	}

	/**
	 * 获取SDCard的总共大小
	 */
	@SuppressWarnings("deprecation")
	public static long getSDAllSize() {

		File base = Environment.getExternalStorageDirectory();
		StatFs statFs = new StatFs(base.getPath());
		long blockSize = statFs.getBlockSize();
		// blockCount 数据块总数
		long blockCount = statFs.getBlockCount();
		// 单位MB
		return blockSize * blockCount / 1024 / 1024;

	}

}
