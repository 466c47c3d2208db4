/*
 * Static helpers used across the app. They check text with patterns (phone numbers, emails, ID
 * numbers, letters, digits), read version and device identifiers from the system, rewrite image
 * links to a 400 or 800 size, format distances, and run small UI actions: dialing after a runtime
 * permission prompt, copying to the clipboard, and keeping an EditText to two decimals. The
 * methods keep no shared state and can be called in any order. User feedback goes through
 * ToastUtils with App.getContext().
 */
package com.obdenix.uubaoku.util;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.uubaoku.misc.App;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 公共工具类
 */
public class CommonUtils {

    /**
     * 验证手机号码
     */
    public static boolean isMobileNumber(CharSequence mobile) {
        if (mobile == null) {
            return false;
        }
        // The pattern needs exactly 11 digits: "1", a second digit from 3 to 9, then nine more
        // digits. For example "13812345678" matches, while "12812345678" and any 12-digit string
        // fail. A null argument has already returned false.
        String regex =
                "^((13[0-9])|(14[0-9])|(15([0-9]))|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        return Pattern.compile(regex).matcher(mobile.toString()).matches();
    }

    /**
     * 验证邮箱
     */
    public static boolean isEmail(String email) {
        String
                regex =
                "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        return Pattern.compile(regex).matcher(email).matches();
    }

    /**
     * 验证身份证号码
     */
    public static boolean isIdCard(CharSequence idCard) {
        // Only the length and the character set are checked: 15 digits, or 17 digits plus a digit
        // or X/x. No checksum or date check is made, so any 18-digit string passes. A null
        // argument throws NullPointerException at toString().
        String regex = "^\\d{15}$|^\\d{17}[0-9Xx]$";
        return idCard.toString().matches(regex);
    }

    /**
     * 获取当前版本名
     */
    public static String getVersionName(Context context) {
        // Reads versionName from the installed package through the application context's
        // PackageManager. If the package is not found, the stack trace is printed and the initial
        // value is returned.
        String versionName = "";
        try {
            versionName =
                    context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取当前版本号
     */
    public static int getVersionCode(Context context) {
        // Same lookup as getVersionName, but the integer versionCode is read and 0 is returned
        // when the package is not found.
        int versionCode = 0;
        try {
            versionCode =
                    context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 判断是否数值
     *
     * @param str 字符串
     * @return boolean
     */
    public static boolean isNumeric(String str) {
        // Any text that Double.parseDouble accepts counts as numeric, for example "1e3", " 12 "
        // with surrounding spaces, "NaN" and "Infinity". A null str throws NullPointerException,
        // which is not caught here.
        try {
            double num = Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }

    }


    /**
     * Asks for CALL_PHONE at runtime, then acts once on the single result that requestEach emits
     * for that permission.
     */
    public static void callPhone(Context context, String phoneNum) {
        // If granted, ACTION_DIAL opens the dialer with the number filled in; the user still
        // places the call. If denied but the app can ask again, a hint toast is shown. Otherwise,
        // for example after "don't ask again", the toast points the user to the system settings.
        RxPermissions.getInstance(context).requestEach(Manifest.permission.CALL_PHONE).subscribe(permission -> {
            if (permission.granted) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is appended after "tel:" as given, with no encoding.
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                context.startActivity(intent);
            } else if (permission.shouldShowRequestPermissionRationale) {
                ToastUtils.showToast(App.getContext(), "拨打电话权限开启后才能拨打电话");
            } else {
                ToastUtils.showToast(App.getContext(), "请前往设置，开启示例商城app拨打电话权限");
            }
        });

    }

    /**
     * 保留两位小数
     */
    public static void limitTwoDecimals(EditText editText) {

        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // Text with no dot (posDot -1) or with a leading dot (posDot 0) is left unchanged.
                int posDot = temp.indexOf(".");
                if (posDot <= 0) return;
                // With more than two digits after the dot, the character at posDot+3 is removed.
                // Take "12.345": posDot is 2 and 6-2-1=3, so index 5 is deleted, giving "12.34".
                // Editing s here calls afterTextChanged again, so a paste of "12.34567" loses one
                // character per pass until it reads "12.34". Typing inside the decimals also
                // removes the last character, not the one just typed.
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }


    public static String getAndroidId(Context context) {
        // Returns the Settings.Secure ANDROID_ID value for this device.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 需要申请 android.Manifest.permission#READ_PHONE_STATE 权限
     */
    public static String getDeviceId2(Context context) {
        // No permission check is made here, so the caller must already hold the permission named
        // above before calling getDeviceId().
        TelephonyManager telephonyManager =
                ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        return telephonyManager.getDeviceId();
    }

    /**
     * 检查是否包含字母
     */
    public static boolean containsLetter(String txt) {
        // matches() must cover the whole string, so the surrounding ".*" makes any single ASCII
        // letter enough. Letters outside a-z and A-Z do not count.
        Pattern pat = Pattern.compile(".*[a-zA-Z]+.*");
        Matcher mat = pat.matcher(txt);
        return mat.matches();
    }

    /**
     * 检查是否包含数字
     */
    public static boolean containsDigit(String txt) {
        // find() searches for any one ASCII digit anywhere, so "abc1" gives true and "" gives
        // false.
        Pattern p = Pattern.compile("[0-9]");
        Matcher m = p.matcher(txt);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * 得到图片400的尺寸图的链接
     * 1.将图片的链接里的 /220/ 替换成 /400/ 即为原图的400尺寸的图
     * 2./50/ 替换成 /400/
     */
    public static String to400ImageUrl(String originUrl) {
        // Null or empty input returns "". The markers are tested in a fixed order, and only the
        // first one found is rewritten; replace then changes every occurrence of that marker. For
        // example "x/220/a.jpg" becomes "x/400/a.jpg". A link holding both "/220/" and "430x430"
        // keeps its "430x430". A link with none of the markers is returned unchanged.
        String url = "";
        if (TextUtils.isEmpty(originUrl)) {
            return url;
        }
        if (originUrl.contains("/220/")) {
            url = originUrl.replace("/220/", "/400/");
        } else if (originUrl.contains("/50/")) {
            url = originUrl.replace("/50/", "/400/");
        } else if (originUrl.contains("/120/")) {
            url = originUrl.replace("/120/", "/400/");
        } else if (originUrl.contains("430x430")) {
            url = originUrl.replace("430x430", "400x400");
        } else if (originUrl.contains("/800/")) {
            url = originUrl.replace("/800/", "/400/");
        } else if (originUrl.contains("h_50,w_50")) {
            url = originUrl.replace("h_50,w_50", "h_400,w_400");
        } else if (originUrl.contains("h_120,w_120")) {
            url = originUrl.replace("h_120,w_120", "h_400,w_400");
        } else if (originUrl.contains("h_220,w_220")) {
            url = originUrl.replace("h_220,w_220", "h_400,w_400");
        } else if (originUrl.contains("h_800,w_800")) {
            url = originUrl.replace("h_800,w_800", "h_400,w_400");
        } else if (originUrl.contains("m_fixed,")) {
            // Everything from the first "m_fixed," onward is dropped and the size is appended. For
            // example "a?resize,m_fixed,h_90,w_90" becomes "a?resize,h_400,w_400".
            url = originUrl.split("m_fixed,")[0] + "h_400,w_400";
        } else {
            url = originUrl;
        }
        return url;
    }

    /**
     * 得到图片800的尺寸图的链接
     * 1.将图片的链接里的 /220/ 替换成 /800/ 即为系统的800尺寸的图
     */
    public static String to800ImageUrl(String originUrl) {
        // Uses the same first-marker-wins scheme as to400ImageUrl, but maps to 800. It also
        // accepts the "/400/" and "h_400,w_400" forms, so to400ImageUrl output can be lifted to
        // 800. It has no "h_50,w_50" or "430x430" branch, so those links pass through unchanged.
        String url = "";
        if (TextUtils.isEmpty(originUrl)) {
            return url;
        }
        if (originUrl.contains("/220/")) {
            url = originUrl.replace("/220/", "/800/");
        } else if (originUrl.contains("/50/")) {
            url = originUrl.replace("/50/", "/800/");
        } else if (originUrl.contains("/120/")) {
            url = originUrl.replace("/120/", "/800/");
        } else if (originUrl.contains("/400/")) {
            url = originUrl.replace("/400/", "/800/");
        } else if (originUrl.contains("h_120,w_120")) {
            url = originUrl.replace("h_120,w_120", "h_800,w_800");
        } else if (originUrl.contains("h_220,w_220")) {
            url = originUrl.replace("h_220,w_220", "h_800,w_800");
        } else if (originUrl.contains("h_400,w_400")) {
            url = originUrl.replace("h_400,w_400", "h_800,w_800");
        } else if (originUrl.contains("m_fixed,")) {
            url = originUrl.split("m_fixed,")[0] + "h_800,w_800";
        } else {
            url = originUrl;
        }
        return url;
    }

    /**
     * The "#...#.##" pattern prints at most two decimals and drops trailing zeros. It uses
     * HALF_EVEN rounding and the default locale's decimal separator.
     */
    public static String formatDistance(float distance) {
        DecimalFormat decimalFormat = new DecimalFormat("#################.##");
        // Only values strictly above 1000 use km. For example 1234.5 gives "1.23km" and 2000 gives
        // "2km", while exactly 1000 gives "1000m".
        if (distance > 1000) {
            return decimalFormat.format((distance / 1000)) + "km";
        } else {
            // The int cast truncates, so 999.9 gives "999m".
            return (int) distance + "m";
        }
    }

    /**
     * 复制到剪切板
     */
    public static void copyToClipboard(Context context, String content) {
        // setText puts content on the system clipboard as plain text and replaces what was there.
        android.content.ClipboardManager clipboardManager =
                ((android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE));
        clipboardManager.setText(content);
        // The success toast is shown after every call, because setText reports no result.
        ToastUtils.showToast(App.getContext(), "复制成功");

    }
}
