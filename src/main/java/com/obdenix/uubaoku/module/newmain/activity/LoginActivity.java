/*
 * Runs a sign-in screen with two forms that take turns on screen: phone plus password, and phone
 * plus SMS code. It also has third-party login buttons and a hidden host switch. initData reads
 * the launch type and the last used phone number, then setupListeners wires every control.
 * Pressing the login button sends submitLogin to whichever form is visible, and that form's input
 * is checked before passLogin or codeLogin is called. Fetching a code goes through sendVerifyCode,
 * which starts countDownTimer only after the server accepts the request. Every launch that goes
 * through startActivity first passes shouldLaunch, which drops a repeat launch of the same target.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.LoginBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.settingmanger.activity.FogetPasswordActivity;
import com.obdenix.uubaoku.module.settingmanger.view.PreferenceHelper;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.DeviceInfo;
import com.obdenix.uubaoku.util.SpUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.widget.BottomSheetListDialog;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;

public class LoginActivity extends BaseAppCompatActivity<LoginBinding> {

    /**
     * Starts empty and is filled only for launch types 1 and 2; it is handed to initLoginData
     * after a code login succeeds.
     */
    private String userId = "";
    /**
     * Launch mode from the "type" intent extra, defaulting to 0. Type 1 hides the third-party
     * login row, both at start and every time the form is switched.
     */
    private int type;
    private String loginType;
    /**
     * phone and mobile hold the numbers read from the password form and the code form. The switch
     * listener copies each one into the other form, so the user does not retype the number.
     */
    private String phone, password, verifyCode, mobile;
    private String savedPhone;

    //防止短时间内重复启动同一界面
    private String lastIntentClass;
    /**
     * Uptime in ms of the last launch attempt, whether or not that attempt was allowed.
     */
    private long lastIntentTime;

    /**
     * Counts down 60 s in 1 s ticks on the get-code button. For example, a tick with 59000 ms left
     * shows "59s". It is started only by a successful sendVerifyCode, which also disables the
     * button; onFinish enables it again and restores the label.
     */
    CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (binding.codeLogin.tvGetCode != null) {
                binding.codeLogin.tvGetCode.setText(millisUntilFinished / 1000 + "s");

            }
        }

        @Override
        public void onFinish() {
            if (binding.codeLogin.tvGetCode != null) {
                binding.codeLogin.tvGetCode.setEnabled(true);
                binding.codeLogin.tvGetCode.setText("获取验证码");
            }
        }
    };

    /**
     * Routes every plain startActivity call through startActivityForResult with request code -1,
     * so the repeat-launch filter in shouldLaunch also covers ordinary launches.
     */
    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        if (options != null) {
            startActivityForResult(intent, -1, options);
        } else {
            startActivityForResult(intent, -1);
        }
    }

    /**
     * Launches only when shouldLaunch allows it; otherwise the intent is silently dropped.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (shouldLaunch(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * Returns true unless the same target was tried less than 500 ms ago. An intent with neither a
     * component nor an action always launches and leaves the stored state untouched. Because time
     * and key are updated even when a launch is refused, rapid taps keep extending the block. For
     * example, with taps at 1000, 1300, 1700 and 2300 ms, only the first and last launch:
     * 1300−1000 and 1700−1300 are both under 500, while 2300−1700 is 600.
     */
    protected boolean shouldLaunch(Intent intent) {
        String className = null;
        if (intent.getComponent() != null) {
            className = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            className = intent.getAction();
        } else {
            return true;
        }
        boolean shouldLaunch = !className.equals(lastIntentClass);
        if (!shouldLaunch) {
            shouldLaunch = SystemClock.uptimeMillis() - lastIntentTime > 500;
        }
        lastIntentClass = className;
        lastIntentTime = SystemClock.uptimeMillis();
        return shouldLaunch;
    }

    /**
     * Reads the saved phone before setupListeners, because setupListeners uses it to prefill the
     * password form. setPrivacyText(0) matches the password form shown first.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        savedPhone = SpUtil.getString2(this, "phone_key");

        type = getIntent().getIntExtra("type", 0);
        // Types 1 and 2 both take the current user id; only type 1 hides the other-login row. Any
        // other value, including a missing extra, shows the row and leaves userId empty.
        if (type == 1) {
            userId = App.getInstance().getCurrentUserId();
            binding.bottomLogin.layOther.setVisibility(View.GONE);
        } else if (type == 2) {
            userId = App.getInstance().getCurrentUserId();
            binding.bottomLogin.layOther.setVisibility(View.VISIBLE);
        } else {
            binding.bottomLogin.layOther.setVisibility(View.VISIBLE);
        }
        setupListeners();
        setPrivacyText(0);
    }

    public void setupListeners() {
        if (!TextUtils.isEmpty(savedPhone)) {
            binding.passLogin.etPhoneNum.setText(savedPhone); // 上次登录手机号
        }

        // 隐藏密码
        binding.passLogin.ivPassYes.setOnClickListener(v -> {
            binding.passLogin.ivPassYes.setVisibility(View.GONE);
            binding.passLogin.ivPassNo.setVisibility(View.VISIBLE);
            binding.passLogin.etPassNum.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.passLogin.etPassNum.setSelection(binding.passLogin.etPassNum.getText().toString().length());
        });
        // 显示密码
        binding.passLogin.ivPassNo.setOnClickListener(v -> {
            binding.passLogin.ivPassNo.setVisibility(View.GONE);
            binding.passLogin.ivPassYes.setVisibility(View.VISIBLE);
            // 设置EditText的密码可见 隐藏
            binding.passLogin.etPassNum.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.passLogin.etPassNum.setSelection(binding.passLogin.etPassNum.getText().toString().length());
        });


        // 验证码登录——获取验证码按钮
        RxHelper.debounceClick(binding.codeLogin.tvGetCode, new BackgroundTask() {
            @Override
            public void doInBackground() {
                mobile = binding.codeLogin.etPhoneNum.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast(App.getContext(), "手机号码不能为空");
                } else if (!CommonUtils.isMobileNumber(mobile)) {
                    ToastUtils.showToast(App.getContext(), "请输入正确的手机号");
                } else {
                    sendVerifyCode(mobile);
                }
            }
        });

        // 关闭
        binding.closeLayout.setOnClickListener(v -> {
            hideKeyboard();
            finish();
        });

        // 切换登录方式
        binding.switchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                binding.bottomLogin.layOther.setVisibility(type == 1 ? View.GONE : View.VISIBLE);

                if (binding.passLogin.layRoot.getVisibility() == View.VISIBLE) {
                    // 密码登录 切换 验证码登录
                    phone = binding.passLogin.etPhoneNum.getText().toString();
                    binding.codeLogin.etPhoneNum.setText(phone);

                    binding.passLogin.layRoot.setVisibility(View.GONE);
                    binding.codeLogin.rootLayout.setVisibility(View.VISIBLE);
                    binding.typeText.setText("手机号登录");
                    binding.switchText.setText("用帐号密码登录");
                    binding.forgetPassText.setVisibility(View.GONE);
                    setPrivacyText(1);
                } else {
                    // 验证码登录切换密码登录
                    mobile = binding.codeLogin.etPhoneNum.getText().toString();
                    binding.passLogin.etPhoneNum.setText(mobile);

                    binding.codeLogin.rootLayout.setVisibility(View.GONE);
                    binding.passLogin.layRoot.setVisibility(View.VISIBLE);
                    binding.typeText.setText("账号登录");
                    binding.switchText.setText("用手机短信登录");
                    binding.forgetPassText.setVisibility(View.VISIBLE);
                    setPrivacyText(0);
                }
            }
        });

        // 登录按钮
        RxHelper.debounceClick(binding.submitButton, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (!binding.checkBox.isChecked()) {
                    ToastUtils.showToast(App.getContext(), "请阅读并同意协议");
                } else {
                    hideKeyboard();
                    submitLogin();
                }
            }
        });

        // 微信登录
        RxHelper.debounceClick(binding.bottomLogin.wechatLoginTv, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (!binding.checkBox.isChecked()) {
                    ToastUtils.showToast(App.getContext(), "请阅读并同意协议");
                } else {
                    threeLogin = true;
                    wechatLogin(1);
                }
            }
        });
        // QQ登录
        RxHelper.debounceClick(binding.bottomLogin.qqLoginTv, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (!binding.checkBox.isChecked()) {
                    ToastUtils.showToast(App.getContext(), "请阅读并同意协议");
                } else {
                    threeLogin = true;
                    qqLogin(1);
                }
            }
        });
        // 微博登录
        RxHelper.debounceClick(binding.bottomLogin.sinaLoginTv, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (!binding.checkBox.isChecked()) {
                    ToastUtils.showToast(App.getContext(), "请阅读并同意协议");
                } else {
                    threeLogin = true;
                    sinaLogin(1);
                }
            }
        });
        // 忘记密码
        RxHelper.debounceClick(binding.forgetPassText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(LoginActivity.this, FogetPasswordActivity.class);
                startActivity(intent);
            }
        });

        // 切换主机/测试地址
        com.jakewharton.rxbinding.view.RxView.clicks(binding.typeText).subscribe(new rx.functions.Action1() {
            int clickCount = 0;
            long firstClickTime = 0;

            @Override
            public void call(Object unused) {
                long l = SystemClock.uptimeMillis();
                if (clickCount == 0) {
                    firstClickTime = l;
                    clickCount++;
                } else if (clickCount >= 0) {
                    clickCount++;
                }
                //连续点击需在5秒内进行
                if (l - firstClickTime >= 5 * 1000) {
                    clickCount = 1; // 重新开始连续点击
                    firstClickTime = l;
                }
                if (clickCount == 8) {
                    clickCount = 0;
                    showHostSwitchDialog();
                }
            }
        });

    }

    /**
     * 隐私条款文字处理
     *
     * @param type 1验证码登录
     */
    private void setPrivacyText(int type) {
        String privateNO;
        if (type == 0) {
            privateNO = "登录即代表您已同意《示例平台隐私政策》";
        } else {
            privateNO = "未注册的手机号验证后将自动创建示例平台账号，登录即代表您已同意《示例平台隐私政策》";
        }
        // 条款处理
        SpannableStringBuilder spanableInfo = new SpannableStringBuilder();
        spanableInfo.append(privateNO);
        // Overriding updateDrawState without calling super drops the default link color and
        // underline. The blue color comes only from the ForegroundColorSpan that follows.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 直接跳转到内置H5界面
                Intent intent = new Intent(context, WebView_NewActivity.class);
                intent.putExtra("title", "示例平台隐私政策");
                intent.putExtra("url", AppConfig.url_yiuxiuPrivacy);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                ds.setUnderlineText(false); //不显示下划线
            }
        }, privateNO.indexOf("《"), privateNO.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#3380FF")), privateNO.indexOf("《"), privateNO.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreementText.setText(spanableInfo);
    }

    /**
     * 登录
     */
    private void submitLogin() {
        // The form that is visible decides which fields are read and which request is sent. In
        // each branch the first failed check shows a toast and returns, so nothing is saved or
        // sent.
        if (binding.passLogin.layRoot.getVisibility() == View.VISIBLE) {
            phone = binding.passLogin.etPhoneNum.getText().toString();
            password = binding.passLogin.etPassNum.getText().toString();

            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(getApplicationContext(), "手机号码不能为空!");
                return;
            } else if (!CommonUtils.isMobileNumber(phone)) {
                ToastUtils.showToast(getApplicationContext(), "请输入正确的手机号码!");
                return;
            } else if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast(getApplicationContext(), "密码不能为空!");
                return;
            }
            loginType = "0";

            // The number is stored before the request is sent, so it is kept even if login fails.
            // initData reads it back to prefill the password-login field.
            SpUtil.putString2(this, "phone_key", phone);
            // The password is passed through StringUtils.encrypt; the plain text never reaches
            // passLogin. Login type "0" marks the password path, and both social-login arguments
            // are empty.
            passLogin(phone, StringUtils.encrypt(password), loginType, "", "");

        } else {
            mobile = binding.codeLogin.etPhoneNum.getText().toString();
            verifyCode = binding.codeLogin.etCode.getText().toString();

            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.showToast(getApplicationContext(), "手机号码不能为空!");
                return;
            } else if (!CommonUtils.isMobileNumber(mobile)) {
                ToastUtils.showToast(getApplicationContext(), "请输入正确的手机号码!");
                return;
            } else if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.showToast(getApplicationContext(), "验证码不能为空!");
                return;
            }
            // Like the password branch, the code branch saves the number before sending, so the
            // next start prefills it even if this login fails.
            SpUtil.putString2(this, "phone_key", mobile);
            codeLogin(mobile, verifyCode);
        }
    }

    @Override
    public void onBackPressed() {
        threeLogin = false;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer first stops onTick and onFinish from touching the binding after the
        // activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus() can be null when no view has focus; in that case there is no window
        // token and nothing is hidden.
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 验证码登录
     *
     * @param mobile
     * @param verifyCode
     */
    private void codeLogin(final String mobile, String verifyCode) {

        // If no push registration id exists yet, the request uses a temporary id built from the
        // number. For example, mobile 12345 gives "Temp_{12345}".
        String pushId = JPushInterface.getRegistrationID(this);
        // 如果推送ID为空, Uid使用临时类型
        if (TextUtils.isEmpty(pushId)) {
            pushId = "Temp_{" + mobile + "}";
        }

        // 显示加载进度条
        showDialog();

        // 获取手机品牌和型号
        String brandName = DeviceInfo.getBrand() + " " + DeviceInfo.getModel();

        // 发送验证码登录请求
        ServiceFactory.getCartApi().smsLogin(mobile,
                verifyCode,
                CommonUtils.getAndroidId(this),
                "1",
                pushId,
                brandName)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // 隐藏加载进度条
                        hideDialog();
                    }

                    // A failed request only closes the progress dialog; no message is shown to the
                    // user.
                    @Override
                    public void onError(Throwable e) {
                        // 隐藏加载进度条
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<UUUser>) o);
                    }

                    // Status 1 means success: login data is stored through initLoginData with the
                    // launch type and userId, and the screen closes. Any other status shows the
                    // server's message and keeps the form open.
                    public void handleResponse(ResponseModel<UUUser> response) {
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage() + "!");
                        } else {
                            initLoginData(response, "", type, userId);
                            finish();
                        }
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param mobile
     */
    private void sendVerifyCode(String mobile) {

        // Unlike codeLogin, no fallback id is used here. When no push registration id exists, no
        // request is sent: the dialog closes, push is re-initialised and the user must tap again.
        showDialog();

        String pushId = JPushInterface.getRegistrationID(this);
        if (TextUtils.isEmpty(pushId)) {
            hideDialog();
            JPushInterface.setDebugMode(true);
            JPushInterface.resumePush(this);
            JPushInterface.init(this);
            return;
        }

        ServiceFactory.getShopApi().sendSmsLoginCodeWithJiguangId(mobile, pushId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    // Restores the button and its label so the user can retry after a network
                    // failure.
                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        binding.codeLogin.tvGetCode.setEnabled(true);
                        binding.codeLogin.tvGetCode.setText("获取验证码");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<Integer>) o);
                    }

                    // Closes the dialog here as well as in onCompleted, so it is gone before the
                    // button state changes. On success the button is disabled for the 60 s
                    // countdown; a non-1 status leaves it usable and shows the server message.
                    public void handleResponse(ResponseModel<Integer> response) {
                        hideDialog();
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        } else {
                            binding.codeLogin.tvGetCode.setEnabled(false);
                            countDownTimer.start();
                        }
                    }
                });
    }

    /**
     * The dialog cannot be dismissed by cancelling, so the user must choose one of the two items.
     * Each item checks the boolean "host_mode" preference. When the choice does not match the
     * current host, the cached APIs are cleared, the host is switched and the session is logged
     * out. Otherwise only a toast is shown.
     */
    private void showHostSwitchDialog() {
        new BottomSheetListDialog.Builder(this)
                .setCancelable(false)
                .setItems(Arrays.asList("线下地址", "线上地址"))
                .setOnItemClickListener((view, position) -> {
                    if (position == 0) {
                        //测试地址,需判断,当前地址是否已经是测试地址
                        if (!PreferenceHelper.getInstance().getBoolean("host_mode")) {
                            ToastUtils.showToast(App.getContext(), "已经是测试地址");
                        } else {
                            //执行切换,并登出
                            ServiceFactory.clearApis();
                            App.getInstance().switchHost();
                            SessionManager.getInstance(App.getContext()).logout(this);

                        }
                    } else {
                        if (!PreferenceHelper.getInstance().getBoolean("host_mode")) {
                            //线上地址,执行切换,并登出
                            ServiceFactory.clearApis();
                            App.getInstance().switchHost();
                            SessionManager.getInstance(App.getContext()).logout(this);
                        } else {
                            ToastUtils.showToast(App.getContext(), "已经是正式地址");
                        }
                    }
                }).show();
    }

    /**
     * Supplies the layout that the base class inflates into the LoginBinding used throughout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

}
