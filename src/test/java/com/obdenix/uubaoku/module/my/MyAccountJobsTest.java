package com.obdenix.uubaoku.module.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.base.widget.PayPopup;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.my.activity.RealNameCertificationActivity;
import com.obdenix.uubaoku.module.my.activity.YinhangkaActivity;
import com.obdenix.uubaoku.module.my.view.CodeButton;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Account security steps, real-name certification and the bank card. */
public class MyAccountJobsTest extends MyTestSupport {
    static final String ID_CARD = "11010519491231002X";

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static Map<String, Object> me() {
        return Store.find("coreUsers", "UserId", USER);
    }

    /** Changing the pay password: identity and SMS code first, then the new password is saved. */
    @Test
    public void changePayPassword() throws Exception {
        PayPwdSettingActivity a = launch(PayPwdSettingActivity.class, new Intent());
        type(a, R.id.realNameEdt, "张三");
        type(a, R.id.cardEdt, ID_CARD);
        a.findViewById(R.id.codeBtn).performClick();
        // the screen's answer to the send, not the stand-in's row: a later answer would push its toast over the next ones
        waitFor("code sent", () -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.codeEdt, String.valueOf(Store.find("coreSmsCodes", "Mobile", "13800000000").get("Code")));
        a.findViewById(R.id.verifyBtn).performClick();
        waitFor("password step", () -> a.findViewById(R.id.pwdEdt) != null);

        type(a, R.id.pwdEdt, "123456");
        type(a, R.id.pwdConfirmEdt, "654321");
        a.findViewById(R.id.saveBtn).performClick();
        waitFor("mismatch", () -> "两次密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.pwdConfirmEdt, "123456");
        letTimePass(200); // the buttons take one tap in 200 ms
        a.findViewById(R.id.saveBtn).performClick();
        waitFor("pay password saved", () -> StringUtils.encrypt("123456").equals(me().get("PayPwd")));
        waitFor("closed", a::isFinishing);
    }

    /** A wrong SMS code keeps the user on the identity step. */
    @Test
    public void wrongCodeStaysOnIdentityStep() throws Exception {
        PayPwdSettingActivity a = launch(PayPwdSettingActivity.class, new Intent());
        a.findViewById(R.id.verifyBtn).performClick();
        waitFor("name asked", () -> "请输入真实姓名".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.realNameEdt, "张三");
        type(a, R.id.cardEdt, "123");
        a.findViewById(R.id.codeBtn).performClick();
        assertEquals("您输入的身份证号不合法", ShadowToast.getTextOfLatestToast());
        type(a, R.id.cardEdt, ID_CARD);
        type(a, R.id.codeEdt, "0000");
        letTimePass(200);
        a.findViewById(R.id.verifyBtn).performClick();
        waitFor("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.findViewById(R.id.pwdEdt) == null);
    }

    /** Real-name certification: name and ID are checked, then the application is kept and waits for review. */
    @Test
    public void certifyRealName() throws Exception {
        User signedIn = App.user;
        RealNameCertificationActivity a = launch(RealNameCertificationActivity.class, new Intent());
        // the screen fills the form with the server's real-name info (empty here) when it answers: typing before that is undone
        waitFor("the real-name info", () -> App.user != signedIn);
        a.findViewById(R.id.saveBtn).performClick();
        waitFor("name asked", () -> "请输入姓名".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.realNameTv, "张三");
        type(a, R.id.cardEdt, "11010519491");
        letTimePass(200);
        a.findViewById(R.id.saveBtn).performClick();
        waitFor("bad id", () -> "小主，请检查您的身份证号是否正确！".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.cardEdt, ID_CARD);
        letTimePass(200);
        a.findViewById(R.id.saveBtn).performClick();
        waitFor("application kept", () -> "张三".equals(me().get("RealName")) && ID_CARD.equals(me().get("CardID")));
        assertEquals(2, ((Number) me().get("IsAuthenticate")).intValue());
        waitFor("closed", a::isFinishing);
    }

    /** The bound card shows its last digits; unbinding takes the pay password, a wrong one is refused. */
    @Test
    public void unbindBankCard() {
        me().put("PayPwd", StringUtils.encrypt("123456"));
        me().put("BankID", 7);
        me().put("BankCard", "6222020000001234");
        App.user.bankID = 7;
        App.user.bankCard = "6222020000001234";
        YinhangkaActivity a = launch(YinhangkaActivity.class, new Intent());
        waitFor("card", () -> text(a, R.id.tet_yinhangka_kahao).endsWith("234"));

        a.findViewById(R.id.tet_delete).performClick();
        waitFor("pay password asked", () -> PayPopup.getInstance(a, a.getWindow().getDecorView(), 1).isShowing());
        PayPopup.getInstance(a, a.getWindow().getDecorView(), 1).listener.onPasswordChanged("111111");
        waitFor("wrong password", () -> "支付密码错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, me().get("BankID"));
        PayPopup.getInstance(a, a.getWindow().getDecorView(), 1).listener.onPasswordChanged("123456");
        waitFor("card unbound", () -> Integer.valueOf(0).equals(me().get("BankID")));
        waitFor("closed", a::isFinishing);
    }

    /** The code button sends nothing for a number that isn't a mobile; for a mobile the stand-in keeps a code. */
    @Test
    public void codeButtonNeedsMobile() {
        CodeButton button = new CodeButton(App.getContext());
        button.sendCode("12345", 0, null);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        button.sendCode("13912345678", 0, null);
        waitFor("code kept", () -> Store.find("coreSmsCodes", "Mobile", "13912345678") != null);
    }
}
