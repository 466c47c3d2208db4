/*
 * Runs the promoter application form and, for users not yet verified, the ID-card submission.
 * initData copies the user's IsAuthenticate value into authStatus before initViews, because both
 * initViews and onClick branch on it. Taps that open the sex, region and image pickers come back
 * through onActivityResult by request code. Each ID-card image then goes through compressImage,
 * uploadImage and showImage, which stores the returned URL in frontImagePath, backImagePath or
 * handImagePath. The submit button reads these fields and the form inputs, then calls
 * submitApplication or submitIdInfo.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OssUploadCallback;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.RealNameApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.FileType;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.my.activity.RealNameCertificationActivity;
import com.obdenix.uubaoku.module.my.activity.SexActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.SelectRegionActivity;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 申请界面
 */

public class ApplyGeneralize extends BaseActivity implements View.OnClickListener {
    protected TextView titleText;
    protected LinearLayout closeLayout;
    //审核
    protected ImageView reviewImage;
    protected TextView reviewText;
    protected TextView reviewHintText;
    //个人信息
    protected EditText nameEdit;
    protected TextView sexPrefixText;
    protected TextView sexText;
    protected ImageView sexArrow;
    protected RelativeLayout sexLayout;//性别布局
    protected EditText qqEdit;
    protected EditText emailEdit;
    protected TextView cityPrefixText;
    protected TextView cityNameText;
    protected TextView cityText;
    protected RelativeLayout cityLayout;//选择城市布局
    protected EditText addressEdit;
    protected ImageView tgsjImage;
    protected RelativeLayout tgsjLayout;
    /*提交申请*/
    protected TextView submitText;
    protected EditText idCardNumberEdit;
    protected ImageView idCardFrontImage;
    protected ImageView idCardFrontDelete;
    protected ImageView idCardBackImage;
    protected ImageView idCardBackDelete;
    protected ImageView idCardHandImage;
    protected ImageView idCardHandDelete;
    protected LinearLayout reviewLayout;
    protected LinearLayout tipLayout;
    /**
     * 是否实名认证
     */
    private String authStatus = "0";
    /**
     * Whether the upload requirements popup still has to be shown; cleared
     * once it has been shown for the ID-card front image.
     */
    private boolean showRequirementsPopup = true;
    /* 申请信息 */
    private String userName;
    private String idCardNumber;
    private String qq;
    private String email;
    /**
     * Set only from a three-level region result (request 11) in onActivityResult and null until
     * then. Submit validation checks the region label text, not these fields.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String address;
    /**
     * Sent unchanged, as a string, as the last argument of applySpreadManager.
     */
    private int applyType = 3;
    /**
     * Defaults to 0 until SexActivity returns. onActivityResult shows 0 as 男 and 1 as 女, and any
     * other value leaves the label unchanged; it is sent to the server as a string.
     */
    private int sex = 0;
    /* 身份证 */
    private String frontImagePath;
    private String backImagePath;
    private String handImagePath;
    /**
     * Attached at the end of initViews and detached in onDestroy.
     */
    private KeyboardAdjuster keyboardHelper;
    private LinearLayout contentLayout;
    private final UuApi applyService = ServiceFactory.getShopApi();
    private RealNameApi realNameService = ServiceFactory.getSignedApi();//实名认证

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Must run before initViews, which reads authStatus to choose the button label and to
        // prefill the name.
        authStatus = App.getInstance().user.IsAuthenticate + "";
        initViews();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.applygen_relative_sex) {
            //跳转到性别界面
            Intent intent = new Intent(this, SexActivity.class);
            // Passes the sex stored on the App user, not the local sex field. The choice returns
            // as request 2.
            intent.putExtra("sex", App.getInstance().user.sex);
            startActivityForResult(intent, 2);
        } else if (v.getId() == R.id.applygen_relative_city) {
            //选择所在地区
            Intent intent = new Intent(this, SelectRegionActivity.class);
            // Asks for three region levels; the handler for request 11 rejects a result whose size
            // is not 3.
            intent.putExtra("EXTRA_LEVEL", 3);
            startActivityForResult(intent, 11);
        } else if (v.getId() == R.id.applygen_text_xyb) {
            // Verified users: name, address and region are checked, then the application is sent
            // directly. No loading dialog is shown first, unlike the two-step branch.
            if ("1".equals(authStatus)) {
                userName = nameEdit.getText().toString().trim();//姓名
                address = addressEdit.getText().toString().trim();//地址
                if (StringUtils.isEmpty(userName)) {
                    ToastUtils.showToast(this, "姓名不能为空！");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    ToastUtils.showToast(this, "请填写详细地址！");
                    return;
                }
                // The region check relies on the label still holding its placeholder text.
                // onActivityResult replaces that text once a full province, city and district is
                // chosen.
                if (cityText.getText().toString().contains("请选择")) {
                    ToastUtils.showToast(this, "请选择所在地区！");
                    return;
                }
                submitApplication();

            } else {
                // Two-step flow: while the label reads 下一步, the tap sends the application. Any
                // other label means the ID-card step, which sends the real-name data.
                if ("下一步".equals(submitText.getText().toString())) {
                    userName = nameEdit.getText().toString().trim();//姓名
                    address = addressEdit.getText().toString().trim();//地址
                    if (StringUtils.isEmpty(userName)) {
                        ToastUtils.showToast(this, "姓名不能为空！");
                        return;
                    }
                    if (StringUtils.isEmpty(address)) {
                        ToastUtils.showToast(this, "请填写详细地址！");
                        return;
                    }
                    if (cityText.getText().toString().contains("请选择")) {
                        ToastUtils.showToast(this, "请选择所在地区！");
                        return;
                    }
                    // Shows the dialog first because every callback in submitApplication calls
                    // hideDialog.
                    showDialog();
                    submitApplication();
                } else {
                    /*点击提交申请*/
                    idCardNumber = idCardNumberEdit.getText().toString().trim();
                    if (StringUtils.isEmpty(idCardNumber)) {
                        ToastUtils.showToast(this, "身份证号码不能为空！");
                        return;
                    }
                    if (!CommonUtils.isIdCard(idCardNumber)) {
                        ToastUtils.showToast(this, "请检查身份证号码是否正确！");
                        return;
                    }
                    // All three uploads are required. A deleted slot resets its path to null, so
                    // this check fails until that slot is uploaded again.
                    if (StringUtils.isEmpty(frontImagePath) || StringUtils.isEmpty(backImagePath) || StringUtils.isEmpty(handImagePath)) {
                        ToastUtils.showToast(this, "请上传身份证图片！");
                        return;
                    }
                    submitIdInfo(userName, idCardNumber, frontImagePath, backImagePath, handImagePath);
                }
            }
        } else if (v.getId() == R.id.applygen_img_sfzq) {
            // Only the front-image slot shows the requirements popup, and only on the first tap.
            // showPopup clears showRequirementsPopup, so the picker opens on the next tap instead.
            if (showRequirementsPopup) {
                // showPopup clears showRequirementsPopup, so this slot needs a second tap to open
                // the picker.
                showPopup();
            } else {
                pickImage(4);
            }

        } else if (v.getId() == R.id.applygen_sfzq_delete) {
            // Clearing the path puts the slot back to empty: the delete button hides and the
            // placeholder drawable returns.
            frontImagePath = null;
            idCardFrontDelete.setVisibility(View.GONE);
            idCardFrontImage.setImageResource(R.drawable.img_card_zheng);
        } else if (v.getId() == R.id.applygen_img_sfzh) {
            pickImage(5);
        } else if (v.getId() == R.id.applygen_sfzh_delete) {
            backImagePath = null;
            idCardBackDelete.setVisibility(View.GONE);
            idCardBackImage.setImageResource(R.drawable.img_card_fan);
        } else if (v.getId() == R.id.applygen_img_sfzna) {
            pickImage(6);
        } else if (v.getId() == R.id.applygen_sfzna_delete) {
            handImagePath = null;
            idCardHandDelete.setVisibility(View.GONE);
            idCardHandImage.setImageResource(R.drawable.img_card_ren);
        }
    }

    /**
     * 选择图片上传
     *
     * @param requestCode 请求参数识别待上传的图片
     */
    private void pickImage(final int requestCode) {
        // Asks for storage and camera permissions together and gets one combined boolean. The
        // picker opens only if all are granted; otherwise ActivityUtil.requestPermissions handles
        // it. requestCode (4, 5 or 6) goes to the selector so onActivityResult knows which slot to
        // fill.
        RxPermissions
                .getInstance(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                      Manifest.permission.WRITE_EXTERNAL_STORAGE,
                      Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            //选择相片上传
                            MultiImageSelector.create()
                                    .showCamera(true)
                                    .single()
                                    .start(ApplyGeneralize.this, requestCode);
                        } else {
                            ActivityUtil.requestPermissions(ApplyGeneralize.this);
                        }
                    }
                });
    }

    /**
     * Finds every view and sets this activity as the click listener for the close, sex, region,
     * submit and image controls. It then sets the title, adjusts for verified users and attaches
     * the keyboard helper to the content layout.
     */
    private void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        reviewImage = (ImageView) findViewById(R.id.applygen_img_shz);
        reviewText = (TextView) findViewById(R.id.applygen_text_shz);
        reviewHintText = (TextView) findViewById(R.id.applygen_text_shzx);
        nameEdit = (EditText) findViewById(R.id.applygen_edittext_name);
        sexPrefixText = (TextView) findViewById(R.id.text_sex_xing);
        sexText = (TextView) findViewById(R.id.applygen_text_sex);
        sexArrow = (ImageView) findViewById(R.id.img_sex_jt);
        sexLayout = (RelativeLayout) findViewById(R.id.applygen_relative_sex);
        sexLayout.setOnClickListener(this);
        qqEdit = (EditText) findViewById(R.id.applygen_edittext_qq);
        emailEdit = (EditText) findViewById(R.id.applygen_edittext_email);
        cityPrefixText = (TextView) findViewById(R.id.text_city_xing);
        cityNameText = (TextView) findViewById(R.id.text_city_name);
        cityText = (TextView) findViewById(R.id.applygen_text_city);
        cityLayout = (RelativeLayout) findViewById(R.id.applygen_relative_city);
        cityLayout.setOnClickListener(this);
        addressEdit = (EditText) findViewById(R.id.applygen_edittext_address);
        tgsjImage = (ImageView) findViewById(R.id.applygen_img_tgsjdh);
        tgsjLayout = (RelativeLayout) findViewById(R.id.applygen_relative_tgsj);
        tgsjLayout.setOnClickListener(this);
        submitText = (TextView) findViewById(R.id.applygen_text_xyb);
        submitText.setOnClickListener(this);
        idCardNumberEdit = (EditText) findViewById(R.id.applygen_edittext_sfznumber);
        idCardFrontImage = (ImageView) findViewById(R.id.applygen_img_sfzq);
        idCardFrontImage.setOnClickListener(this);
        idCardFrontDelete = (ImageView) findViewById(R.id.applygen_sfzq_delete);
        idCardFrontDelete.setOnClickListener(this);
        idCardBackImage = (ImageView) findViewById(R.id.applygen_img_sfzh);
        idCardBackImage.setOnClickListener(this);
        idCardBackDelete = (ImageView) findViewById(R.id.applygen_sfzh_delete);
        idCardBackDelete.setOnClickListener(this);
        idCardHandImage = (ImageView) findViewById(R.id.applygen_img_sfzna);
        idCardHandImage.setOnClickListener(this);
        idCardHandDelete = (ImageView) findViewById(R.id.applygen_sfzna_delete);
        idCardHandDelete.setOnClickListener(this);
        reviewLayout = (LinearLayout) findViewById(R.id.applygen_linear_sfsh);
        tipLayout = (LinearLayout) findViewById(R.id.applygen_linear_xxtx);
        contentLayout = (LinearLayout) this.findViewById(R.id.applygen_llcontent);
        titleText.setText("填写申请资料");

        // Verified users get the 提交申请 label and a name prefilled from user.realName. This label
        // keeps onClick off the 下一步 check, although the verified branch runs first anyway.
        if ("1".equals(authStatus)) {
            submitText.setText("提交申请");
            nameEdit.setText(App.getInstance().user.realName + "");//自动加载本人姓名
        }
        this.keyboardHelper = new KeyboardAdjuster(this, contentLayout);
        this.keyboardHelper.attach();
    }

    /**
     * 上传要求显示
     */
    protected void showPopup() {
        // Inflates the upload-requirements layout into a full-screen popup. Its confirm text only
        // dismisses it and does not open the picker.
        View view = View.inflate(this, R.layout.applygeneralize_popupwind, null);
        PopupWindow popwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView diolQd = (TextView) view.findViewById(R.id.dialog_text_qd);

        diolQd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popwindow.dismiss();
            }
        });

        popwindow.setAnimationStyle(R.style.popupwindowAnimation);
        ColorDrawable colorDrawable = new ColorDrawable(0x333333);
        popwindow.setBackgroundDrawable(colorDrawable);
        popwindow.setOutsideTouchable(false);
        // Shown at the bottom centre of the screen; the review layout is passed only as the anchor
        // view for showAtLocation.
        popwindow.showAtLocation((View) findViewById(R.id.applygen_linear_sfsh), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Cleared as soon as the popup is shown, so the next tap on the front slot calls
        // pickImage(4).
        showRequirementsPopup = false;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2 is the sex result, 4/5/6 are the front, back and hand-held ID images, and 11 is the
        // region. A result that is not RESULT_OK changes nothing.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    // A missing EXTRA_SEX reads as 0, which is then shown as 男.
                    sex = data.getIntExtra("EXTRA_SEX", 0);
                    if (sex == 0) {
                        sexText.setText("男");
                    } else if (sex == 1) {
                        sexText.setText("女");
                    }
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    // The picker returns its paths under "select_result". The first path goes to
                    // compression with the same request code, so the slot is carried through to
                    // showImage.
                    List<String> mSelectPath = data.getStringArrayListExtra("select_result");
                    compressImage(requestCode, mSelectPath.get(0));
                }
                break;
            case 5:
                if (resultCode == RESULT_OK) {
                    List<String> mSelectPath = data.getStringArrayListExtra("select_result");
                    compressImage(requestCode, mSelectPath.get(0));
                }

                break;
            case 6:
                if (resultCode == RESULT_OK) {

                    List<String> mSelectPath = data.getStringArrayListExtra("select_result");
                    compressImage(requestCode, mSelectPath.get(0));
                }
                break;
            case 11:
                if (resultCode != RESULT_OK) return;

                @SuppressWarnings("unchecked")
                ArrayList<Region> resultData = (ArrayList<Region>) data.getSerializableExtra("EXTRA_DATA");


                // Expects exactly three Region entries in province, city, district order. For
                // example, entries A, B and C set provinceId from A, cityId from B and districtId
                // from C, and the label reads "A B C".
                if (resultData == null || resultData.size() != 3) {
                    ToastUtils.showToast(this, "internal error");
                    return;
                }

                provinceId = resultData.get(0).RegionID + "";
                cityId = resultData.get(1).RegionID + "";
                districtId = resultData.get(2).RegionID + "";
                cityText.setText(resultData.get(0).RegionName + " " + resultData.get(1).RegionName + " " + resultData.get(2).RegionName);//显示"省名 市名 区名"
                // Black text marks the label as holding a real choice instead of the placeholder.
                cityText.setTextColor(Color.BLACK);
                break;
        }
    }

    /**
     * 提交申请
     */
    private void submitApplication() {
        // QQ and email are read here without validation and may be empty. The other fields were
        // set by the caller's checks or by earlier picker results.
        qq = qqEdit.getText().toString().trim();
        email = emailEdit.getText().toString().trim();
        // Sends the current user id, sex, contact details, the three region ids, the address and
        // applyType, all as strings, on the IO scheduler. The callbacks are delivered on the main
        // thread.
        applyService.applySpreadManager(App.getInstance().getCurrentUserId() + "", sex + "", qq, email, provinceId, cityId, districtId, address, applyType + "")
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
                        ToastUtils.showToast(ApplyGeneralize.this, e.toString() + "");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {
                        hideDialog();
                        // Status 1 is success. IsSpreader on the in-memory user is set to 0, and
                        // the next screen depends on IsAuthenticate.
                        if (responseModel.getCodeStatus() == 1) {
                            //更新用户信息中当期那是否为推广员信息
                            App.getInstance().user.IsSpreader = 0;
                            //申请成功跳转到实名认证界面
                            Intent intent = new Intent(ApplyGeneralize.this, RealNameCertificationActivity.class);
                            int type = 0;
                            //判断当前是否已实名认证
                            if (App.getInstance().user.IsAuthenticate == 0) {
                                type = 0;
                            } else if (App.getInstance().user.IsAuthenticate == 1) {
                                //已实名认证则直接关闭
                                finish();
                                return;
                            } else if (App.getInstance().user.IsAuthenticate == 2) {
                                type = 2;
                            } else if (App.getInstance().user.IsAuthenticate == 3) {
                                type = 3;
                            }
                            intent.putExtra("TYPE", type);
                            // Sends both the int extra "TYPE" and the string extra "Type" with
                            // "2"; the two keys differ only in case.
                            intent.putExtra("Type", "2");
                            startActivity(intent);
                            ToastUtils.showToast(ApplyGeneralize.this, "请提交实名认证信息！");
                            finish();
                        } else {
                            // On a non-success status, the server message is shown and the form
                            // stays open for another try.
                            ToastUtils.showToast(ApplyGeneralize.this, responseModel.message + "");
                        }

                    }
                });
    }

    /**
     * 提交实名认证信息
     */
    private void submitIdInfo(String name, String idCard, String frontPhoto, String reversePhoto, String holdPhoto) {
        // Sends the ID number, the three uploaded image URLs, the name, the user id and the
        // literal "2" to the signed real-name API. The dialog is hidden in each callback.
        showDialog();
        realNameService.realNameAuthentication(idCard, frontPhoto, reversePhoto, holdPhoto, name, App.getInstance().getCurrentUserId(), "2")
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
                        ToastUtils.showToast(ApplyGeneralize.this, "网络加载出错了！");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> data) {
                        // Both branches show the server message. Only success sets IsAuthenticate
                        // to 2 on the in-memory user. authStatus is not changed, and the activity
                        // stays open.
                        if (data.getCodeStatus() != 1) {
                            ToastUtils.showToast(ApplyGeneralize.this, data.message + "！");
                        } else {
                            ToastUtils.showToast(ApplyGeneralize.this, data.message + "！");
                            App.getInstance().user.IsAuthenticate = 2;
                        }


                    }
                });
    }

    private void uploadImage(final int requestCode, File image) {
        showDialog();
        // The object key is built from the compressed file's name and the upload directory, and
        // the request params tag the file with the IdCard type value. On success, the public URL
        // is read from extData under KEY_URL.
        OssManager.getInstance().upload(ObjectKeyUtils.buildObjectKey(image.getName(), OssConstants.UPLOAD_DIR),
                image.toString(), RequestParams.buildParams(String.valueOf(FileType.IdCard.value())), new OssUploadCallback() {
                    @Override
                    public void onSuccess(OSSRequest request, OSSResult result, Map extData) {
                        hideDialog();
                        String photoUrl = (String) extData.get(OssConstants.KEY_URL);
                        // Forwards the URL to showImage with the same slot code; any other code is
                        // ignored.
                        switch (requestCode) {
                            case 4:
                                showImage(photoUrl, 4);
                                break;
                            case 5:
                                showImage(photoUrl, 5);
                                break;
                            case 6:
                                showImage(photoUrl, 6);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        hideDialog();
                        // Posted with runOnUiThread so the toast runs on the main thread whatever
                        // thread the OSS callback uses. The slot keeps its previous image.
                        runOnUiThread(() -> {
                            ToastUtils.showToast(App.getContext(), "小主，网络开了小差，你要重新上传喽！");
                        });
                    }

                    @Override
                    public void onProgress(OSSRequest request, long currentSize, long totalSize) {
                    }
                });
    }

    private void showImage(String imageUrl, final int requestCode) {
        // Wraps the URL in an observable, and ErrorMessageSubscriber supplies the error text.
        // onNext stores the URL in the slot's path field, loads it with Glide and shows that
        // slot's delete button.
        RxHelper.justString(imageUrl)
                .subscribe(new ErrorMessageSubscriber<String>("图片上传出错了！") {
                    @Override
                    public void onNext(String s) {
                        switch (requestCode) {
                            case 4:
                                frontImagePath = s;
                                Glide.with(ApplyGeneralize.this).load(frontImagePath).into(idCardFrontImage);
                                idCardFrontDelete.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                                backImagePath = s;
                                Glide.with(ApplyGeneralize.this).load(backImagePath).into(idCardBackImage);
                                idCardBackDelete.setVisibility(View.VISIBLE);
                                break;
                            case 6:
                                handImagePath = s;
                                Glide.with(ApplyGeneralize.this).load(handImagePath).into(idCardHandImage);
                                idCardHandDelete.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });
    }

    private void compressImage(final int requestCode, String image) {

        // Luban skips compressing images at or under 100 KB (ignoreBy is in kilobytes). Output
        // goes to getCompressDir, and the resulting file goes to uploadImage with the same slot
        // code.
        Luban.with(this)
                .load(image)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadImage(requestCode, file);
                    }

                    // A compression error shows a toast: no upload starts, and the slot keeps whatever
                    // image it had before.
                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            ToastUtils.showToast(App.getContext(), "图片处理失败，请重新选择！");
                        });
                    }
                })
                .launch();
    }

    private String getCompressDir() {
        // Builds a folder under external storage and tries to create it on every call. The same
        // path is returned either way, because mkdirs also returns false when the folder already
        // exists.
        String compressDir = Environment.getExternalStorageDirectory() + "/Luban/image/";
        if (new File(compressDir).mkdirs()) {
            return compressDir;
        } else {
            return compressDir;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applygen_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the keyboard helper attached in initViews and resets the status bar that
        // initData set to dark text.
        keyboardHelper.detach();
        ActivityUtil.resetStatusBar(this);
    }
}
