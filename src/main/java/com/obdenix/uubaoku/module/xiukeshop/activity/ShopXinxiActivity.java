/*
 * Shows a merchant's shop profile, lets the user edit each field through child screens, and saves
 * the whole profile back to the server in one request. initData reads the shop id and loads the
 * current details; handleDetail copies them into the private fields and the views, and locks the
 * category, product and name once the server has them. Each editable row starts a child screen
 * under its own request code, and onActivityResult writes the result back into the same fields.
 * Picked images are compressed, uploaded to OSS, and their returned URLs stored. validateAndSave
 * checks those fields before submitShop sends them.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.bumptech.glide.load.Transformation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hll.android.utils.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.config.OssConfig;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.merchant.activity.XiukeShopMapActivity;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.module.settingmanger.activity.SelectRegionActivity;
import com.obdenix.uubaoku.module.xiukeshop.model.MercahntDetailBean;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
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
 * 修客店铺信息Activity
 */
public class ShopXinxiActivity extends BaseActivity implements View.OnClickListener {

    // ==================== 常量定义 ====================
    private static final String DEFAULT_TEXT = ""; // 默认空文本
    /**
     * handleDetail cuts a longer server description to its first 100 characters before showing or
     * resending it.
     */
    private static final int MAX_JIANSHE_LENGTH = 100; // 店铺介绍最大长度
    /**
     * Shown in the environment row once environmentImage holds a value, whether it came from the
     * server or from ShopEnvironmentActivity.
     */
    private static final String APPLIED_TEXT = "已设置"; // 店铺环境设置状态文本
    /**
     * Label for isQualityXiuke == 1, set both from the server value and from the type popup;
     * PUTONG_SHANGHU_TEXT matches 0.
     */
    private static final String YOUXIU_SHANGHU_TEXT = "优质商户";
    private static final String PUTONG_SHANGHU_TEXT = "普通商户";

    // ==================== 视图相关（按功能分组） ====================
    // 基础View
    @BindView(R.id.img_jiantou_shopname) ImageView img_jiantou_shopname;
    /**
     * Tapping this image or the bank-card image below goes through a 1-second throttled click that
     * picks a photo under request code 14 or 15.
     */
    @BindView(R.id.img_shengqianma) ImageView img_shengqianma;
    @BindView(R.id.img_yinhangka) ImageView img_yinhangka;
    protected TextView tvTitle;
    protected LinearLayout layClose;
    protected TextView tvOneLeimu;

    // 经营类型相关View
    @BindView(R.id.lay_seescanxieyi) LinearLayout lay_seescanxieyi;
    @BindView(R.id.lay_yysj) LinearLayout lay_yysj;
    protected TextView tvLeimu;
    protected LinearLayout layLeimu;
    protected TextView tvOneCanpin;
    protected TextView tvCanpin;
    protected LinearLayout layCanpin;

    // 证件上传相关View
    protected ImageView imgYyzz;
    /**
     * Hidden together with tetview_yyzz when the server reports xiukeType 1.
     */
    @BindView(R.id.rel_yyzz) RelativeLayout rel_yyzz;
    protected ImageView imgSpjyxkz;
    protected ImageView imgDpmm;
    /**
     * Not wired through onClick: initViews subscribes a throttled click that calls
     * validateAndSave(1), and relabels it when the plain save button is hidden.
     */
    @BindView(R.id.tet_finish) TextView tet_finish;
    /**
     * Shows the current merchant type and opens showShopTypePopup when tapped.
     */
    @BindView(R.id.tet_shopxingzhi) TextView tet_shopxingzhi;
    @BindView(R.id.tetview_yyzz) TextView tetview_yyzz;

    // 店铺信息相关View
    protected ImageView imgXslogo;
    protected TextView tvDianpuName;
    @BindView(R.id.view_yysj) TextView view_yysj;
    protected TextView tvDianpuAddress;
    protected TextView tvDianpuAddressSsq;
    protected TextView tvDianpuTime;
    protected TextView tvDianpuPhone;
    protected TextView tvEnvironment;
    protected TextView tvIntroHint;
    protected TextView tvIntro;
    protected TextView tvSave;
    protected LinearLayout layContainer;
    protected ImageView imgLeimuArrow;
    protected ImageView imgCanpinArrow;
    protected LinearLayout layJieshao;
    protected LinearLayout layCanpinTop;
    protected TextView tvYyzzTitle; // 营业执照/产品资质文案
    protected RelativeLayout relSpjyxkz;
    protected TextView tvSpjyxkz;
    protected LinearLayout layCpzz;

    // ==================== 数据相关成员变量（按功能分组） ====================
    // 证件图片URL
    private String businessLicenceImage = DEFAULT_TEXT; // 营业执照
    /**
     * Each image field holds a remote URL, filled by handleDetail or by showUploadedImage after an
     * upload. An empty string means no image, and validateAndSave checks most of them by
     * emptiness.
     */
    private String foodPermitImage = DEFAULT_TEXT; // 食品经营许可证
    private String shopImage = DEFAULT_TEXT; // 店铺门面
    private String logoImage = DEFAULT_TEXT; // 店铺Logo
    private String environmentImage = DEFAULT_TEXT; // 店铺环境
    private String proveImage = DEFAULT_TEXT; // 生钱码图片
    private String bankCardImage = DEFAULT_TEXT; // 银行卡图片

    // 经营类目相关
    private String leimuName = DEFAULT_TEXT; // 经营类目
    /**
     * Category and product ids are kept as strings; both the empty string and "0" count as "not
     * chosen" in validation and in the locking logic of handleDetail.
     */
    private String leimuId = DEFAULT_TEXT; // 经营类目ID
    private String canpinName = DEFAULT_TEXT; // 产品名称
    private String canpinId = DEFAULT_TEXT; // 产品ID

    // 基础信息相关
    private String shopName; // 店铺名称
    /**
     * Set to 1 when the server returns a non-empty name; onClick then stops opening the name
     * editor.
     */
    private int shopNameLocked = 0; // 店铺名称已存在时为1，不可再修改
    private String phone = DEFAULT_TEXT; // 客服电话
    private String description; // 店铺介绍
    /**
     * Sent twice in the save request. It is replaced as a whole by the ShopTimeActivity result.
     */
    private String openTime; // 营业时间
    /**
     * Rebuilt from scratch by each updateOpenTimeText call.
     */
    private String weekText = DEFAULT_TEXT; // 营业天数文本（拼接用）
    private String districtId; // 区县ID
    private String startTime; // 开始时间
    private String endTime; // 结束时间

    // 地址相关
    private String address; // 详细地址
    private String provinceId; // 省份ID
    private String cityId; // 城市ID
    /**
     * Only filled by the map screen result; sent unchanged on save.
     */
    private String position = DEFAULT_TEXT; // 经纬度

    // 配置相关
    private String xiukeId; // 修客ID
    /**
     * Read from the intent. 1 hides the plain save button, and a successful finish-button save
     * then opens XiukeUpdateCheckActivity.
     */
    private int updateType; // 修客更新类型
    /**
     * Both editable flags start true and switch to false once handleDetail sees a non-zero id, so
     * those rows stop opening their pickers.
     */
    private boolean leimuEditable = true; // 经营类目可编辑
    private boolean canpinEditable = true; // 主营产品可编辑
    private int isQualityXiuke = 1; // 是否优质商户
    /**
     * Stored as a string copy of the server value. "2" makes the business licence required; 1
     * switches the licence row to the product qualification layout.
     */
    private String xiukeType = "1"; // 修客类型
    /**
     * Passed to ShopTimeActivity as "IsFoods"; 0 also hides the food permit and opening-hours
     * rows.
     */
    private int isFood = 0; // 是否食品类

    // 时间选择相关
    private ArrayList<Integer> weekSelected; // 选中的营业天数

    // 店铺类型弹窗相关
    private PopupWindow popupWindow;

    // 星期选择相关
    private int firstWeekIndex; // 第一个选中周索引
    private int lastWeekIndex; // 最后一个选中周索引

    // 接口服务
    private final UuApi api = ServiceFactory.getShopApi();

    // ==================== 核心生命周期与初始化 ====================
    @Override
    protected void initData(Bundle savedInstanceState) {
        // 设置状态栏深色字体
        ActivityUtil.setStatusBarDarkFont(this, true);
        // 初始化参数
        xiukeId = getIntent().getStringExtra("xiukeid");
        // An absent "xiukeUpdateType" extra gives 0, which keeps both save buttons.
        updateType = getIntent().getIntExtra("xiukeUpdateType", 0);
        // Without an explicit "xiukeid" the profile of the logged-in user is loaded.
        if (xiukeId == null) {
            xiukeId = App.getInstance().getCurrentUserId();
        }
        // initViews must come first: it creates weekSelected and finds the views that handleDetail
        // writes to when the detail response arrives.
        initViews();
        loadShopDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopxinxi;
    }

    @Override
    public void onClick(View v) {
        // Request codes chosen here must match the cases in onActivityResult: 1 category, 2
        // product, 3 name, 4–7 images, 8 description, 9 phone, 10 environment, 11 region, 12 map
        // address, 13 hours.
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.lay_leimu) {
            // Once handleDetail has loaded a non-zero category, the tap does nothing.
            if (leimuEditable) {
                Intent intent = new Intent(this, ShowBusinessTypeActivity.class);
                intent.putExtra("leimuID", leimuId);
                startActivityForResult(intent, 1);
            }
        } else if (v.getId() == R.id.lay_canpin) {
            if (canpinEditable) {
                // The product list depends on the category, so an empty category id is stopped
                // here with a toast. The id "0" still passes this check.
                if (TextUtils.isEmpty(leimuId)) {
                    ToastUtils.showToast(this, "请先选择经营类目");
                } else {
                    Intent intent = new Intent(this, ShowerLeimuActivity.class);
                    intent.putExtra("leimuID", leimuId);
                    intent.putExtra("canpinID", canpinId);
                    startActivityForResult(intent, 2);
                }
            }
        } else if (v.getId() == R.id.img_yyzz) {
            // Each image picker uses a distinct code so that the compressed upload later knows
            // which field and view to update.
            pickImage(4);
        } else if (v.getId() == R.id.img_spjyxkz) {
            pickImage(7);
        } else if (v.getId() == R.id.img_dpmm) {
            pickImage(5);
        } else if (v.getId() == R.id.img_xslogo) {
            pickImage(6);
        } else if (v.getId() == R.id.tet_dianpu_name) {
            // The name editor opens only while shopNameLocked is 0.
            if (shopNameLocked == 0) {
                Intent intent = new Intent(this, EditInputActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("content", shopName);
                startActivityForResult(intent, 3);
            }
        } else if (v.getId() == R.id.tet_dianpu_address) {
            Intent intent = new Intent(this, XiukeShopMapActivity.class);
            // The map screen returns both a readable address and a "position" value, handled under
            // code 12.
            startActivityForResult(intent, 12);
        } else if (v.getId() == R.id.tet_dianpu_address_ssq) {
            Intent intent = new Intent(this, SelectRegionActivity.class);
            // Level 3 asks for province, city and district; case 11 accepts the result only when
            // exactly three regions come back.
            intent.putExtra("EXTRA_LEVEL", 3);
            startActivityForResult(intent, 11);
        } else if (v.getId() == R.id.tet_dianpu_time) {
            Intent intent = new Intent(this, ShopTimeActivity.class);
            if (openTime != null) {
                intent.putExtra("content", openTime);
            }
            // The current day flags are sent only when some exist, so a new shop opens
            // ShopTimeActivity with no preset days.
            if (weekSelected.size() > 0) {
                intent.putExtra("weekSelected", weekSelected);
            }
            intent.putExtra("IsFoods", isFood);
            startActivityForResult(intent, 13);
        } else if (v.getId() == R.id.tet_dianpu_phone) {
            Intent intent = new Intent(this, EditInputActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("content", phone);
            startActivityForResult(intent, 9);
        } else if (v.getId() == R.id.tet_dianpu_huanjing) {
            Intent intent = new Intent(this, ShopEnvironmentActivity.class);
            // An empty environmentImage is not passed on.
            if (!TextUtils.isEmpty(environmentImage)) {
                intent.putExtra("img_dphj", environmentImage);
            }
            startActivityForResult(intent, 10);
        } else if (v.getId() == R.id.tet_dianpu_jieshao) {
            // The hint text, the description text and the whole description row all open the same
            // type-1 editor under code 8.
            Intent intent = new Intent(this, EditInputActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("content", description);
            startActivityForResult(intent, 8);
        } else if (v.getId() == R.id.tet_dianpu_jieshao_nr) {
            Intent intent = new Intent(this, EditInputActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("content", description);
            startActivityForResult(intent, 8);
        } else if (v.getId() == R.id.tet_save) {
            // 0 marks the plain save button; handleSubmit then just closes the screen on success.
            validateAndSave(0);
        } else if (v.getId() == R.id.lay_jieshao) {
            Intent intent = new Intent(this, EditInputActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("content", description);
            startActivityForResult(intent, 8);
        }
    }

    // ==================== 数据加载与提交 ====================

    /**
     * 校验并保存数据
     * @param isValidate 0=保存按钮 1=完成按钮
     */
    private void validateAndSave(int isValidate) {
        // Checks run in a fixed order and stop at the first failure with a toast, so the user
        // fixes one missing field at a time.
        if (TextUtils.isEmpty(leimuId) || leimuId.equals("0")) {
            ToastUtils.showToast(this, "请选择经营类目");
            return;
        }
        // The product is required only while its row is visible, which depends on the server's
        // getIsAnyMainProduct or the category picker's "erjiCanpin" result.
        if (layCanpinTop.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(canpinId) || canpinId.equals("0"))) {
            ToastUtils.showToast(this, "请选择主营产品");
            return;
        }
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToast(this, "请填写店铺名称");
            return;
        }
        // For any xiukeType other than "2", an empty licence passes.
        if (TextUtils.isEmpty(businessLicenceImage) && xiukeType.equals("2")) {
            ToastUtils.showToast(this, "请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(shopImage)) {
            ToastUtils.showToast(this, "请上传店铺门面");
            return;
        }
        if (TextUtils.isEmpty(logoImage)) {
            ToastUtils.showToast(this, "请上传店铺logo");
            return;
        }
        if (TextUtils.isEmpty(environmentImage)) {
            ToastUtils.showToast(this, "请上传店铺环境");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast(this, "请填写详细地址");
            return;
        }
        // Only the province id is checked; the three region ids are set together by the region
        // picker.
        if (TextUtils.isEmpty(provinceId)) {
            ToastUtils.showToast(this, "请填写省市区");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请填写客服电话");
            return;
        }
        if (TextUtils.isEmpty(description)) {
            ToastUtils.showToast(this, "请填写店铺介绍");
            return;
        }
        if (TextUtils.isEmpty(proveImage)) {
            ToastUtils.showToast(this, "请添加生钱码拍照照片");
            return;
        }
        if (TextUtils.isEmpty(bankCardImage)) {
            ToastUtils.showToast(this, "请添加银行卡正面照片");
            return;
        }

        // 执行保存
        submitShop(isValidate);
    }

    /**
     * 加载店铺详情
     */
    private void loadShopDetail() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because handleDetail updates views. A failure only shows a toast, and the form stays
        // empty.
        api.getXiukeShopInfo("", xiukeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<MercahntDetailBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "网络加载出错了！");
                    }

                    @Override
                    public void onNext(ResponseModel<MercahntDetailBean> info) {
                        handleDetail(info);
                    }
                });
    }

    /**
     * 处理店铺详情数据
     */
    private void handleDetail(ResponseModel<MercahntDetailBean> model) {
        // A status other than 1 leaves every field at its default and shows the server message
        // instead.
        if (model.getCodeStatus() == 1) {
            // 经营类目
            leimuId = model.data.getXiuKeShopClassID() + "";
            leimuName = model.data.getXiuKeShopClassName();
            // 产品
            canpinId = model.data.getMainProductID() + "";
            canpinName = model.data.getMainProductName();
            // 图片
            businessLicenceImage = model.data.getBusinessLicenceImage();
            foodPermitImage = model.data.getFoodPermitImage();
            shopImage = model.data.getXiuKeShopImage();
            logoImage = model.data.getXiukeIcon();
            environmentImage = model.data.getXiukeEnvironmentImage();
            proveImage = model.data.getXiukeProveImage();
            bankCardImage = model.data.getBankCardImage();
            isQualityXiuke = model.data.getIsQualityXiuke();

            // 营业天数
            weekSelected.clear();
            List<Integer> daySelect = new Gson().fromJson(model.data.getUseWeek(), new TypeToken<ArrayList<Integer>>() {
            }.getType());
            if (daySelect != null && daySelect.size() > 0) {
                weekSelected.addAll(daySelect);
            }

            // 基础信息
            shopName = model.data.getXiuKeName();
            // A non-empty server name locks the name row and hides its arrow.
            if (!StringUtils.isEmpty((CharSequence) model.data.getXiuKeName())) {
                shopNameLocked = 1;
                img_jiantou_shopname.setVisibility(View.GONE);
            }

            address = model.data.getXiuKeShopAddress();
            provinceId = model.data.getProvinceId() + "";
            cityId = model.data.getCityId() + "";
            districtId = model.data.getDistrictId() + "";

            // A null open time from the server keeps any existing openTime.
            if (model.data.getOpenTime() != null) {
                openTime = model.data.getOpenTime();
            }
            if (weekSelected != null) {
                // The label is built even when no days are stored; a null time is shown as the
                // empty default.
                updateOpenTimeText(openTime == null ? DEFAULT_TEXT : openTime);
            }

            phone = model.data.getXiukeTel();
            // 店铺介绍截取（避免超长）
            if (!TextUtils.isEmpty(model.data.getXiuKeDescription())) {
                // For example, a 130-character description is stored and later resent as its first
                // 100 characters.
                if (model.data.getXiuKeDescription().length() > MAX_JIANSHE_LENGTH) {
                    description = model.data.getXiuKeDescription().substring(0, MAX_JIANSHE_LENGTH);
                } else {
                    description = model.data.getXiuKeDescription();
                }
            } else {
                description = model.data.getXiuKeDescription();
            }

            // 隐藏编辑入口（已选内容）
            if (!TextUtils.isEmpty(leimuId) && !leimuId.equals("0")) {
                tvLeimu.setText(leimuName);
                imgLeimuArrow.setVisibility(View.GONE);
                tvOneLeimu.setVisibility(View.GONE);
                leimuEditable = false;
            }
            if (!TextUtils.isEmpty(canpinId) && !canpinId.equals("0")) {
                tvCanpin.setText(canpinName);
                imgCanpinArrow.setVisibility(View.GONE);
                tvOneCanpin.setVisibility(View.GONE);
                canpinEditable = false;
            }

            // 0 hides the product row, which also lifts the product check in validateAndSave.
            if (model.data.getIsAnyMainProduct() == 0) {
                layCanpinTop.setVisibility(View.GONE);
            } else {
                layCanpinTop.setVisibility(View.VISIBLE);
            }

            xiukeType = model.data.getXiukeType() + "";
            // 资质
            if (model.data.getXiukeType() == 1) {
                tvYyzzTitle.setText("产品资质");
                layCpzz.setVisibility(View.VISIBLE);
                rel_yyzz.setVisibility(View.GONE);
                tetview_yyzz.setVisibility(View.GONE);
            } else {
                tvYyzzTitle.setText("营业执照");
                layCpzz.setVisibility(View.GONE);
            }

            isFood = model.data.getIsFood();
            // Non-food shops hide the food permit row and the opening-hours row together.
            if (model.data.getIsFood() == 0) {
                relSpjyxkz.setVisibility(View.GONE);
                tvSpjyxkz.setVisibility(View.GONE);
                lay_yysj.setVisibility(View.GONE);
                view_yysj.setVisibility(View.GONE);
            } else {
                relSpjyxkz.setVisibility(View.VISIBLE);
                tvSpjyxkz.setVisibility(View.VISIBLE);
                lay_yysj.setVisibility(View.VISIBLE);
                view_yysj.setVisibility(View.VISIBLE);
            }

            // 加载图片
            if (!TextUtils.isEmpty(businessLicenceImage)) {
                // Server images load with a rounded-corner transform and centre cropping, and a
                // placeholder on error. Empty URLs skip loading, so the layout's default image
                // stays.
                Glide.with(this)
                        .load(businessLicenceImage)
                        .error(R.drawable.img_goodszanwei_z)
                        .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(this, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                        .centerCrop()
                        .into(imgYyzz);
            }
            if (!TextUtils.isEmpty(foodPermitImage)) {
                Glide.with(this)
                        .load(foodPermitImage)
                        .error(R.drawable.img_goodszanwei_z)
                        .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(this, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                        .centerCrop()
                        .into(imgSpjyxkz);
            }
            if (!TextUtils.isEmpty(shopImage)) {
                Glide.with(this)
                        .load(shopImage)
                        .error(R.drawable.img_goodszanwei_z)
                        .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(this, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                        .centerCrop()
                        .into(imgDpmm);
            }
            if (!TextUtils.isEmpty(logoImage)) {
                Glide.with(this)
                        .load(logoImage)
                        .error(R.drawable.img_goodszanwei_z)
                        .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(this, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                        .centerCrop()
                        .into(imgXslogo);
            }

            // 加载文本信息
            if (!TextUtils.isEmpty(environmentImage)) {
                tvEnvironment.setText(APPLIED_TEXT);
            }
            if (!TextUtils.isEmpty(shopName)) {
                tvDianpuName.setText(shopName);
            }
            if (!TextUtils.isEmpty(address)) {
                tvDianpuAddress.setText(address);
            }
            if (!TextUtils.isEmpty(provinceId) && cityId != null && districtId != null) {
                // The region label is built from the server names joined with commas. Picking a
                // new region in case 11 rebuilds it with spaces instead.
                tvDianpuAddressSsq.setText(model.data.getProvinceName() + "," + model.data.getCityName() + "," + model.data.getDistrictName());
            }
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                tvDianpuTime.setText(startTime + "-" + endTime);
            }
            if (!TextUtils.isEmpty(phone)) {
                tvDianpuPhone.setText(phone);
            }
            if (!TextUtils.isEmpty(description)) {
                tvIntroHint.setVisibility(View.GONE);
                tvIntro.setText(description);
            }

            // 加载生钱码/银行卡
            if (!TextUtils.isEmpty(proveImage)) {
                Glide.with(this)
                        .load(proveImage)
                        .error(R.drawable.img_goodszanwei_z)
                        .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(this, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                        .centerCrop()
                        .into(img_shengqianma);
            }
            if (!TextUtils.isEmpty(bankCardImage)) {
                Glide.with(this)
                        .load(bankCardImage)
                        .error(R.drawable.img_goodszanwei_z)
                        .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(this, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                        .centerCrop()
                        .into(img_yinhangka);
            }

            // 店铺类型
            if (isQualityXiuke == 0) {
                tet_shopxingzhi.setText(PUTONG_SHANGHU_TEXT);
            } else {
                tet_shopxingzhi.setText(YOUXIU_SHANGHU_TEXT);
            }
        } else {
            ToastUtils.showToast(getApplicationContext(), model.getMessage());
        }
    }

    /**
     * 提交店铺信息
     * @param isValidate 0=保存按钮 1=完成按钮
     */
    protected void submitShop(final int isValidate) {
        // The dialog is hidden from onCompleted, onError and handleSubmit, so every outcome clears
        // it.
        showDialog();
        // The flags go out as ArrayList.toString text, e.g. "[1, 1, 1, 1, 1, 0, 0]", not as the
        // JSON form the server sends in getUseWeek.
        String weeks = weekSelected.toString();
        // Argument order must match the api method's parameters. openTime fills two positions, and
        // the merchant type is sent as the string "0" or "1".
        api.saveXiukeShopInfo("", xiukeId, shopName, businessLicenceImage, foodPermitImage, shopImage, logoImage, environmentImage,
                        description, provinceId, cityId,
                districtId, address, phone, leimuId, canpinId, openTime,
                        position, "1", xiukeType, proveImage,
                        openTime, weeks, bankCardImage, "" + isQualityXiuke)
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
                        // Network or parse failures show the raw exception text in the toast.
                        ToastUtils.showToast(App.getContext(), "" + e.toString());
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        handleSubmit(model, isValidate);
                    }
                });
    }

    /**
     * 处理提交结果
     */
    private void handleSubmit(ResponseModel<BaseBean> model, int isValidate) {
        hideDialog();
        // A failed status keeps the screen open with the server message so the user can retry.
        if (model.getCodeStatus() == 1) {
            if (isValidate == 0) {
                finish();
            } else if (isValidate == 1) {
                // Only the finish button (1) in update mode moves on to XiukeUpdateCheckActivity;
                // every other successful save just closes the screen.
                if (updateType == 1) {
                    Intent intent = new Intent(ShopXinxiActivity.this, XiukeUpdateCheckActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        } else {
            ToastUtils.showToast(getApplicationContext(), model.getMessage());
        }
    }

    // ==================== UI初始化与交互处理 ====================
    /**
     * 初始化View
     */
    private void initViews() {
        // 初始化集合
        weekSelected = new ArrayList<>();
        // 基础View
        tvTitle = (TextView) findViewById(R.id.tv_title);
        layClose = (LinearLayout) findViewById(R.id.ll_close);
        layClose.setOnClickListener(this);
        tvTitle.setText("店铺信息");

        // 经营类目View
        tvOneLeimu = (TextView) findViewById(R.id.tet_one_leimu);
        tvLeimu = (TextView) findViewById(R.id.tet_leimu);
        layLeimu = (LinearLayout) findViewById(R.id.lay_leimu);
        layLeimu.setOnClickListener(this);

        tvOneCanpin = (TextView) findViewById(R.id.tet_one_canpin);
        tvCanpin = (TextView) findViewById(R.id.tet_canpin);
        layCanpin = (LinearLayout) findViewById(R.id.lay_canpin);
        layCanpin.setOnClickListener(this);

        // 证件View
        imgYyzz = (ImageView) findViewById(R.id.img_yyzz);
        imgYyzz.setOnClickListener(this);
        imgSpjyxkz = (ImageView) findViewById(R.id.img_spjyxkz);
        imgSpjyxkz.setOnClickListener(this);
        imgDpmm = (ImageView) findViewById(R.id.img_dpmm);
        imgDpmm.setOnClickListener(this);
        imgXslogo = (ImageView) findViewById(R.id.img_xslogo);
        imgXslogo.setOnClickListener(this);

        // 店铺信息View
        tvDianpuName = (TextView) findViewById(R.id.tet_dianpu_name);
        tvDianpuName.setOnClickListener(this);
        tvDianpuAddress = (TextView) findViewById(R.id.tet_dianpu_address);
        tvDianpuAddress.setOnClickListener(this);
        tvDianpuAddressSsq = (TextView) findViewById(R.id.tet_dianpu_address_ssq);
        tvDianpuAddressSsq.setOnClickListener(this);
        tvDianpuTime = (TextView) findViewById(R.id.tet_dianpu_time);
        tvDianpuTime.setOnClickListener(this);
        tvDianpuPhone = (TextView) findViewById(R.id.tet_dianpu_phone);
        tvDianpuPhone.setOnClickListener(this);
        tvEnvironment = (TextView) findViewById(R.id.tet_dianpu_huanjing);
        tvEnvironment.setOnClickListener(this);
        tvIntroHint = (TextView) findViewById(R.id.tet_dianpu_jieshao);
        tvIntroHint.setOnClickListener(this);
        tvIntro = (TextView) findViewById(R.id.tet_dianpu_jieshao_nr);
        tvIntro.setOnClickListener(this);
        tvSave = (TextView) findViewById(R.id.tet_save);
        tvSave.setOnClickListener(this);

        // 布局View
        layContainer = (LinearLayout) findViewById(R.id.lay);
        imgLeimuArrow = (ImageView) findViewById(R.id.img_leimu);
        imgCanpinArrow = (ImageView) findViewById(R.id.img_canpin);
        layJieshao = (LinearLayout) findViewById(R.id.lay_jieshao);
        layJieshao.setOnClickListener(this);
        layCanpinTop = (LinearLayout) findViewById(R.id.lay_canpin_top);
        tvYyzzTitle = (TextView) findViewById(R.id.tet_yyzz_cpzz);
        relSpjyxkz = (RelativeLayout) findViewById(R.id.rel_spjyxkz);
        tvSpjyxkz = (TextView) findViewById(R.id.tet_spjyxkz);
        layCpzz = (LinearLayout) findViewById(R.id.lay_cpzz);

        // 餐饮用户或修改资料时隐藏保存按钮，完成按钮改为保存
        if (App.user.IsCanYin == 1 || updateType == 1) {
            tvSave.setVisibility(View.GONE);
            tet_finish.setBackgroundResource(R.drawable.shape_yellow_5);
            tet_finish.setText("保存");
        }

        // 完成按钮防抖点击
        com.jakewharton.rxbinding.view.RxView.clicks(tet_finish).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        validateAndSave(1);
                    }
                });
        // 图片上传
        com.jakewharton.rxbinding.view.RxView.clicks(img_shengqianma).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        pickImage(14);
                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(img_yinhangka).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        pickImage(15);
                    }
                });
        // 扫码支付协议
        RxHelper.debounceClick(lay_seescanxieyi, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
                intent.putExtra("title", "扫码支付协议");
                intent.putExtra("url", AppConfig.url_smzfxy);
                startActivity(intent);
            }
        });
        // 绑定商户类型
        RxHelper.debounceClick(tet_shopxingzhi, new BackgroundTask() {
            @Override
            public void doInBackground() {
                showShopTypePopup();
            }
        });
    }

    /**
     * 商户类型选择弹窗
     */
    private void showShopTypePopup() {
        // A new view and a new PopupWindow are built on every call, so each option's listener
        // always points at the current popup.
        View view = LayoutInflater.from(this).inflate(R.layout.item_select_shopxingzhi, null);
        TextView tvQuality = (TextView) view.findViewById(R.id.tet_y);
        TextView tvNormal = (TextView) view.findViewById(R.id.tet_n);
        TextView tvBlank = (TextView) view.findViewById(R.id.tet_zanwei);
        // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values: full width, height of
        // the content.
        popupWindow = new PopupWindow(view, -1, -2);
        // The transparent background together with outside-touchable lets a tap outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Alpha is set to 1.0 both on open and on dismiss, so the window behind is not dimmed.
        params.alpha = 1.0F;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0F;
                getWindow().setAttributes(params);
            }
        });
        // Each option updates the label and the flag before closing the popup; the blank option
        // only closes it.
        tvQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tet_shopxingzhi.setText(YOUXIU_SHANGHU_TEXT);
                isQualityXiuke = 1;
                dismissShopTypePopup();
            }
        });
        tvNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tet_shopxingzhi.setText(PUTONG_SHANGHU_TEXT);
                isQualityXiuke = 0;
                dismissShopTypePopup();
            }
        });
        tvBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissShopTypePopup();
            }
        });
        // Anchored below the scan-payment agreement row.
        popupWindow.showAsDropDown(lay_seescanxieyi);
    }

    private void dismissShopTypePopup() {
        // Safe to call repeatedly: the field is cleared after the first dismiss.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    // ==================== 图片上传 ====================

    /**
     * 跳转图片选择（先申请权限）
     * @param requestCode 请求码
     */
    private void pickImage(final int requestCode) {
        // RxPermissions emits one combined result, which is true only when all three permissions
        // are granted.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe((Boolean granted) -> {
                    if (granted) {
                        // Single-image mode with a camera tile; the chosen path comes back under
                        // "select_result" with the same request code.
                        MultiImageSelector.create()
                                .showCamera(true)
                                .single()
                                .start(ShopXinxiActivity.this, requestCode);
                    } else {
                        // If any permission is denied, ActivityUtil handles the follow-up instead
                        // of opening the picker.
                        ActivityUtil.requestPermissions(ShopXinxiActivity.this);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1101 is handled before the switch and returns early; it reads the same "address"
        // and "position" extras as case 12.
        if (requestCode == 1101) {
            if (resultCode == RESULT_OK) {
                address = data.getStringExtra("address");
                position = data.getStringExtra("position");
                tvDianpuAddress.setText(address);
            }
            return;
        }
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    leimuName = (String) extras.get("leimuName");
                    leimuId = (String) extras.get("leimuID");
                    tvLeimu.setText(leimuName);
                    String erjiCanpin = (String) extras.get("erjiCanpin");
                    // A non-empty, non-zero "erjiCanpin" shows the product row; a non-numeric
                    // value would make Integer.parseInt throw.
                    if (!StringUtils.isEmpty((CharSequence) erjiCanpin) && Integer.parseInt(erjiCanpin) != 0) {
                        layCanpinTop.setVisibility(View.VISIBLE);
                    } else {
                        layCanpinTop.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    canpinName = (String) extras.get("canpinName");
                    canpinId = (String) extras.get("canpinID");
                    tvCanpin.setText(canpinName);
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    shopName = (String) data.getExtras().get("shopName");
                    tvDianpuName.setText(shopName);
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    // The first selected path is compressed and uploaded under a file type that
                    // selects the OSS request parameters.
                    compressAndUpload(4, data.getStringArrayListExtra("select_result").get(0),
                            "" + com.obdenix.uubaoku.model.uu.Enum.FileType.XiukeLicense);
                }
                break;
            case 5:
                if (resultCode == RESULT_OK) {
                    compressAndUpload(5, data.getStringArrayListExtra("select_result").get(0),
                            "" + com.obdenix.uubaoku.model.uu.Enum.FileType.XiukeDPTB);
                }
                break;
            case 6:
                if (resultCode == RESULT_OK) {
                    compressAndUpload(6, data.getStringArrayListExtra("select_result").get(0),
                            "" + com.obdenix.uubaoku.model.uu.Enum.FileType.XiukeLOGO);
                }
                break;
            case 7:
                if (resultCode == RESULT_OK) {
                    compressAndUpload(7, data.getStringArrayListExtra("select_result").get(0),
                            "" + com.obdenix.uubaoku.model.uu.Enum.FileType.XiukeLicense1);
                }
                break;
            case 8:
                if (resultCode == RESULT_OK) {
                    description = (String) data.getExtras().get("shopJieshao");
                    tvIntro.setText(description);
                    tvIntroHint.setVisibility(View.GONE);
                }
                break;
            case 9:
                if (resultCode == RESULT_OK) {
                    phone = (String) data.getExtras().get("phone");
                    tvDianpuPhone.setText(phone);
                }
                break;
            case 10:
                if (resultCode == RESULT_OK) {
                    // The environment screen returns the image value itself; it is stored without
                    // upload here.
                    environmentImage = (String) data.getExtras().get("img_dphj");
                    tvEnvironment.setText(APPLIED_TEXT);
                }
                break;
            case 11:
                // A cancelled region picker returns without touching the current ids.
                if (resultCode != RESULT_OK) {
                    return;
                }
                ArrayList<Region> regions = (ArrayList<Region>) data.getSerializableExtra("EXTRA_DATA");
                // All three ids and the label change together only for a three-level result; any
                // other shape shows a toast and leaves them as they were.
                if (regions != null && regions.size() == 3) {
                    provinceId = "" + regions.get(0).RegionID;
                    cityId = "" + regions.get(1).RegionID;
                    districtId = "" + regions.get(2).RegionID;
                    tvDianpuAddressSsq.setText(regions.get(0).RegionName + " "
                            + regions.get(1).RegionName + " "
                            + regions.get(2).RegionName);
                    break;
                }
                ToastUtils.showToast(App.getContext(), "internal error");
                return;
            case 12:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    address = (String) extras.get("address");
                    position = (String) extras.get("position");
                    tvDianpuAddress.setText(address);
                }
                break;
            case 13:
                if (resultCode == RESULT_OK) {
                    openTime = (String) data.getExtras().get("time");
                    // The day flags are replaced, not merged, before the label is rebuilt from the
                    // new time and days.
                    weekSelected.clear();
                    weekSelected.addAll(data.getIntegerArrayListExtra("weekSelected"));
                    updateOpenTimeText(openTime);
                }
                break;
            case 14:
                if (resultCode == RESULT_OK) {
                    // The prove photo and the bank card both upload with the logo file type; only
                    // the request code tells them apart afterwards.
                    compressAndUpload(14, data.getStringArrayListExtra("select_result").get(0),
                            "" + com.obdenix.uubaoku.model.uu.Enum.FileType.XiukeLOGO);
                }
                break;
            case 15:
                if (resultCode == RESULT_OK) {
                    compressAndUpload(15, data.getStringArrayListExtra("select_result").get(0),
                            "" + com.obdenix.uubaoku.model.uu.Enum.FileType.XiukeLOGO);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 压缩并上传图片
     * @param requestCode 上传码
     * @param sourcePath 图片路径
     * @param fileType 图片类型
     */
    private void compressAndUpload(final int requestCode, String sourcePath, final String fileType) {
        // Luban skips compression for images at or under 100 KB and writes its output to
        // getCompressDir. Only a successful file goes on to the upload.
        Luban.with(this)
                .load(sourcePath)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadImageToOss(requestCode, file, fileType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast is posted with runOnUiThread.
                        runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "图片压缩失败，请重新选择！"));
                    }
                }).launch();
    }

    /**
     * 获取压缩文件保存目录
     */
    private String getCompressDir() {
        // Builds a path under the external storage root. mkdirs returns false when the folder
        // already exists, which is fine here.
        String sdcard = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(sdcard);
        file.mkdirs();
        return sdcard;
    }

    /**
     * 上传图片到OSS
     */
    private void uploadImageToOss(final int requestCode, File file, String fileType) {
        // The dialog covers the upload and is hidden in both onSuccess and onFailure.
        showDialog();
        OssManager.getInstance().upload(
                ObjectKeyUtils.buildObjectKey(file.getName(), OssConfig.IMAGE_DIR),
                file.toString(),
                RequestParams.buildParams(fileType),
                new OSSCompletionCallback() {
                    @Override
                    public void onSuccess(OSSRequest request, OSSResult result, Map path) {
                        hideDialog();
                        // The public URL comes from the result map under OssConfig.KEY_URL.
                        String httpUrl = (String) path.get(OssConfig.KEY_URL);

                        // Only the six image codes are forwarded. Any other code just closes the
                        // dialog and drops the URL.
                        switch (requestCode) {
                            case 4:
                                showUploadedImage(httpUrl, 4);
                                break;
                            case 5:
                                showUploadedImage(httpUrl, 5);
                                break;
                            case 6:
                                showUploadedImage(httpUrl, 6);
                                break;
                            case 7:
                                showUploadedImage(httpUrl, 7);
                                break;
                            case 14:
                                showUploadedImage(httpUrl, 14);
                                break;
                            case 15:
                                showUploadedImage(httpUrl, 15);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        hideDialog();
                        // A failed upload leaves the previous image field unchanged, and the toast
                        // asks the user to upload again.
                        runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "小主，网络开了小差，你要重新上传喽！"));
                    }

                    @Override
                    public void onProgress(OSSRequest request, long currentSize, long totalSize) {
                    }
                });
    }

    /**
     * 显示上传的图片
     */
    private void showUploadedImage(final String path, final int requestCode) {
        // The URL is passed through an Rx stream, and ErrorMessageSubscriber shows the given
        // message if that stream reports an error.
        RxHelper.justString(path).subscribe(new ErrorMessageSubscriber<String>("图片上传出错了！") {
            @Override
            public void onNext(String httpUrl) {
                // Maps each request code to its field and view: 4 licence, 5 shop front, 6 logo, 7
                // food permit, 14 prove photo, 15 bank card. The stored URL is what
                // validateAndSave checks and submitShop sends.
                switch (requestCode) {
                    case 4:
                        businessLicenceImage = httpUrl;
                        Glide.with(ShopXinxiActivity.this)
                                .load(businessLicenceImage)
                                .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(ShopXinxiActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                                .into(imgYyzz);
                        break;
                    case 5:
                        shopImage = httpUrl;
                        Glide.with(ShopXinxiActivity.this)
                                .load(shopImage)
                                .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(ShopXinxiActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                                .into(imgDpmm);
                        break;
                    case 6:
                        logoImage = httpUrl;
                        Glide.with(ShopXinxiActivity.this)
                                .load(logoImage)
                                .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(ShopXinxiActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                                .into(imgXslogo);
                        break;
                    case 7:
                        foodPermitImage = httpUrl;
                        Glide.with(ShopXinxiActivity.this)
                                .load(foodPermitImage)
                                .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(ShopXinxiActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                                .into(imgSpjyxkz);
                        break;
                    case 14:
                        proveImage = httpUrl;
                        Glide.with(ShopXinxiActivity.this)
                                .load(proveImage)
                                .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(ShopXinxiActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                                .into(img_shengqianma);
                        break;
                    case 15:
                        bankCardImage = httpUrl;
                        Glide.with(ShopXinxiActivity.this)
                                .load(bankCardImage)
                                .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(ShopXinxiActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                                .into(img_yinhangka);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // ==================== 时间工具方法 ====================

    /**
     * 拼接营业天数与营业时间文本（连续三天以上显示为"周X至周Y"）
     */
    private void updateOpenTimeText(String time) {
        // The flags are summed rather than counted because each one is 0 or 1; the sum is the
        // number of selected days.
        weekText = "";
        int selectedCount = 0;
        for (int i = 0; i < weekSelected.size(); i++) {
            selectedCount += weekSelected.get(i).intValue();
        }
        for (int i = 0; i < weekSelected.size(); i++) {
            if (weekSelected.get(i).intValue() == 1) {
                firstWeekIndex = i;
                break;
            }
        }
        for (int i = weekSelected.size() - 1; i >= 0; i--) {
            if (weekSelected.get(i).intValue() == 1) {
                lastWeekIndex = i;
                break;
            }
        }
        // A range needs more than two days with no gap. For [1,1,1,1,1,0,0]: count 5, first 0,
        // last 4, and 4 − 0 = 5 − 1, giving "周一至周五". For [1,0,1,0,0,0,1]: count 3 but 6 − 0 ≠ 2,
        // so the days are listed.
        if (selectedCount > 2 && lastWeekIndex - firstWeekIndex == selectedCount - 1) {
            weekText = "周" + toChineseWeekday(firstWeekIndex) + "至周" + toChineseWeekday(lastWeekIndex);
        } else {
            // Each selected day is appended with a trailing "、". Two adjacent days such as
            // [1,1,0,0,0,0,0] are listed as "周一、周二", since a range needs three.
            for (int i = 0; i < weekSelected.size(); i++) {
                if (weekSelected.get(i).intValue() == 1) {
                    weekText = weekText + "周" + toChineseWeekday(i) + "、";
                }
            }
            // Removes the last "、". With no days selected, the text stays empty and the label
            // shows only the spaces and the time.
            if (weekText.length() != 0) {
                weekText = weekText.substring(0, weekText.length() - 1);
            }
        }
        // Two spaces separate the day text from the time string.
        tvDianpuTime.setText(weekText + "  " + time);
    }

    /**
     * 数字转中文星期
     */
    private String toChineseWeekday(int value) {
        // Index 0 is Monday and 6 is Sunday. Any other value falls back to "一".
        String weekDay = "一";
        switch (value) {
            case 0:
                weekDay = "一";
                break;
            case 1:
                weekDay = "二";
                break;
            case 2:
                weekDay = "三";
                break;
            case 3:
                weekDay = "四";
                break;
            case 4:
                weekDay = "五";
                break;
            case 5:
                weekDay = "六";
                break;
            case 6:
                weekDay = "日";
                break;
        }
        return weekDay;
    }
}
