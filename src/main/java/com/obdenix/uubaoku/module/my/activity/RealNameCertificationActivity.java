/*
 * Collects a user's real name, ID number and up to three ID photos, and submits them to one of two
 * real-name endpoints. On start it reads the "TYPE" and "Type" intent extras, sets up the views,
 * wires the click handlers and fetches the user's stored record to prefill the form. Tapping an
 * image slot asks for storage and camera permissions and opens a single-image picker with request
 * code 1, 2 or 3. onActivityResult passes the chosen path to compressAndUpload, which compresses
 * it, uploads it to OSS and hands the returned URL to uploadCardImage, which stores it in
 * cardImg1Url to cardImg3Url. The save button checks the text fields and sends those three URL
 * fields, and certType decides which API receives them.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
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
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.RealNameApi;
import com.obdenix.uubaoku.api.RealNameV1Api;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShopXinxiActivity;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.nereo.multi_image_selector.MultiImageSelector;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen state lives in the bound views, the three image URL fields and certType. The picker, the
 * OSS upload and the submit callbacks all write into these fields and views.
 */
public class RealNameCertificationActivity extends BaseActivity {
    @BindView(R.id.realNameTv)
    EditText realNameTv;
    @BindView(R.id.cardEdt)
    EditText cardEdt;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.img1Iv)
    ImageView img1Iv;
    @BindView(R.id.img_delete1)
    ImageView img_delete1;
    @BindView(R.id.img2Iv)
    ImageView img2Iv;
    @BindView(R.id.img_delete2)
    ImageView img_delete2;
    @BindView(R.id.idCardImg3Iv)
    ImageView img3Iv;
    @BindView(R.id.img_delete3)
    ImageView img_delete3;
    @BindView(R.id.img_xiuke)
    ImageView img_xiuke;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.text_sjxsxsm)
    TextView textSjxsxsm;
    @BindView(R.id.realname_llrz)
    LinearLayout linearLayoutRZ;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    /**
     * Read from the "TYPE" extra, default 0. Only the value 3 is ever checked, and it makes
     * lay_jujue visible in initViews.
     */
    private int mode;
    /**
     * Holds "0" unless the "Type" extra supplies a value. "1" and "3" share one flow: authApi,
     * then on success the shop info screen. Every other value goes through shopAuthApi and closes
     * on success. Both submit methods rewrite "3" to "1" on this field before sending.
     */
    private String certType = "0";
    @BindView(R.id.lay_jujue)
    LinearLayout lay_jujue;
    /**
     * 身份证正面
     */
    public String cardImg1Url;
    /**
     * 身份证反面
     */
    public String cardImg2Url;
    /**
     * 手持身份证
     */
    public String cardImg3Url;


    private UuApi userApi = ServiceFactory.getShopApi();
    /**
     * Used only by submitRealName, which is reached when certType is "1" or "3".
     */
    private RealNameApi authApi = ServiceFactory.getSignedApi();
    /**
     * Used only by submitRealNameShop, which is reached for every other certType value.
     */
    private RealNameV1Api shopAuthApi = ServiceFactory.getArticleApi();
    private KeyboardAdjuster keyboardAdjuster;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_real_name_certification;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Turned back by ActivityUtil.resetStatusBar in onDestroy.
        ActivityUtil.setStatusBarDarkFont(this, true);

        mode = getIntent().getIntExtra("TYPE", 0);
        // getStringExtra returns null when the extra is absent. Defaulting to "0" keeps the
        // certType.equals calls in initViews, bindClicks and the submit paths from throwing.
        certType = getIntent().getStringExtra("Type");
        if (certType == null)
            certType = "0";
        // initViews and bindClicks both read certType, so it must be settled before they run.
        initViews();
        bindClicks();
        // Attached to the root layout lay once the views are bound.
        keyboardAdjuster = new KeyboardAdjuster(this, lay);
        keyboardAdjuster.attach();
        // Runs after bindClicks. The save button's locked check in bindClicks therefore sees the
        // user already held by App, not the one this request returns.
        loadUserInfo();
    }

    public void initViews() {
        tv_title.setText("实名认证");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A later branch can override this. With certType "1", lay_jujue is hidden again even when
        // mode is 3.
        if (mode == 3) {
            lay_jujue.setVisibility(View.VISIBLE);
        } else {
            lay_jujue.setVisibility(View.GONE);
        }
        // Every branch hides img_xiuke and textSjxsxsm. "1" also hides the linearLayoutRZ section
        // and lay_jujue, and "1" and "3" relabel the save button as a next-step button.
        if (certType.equals("1")) {
            img_xiuke.setVisibility(View.GONE);
            linearLayoutRZ.setVisibility(View.GONE);
            lay_jujue.setVisibility(View.GONE);
            textSjxsxsm.setVisibility(View.GONE);
            saveBtn.setText("下一步");
        } else if (certType.equals("3")) {
            img_xiuke.setVisibility(View.GONE);
            textSjxsxsm.setVisibility(View.GONE);
            saveBtn.setText("下一步");
        } else {
            img_xiuke.setVisibility(View.GONE);
            textSjxsxsm.setVisibility(View.GONE);
        }
        realNameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field turns dark grey #333333 as soon as it holds any character and back to
                // light grey #999999 when emptied. The ID field below uses the same rule.
                if (s.length() > 0)
                    realNameTv.setTextColor(Color.parseColor("#333333"));
                else
                    realNameTv.setTextColor(Color.parseColor("#999999"));
            }
        });
        cardEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0)
                    cardEdt.setTextColor(Color.parseColor("#333333"));
                else
                    cardEdt.setTextColor(Color.parseColor("#999999"));
            }
        });

        // The image address is AppConfig.img_path with a fixed file name appended.
        Glide.with(this).load(AppConfig.img_path + "img_realnameup_xiuke_top.png").into(img_xiuke);


    }

    private void loadUserInfo() {
        // Sends the current time in milliseconds, as a decimal string, as the request argument.
        // The result is delivered on the main thread through ioMainTransformer.
        ServiceFactory.getShopApi().getUserRealNameInfo(System.currentTimeMillis() + "")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this) {
                    @Override
                    protected void onSuccess(Object data) {
                        // BasicSubscriber hands over an untyped Object, so the payload is cast to
                        // the expected response type here.
                        onUserInfoLoaded((ResponseModel<UUUser>) data);
                    }

                    protected void onUserInfoLoaded(ResponseModel<UUUser> userResponseModel) {
                        // Code status 1 is success. Any other status leaves the form untouched and
                        // shows nothing.
                        if (userResponseModel.getCodeStatus() == 1) {
                            UUUser user = userResponseModel.data;
                            // App keeps the result of convert(3), which SessionManager then
                            // persists. The local user variable still holds the raw server object
                            // used for prefilling below.
                            App.getInstance().user = userResponseModel.data.convert(3);
                            SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                            if (user.RealName != null) {
                                realNameTv.setText(user.RealName);
                            }
                            if (user.CardID != null) {
                                cardEdt.setText(user.CardID);
                            }

                            // Recording the stored URL means that saving without picking a new
                            // photo resends this same address for the slot.
                            if (user.CardImg != null) {
                                Glide.with(RealNameCertificationActivity.this).load(user.CardImg).into(img1Iv);
                                img_delete1.setVisibility(View.VISIBLE);
                                cardImg1Url = user.CardImg;
                            }


                            if (user.CardImg2 != null) {
                                Glide.with(RealNameCertificationActivity.this).load(user.CardImg2).into(img2Iv);
                                img_delete2.setVisibility(View.VISIBLE);
                                cardImg2Url = user.CardImg2;
                            }
                            if (user.CardImg3 != null) {
                                Glide.with(RealNameCertificationActivity.this).load(user.CardImg3).into(img3Iv);
                                img_delete3.setVisibility(View.VISIBLE);
                                cardImg3Url = user.CardImg3;
                            }

                        }

                    }
                });

    }

    public void bindClicks() {
        // throttleFirst drops further taps within 200 ms of the first one. Each slot passes its
        // own request code (1, 2, 3), which onActivityResult uses to route the result back to that
        // slot.
        RxView.clicks(img1Iv)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // RxPermissions emits true only when all three requested permissions are
                        // granted.
                        RxPermissions.getInstance(RealNameCertificationActivity.this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            MultiImageSelector.create()
                                                    .showCamera(true)
                                                    .single()
                                                    .start(RealNameCertificationActivity.this, 1);
                                        } else {
                                            // When any permission is refused,
                                            // ActivityUtil.requestPermissions takes over instead
                                            // of the picker opening.
                                            ActivityUtil.requestPermissions(RealNameCertificationActivity.this);
                                        }
                                    }
                                });
                    }
                });

        RxView.clicks(img2Iv)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        RxPermissions.getInstance(RealNameCertificationActivity.this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            MultiImageSelector.create()
                                                    .showCamera(true)
                                                    .single()
                                                    .start(RealNameCertificationActivity.this, 2);
                                        } else {
                                            ActivityUtil.requestPermissions(RealNameCertificationActivity.this);
                                        }
                                    }
                                });
                    }
                });

        RxView.clicks(img3Iv)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        RxPermissions.getInstance(RealNameCertificationActivity.this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            MultiImageSelector.create()
                                                    .showCamera(true)
                                                    .single()
                                                    .start(RealNameCertificationActivity.this, 3);
                                        } else {
                                            ActivityUtil.requestPermissions(RealNameCertificationActivity.this);
                                        }
                                    }
                                });
                    }
                });
        // When the cached user's IsAuthenticate is 2 and certType is "0", the button is styled as
        // in progress and gets no click handler, so nothing can be submitted. A successful submit
        // sets that same value to 2.
        if (App.getInstance().user.IsAuthenticate == 2 && certType.equals("0")) {
            saveBtn.setTextColor(Color.parseColor("#ffffff"));
            saveBtn.setText("申请中");
            saveBtn.setBackgroundResource(R.drawable.shape_gray6);
        } else {
            RxView.clicks(saveBtn)
                    .throttleFirst(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Checked in this order: name present, ID present, then ID format
                            // through CommonUtils.isIdCard. The first failure shows a toast and
                            // stops. Photo slots are not checked, so an empty slot is sent as
                            // null.
                            final String realName = realNameTv.getText().toString().trim();
                            final String cardId = cardEdt.getText().toString().trim();

                            if (StringUtils.isEmpty(realName)) {
                                ToastUtils.showToast(App.getContext(), "请输入姓名");
                                return;
                            }
                            if (StringUtils.isEmpty(cardId)) {
                                ToastUtils.showToast(App.getContext(), "请输入身份证号");
                                return;
                            }
                            if (!CommonUtils.isIdCard(cardId)) {
                                ToastUtils.showToast(App.getContext(), "小主，请检查您的身份证号是否正确！");
                                return;
                            }
                            // "3" and "1" go to authApi; any other value, including the default
                            // "0", goes to shopAuthApi.
                            if (certType.equals("3") || certType.equals("1")) {
                                submitRealName(realName, cardId, cardImg1Url, cardImg2Url, cardImg3Url);
                            } else {
                                submitRealNameShop(realName, cardId, cardImg1Url, cardImg2Url, cardImg3Url);
                            }
                        }
                    });
        }
        // Clearing the URL and restoring the placeholder makes a later save send null for this
        // slot. Slots 2 and 3 below follow the same pattern with their own placeholders.
        img_delete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardImg1Url = null;
                img_delete1.setVisibility(View.GONE);
                img1Iv.setImageResource(R.drawable.img_card_zheng);
            }
        });
        img_delete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardImg2Url = null;
                img_delete2.setVisibility(View.GONE);
                img2Iv.setImageResource(R.drawable.img_card_fan);
            }
        });
        img_delete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardImg3Url = null;
                img_delete3.setVisibility(View.GONE);
                img3Iv.setImageResource(R.drawable.img_card_ren);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 to 3 come from the slot click handlers in bindClicks, and any other code
        // falls through untouched. A cancelled pick (result not RESULT_OK) changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The picker runs in single mode, so only the first path in "select_result" is
                    // used.
                    List<String> selectedPhotosPaths = data.getStringArrayListExtra("select_result");
                    compressAndUpload(1, selectedPhotosPaths.get(0));
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    List<String> selectedPhotosPaths = data.getStringArrayListExtra("select_result");
                    compressAndUpload(2, selectedPhotosPaths.get(0));
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    List<String> selectedPhotosPaths = data.getStringArrayListExtra("select_result");
                    compressAndUpload(3, selectedPhotosPaths.get(0));
                }
                break;
        }
    }

    private void submitRealName(String realName, final String cardId, String img1, String img2, String img3) {
        // Callers reach this method only with certType "1" or "3". So type always becomes "1", and
        // certType is rewritten to "1" on the field itself before the request.
        String type = "";
        if (certType.equals("3") || certType.equals("1")) {
            type = "1";
            certType = "1";
        }
        // The dialog is dismissed in onCompleted or onError, whichever ends the stream.
        showDialog();

        // Arguments go in this order: ID number, the three image URLs, name, current user id,
        // certType, type, then two empty strings.
        authApi.realNameAuthenticationWithLicense(cardId, img1, img2, img3, realName, App.getInstance().getCurrentUserId(),
                certType, type,
                "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the dialog is dismissed and the user is told.
                        hideDialog();
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "小主，网络开了小差，请稍后重试！");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        // Status 1 is success. Any other status shows the server's message and
                        // keeps the screen open.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        } else {
                            // Marks the cached user as under review. A later instance opened with
                            // certType "0" then shows the locked save button.
                            App.getInstance().user.IsAuthenticate = 2;
                            // Because certType was set to "1" above, a success here always opens
                            // ShopXinxiActivity without finishing this screen.
                            if (certType.equals("3") || certType.equals("1")) {
                                Intent mIntent = new Intent(RealNameCertificationActivity.this, ShopXinxiActivity.class);
                                startActivity(mIntent);
                            } else {
                                finish();
                            }
                        }
                    }
                });
    }

    private void submitRealNameShop(String realName, final String cardId, String img1, String img2, String img3) {
        // Reached only when certType is neither "1" nor "3". So type stays "" and certType is sent
        // unchanged.
        String type = "";
        if (certType.equals("3") || certType.equals("1")) {
            type = "1";
            certType = "1";
        }
        showDialog();
        // Same argument order as submitRealName, but sent through shopAuthApi.
        shopAuthApi.realNameAuthenticationWithLicense(cardId, img1, img2, img3, realName, App.getInstance().getCurrentUserId(),
                certType, type,
                "", "")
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
                        ToastUtils.showToast(App.getContext(), "小主，网络开了小差，请稍后重试！");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        } else {
                            App.getInstance().user.IsAuthenticate = 2;
                            // Since certType is neither "1" nor "3" on this path, success closes
                            // the screen.
                            if (certType.equals("3") || certType.equals("1")) {
                                Intent mIntent = new Intent(RealNameCertificationActivity.this, ShopXinxiActivity.class);
                                startActivity(mIntent);
                            } else {
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * type is the slot number 1 to 3 from onActivityResult. It is carried through the upload
     * callback so the returned URL reaches the right slot.
     */
    private void uploadToOss(final int type, File file) {
        showDialog();
        // The object key is built from the compressed file's name and
        // OssConstants.OBJECT_KEY_PREFIX. The extra params tag the upload with the IdCard file
        // type value.
        OssManager.getInstance().upload(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.OBJECT_KEY_PREFIX),
                file.toString(),
                RequestParams.buildParams(String.valueOf(com.obdenix.uubaoku.model.uu.Enum.FileType.IdCard.value())),
                new OSSCompletionCallback() {
                    @Override
                    public void onSuccess(OSSRequest request, OSSResult result, Map param) {
                        hideDialog();
                        // The uploaded file's address is read from the callback's param map under
                        // OssConstants.RESULT_KEY_URL.
                        String imgUrl = (String) param.get(OssConstants.RESULT_KEY_URL);
                        // Slot numbers outside 1 to 3 drop the URL without storing it.
                        switch (type) {
                            case 1:
                                uploadCardImage(imgUrl, "1");
                                break;
                            case 2:
                                uploadCardImage(imgUrl, "2");
                                break;
                            case 3:
                                uploadCardImage(imgUrl, "3");
                                break;
                        }
                    }

                    @Override
                    public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        hideDialog();
                        // The toast is posted with runOnUiThread, so the user sees it whichever
                        // thread delivers the failure. The slot keeps its previous image and URL.
                        runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "小主，网络开了小差，你要重新上传\u55bd！"));
                    }

                    @Override
                    public void onProgress(OSSRequest request, long currentSize, long totalSize) {

                    }
                });
    }

    /*
    *
    * 上传证件照
    * */
    protected void uploadCardImage(String mImagePath1, final String type) {
        // The URL is wrapped in a single-value stream from RxHelper.justString. onNext then stores
        // it in the field for the slot named by type ("1", "2" or "3") and loads it into that
        // slot's ImageView. Errors are handled by ErrorMessageSubscriber, which is built with the
        // upload-error message.
        RxHelper.justString(mImagePath1)
                .subscribe(new ErrorMessageSubscriber<String>("图片上传出错了！") {
                    @Override
                    public void onNext(String url) {
                        if ("1".equals(type)) {
                            cardImg1Url = url;
                            Glide.with(RealNameCertificationActivity.this).load(cardImg1Url).into(img1Iv);
                            // After a fresh upload, the slot's delete icon is set to hidden. In
                            // loadUserInfo, by contrast, a prefilled image shows its delete icon.
                            img_delete1.setVisibility(View.GONE);
                        } else if ("2".equals(type)) {
                            cardImg2Url = url;
                            Glide.with(RealNameCertificationActivity.this).load(cardImg2Url).into(img2Iv);
                            img_delete2.setVisibility(View.GONE);
                        } else if ("3".equals(type)) {
                            cardImg3Url = url;
                            Glide.with(RealNameCertificationActivity.this).load(cardImg3Url).into(img3Iv);
                            img_delete3.setVisibility(View.GONE);
                        }

                    }
                });
    }

    private void compressAndUpload(final int type, String path) {
        // Luban compresses the picked file into getCompressDir(). ignoreBy(100) sets the size
        // threshold, in kilobytes, below which the file is left uncompressed.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file goes to the OSS upload with the same slot number.
                        uploadToOss(type, file);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    private String getCompressDir() {
        // The path is the external storage root plus /Luban/image/.
        String targetDir = Environment.getExternalStorageDirectory() + "/Luban/image/";
        // mkdirs creates the folder tree before Luban writes into it. The same path is returned
        // whether mkdirs creates the folders or returns false.
        if (new File(targetDir).mkdirs()) {
            return targetDir;
        }

        return targetDir;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the dark status-bar font set at the start of initData.
        ActivityUtil.resetStatusBar(this);
    }

}
