/*
 * Sums a file's length, or all lengths under a folder recursively, and formats the total with two
 * decimals in B, KB, MB or GB.
 */
package com.zalnetec.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtil {

    /**
     * Size of the file, or of everything under the folder, as text in B, KB, MB or GB.
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        return formatFileSize(getSize(new File(filePath)));
    }

    private static long getSize(File f) {
        // A missing path is not a directory, and its length is 0.
        if (!f.isDirectory()) {
            return f.length();
        }
        long size = 0;
        File[] list = f.listFiles();
        if (list != null) {
            for (File child : list) {
                size += getSize(child);
            }
        }
        return size;
    }

    private static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Each unit starts at 1024 of the one below: 1536 bytes gives "1.50KB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
