/*
 * Adds or edits a delivery address, and an intent extra carrying an address id switches the screen
 * into edit mode with a delete action. Startup first fetches the delivery scope and then, in edit
 * mode only, the stored address to prefill the form; one loading dialog spans both requests.
 * Tapping the region row opens CateringMapActivity with the scope and the current position, and
 * its result fills the region text, the position and the out-of-range flag. Saving validates the
 * form, posts it with the chosen type and hands the out-of-range flag back to the caller, while
 * deleting hands back a flag of 0.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.model.CateringAddressBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;

/**
 * 描述：添加/编辑收货地址
 */

public class CateringAddAddressActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.nameEdt)
    EditText nameEdt;
    @BindView(R.id.but_ty)
    RadioButton butTy;
    @BindView(R.id.but_gj)
    RadioButton butGj;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.mobileEdt)
    EditText mobileEdt;
    @BindView(R.id.regionTv)
    TextView regionTv;
    @BindView(R.id.ll_catering_addaddress_addresscontent)
    LinearLayout llCateringAddaddressAddresscontent;
    @BindView(R.id.streetEdt)
    EditText streetEdt;
    @BindView(R.id.saveBtn)
    Button saveBtn;

    /**
     * Shared by all four requests; each one subscribes on the io scheduler and handles results on
     * the main thread so the callbacks can touch views.
     */
    private CateringApi service = ServiceFactory.getConfigApi();
    /**
     * Set by the radio group listener to "0" for butTy and "1" for butGj; it stays "0" if neither
     * is ever checked and is sent unchanged with the save request.
     */
    private String addressType = "0";
    /**
     * Empty means add mode. It is only overwritten by a non-empty extra, so it never becomes null,
     * and every isEmpty check on it chooses between add and edit.
     */
    private String addressId = "";//跳转携带参数

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        context = this;
        if (!TextUtils.isEmpty(getIntent().getStringExtra("addressId")))
            addressId = getIntent().getStringExtra("addressId");
        // Unlike addressId this is taken as-is, so it may be null when the extra is absent; it is
        // only passed to the scope request.
        xiukeId = getIntent().getStringExtra("xiukeId");
        if (TextUtils.isEmpty(addressId)) {
            tvTitle.setText("新增收货地址");
        } else {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("删除");
            tvTitle.setText("编辑收货地址");
            llSet.setVisibility(View.VISIBLE);
        }
        setListeners();
        // Starts the request chain, and loadAddress is only reached from the scope callback, so
        // the scope is always fetched before the form is filled.
        loadScope();
    }

    /**
     * 获取编辑地址信息
     */
    private void loadAddress() {
        // Called only from loadScope's result handler in edit mode, while the dialog shown there
        // is still up; both the error path and the result path hide it.
        service.getAddressInfo(addressId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(context, "网络加载错误");
                hideDialog();
            }

            @Override
            public void onNext(Object o) {
                handleAddressResult((ResponseModel<CateringAddressBean>) o);
            }

            private void handleAddressResult(ResponseModel<CateringAddressBean> model) {
                hideDialog();
                if (model.getCodeStatus() == 1) {
                    nameEdt.setText(model.data.getConsignee());
                    mobileEdt.setText(model.data.getMobile());
                    streetEdt.setText(model.data.getStreet());
                    regionTv.setText(model.data.getCommunity());
                    // Kept so that a later map visit starts from the stored point and a save made
                    // without visiting the map resends it.
                    position = model.data.getPossition();
                } else ToastUtils.showToast(context, model.getMessage());
            }

        });
    }

    private String xiukeId = "";
    private String scope = "";

    /**
     * 获取配送范围
     */
    private void loadScope() {
        // Shown once here and hidden either in this subscriber (add mode, or on error) or at the
        // end of loadAddress.
        showDialog();
        service.getPeisongScope(xiukeId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only hides the dialog: the chained address load does not run on this path, and
                // scope stays empty.
                hideDialog();
            }

            @Override
            public void onNext(Object o) {
                handleScopeResult((ResponseModel<String>) o);
            }

            private void handleScopeResult(ResponseModel<String> model) {
                // Both branches continue the same way; only a successful status updates scope, so
                // a failed one leaves it empty for the map screen.
                if (model.getCodeStatus() == 1) {
                    scope = model.data;
                    if (!TextUtils.isEmpty(addressId)) loadAddress();
                    else hideDialog();
                } else {
                    ToastUtils.showToast(context, model.getMessage());
                    if (!TextUtils.isEmpty(addressId)) loadAddress();
                    else hideDialog();
                }

            }

        });
    }

    private void setListeners() {
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.but_ty:
                        addressType = "0";
                        break;
                    case R.id.but_gj:
                        addressType = "1";
                        break;
                    default:
                        break;
                }
            }
        });
        llCateringAddaddressAddresscontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CateringMapActivity.class);
                intent.putExtra("scope", scope);
                // position is skipped when null or empty, so for a new address the map screen gets
                // no starting point until one has been picked.
                if (!TextUtils.isEmpty(position)) intent.putExtra("position", position);
                startActivityForResult(intent, mapRequestCode);
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = nameEdt.getText().toString();
                String mobile = mobileEdt.getText().toString();
                // The phone check runs before the empty-field check, so an empty mobile is judged
                // by CommonUtils.isMobileNumber first.
                if (!CommonUtils.isMobileNumber(mobile)) {
                    ToastUtils.showToast(context, "手机号填写错误");
                    return;
                }
                String region = regionTv.getText().toString();
                String street = streetEdt.getText().toString();
                // The region is rejected both when empty and when its text still equals the prompt
                // literal compared here.
                if (name.equals("") || mobile.equals("") || region.equals("") || street.equals("") || regionTv.getText().toString().equals("点击选择"))
                    ToastUtils.showToast(context, "请补全信息");
                else {

                    // position may still be null if neither loadAddress nor the map supplied one,
                    // and addressId is empty in add mode.
                    service.saveAddress(App.user.userId, name, mobile, region, street, "1", addressType, position, addressId)
                            .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showToast(context, "网络加载错误");
                        }

                        @Override
                        public void onNext(Object o) {
                            handleSaveResult((ResponseModel<String>) o);
                        }

                        private void handleSaveResult(ResponseModel<String> model) {
                            if (model.getCodeStatus() == 1) {
                                ToastUtils.showToast(context, "保存成功");
                                Intent intent = new Intent();
                                // Passes back the flag from the last map result, or 0 if the map
                                // never returned data.
                                intent.putExtra("isOutRange",outOfRange);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else ToastUtils.showToast(context, model.getMessage());
                        }
                    });
                }

            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again here even though the button is only made visible in edit mode.
                if (!TextUtils.isEmpty(addressId)) {
                    deleteAddress(addressId);
                }
            }
        });
    }

    /**
     * Written only by onActivityResult, where it is read with getIntExtra and a default of 0.
     */
    private int outOfRange;//是否超出配送范围

    private static int mapRequestCode = 1101;
    private String address;
    private String position;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying data is treated as a map result whatever the request or result code
        // is; a null intent leaves the previous address, position and flag in place.
        if (data != null) {
            address = data.getStringExtra("address");
            position = data.getStringExtra("position");
            // If the extra is missing, address is null and the region text is shown empty.
            regionTv.setText(address);
            outOfRange = data.getIntExtra("isOutRange",0);
        }

    }

    /**
     * The parameter shadows the field but receives the same value from the tvConfirm listener.
     */
    private void deleteAddress(String addressId) {
        showDialog();
        service.deleteAddress(App.user.userId, addressId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
            }

            @Override
            public void onNext(Object o) {
                handleDeleteResult((ResponseModel<String>) o);
            }

            private void handleDeleteResult(ResponseModel<String> model) {
                hideDialog();
                if (model.getCodeStatus() == 1) {
                    Intent intent = new Intent();
                    // Always reports 0 here, independent of outOfRange.
                    intent.putExtra("isOutRange",0);
                    setResult(RESULT_OK, intent);
                    finish();
                } else ToastUtils.showToast(context, model.getMessage());
            }
        });
    }

    /**
     * Assigned to this in initData and used as the toast context by every callback; it is null
     * until initData runs.
     */
    private Context context;

    @Override
    protected int getLayoutId() {
        // The layout from which the @BindView fields above are bound.
        return R.layout.activity_catering_add_address;
    }
}
