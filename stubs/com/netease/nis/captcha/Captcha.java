// Stand-in for NetEase's Captcha (the "prove you are human" check before an SMS code is sent).
// No captcha service exists here: validate() passes at once, telling the listener onReady and
// then onValidate with a fresh validation token, so the SMS flow goes on.
package com.netease.nis.captcha;

import java.util.UUID;

public class Captcha {
    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        CaptchaListener listener = configuration == null ? null : configuration.listener;
        if (listener == null) {
            return;
        }
        listener.onReady();
        listener.onValidate("true", UUID.randomUUID().toString().replace("-", ""), "");
    }
}
