package com.example.common.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件工具
 */
public class FileUtils {
    /**
     * Extension of the file name without the dot, e.g. "a/b.png" gives "png"; "" when there is
     * none.
     */
    public static String getFormatName(String path) {
        int dot = path.lastIndexOf('.');
        int sep = path.lastIndexOf(File.separatorChar);
        return dot > sep ? path.substring(dot + 1) : "";
    }

    /**
     * Size in bytes, 0 when the file does not exist.
     */
    public static long getFileSizeForbyte(String path) {
        return new File(path).length();
    }

    /**
     * Readable size such as "512B", "1.50KB", "3.20MB" or "1.02GB".
     */
    public static String getFileSize(String path) {
        long size = getFileSizeForbyte(path);
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    /**
     * Creates the directory with its parents. True when it exists as a directory afterwards.
     */
    public static boolean createOrExistsDir(String dirPath) {
        File file = new File(dirPath);
        return file.exists() ? file.isDirectory() : file.mkdirs();
    }
}
