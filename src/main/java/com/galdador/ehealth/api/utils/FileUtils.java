/*
 * Builds an Intent that lets another app view a local file through a FileProvider content URI.
 */
package com.galdador.ehealth.api.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.net.URLConnection;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 查看文件的 Intent：经 FileProvider（res/xml/file_paths.xml）给出只读的 content 地址
     */
    public static Intent openFile(Context context, String filePath) {
        File file = new File(filePath);
        // The authority is the package name plus ".fileprovider". It must match the provider
        // declared for the app, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows starting the intent from a non-activity context. The read grant lets the
        // receiving app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        return intent;
    }
}
