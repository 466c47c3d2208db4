package com.base.callback;

/**
 * Callbacks from SetPayPopup; onPasswordChanged receives the whole typed text, not one digit.
 */
public interface PasswordListener {
    //忘记密码 或者 显示创建支付密码 取消
    void onCancel();
    //点击获取验证码
    void onGetCode();
    //密码输入回调
    void onPasswordChanged(String password);
    //提交
    void onSubmit(String password,String code);
}
