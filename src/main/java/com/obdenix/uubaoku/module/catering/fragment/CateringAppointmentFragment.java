/*
 * Booking form for one shop: initData takes the shop ID from the arguments, wires the input
 * listeners and requests the shop's business hours for the closing-hours notice. The date and time
 * text views act as shared state: picking a date clears the time, the time row stays closed until
 * a date is shown, and the pickers and the submit handler read those texts back. Submit checks the
 * fields in order and posts one booking request; success opens the pay-result screen and finishes
 * the host activity, and failure shows either the closing-hours dialog or the server's message.
 */
package com.obdenix.uubaoku.module.catering.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.catering.activity.CateringPayResultActivity;
import com.obdenix.uubaoku.module.catering.model.CateringModel;
import com.obdenix.uubaoku.module.catering.view.TipDialog;
import com.obdenix.uubaoku.module.my.view.CodeButton;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;

/**
 * 预约用餐 fragment
 */

public class CateringAppointmentFragment extends BaseFragment {

    @BindView(R.id.ll_catering_apointment_date)
    LinearLayout llCateringApointmentDate;  //预约日期 布局
    @BindView(R.id.ll_catering_appointment_time)
    LinearLayout llCateringAppointmentTime;  //预约时间 布局
    @BindView(R.id.ll_catering_appointment_userinfo)
    LinearLayout llCateringAppointmentUserinfo;  //用户信息 布局
    @BindView(R.id.ll_catering_appointment_phone)
    LinearLayout llCateringAppointmentPhone;  //手机号 布局
    @BindView(R.id.ll_catering_appointment_code)
    LinearLayout llCateringAppointmentCode;  //验证码 布局
    @BindView(R.id.ll_catering_appointment_content)
    LinearLayout llCateringAppointmentContent;  //留言 布局
    @BindView(R.id.ll_catering_appointment_peoplenum)
    LinearLayout llCateringAppointmentPeoplenum; //用餐人数 布局
    @BindView(R.id.tv_catering_appointment_peoplenum)
    TextView tvCateringAppointmentPeoplenum; //展示人数 文本
    @BindView(R.id.tv_catering_appointment_timeresult)
    TextView tvCateringAppointmentTimeresult; //预约时间 文本
    @BindView(R.id.tv_catering_appointment_dateresult)
    TextView tvCateringAppointmentDateresult; //预约日期 文本

    @BindView(R.id.img_catering_appointment_peoplejia)
    ImageView imgCateringAppointmentPeoplejia; //用餐人数 加号
    @BindView(R.id.img_catering_appointment_peoplejian)
    ImageView imgCateringAppointmentPeoplejian; //用餐人数 减号
    @BindView(R.id.rb_catering_appointment_man)
    RadioButton rbCateringAppointmentMan; //男士单选按钮
    @BindView(R.id.rb_catering_appointment_woman)
    RadioButton rbCateringAppointmentWoman; //女士单选按钮
    @BindView(R.id.rg_catering_appointment_sex)
    RadioGroup rgCateringAppointmentSex; //性别分组选择

    @BindView(R.id.et_catering_appointment_username)
    EditText etCateringAppointmentUsername; //订餐人 文本框
    @BindView(R.id.et_catering_appointment_phone)
    EditText etCateringAppointmentPhone; //订餐人手机号 文本框
    @BindView(R.id.et_catering_appointment_code)
    EditText etCateringAppointmentCode; //验证码 文本框
    @BindView(R.id.et_catering_appointment_remark)
    EditText etCateringAppointmentRemark; //餐饮留言 文本框

    @BindView(R.id.btn_catering_appointment_code)
    CodeButton btnCateringAppointmentCode; //获取验证码按钮
    @BindView(R.id.btn_catering_appointment_submit)
    Button btnCateringAppointmentSubmit; //提交订单 按钮

    @BindView(R.id.tv_catering_appointment_remarklength)
    TextView tvCateringAppointmentRemarklength; //餐饮留言 字数统计

    /**
     * Host activity, captured in initData and used for toasts, resources and both pickers; it is
     * null until initData runs.
     */
    private Context activityContext;
    private String shopId; //商家唯一ID
    private TimePickerView dateDialog; //日期选择器
    private TimePickerView timeDialog; //时间选择器
    private Date currentDate; //当前时间

    /**
     * Raw hours from the shop info, expected as "open-close"; openTime and closeTime are its two
     * halves and stay null until that response arrives.
     */
    private String businessHours; //营业时间
    private String openTime, closeTime;

    /**
     * Obtained when the fragment object is constructed, before any lifecycle call.
     */
    private CateringApi cateringService = ServiceFactory.getConfigApi();
    /**
     * Day-only pattern; on the time row, formatting and then parsing with it strips the time of
     * day from the current moment.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        activityContext = getActivity();
        // Reads the key that newInstance writes; getArguments() returns null for a fragment built
        // without arguments, and the call would then throw here.
        shopId = getArguments().getString("xiukeId");
        currentDate = new Date(); //当前时间
        initListeners();

        // Runs after shopId is set, because the request sends it.
        loadShopInfo();
    }

    /**
     * @Description: 显示提示框
     */
    private void showTipDialog() {
        // Builds the closing-hours notice: the cancel button is hidden, the default message is
        // replaced with closeTime and openTime, and both callbacks only dismiss. With hours
        // "09:00-22:00" the text names 22:00 through 09:00 of the next day.
        final TipDialog tipDialog = new TipDialog(getContext(), "温馨提示",
                "下单后24小时内未支付成功，订单将被取消，请尽快完成支付！");

        tipDialog.cancelButton.setVisibility(View.GONE);
        tipDialog.messageView.setText("各位大家好，每日" + closeTime + "—次日" + openTime + "是我们闭店打扫时间，擦亮桌椅迎接您的到来，期间无法为您提供用餐服务，感谢您的谅解与支持");
        tipDialog.confirmButton.setTextColor(Color.parseColor("#ffffff"));
        tipDialog.confirmButton.setBackgroundResource(R.drawable.shape_yellow_5);
        tipDialog.confirmButton.setText("知道了");
        tipDialog.dimView.setBackgroundColor(Color.parseColor("#46000000"));
        tipDialog.overlayView.setVisibility(View.VISIBLE);
        tipDialog.setCallback(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                tipDialog.dismiss();
            }

            @Override
            public void onCancel() {
                tipDialog.dismiss();
            }
        });
    }

    /**
     * Stores the shop ID under "xiukeId", the key initData reads back.
     */
    public static CateringAppointmentFragment newInstance(String shopId) {
        CateringAppointmentFragment fragment = new CateringAppointmentFragment();

        Bundle bundle = new Bundle();
        bundle.putString("xiukeId", shopId);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void loadShopInfo() {
        cateringService.getShopInfo(shopId)
                .compose(RxTransformers.<ResponseModel<CateringModel.ShopInfoBean>>ioMainTransformer())
                .subscribe(new CommonSubscriber<CateringModel.ShopInfoBean>(context) {
                    @Override
                    public void onDataReceived(CateringModel.ShopInfoBean shopInfoBean) {
                        // Splits on '-', so "09:00-22:00" gives openTime "09:00" and closeTime
                        // "22:00"; a value without '-' throws at index 1, and a null value throws
                        // at the split.
                        businessHours = shopInfoBean.getBussinessHours(); //营业开始、结束时间
                        openTime = businessHours.split("-")[0];
                        closeTime = businessHours.split("-")[1];
                    }
                });
    }

    //初始化事件监听
    private void initListeners() {

        llCateringApointmentDate.setOnClickListener(v -> showDatePicker());

        llCateringAppointmentTime.setOnClickListener(v -> {
            // A date is required first; the check compares the date text with its placeholder.
            if (tvCateringAppointmentDateresult.getText().toString().equals("请选择用餐日期")) {
                ToastUtils.showToast(activityContext, "请先选择用餐日期");
            } else {
                try {
                    // Formatting and then parsing with the day-only pattern gives today at 00:00,
                    // so the comparison is by calendar day: tomorrow passes true and today passes
                    // false.
                    Date currentDateResult = dateFormat.parse(dateFormat.format(new Date())); //当前日期
                    Date dateResult = dateFormat.parse(tvCateringAppointmentDateresult.getText().toString()); //选择的日期
                    if (dateResult.after(currentDateResult)) { //选择的日期在当前日期之后
                        showTimePicker(true);
                    } else {
                        showTimePicker(false);
                    }
                } catch (ParseException e) {
                    // A parse failure is only logged, and no picker opens.
                    e.printStackTrace();
                }
            }
        });

        //加人数
        imgCateringAppointmentPeoplejia.setOnClickListener(view ->
                tvCateringAppointmentPeoplenum.setText(Integer.valueOf(tvCateringAppointmentPeoplenum.getText().toString()) + 1 + ""));

        //减人数
        imgCateringAppointmentPeoplejian.setOnClickListener(view -> {
            // Keeps the party size at 1 or more; at "1" the tap does nothing.
            if (Integer.valueOf(tvCateringAppointmentPeoplenum.getText().toString()) > 1) { //大于1
                tvCateringAppointmentPeoplenum.setText(Integer.valueOf(tvCateringAppointmentPeoplenum.getText().toString()) - 1 + "");
            }
        });

        //餐饮留言：展示字数
        etCateringAppointmentRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, e.g. "57/200"; it only displays the count
                // and does not cut the text.
                tvCateringAppointmentRemarklength.setText(etCateringAppointmentRemark.getText().length() + "/200"); //更新字数统计
            }
        });

        //验证码：获取验证码
        btnCateringAppointmentCode.setOnClickListener(view -> {
            // A blank or spaces-only phone is refused before any request. Otherwise the trimmed
            // number is sent, and the button is disabled only on success; failures and errors do
            // nothing here.
            if (etCateringAppointmentPhone.getText().toString().trim().equals("")) { //没输入手机号
                ToastUtils.showToast(activityContext, "请填写手机号");
            } else {
                btnCateringAppointmentCode.sendCode(etCateringAppointmentPhone.getText().toString().trim(), 23,
                        new CodeButton.CodeCallback() {
                    @Override
                    public void onSuccess(String code, String data) {
                        btnCateringAppointmentCode.setEnabled(false);
                    }

                    @Override
                    public void onFailure(String message) { }

                    @Override
                    public void onError(Throwable e) { }
                });
            }
        });

        //监听手机号参数
        etCateringAppointmentPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change first applies the active style, and afterTextChanged then settles it
                // by the trimmed content, so input of only spaces ends up gray.
                btnCateringAppointmentCode.setBackground(activityContext.getResources().getDrawable(R.drawable.shape_yellow_5));
                btnCateringAppointmentCode.setTextColor(activityContext.getResources().getColor(R.color.white));
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etCateringAppointmentPhone.getText().toString().trim().length() > 0) {
                    btnCateringAppointmentCode.setBackground(activityContext.getResources().getDrawable(R.drawable.shape_yellow_5));
                    btnCateringAppointmentCode.setTextColor(activityContext.getResources().getColor(R.color.white));
                } else {
                    btnCateringAppointmentCode.setBackground(activityContext.getResources().getDrawable(R.drawable.shape_gray14));
                    btnCateringAppointmentCode.setTextColor(activityContext.getResources().getColor(R.color.tet_gray));
                }
            }
        });

        //提交订单
        btnCateringAppointmentSubmit.setOnClickListener(view -> {
            //获取用户填写的参数
            String bookingDate = tvCateringAppointmentDateresult.getText().toString();
            String bookingTime = tvCateringAppointmentTimeresult.getText().toString();
            String bookingNumber = tvCateringAppointmentPeoplenum.getText().toString();
            String buyUserName = etCateringAppointmentUsername.getText().toString().trim();
            String buyUserPhone = etCateringAppointmentPhone.getText().toString().trim();
            String verCode = etCateringAppointmentCode.getText().toString().trim();
            String remark = etCateringAppointmentRemark.getText().toString().trim();
            // "0" only when the man button is checked; woman or no selection both give "1".
            String buyUserSex = rgCateringAppointmentSex.getCheckedRadioButtonId() ==
                    R.id.rb_catering_appointment_man ? "0" : "1";

            //校验参数
            if (bookingDate.equals("请选择用餐日期")) { //未选择用餐日期
                ToastUtils.showToast(activityContext, "请选择预约日期");
            } else if (bookingTime.equals("请选择用餐时间") || bookingTime.equals("")) { //未选择用餐时间
                ToastUtils.showToast(activityContext, "请选择预约时间");
            } else if (buyUserName.equals("")) {  //未填写用户名
                ToastUtils.showToast(activityContext, "请填写联系人姓名");
            } else if (buyUserPhone.equals("")) { //未填写手机号
                ToastUtils.showToast(activityContext, "请填写联系人手机号");
            } else if (verCode.equals("")) { //未填写验证码
                ToastUtils.showToast(activityContext, "请填写验证码");
            } else {
                // Both ways out of the request, onError and handleResponse, call dismissLoading.
                showLoading();

                //餐饮预订单下单接口
                cateringService.createBookingOrder(App.user.userId,
                        shopId,
                        bookingDate + "T" + bookingTime,
                        buyUserPhone, buyUserName, buyUserSex, bookingNumber, verCode, remark)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseModel<Integer>>() {
                            @Override
                            public void onCompleted() { }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                ToastUtils.showToast(activityContext, "下单失败，请稍后重试");
                            }

                            @Override
                            public void onNext(ResponseModel<Integer> integerResponseModel) {
                                handleResponse(integerResponseModel);
                            }

                            public void handleResponse(ResponseModel<Integer> model) {
                                dismissLoading();
                                // Status 1 is the success path: the order number from data goes to
                                // the pay-result screen with type 2 and the shop ID, and the host
                                // activity is finished, so going back does not return to the
                                // filled form.
                                if (model.getCodeStatus() == 1) {
                                    //跳转到支付结果页面
                                    Intent intent = new Intent(activityContext, CateringPayResultActivity.class);
                                    intent.putExtra("type", 2);
                                    intent.putExtra("orderNo", model.data + ""); //订单编号
                                    intent.putExtra("xiukeId", shopId);//商家ID
                                    startActivity(intent);

                                    //销毁当前页面
                                    getActivity().finish();
                                } else { //下单失败
                                    //显示提示框
                                    if (model.getMessage().contains("时间段")) {
                                        showTipDialog();
                                    } else {
                                        ToastUtils.showToast(getContext(), model.getMessage());
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * @description： 显示日期选择器控件（可以滑动、连续）
     */
    private void showDatePicker() {
        Calendar currentDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance(); //最小日期
        Calendar maxDate = Calendar.getInstance(); //最大日期

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Long currentTime = System.currentTimeMillis();
        // 7 × 86,400,000 = 604,800,000 ms still fits in an int, so the int product is exact before
        // it widens to Long.
        Long maxTime = currentTime + 24 * 60 * 60 * 1000 * 7;//7天

        String[] minDate2 = dateFormat.format(currentTime).split("-"); //yyyy,MM,dd
        int minYear = Integer.valueOf(minDate2[0]);
        // Calendar months start at 0, so "03" becomes 2. The set calls below change only year,
        // month and day, and they keep the current time of day.
        int minMonth = Integer.valueOf(minDate2[1]) - 1;
        int minDay = Integer.valueOf(minDate2[2]);

        String[] maxDate2 = dateFormat.format(maxTime).split("-"); //yyyy,MM,dd
        int maxYear = Integer.valueOf(maxDate2[0]);
        int maxMonth = Integer.valueOf(maxDate2[1]) - 1; //月，从0开始
        int maxDay = Integer.valueOf(maxDate2[2]);

        minDate.set(minYear, minMonth, minDay); //最小日期
        maxDate.set(maxYear, maxMonth, maxDay); //最大日期

        // On confirm the date text is replaced and the time is cleared back to its hint, so a new
        // time must be picked for the new date. setType shows only the year, month and day wheels,
        // limited to today through seven days ahead.
        dateDialog = new TimePickerBuilder(activityContext, (date, v) -> { //选择后的回调
            tvCateringAppointmentDateresult.setText(dateFormat.format(date));
            tvCateringAppointmentTimeresult.setText("");
            tvCateringAppointmentTimeresult.setHint("请选择用餐时间");
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#dadada"))
                .setContentTextSize(14)
                .setRangDate(minDate, maxDate)
                .setTitleBgColor(0xFFFFFFFF)
                .setCancelColor(Color.parseColor("#0DAEAF"))
                .setSubmitColor(Color.parseColor("#0DAEAF"))
                .setDate(currentDate)
                .setBgColor(-0x1)
                .setOutSideColor(0x80000000)
                .setDecorView((ViewGroup) null)
                .setLineSpacingMultiplier(2.0f)
                .build();
        dateDialog.show();
    }

    /**
     * @param equal: 所选日期是否在今天之后
     * @description： 显示时间选择器控件（可以滑动、连续）
     */
    private void showTimePicker(boolean equal) {
        // equal is true when the chosen date is after today; the picker shows only the hour and
        // minute wheels and starts at the current time.
        Calendar currentDate = Calendar.getInstance(); //当前日期
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timeDialog = new TimePickerBuilder(activityContext, (date, v) -> { //选择后的回调
            // Dropping the last three characters removes ":ss", e.g. "18:30:00" becomes "18:30".
            String[] dateTime = dateFormat.format(date).split("\\s+"); //时间 "yyyy-MM-dd HH:mm:ss"
            String time = dateTime[1].substring(0, dateTime[1].length() - 3);
            // A picked moment later than now is accepted at once; otherwise it is accepted only
            // for a later date, judged by the equal flag or by the day of the month.
            if (date.after(new Date())) {
                tvCateringAppointmentTimeresult.setText(time);
            } else if (!TextUtils.isEmpty(tvCateringAppointmentDateresult.getText())) {
                int day = Integer.parseInt(tvCateringAppointmentDateresult.getText().toString().split("-")[2]);
                int todayDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                // Compares day-of-month numbers only: a chosen day of 15 against today's 14
                // passes, while a day equal to today's with equal false gets the toast.
                if (equal || todayDay < day) {
                    tvCateringAppointmentTimeresult.setText(time);
                } else {
                    ToastUtils.showToast(context, "用餐时间必须在当前时间之后");
                }
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#dadada"))
                .setContentTextSize(14)
                .setTitleBgColor(0xFFFFFFFF)
                .setCancelColor(Color.parseColor("#0DAEAF"))
                .setSubmitColor(Color.parseColor("#0DAEAF"))
                .setDate(currentDate)
                .setBgColor(-0x1)
                .setOutSideColor(0x80000000)
                .setDecorView((ViewGroup) null)
                .setLineSpacingMultiplier(2.0f)
                .build();
        timeDialog.show();
    }


    @Override
    public void onDestroyView() {
        // Adds nothing to the base class teardown.
        super.onDestroyView();
    }
}
