/*
 * Collects a user's real-name, shop and optional business-license details and submits them to
 * upgrade the account. initData calls initView, which finds the views, attaches listeners and
 * calls loadShopInfo. The server reply fills the shared string fields and the views, and decides
 * whether the company section and the product row are shown. Category and product come back from
 * other screens through onActivityResult. The license image passes through pickImage,
 * onActivityResult (code 4), compressAndUpload, uploadToOss and loadLicenseImage, which stores its
 * URL. On submit, the visibility of the two sections decides which checks run and which isCompany
 * value is sent.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.hll.android.utils.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.FileType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerFanshenBean;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements View.OnClickListener so the close, category, product, submit and agreement views
 * share one onClick, dispatched by view id; the three license controls use RxHelper.debounceClick
 * handlers instead.
 */
public class ShowerShopXinxiActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Read from the launching intent's "type" extra, and 0 when the extra is absent.
     */
    private int pageType;
    @BindView(R.id.img_yyzz)
    ImageView img_yyzz;
    /**
     * Company/license section; its visibility alone decides whether the four company checks in
     * onClick run and whether submitShopInfo sends isCompany 1 or 2.
     */
    @BindView(R.id.lay_gsqy)
    LinearLayout lay_gsqy;
    @BindView(R.id.tet_shopName)
    EditText tet_shopName;
    @BindView(R.id.tet_yyzz_select)
    TextView tet_yyzz_select;
    @BindView(R.id.tet_yyzz_zcsj)
    TextView tet_yyzz_zcsj;
    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected EditText shopNameEdit;
    protected TextView categoryView;
    protected TextView productView;
    protected TextView submitView;
    /**
     * Shown only when the chosen category has main products; while it is visible, a main product
     * must be picked before submitting.
     */
    protected LinearLayout productLayout;
    protected ImageView agreeImage;
    protected TextView agreementView;

    protected TextView userNameView;
    protected EditText realNameEdit;
    protected TextView cardNameView;
    protected EditText cardNoEdit;

    protected EditText licenseNoEdit;
    protected LinearLayout licenseLayout;
    /**
     * These three header views of the date picker are reassigned in customLayout each time
     * showDatePicker builds a new picker.
     */
    private TextView nowTimeView;
    private TextView cancelTimeView;
    private TextView confirmTimeView;
    /**
     * Kept in a field because the header's cancel and confirm listeners are created before build()
     * returns and need to reach the finished picker.
     */
    private TimePickerView timePicker;


    /**
     * Holds the currently shown license yes/no popup; dismissYyzzPopup sets it back to null.
     */
    private PopupWindow yyzzPopup;


    /**
     * The agreement box starts checked, so submission is allowed unless the user unticks
     * img_selete.
     */
    private boolean agreed = true;

    private String helpUrl = "https://help.shop.example/article/detail/89";

    /**
     * Used only for the upgrade submission; loading the saved details goes through userApi, which
     * comes from getShopApi instead.
     */
    private UuApiService shopService = ServiceFactory.getMainApi();

    //店铺名称
    private String dianpuName = "";
    //经营类目
    private String categoryName = "";
    /**
     * Empty or "0" means no category; it is set by handleShopInfo or by the category picker
     * (request code 1), and the product picker needs it.
     */
    private String categoryId = "";
    //主营产品
    private String productName = "";
    /**
     * Empty or "0" means no main product; it is set by handleShopInfo or by the product picker
     * (request code 2).
     */
    private String productId = "";

    /**
     * Numeric string returned by the category picker: "0" or empty hides the product row, and any
     * other number shows it.
     */
    private String subProductFlag = "";

    private String realName = "";
    private String idCardNo = "";
    private String businessLicenseNo = "";
    private String companyName = "";
    /**
     * Stored as yyyy-MM-dd; besides being required for companies, it also becomes the latest day
     * the date picker allows.
     */
    private String licenseDate = "";
    /**
     * Comes from the server or from a finished upload; it must be non-empty when the company
     * section is visible.
     */
    private String licenseImageUrl = "";


    private final UuApi userApi = ServiceFactory.getShopApi();

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // The extra is read before initView, which also starts the network load.
        pageType = getIntent().getIntExtra("type", 0);
        initView();


    }




    @Override
    public void onClick(View v) {
        // Each branch compares the clicked id; ids not listed here are ignored.
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.tet_leimu) {
            Intent intent = new Intent(this, ShowBusinessTypeActivity.class);
            // The current category id goes out with request code 1; the picked category returns in
            // onActivityResult case 1.
            intent.putExtra("leimuID", categoryId);
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.tet_canpin) {
            // Products depend on a category, so a null or empty id stops here with a toast instead
            // of opening the product list.
            if (categoryId == null || categoryId.length() == 0) {
                ToastUtils.showToast(this, "请先选择经营类目");
            } else {
                Intent intent = new Intent(this, ShowerLeimuActivity.class);
                intent.putExtra("leimuID", categoryId);
                intent.putExtra("canpinID", productId);
                startActivityForResult(intent, 2);
            }
        } else if (v.getId() == R.id.tet_submit) {//提交

            // The edit texts are re-read into the fields, so the checks and the request use what
            // is on screen now, replacing anything loaded by handleShopInfo.
            dianpuName = shopNameEdit.getText().toString();
            realName = realNameEdit.getText().toString();
            idCardNo = cardNoEdit.getText().toString();
            businessLicenseNo = licenseNoEdit.getText().toString();
            companyName = tet_shopName.getText().toString();
            // Checks run in a fixed order, and the first failure shows its toast and returns, so
            // the user sees one message at a time.
            if(TextUtils.isEmpty(realName)){
                ToastUtils.showToast(this, "请输入姓名！");
                return;
            }
            if(TextUtils.isEmpty(idCardNo)){
                ToastUtils.showToast(this, "请输入身份证号！");
                return;
            }
            // The company name, license number, date and image are required only while the company
            // section is visible; the date and image are not typed but come from the picker and
            // the upload.
            if(lay_gsqy.getVisibility() == View.VISIBLE && TextUtils.isEmpty(companyName)){
                ToastUtils.showToast(this, "请输入公司名称！");
                return;
            }
            if(lay_gsqy.getVisibility() == View.VISIBLE && TextUtils.isEmpty(businessLicenseNo)){
                ToastUtils.showToast(this, "请输入营业执照号！");
                return;
            }
            if(lay_gsqy.getVisibility() == View.VISIBLE && TextUtils.isEmpty(licenseDate)){
                ToastUtils.showToast(this, "请选择营业执照注册时间！");
                return;
            }
            if(lay_gsqy.getVisibility() == View.VISIBLE && TextUtils.isEmpty(licenseImageUrl)){
                ToastUtils.showToast(this, "请添加营业执照图片！");
                return;
            }
            if (StringUtils.isEmpty(dianpuName)) {
                ToastUtils.showToast(this, "请输入店铺名称！");
                return;
            }
            // "0" is what handleShopInfo produces when the server has no category, so it counts as
            // unset just like an empty id.
            if (StringUtils.isEmpty(categoryId) || "0".equals(categoryId)) {
                ToastUtils.showToast(this, "请选择经营类目！");
                return;
            }

            // The product is required only while the product row is visible, i.e. the chosen
            // category reports main products.
            if (productLayout.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(productId) || "0".equals(productId)) {
                    ToastUtils.showToast(this, "请选择主营产品！");
                    return;
                }
            }
            if (!agreed) {
                ToastUtils.showToast(this, "请仔细阅读协议并勾选！");
                return;
            }
            submitShopInfo();
        } else if (v.getId() == R.id.img_selete) {//选中协议
            // Flips the flag and swaps the checkbox icon so the two always match.
            if (agreed) {
                agreed = false;
                agreeImage.setImageResource(R.drawable.img_seleted_n);
            } else {
                agreed = true;
                agreeImage.setImageResource(R.drawable.img_seleted_y);
            }
        } else if (v.getId() == R.id.tet_xieyi) {//打开协议
            Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
            intent.putExtra("title", "示例网“秀商”服务协议");
            intent.putExtra("url", AppConfig.url_xsfwxy);
            startActivity(intent);
        }
    }

    protected  void submitShopInfo() {
        // GONE gives 1, and any other visibility gives 2; for example, choosing "无" in the popup
        // hides the section, so "1" is sent.
        int isCompany = lay_gsqy.getVisibility() == View.GONE ? 1 : 2;
        // The dialog is hidden again in onCompleted or onError, one of which ends every RxJava 1
        // subscription.
        showDialog();
        // The request runs on the io scheduler, and its callbacks run on the main thread so they
        // can touch views; the two AppConfig ids are turned into strings by concatenation.
        shopService.upgradeXiukeInfo(App.getInstance().getCurrentUserId(),
                categoryId,dianpuName,productId, "" + AppConfig.peifuID, "" + AppConfig.xiukeID,
                idCardNo, realName,businessLicenseNo , isCompany + "", companyName)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(ShowerShopXinxiActivity.this, "网络加载出错了!");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {
                        // Status 1 is treated as success; any other status shows the server's
                        // message followed by "!" and leaves the form open for another try.
                        if (responseModel.getCodeStatus() == 1) {
                            // After clearing earlier activities, it opens the package screen with
                            // type 1 and finishes this one, so Back does not return to the form.
                            clearOldActivitys_xiukeup();
                            Intent intent = new Intent(ShowerShopXinxiActivity.this, ShowBusinessPackageActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showToast(ShowerShopXinxiActivity.this, responseModel.getMessage() + "!");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result, such as leaving a picker with Back, keeps all current
        // selections unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                Bundle bundle = data.getExtras();
                // The extras are read by key; leimuName and leimuID come back from the category
                // screen that was started with leimuID.
                this.categoryName = (String) bundle.get("leimuName");
                this.categoryId = (String) bundle.get("leimuID");
                this.subProductFlag = (String) bundle.get("erjiCanpin");
                this.categoryView.setText(categoryName);
                this.categoryView.setTextColor(Color.parseColor("#333333"));
                // parseInt expects a numeric flag; for example "0" hides the product row and "2"
                // shows it, while an absent or empty flag also hides it.
                if(!StringUtils.isEmpty(subProductFlag)) {
                    int isAnyMainProduct = Integer.parseInt(subProductFlag);
                    if(isAnyMainProduct == 0) {
                        this.productLayout.setVisibility(View.GONE);
                    }else {
                        this.productLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    this.productLayout.setVisibility(View.GONE);
                }

                break;
            case 2:
                Bundle bundle2 = data.getExtras();
                // The product name and id come back under canpinName and canpinID and replace the
                // previous selection.
                this.productName = (String) bundle2.get("canpinName");
                this.productId = (String) bundle2.get("canpinID");
                this.productView.setText(productName);
                this.productView.setTextColor(Color.parseColor("#333333"));
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    // The selector ran in single mode, so the first entry is the chosen image
                    // path.
                    List<String> resultList  = data.getStringArrayListExtra("select_result");
                    String srcPath = resultList.get(0);
                    // The value 4 is the same code that uploadToOss and loadLicenseImage check
                    // before they store and show the image.
                    compressAndUpload(4, srcPath, FileType.XiukeLicense + "");
                }
                break;
        }
    }


    private void initView() {
        // The plain findViewById lookups fill the protected fields that onClick, handleShopInfo
        // and the watchers below rely on.
        titleView = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);

        shopNameEdit = (EditText) findViewById(R.id.edit_name_dianpu);

        categoryView = (TextView) findViewById(R.id.tet_leimu);
        categoryView.setOnClickListener(this);

        productView = (TextView) findViewById(R.id.tet_canpin);
        productView.setOnClickListener(this);

        submitView = (TextView) findViewById(R.id.tet_submit);
        submitView.setOnClickListener(this);

        titleView.setText("实名认证");

        productLayout = (LinearLayout) findViewById(R.id.lay_canpin);

        agreeImage = (ImageView) findViewById(R.id.img_selete);
        agreeImage.setOnClickListener(this);

        agreementView = (TextView) findViewById(R.id.tet_xieyi);
        agreementView.setOnClickListener(this);

        userNameView = (TextView) findViewById(R.id.tet_username);
        realNameEdit = (EditText) findViewById(R.id.realNameTv);
        cardNameView = (TextView) findViewById(R.id.tet_cardname);
        cardNoEdit = (EditText) findViewById(R.id.cardEdt);


        licenseNoEdit = (EditText) findViewById(R.id.edit_yyzz);
        licenseLayout = (LinearLayout) findViewById(R.id.lay_yyzz);


        // The four watchers apply one rule: gray #999999 while a field is empty and dark #333333
        // once it has text.
        shopNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    shopNameEdit.setTextColor(Color.parseColor("#333333"));
                } else {
                    shopNameEdit.setTextColor(Color.parseColor("#999999"));
                }
            }
        });

        cardNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    cardNoEdit.setTextColor(Color.parseColor("#333333"));
                } else {
                    cardNoEdit.setTextColor(Color.parseColor("#999999"));
                }
            }
        });

        realNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    realNameEdit.setTextColor(Color.parseColor("#333333"));
                } else {
                    realNameEdit.setTextColor(Color.parseColor("#999999"));
                }
            }
        });

        licenseNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    licenseNoEdit.setTextColor(Color.parseColor("#333333"));
                } else {
                    licenseNoEdit.setTextColor(Color.parseColor("#999999"));
                }
            }
        });


        // The image tap starts the permission check and the single-image pick under request code
        // 4.
        RxHelper.debounceClick(img_yyzz, new BackgroundTask() {
            @Override
            public void doInBackground() {
                pickImage(4);
            }
        });
        // Opens the yes/no popup that shows or hides the company section.
        RxHelper.debounceClick(tet_yyzz_select, new BackgroundTask() {
            @Override
            public void doInBackground() {
                showLicensePopup();
            }
        });
        // Opens the registration-date picker, whose chosen date is stored in licenseDate.
        RxHelper.debounceClick(tet_yyzz_zcsj, new BackgroundTask() {
            @Override
            public void doInBackground() {
                showDatePicker();
            }
        });
        // Called last so every view field is already assigned when the reply is applied.
        loadShopInfo();

    }

    /**
     * 加载用户真实信息
     */
    private void loadShopInfo() {
        // Runs on io with results on the main thread; no loading dialog is shown, and a failure
        // only shows a toast, leaving the form at its defaults.
        userApi.getBaseXiukeInfo(App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ShowkerFanshenBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "网络加载出错了！");
                    }

                    @Override
                    public void onNext(ResponseModel<ShowkerFanshenBean> responseModel) {
                        handleShopInfo(responseModel);
                    }
                });
    }
    /**
     * On status 1, copies every server value into the shared fields first and then updates each
     * view; on any other status, shows the server message and changes nothing.
     */
    private void handleShopInfo(ResponseModel<ShowkerFanshenBean> responseModel) {
        if (responseModel.getCodeStatus() == 1) {
            realName = responseModel.data.getRealName();
            idCardNo = responseModel.data.getCardID();
            dianpuName = responseModel.data.getXiuKeName();
            // Concatenating with "" turns a numeric 0 into "0", which the checks below and in
            // onClick treat as unset.
            categoryId = responseModel.data.getShopClass() + "";
            productId = responseModel.data.getMainProductId() + "";
            categoryName = responseModel.data.getShopClassName();
            productName = responseModel.data.getMainProductIdName();
            businessLicenseNo = responseModel.data.getBusinessLicense();
            companyName = responseModel.data.getCompanyName();
            licenseDate = responseModel.data.getLicenceDate();
            licenseImageUrl = responseModel.data.getBusinessLicenceImage();
            // Each typed field is filled and darkened only when the server returned text, so empty
            // ones keep their gray hint state.
            if (!StringUtils.isEmpty(realName)) {
                realNameEdit.setText(realName);
                realNameEdit.setTextColor(Color.parseColor("#333333"));
            }
            if (!StringUtils.isEmpty(idCardNo)) {
                cardNoEdit.setText(idCardNo);
                cardNoEdit.setTextColor(Color.parseColor("#333333"));
            }
            if (!StringUtils.isEmpty(businessLicenseNo)) {
                licenseNoEdit.setText(businessLicenseNo);
                licenseNoEdit.setTextColor(Color.parseColor("#333333"));
            }
            if (!StringUtils.isEmpty(companyName)) {
                tet_shopName.setText(companyName);
                tet_shopName.setTextColor(Color.parseColor("#333333"));
            }
            // The shop name is written even when empty, and the watcher then sets its color.
            shopNameEdit.setText(dianpuName);
            // The server's main-product flag decides the product row the same way subProductFlag
            // does after a category pick: 0 hides it.
            if (responseModel.data.getIsAnyMainProduct() == 0) {
                productLayout.setVisibility(View.GONE);
            } else {
                productLayout.setVisibility(View.VISIBLE);
            }
            // For example, categoryId "0" shows "未设置" in gray, while a real id shows the returned
            // category name in dark text.
            if (categoryId.equals("0")) {
                categoryView.setText("未设置");
                categoryView.setTextColor(Color.parseColor("#999999"));
            } else {
                categoryView.setText(categoryName);
                categoryView.setTextColor(Color.parseColor("#333333"));
            }
            if (productId.equals("0")) {
                productView.setText("未设置");
                productView.setTextColor(Color.parseColor("#999999"));
            } else {
                productView.setText(productName);
                productView.setTextColor(Color.parseColor("#333333"));
            }
            if (!TextUtils.isEmpty(licenseDate)) {
                tet_yyzz_zcsj.setText(licenseDate);
                tet_yyzz_zcsj.setTextColor(Color.parseColor("#333333"));
            }

            // The saved license image is loaded without the rounded-corner transform that
            // loadLicenseImage applies after a new upload.
            if (!TextUtils.isEmpty(licenseImageUrl)) {
                Glide.with(ShowerShopXinxiActivity.this)
                        .load(licenseImageUrl)
                        .into(img_yyzz);
            }
            // The section is hidden and "无" shown only when all four license values are empty; for
            // example, if only a company name came back, "有" is shown and the section becomes
            // visible.
            if (TextUtils.isEmpty(businessLicenseNo) &&
                    TextUtils.isEmpty(licenseDate) &&
                    TextUtils.isEmpty(licenseImageUrl) &&
                    TextUtils.isEmpty(companyName)) {
                tet_yyzz_select.setText("无");
                lay_gsqy.setVisibility(View.GONE);
            } else {
                tet_yyzz_select.setText("有");
                lay_gsqy.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
        }
    }

    /**
     * Builds and shows a new year/month/day picker on each call, limited from 1949-01-01 to either
     * today or the stored licenseDate.
     */
    private void showDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long rqx = 0;
        int y_now = 0;
        int m_now = 0;
        int d_now = 0;
        // With no stored date, the upper bound and header start at today; otherwise they come from
        // licenseDate split on "-".
        if(TextUtils.isEmpty(licenseDate)) {
            long now = System.currentTimeMillis();
            String rqy = simpleDateFormat.format(now);
            String[] dateParts = rqy.split("-");
            y_now = Integer.valueOf(dateParts[0]);
            m_now = Integer.valueOf(dateParts[1]);
            // Calendar months are zero-based, so a parsed month of "03" becomes 3 and then 2,
            // which Calendar reads as March.
            if (m_now > 0) {
                m_now--;
            }
            d_now = Integer.valueOf(dateParts[2]);
            // rqx is set only in this branch, and customLayout reads it only when licenseDate is
            // still empty, so the value 0 is never shown.
            rqx = now;
        }else {
            String[] dateParts = licenseDate.split("-");
            y_now = Integer.valueOf(dateParts[0]);
            m_now = Integer.valueOf(dateParts[1]);
            if (m_now > 0) {
                m_now--;
            }
            d_now = Integer.valueOf(dateParts[2]);
        }

        // The lower bound is fixed, while the upper bound is the day parsed above, so a day later
        // than a stored date cannot be picked until it is cleared.
        startDate.set(1949, 0, 1);
        endDate.set(y_now, m_now, d_now);
        // A final copy is needed because the anonymous CustomListener below captures it.
        final long finalRqx = rqx;
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                licenseDate = dateFormat.format(date);
                tet_yyzz_zcsj.setText(licenseDate);
                tet_yyzz_zcsj.setTextColor(Color.parseColor("#333333"));
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(com.obdenix.uubaoku.R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_select_date = (TextView) v.findViewById(com.obdenix.uubaoku.R.id.tv_select_date);
                TextView timepicker_tv_title = (TextView) v.findViewById(com.obdenix.uubaoku.R.id.timepicker_tv_title);
                LinearLayout linear_jstime = (LinearLayout) v.findViewById(com.obdenix.uubaoku.R.id.timepicker_linear_jstime);
                nowTimeView = (TextView) v.findViewById(com.obdenix.uubaoku.R.id.timepicker_tv_nowtime);//当前选中时间显示
                confirmTimeView = (TextView) v.findViewById(com.obdenix.uubaoku.R.id.timepicker_tv_qr);//确认按钮
                cancelTimeView = (TextView) v.findViewById(com.obdenix.uubaoku.R.id.timepicker_tv_qx);//取消按钮
                //开始隐藏不需要的控件
                linear_jstime.setVisibility(View.GONE);
                timepicker_tv_title.setText("请选择日期");
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // The header starts with today or the stored date, both in yyyy-MM-dd, until the
                // wheels move.
                if(TextUtils.isEmpty(licenseDate))
                    nowTimeView.setText(dateFormat.format(finalRqx));
                else
                    nowTimeView.setText(licenseDate);
                // Cancel only closes the picker; licenseDate keeps its previous value.
                cancelTimeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();
                    }
                });
                confirmTimeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label is first set from the old licenseDate; returnData then hands
                        // the wheel date to the OnTimeSelectListener above, which overwrites both
                        // the field and the label.
                        tet_yyzz_zcsj.setText(licenseDate);
                        tet_yyzz_zcsj.setTextColor(Color.parseColor("#333333"));
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {//选项选中事件
            @Override
            public void onTimeSelectChanged(Date date) {//点了哪一天的日期
                // The live preview uses the 年/月/日 format, unlike the yyyy-MM-dd value that is
                // stored on confirm.
                SimpleDateFormat formatTime = new SimpleDateFormat("yyyy年MM月dd日");
                nowTimeView.setText(formatTime.format(date));
            }
        }).isCyclic(false).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", null, null, null)
                .isCenterLabel(false).setTextXOffset(-20, 0, 20, 0, 0, 0).isDialog(false).setDividerColor(Color.parseColor("#e2e1e1"))
                .setOutSideCancelable(true).setOutSideColor(Color.parseColor("#40333333"))
                .build();
        timePicker.show();
    }

    private void showLicensePopup() {
        // A new popup is built on each call and replaces the reference in yyzzPopup.
        View v = LayoutInflater.from(this).inflate(R.layout.item_select_yyzz, null);
        final TextView select_y = (TextView) v.findViewById(R.id.tet_y);
        final TextView select_n = (TextView) v.findViewById(R.id.tet_n);
        TextView zanwei = (TextView) v.findViewById(R.id.tet_zanwei);

        yyzzPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so touches outside the popup can close it.
        yyzzPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        //点击空白处时，隐藏掉pop窗口
        yyzzPopup.setOutsideTouchable(true);

        // The window alpha is set to fully opaque both when the popup opens and when it closes, so
        // the screen behind it is never dimmed.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
        yyzzPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        // "有" shows the company section and "无" hides it; that visibility later decides the checks
        // in onClick and the isCompany value.
        select_y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tet_yyzz_select.setText("有");
                lay_gsqy.setVisibility(View.VISIBLE);
                dismissYyzzPopup();
            }
        });
        select_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tet_yyzz_select.setText("无");
                lay_gsqy.setVisibility(View.GONE);
                dismissYyzzPopup();
            }
        });
        // This third option only closes the popup and leaves the current choice unchanged.
        zanwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissYyzzPopup();
            }
        });
        // The popup is anchored below the selector label it controls.
        yyzzPopup.showAsDropDown(tet_yyzz_select);
    }
    /**
     * Acts only while the popup is showing; after an outside-touch dismissal the reference stays
     * set but is not showing, so a call then does nothing.
     */
    private void dismissYyzzPopup() {
        if (yyzzPopup != null && yyzzPopup.isShowing()) {
            yyzzPopup.dismiss();
            yyzzPopup = null;
        }
    }

    /**
     * The requestCode is passed through unchanged to the selector, so the chosen image returns to
     * onActivityResult under that same code.
     */
    private void pickImage(final int requestCode) {
        RxPermissions.getInstance(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // RxPermissions' request emits true only when all three permissions are
                        // granted; otherwise ActivityUtil handles the denial and no picker opens.
                        if (granted) {
                            MultiImageSelector.create()
                                    .showCamera(true)
                                    .single()
                                    .start(ShowerShopXinxiActivity.this, requestCode);
                        } else {
                            ActivityUtil.requestPermissions(ShowerShopXinxiActivity.this);
                        }
                    }
                });
    }

    private void compressAndUpload(int type, String srcPath, String imgType) {
        // Luban skips compression for files under the ignoreBy size of 100 KB and writes its
        // output into getCompressDir.
        Luban.with(this)
                .load(srcPath)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file, with the same type and image-type tag, goes on to
                        // the OSS upload.
                        uploadToOss(type, file, imgType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast is posted with runOnUiThread so it appears on the main thread
                        // whichever thread reports the error.
                        ShowerShopXinxiActivity.this.runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "图片处理失败，请重新选择！"));
                    }
                })
                .launch();
    }

    /**
     * Returns the same path whether or not mkdirs created anything, since mkdirs also returns
     * false when the directory already exists.
     */
    private String getCompressDir() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    private void uploadToOss(final int type, final File file, final String imgType) {
        // The dialog is hidden in both onSuccess and onFailure below.
        showDialog();
        OssManager
                .getInstance()
                .uploadFile(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.UPLOAD_DIR),
                        file.toString(),
                        RequestParams.buildParams(imgType),
                        new OSSCompletionCallback() {
                            @Override
                            public void onSuccess(OSSRequest request, OSSResult result, Map params) {
                                hideDialog();
                                // The public URL of the upload is read from the result map under
                                // KEY_URL.
                                String url = (String) params.get(OssConstants.KEY_URL);
                                // Only type 4 (the license image) is handled; an upload of any
                                // other type ends with just the dialog hidden.
                                if (type == 4) {
                                    loadLicenseImage(url, 4);
                                }
                            }

                            @Override
                            public void onProgress(OSSRequest request, long currentSize, long totalSize) {
                            }

                            @Override
                            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                                hideDialog();
                                // As with compression errors, the failure toast is posted to the
                                // main thread through runOnUiThread.
                                ShowerShopXinxiActivity.this.runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "小主，网络开了小差，你要重新上传喽！"));
                            }
                        }
                );
    }

    private void loadLicenseImage(String url, final int type) {
        // The URL is wrapped in an observable so it is delivered through ErrorMessageSubscriber,
        // which is built with the upload error message.
        RxHelper.justString(url)
                .subscribe(new ErrorMessageSubscriber("图片上传出错了！") {
                    @Override
                    public void onNext(Object o) {
                        showLicenseImage((String) o);
                    }

                    private void showLicenseImage(String url) {
                        if (type == 4) {
                            // The URL is stored before the image loads, so the submit check for a
                            // license image passes as soon as the upload succeeds.
                            licenseImageUrl = url;
                            Glide.with(ShowerShopXinxiActivity.this).load(licenseImageUrl)
                                    .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(ShowerShopXinxiActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                                    .into(img_yyzz);
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a popup that is still showing, so no popup stays attached to a destroyed
        // activity.
        dismissYyzzPopup();
    }


    @Override
    protected int getLayoutId() {
        // Supplies the layout resource that the base activity asks for through getLayoutId.
        return R.layout.activity_showershopxinxi;
    }



}
