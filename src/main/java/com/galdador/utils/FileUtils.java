/*
 * Returns the last name in a path, or "" for null; "/a/b/img.jpg" gives "img.jpg".
 */
package com.galdador.utils;

import java.io.File;

/**
 * 文件路径工具
 */
public class FileUtils {

    /**
     * 路径中的文件名（最后一个分隔符之后的部分）
     */
    public static String getFileName(String path) {
        return path == null ? "" : new File(path).getName();
    }
}
