// Stand-in for the GalleryFinal picture picker (not served by the registries here). There is no
// camera or picker screen: "taking" a picture and picking one from the gallery both hand back the
// newest real image file in the device's pictures folder, through the caller's callback.
package cn.finalteam.galleryfinal;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        deliver(requestCode, callback);
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        deliver(requestCode, callback);
    }

    /**
     * Answers through the callback before returning, unlike GalleryFinal, which answers only after
     * its picker screen closes.
     */
    private static void deliver(int requestCode, OnHanlderResultCallback callback) {
        File newest = null;
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
                if (file.isFile() && image && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        if (newest == null) {
            callback.onHanlderFailure(requestCode, "没有可用的图片");
            return;
        }
        PhotoInfo photo = new PhotoInfo();
        photo.setPhotoPath(newest.getAbsolutePath());
        List<PhotoInfo> result = new ArrayList<>();
        result.add(photo);
        callback.onHanlderSuccess(requestCode, result);
    }
}
