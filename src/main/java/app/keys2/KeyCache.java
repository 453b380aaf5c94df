/*
 * Deletes a cache directory under the external storage root: each direct child entry is deleted
 * first, then the directory itself.
 */
package app.keys2;

import android.os.Environment;

import java.io.File;

public abstract class KeyCache {
    private static final String cacheDirPath;

    static {
        String storageRoot = String.valueOf(Environment.getExternalStorageDirectory());
        String separator = File.separator;
        cacheDirPath = storageRoot + separator + "Shellport" + separator + "SshKeys" + separator + "Cache";
    }

    public static void clearCache() {
        File file = new File(cacheDirPath);
        if (file.isDirectory()) {
            String[] list = file.list();
            // A null listing returns early, so in that case the directory itself is left in place.
            if (list == null) {
                return;
            }
            for (String str : list) {
                new File(file, str).delete();
            }
        }
        file.delete();
    }
}
