/*
 * Collects a user's real name, ID card number and three ID photos (front, back and handheld), then
 * submits them for real-name verification. initData reads the intent extras and binds the views.
 * It then either prefills the form from a passed ShowkerFanshenBean or fetches one from the
 * server. Each photo slot goes through pickImage, onActivityResult, compressImage, uploadImage and
 * showUploadedImage, with the slot number 1, 2 or 3 carried through as the request code and image
 * type. The three image URL fields are shared state: delete buttons clear them, uploads and
 * prefill set them, and the submit handler checks them before submitRealName sends everything and
 * routes to the next screen.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OssUploadCallback;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.RealNameV1Api;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.FileType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.my.activity.YinhangkaActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.XiukeZiliaoShiliAcitivty;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerFanshenBean;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RealNameGerenActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent with the verification request as a string; it is 1 when the "XiukeType" extra is
     * absent.
     */
    private int xiukeType=1;
    /**
     * Prefill source, taken from the "EXTRA_DATA" extra or, when that is null, from loadUserInfo's
     * response. fillViews dereferences it, so it must be non-null whenever fillViews runs.
     */
    ShowkerFanshenBean cardInfo;
    /**
     * Read from the "xiukeUpdateType" extra, defaulting to 0. Only the value 1 changes where
     * submitRealName goes after a successful submit.
     */
    private int updateType;//更新类型，0是正常流程，1是秀客流程
    /**
     * Used only by loadUserInfo to fetch the current user's existing profile.
     */
    UuApi apiService = ServiceFactory.getShopApi();
    /**
     * Used only by submitRealName to send the verification request.
     */
    private RealNameV1Api realNameService = ServiceFactory.getArticleApi();

    /**
     * 添加图片的图标
     */
    protected ImageView frontImg;
    /**
     * 删除图片
     */
    protected ImageView frontDeleteImg;
    /**
     * 正面标识
     */
    protected LinearLayout frontLayout;
    /**
     * 添加图片的图标
     */
    protected ImageView backImg;
    /**
     * 删除图片
     */
    protected ImageView backDeleteImg;
    /**
     * 反面标识
     */
    protected LinearLayout backLayout;
    /**
     * 正面示例
     */
    protected LinearLayout frontSampleLayout;
    /**
     * 反面示例
     */
    protected LinearLayout backSampleLayout;
    /**
     * 正反面示例
     */
    protected LinearLayout bothSidesLayout;
    /**
     * 添加图片的图标
     */
    protected ImageView handheldImg;
    /**
     * 删除图片
     */
    protected ImageView handheldDeleteImg;
    /**
     * 手持标识
     */
    protected LinearLayout handheldLayout;
    /**
     * 手持示例
     */
    protected LinearLayout handheldSampleLayout;

    /**
     * 真实姓名
     */
    protected EditText realNameEdt;

    /**
     * 身份证
     */
    protected EditText cardNumberEdt;


    /**
     * Each slot holds the image key for its photo. It is "" until fillViews or an upload sets it,
     * and null after that slot's delete button is tapped. The submit check uses TextUtils.isEmpty,
     * which treats both "" and null as a missing photo.
     */
    private String frontImgUrl = "";
    private String backImgUrl = "";
    private String handheldImgUrl = "";

    /**
     * The order matters here. initViews must run before fillViews, because fillViews writes into
     * the view fields that initViews assigns. Reversing the two would dereference null views.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        cardInfo = (ShowkerFanshenBean) getIntent().getSerializableExtra("EXTRA_DATA");
        updateType = getIntent().getIntExtra("xiukeUpdateType",0);
        xiukeType=getIntent().getIntExtra("XiukeType",1);
        initViews();
        if (cardInfo==null){
            loadUserInfo();
        }else{
            fillViews();
        }
    }

    /**
     * Fetches the current user's profile on the io scheduler and delivers the result on the main
     * thread, so fillViews can touch views inside the callback.
     */
    private void loadUserInfo() {
        rxSubscriptions.add(apiService.getBaseXiukeInfo(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ShowkerFanshenBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only shows a toast. The form stays blank but still
                        // usable for manual entry.
                        ToastUtils.showToast(getApplicationContext(), "网络加载出错了！");
                    }

                    @Override
                    public void onNext(ResponseModel<ShowkerFanshenBean> responseModel) {
                        handleResponse(responseModel);
                    }
                    public void handleResponse(ResponseModel<ShowkerFanshenBean> response) {
                        // Code status 1 means success and triggers the prefill. Any other code
                        // shows the server's message and leaves cardInfo unchanged.
                        if (response.getCodeStatus() == 1) {
                            cardInfo = response.data;
                            fillViews();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                        }
                    }
                }));
    }


    @Override
    public void onClick(View v) {
        // Only the close bar is registered with this listener. Image, delete and submit taps go
        // through RxHelper.debounceClick instead.
        if (v.getId() == R.id.ll_close) {
            finish();
        }
    }

    /**
     * 返回到上一节目
     */
    protected LinearLayout closeLayout;
    /**
     * 标题
     */
    protected TextView titleTv;
    /**
     * 提交按钮
     */
    protected TextView submitTv;

    /**
     * Binds every view field by the ids in the layout from getLayoutId. It then wires the text
     * colour watchers, the three pick and three delete actions, and the submit validation.
     */
    private void initViews() {
        titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setText("完善实名认证信息");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        realNameEdt = (EditText) findViewById(R.id.realNameTv);
        cardNumberEdt = (EditText) findViewById(R.id.cardEdt);
        frontImg = (ImageView) findViewById(R.id.img1Iv);
        frontDeleteImg = (ImageView) findViewById(R.id.img_delete1);
        frontLayout = (LinearLayout) findViewById(R.id.lay_zheng);
        backImg = (ImageView) findViewById(R.id.img2Iv);
        backDeleteImg = (ImageView) findViewById(R.id.img_delete2);
        backLayout = (LinearLayout) findViewById(R.id.lay_fan);
        frontSampleLayout = (LinearLayout) findViewById(R.id.lay_z_shili);
        backSampleLayout = (LinearLayout) findViewById(R.id.lay_f_shili);
        bothSidesLayout = (LinearLayout) findViewById(R.id.lay_zf);
        handheldImg = (ImageView) findViewById(R.id.idCardImg3Iv);
        handheldDeleteImg = (ImageView) findViewById(R.id.img_delete3);
        handheldLayout = (LinearLayout) findViewById(R.id.lay_sc);
        handheldSampleLayout = (LinearLayout) findViewById(R.id.lay_sc_shili);
        submitTv = (TextView) findViewById(R.id.tet_ok);
        // Purely cosmetic: text turns dark when the field has content and light grey when it is
        // emptied. For example, deleting the last character switches the colour to #999999. No
        // content validation happens here.
        realNameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()>0){
                    realNameEdt.setTextColor(Color.parseColor("#333333"));
                }else{
                    realNameEdt.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
        cardNumberEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()>0){
                    cardNumberEdt.setTextColor(Color.parseColor("#333333"));
                }else{
                    cardNumberEdt.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
        // The slot number passed to pickImage becomes the picker's request code. onActivityResult
        // maps that code back to the same slot.
        RxHelper.debounceClick(frontImg, new BackgroundTask() {
            @Override
            public void doInBackground() {
                pickImage(1);
            }
        });
        RxHelper.debounceClick(backImg, new BackgroundTask() {
            @Override
            public void doInBackground() {
                pickImage(2);
            }
        });
        RxHelper.debounceClick(handheldImg, new BackgroundTask() {
            @Override
            public void doInBackground() {
                pickImage(3);
            }
        });
        // Resets the slot to its empty state. It clears the URL so submit rejects until a new
        // upload, restores the placeholder image, hides the delete icon and shows the hint layout
        // again. This reverses what fillViews and showUploadedImage do.
        RxHelper.debounceClick(frontDeleteImg, new BackgroundTask() {
            @Override
            public void doInBackground() {
                frontImgUrl=null;
                frontDeleteImg.setVisibility(View.GONE);
                frontImg.setImageResource(R.drawable.img_card_bian);
                frontLayout.setVisibility(View.VISIBLE);
            }
        });
        RxHelper.debounceClick(backDeleteImg, new BackgroundTask() {
            @Override
            public void doInBackground() {
                backImgUrl=null;
                backDeleteImg.setVisibility(View.GONE);
                backImg.setImageResource(R.drawable.img_card_bian);
                backLayout.setVisibility(View.VISIBLE);
            }
        });
        RxHelper.debounceClick(handheldDeleteImg, new BackgroundTask() {
            @Override
            public void doInBackground() {
                handheldImgUrl=null;
                handheldDeleteImg.setVisibility(View.GONE);
                handheldImg.setImageResource(R.drawable.img_card_bian);
                handheldLayout.setVisibility(View.VISIBLE);
            }
        });
        RxHelper.debounceClick(submitTv, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Both values are trimmed, so whitespace-only input counts as empty in the checks
                // below.
                String realName = realNameEdt.getText().toString().trim();
                String cardNumber = cardNumberEdt.getText().toString().trim();

                // Checks run in a fixed order and stop at the first failure: name, ID number, all
                // three photos, then the ID number format via CommonUtils.isIdCard. So a blank
                // name with a malformed ID number reports only the name.
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.showToast(RealNameGerenActivity.this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(cardNumber)) {
                    ToastUtils.showToast(RealNameGerenActivity.this, "请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(frontImgUrl) || TextUtils.isEmpty(backImgUrl) || TextUtils.isEmpty(handheldImgUrl)) {
                    ToastUtils.showToast(RealNameGerenActivity.this, "请添加身份证照片");
                    return;
                }
                if(!CommonUtils.isIdCard((CharSequence) cardNumber)){
                    ToastUtils.showToast(RealNameGerenActivity.this, "请检查您的身份证号是否正确！");
                    return;
                }
                submitRealName(realName, cardNumber, frontImgUrl, backImgUrl, handheldImgUrl);
            }
        });

    }

    /**
     * Copies only the values that are present. A profile without a back image, for example, leaves
     * that slot in its placeholder state, and submit will demand an upload. The ID number is
     * checked only for null, so an empty string from the server still overwrites the field.
     */
    private void fillViews() {
        if (!TextUtils.isEmpty(cardInfo.getRealName()))
            realNameEdt.setText(cardInfo.getRealName());
        if (cardInfo.getCardID() != null)
            cardNumberEdt.setText(cardInfo.getCardID());
        // Setting the URL field here lets a prefilled photo pass the submit check without being
        // uploaded again. Glide shows the slot's sample drawable if the stored image fails to
        // load.
        if (!TextUtils.isEmpty(cardInfo.getCardImg())) {
            Glide.with(this).load(cardInfo.getCardImg())
                    .error(R.drawable.img_card_z)
                    .into(frontImg);
            frontDeleteImg.setVisibility(View.VISIBLE);
            frontImgUrl = cardInfo.getCardImg();
            frontLayout.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(cardInfo.getCardImg2())) {
            Glide.with(this).load(cardInfo.getCardImg2())
                    .error(R.drawable.img_card_f)
                    .into(backImg);
            backDeleteImg.setVisibility(View.VISIBLE);
            backImgUrl = cardInfo.getCardImg2();
            backLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cardInfo.getCardImg3())) {
            Glide.with(this).load(cardInfo.getCardImg3())
                    .error(R.drawable.img_card_sc)
                    .into(handheldImg);
            handheldDeleteImg.setVisibility(View.VISIBLE);
            handheldImgUrl = cardInfo.getCardImg3();
            handheldLayout.setVisibility(View.GONE);

        }

    }

    /**
     * Shows the progress dialog, which onCompleted or onError hides. The parameters shadow the
     * fields of the same names, so the request uses the values captured when submit was tapped.
     */
    private void submitRealName(String realName, String cardNumber, String frontImgUrl, String backImgUrl, String handheldImgUrl) {
        showDialog();
        // Arguments follow the api's order: card number, the three image keys, name and user id.
        // After those come the fixed "0", xiukeType as a string, and two empty strings.
        realNameService.realNameAuthenticationV1(cardNumber, frontImgUrl, backImgUrl, handheldImgUrl, realName,
                App.getInstance().getCurrentUserId(),"0",xiukeType+"","","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        e.printStackTrace();
                        ToastUtils.showToast(getApplicationContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<BaseBean> response) {
                        if (response.getCodeStatus() != 1)
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                        else {
                            // When updateType is 1, the next screen depends on the global user's
                            // bankID and XiukeType, and this activity is not finished. Otherwise
                            // the user goes to YinhangkaActivity and this activity finishes.
                            if (updateType==1){
                                // A bankID of 0 routes to a bank card binding screen:
                                // TwoBoundBankCardActivity when XiukeType is 1,
                                // FirstBoundBankCardActivity otherwise. Any nonzero bankID goes to
                                // XiukeZiliaoShiliAcitivty instead.
                                if (App.getInstance().user.bankID == 0) {
                                    if (App.getInstance().user.XiukeType == 1) {
                                        Intent intent = new Intent(RealNameGerenActivity.this, TwoBoundBankCardActivity.class);
                                        intent.putExtra("xiukeUpdateType", 1);
                                        intent.putExtra("add",0);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(RealNameGerenActivity.this, FirstBoundBankCardActivity.class);
                                        intent.putExtra("xiukeUpdateType", 1);
                                        startActivity(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(RealNameGerenActivity.this, XiukeZiliaoShiliAcitivty.class);
                                    intent.putExtra("xiukeUpdateType",1);
                                    startActivity(intent);
                                }
                            }else {
                                Intent intent=new Intent(RealNameGerenActivity.this, YinhangkaActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }

                    }


                });
    }

    /**
     * Requests both storage permissions and the camera permission at once. RxPermissions' request
     * emits one Boolean, which is true only when all three are granted. On grant, it opens a
     * single-selection picker with a camera option, using imageType as the request code.
     */
    private void pickImage(final int imageType) {
        RxPermissions.getInstance(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((Boolean) o);
                    }

                    public void handleResult(Boolean granted) {
                        if (granted) {
                            MultiImageSelector.create()
                                    .showCamera(true)
                                    .single().start(RealNameGerenActivity.this, imageType);
                        } else {
                            ActivityUtil.requestPermissions(RealNameGerenActivity.this);
                        }
                    }
                });
    }

    /**
     * Request codes 1 to 3 match the photo slots. Any other code, or a result that is not
     * RESULT_OK, is ignored. The picker returns paths under "select_result", and because it runs
     * in single mode only the first path is used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                    compressImage(1, resultList.get(0));
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                    compressImage(2, resultList.get(0));
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                    compressImage(3, resultList.get(0));
                }
                break;
        }
    }

    /**
     * Luban writes a compressed copy into getCompressDir(). ignoreBy(100) leaves images under 100
     * KB uncompressed. The dialog is hidden on success before uploadImage shows its own. A failure
     * shows a toast and leaves the slot unchanged.
     */
    private void compressImage(final int imageType, String pickedImageFile) {
        showDialog();
        Luban.with(this)
                .load(pickedImageFile)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        hideDialog();
                        uploadImage(imageType, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(App.getContext(), "图片处理失败，请重新选择！");
                    }

                    @Override
                    public void onStart() {
                    }
                })
                .launch();
    }

    /**
     * Returns the same path whether mkdirs created the directory or it already existed; mkdirs
     * returns false in the second case.
     */
    private String getCompressDir() {
        String _filePath = Environment.getExternalStorageDirectory()
                + "/Luban/image/";
        File _file = new File(_filePath);
        if (_file.mkdirs()) {
            return _filePath;
        }
        return _filePath;
    }

    private void uploadImage(final int imageType, File file) {
        showDialog();
        // The object key is built from the compressed file's name inside the configured OSS
        // folder. The request params tag the upload with the FileType.IdCard value.
        OssManager.getInstance().asyncUpload(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.OBJECT_FOLDER), file.toString(), RequestParams.buildParams(String.valueOf(FileType.IdCard.value())), new OssUploadCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result, Map extraPaySuccessData) {
                hideDialog();
                // The value later stored in the slot is whatever the callback map holds under
                // OBJECT_KEY. The switch turns slot numbers 1 to 3 into the string types that
                // showUploadedImage expects, and any other number is dropped.
                String imgUrl = (String) extraPaySuccessData.get(OssConstants.OBJECT_KEY);
                switch (imageType) {
                    case 1:
                        showUploadedImage(imgUrl, "1");
                        break;
                    case 2:
                        showUploadedImage(imgUrl, "2");
                        break;
                    case 3:
                        showUploadedImage(imgUrl, "3");
                        break;
                }
            }

            @Override
            public void onProgress(OSSRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                // A failed upload leaves the slot's URL and images untouched, so the user can
                // simply pick again.
                hideDialog();
                runOnUiThread(() -> ToastUtils.showToast(com.obdenix.uubaoku.misc.App.getContext(), "小主，网络开了小差，你要重新上传\u55bd！"));

            }
        });
    }

    /**
     * Passes the key through RxHelper.justString. The value emitted to onNext is stored in the
     * slot named by imgType, then loaded with Glide, the delete icon is shown and the hint is
     * hidden. Errors surface through ErrorMessageSubscriber with the given message.
     */
    protected void showUploadedImage(String imageKey, final String imgType) {
        RxHelper.justString(imageKey).subscribe(new ErrorMessageSubscriber<String>("图片上传出错了！") {

            @Override
            public void onNext(String mUrl) {
                handleUploadedUrl(mUrl);
            }

            public void handleUploadedUrl(String imgUrl) {
                if ("1".equals(imgType)) {
                    frontImgUrl = imgUrl;
                    Glide.with(RealNameGerenActivity.this).load(frontImgUrl).into(frontImg);
                    frontDeleteImg.setVisibility(View.VISIBLE);
                    frontLayout.setVisibility(View.GONE);
                } else if ("2".equals(imgType)) {
                    backImgUrl = imgUrl;
                    Glide.with(RealNameGerenActivity.this).load(backImgUrl).into(backImg);
                    backDeleteImg.setVisibility(View.VISIBLE);
                    backLayout.setVisibility(View.GONE);
                } else if ("3".equals(imgType)) {
                    handheldImgUrl = imgUrl;
                    Glide.with(RealNameGerenActivity.this).load(handheldImgUrl).into(handheldImg);
                    handheldDeleteImg.setVisibility(View.VISIBLE);
                    handheldLayout.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Supplies the layout whose view ids initViews binds.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_realnamegeren;
    }

}
