/*
 * Lets the user build a list of up to six images, show it in a grid and return it to the calling
 * screen. The starting list comes from the "img_dphj" intent extra and fills an InnerGridView
 * through NewImageSelectorAdapter1. Tapping the last grid cell opens a camera/gallery popup. The
 * picked photo is compressed with Luban and uploaded through OssManager, and the returned URL is
 * added to the adapter. The field imageUrls mirrors the adapter's paths as one comma-joined string
 * and is rebuilt after each add or removal. The save button returns that string under the same
 * extra key with RESULT_OK.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.hll.android.utils.StringUtils;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.uu.Enum.FileType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.InnerGridView;
import com.obdenix.uubaoku.module.xiukeshop.adapter.NewImageSelectorAdapter1;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ShopEnvironmentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Grid index of the cell tapped to add a photo; it is recorded before the popup opens and
     * passed on as key through compressImage and uploadImage.
     */
    public int selectedPosition;
    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected InnerGridView imageGridView;
    protected TextView saveView;
    private NewImageSelectorAdapter1 imageAdapter;
    /**
     * Comma-joined image paths or URLs now in the grid; the save button returns this string, and
     * an empty value blocks saving.
     */
    private String imageUrls;
    /**
     * Request codes given to GalleryFinal and carried through compression and upload, so later
     * callbacks can tell a camera shot (1000) from a gallery pick (1001).
     */
    private final int cameraRequestCode = 1000;
    private final int photoRequestCode = 1001;

    /**
     * Raw value of the img_dphj extra, kept apart from imageUrls so initViews can seed the grid
     * from it.
     */
    private String initialImages = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopenvironment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // If the extra is absent, both fields hold null, and that is what the isEmpty checks in
        // initViews and onClick then see.
        initialImages = getIntent().getStringExtra("img_dphj");
        // imageUrls starts equal to the incoming string, so saving without edits returns it
        // unchanged, including any '|' separators; the first add or removal rewrites it
        // comma-joined.
        imageUrls = initialImages;
        // Views are bound only after the extra is read, because initViews seeds the grid from
        // initialImages.
        initViews();
    }

    /**
     * Receives GalleryFinal results; type is the request code that was passed to openCamera or
     * openGallerySingle.
     */
    private GalleryFinal.OnHanlderResultCallback photoCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int type, List<PhotoInfo> photos) {

            // Both branches compress only the first returned photo and pass on their own request
            // code; a null list is skipped, so nothing is compressed or uploaded.
            switch (type) {
                case cameraRequestCode:// 相机
                    if (photos != null)
                        compressImage(cameraRequestCode, selectedPosition, photos.get(0).getPhotoPath());
                    break;
                case photoRequestCode:// 相册
                    if (photos != null)
                        compressImage(photoRequestCode, selectedPosition, photos.get(0).getPhotoPath());
                    break;
                default:
                    break;
            }
        }

        // Picker failures are ignored and the grid stays as it was.
        @Override
        public void onHanlderFailure(int type, String errorMsg) {
        }
    };

    @Override
    public void onClick(View v) {
        // Close calls finish() without setResult, so the caller gets no image string back.
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.tet_save) {
            // Saving needs a non-empty imageUrls; the string goes back under the same img_dphj key
            // it arrived with, and the activity then finishes.
            if (!StringUtils.isEmpty((CharSequence) imageUrls)) {
                // This intent only carries the result extras back through setResult; the class it
                // names is not started here.
                Intent intent = new Intent(this, ShopXinxiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("img_dphj", imageUrls);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // With no images, a toast asks the user to add one and the screen stays open.
                ToastUtils.showToast(ShopEnvironmentActivity.this, "请添加店铺照片");
            }

        }
    }

    /**
     * Binds the title, close, grid and save views, wires the add and remove handlers, then seeds
     * the adapter from initialImages.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("店铺环境");

        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);


        imageGridView = (InnerGridView) findViewById(R.id.imageListGv);
        saveView = (TextView) findViewById(R.id.tet_save);
        saveView.setOnClickListener(this);

        imageAdapter = new NewImageSelectorAdapter1(this);
        // Caps the grid at six; the rebuild chains below also stop at six, so a list of seven or
        // more paths would leave imageUrls unchanged.
        imageAdapter.setMaxCount(6);
        imageGridView.setAdapter(imageAdapter);
        imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the last cell, position getCount() - 1, opens the picker, and only
                // when isOpenCamera() returns true; other cells do nothing here.
                if (position == imageAdapter.getCount() - 1) {
                    if (isOpenCamera()) {
                        selectedPosition = position;
                        showSelectPopup();
                    }
                }
            }
        });

        // The adapter's own item listener removes the photo at position, redraws the grid and then
        // rebuilds imageUrls from the remaining paths.
        imageAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                imageAdapter.removePhoto(position);
                imageAdapter.notifyDataSetChanged();

                // One path keeps a trailing comma, several are joined with commas, and none gives
                // an empty string. For example, removing position 1 from [a, b, c] leaves [a, c]
                // and imageUrls becomes "a,c"; shrinking to [a] gives "a,".
                if (imageAdapter.getPhotoPaths().size() == 0) {
                    imageUrls = "";
                } else if (imageAdapter.getPhotoPaths().size() == 1) {
                    imageUrls = imageAdapter.getPhotoPaths().get(0) + ",";
                } else if (imageAdapter.getPhotoPaths().size() == 2) {
                    imageUrls = imageAdapter.getPhotoPaths().get(0) + "," + imageAdapter.getPhotoPaths().get(1);
                } else if (imageAdapter.getPhotoPaths().size() == 3) {
                    imageUrls = imageAdapter.getPhotoPaths().get(0) + "," + imageAdapter.getPhotoPaths().get(1) + "," + imageAdapter.getPhotoPaths().get(2);
                } else if (imageAdapter.getPhotoPaths().size() == 4) {
                    imageUrls = imageAdapter.getPhotoPaths().get(0) + "," + imageAdapter.getPhotoPaths().get(1) + "," + imageAdapter.getPhotoPaths().get(2) + "," + imageAdapter.getPhotoPaths().get(3);
                } else if (imageAdapter.getPhotoPaths().size() == 5) {
                    imageUrls = imageAdapter.getPhotoPaths().get(0) + "," + imageAdapter.getPhotoPaths().get(1) + "," + imageAdapter.getPhotoPaths().get(2) + "," + imageAdapter.getPhotoPaths().get(3) + "," + imageAdapter.getPhotoPaths().get(4);
                } else if (imageAdapter.getPhotoPaths().size() == 6) {
                    imageUrls = imageAdapter.getPhotoPaths().get(0) + "," + imageAdapter.getPhotoPaths().get(1) + "," + imageAdapter.getPhotoPaths().get(2) + "," + imageAdapter.getPhotoPaths().get(3) + "," + imageAdapter.getPhotoPaths().get(4) + "," + imageAdapter.getPhotoPaths().get(5);
                }

            }
        });

        if (!StringUtils.isEmpty((CharSequence) initialImages)) {
            // The extra is split on '|' or ',' and each piece becomes one grid entry, so the grid
            // starts with the images that were passed in.
            for (int i = 0; i < initialImages.split("[|,]").length; i++) {
                // Java's split drops trailing empty pieces, so the single-image form "a," seeds
                // exactly one entry, "a".
                imageAdapter.addPhoto(initialImages.split("[|,]")[i]);
            }
            // One refresh after all adds, so the grid redraws once.
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a bottom popup with camera, gallery and cancel choices; the video button and the
     * divider view are hidden for this screen.
     */
    private void showSelectPopup() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView btn_camera = (TextView) inflate.findViewById(R.id.btn_camera);
        TextView btn_photo = (TextView) inflate.findViewById(R.id.btn_photo);
        View view = inflate.findViewById(R.id.view);
        TextView btn_vivdo = (TextView) inflate.findViewById(R.id.btn_vivdo);
        TextView btn_cancel = (TextView) inflate.findViewById(R.id.btn_cancel);
        // Full width and content height; the transparent background together with
        // setOutsideTouchable lets a tap outside dismiss it.
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));

        popupWindow.setOutsideTouchable(true);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_shopenvironment, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // The same attributes object is kept so the dismiss listener can restore alpha on it.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 设置背景颜色变暗
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
        // Every way of closing the popup (camera, gallery, cancel, outside tap) runs this, so the
        // dimming never outlives the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        btn_vivdo.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs write access to external storage; without it, the permission is
                // requested with code 104 and the camera is not opened on this tap. The popup
                // closes in both cases.
                if (ContextCompat.checkSelfPermission(ShopEnvironmentActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ShopEnvironmentActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                } else {
                    // The result comes back in photoCallback with type 1000.
                    GalleryFinal.openCamera(cameraRequestCode, photoCallback);
                }
                popupWindow.dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery mirrors the camera path with read access and request code 103; when
                // granted, a single-choice gallery opens and its result comes back with type 1001.
                if (ContextCompat.checkSelfPermission(ShopEnvironmentActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ShopEnvironmentActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                } else {
                    GalleryFinal.openGallerySingle(photoRequestCode, photoCallback);
                }
                popupWindow.dismiss();

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Compresses the picked file into getCompressDir() and hands the output file to uploadImage
     * with the request code and key. ignoreBy(100) sets Luban's size threshold for skipping
     * compression. On error, only a toast asking the user to pick again is shown, on the UI
     * thread.
     */
    private void compressImage(final int requestCode, final int key, String path) {
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        uploadImage(requestCode, key, file);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> ToastUtils.showToast(App.getContext(),
                                "图片处理失败，请重新选择"));
                    }
                }).launch();
    }

    /**
     * mkdirs returns false both when the directory already exists and when it cannot be made, so
     * both branches return the same path.
     */
    private String getCompressDir() {
        String dir = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(dir);
        if (file.mkdirs()) {
            return dir;
        }
        return dir;
    }

    /**
     * 上传图片
     *
     * @param file 图片文件
     */
    private void uploadImage(final int requestCode, final int key, File file) {
        // A progress dialog is shown before the upload and hidden in both onSuccess and onFailure.
        showDialog();
        // The object key is built from the compressed file's name under OBJECT_DIR, the local file
        // path is the upload source, and the params carry the XiukeDPHJ file type.
        OssManager.getInstance().uploadFile(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.OBJECT_DIR),
                file.toString(),
                RequestParams.buildParams(String.valueOf(FileType.XiukeDPHJ)),
                new OSSCompletionCallback() {
                    @Override
                    public void onSuccess(OSSRequest request, OSSResult result, Map data) {
                        hideDialog();
                        // The uploaded URL is read from the data map under KEY_URL; both known
                        // request codes go to addUploadedImage, and any other code drops the
                        // result.
                        String url = (String) data.get(OssConstants.KEY_URL);
                        switch (requestCode) {
                            case cameraRequestCode:// 相机
                                addUploadedImage(url, cameraRequestCode);
                                break;
                            case photoRequestCode:// 相册
                                addUploadedImage(url, photoRequestCode);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onProgress(OSSRequest request, long currentSize, long totalSize) {

                    }

                    @Override
                    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                        hideDialog();
                        // Failure shows a retry toast on the UI thread, and nothing is added to
                        // the grid.
                        runOnUiThread(() -> ToastUtils.showToast(App.getContext(),
                                "小主，网络开了小差，你要重新上传喽！"));
                    }
                });
    }

    /**
     * Wraps the URL with RxHelper.justString so the subscriber's onNext applies it; the subscriber
     * is built with an upload-error message.
     */
    private void addUploadedImage(final String imageUrl, final int requestCode) {
        RxHelper.justString(imageUrl).subscribe(new ErrorMessageSubscriber("图片上传出错了！") {
            @Override
            public void onNext(Object uploadUrl) {
                handleUploadUrl((String) uploadUrl);
            }

            public void handleUploadUrl(String uploadUrl1) {
                // Both cases do the same work: add the URL, refresh the grid and rebuild imageUrls
                // by the same rules as removal. For example, a first upload "u1" gives "u1,", and
                // adding "u2" then gives size 2 and "u1,u2".
                switch (requestCode) {
                    case cameraRequestCode:
                        imageAdapter.addPhoto(uploadUrl1);
                        imageAdapter.notifyDataSetChanged();
                        // A null path list leaves imageUrls as it was.
                        if (imageAdapter.getPhotoPaths() != null) {
                            if (imageAdapter.getPhotoPaths().size() == 0) {
                                imageUrls = "";
                            } else if (imageAdapter.getPhotoPaths().size() == 1) {
                                imageUrls = imageAdapter.getPhotoPaths().get(0) + ",";
                            } else if (imageAdapter.getPhotoPaths().size() == 2) {
                                imageUrls = imageAdapter.getPhotoPaths().get(0) + "," + imageAdapter.getPhotoPaths().get(1);
                            } else if (imageAdapter.getPhotoPaths().size() == 3) {
                                imageUrls = imageAdapter.getPhotoPaths().get(0) + "," + imageAdapter.getPhotoPaths().get(1) + "," + imageAdapter.getPhotoPaths().get(2);
                            } else if (imageAdapter.getPhotoPaths().size() == 4) {
                                imageUrls = imageAdapter.getPhotoPaths().get(0) + "," + imageAdapter.getPhotoPaths().get(1) + "," + imageAdapter.getPhotoPaths().get(2) + "," + imageAdapter.getPhotoPaths().get(3);
                            } else if (imageAdapter.getPhotoPaths().size() == 5) {
                                imageUrls = imageAdapter.getPhotoPaths().get(0) + "," + imageAdapter.getPhotoPaths().get(1) + "," + imageAdapter.getPhotoPaths().get(2) + "," + imageAdapter.getPhotoPaths().get(3) + "," + imageAdapter.getPhotoPaths().get(4);
                            } else if (imageAdapter.getPhotoPaths().size() == 6) {
                                imageUrls = imageAdapter.getPhotoPaths().get(0) + "," + imageAdapter.getPhotoPaths().get(1) + "," + imageAdapter.getPhotoPaths().get(2) + "," + imageAdapter.getPhotoPaths().get(3) + "," + imageAdapter.getPhotoPaths().get(4) + "," + imageAdapter.getPhotoPaths().get(5);
                            }
                        }
                        break;
                    case photoRequestCode:
                        imageAdapter.addPhoto(uploadUrl1);
                        imageAdapter.notifyDataSetChanged();
                        if (imageAdapter.getPhotoPaths() != null) {
                            if (imageAdapter.getPhotoPaths().size() == 0) {
                                imageUrls = "";
                            } else if (imageAdapter.getPhotoPaths().size() == 1) {
                                imageUrls = imageAdapter.getPhotoPaths().get(0) + ",";
                            } else if (imageAdapter.getPhotoPaths().size() == 2) {
                                imageUrls = imageAdapter.getPhotoPaths().get(0) + "," + imageAdapter.getPhotoPaths().get(1);
                            } else if (imageAdapter.getPhotoPaths().size() == 3) {
                                imageUrls = imageAdapter.getPhotoPaths().get(0) + "," + imageAdapter.getPhotoPaths().get(1) + "," + imageAdapter.getPhotoPaths().get(2);
                            } else if (imageAdapter.getPhotoPaths().size() == 4) {
                                imageUrls = imageAdapter.getPhotoPaths().get(0) + "," + imageAdapter.getPhotoPaths().get(1) + "," + imageAdapter.getPhotoPaths().get(2) + "," + imageAdapter.getPhotoPaths().get(3);
                            } else if (imageAdapter.getPhotoPaths().size() == 5) {
                                imageUrls = imageAdapter.getPhotoPaths().get(0) + "," + imageAdapter.getPhotoPaths().get(1) + "," + imageAdapter.getPhotoPaths().get(2) + "," + imageAdapter.getPhotoPaths().get(3) + "," + imageAdapter.getPhotoPaths().get(4);
                            } else if (imageAdapter.getPhotoPaths().size() == 6) {
                                imageUrls = imageAdapter.getPhotoPaths().get(0) + "," + imageAdapter.getPhotoPaths().get(1) + "," + imageAdapter.getPhotoPaths().get(2) + "," + imageAdapter.getPhotoPaths().get(3) + "," + imageAdapter.getPhotoPaths().get(4) + "," + imageAdapter.getPhotoPaths().get(5);
                            }
                        }
                        break;
                }
            }
        });
    }
}
