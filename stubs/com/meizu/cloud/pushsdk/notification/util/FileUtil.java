// Stand-in for the unserved Meizu push SDK: the one file helper the app uses.
package com.meizu.cloud.pushsdk.notification.util;

import java.io.File;

public class FileUtil {

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
