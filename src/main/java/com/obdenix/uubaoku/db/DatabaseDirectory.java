/*
 * Builds a uubaoku/databases folder path under external storage, ending in a separator so a file
 * name can be appended.
 */
package com.obdenix.uubaoku.db;

import android.os.Environment;

import java.io.File;

public class DatabaseDirectory {

    public static String getDatabaseDir() {
        return Environment.getExternalStorageDirectory().getAbsoluteFile().getPath() + File.separator +
                "uubaoku" + File.separator + "databases" + File.separator;
    }
}
