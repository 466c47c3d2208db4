/*
 * Phone-binding screen that finishes a registration using the type, avatar, nickname and ID passed
 * in as intent extras. initData reads those extras and then builds the views, and a single onClick
 * handles the close, send-code and confirm taps by view ID. Confirm checks the phone and code,
 * then register sends them with the extras, a push registration ID and the Android ID. On success
 * it caches and saves the returned user, posts an EventBus event, registers a chat account and
 * closes the screen.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.holder.EmptyHolderOne;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.view.CodeButton;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ChatAccountUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WQW_RegisterActivity extends BaseActivity implements View.OnClickListener {


    protected TextView titleText;
    protected LinearLayout closeLayout;
    protected CircleImageView avatarImage;
    protected EditText phoneEdit;
    protected EditText codeEdit;
    protected CodeButton codeButton;
    protected LinearLayout codeContainer;
    protected TextView confirmButton;

    /**
     * 注册类型
     */
    String registerType;
    /**
     * Filled from intent extras in initData; any may be null and each is passed to registerUser as
     * it is.
     */
    String avatarUrl;
    String nickname;
    String extraId;

    /**
     * One API instance shared by every registration attempt from this screen.
     */
    private final UuApi apiService = ServiceFactory.getShopApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wqw_register;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // The extras are read before initView because initView uses avatarUrl to choose the avatar
        // image.
        registerType = getIntent().getStringExtra("EXTRA_TYPE");
        avatarUrl = getIntent().getStringExtra("EXTRA_AVATAR");
        nickname = getIntent().getStringExtra("EXTRA_NICKNAME");
        extraId = getIntent().getStringExtra("EXTRA_ID");
        initView();
    }

    @Override
    public void onClick(View view) {

        // Clicks are matched by view ID; only the close layout, code button and confirm button use
        // this activity as their listener.
        if (view.getId() == R.id.ll_close) {
            finish();
        } else if (view.getId() == R.id.codeBtn) {
            // Only the trimmed length is checked: exactly 11 characters is accepted, and anything
            // else shows a toast and sends no code.
            if (phoneEdit.getText().toString().trim().length() != 11) {
                ToastUtils.showToast(App.getContext(), "手机号不正确");
                return;
            }
            codeButton.sendCodeWithExtra(codeButton, phoneEdit.getText().toString().trim(), 0, "validate");
            // Right after the send call, the button is disabled and shows the 60-second wait text.
            codeButton.setEnabled(false);
            codeButton.setText("(60)秒后重试");
        } else if (view.getId() == R.id.tet_ok) {
            String phone = phoneEdit.getText().toString().trim();
            // The code is taken untrimmed and only checked for being non-empty, while the phone is
            // trimmed and must be 11 characters.
            String code = codeEdit.getText().toString();
            if (phone.length() != 11) {
                ToastUtils.showToast(App.getContext(), "手机号不正确");
            } else if (code.length() == 0) {
                ToastUtils.showToast(App.getContext(), "请输入短信验证码");
            } else {
                register(phone,code);
            }
        }
    }


    private void initView() {

        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("绑定手机号码");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        avatarImage = (CircleImageView) findViewById(R.id.img_user);
        phoneEdit = (EditText) findViewById(R.id.mobileEdt);
        codeEdit = (EditText) findViewById(R.id.codeEdt);
        codeButton = (CodeButton) findViewById(R.id.codeBtn);
        codeButton.setOnClickListener(this);
        codeContainer = (LinearLayout) findViewById(R.id.codeContainerLL);
        confirmButton = (TextView) findViewById(R.id.tet_ok);
        confirmButton.setOnClickListener(this);
        // Without an avatar URL a built-in placeholder is shown; otherwise Glide loads the URL
        // into the round image.
        if (avatarUrl == null || avatarUrl.length() == 0) {
            avatarImage.setImageResource(R.drawable.img_touxiang_zanwei);
        } else {
            Glide.with(this)
                    .load(avatarUrl)
                    .into(avatarImage);
        }
    }

    private void register(String userPhone, String code) {
        String token = JPushInterface.getRegistrationID(this);
        // 没有推送注册ID时使用临时值
        if (TextUtils.isEmpty(token)) {
            // E.g. phone 12345678901 gives the token Temp_{12345678901}, with the braces kept as
            // literal text.
            token = "Temp_{" + userPhone + "}";
        }

        showDialog();
        // Appending "" turns a null registerType into the text "null"; the other extras and the
        // device's Android ID are sent unchanged.
        apiService.registerUser(userPhone, null, code, registerType + "", extraId, nickname, avatarUrl, "", token, CommonUtils.getAndroidId(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<UUUser>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(App.getContext(), "出错了");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<UUUser> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(ResponseModel<UUUser> response) {
                        // A status other than 1 shows the server message and keeps the screen open
                        // for another attempt.
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                        } else {
                            //登录成功,保存当前用户信息
                            String userToken = App.getInstance().getToken();
                            // A token the app already holds is kept; the response token is used
                            // only when none is stored.
                            if (TextUtils.isEmpty(userToken)) {
                                userToken = response.getToken();
                            }
                            // The token is set on the converted user before saving, so the
                            // persisted session carries it.
                            App.getInstance().user = response.data.convert(0);
                            App.getInstance().user.token = userToken;
                            SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);

                            //发送EventBus
                            EventBus.getDefault().post(new EmptyHolderOne());
                            // Registers a chat account for the current user ID with a fixed string
                            // argument, after the new user has been cached and saved.
                            ChatAccountUtil.registerAccount(WQW_RegisterActivity.this, App.getInstance().getCurrentUserId(), "123456");

                            // Sets the shared lgoinGo flag to 1, then closes this screen.
                            AppConfig.lgoinGo = 1;
                            WQW_RegisterActivity.this.finish();
                        }
                    }
                });
    }

}
