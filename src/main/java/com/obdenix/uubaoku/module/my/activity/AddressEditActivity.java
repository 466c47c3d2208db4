/*
 * Shows a form for adding or modifying a shipping address and sends it to the shop API. initData
 * reads the intent extras NUM, EXTRA_ACTION, EXTRA_DATA and TYPE, rejects a missing action or a
 * modify request without an address, then fills the form and attaches listeners. State shared
 * between listeners and the save handler lives in fields: the province, city and district ids come
 * from the edited address or from the region picker through onActivityResult, while isDefault and
 * gender come from the toggle and radio buttons. Each network call runs on the io scheduler,
 * reports on the main thread, and is kept in rxSubscriptions; a status code of 1 finishes the
 * activity.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.app.Dialog;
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
import android.widget.TextView;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hll.android.utils.StringUtils;
import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Address;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.view.CustomDialog;
import com.obdenix.uubaoku.module.settingmanger.activity.SelectRegionActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class AddressEditActivity extends BaseActivity {
    @BindView(R.id.nameEdt)
    EditText nameEdt;
    @BindView(R.id.mobileEdt)
    EditText mobileEdt;
    @BindView(R.id.zipCodeEdt)
    EditText zipCodeEdt;
    @BindView(R.id.regionTv)
    TextView regionTv;
    @BindView(R.id.streetEdt)
    EditText streetEdt;
    @BindView(R.id.defaultToggle)
    ToggleButton defaultToggle;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.delBtn)
    Button delBtn;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.but_ty)
    RadioButton but_ty;
    @BindView(R.id.but_gj)
    RadioButton but_gj;
    @BindView(R.id.img_dui1)
    ImageView img_dui1;
    @BindView(R.id.img_dui2)
    ImageView img_dui2;
    /**
     * Index passed as NUM; when it is 0 the save handler sends the default flag as true whatever
     * the toggle shows.
     */
    private int position;
    /**
     * Shop API used by the add, modify and delete calls.
     */
    private final UuApi apiService = ServiceFactory.getShopApi();
    // 1 = add a new address, 2 = modify an existing one
    int actionType;
    /**
     * Address being modified, read from EXTRA_DATA; required only when actionType is 2, where it
     * fills the form and supplies AddressId for the modify and delete calls.
     */
    Address address;
    /**
     * Region ids start at 0 and are set from the edited address or from the picker result;
     * provinceId 0 is what the save handler treats as no region chosen.
     */
    long provinceId;
    long cityId;
    long districtId;
    /**
     * Mirrors the toggle; set in fillFormFromAddress for modify mode and then by the toggle
     * listener.
     */
    boolean isDefault = false;
    /**
     * Read from TYPE; 1 makes a successful add return the new Address as the activity result
     * instead of simply finishing.
     */
    private int sourceType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address_edit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Missing extras fall back to 0 for the ints and null for the address, which the checks
        // below rely on.
        position = getIntent().getIntExtra("NUM", 0);
        actionType = getIntent().getIntExtra("EXTRA_ACTION", 0);
        address = (Address) getIntent().getSerializableExtra("EXTRA_DATA");
        sourceType = getIntent().getIntExtra("TYPE", 0);
        if (actionType == 0) {
            ToastUtils.showToast(App.getContext(), "internal error");
            finish();
            return;
        }

        // fillFormFromAddress reads address fields in modify mode, so a missing address must end
        // the screen here.
        if (actionType == 2 && address == null) {
            ToastUtils.showToast(App.getContext(), "internal error");
            finish();
            return;
        }

        // Listeners are attached after the form is filled, so fillFormFromAddress sets isDefault
        // and gender itself rather than through the toggle or radio listeners.
        initViews();
        fillFormFromAddress();
        initListeners();
    }

    /**
     * Hides the delete button in both modes and makes the close area finish the activity.
     */
    private void initViews() {
        if (actionType == 2) {
            delBtn.setVisibility(View.GONE);
        } else {
            delBtn.setVisibility(View.GONE);
        }
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Sets the title by mode. In add mode it returns after disabling delete, leaving the inputs
     * empty and the ids at 0. In modify mode it copies the address into the inputs and into the
     * shared id, isDefault and gender fields, so saving without reopening the picker resends the
     * stored ids.
     */
    private void fillFormFromAddress() {
        if (actionType == 2) {
            tv_title.setText("修改收货地址");

        } else
            tv_title.setText("新增地址");
        if (actionType == 1) {
            delBtn.setEnabled(false);

            return;
        }

        delBtn.setEnabled(false);

        nameEdt.setText(address.Consignee);
        mobileEdt.setText(address.Mobile);
        zipCodeEdt.setText(address.ZipCode == null ? "" : address.ZipCode);
        // The region text is province, city and district joined by commas; saveNewAddress splits
        // this text on commas to recover the names, so this format and the one in onActivityResult
        // must stay the same.
        regionTv.setText(address.ProvinceName + "," + address.CityName + "," + address.DistrictName);
        streetEdt.setText(address.Street);
        if (address.IsDefault) defaultToggle.setToggleOn();
        else defaultToggle.setToggleOff();
        provinceId = address.ProvinceId;
        cityId = address.CityId;
        districtId = address.DistrictId;
        isDefault = address.IsDefault;
        // Either of the two listed values selects the first button and its gender string; any
        // other value selects the second.
        if (address.Gender.equals("先生") || address.Gender.equals("男士")) {
            gender = "先生";
            img_dui1.setVisibility(View.VISIBLE);
            img_dui2.setVisibility(View.GONE);
            but_ty.setChecked(true);
            but_gj.setChecked(false);
        } else {
            gender = "女士";
            img_dui1.setVisibility(View.GONE);
            img_dui2.setVisibility(View.VISIBLE);
            but_gj.setChecked(true);
            but_ty.setChecked(false);
        }
    }

    private void initListeners() {
        // Each radio button sets gender, shows its own check image, hides the other one, and
        // unchecks the other button explicitly.
        but_ty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "先生";
                img_dui1.setVisibility(View.VISIBLE);
                img_dui2.setVisibility(View.GONE);
                but_ty.setChecked(true);
                but_gj.setChecked(false);
            }
        });
        but_gj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "女士";
                img_dui1.setVisibility(View.GONE);
                img_dui2.setVisibility(View.VISIBLE);
                but_gj.setChecked(true);
                but_ty.setChecked(false);
            }
        });

        // Only the first click in each 200 ms window opens the picker, so a double tap starts one
        // request; request code 11 routes the result to onActivityResult, which expects exactly
        // three regions back.
        Subscription regionSubscription = com.jakewharton.rxbinding.view.RxView.clicks(regionTv)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(AddressEditActivity.this, SelectRegionActivity.class);
                        intent.putExtra("EXTRA_LEVEL", 3);
                        startActivityForResult(intent, 11);
                    }
                });
        rxSubscriptions.add(regionSubscription);

        // After the form is filled, this listener is the only thing that changes isDefault.
        defaultToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                isDefault = on;
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and stop at the first failure with a toast: name,
                // mobile, street, region, then mobile format.
                String name = nameEdt.getText().toString();
                String mobile = mobileEdt.getText().toString().trim();
                String zipCode = zipCodeEdt.getText().toString().trim();
                String street = streetEdt.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showToast(App.getContext(), "小主，请填写您的姓名");
                    return;
                }
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.showToast(App.getContext(), "小主，请填写您的手机号");
                    return;
                }
                if (StringUtils.isEmpty(street)) {
                    ToastUtils.showToast(App.getContext(), "小主，详细收货地址不能为空哦！");
                    return;
                }

                // provinceId stays 0 until a region is picked or loaded from the edited address.
                if (provinceId == 0) {
                    ToastUtils.showToast(App.getContext(), "小主，请您选择所在地区");
                    return;
                }
                if (CommonUtils.isMobileNumber(mobile)) {
                } else {
                    ToastUtils.showToast(App.getContext(), "小主，请检查您的手机号格式");
                    return;
                }
                // The toggle value is sent except when position is 0, which forces true. For
                // example, position 0 with the toggle off sends 1, and position 2 with the toggle
                // off sends 0.
                if (actionType == 1) {

                    if (isDefault)
                        saveNewAddress(name, mobile, zipCode, provinceId, cityId, districtId, street, isDefault);
                    else {
                        if (position == 0) {
                            saveNewAddress(name, mobile, zipCode, provinceId, cityId, districtId, street, true);
                        } else {
                            saveNewAddress(name, mobile, zipCode, provinceId, cityId, districtId, street, isDefault);
                        }
                    }


                } else if (actionType == 2) {
                    // Same default rule as add mode, applied to the modify call.
                    if (isDefault)
                        saveEditedAddress(name, mobile, zipCode, provinceId, cityId, districtId, street, isDefault);
                    else {
                        if (position == 0) {
                            saveEditedAddress(name, mobile, zipCode, provinceId, cityId, districtId, street, true);
                        } else {
                            saveEditedAddress(name, mobile, zipCode, provinceId, cityId, districtId, street, isDefault);
                        }
                    }

                }
            }
        });

        // Clicks are throttled like the region picker; the delete request runs only when the
        // confirmation dialog reports ok, and the dialog is cancelled only in that case.
        Subscription delSubscription = com.jakewharton.rxbinding.view.RxView.clicks(delBtn)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        new CustomDialog(AddressEditActivity.this, R.style.dialog, "小主，确定要删除当前收货地址吗", new CustomDialog.DialogConfirmListener() {
                            @Override
                            public void onResult(Dialog dialog, boolean ok) {
                                if (ok) {
                                    deleteAddress();
                                    dialog.cancel();
                                }
                            }
                        }).setTitleText("温馨提示").show();

                    }
                });
        rxSubscriptions.add(delSubscription);
    }

    /**
     * Handles only request code 11; a cancelled pick keeps the previous ids and text. The result
     * must hold exactly three Region objects in province, city, district order; any other count
     * shows an error and also keeps the old values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (resultCode != RESULT_OK)
                return;
            ArrayList<Region> regions = (ArrayList<Region>) data.getSerializableExtra("EXTRA_DATA");
            if (regions == null || regions.size() != 3) {
                ToastUtils.showToast(App.getContext(), "internal error");
                return;
            }

            provinceId = regions.get(0).RegionID;
            cityId = regions.get(1).RegionID;
            districtId = regions.get(2).RegionID;
            regionTv.setText(regions.get(0).RegionName + "," +
                    regions.get(1).RegionName + "," +
                    regions.get(2).RegionName);
        }
    }

    /**
     * Adds an address for the current user, sending the default flag as 1 or 0 along with the
     * gender field. On status 1 with TYPE 1 it builds an Address from the submitted values and
     * returns it as the result; with any other TYPE it just finishes. Any other status shows the
     * server message and leaves the form open.
     */
    private void saveNewAddress(final String name, final String mobile, String zipCode, final long provinceId, final long cityId, final long districtId, final String street, boolean isDefault) {
        Subscription subscription = apiService.addAddress(App.getInstance().getCurrentUserId(), name, mobile, zipCode, provinceId, cityId, districtId, street, isDefault ? 1 : 0, gender)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error is only logged; no toast is shown and the form stays
                        // open.
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<String> stringResponseModel) {
                        handleResponse(stringResponseModel);
                    }

                    private void handleResponse(ResponseModel<String> stringResponseModel) {
                        if (stringResponseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), stringResponseModel.getMessage());
                        } else {
                            if (sourceType == 1) {
                                Address address = new Address();
                                // data carries the new id as a decimal string, which parseLong
                                // turns into a long; an empty value gives id 0.
                                if (!TextUtils.isEmpty(stringResponseModel.data)) {
                                    address.AddressId = Long.parseLong(stringResponseModel.data);
                                } else {
                                    address.AddressId = 0;
                                }

                                address.Consignee = name;
                                address.Mobile = mobile;
                                address.ProvinceId = provinceId;
                                address.CityId = cityId;
                                address.DistrictId = districtId;
                                // Names come from splitting the region text on commas: text A,B,C
                                // gives A at index 0, B at 1 and C at 2.
                                address.ProvinceName = regionTv.getText().toString().split("[,]")[0];
                                address.CityName = regionTv.getText().toString().split("[,]")[1];
                                address.DistrictName = regionTv.getText().toString().split("[,]")[2];
                                address.Street = street;
                                // Set to 1 here; deleteAddress sets it to 2.
                                AppConfig.seleted = 1;
                                Intent intent = new Intent();
                                intent.putExtra("EXTRA_DATA", address);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else
                                finish();
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }

    /**
     * Gender string sent with the add and modify calls; it keeps the first button's value until
     * fillFormFromAddress or a radio click changes it.
     */
    private String gender = "先生";

    /**
     * Updates the edited address, keyed by its AddressId. Unlike add, a transport error shows a
     * toast, and success finishes without setting a result.
     */
    private void saveEditedAddress(String name, String mobile, String zipCode, long provinceId, long cityId, long districtId, String street, boolean isDefault) {
        Subscription subscription = apiService.modifyAddress(address.AddressId, name, mobile, zipCode, provinceId, cityId, districtId, street, isDefault ? 1 : 0, App.getInstance().getCurrentUserId(), gender)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "出错了");
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<String> stringResponseModel) {
                        handleResponse(stringResponseModel);
                    }

                    private void handleResponse(ResponseModel<String> stringResponseModel) {
                        if (stringResponseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), stringResponseModel.getMessage());
                        } else {
                            finish();
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }

    /**
     * Deletes the edited address by id for the current user. Status 1 shows a toast, sets
     * AppConfig.seleted to 2 and finishes; any other status shows the server message; a transport
     * error is only logged.
     */
    private void deleteAddress() {
        Subscription subscription = apiService.deleteAddress(App.getInstance().getCurrentUserId(), address.AddressId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> logisticsAddressResponseModel) {
                        handleResponse(logisticsAddressResponseModel);
                    }

                    private void handleResponse(ResponseModel<BaseBean> logisticsAddressResponseModel) {
                        if (logisticsAddressResponseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), logisticsAddressResponseModel.getMessage());
                        } else {
                            ToastUtils.showToast(App.getContext(), "删除成功");
                            AppConfig.seleted = 2;
                            finish();
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }
}
