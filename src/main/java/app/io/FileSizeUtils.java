/*
 * File helpers: human-readable sizes in decimal units, whole-file reads into a byte array, and an
 * image extension taken from a file name.
 */
package app.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class FileSizeUtils {

    /**
     * Units are powers of 1000, not 1024, so 1,000,000 bytes formats as "1 MB".
     */
    public static double KILOBYTE = 1000.0;
    public static double MEGABYTE = (KILOBYTE * 1000);
    public static double GIGABYTE = (MEGABYTE * 1000);
    public static double TERABYTE = (GIGABYTE * 1000);

    public static String formatSize(long size) {
        NumberFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        try {
            // Picks the largest unit the size reaches: 999 gives "999 Byte(s)", and 1500 gives
            // 1500 / 1000 = "1.5 KB"; results are rounded to two decimals using the default
            // locale's separators.
            if (size < KILOBYTE) {
                return df.format(size) + " Byte(s)";
            } else if (size < MEGABYTE) {
                return df.format((size / KILOBYTE)) + " KB";
            } else if (size < GIGABYTE) {
                return df.format((size / MEGABYTE)) + " MB";
            } else if (size < TERABYTE) {
                return df.format((size / GIGABYTE)) + " GB";
            } else
                return df.format((size / TERABYTE)) + " TB";
        } catch (Exception e) {
            return size + " Byte(s)";
        }
    }

    public static byte[] readFileBytes(File file) {

        byte[] data = null;
        FileInputStream in = null;

        try {
            // The array is sized before the file is opened, so on an IOException it is returned as
            // is; a missing file, whose length is 0, yields an empty array rather than null.
            data = new byte[(int) file.length()];
            in = new FileInputStream(file);
            in.read(data);
        } catch (IOException e) {
            timber.log.Timber.e(e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return data;
    }

    public static String getImageExtension(String fileName) {
        // Keeps the text after the last dot with its case and maps any case of "jpg" to "jpeg":
        // "a.JPG" gives "jpeg", "a.Png" gives "Png", and a name with no dot comes back whole.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        if ("jpg".equalsIgnoreCase(extension)) {
            extension = "jpeg";
        }
        return extension;
    }
}
