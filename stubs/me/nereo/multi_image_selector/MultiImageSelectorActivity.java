// Stand-in for multi-image-selector's picker screen: hands the choice to the system (document picker for images or
// videos, or the camera), copies what comes back into the app's cache and returns the files' paths under
// "select_result" (or the key given in EXTRA_RESULT_KEY). The GalleryFinal, RxGalleryFinal and ImagePicker stand-ins
// use it too, through pick(...).
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    /** Stand-in extras: the result key, the MIME type to pick, camera only, and a pick(...) callback id. */
    public static final String EXTRA_RESULT_KEY = "stub_result_key";
    public static final String EXTRA_MIME = "stub_mime";
    public static final String EXTRA_CAMERA_ONLY = "stub_camera_only";
    private static final String EXTRA_CALLBACK = "stub_callback";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int REQUEST_PICK = 1, REQUEST_CAMERA = 2;

    /** Receives the picked paths of a pick(...) call; empty when the user cancelled. */
    public interface PathsCallback {
        void onPicked(ArrayList<String> paths);
    }

    private static final SparseArray<PathsCallback> CALLBACKS = new SparseArray<>();
    private static int nextId = 1;

    /** Starts the picker from any Context and hands the result to the callback. */
    public static void pick(Context context, String mime, boolean multi, boolean cameraOnly, PathsCallback callback) {
        int id = nextId++;
        CALLBACKS.put(id, callback);
        Intent intent = new Intent(context, MultiImageSelectorActivity.class)
                .putExtra(EXTRA_MIME, mime)
                .putExtra(EXTRA_SELECT_MODE, multi ? MODE_MULTI : MODE_SINGLE)
                .putExtra(EXTRA_CAMERA_ONLY, cameraOnly)
                .putExtra(EXTRA_CALLBACK, id);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent in = getIntent();
        if (in.getBooleanExtra(EXTRA_CAMERA_ONLY, false)) {
            // With no EXTRA_OUTPUT given, the camera app returns only a small preview bitmap in
            // the "data" extra, so the JPEG saved below is that thumbnail rather than the
            // full-size photo the library stores.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            return;
        }
        String mime = in.getStringExtra(EXTRA_MIME);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mime != null ? mime : "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, in.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_MULTI);
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                if (requestCode == REQUEST_CAMERA) {
                    Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
                    if (photo instanceof Bitmap) paths.add(save((Bitmap) photo));
                } else {
                    ArrayList<Uri> uris = new ArrayList<>();
                    ClipData clip = data.getClipData();
                    if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                    else if (data.getData() != null) uris.add(data.getData());
                    // With no EXTRA_SELECT_COUNT the stub keeps every picked item, whereas the
                    // library's activity defaults to nine.
                    int max = getIntent().getIntExtra(EXTRA_SELECT_COUNT, Integer.MAX_VALUE);
                    for (Uri uri : uris) if (paths.size() < max) paths.add(copy(uri));
                }
            } catch (Exception e) {
                paths.clear();
            }
        }
        int id = getIntent().getIntExtra(EXTRA_CALLBACK, 0);
        PathsCallback callback = CALLBACKS.get(id);
        CALLBACKS.remove(id);
        if (callback != null) {
            callback.onPicked(paths);
        } else if (!paths.isEmpty()) {
            String key = getIntent().getStringExtra(EXTRA_RESULT_KEY);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(key != null ? key : EXTRA_RESULT, paths));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private File newFile(String suffix) {
        File dir = new File(getCacheDir(), "picked");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + dir.list().length + suffix);
    }

    private String save(Bitmap bitmap) throws Exception {
        File out = newFile(".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } finally {
            os.close();
        }
        return out.getPath();
    }

    private String copy(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String type = getContentResolver().getType(uri);
        File out = newFile(type != null && type.startsWith("video") ? ".mp4" : ".jpg");
        InputStream is = getContentResolver().openInputStream(uri);
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) os.write(buf, 0, n);
        } finally {
            is.close();
            os.close();
        }
        return out.getPath();
    }
}
