package com.base.callback;

/**
 * Callbacks from PayPopup; onSubmit fires only after the local length checks pass.
 */
public interface PayListener {
    //忘记密码
    void onCancel();
    //点击获取验证码
    void onGetCode();
    //密码输入回调
    void onPasswordChanged(String password);
    //提交
    void onSubmit(String password, String code);
}
