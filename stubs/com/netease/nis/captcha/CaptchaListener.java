// Stand-in for NetEase's captcha CaptchaListener.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onValidate(String result, String validate, String message);

    void onCancel();

    void onError(String error);

    void onClose();

    void onReady();
}
