/*
 * Runs a multi-step application form with three panels, shown one at a time. Panel linOne collects
 * name, sex, region, address and optional shop account fields, and butNext checks them before
 * showing linTwo. Panel linTwo takes an ID number and three ID photos, and btnSumit checks them
 * before calling submitInfo. Each photo has an index 1, 2 or 3, which is also the request code.
 * The index travels from the image tap through MultiImageSelector, onActivityResult, compressImage
 * (Luban) and uploadIdCard (OssManager) to setIdCardPhoto. setIdCardPhoto stores the returned URL
 * in frontPhoto, backPhoto or handPhoto and shows it with Glide. Form values live in instance
 * fields shared by click handlers and async callbacks.
 */
package com.obdenix.uubaoku.module.merchant.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.module.merchant.view.CustomDialogShenfen;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.module.settingmanger.activity.SelectRegionActivity;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;
import rx.functions.Action1;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Overrides the LazyLoadFragment hooks initData, onLazyLoad and getLayoutId, and acts as the
 * single click listener for the form, dispatching on view id in onClick.
 */
public class UpFengFragment extends LazyLoadFragment implements View.OnClickListener {
    @BindView(R.id.selectSex)
    RelativeLayout selectSex;
    @BindView(R.id.userSex)
    TextView userSex;// 性别
    @BindView(R.id.userDistrict)
    TextView userDistrict;// 用户地址
    @BindView(R.id.idCardImg1)
    ImageView idCardImg1;// 证件正面
    @BindView(R.id.idCardImg2)
    ImageView idCardImg2;// 证件反面
    @BindView(R.id.idCardImg3)
    ImageView idCardImg3;// 证件手持
    /**
     * userNoNeed and userNeed work as a two-option toggle: the selected one gets the red stroke
     * and text, the other gray, and needTaobao follows the selection.
     */
    @BindView(R.id.userNoNeed)
    TextView userNoNeed;
    @BindView(R.id.userNeed)
    TextView userNeed;
    @BindView(R.id.linTaoBao)
    LinearLayout linTaoBao;// 淘宝基本信息
    @BindView(R.id.btnSumit)
    Button btnSumit;
    @BindView(R.id.userName)
    EditText userName;// 姓名
    @BindView(R.id.userQq)
    EditText userQq;// QQ
    @BindView(R.id.userEmail)
    EditText userEmail;// 邮箱
    @BindView(R.id.userAddress)
    EditText userAddress;// 详细地址
    @BindView(R.id.userCardId)
    EditText userCardId;// 身份证号码
    @BindView(R.id.userTaoBaoName)
    EditText userTaoBaoName;// 淘宝账号
    @BindView(R.id.userTaoBaoAddress)
    EditText userTaoBaoAddress;// 淘宝店铺地址
    @BindView(R.id.userTaoBaoPass)
    EditText userTaoBaoPass;// 淘宝密码
    @BindView(R.id.butNext)
    TextView butNext;
    /**
     * linOne, linTwo and linThree are the form steps; onClick keeps exactly one of them visible
     * whenever it switches panels.
     */
    @BindView(R.id.linOne)
    LinearLayout linOne;
    @BindView(R.id.linTwo)
    LinearLayout linTwo;
    @BindView(R.id.linThree)
    LinearLayout linThree;
    /**
     * linShenhe and linJuJue sit in the linThree state and are chosen by getIsDistributor in
     * initViews.
     */
    @BindView(R.id.linShenhe)
    LinearLayout linShenhe;
    @BindView(R.id.linJuJue)
    LinearLayout linJuJue;
    /**
     * butUpdate and butApply both lead back to linOne with the earlier inputs still in their
     * views.
     */
    @BindView(R.id.butUpdate)
    TextView butUpdate;
    @BindView(R.id.butApply)
    TextView butApply;
    @BindView(R.id.tvRefuse)
    TextView tvRefuse;

    /**
     * 真实姓名
     */
    private String realName;
    /**
     * QQ号
     */
    private String qq;
    /**
     * 邮箱
     */
    private String email;
    /**
     * 省id
     */
    private String provinceId;
    /**
     * 市id
     */
    private String cityId;
    /**
     * 县id
     */
    private String countyId;
    /**
     * 地址
     */
    private String address;
    /**
     * 淘宝店铺地址
     */
    private String taobaoAddress;
    /**
     * 淘宝账号
     */
    private String taobaoAccount;
    /**
     * 淘宝密码
     */
    private String taobaoPassword;
    /**
     * 身份证号
     */
    private String cardId;
    /**
     * 是否需要淘宝：0不需要，1需要
     */
    private String needTaobao;
    /**
     * 证件正面照
     */
    private String frontPhoto;
    /**
     * 证件反面照
     */
    private String backPhoto;
    /**
     * 手持证件照
     */
    private String handPhoto;
    /**
     * After a successful region pick this holds exactly three entries, indexed 0, 1 and 2 for
     * province, city and county; after a bad result it is reset to null.
     */
    public ArrayList<Region> regions;
    /**
     * Kept apart from the photo request codes 1, 2 and 3 so onActivityResult can tell a region
     * result from a photo result.
     */
    private static final int REQUEST_CODE_REGION = 11;
    /**
     * Obtained once per fragment instance from ServiceFactory when the fragment object is
     * constructed.
     */
    private final ShopService dataManager = ServiceFactory.getGoodsApi();
    /**
     * sex holds the display text "男" or "女" that showSexDialog compares against. sexCode holds "0"
     * or "1" and is kept in step with it only by the dialog options.
     */
    private String sex = "男";
    private String sexCode = "0";

    public UpFengFragment() {
        // initViews later calls resetTaobaoSection, which sets needTaobao to "0", so after
        // initData the shop section starts collapsed despite this value.
        needTaobao = "1";
    }

    @Override
    public void onLazyLoad() {
        initState();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // All view setup runs here instead of in onLazyLoad, so panels, listeners and prefilled
        // values are ready as soon as the data hook fires.
        initViews();
    }

    /**
     * Picks the starting panel, registers every click target and prefills fields from
     * App.getInstance().user. It relies on bound views and an attached activity.
     */
    private void initViews() {
        // Values 2 and 3 both skip straight to linThree. For example, 2 shows linShenhe and 3
        // shows linJuJue. Any other value leaves panel visibility as the layout inflated it.
        if (App.getInstance().getIsDistributor() == 2) {
            linOne.setVisibility(View.GONE);
            linTwo.setVisibility(View.GONE);
            linThree.setVisibility(View.VISIBLE);
            linShenhe.setVisibility(View.VISIBLE);
            linJuJue.setVisibility(View.GONE);
        }
        if (App.getInstance().getIsDistributor() == 3) {
            linOne.setVisibility(View.GONE);
            linTwo.setVisibility(View.GONE);
            linThree.setVisibility(View.VISIBLE);
            linShenhe.setVisibility(View.GONE);
            linJuJue.setVisibility(View.VISIBLE);
        }
        // Every clickable view routes to this fragment's onClick. A new clickable view needs both
        // a registration here and a matching case in the switch.
        selectSex.setOnClickListener(this);
        userDistrict.setOnClickListener(this);
        userNeed.setOnClickListener(this);
        userNoNeed.setOnClickListener(this);
        butNext.setOnClickListener(this);
        idCardImg1.setOnClickListener(this);
        idCardImg2.setOnClickListener(this);
        idCardImg3.setOnClickListener(this);
        btnSumit.setOnClickListener(this);
        butUpdate.setOnClickListener(this);
        butApply.setOnClickListener(this);
        // Only non-empty user values overwrite the layout's text, so an empty realName leaves the
        // name field as inflated.
        if (!TextUtils.isEmpty(App.getInstance().user.realName)) {
            userName.setText(App.getInstance().user.realName);
        }
        // user.sex 0 shows "男" and any other number shows "女". The sex field itself is not
        // updated; it keeps "男" until the dialog changes it or butNext copies the userSex text.
        if (App.getInstance().user.sex == 0) {
            userSex.setText("男");
        } else {
            userSex.setText("女");
        }
        // The district text is shown only when all three names are present, joined with no
        // separator. provinceId, cityId and countyId stay unset here; only a region pick in
        // onActivityResult fills them.
        if (!TextUtils.isEmpty(App.getInstance().user.CityName) && !TextUtils.isEmpty(App.getInstance().user.ProvinceName) && !TextUtils.isEmpty(App.getInstance().user.CountyName)) {
            userDistrict.setText(App.getInstance().user.ProvinceName+App.getInstance().user.CityName+App.getInstance().user.CountyName);
        }
        if (!TextUtils.isEmpty(App.getInstance().user.taobaoAccount)) {
            userTaoBaoName.setText(App.getInstance().user.taobaoAccount);
        }
        // Called last so the shop toggle, cached shop strings and needTaobao all start in the "not
        // needed" state.
        resetTaobaoSection();

    }

    /**
     * Hides linTaoBao, sets needTaobao to "0" and clears the three cached shop strings. It also
     * styles userNoNeed as selected and userNeed as unselected. It needs an attached activity for
     * the colors.
     */
    private void resetTaobaoSection() {
        linTaoBao.setVisibility(View.GONE);
        needTaobao = "0";
        taobaoAddress = "";
        taobaoAccount = "";
        taobaoPassword = "";
        userNoNeed.setBackgroundResource(R.drawable.bg_stroke_red3);
        userNoNeed.setTextColor(getActivity().getResources().getColor(R.color.tv_red2));
        userNeed.setBackgroundResource(R.drawable.bg_stroke_gray);
        userNeed.setTextColor(getActivity().getResources().getColor(R.color.tv_gray3));
    }

    /**
     * 是否需要，0：不需要，1：需要
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        // Each case either switches panels, opens a picker, or validates and returns early with a
        // toast on the first failing check.
        switch (view.getId()) {
            //点击性别，弹框
            case R.id.selectSex:
                showSexDialog();
                break;
            // The region picker's result is read back in onActivityResult under
            // REQUEST_CODE_REGION.
            case R.id.userDistrict:
                intent = new Intent(getActivity(), SelectRegionActivity.class);
                startActivityForResult(intent, REQUEST_CODE_REGION);
                break;
            // Same state as resetTaobaoSection. The EditTexts keep their text; only the cached
            // fields are cleared, and butNext reads them again from the views.
            case R.id.userNoNeed:
                linTaoBao.setVisibility(View.GONE);
                needTaobao = "0";
                taobaoAddress = "";
                taobaoAccount = "";
                taobaoPassword = "";
                userNoNeed.setBackgroundResource(R.drawable.bg_stroke_red3);
                userNoNeed.setTextColor(getActivity().getResources().getColor(R.color.tv_red2));
                userNeed.setBackgroundResource(R.drawable.bg_stroke_gray);
                userNeed.setTextColor(getActivity().getResources().getColor(R.color.tv_gray3));
                break;
            // Setting needTaobao to "1" makes butNext require shop address, account and password.
            // The cached strings are left as they are.
            case R.id.userNeed:
                linTaoBao.setVisibility(View.VISIBLE);
                needTaobao = "1";
                userNeed.setBackgroundResource(R.drawable.bg_stroke_red3);
                userNeed.setTextColor(getActivity().getResources().getColor(R.color.tv_red2));
                userNoNeed.setBackgroundResource(R.drawable.bg_stroke_gray);
                userNoNeed.setTextColor(getActivity().getResources().getColor(R.color.tv_gray3));
                break;
            case R.id.butNext:
                //拿值做判断
                realName = userName.getText().toString().trim();
                sex = userSex.getText().toString().trim();
                qq = userQq.getText().toString().trim();
                email = userEmail.getText().toString().trim();
                address = userAddress.getText().toString().trim();
                taobaoAddress = userTaoBaoAddress.getText().toString().trim();
                taobaoAccount = userTaoBaoName.getText().toString().trim();
                taobaoPassword = userTaoBaoPass.getText().toString().trim();
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.showToast(App.getContext(), "请输入您的真实姓名");
                    return;
                }
                // The trimmed name must equal App.getInstance().getRealName() exactly. Any
                // mismatch, including letter case, stops here and step one stays visible.
                if (!realName.equals(App.getInstance().getRealName())) {
                    ToastUtils.showToast(App.getContext(), "请输入您的真实姓名不正确");
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.showToast(App.getContext(), "请选择用户形象");
                    return;
                }

                // Email is optional: an empty value passes, and a non-empty one must satisfy
                // CommonUtils.isEmail. The QQ value is read but has no check.
                if (!TextUtils.isEmpty(email) && !CommonUtils.isEmail(email)) {
                    ToastUtils.showToast(App.getContext(), "请输入正确的邮箱");
                    return;
                }
                // The region check uses the district text, not the region ids, so text prefilled
                // by initViews passes even with no ids set.
                if (TextUtils.isEmpty(userDistrict.getText().toString().trim())) {
                    ToastUtils.showToast(App.getContext(), "请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast(App.getContext(), "请输入详细地址");
                    return;
                }
                // The three shop fields are required only while needTaobao is "1"; with "0" they
                // are skipped even if their views hold text.
                if (needTaobao.equals("1")) {
                    if (TextUtils.isEmpty(taobaoAddress)) {
                        ToastUtils.showToast(App.getContext(), "请输入淘宝店铺地址");
                        return;
                    }
                    if (TextUtils.isEmpty(taobaoAccount)) {
                        ToastUtils.showToast(App.getContext(), "请输入淘宝账号");
                        return;
                    }
                    if (TextUtils.isEmpty(taobaoPassword)) {
                        ToastUtils.showToast(App.getContext(), "请输入淘宝密码");
                        return;
                    }
                }
                // Reaching this point means every step-one check passed. The values stay in the
                // fields for the later submit, and the form moves to the ID step.
                linOne.setVisibility(View.GONE);
                linTwo.setVisibility(View.VISIBLE);
                linThree.setVisibility(View.GONE);
                break;
            case R.id.idCardImg1:
                // The CustomDialogShenfen prompt appears only while both frontPhoto and backPhoto
                // are still null. Its submit callback requests permissions whatever isPositive is;
                // otherwise permissions are requested directly. Request code 1 marks the front
                // photo.
                if (frontPhoto == null && backPhoto == null) {

                    new CustomDialogShenfen(getActivity(), R.style.dialog, new CustomDialogShenfen.OnSubmitListener() {
                        @Override
                        public void onSubmit(Dialog dialog, boolean isPositive) {
                            dialog.cancel();
                            // The emitted value is cast to Boolean. True opens a single-image
                            // selector with a camera option; false hands off to
                            // ActivityUtil.requestPermissions and no picker opens.
                            RxPermissions.getInstance(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1() {
                                @Override
                                public void call(Object o) {
                                    handleResult((Boolean) o);
                                }

                                public void handleResult(Boolean aBoolean) {
                                    if (aBoolean) {
                                        MultiImageSelector.create().showCamera(true).single().start(UpFengFragment.this, 1);
                                    } else {
                                        ActivityUtil.requestPermissions(getActivity());
                                    }
                                }
                            });
                        }
                    }).show();

                    // Returning here keeps the direct permission request below from also running,
                    // so one tap leads to one request.
                    return;
                }
                RxPermissions.getInstance(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((Boolean) o);
                    }

                    public void handleResult(Boolean aBoolean) {
                        if (aBoolean) {
                            MultiImageSelector.create().showCamera(true).single().start(UpFengFragment.this, 1);
                        } else {
                            ActivityUtil.requestPermissions(getActivity());
                        }
                    }
                });
                break;
            // Same flow as the front photo, with request code 2 so the result lands in backPhoto.
            case R.id.idCardImg2:
                if (frontPhoto == null && backPhoto == null) {
                    new CustomDialogShenfen(getActivity(), R.style.dialog, new CustomDialogShenfen.OnSubmitListener() {
                        @Override
                        public void onSubmit(Dialog dialog, boolean isPositive) {
                            dialog.cancel();
                            RxPermissions.getInstance(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1() {
                                @Override
                                public void call(Object o) {
                                    handleResult((Boolean) o);
                                }

                                public void handleResult(Boolean aBoolean) {
                                    if (aBoolean) {
                                        MultiImageSelector.create().showCamera(true).single().start(UpFengFragment.this, 2);
                                    } else {
                                        ActivityUtil.requestPermissions(getActivity());
                                    }
                                }
                            });
                        }
                    }).show();
                    return;
                }
                RxPermissions.getInstance(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((Boolean) o);
                    }

                    public void handleResult(Boolean aBoolean) {
                        if (aBoolean) {
                            MultiImageSelector.create().showCamera(true).single().start(UpFengFragment.this, 2);
                        } else {
                            ActivityUtil.requestPermissions(getActivity());
                        }
                    }
                });
                break;
            case R.id.idCardImg3:
                // Request code 3 marks the hand-held photo. The prompt condition still tests only
                // frontPhoto and backPhoto, not handPhoto.
                if (frontPhoto == null && backPhoto == null) {
                    new CustomDialogShenfen(getActivity(), R.style.dialog, new CustomDialogShenfen.OnSubmitListener() {
                        @Override
                        public void onSubmit(Dialog dialog, boolean isPositive) {
                            dialog.cancel();
                            RxPermissions.getInstance(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1() {
                                @Override
                                public void call(Object o) {
                                    handleResult((Boolean) o);
                                }

                                public void handleResult(Boolean aBoolean) {
                                    if (aBoolean) {
                                        MultiImageSelector.create().showCamera(true).single().start(UpFengFragment.this, 3);
                                    } else {
                                        ActivityUtil.requestPermissions(getActivity());
                                    }
                                }
                            });
                        }
                    }).show();
                    return;
                }
                RxPermissions.getInstance(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((Boolean) o);
                    }

                    public void handleResult(Boolean aBoolean) {
                        if (aBoolean) {
                            MultiImageSelector.create().showCamera(true).single().start(UpFengFragment.this, 3);
                        } else {
                            ActivityUtil.requestPermissions(getActivity());
                        }
                    }
                });
                break;
            case R.id.btnSumit:
                // Step two checks run in order: the ID number is non-empty, then passes
                // CommonUtils.isIdCard, then all three photo URLs are present.
                cardId = userCardId.getText().toString().trim();
                if (TextUtils.isEmpty(cardId)) {
                    ToastUtils.showToast(App.getContext(), "请输入身份证号码");
                    return;
                }
                boolean validIdCard = CommonUtils.isIdCard(cardId);
                if (!validIdCard) {
                    ToastUtils.showToast(App.getContext(), "请输入正确的身份证号码");
                    return;
                }
                // The photo fields are set only once an upload succeeds and setIdCardPhoto runs,
                // so a photo still compressing or uploading fails this check.
                if (TextUtils.isEmpty(frontPhoto)) {
                    ToastUtils.showToast(App.getContext(), "请上传证件正面照");
                    return;
                }
                if (TextUtils.isEmpty(backPhoto)) {
                    ToastUtils.showToast(App.getContext(), "请上传证件反面照");
                    return;
                }
                if (TextUtils.isEmpty(handPhoto)) {
                    ToastUtils.showToast(App.getContext(), "请上传手持证件照");
                    return;
                }
                submitInfo();
                break;
            // Both buttons return to step one with linThree hidden, so a user in the linShenhe or
            // linJuJue state can edit and resubmit.
            case R.id.butUpdate:
                linOne.setVisibility(View.VISIBLE);
                linTwo.setVisibility(View.GONE);
                linThree.setVisibility(View.GONE);
                break;
            case R.id.butApply:
                linOne.setVisibility(View.VISIBLE);
                linTwo.setVisibility(View.GONE);
                linThree.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void submitInfo() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 to 3 are photo picks and REQUEST_CODE_REGION is the region pick. Any
        // result other than RESULT_OK is ignored, so cancelling changes nothing.
        switch (requestCode) {
            case 1:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    // The selector returns a list under "select_result". Single mode is used, so
                    // only entry 0 is compressed. A null list shows a toast and stops.
                    List<String> stringArrayListExtra1 = data.getStringArrayListExtra("select_result");
                    if (stringArrayListExtra1 == null) {
                        ToastUtils.showToast(App.getContext(), "internal error");
                        return;
                    }
                    compressImage(1, stringArrayListExtra1.get(0));
                }
                break;
            case REQUEST_CODE_REGION:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    // The extra must be a list of exactly three regions. Any other size or null
                    // shows a toast, clears regions and leaves the district text and ids
                    // unchanged.
                    regions = (ArrayList<Region>) data.getSerializableExtra("EXTRA_DATA");
                    if (regions == null || regions.size() != 3) {
                        ToastUtils.showToast(App.getContext(), "internal error");
                        regions = null;
                        return;
                    }
                    // Names are joined with commas, for example "A,B,C". Each RegionID becomes a
                    // string through "" + id, so an id of 42 is stored as "42".
                    userDistrict.setText(regions.get(0).RegionName + "," + regions.get(1).RegionName + "," + regions.get(2).RegionName);
                    provinceId = "" + regions.get(0).RegionID;
                    cityId = "" + regions.get(1).RegionID;
                    countyId = "" + regions.get(2).RegionID;
                }
                break;
            // Back (2) and hand (3) photos take the same route as case 1, passing their index on
            // to compressImage.
            case 2:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    List<String> stringArrayListExtra2 = data.getStringArrayListExtra("select_result");
                    compressImage(2, stringArrayListExtra2.get(0));
                }
                break;
            case 3:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    List<String> stringArrayListExtra3 = data.getStringArrayListExtra("select_result");
                    compressImage(3, stringArrayListExtra3.get(0));
                }
                break;
        }
    }

    /**
     * Shows loading, then uploads the compressed file. The object key is built from the file name
     * and OssConstants.OBJECT_KEY_PREFIX, and the params carry the IdCard file type value. Loading
     * is dismissed in both success and failure.
     */
    private void uploadIdCard(final int photoIndex, File file) {
        showLoading();
        OssManager.getInstance().upload(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.OBJECT_KEY_PREFIX), file.toString(), RequestParams.buildParams(String.valueOf(com.obdenix.uubaoku.model.uu.Enum.FileType.IdCard.value())), new OSSCompletionCallback() {
            @Override
            public void onSuccess(OSSRequest ossRequest, OSSResult ossResult, Map extras) {
                dismissLoading();
                // The public URL is read from the extras map under OssConstants.RESULT_URL_KEY.
                // Only indexes 1 to 3 are passed on; any other index drops the result.
                String imgUrl = (String) extras.get(OssConstants.RESULT_URL_KEY);
                switch (photoIndex) {
                    case 1:
                        setIdCardPhoto(imgUrl, 1);
                        break;
                    case 2:
                        setIdCardPhoto(imgUrl, 2);
                        break;
                    case 3:
                        setIdCardPhoto(imgUrl, 3);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(OSSRequest ossRequest, ClientException e, ServiceException e1) {
                // On failure the photo field stays unchanged. The toast is posted through
                // runOnUiThread, and is skipped when the fragment has no activity.
                dismissLoading();
                android.app.Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "小主，网络开了小差，你要重新上传喽！"));
                }
            }

            @Override
            public void onProgress(OSSRequest request, long currentSize, long totalSize) {

            }
        });
    }

    /**
     * Wraps the URL with RxHelper.justString and handles it in onNext. ErrorMessageSubscriber is
     * given the message to use on errors.
     */
    private void setIdCardPhoto(String url, int photoIndex) {
        RxHelper.justString(url).subscribe(new ErrorMessageSubscriber("图片上传出错了！") {
            @Override
            public void onNext(Object o) {
                showPhoto((String) o);
            }

            public void showPhoto(String photoUrl) {
                // If the fragment is detached, nothing is stored or shown, so the photo still
                // counts as missing for btnSumit.
                if (getContext() == null) {
                    return;
                }
                // The index picks both the field and the view: 1 goes to frontPhoto and
                // idCardImg1, 2 to backPhoto and idCardImg2, 3 to handPhoto and idCardImg3. This
                // is the only place those fields are assigned.
                switch (photoIndex) {
                    case 1:
                        frontPhoto = photoUrl;
                        Glide.with(getContext()).load(frontPhoto).into(idCardImg1);
                        break;
                    case 2:
                        backPhoto = photoUrl;
                        Glide.with(getContext()).load(backPhoto).into(idCardImg2);
                        break;
                    case 3:
                        handPhoto = photoUrl;
                        Glide.with(getContext()).load(handPhoto).into(idCardImg3);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Luban writes its output into getCompressDir. ignoreBy(100) leaves images under 100 KB
     * uncompressed. A success passes the resulting file to uploadIdCard; an error shows a toast
     * and uploads nothing.
     */
    private void compressImage(final int photoIndex, String path) {
        Luban.with(getContext()).load(path).ignoreBy(100).setTargetDir(getCompressDir()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                uploadIdCard(photoIndex, file);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "图片处理失败，请重新选择！");
            }
        }).launch();
    }

    private String getCompressDir() {
        // The directory is "/Luban/image/" under the external storage root. The same path is
        // returned whether mkdirs created it or it already existed.
        String compressDir = android.os.Environment.getExternalStorageDirectory() + "/Luban/image/";
        File dir = new File(compressDir);
        if (dir.mkdirs()) {
            return compressDir;
        }
        return compressDir;
    }


    /**
     * 弹出popwindow来选择性别
     */
    private void showSexDialog() {

        View childView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_selectsex, null);
        ImageView img_delete = (ImageView) childView.findViewById(R.id.imgdelete);//关闭pop
        LinearLayout linNan = (LinearLayout) childView.findViewById(R.id.linNan);//男性
        TextView tvNan = (TextView) childView.findViewById(R.id.tvNan);//男字的选中屏幕显示红色
        ImageView imgNan = (ImageView) childView.findViewById(R.id.imgNan);//男后面的打勾

        LinearLayout linNv = (LinearLayout) childView.findViewById(R.id.linNv);//女性
        TextView tvNv = (TextView) childView.findViewById(R.id.tvNv);//女字的选中屏幕显示红色
        ImageView imgNv = (ImageView) childView.findViewById(R.id.imgNv);//女色后面的打勾

        TextView butSure = (TextView) childView.findViewById(R.id.butSure);//确定按钮

        final PopupWindow popupWindow = new PopupWindow(childView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 通过getResources().getDrawable(android.R.color.transparent)来设置背景颜色为透明色
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        int margin = 0;
        View rootView = getActivity().getWindow().getDecorView();
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, margin, margin);

        // Alpha 0.3 dims the whole activity window. Restoring 1 in onDismiss covers every way the
        // popup closes: the close icon, an outside tap or butSure.
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.3f;
        getActivity().getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });

        //判断userSex里面是什么显示哪一个为主题（男，女）
        if (sex.equals("男")) {
            tvNan.setTextColor(getActivity().getResources().getColor(R.color.tv_red2));
            imgNan.setVisibility(View.VISIBLE);
            tvNv.setTextColor(getActivity().getResources().getColor(R.color.tv_black));
            imgNv.setVisibility(View.GONE);
        } else if (sex.equals("女")) {
            tvNv.setTextColor(getActivity().getResources().getColor(R.color.tv_red2));
            imgNv.setVisibility(View.VISIBLE);
            tvNan.setTextColor(getActivity().getResources().getColor(R.color.tv_black));
            imgNan.setVisibility(View.GONE);
        }

        //关闭pop
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //选择男的时候
        linNan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an option changes sex and sexCode at once, even if the popup is then
                // closed with imgdelete. Only butSure copies the choice into userSex.
                sex = "男";
                sexCode="0";
                tvNan.setTextColor(getActivity().getResources().getColor(R.color.tv_red2));
                imgNan.setVisibility(View.VISIBLE);
                tvNv.setTextColor(getActivity().getResources().getColor(R.color.tv_black));
                imgNv.setVisibility(View.GONE);
            }
        });
        //选择女的时候
        linNv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sex = "女";
                sexCode="1";
                tvNv.setTextColor(getActivity().getResources().getColor(R.color.tv_red2));
                imgNv.setVisibility(View.VISIBLE);
                tvNan.setTextColor(getActivity().getResources().getColor(R.color.tv_black));
                imgNan.setVisibility(View.GONE);
            }
        });

        /**
         * 确定按钮
         */
        butSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // userSex is the text butNext reads into sex, so the confirmed choice is what
                    // step one validates.
                    userSex.setText(sex);
                popupWindow.dismiss();
            }
        });

    }

    private void initState() {
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that holds every @BindView id used above.
        return R.layout.fragment_upfeng;
    }

}
