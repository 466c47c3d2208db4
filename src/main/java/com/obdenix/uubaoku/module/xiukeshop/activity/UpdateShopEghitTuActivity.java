/*
 * Lets a merchant view and complete a set of eight shop and identity photos, pick a shop type, and
 * send them all to the server in one save request. On start the screen loads the saved photo URLs
 * and shop type and shows them. Tapping a photo slot asks for storage and camera permissions,
 * opens a single-image picker, compresses the chosen file with Luban, uploads it to OSS, and
 * stores the returned URL in that slot's field. A numeric type code from 1 to 8 links a slot's
 * view, its picker request code, its upload and its URL field. The save button checks that seven
 * of the URL fields are non-empty before submitting them together with shopType.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.FileType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.module.xiukeshop.model.XiukePhoteInfoBean;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UpdateShopEghitTuActivity extends BaseActivity {

    @BindView(R.id.img_sfz_fm)
    ImageView imgSfzFm;
    @BindView(R.id.img_sfz_zm)
    ImageView imgSfzZm;
    @BindView(R.id.img_sfz_sc)
    ImageView imgSfzSc;
    @BindView(R.id.img_yinhangka)
    ImageView imgYinhangka;
    @BindView(R.id.img_xslogo)
    ImageView imgXslogo;
    @BindView(R.id.img_dphj)
    ImageView imgDphj;
    @BindView(R.id.img_shengqianma)
    ImageView imgShengqianma;
    @BindView(R.id.img_dpmm)
    ImageView imgDpmm;
    @BindView(R.id.tet_save)
    TextView tetSave;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tet_shopxingzhi)
    TextView tetShopxingzhi;
    @BindView(R.id.lay_seescanxieyi)
    LinearLayout laySeescanxieyi;

    /**
     * Set by showShopTypePopup and cleared by dismissShopTypePopup after an option is tapped;
     * dismissing by an outside touch leaves the reference in place.
     */
    private PopupWindow popupWindow;
    private UuApi uuApi = ServiceFactory.getShopApi();
    /**
     * Kept only for the initial load so that onDestroy can unsubscribe it.
     */
    private Subscription shopInfoSubscription;

    /**
     * The URL fields start empty. TextUtils.isEmpty treats empty and null alike, so the save check
     * rejects a slot that is empty or that the load set to null.
     */
    private String shopImageUrl = "";
    private String iconUrl = "";
    private String proveImageUrl = "";
    private String environmentImageUrl = "";
    private String cardFrontUrl = "";
    private String cardBackUrl = "";
    private String cardHoldUrl = "";
    private String bankCardUrl = "";
    /**
     * Sent as a string on save. It holds 1 until the load or the popup changes it, and the popup
     * only ever sets 1 or 0.
     */
    private int shopType = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Listeners are bound before the load starts, so slots can be tapped while the saved info
        // is still loading.
        ActivityUtil.setStatusBarDarkFont(this, true);
        bindListeners();
        loadShopInfo();
    }

    /**
     * Each photo view starts the picker with its own type code. These codes must match the cases
     * in onActivityResult and showImage, or the chosen image lands in the wrong field.
     */
    private void bindListeners() {
        tvTitle.setText("完善店铺信息");
        RxHelper.debounceClick(llClose, new BackgroundTask() {
            @Override
            public void doInBackground() {
                finish();
            }
        });
        RxHelper.debounceClick(imgDpmm, new BackgroundTask() {
            @Override
            public void doInBackground() {
                pickImage(1);
            }
        });
        RxHelper.debounceClick(imgXslogo, new BackgroundTask() {
            @Override
            public void doInBackground() {
                pickImage(2);
            }
        });
        RxHelper.debounceClick(imgShengqianma, new BackgroundTask() {
            @Override
            public void doInBackground() {
                pickImage(4);
            }
        });
        RxHelper.debounceClick(imgDphj, new BackgroundTask() {
            @Override
            public void doInBackground() {
                pickImage(3);
            }
        });
        RxHelper.debounceClick(imgSfzZm, new BackgroundTask() {
            @Override
            public void doInBackground() {
                pickImage(5);
            }
        });
        RxHelper.debounceClick(imgSfzFm, new BackgroundTask() {
            @Override
            public void doInBackground() {
                pickImage(6);
            }
        });
        RxHelper.debounceClick(imgSfzSc, new BackgroundTask() {
            @Override
            public void doInBackground() {
                pickImage(7);
            }
        });
        RxHelper.debounceClick(imgYinhangka, new BackgroundTask() {
            @Override
            public void doInBackground() {
                pickImage(8);
            }
        });
        RxHelper.debounceClick(tetShopxingzhi, new BackgroundTask() {
            @Override
            public void doInBackground() {
                showShopTypePopup();
            }
        });
        // Opens the agreement page in WebView_NewActivity, passing its title and URL as the
        // "title" and "url" extras.
        RxHelper.debounceClick(laySeescanxieyi, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
                intent.putExtra("title", "扫码支付协议");
                intent.putExtra("url", AppConfig.url_smzfxy);
                UpdateShopEghitTuActivity.this.startActivity(intent);
            }
        });
        // The checks run in a fixed order and stop at the first empty field, so only one message
        // shows per tap. For example, with the environment and bank card photos both missing, only
        // the environment message appears. iconUrl is not checked, so it can be submitted empty.
        RxHelper.debounceClick(tetSave, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (TextUtils.isEmpty(shopImageUrl)) {
                    ToastUtils.showToast(App.getContext(), "请添加店铺门面照片");
                    return;
                }
                if (TextUtils.isEmpty(environmentImageUrl)) {
                    ToastUtils.showToast(App.getContext(), "请添加店铺环境照片");
                    return;
                }
                if (TextUtils.isEmpty(proveImageUrl)) {
                    ToastUtils.showToast(App.getContext(), "请添加生钱码照片");
                    return;
                }
                if (TextUtils.isEmpty(cardFrontUrl)) {
                    ToastUtils.showToast(App.getContext(), "请添加身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(cardBackUrl)) {
                    ToastUtils.showToast(App.getContext(), "请添加身份证反面照片");
                    return;
                }
                if (TextUtils.isEmpty(cardHoldUrl)) {
                    ToastUtils.showToast(App.getContext(), "请添加身份证手持照片");
                    return;
                }
                if (TextUtils.isEmpty(bankCardUrl)) {
                    ToastUtils.showToast(App.getContext(), "请添加银行卡正面照片");
                    return;
                }
                submitShop();
            }
        });
    }

    /**
     * The dialog is hidden on completion, on error and in handleResponse. Only codeStatus 1 closes
     * the screen. Any other code shows the server message. An error keeps the screen open and
     * shows a message.
     */
    private void submitShop() {
        showDialog();
        // The argument order must match the API method's parameters; shopType + "" turns 1 into
        // "1".
        uuApi.saveXiukePhotoInfo(cardFrontUrl, cardBackUrl, cardHoldUrl, bankCardUrl, iconUrl, shopImageUrl, proveImageUrl, environmentImageUrl, shopType+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Object from the untyped Subscriber is cast to
                        // ResponseModel<BaseBean>; a different payload type would throw
                        // ClassCastException here.
                        handleResponse((ResponseModel<BaseBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(getApplicationContext(), "保存失败，请检查网络后重试");
                    }

                    public void handleResponse(ResponseModel<BaseBean> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            finish();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        }
                    }
                });
    }

    /**
     * type 1 店铺门面  2 xslogo  3 店铺环境  4 生钱码图片  5 sfz zm  6 sfzfm  7 sfzsc  8 yhk
     */
    private void pickImage(int type) {
        // RxPermissions.request emits one Boolean for all three permissions together, true only
        // when every one is granted.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handlePermissionResult((Boolean) o);
                    }

                    public void handlePermissionResult(Boolean granted) {
                        if (granted) {
                            // single() limits the picker to one image, and showCamera(true) lets
                            // the user take a photo instead of choosing one. The type becomes the
                            // request code.
                            MultiImageSelector.create().
                                    showCamera(true).single().start(UpdateShopEghitTuActivity.this, type);
                        } else {
                            // On denial no picker opens; ActivityUtil handles the permission
                            // request.
                            ActivityUtil.requestPermissions(UpdateShopEghitTuActivity.this);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is the slot type from pickImage. Codes outside 1 to 8, and any result
        // other than RESULT_OK such as a cancel, are ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The picker returns its chosen paths under "select_result"; because it runs
                    // in single mode only the first path is used.
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    // The FileType passed here becomes the upload's request params. Slot 1 uses
                    // XiukeLicense, slot 3 XiukeDPTB, slot 5 XiukeLicense1, and slots 2, 4, 6, 7
                    // and 8 all use XiukeLOGO.
                    compressAndUpload(1, paths.get(0), FileType.XiukeLicense + "");
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    compressAndUpload(2, paths.get(0), FileType.XiukeLOGO + "");
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    compressAndUpload(3, paths.get(0), FileType.XiukeDPTB + "");
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    compressAndUpload(4, paths.get(0), FileType.XiukeLOGO + "");
                }
                break;
            case 5:
                if (resultCode == RESULT_OK) {
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    compressAndUpload(5, paths.get(0), FileType.XiukeLicense1 + "");
                }
                break;
            case 6:
                if (resultCode == RESULT_OK) {
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    compressAndUpload(6, paths.get(0), FileType.XiukeLOGO + "");
                }
                break;
            case 7:
                if (resultCode == RESULT_OK) {
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    compressAndUpload(7, paths.get(0), FileType.XiukeLOGO + "");
                }
                break;
            case 8:
                if (resultCode == RESULT_OK) {
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    compressAndUpload(8, paths.get(0), FileType.XiukeLOGO + "");
                }
                break;
        }
    }

    private void loadShopInfo() {
        showDialog();
        // The current time in milliseconds is passed as a string argument, so each call sends a
        // different value.
        shopInfoSubscription = uuApi.getXiukePhotoInfo(System.currentTimeMillis() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Object is cast to ResponseModel<XiukePhoteInfoBean> before it is
                        // read.
                        handleResponse((ResponseModel<XiukePhoteInfoBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        // A load error only hides the dialog and prints the stack trace; the
                        // fields keep their empty defaults and the screen stays usable.
                        e.printStackTrace();
                    }

                    public void handleResponse(ResponseModel<XiukePhoteInfoBean> model) {
                        hideDialog();
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(UpdateShopEghitTuActivity.this, model.getMessage());
                        } else {
                            // All eight URL fields and shopType are replaced with the server's
                            // values, including any URL a user uploaded before this response
                            // arrived.
                            shopImageUrl = model.data.getXiukeShopImage();
                            iconUrl = model.data.getXiukeIcon();
                            environmentImageUrl = model.data.getXiukeEnvironmentImage();
                            cardFrontUrl = model.data.getCardImg();
                            cardBackUrl = model.data.getCardImg2();
                            cardHoldUrl = model.data.getCardImg3();
                            proveImageUrl = model.data.getXiukeProveImage();
                            bankCardUrl = model.data.getBankCardImage();
                            shopType = model.data.getIsQualityXiuke();
                            // These loads skip the rounded-corner transformation that showImage
                            // applies to newly uploaded images.
                            Glide.with(UpdateShopEghitTuActivity.this).load(shopImageUrl).into(imgDpmm);
                            Glide.with(UpdateShopEghitTuActivity.this).load(iconUrl).into(imgXslogo);
                            Glide.with(UpdateShopEghitTuActivity.this).load(environmentImageUrl).into(imgDphj);
                            Glide.with(UpdateShopEghitTuActivity.this).load(cardFrontUrl).into(imgSfzZm);
                            Glide.with(UpdateShopEghitTuActivity.this).load(cardBackUrl).into(imgSfzFm);
                            Glide.with(UpdateShopEghitTuActivity.this).load(cardHoldUrl).into(imgSfzSc);
                            Glide.with(UpdateShopEghitTuActivity.this).load(proveImageUrl).into(imgShengqianma);
                            Glide.with(UpdateShopEghitTuActivity.this).load(bankCardUrl).into(imgYinhangka);
                            // Only 0 shows the first label; any other value from the server, not
                            // just 1, shows the second.
                            if (shopType == 0) {
                                tetShopxingzhi.setText("普通商户");
                            } else {
                                tetShopxingzhi.setText("优质商户");
                            }
                        }
                    }
                });
    }

    private void showShopTypePopup() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent, so layout params from the XML root are not applied; the
        // PopupWindow sets the width to match the parent and the height to wrap the content.
        View rankingView = inflater.inflate(R.layout.item_select_shopxingzhi, null);

        TextView textView1 = (TextView) rankingView.findViewById(R.id.tet_y);
        TextView textView2 = (TextView) rankingView.findViewById(R.id.tet_n);
        TextView textView3 = (TextView) rankingView.findViewById(R.id.tet_zanwei);

        popupWindow = new PopupWindow(rankingView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with setOutsideTouchable(true), so a touch outside
        // the popup dismisses it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // The alpha is set to full opacity both before showing and on dismiss, so the window
        // behind the popup is never dimmed.
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        // The first option sets shopType to 1, the second to 0, and the third closes the popup
        // without changing the type.
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tetShopxingzhi.setText("优质商户");
                shopType = 1;
                dismissShopTypePopup();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tetShopxingzhi.setText("普通商户");
                shopType = 0;
                dismissShopTypePopup();
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissShopTypePopup();
            }
        });
        // The popup opens anchored below the agreement row.
        popupWindow.showAsDropDown(laySeescanxieyi);
    }

    /**
     * The isShowing check keeps a second tap from calling dismiss on a popup that is already
     * closed; the reference is then cleared.
     */
    private void dismissShopTypePopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Luban skips compression for files under 100 KB and writes its output into getCompressDir.
     * When compression fails, nothing is uploaded and a message is shown.
     */
    private void compressAndUpload(final int type, String path, final String fileType) {
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onError(Throwable e) {
                        // runOnUiThread posts the toast to the main thread. After an error nothing
                        // is uploaded and the slot keeps its previous URL.
                        runOnUiThread(() -> ToastUtils.showToast(App.getContext(),
                                "图片处理失败，请重新选择"));
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file, not the original, is what gets uploaded. Its file
                        // name becomes part of the OSS object key.
                        uploadToOss(type, file, fileType);
                    }

                    @Override
                    public void onStart() {
                    }
                }).launch();
    }

    /**
     * Builds a fixed path under external storage and calls mkdirs so the directory exists. The
     * same path is returned whether mkdirs created it or it already existed.
     */
    private String getCompressDir() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        return file.mkdirs() ? path : path;
    }

    private void uploadToOss(final int type, File file, String fileType) {
        // The dialog shows for the length of the upload and is hidden by both onSuccess and
        // onFailure.
        showDialog();
        OssManager.getInstance()
                .uploadFile
                        (
                                ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.objectFolder),
                                file.toString(),
                                RequestParams.buildParams(fileType),
                                new OSSCompletionCallback() {
                                    @Override
                                    public void onSuccess(OSSRequest request, OSSResult result, Map resultMap) {
                                        hideDialog();
                                        // The uploaded file's URL is read from the result map
                                        // under OssConstants.resultUrlKey.
                                        String url = (String) resultMap.get(OssConstants.resultUrlKey);
                                        // Each case passes its own type on unchanged, so for types
                                        // 1 to 8 this is the same as calling showImage(url, type);
                                        // any other type is dropped.
                                        switch (type) {
                                            case 1:
                                                showImage(url, 1);
                                                break;
                                            case 2:
                                                showImage(url, 2);
                                                break;
                                            case 3:
                                                showImage(url, 3);
                                                break;
                                            case 4:
                                                showImage(url, 4);
                                                break;
                                            case 5:
                                                showImage(url, 5);
                                                break;
                                            case 6:
                                                showImage(url, 6);
                                                break;
                                            case 7:
                                                showImage(url, 7);
                                                break;
                                            case 8:
                                                showImage(url, 8);
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onFailure(OSSRequest request, ClientException clientException,
                                                          ServiceException serviceException) {
                                        // After a failed upload the slot keeps its previous URL,
                                        // so saving will still use the older image or stay blocked
                                        // if the slot was empty.
                                        hideDialog();
                                        runOnUiThread(() -> ToastUtils.showToast(App.getContext(),
                                                "小主，网络开了小差，你要重新上传喽！"));
                                    }

                                    @Override
                                    public void onProgress(OSSRequest request, long currentSize, long totalSize) {

                                    }
                                });
    }


    /**
     * Routes the URL through RxHelper.justString, and a failure there shows the subscriber's error
     * message. setImageUrl then stores the URL in the field that matches the type and loads it
     * into that slot's view.
     */
    private void showImage(String imgUrl, final int type) {
        RxHelper.justString(imgUrl)
                .subscribe(new ErrorMessageSubscriber("图片上传出错了！") {
                    @Override
                    public void onNext(Object o) {
                        setImageUrl((String) o);
                    }

                    public void setImageUrl(String url) {
                        switch (type) {
                            case 1:
                                shopImageUrl = url;
                                // RoundedCornersTransformation is given a radius of 10 with a
                                // margin of 0 and rounds all four corners; the same settings are
                                // used for every slot.
                                Glide.with(UpdateShopEghitTuActivity.this)
                                        .load(shopImageUrl)
                                        .bitmapTransform(new RoundedCornersTransformation(UpdateShopEghitTuActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                                        .into(imgDpmm);
                                break;
                            case 2:
                                iconUrl = url;
                                Glide.with(UpdateShopEghitTuActivity.this)
                                        .load(iconUrl)
                                        .bitmapTransform(new RoundedCornersTransformation(UpdateShopEghitTuActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                                        .into(imgXslogo);
                                break;
                            case 3:
                                environmentImageUrl = url;
                                Glide.with(UpdateShopEghitTuActivity.this)
                                        .load(environmentImageUrl)
                                        .bitmapTransform(new RoundedCornersTransformation(UpdateShopEghitTuActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                                        .into(imgDphj);
                                break;
                            case 4:
                                proveImageUrl = url;
                                Glide.with(UpdateShopEghitTuActivity.this)
                                        .load(proveImageUrl)
                                        .bitmapTransform(new RoundedCornersTransformation(UpdateShopEghitTuActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                                        .into(imgShengqianma);
                                break;
                            case 5:
                                cardFrontUrl = url;
                                Glide.with(UpdateShopEghitTuActivity.this)
                                        .load(cardFrontUrl)
                                        .bitmapTransform(new RoundedCornersTransformation(UpdateShopEghitTuActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                                        .into(imgSfzZm);
                                break;
                            case 6:
                                cardBackUrl = url;
                                Glide.with(UpdateShopEghitTuActivity.this)
                                        .load(cardBackUrl)
                                        .bitmapTransform(new RoundedCornersTransformation(UpdateShopEghitTuActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                                        .into(imgSfzFm);
                                break;
                            case 7:
                                cardHoldUrl = url;
                                Glide.with(UpdateShopEghitTuActivity.this)
                                        .load(cardHoldUrl)
                                        .bitmapTransform(new RoundedCornersTransformation(UpdateShopEghitTuActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                                        .into(imgSfzSc);
                                break;
                            case 8:
                                bankCardUrl = url;
                                Glide.with(UpdateShopEghitTuActivity.this)
                                        .load(bankCardUrl)
                                        .bitmapTransform(new RoundedCornersTransformation(UpdateShopEghitTuActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                                        .into(imgYinhangka);
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops the load callbacks from writing fields or
        // loading images into views after the screen is gone.
        if (shopInfoSubscription != null) {
            shopInfoSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopeghittu;
    }
}
