package utils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/** File helpers, handing on to blankj's FileUtils. */
public class FileFinder {

    /** The name of the file at the path, with its extension. */
    public static String getFileName(String path) {
        // For example, /a/b/c.png gives c.png.
        return FileUtils.getFileName(path);
    }

    /**
     * A blank path is handled by FileUtils, not here.
     */
    public static File getFileByPath(String path) {
        return FileUtils.getFileByPath(path);
    }
}
