/*
 * Returns folder paths for images, photos and general files beneath one root cache folder. It also
 * creates fresh timestamped photo files and clears a folder's contents recursively. Every
 * subfolder getter calls getApkRootCache first, so the root is resolved and created before its
 * child. That order matters because mkdir creates only the last path level.
 */
package com.tortalio.jchaoche.utils;

import android.os.Environment;

import com.tortalio.jchaoche.helper.ApplicationHelper;

import java.io.File;
import java.io.IOException;

/**
 * Builds cache folders under external storage when it is mounted, otherwise under the app's files
 * directory. Each getter creates its folder if it is absent.
 */
public class FileUtils {
    public static final String IAMGE_CACHE = "images";
    public static final String PHOTO_CACHE = "photos";
    public static final String FILE_CACHE = "files";
    private static String APP_CACHE = "SP";
    private static String SYS_CACHE = "com.diyun.spsystem";

    /**
     * Storage state is checked on every call, so the root can move between external storage and
     * the files directory if the storage is mounted or unmounted between calls.
     */
    public static String getApkRootCache() {
        String dirStr;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            dirStr = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_CACHE;
        } else {

            dirStr = ApplicationHelper.getContext().getFilesDir().getAbsolutePath() + File.separator + SYS_CACHE;
        }
        if (!new File(dirStr).exists()) {
            // The returned path does not depend on mkdir succeeding; callers get the same string
            // either way.
            new File(dirStr).mkdir();
        }
        return dirStr;
    }

    public static String getImageCache() {
        String dirStr = getApkRootCache() + File.separator + IAMGE_CACHE;
        if (!new File(dirStr).exists()) {
            new File(dirStr).mkdir();
        }
        return dirStr;
    }

    public static String getPhotoCache() {
        String dirStr = getApkRootCache() + File.separator + PHOTO_CACHE;
        if (!new File(dirStr).exists()) {
            new File(dirStr).mkdir();
        }
        return dirStr;
    }

    public static String getFileCache() {
        String dirStr = getApkRootCache() + File.separator + FILE_CACHE;
        if (!new File(dirStr).exists()) {
            new File(dirStr).mkdir();
        }
        return dirStr;
    }

    public static File getPhotoFile() {
        // The name has second resolution, for example photos/<14 digits>.png. Two calls in the
        // same second give the same path, and an existing file is returned as it is.
        String photoPath = getPhotoCache() + File.separator + StringUtils.timeStamp() + ".png";
        File photoFile = new File(photoPath);
        if (!photoFile.exists()) {
            try {
                photoFile.createNewFile();
            } catch (IOException e) {
                // On IOException the method returns null, so callers must check the result before
                // use.
                photoFile = null;
            }
        }
        return photoFile;
    }

    /**
     * Removes everything beneath root but keeps root itself. listFiles gives null when root is not
     * a readable directory, and then nothing happens.
     */
    public static void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        if (files != null)
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteAllFiles(f);
                    try {
                        // Deleting the folder comes after the recursive call because File.delete
                        // removes only empty folders. Failures are ignored, so some entries may
                        // remain.
                        f.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (f.exists()) {
                        try {
                            f.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
    }
}
