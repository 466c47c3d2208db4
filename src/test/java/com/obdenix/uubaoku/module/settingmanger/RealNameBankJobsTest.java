package com.obdenix.uubaoku.module.settingmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.module.my.activity.YinhangkaActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.BankListActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.FirstBoundBankCardActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.PayManagerActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.RealNameGerenActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.SelectRegionActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.TwoBoundBankCardActivity;
import com.obdenix.uubaoku.module.xiukeshop.XiukeTestSupport;
import com.obdenix.uubaoku.module.xiukeshop.activity.XiukeZiliaoShiliAcitivty;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Jobs 9 (real-name verification), 10 (bind a bank card) and 11 (pick a region). */
public class RealNameBankJobsTest extends XiukeTestSupport {

    /** Hands the activity the result of the screen it started (as Android does when that one finishes). */
    private static void returnResult(Activity from, Activity started) {
        ShadowActivity.IntentForResult sent = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(sent.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    private static void pickRegion(SelectRegionActivity picker, int position) {
        ListView list = picker.findViewById(R.id.regionsLv);
        list.performItemClick(null, position, position);
    }

    @Test
    public void regionIsPickedLevelByLevel() {
        SelectRegionActivity picker = launch(SelectRegionActivity.class, new Intent().putExtra("EXTRA_LEVEL", 2));
        ListView list = picker.findViewById(R.id.regionsLv);
        waitFor("provinces", () -> list.getAdapter().getCount() == 2);
        pickRegion(picker, 0);
        waitFor("cities", () -> list.getAdapter().getCount() == 1 && "杭州市".equals(((Region) list.getAdapter().getItem(0)).RegionName));
        pause(750);
        pickRegion(picker, 0);
        assertTrue(picker.isFinishing());
        @SuppressWarnings("unchecked")
        List<Region> picked = (List<Region>) shadowOf(picker).getResultIntent().getSerializableExtra("EXTRA_DATA");
        assertEquals(2, picked.size());
        assertEquals(33, picked.get(0).RegionID);
        assertEquals(3301, picked.get(1).RegionID);
    }

    @Test
    public void personalMerchantVerifiesRealNameWithThreePhotos() throws Exception {
        serverUser().put("IsXiuke", 1);
        serverUser().put("XiukeType", 1);
        serverUser().put("CardImg", "idcard/front.jpg");
        serverUser().put("CardImg2", "idcard/back.jpg");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PayManagerActivity pay = launch(PayManagerActivity.class, new Intent());
        pay.GetOSSConfig();
        waitFor("the account refresh", () -> App.user.IsXiuke == 1);
        tap(pay, R.id.lay_yh_card);
        RealNameGerenActivity form = follow(pay, RealNameGerenActivity.class);
        waitFor("the saved photos", () -> !form.findViewById(R.id.lay_zheng).isShown() && !form.findViewById(R.id.lay_fan).isShown());

        setText(form, R.id.realNameTv, "张三");
        setText(form, R.id.cardEdt, "11010519491231002X");
        tap(form, R.id.tet_ok);
        waitToast("请添加身份证照片");

        tap(form, R.id.idCardImg3Iv);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hand.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[2048]);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        waitFor("the handheld photo upload", () -> form.findViewById(R.id.img_delete3).isShown());

        tap(form, R.id.tet_ok);
        later(1000);
        System.out.println("DBG toast=" + toast() + " user=" + serverUser());
        waitFor("real name saved", () -> "张三".equals(serverUser().get("RealName")));
        assertEquals("11010519491231002X", serverUser().get("CardID"));
        assertEquals("idcard/front.jpg", serverUser().get("CardImg"));
        assertTrue(String.valueOf(serverUser().get("CardImg3")).endsWith(".jpg"));
        follow(form, YinhangkaActivity.class);
    }

    @Test
    public void malformedIdCardIsRefused() {
        com.obdenix.uubaoku.module.xiukeshop.model.ShowkerFanshenBean saved = new com.obdenix.uubaoku.module.xiukeshop.model.ShowkerFanshenBean();
        saved.setCardImg("a.jpg");
        saved.setCardImg2("b.jpg");
        saved.setCardImg3("c.jpg");
        RealNameGerenActivity form = launch(RealNameGerenActivity.class, new Intent().putExtra("EXTRA_DATA", saved));
        setText(form, R.id.realNameTv, "张三");
        setText(form, R.id.cardEdt, "1101051949");
        tap(form, R.id.tet_ok);
        waitToast("请检查您的身份证号是否正确！");
        assertNull(serverUser().get("CardID") == null || "".equals(serverUser().get("CardID")) ? null : "sent");
    }

    @Test
    public void personalBankCardIsBound() {
        serverUser().put("RealName", "张三");
        FirstBoundBankCardActivity first = launch(FirstBoundBankCardActivity.class, new Intent());
        first.findViewById(R.id.lay_geti).performClick();
        TwoBoundBankCardActivity form = follow(first, TwoBoundBankCardActivity.class);

        tap(form, R.id.tet_bankName);
        BankListActivity banks = follow(form, BankListActivity.class);
        RecyclerView bankList = banks.findViewById(R.id.rec_banklist);
        waitFor("banks", () -> count(bankList) == 2);
        row(bankList, 1).performClick();
        returnResult(form, banks);
        assertEquals("建设银行", text(form, R.id.tet_bankName));

        tap(form, R.id.tet_shengshi);
        SelectRegionActivity picker = follow(form, SelectRegionActivity.class);
        ListView regions = picker.findViewById(R.id.regionsLv);
        waitFor("provinces", () -> regions.getAdapter().getCount() == 2);
        pickRegion(picker, 0);
        waitFor("cities", () -> "杭州市".equals(((Region) regions.getAdapter().getItem(0)).RegionName));
        pause(750);
        pickRegion(picker, 0);
        returnResult(form, picker);

        setText(form, R.id.tet_bankId, "6222020200112233445");
        setText(form, R.id.tet_phone, "13900000000");
        tap(form, R.id.codeBtn);
        waitFor("the SMS code", () -> Store.find("coreSmsCodes", "Mobile", "13900000000") != null);
        setText(form, R.id.tet_code, String.valueOf(Store.find("coreSmsCodes", "Mobile", "13900000000").get("Code")));
        tap(form, R.id.tet_tijiao);
        waitToast("绑定成功");
        assertEquals("6222020200112233445", serverUser().get("BankCard"));
        assertEquals("建设银行", serverUser().get("BankName"));
        follow(form, XiukeZiliaoShiliAcitivty.class);
    }

    @Test
    public void bankCardNeedsBankRegionAndCode() {
        FirstBoundBankCardActivity first = launch(FirstBoundBankCardActivity.class, new Intent());
        first.findViewById(R.id.lay_geti).performClick();
        TwoBoundBankCardActivity form = follow(first, TwoBoundBankCardActivity.class);
        tap(form, R.id.tet_tijiao);
        waitToast("请选择开户银行");
        assertNull(Store.find("xiukeBankCards", "UserId", USER));
    }
}
