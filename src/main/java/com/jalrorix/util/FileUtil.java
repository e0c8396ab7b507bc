package com.jalrorix.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Files of the book module: streams to files, zips, renames, and the age after which a cached
 * file is fetched again.
 */
public final class FileUtil {
    /** Cached files older than this are fetched again. */
    private static final long EXPIRE_TIME = 7L * 24 * 60 * 60 * 1000;

    private FileUtil() {
    }

    /** Copies the stream into the file, making its folder. */
    public static void inputStreamToFile(InputStream is, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        }
    }

    /** Unpacks the zip into the folder; with deleteZip the zip is deleted once unpacked. */
    public static void unzip(File zip, File dir, boolean deleteZip) throws IOException {
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    try (InputStream is = zipFile.getInputStream(entry)) {
                        inputStreamToFile(is, file);
                    }
                }
            }
        }
        if (deleteZip) {
            zip.delete();
        }
    }

    /** Moves from onto to, replacing what to held. */
    public static boolean renameFile(File from, File to) {
        if (to.exists()) {
            to.delete();
        }
        return from.renameTo(to);
    }

    public static boolean isFileExpired(File file) {
        return System.currentTimeMillis() - file.lastModified() > EXPIRE_TIME;
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void deleteFile(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFile(f);
            }
        }
        file.delete();
    }
}
