// Stand-in for UMeng one-tap verify's UMAuthUIConfig: the look of the one-tap login page, which
// the stand-in never shows (the settings are only kept).
package com.umeng.umverify.view;

import java.util.HashMap;
import java.util.Map;

public class UMAuthUIConfig {
    private final Map<String, Object> settings;

    private UMAuthUIConfig(Map<String, Object> settings) {
        this.settings = settings;
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();

        public Builder setLightColor(boolean value) {
            settings.put("LightColor", value);
            return this;
        }

        public Builder setNavColor(int value) {
            settings.put("NavColor", value);
            return this;
        }

        public Builder setNavText(String value) {
            settings.put("NavText", value);
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            settings.put("NavReturnImgPath", value);
            return this;
        }

        public Builder setLogoImgPath(String value) {
            settings.put("LogoImgPath", value);
            return this;
        }

        public Builder setLogoWidth(int value) {
            settings.put("LogoWidth", value);
            return this;
        }

        public Builder setLogoHeight(int value) {
            settings.put("LogoHeight", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            settings.put("LogoOffsetY", value);
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            settings.put("SloganHidden", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            settings.put("NumberColor", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            settings.put("NumberSize", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            settings.put("NumFieldOffsetY", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            settings.put("LogBtnText", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            settings.put("LogBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            settings.put("LogBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int value) {
            settings.put("LogBtnMarginLeftAndRight", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            settings.put("LogBtnHeight", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            settings.put("LogBtnOffsetY", value);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            settings.put("LogBtnBackgroundPath", value);
            return this;
        }

        public Builder setSwitchAccText(String value) {
            settings.put("SwitchAccText", value);
            return this;
        }

        public Builder setSwitchAccTextColor(int value) {
            settings.put("SwitchAccTextColor", value);
            return this;
        }

        public Builder setSwitchAccTextSize(int value) {
            settings.put("SwitchAccTextSize", value);
            return this;
        }

        public Builder setSwitchOffsetY(int value) {
            settings.put("SwitchOffsetY", value);
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            settings.put("CheckedImgPath", value);
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            settings.put("CheckboxHidden", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            settings.put("PrivacyState", value);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            settings.put("VendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            settings.put("VendorPrivacySuffix", value);
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            settings.put("PrivacyBefore", value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            settings.put("AppPrivacyOne", new String[]{name, url});
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            settings.put("AppPrivacyColor", new int[]{baseColor, protocolColor});
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(new HashMap<>(settings));
        }
    }
}
