/*
 * Tests, under Robolectric, the personal and company real-name forms, the two-level region picker,
 * and personal and company bank-card binding. They run against a stub server whose records are
 * read back through serverUser() and Store tables. Screens started for a result are followed with
 * follow. Their answers are handed back with returnResult, because Robolectric never delivers them
 * by itself. pickFirstRegion chains the picker steps for the bank forms. waitFor polls until the
 * asynchronous stub replies have landed. StubServer.ANSWERING is a lock that holds the server's
 * replies back, which lets one test mimic a slow network.
 */
package com.obdenix.uubaoku.module.settingmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.module.my.activity.YinhangkaActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.BankListActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.FirmCertificationActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.FirstBoundBankCardActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.RealNameGerenActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.SelectRegionActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.TwoBoundBankCardActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.TwoBoundBankCard_sActivity;
import com.obdenix.uubaoku.module.xiukeshop.XiukeTestSupport;
import com.obdenix.uubaoku.module.xiukeshop.activity.XiukeZiliaoShiliAcitivty;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerFanshenBean;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

/** Real-name verification, binding a bank card and picking a region. */
public class RealNameBankJobsTest extends XiukeTestSupport {

    /** Hands the activity the result of the screen it started (as Android does when that one finishes). */
    private static void returnResult(Activity from, Activity started) {
        // Robolectric's receiveResult finds the request code by matching this recorded intent, so
        // the form's onActivityResult sees the code it used.
        ShadowActivity.IntentForResult sent = shadowOf(from).getNextStartedActivityForResult();
        // The code and data are whatever the started screen passed to setResult before finishing.
        shadowOf(from).receiveResult(sent.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** The form's region picker: the first province, then its first city (杭州市), handed back to the form. */
    private static void pickFirstRegion(Activity form) {
        // Opens the picker from the form's region field. The level count comes from the form's own
        // intent, not from this helper.
        tap(form, R.id.tet_shengshi);
        SelectRegionActivity picker = follow(form, SelectRegionActivity.class);
        ListView regions = picker.findViewById(R.id.regionsLv);
        // The stub serves two provinces at first.
        waitFor("provinces", () -> regions.getAdapter().getCount() == 2);
        pickRegion(picker, 0);
        // Waits until item 0 is a city, so the second tap picks 杭州市 and not a province from the
        // old list.
        waitFor("cities", () -> "杭州市".equals(((Region) regions.getAdapter().getItem(0)).RegionName));
        pause(750);
        pickRegion(picker, 0);
        // By now the picker has finished with the chosen regions, and they are passed to the form.
        returnResult(form, picker);
    }

    private static void pickRegion(SelectRegionActivity picker, int position) {
        ListView list = picker.findViewById(R.id.regionsLv);
        // The clicked row view is null; the position is passed as both position and id.
        list.performItemClick(null, position, position);
    }

    @Test
    public void regionIsPickedLevelByLevel() {
        // EXTRA_LEVEL 2 means one province tap and one city tap. The picker then finishes and
        // returns one Region per level, in order: province 33 (the first province), then city
        // 3301.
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
    public void provincePickedAgainBeforeItsCitiesCome() {
        // Replies are held back, so the first province's cities never show before the second
        // province is tapped. The list must end with only 北京's city 1101, and the result must hold
        // 11 and 1101: the later choice wins.
        SelectRegionActivity picker = launch(SelectRegionActivity.class, new Intent().putExtra("EXTRA_LEVEL", 2));
        ListView list = picker.findViewById(R.id.regionsLv);
        waitFor("provinces", () -> list.getAdapter().getCount() == 2);
        // The unlock sits in finally, so a failing tap still frees the stub server for the next
        // tests.
        com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.lock(); // a slow network: 浙江省's cities are not in yet
        try {
            pickRegion(picker, 0);
            pause(750);
            pickRegion(picker, 1);
        } finally {
            com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.unlock();
        }
        waitFor("北京's cities", () -> list.getAdapter().getCount() == 1 && ((Region) list.getAdapter().getItem(0)).RegionID == 1101);
        android.support.design.widget.TabLayout tabs = picker.findViewById(R.id.tabLayout);
        // Two tabs, and the province tab names the province that was kept, not the first one
        // tapped.
        assertEquals(2, tabs.getTabCount());
        assertEquals("北京市", tabs.getTabAt(0).getText().toString());
        pause(750);
        pickRegion(picker, 0);
        @SuppressWarnings("unchecked")
        List<Region> picked = (List<Region>) shadowOf(picker).getResultIntent().getSerializableExtra("EXTRA_DATA");
        assertEquals(11, picked.get(0).RegionID);
        assertEquals(1101, picked.get(1).RegionID);
    }

    /** The merchant's saved ID photos, as payment management hands them to the form. */
    private static ShowkerFanshenBean savedPhotos(String front, String back, String handheld) {
        // The bean goes to the form as EXTRA_DATA. An empty string leaves that photo slot empty,
        // which the later tests rely on.
        ShowkerFanshenBean saved = new ShowkerFanshenBean();
        saved.setCardImg(front);
        saved.setCardImg2(back);
        saved.setCardImg3(handheld);
        return saved;
    }

    @Test
    public void personalMerchantVerifiesRealName() {
        // Marks the server user as a merchant with XiukeType 1 before the form submits.
        serverUser().put("IsXiuke", 1);
        serverUser().put("XiukeType", 1);
        RealNameGerenActivity form = launch(RealNameGerenActivity.class,
                new Intent().putExtra("EXTRA_DATA", savedPhotos("idcard/front.jpg", "idcard/back.jpg", "idcard/hand.jpg")));
        setText(form, R.id.realNameTv, "张三");
        setText(form, R.id.cardEdt, "11010519491231002X");
        tap(form, R.id.tet_ok);
        waitFor("real name saved", () -> "张三".equals(serverUser().get("RealName")));
        assertEquals("11010519491231002X", serverUser().get("CardID"));
        // A saved handheld photo path is submitted unchanged.
        assertEquals("idcard/hand.jpg", serverUser().get("CardImg3"));
        assertEquals(2, serverUser().get("IsAuthenticate"));
        waitFor("the form closes", form::isFinishing);
        // Once it closes, the form goes on to the bank-card screen.
        follow(form, YinhangkaActivity.class);
    }

    @Test
    public void idPhotosAreUploadedAndSubmitted() throws Exception {
        // No saved photos, so all three slots must be filled by upload.
        RealNameGerenActivity form = launch(RealNameGerenActivity.class,
                new Intent().putExtra("EXTRA_DATA", savedPhotos("", "", "")));
        form.GetOSSConfig(); // the home screen's account refresh at start hands OSS its bucket
        // OssManager's private "client" field is read by reflection. Uploads need it, so the test
        // waits until the singleton has one.
        java.lang.reflect.Field client = com.obdenix.oss.core.OssManager.class.getDeclaredField("client");
        client.setAccessible(true);
        waitFor("the OSS config", () -> {
            try {
                return client.get(com.obdenix.oss.core.OssManager.getInstance()) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // With the permissions granted, tapping a slot goes straight to the image-picker request.
        shadowOf(form.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        int[] slots = {R.id.img1Iv, R.id.img2Iv, R.id.idCardImg3Iv};
        int[] shown = {R.id.img_delete1, R.id.img_delete2, R.id.img_delete3};
        for (int i = 0; i < slots.length; i++) {
            // Each slot gets a real 40x30 PNG in the cache directory, so the upload has a file to
            // read.
            java.io.File picked = new java.io.File(form.getCacheDir(), "id" + i + ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            tap(form, slots[i]);
            ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
            java.util.ArrayList<String> paths = new java.util.ArrayList<>();
            paths.add(picked.getPath());
            // Acts as the image picker: RESULT_OK with the file path in the "select_result" list.
            shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
            // The uploaded count is a final copy for the lambda. For example, the second pass
            // waits for 2 stored objects and for img_delete2 to be visible.
            int uploaded = i + 1;
            waitFor("photo " + uploaded + " uploaded", () -> Store.table("coreOssObjects").size() == uploaded
                    && form.findViewById(shown[uploaded - 1]).getVisibility() == View.VISIBLE);
        }
        setText(form, R.id.realNameTv, "张三");
        setText(form, R.id.cardEdt, "11010519491231002X");
        tap(form, R.id.tet_ok);
        waitFor("real name saved", () -> "张三".equals(serverUser().get("RealName")));
        // The first upload is the front photo. CardImg must end with its key, so the submitted
        // value comes from the upload and not from the empty saved path.
        String key = String.valueOf(Store.table("coreOssObjects").get(0).get("Key"));
        assertTrue(String.valueOf(serverUser().get("CardImg")).endsWith(key));
    }

    @Test
    public void companyMerchantVerifiesWithItsLicence() {
        // The company form is given no handheld photo, only front, back and licence image.
        ShowkerFanshenBean saved = savedPhotos("idcard/front.jpg", "idcard/back.jpg", "");
        saved.setBusinessLicenceImage("licence/1.jpg");
        FirmCertificationActivity form = launch(FirmCertificationActivity.class, new Intent().putExtra("EXTRA_DATA", saved));
        setText(form, R.id.realNameTv, "张三");
        setText(form, R.id.cardEdt, "11010519491231002X");
        tap(form, R.id.saveBtn);
        // The licence number is checked before anything is sent. RealName stays at its seed value
        // "".
        waitToast("小主，请输入营业执照编号！");
        assertEquals("", serverUser().get("RealName"));
        setText(form, R.id.edit_yyzz, "91330100MA0000000X");
        tap(form, R.id.saveBtn);
        waitFor("real name saved", () -> "张三".equals(serverUser().get("RealName")));
        assertEquals(2, serverUser().get("IsAuthenticate"));
        assertEquals("91330100MA0000000X", serverUser().get("BusinessLicenceCode"));
        assertEquals("licence/1.jpg", serverUser().get("BusinessLicenceImage"));
        waitFor("the form closes", form::isFinishing);
        follow(form, YinhangkaActivity.class);
    }

    @Test
    public void realNameNeedsAllThreePhotos() {
        RealNameGerenActivity form = launch(RealNameGerenActivity.class,
                new Intent().putExtra("EXTRA_DATA", savedPhotos("idcard/front.jpg", "idcard/back.jpg", "")));
        setText(form, R.id.realNameTv, "张三");
        setText(form, R.id.cardEdt, "11010519491231002X");
        tap(form, R.id.tet_ok);
        waitToast("请添加身份证照片");
        assertEquals("", serverUser().get("RealName"));
    }

    @Test
    public void malformedIdCardIsRefused() {
        RealNameGerenActivity form = launch(RealNameGerenActivity.class,
                new Intent().putExtra("EXTRA_DATA", savedPhotos("a.jpg", "b.jpg", "c.jpg")));
        setText(form, R.id.realNameTv, "张三");
        setText(form, R.id.cardEdt, "1101051949");
        tap(form, R.id.tet_ok);
        waitToast("请检查您的身份证号是否正确！");
        assertEquals("", serverUser().get("CardID"));
    }

    @Test
    public void personalBankCardIsBound() {
        serverUser().put("RealName", "张三");
        // The form's name field presumably shows the preset RealName; the individual option opens
        // TwoBoundBankCardActivity.
        FirstBoundBankCardActivity first = launch(FirstBoundBankCardActivity.class, new Intent());
        first.findViewById(R.id.lay_geti).performClick();
        TwoBoundBankCardActivity form = follow(first, TwoBoundBankCardActivity.class);

        tap(form, R.id.tet_bankName);
        BankListActivity banks = follow(form, BankListActivity.class);
        RecyclerView bankList = banks.findViewById(R.id.rec_banklist);
        // The stub lists two banks: row 0 is 工商银行 and row 1 is 建设银行, the one chosen here.
        waitFor("banks", () -> count(bankList) == 2);
        row(bankList, 1).performClick();
        returnResult(form, banks);
        assertEquals("建设银行", text(form, R.id.tet_bankName));

        pickFirstRegion(form);

        // The phone typed here (139…) differs from the account's 138… number, so the SMS code is
        // looked up under the typed number.
        setText(form, R.id.tet_bankId, "6222020200112233445");
        setText(form, R.id.tet_phone, "13900000000");
        tap(form, R.id.codeBtn);
        waitToast("发送验证码成功"); // the screen's answer: a later one would push its toast over the next ones
        setText(form, R.id.tet_code, String.valueOf(Store.find("coreSmsCodes", "Mobile", "13900000000").get("Code")));
        tap(form, R.id.tet_tijiao);
        waitToast("绑定成功");
        assertEquals("6222020200112233445", serverUser().get("BankCard"));
        assertEquals("建设银行", serverUser().get("BankName"));
        // After binding, the form goes on to XiukeZiliaoShiliAcitivty.
        follow(form, XiukeZiliaoShiliAcitivty.class);
    }

    @Test
    public void companyBankCardIsBound() {
        // The preset name must appear in tet_shopName before submitting.
        serverUser().put("RealName", "杭州优品有限公司"); // the company verification's name
        FirstBoundBankCardActivity first = launch(FirstBoundBankCardActivity.class, new Intent());
        first.findViewById(R.id.lay_qiye).performClick();
        TwoBoundBankCard_sActivity form = follow(first, TwoBoundBankCard_sActivity.class);
        waitFor("the company name", () -> "杭州优品有限公司".equals(text(form, R.id.tet_shopName)));
        // Each submit reports the first missing field. The checks run bank, then region, then card
        // number, and no SMS code is asked for.
        tap(form, R.id.tet_tijiao);
        waitToast("请选择开户银行");

        tap(form, R.id.tet_bankName);
        BankListActivity banks = follow(form, BankListActivity.class);
        RecyclerView bankList = banks.findViewById(R.id.rec_banklist);
        waitFor("banks", () -> count(bankList) == 2);
        row(bankList, 0).performClick();
        returnResult(form, banks);
        tap(form, R.id.tet_tijiao);
        waitToast("请选择开户地址");

        pickFirstRegion(form);
        tap(form, R.id.tet_tijiao);
        waitToast("请输入银行卡号");

        // The spaces are stripped before saving: the stored card is 6222020200112233.
        setText(form, R.id.tet_bankId, "6222 0202 0011 2233");
        tap(form, R.id.tet_tijiao);
        waitToast("绑定成功");
        Map<String, Object> card = Store.find("xiukeBankCards", "UserId", USER);
        assertEquals("6222020200112233", card.get("BankCard"));
        // The company card row stores BankType "2" as a string and the company name as RealName.
        // The bank name is also copied to the user record.
        assertEquals("2", card.get("BankType"));
        assertEquals("杭州优品有限公司", card.get("RealName"));
        assertEquals("工商银行", serverUser().get("BankName"));
        follow(form, XiukeZiliaoShiliAcitivty.class);
    }

    @Test
    public void bankCardNeedsBankRegionAndCode() {
        // An empty personal form is refused at the bank check, and no card row is written.
        FirstBoundBankCardActivity first = launch(FirstBoundBankCardActivity.class, new Intent());
        first.findViewById(R.id.lay_geti).performClick();
        TwoBoundBankCardActivity form = follow(first, TwoBoundBankCardActivity.class);
        tap(form, R.id.tet_tijiao);
        waitToast("请选择开户银行");
        assertNull(Store.find("xiukeBankCards", "UserId", USER));
    }
}
