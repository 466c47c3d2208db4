// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): picks photos through the system picker or takes one with the
// camera (via the multi-image-selector stand-in's picker activity) and hands them to the callback as PhotoInfo.
package cn.finalteam.galleryfinal;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class GalleryFinal {
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static CoreConfig coreConfig;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, 1, false, callback);
    }

    /**
     * The FunctionConfig is ignored here, unlike GalleryFinal, which applies its camera, edit and
     * preview options.
     */
    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, 1, false, callback);
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        open(requestCode, maxSize, false, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config != null ? config.maxSize : 9, false, callback);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, 1, true, callback);
    }

    /**
     * Here too the config is dropped, whereas GalleryFinal would apply it.
     */
    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, 1, true, callback);
    }

    private static void open(final int requestCode, final int max, boolean camera, final OnHanlderResultCallback callback) {
        if (coreConfig == null || coreConfig.context == null) {
            if (callback != null) callback.onHanlderFailure(requestCode, "GalleryFinal is not initialised");
            return;
        }
        MultiImageSelectorActivity.pick(coreConfig.context, "image/*", max > 1, camera, new MultiImageSelectorActivity.PathsCallback() {
            @Override
            public void onPicked(ArrayList<String> paths) {
                if (callback == null || paths.isEmpty()) return;
                List<PhotoInfo> list = new ArrayList<>();
                for (String p : paths.subList(0, Math.min(max, paths.size()))) {
                    PhotoInfo info = new PhotoInfo();
                    info.setPhotoPath(p);
                    list.add(info);
                }
                callback.onHanlderSuccess(requestCode, list);
            }
        });
    }
}
