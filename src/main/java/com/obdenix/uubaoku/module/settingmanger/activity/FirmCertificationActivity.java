/*
 * Collects a person's name, ID number, business licence number and three photos, then submits them
 * for real-name certification. initData reads an optional ShowkerFanshenBean and an update type
 * from the intent, and bindData prefills the form and wires the click handlers. Tapping a photo
 * goes through a permission request and a single-image picker, then onActivityResult,
 * compressImage and uploadImage. The upload's URL is routed back through showUploadedImage into
 * one of three URL fields. A numeric slot (1, 2 or 3) travels with each picture through every
 * step, and save checks those three fields before submitCertification sends everything and picks
 * the next screen.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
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
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import com.jakewharton.rxbinding.view.RxView;
import me.nereo.multi_image_selector.MultiImageSelector;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FirmCertificationActivity extends BaseActivity {

    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.realNameTv)
    EditText realNameTv;
    @BindView(R.id.cardEdt)
    EditText cardEdt;
    @BindView(R.id.edit_yyzz)
    EditText edit_yyzz;
    @BindView(R.id.img1Iv)
    ImageView img1Iv;
    @BindView(R.id.img2Iv)
    ImageView img2Iv;
    /**
     * The field name says img3Iv but the view id is idCardImg3Iv; the binding class uses the same
     * id, so the two must change together.
     */
    @BindView(R.id.idCardImg3Iv)
    ImageView img3Iv;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_delete1)
    ImageView img_delete1;
    @BindView(R.id.img_delete2)
    ImageView img_delete2;
    @BindView(R.id.img_delete3)
    ImageView img_delete3;

    /**
     * Created and attached in setupViews with the root layout lay.
     */
    private KeyboardAdjuster layoutAdjuster;
    /**
     * Uploaded image URLs for slots 1, 2 and 3 in that order. They are filled by bindData from
     * existing data or by showUploadedImage after an upload, and set to null by the delete
     * buttons. Save refuses to submit while any of them is empty.
     */
    public String cardImageUrl, cardImageUrl2,businessLicenseImageUrl;
    /**
     * Existing certification data passed in as "EXTRA_DATA"; it is null when the caller sends
     * none.
     */
    ShowkerFanshenBean showkerInfo;
    /**
     * Read from "xiukeUpdateType" with default 0. Only the value 1 changes where the screen goes
     * after a successful submit.
     */
    private int updateType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with ActivityUtil.resetStatusBar in onDestroy.
        ActivityUtil.setStatusBarDarkFont(this, true);
        setupViews();
        showkerInfo = (ShowkerFanshenBean) getIntent().getSerializableExtra("EXTRA_DATA");
        updateType = getIntent().getIntExtra("xiukeUpdateType", 0);
        // bindData also registers the photo, save and delete listeners, so those listeners are
        // attached only when EXTRA_DATA is present.
        if (showkerInfo != null) bindData();
    }

    /**
     * 设置控件；
     */
    public void setupViews() {
        tv_title.setText("完善实名认证信息");
        // Closing finishes without saving; uploaded URLs held in the fields are simply dropped.
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //设置软键盘自适应
        layoutAdjuster = new KeyboardAdjuster(this, lay);
        layoutAdjuster.attach();
        // Each of the three watchers only recolours its field in afterTextChanged, using one
        // colour while it has text and another when it is empty. The other two callbacks are
        // intentionally empty.
        realNameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    realNameTv.setTextColor(Color.parseColor("#333333"));
                } else {
                    realNameTv.setTextColor(Color.parseColor("#999999"));
                }

            }
        });
        // Same recolouring as realNameTv, applied to the ID number field.
        cardEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    cardEdt.setTextColor(Color.parseColor("#333333"));
                } else {
                    cardEdt.setTextColor(Color.parseColor("#999999"));
                }

            }
        });

        // Same recolouring again, for the business licence number field.
        edit_yyzz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    edit_yyzz.setTextColor(Color.parseColor("#333333"));
                } else {
                    edit_yyzz.setTextColor(Color.parseColor("#999999"));
                }

            }
        });
    }

    /**
     * Text fields are filled only when the bean value is non-null, so a null leaves the hint
     * showing. Image values are checked with TextUtils.isEmpty, which also skips "". Copying an
     * existing image URL into its field lets save pass without uploading that photo again.
     */
    public void bindData() {
        if (showkerInfo.getRealName() != null)
            realNameTv.setText(showkerInfo.getRealName());
        if (showkerInfo.getCardID() != null)
            cardEdt.setText(showkerInfo.getCardID());
        if (showkerInfo.getBusinessLicense() != null)
        edit_yyzz.setText(showkerInfo.getBusinessLicense());

        if (!TextUtils.isEmpty(showkerInfo.getCardImg())) {
            Glide.with(this).load(showkerInfo.getCardImg()).into(img1Iv);
            img_delete1.setVisibility(View.VISIBLE);
            cardImageUrl = showkerInfo.getCardImg();
        }
        if (!TextUtils.isEmpty(showkerInfo.getCardImg2())) {
            Glide.with(this).load(showkerInfo.getCardImg2()).into(img2Iv);
            img_delete2.setVisibility(View.VISIBLE);
            cardImageUrl2 = showkerInfo.getCardImg2();
        }

        if (!TextUtils.isEmpty(showkerInfo.getBusinessLicenceImage())) {
            Glide.with(this).load(showkerInfo.getBusinessLicenceImage()).into(img3Iv);
            img_delete3.setVisibility(View.VISIBLE);
            businessLicenseImageUrl = showkerInfo.getBusinessLicenceImage();
        }

        // throttleFirst passes the first tap and drops further taps within the next 200 ms. The
        // picker opens only if isOpenCamera() returns true. The RxPermissions request emits a
        // single Boolean that is true only when all three permissions are granted. Request code 1
        // marks slot 1 for onActivityResult.
        RxView.clicks(img1Iv).throttleFirst(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isOpenCamera()) {
                    RxPermissions.getInstance(FirmCertificationActivity.this).request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {

                        @Override
                        public void call(Boolean permission) {
                            if (permission) {
                                MultiImageSelector.create().showCamera(true).single().start(FirmCertificationActivity.this, 1);
                            } else {
                                ActivityUtil.requestPermissions(FirmCertificationActivity.this);
                            }
                        }
                    });
                }
            }
        });

        // Same picker flow as img1Iv, using request code 2, which onActivityResult maps to slot 2.
        RxView.clicks(img2Iv).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isOpenCamera()) {
                    RxPermissions.getInstance(FirmCertificationActivity.this).request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean permission) {
                            if (permission) {
                                MultiImageSelector.create().showCamera(true).single().start(FirmCertificationActivity.this, 2);
                            } else {
                                ActivityUtil.requestPermissions(FirmCertificationActivity.this);
                            }
                        }
                    });
                }
            }
        });





        // Same picker flow again, with request code 3 for the business licence slot.
        RxView.clicks(img3Iv).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isOpenCamera()) {
                    RxPermissions.getInstance(FirmCertificationActivity.this).request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean permission) {
                            if (permission) {
                                MultiImageSelector.create().showCamera(true).single().start(FirmCertificationActivity.this, 3);
                            } else {
                                ActivityUtil.requestPermissions(FirmCertificationActivity.this);
                            }
                        }
                    });
                }
            }
        });










        // The checks run in order: name, ID number, both ID photos, licence photo, ID format, then
        // licence number. The first one that fails shows its toast and nothing is sent. For
        // example, a filled name and number with cardImageUrl2 null gives the photo toast even if
        // the number is malformed, because the format check comes later.
        RxView.clicks(saveBtn).throttleFirst(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String realName = realNameTv.getText().toString().trim();
                String card = cardEdt.getText().toString().trim();
                String yyzz = edit_yyzz.getText().toString().trim();
                if (StringUtils.isEmpty(realName)) {
                    ToastUtils.showToast(App.getContext(), "请输入姓名");
                } else if (StringUtils.isEmpty(card)) {
                    ToastUtils.showToast(App.getContext(), "请输入身份证号");
                } else if (StringUtils.isEmpty(cardImageUrl) || StringUtils.isEmpty(cardImageUrl2)) {//校验身份证照片
                    ToastUtils.showToast(App.getContext(), "请添加身份证照片");
                }  else if(StringUtils.isEmpty(businessLicenseImageUrl)){//营业执照
                    ToastUtils.showToast(App.getContext(), "请添加营业执照照片");
                } else {

                    // CommonUtils.isIdCard runs on the trimmed number only after every presence
                    // check has passed.
                    if (!CommonUtils.isIdCard(card)) {
                        ToastUtils.showToast(App.getContext(), "小主，请检查您的身份证号是否正确！");
                    } else{
                        if(StringUtils.isEmpty(yyzz)){
                            ToastUtils.showToast(App.getContext(), "小主，请输入营业执照编号！");
                        }else{
                            // The trimmed text values and the current URL fields are passed on as
                            // they are at the moment of the tap.
                            submitCertification(realName, card, cardImageUrl, cardImageUrl2,businessLicenseImageUrl,yyzz);
                        }
                    }


                }
            }
        });


        // Each delete button nulls its slot's URL, hides itself and restores that slot's
        // placeholder drawable. After that, save stays blocked until the slot is uploaded again.
        img_delete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardImageUrl = null;
                img_delete1.setVisibility(View.GONE);
                img1Iv.setImageResource(R.drawable.img_card_add_z);
            }
        });

        img_delete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardImageUrl2 = null;
                img_delete2.setVisibility(View.GONE);
                img2Iv.setImageResource(R.drawable.img_card_add_f);
            }
        });

        img_delete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                businessLicenseImageUrl = null;
                img_delete3.setVisibility(View.GONE);
                img3Iv.setImageResource(R.drawable.img_yyzz_add);
            }
        });
    }

    /**
     * 提交实名认证
     */
    private void submitCertification(String realName, String cardEdt, String cardImageUrl,
                                     String cardImageUrl2,String businessLicenseImage,String businessLicense) {
        // The dialog shown here is hidden in onCompleted or onError. The request runs on the io
        // scheduler and its results arrive on the main thread. The ID number goes first, and the
        // constants "", "0" and "2" are sent unchanged along with the current user id.
        showDialog();
        ServiceFactory.getArticleApi().realNameAuthenticationWithLicense(cardEdt, cardImageUrl, cardImageUrl2, "", realName,
                App.getInstance().getCurrentUserId(), "0","2",businessLicense, businessLicenseImage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                ToastUtils.showToast(App.getContext(), "出错了");
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                // The Subscriber is raw, so each emitted item is cast to ResponseModel<BaseBean>
                // here.
                handleResponse((ResponseModel<BaseBean>) o);
            }

            public void handleResponse(ResponseModel<BaseBean> mode) {

                // A codeStatus of 1 counts as success. Any other value shows the server's message
                // and leaves the form open for another try.
                if (mode.getCodeStatus() == 1) {
                    // With updateType 1, the next screen depends on the current user. If bankID is
                    // 0 and XiukeType is 1, it opens TwoBoundBankCardActivity with add 0. If
                    // bankID is 0 with any other XiukeType, for example 2, it opens
                    // FirstBoundBankCardActivity. Otherwise it opens XiukeZiliaoShiliAcitivty.
                    // This activity stays on the back stack in these branches.
                    if (updateType == 1) {
                        if (App.getInstance().user.bankID == 0 && App.getInstance().user.XiukeType == 1) {//未绑银行卡-》绑卡

                            Intent intent = new Intent(FirmCertificationActivity.this, TwoBoundBankCardActivity.class);
                            intent.putExtra("xiukeUpdateType", 1);
                            intent.putExtra("add", 0);
                            FirmCertificationActivity.this.startActivity(intent);
                        } else if (App.getInstance().user.bankID == 0) {//绑卡
                            Intent intent = new Intent(FirmCertificationActivity.this, FirstBoundBankCardActivity.class);
                            intent.putExtra("xiukeUpdateType", 1);
                            FirmCertificationActivity.this.startActivity(intent);
                        } else {
                            Intent intent = new Intent(FirmCertificationActivity.this, XiukeZiliaoShiliAcitivty.class);
                            intent.putExtra("xiukeUpdateType", 1);
                            FirmCertificationActivity.this.startActivity(intent);
                        }

                    } else {
                        // For any other updateType, the bank card screen opens and this activity
                        // finishes.
                        Intent intent = new Intent(FirmCertificationActivity.this, YinhangkaActivity.class);
                        FirmCertificationActivity.this.startActivity(intent);
                        finish();
                    }
                } else {
                    ToastUtils.showToast(FirmCertificationActivity.this, mode.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes 1 to 3 set in bindData become the slot number. Only RESULT_OK is
        // handled, so a cancelled pick changes nothing. Because the picker ran in single mode, the
        // first entry of "select_result" is the chosen path.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    List<String> path = data.getStringArrayListExtra("select_result");
                    compressImage(1, path.get(0));
                }
                break;

            case 2:
                if (resultCode == RESULT_OK) {
                    List<String> path = data.getStringArrayListExtra("select_result");
                    compressImage(2, path.get(0));
                }
                break;

            case 3:
                if (resultCode == RESULT_OK) {
                    List<String> path = data.getStringArrayListExtra("select_result");
                    compressImage(3, path.get(0));
                }
                break;



        }

    }

    /**
     * 上传图片
     */
    private void uploadImage(final int slot, File file) {
        showDialog();
        // The object key is built from the compressed file's name and OssConstants.FOLDER. Every
        // slot sends the same FileType.IdCard parameter. The dialog is hidden on both success and
        // failure.
        OssManager.getInstance().upload(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.FOLDER), file.toString(), RequestParams.buildParams(String.valueOf(FileType.IdCard)), new OSSCompletionCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result, Map callbackResult) {
                hideDialog();
                // The uploaded image's URL is read from the callback map under
                // OssConstants.URL_KEY.
                String url = (String) callbackResult.get(OssConstants.URL_KEY);
                // The slot is passed through unchanged; a value outside 1 to 3 matches no case and
                // the URL is dropped.
                switch (slot) {
                    case 1:
                        showUploadedImage(url, 1);
                        break;
                    case 2:
                        showUploadedImage(url, 2);
                        break;
                    case 3:
                        showUploadedImage(url, 3);
                        break;
                }

            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                hideDialog();
                // On failure the toast is posted through runOnUiThread and no URL field changes,
                // so the slot keeps its previous image.
                runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "小主，网络开了小差，你要重新上传喽！"));
            }

            @Override
            public void onProgress(OSSRequest request, long currentSize, long totalSize) {

            }
        });

    }

    private void showUploadedImage(String url, int slot) {
        // The URL is wrapped by RxHelper.justString and handled in onNext. ErrorMessageSubscriber
        // is given the text to use when that stream reports an error.
        RxHelper.justString(url).subscribe(new ErrorMessageSubscriber("图片上传出错了！") {
            @Override
            public void onNext(Object o) {
                handleUploadedUrl((String) o);
            }

            public void handleUploadedUrl(String url) {
                // Each case stores the URL in its slot's field, loads it into that slot's
                // ImageView with Glide and shows the matching delete button. The stored URL is
                // what save later validates and submits.
                switch (slot) {
                    case 1:
                        cardImageUrl = url;
                        Glide.with(FirmCertificationActivity.this).load(cardImageUrl).into(img1Iv);
                        img_delete1.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        cardImageUrl2 = url;
                        Glide.with(FirmCertificationActivity.this).load(cardImageUrl2).into(img2Iv);
                        img_delete2.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        businessLicenseImageUrl = url;
                        Glide.with(FirmCertificationActivity.this).load(businessLicenseImageUrl).into(img3Iv);
                        img_delete3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Compresses the picked image into the external Luban cache folder before uploading. A
     * compression error is reported and nothing is uploaded.
     */
    private void compressImage(final int slot, String path) {

        // Luban's ignoreBy(100) leaves images under 100 KB uncompressed. Output is written to the
        // folder from getCacheDirPath. On success the compressed file goes to uploadImage with the
        // same slot. On error only a toast is shown.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getCacheDirPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadImage(slot, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "图片处理失败，请重新选择！");
                    }
                })
                .launch();
    }

    private String getCacheDirPath() {
        // The path is built under the external storage root with a trailing slash.
        String downPath = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(downPath);
        // mkdirs returns false when the folder already exists, and both branches return downPath,
        // so the same path comes back either way.
        return (file.mkdirs() ? downPath : downPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the status bar font change made in initData.
        ActivityUtil.resetStatusBar(this);
    }
}
