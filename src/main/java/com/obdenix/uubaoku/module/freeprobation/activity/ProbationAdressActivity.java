/*
 * Collects a delivery address for a free-trial application and then submits the application with
 * it. On start it reads the trial id and related extras from the intent and loads the user's
 * address list; the first address, if any, fills the "have address" panel, and otherwise an input
 * form is shown. Confirming a shown address applies straight away, while confirming the form first
 * saves a new default address, reloads the list in mode 1 and then applies with the first address
 * returned. A successful application opens ApplicantSuccessActivity with the server's result and
 * closes this screen; every request is tracked in one CompositeSubscription that onDestroy
 * releases.
 */
package com.obdenix.uubaoku.module.freeprobation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Address;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.my.activity.AddressSettingActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.SelectRegionActivity;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;
import rx.Subscriber;
import rx.Subscription;

public class ProbationAdressActivity extends BaseActivity implements View.OnClickListener {
    protected TextView tvNameAndMobile;                      //电话还是名字
    protected TextView tvRegionAndStreet;
    protected ImageView ivChooseAddress;                   //选地图标
    protected LinearLayout layAddress;                       //地址项
    protected TextView tvCancel;                              // 取消
    protected TextView tvOk;                                  // 确认
    protected LinearLayout layAddressHave; //有地址的时候
    protected LinearLayout layAddressNo;                      //没有地址的时候
    protected TextView tvRegionSelect;                     //所在地区
    protected ImageView ivRegionSelect;                     //选地图标
    protected EditText etDetailAddress;                      //详细地址
    protected TextView tvCancelNo;                           // 取消
    protected TextView tvOkNo;                              // 确认
    protected EditText etName;                               //名字填写
    protected EditText etPhone;                               //电话填写号码
    protected TextView tvTextZw;                              //占位符

    private final UuApi api = ServiceFactory.getShopApi();
    /**
     * Holds every pending request so onDestroy can cancel them all at once.
     */
    protected CompositeSubscription subscriptions;
    /**
     * Region ids come from the region picker (request code 11). provinceId stays 0 until a full
     * three-level region is chosen, and the form check treats 0 as no region picked.
     */
    long provinceId;
    long cityId;
    long districtId;
    public ArrayList<Region> regions;
    /**
     * Address currently shown in the "have address" panel, or null while the form panel is shown;
     * it is set only through showAddress.
     */
    Address address;
    /**
     * These values come from the launching intent. freeId goes into the apply request, and all
     * four are passed on to the success screen.
     */
    private String freeId;
    private String applyType;
    private String time;
    private String userNumber;

    @Override
    protected void initData(Bundle savedInstanceState) {
        subscriptions = new CompositeSubscription();
        //获取试用ID
        freeId=getIntent().getStringExtra("freeId");
        applyType=getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        userNumber = getIntent().getStringExtra("userNumber");
        // Mode 0 uses the loaded list only to decide which panel to show; nothing is submitted.
        loadAddress(0);
        initViews();
    }

    private void initViews() {
        tvNameAndMobile = (TextView) findViewById(R.id.tet_addressNameAndMobileTv_probation);
        tvRegionAndStreet = (TextView) findViewById(R.id.tet_addressRegionAndStreetTv);
        ivChooseAddress = (ImageView) findViewById(R.id.img_addressChooseIv);
        ivChooseAddress.setOnClickListener(this);   //点击
        layAddress = (LinearLayout) findViewById(R.id.lay_address_probation);
        layAddress.setOnClickListener(this);
        tvCancel = (TextView) findViewById(R.id.tet_quxiao_probation);
        tvCancel.setOnClickListener(this);
        tvOk = (TextView) findViewById(R.id.tet_ok_probation);
        tvOk.setOnClickListener(this);
        layAddressHave = (LinearLayout) findViewById(R.id.lay_adress_have);
        layAddressNo = (LinearLayout) findViewById(R.id.lay_adress_no);
        tvRegionSelect = (TextView) findViewById(R.id.tet_adress_SQS);
        tvRegionSelect.setOnClickListener(this);
        ivRegionSelect = (ImageView) findViewById(R.id.img_adress_SQS);
        ivRegionSelect.setOnClickListener(this);
        etDetailAddress = (EditText) findViewById(R.id.edit_adress_XQ);
        tvCancelNo = (TextView) findViewById(R.id.tet_quxiao_probation_no);
        tvCancelNo.setOnClickListener(this);
        tvOkNo = (TextView) findViewById(R.id.tet_ok_probation_no);
        tvOkNo.setOnClickListener(this);
        etName = (EditText) findViewById(R.id.edit_name);
        etPhone = (EditText) findViewById(R.id.edit_phone);
        tvTextZw = (TextView) findViewById(R.id.probation_textzw);
        tvTextZw.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The icon and the whole address row both open the address settings screen for
            // picking. The chosen Address comes back in onActivityResult under request code 1.
            case R.id.img_addressChooseIv:
                Intent intent = new Intent(this, AddressSettingActivity.class);
                intent.putExtra("EXTRA_ACTION", true);
                startActivityForResult(intent, 1);
                break;
            case R.id.lay_address_probation:
                Intent intent1 = new Intent(this, AddressSettingActivity.class);
                intent1.putExtra("EXTRA_ACTION", true);
                startActivityForResult(intent1, 1);
                break;
            case R.id.tet_quxiao_probation:
                finish();
                break;
            case R.id.tet_ok_probation://确认接收按钮
                // Applies with the id of the address currently shown. This button sits in the
                // panel that showAddress makes visible for a non-null address.
                confirmAddress(address.AddressId+"");
                break;
            case R.id.img_adress_SQS:
            case R.id.tet_adress_SQS:
                // The region picker result arrives under request code 11 and fills the three
                // region ids.
                startActivityForResult(new Intent(this, SelectRegionActivity.class), 11);
                break;
            case R.id.tet_quxiao_probation_no: //没有地址状态点击取消按钮
                finish();
                break;
            case R.id.tet_ok_probation_no:    //没有地址 点击确认接收
                // Checks run in order and stop at the first failure, so only one toast appears:
                // name first, then phone, then region and street.
                if (TextUtils.isEmpty(etName.getText())){                              //姓名为空点击确定
                    ToastUtils.showToast(App.getContext(), "请填写收货人姓名");
                }else  if (TextUtils.isEmpty(etPhone.getText())||etPhone.getText().toString().length()<11){
                    ToastUtils.showToast(App.getContext(), "请检查你的手机号");
                }else  if (provinceId==0||TextUtils.isEmpty(etDetailAddress.getText())){
                    ToastUtils.showToast(App.getContext(), "请完善您的收货地址");
                }else {                 //满足上面一个都无
                    // 接口开始跑起来
                    submitApply(etName.getText().toString(),etPhone.getText().toString(),"",provinceId,cityId,districtId,etDetailAddress.getText().toString(),true);
                }
                break;
            case R.id.probation_textzw:
                finish();
                break;
        }
    }

    /**
     * Mode 0 shows the first returned address. Any other mode applies at once with the first
     * returned address, which is how the flow continues after submitApply saves the form.
     */
    private void loadAddress(final int mode) {
        // The dialog is hidden on both the success and error paths of the subscriber.
        showDialog();
        Subscription subscription = api.getAddressList(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        // On failure the form panel is shown so the user can still enter an
                        // address by hand.
                        showAddress(null);
                        ToastUtils.showToast(ProbationAdressActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(Object responseModel) {
                        onAddressLoaded((ResponseModel) responseModel);
                    }

                    public void onAddressLoaded(ResponseModel<List<Address>> result) {
                        hideDialog();
                        // The code treats a status of 1 as success; any other value shows the form
                        // panel along with the server's message.
                        if (result.getCodeStatus() == 1) {
                            //有数据
                            if (mode == 0) {
                                if (result.data != null && result.data.size() != 0) {
                                    // Only the first address in the list is used, even when
                                    // several are returned.
                                    showAddress(result.data.get(0));
                                }else {
                                    showAddress(null);
                                }
                            } else {
                                // Mode 1 applies at once with the first address in the returned
                                // list, without showing it.
                                confirmAddress(result.data.get(0).AddressId+"");
                            }

                        } else {
                            showAddress(null);
                            ToastUtils.showToast(getApplicationContext(), result.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Single place that records the current address and switches between the two panels. Null
     * shows the form; a non-null address fills the name, phone and full region text.
     */
    private void showAddress(Address address) {
        this.address = address;
        if (address==null){
            layAddressHave.setVisibility(View.GONE);
            layAddressNo.setVisibility(View.VISIBLE);
        }else {
            layAddressHave.setVisibility(View.VISIBLE);
            layAddressNo.setVisibility(View.GONE);
            tvNameAndMobile.setText(this.address.Consignee + " " + this.address.Mobile);
            // Province, city, district and street are joined with no separator, unlike the
            // comma-separated region picker label.
            tvRegionAndStreet.setText(this.address.ProvinceName+this.address.CityName+this.address.DistrictName+this.address.Street);
            tvRegionAndStreet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the address picker started from the address row or icon; its result
        // replaces the shown address.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Address address = (Address) data.getSerializableExtra("EXTRA_DATA");
                showAddress(address);
            }
        } else if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                // Request 11 must return exactly three regions, in the order province, city,
                // district. Anything else shows an error, clears regions and leaves the earlier
                // ids untouched.
                regions = (ArrayList<Region>) data
                        .getSerializableExtra("EXTRA_DATA");
                if (regions == null || regions.size() != 3) {
                    ToastUtils.showToast(App.getContext(), "internal error");
                    regions = null;
                    return;
                }
                provinceId=regions.get(0).RegionID;
                cityId=regions.get(1).RegionID;
                districtId=regions.get(2).RegionID;
                // Names are joined with commas, so the regions A, B and C become "A,B,C".
                tvRegionSelect.setText(regions.get(0).RegionName + ","
                        + regions.get(1).RegionName + ","
                        + regions.get(2).RegionName);
            }
        }
    }

    //没有地址提交按钮
    private void submitApply(String consignee,String mobile,String postCode,long provinceId,long cityId,long districtId,String street,boolean isDefault) {
        // isDefault is sent as 1 for true and 0 for false. The form always passes true, so the
        // saved address becomes the default.
        Subscription subscription = api.addAddress(
                App.getInstance().getCurrentUserId(),
                consignee,           //收货人
                mobile,           //联系电话
                postCode,
                provinceId,    //省
                cityId,        //市
                districtId,        //地区
                street,        //详细地址
                isDefault ? 1 : 0, "先生")                  //设为默认值 0或1   性别
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "出错了");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object responseModel) {
                        onSubmitResult((ResponseModel) responseModel);
                    }

                    public void onSubmitResult(ResponseModel<String> result) {

                        // On success the list is reloaded in mode 1, which leads straight into
                        // confirmAddress. On failure the form stays as it is and the server
                        // message is shown.
                        if (result.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), result.getMessage());
                        } else {
                            loadAddress(1);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    //确认接收
    private void confirmAddress(String addressId) {
        // Sends the application through the coupon API with the user id, the trial id from the
        // intent and the chosen address id.
        Subscription subscription = ServiceFactory.getCouponApi().FreeTryApply(
                App.getInstance().getCurrentUserId(),
                freeId,
                addressId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "出错了");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object responseModel) {
                        onConfirmResult((ResponseModel) responseModel);
                    }

                    public void onConfirmResult(ResponseModel<String> result) {

                        if (result.getCodeStatus() != 1) {

                            ToastUtils.showToast(getApplicationContext(), result.getMessage());
                        } else {
                            Intent intent = new Intent(ProbationAdressActivity.this, ApplicantSuccessActivity.class);
                            intent.putExtra("mFreeId", freeId);
                            // Only the type values "1" and "2" are forwarded. An empty type or any
                            // other value leaves the success intent without a type extra.
                            if (!"".equals(applyType)){
                                switch (applyType) {
                                    case "1":
                                        intent.putExtra("type", "1");
                                        break;
                                    case "2":
                                        intent.putExtra("type", "2");
                                        break;
                                    }
                            }
                            // The response data string is passed on to the success screen as
                            // applyID.
                            intent.putExtra("applyID",result.data);
                            intent.putExtra("time",time);
                            intent.putExtra("userNumber",userNumber);
                            startActivity(intent);
                            // Finishing here removes the address step from the back stack, so
                            // going back from the success screen does not return to it.
                            ProbationAdressActivity.this.finish();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request so no callback runs against the destroyed activity's
        // views.
        subscriptions.unsubscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_probation_adress;
    }
}
