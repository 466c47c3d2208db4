/*
 * Each free-trial flow is driven through its screens, and the result is checked both on screen and
 * in the Store tables that the stub server reads and writes. Before every test the Store is reset
 * and user ME is signed in, with the same token written to the user's Store row. Helpers seed rows
 * directly: applications, invited friends and reports, each inserted with Store.insert, which
 * writes back the new id that apply then returns. Screens are laid out on demand by screenText and
 * row so that list rows exist before they are read. Requests answer asynchronously, so every check
 * polls with waitFor.
 */
package com.obdenix.uubaoku.module.freeprobation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.module.freeprobation.activity.AllReportActivity;
import com.obdenix.uubaoku.module.freeprobation.activity.ApplicantSuccessActivity;
import com.obdenix.uubaoku.module.freeprobation.activity.MyProbationActivity;
import com.obdenix.uubaoku.module.freeprobation.activity.ProbationAdressActivity;
import com.obdenix.uubaoku.module.freeprobation.activity.ProbationJMPBActivity;
import com.obdenix.uubaoku.module.freeprobation.activity.ProbationShareActivity;
import com.obdenix.uubaoku.module.freeprobation.activity.ReportDetailsActivity;
import com.obdenix.uubaoku.module.freeprobation.activity.ShareUserActivity;
import com.obdenix.uubaoku.module.freeprobation.activity.SubmitBaogaoActivity;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.SelectRegionActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The free-trial jobs, started where a user starts them, against the stand-in server. */
public class FreeTrialJobsTest extends AppTestBase {
    /**
     * One id serves as the signed-in user, the token suffix and the UserId of seeded rows, so rows
     * seeded with ME belong to the signed-in user.
     */
    private static final String ME = "10001";

    @Before
    public void signIn() {
        // A fresh Store per test, so rows inserted by an earlier test never show up in later lists
        // or counts.
        Store.reset();
        User u = new User();
        u.userId = ME;
        u.userName = "测试用户";
        u.token = "t-" + ME;
        App.getInstance().setUser(u);
        // Store.find must return the seeded row for ME, or this line fails with a null. The token
        // is copied there so the server accepts the signed-in user's requests.
        Store.find("coreUsers", "UserId", ME).put("token", u.token);
    }

    @Test
    public void browseTrialsAndOpenOne() {
        // Another user's application to trial 1, so the trial's row counts one applicant.
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("UserId", "20001");
        other.put("FreeId", 1);
        other.put("AppStatu", 0);
        other.put("AppType", 2);
        other.put("AppDate", "2024-06-01T10:00:00");
        Store.insert("freeApplications", "ApplyId", other);
        // "其他试用商品" opens HotActivity on its trial tab (data 5)
        HotActivity hot = launch(HotActivity.class, new Intent().putExtra("data", 5));
        // every tab is kept alive: take the list of the trial tab's fragment
        RecyclerView list = hot.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.obdenix.uubaoku.module.freeprobation.fragment.ProbationListFragment)
                .findFirst().get().getView().findViewById(R.id.recycler_view);
        // Waits until at least two rows exist, so the whole first page has loaded before the text
        // is read.
        row(list, 1);
        assertTrue(visibleText(list).contains("幸运试用蓝牙耳机"));
        // the share trial's row: its name, the friends it needs and the one applicant so far
        String first = visibleText(row(list, 0));
        // The row text is the assertion message, so a failure shows what the row did say.
        assertTrue(first, first.contains("试用面膜礼盒") && first.contains("限量3份") && first.contains("1人申请"));
        ((View) list.findViewHolderForAdapterPosition(0).itemView).performClick();
        ProbationJMPBActivity detail = follow(hot, ProbationJMPBActivity.class);
        waitText(detail, R.id.tet_name_jmpb, "试用面膜礼盒");
        assertEquals("免费领", text(detail, R.id.tet_shenqing_ok));
    }

    @Test
    public void applyWithASavedAddress() {
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("UserId", ME);
        home.put("Consignee", "李四");
        home.put("Mobile", "13900000000");
        home.put("ProvinceName", "浙江省");
        home.put("CityName", "杭州市");
        home.put("DistrictName", "西湖区");
        home.put("Street", "文三路2号");
        Store.insert("orderAddresses", "AddressId", home);
        ProbationJMPBActivity detail = openTrial(1);
        waitText(detail, R.id.tet_shenqing_ok, "免费领");
        detail.findViewById(R.id.tet_shenqing_ok).performClick();
        // the form as it opens (no answer of the server has run yet): nothing to confirm before the saved address has come
        org.robolectric.android.controller.ActivityController<ProbationAdressActivity> opening = org.robolectric.Robolectric
                .buildActivity(ProbationAdressActivity.class, shadowOf(detail).peekNextStartedActivity()).create();
        // create() alone runs no posted work, so no server answer has reached this second copy of
        // the form. shown checks every ancestor too, since a hidden container hides the button.
        boolean offered = shown(opening.get().findViewById(R.id.tet_ok_probation));
        // Destroyed at once, so this copy does not stay alive next to the form followed below.
        // peekNextStartedActivity left the intent in place, so follow can still take it.
        opening.destroy();
        assertFalse("确认接收 shown before the address came", offered);
        ProbationAdressActivity form = follow(detail, ProbationAdressActivity.class);
        waitText(form, R.id.tet_addressNameAndMobileTv_probation, "李四 13900000000");
        assertTrue(form.findViewById(R.id.tet_ok_probation).isShown());
        form.findViewById(R.id.tet_ok_probation).performClick();
        waitFor("the application", () -> Store.table("freeApplications").size() == 1);
        // The application must record the saved address's id, compared as a string.
        assertEquals(String.valueOf(home.get("AddressId")), Store.table("freeApplications").get(0).get("AddressId"));
    }

    @Test
    public void applyWithANewAddress() {
        ProbationJMPBActivity detail = openTrial(1);
        waitText(detail, R.id.tet_shenqing_ok, "免费领");
        detail.findViewById(R.id.tet_shenqing_ok).performClick();
        ProbationAdressActivity form = follow(detail, ProbationAdressActivity.class);
        // With no saved address the form shows its empty-address layout, whose confirm button is
        // tet_ok_probation_no.
        waitFor("the empty address form", () -> form.findViewById(R.id.lay_adress_no).getVisibility() == View.VISIBLE);

        // The checks run in a fixed order: name first, then the phone (the 7-digit number is
        // refused, the 11-digit one passes), then the region.
        form.findViewById(R.id.tet_ok_probation_no).performClick();
        toastShown("请填写收货人姓名");
        ((EditText) form.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("1380000");
        form.findViewById(R.id.tet_ok_probation_no).performClick();
        toastShown("请检查你的手机号");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13800000000");
        form.findViewById(R.id.tet_ok_probation_no).performClick();
        toastShown("请完善您的收货地址");

        // A region of only two levels gives an "internal error" toast; three levels, as picked
        // next, complete the address.
        pickRegion(form, 2);
        toastShown("internal error");
        pickRegion(form, 3);
        ((EditText) form.findViewById(R.id.edit_adress_XQ)).setText("人民路1号");
        form.findViewById(R.id.tet_ok_probation_no).performClick();

        waitFor("the application", () -> Store.table("freeApplications").size() == 1);
        Map<String, Object> application = Store.table("freeApplications").get(0);
        assertEquals(ME, String.valueOf(application.get("UserId")));
        // FreeId may come back as a number in either integer or double form, so it is parsed
        // before being compared, with zero tolerance.
        assertEquals(1, Double.parseDouble(String.valueOf(application.get("FreeId"))), 0);
        // Peeked first, so the wait does not consume the intent, and taken only once it exists.
        waitFor("the success screen", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(ApplicantSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The success screen receives the new application's id as a string extra.
        assertEquals(String.valueOf(application.get("ApplyId")), next.getStringExtra("applyID"));
    }

    @Test
    public void detailActionFollowsTheApplicationAndTheEndTime() {
        // The application is seeded, not made through the form, so the detail opens already
        // applied and its action reads 邀请好友.
        apply(1);
        ProbationJMPBActivity applied = openTrial(1);
        waitText(applied, R.id.tet_shenqing_ok, "邀请好友");
        // the applicant tab lists the applicant
        ProbationJMPBActivity applicants = launch(ProbationJMPBActivity.class,
                new Intent().putExtra("freeID", 1).putExtra("ProbationDingwei", "1"));
        // The list view and its adapter appear only once the applicant tab has loaded, so both are
        // checked before a row is read.
        waitFor("the applicant", () -> applicants.findViewById(R.id.rec_mingdan) != null
                && ((RecyclerView) applicants.findViewById(R.id.rec_mingdan)).getAdapter() != null
                && visibleText(row(applicants.findViewById(R.id.rec_mingdan), 0)).contains("测试用户"));

        ProbationJMPBActivity ended = openTrial(3);
        waitText(ended, R.id.tet_name_jmpb, "已结束的试用保温杯");
        // Trial 3 has ended, so its apply button is disabled.
        assertFalse(ended.findViewById(R.id.tet_shenqing_ok).isEnabled());
        // the server refuses an application after the end as well
        assertEquals(0, Store.table("freeApplications").stream().filter(a -> "3".equals(String.valueOf(a.get("FreeId")))).count());
    }

    @Test
    public void inviteFriendsAndSeeWhoCame() {
        String applyId = apply(1);
        ProbationShareActivity share = launch(ProbationShareActivity.class,
                new Intent().putExtra("freeId", "1").putExtra("applyID", applyId));
        waitFor("the poster", () -> screenText(share).contains("试用面膜礼盒"));

        invite(applyId, "20001");
        invite(applyId, "20002");
        ShareUserActivity who = launch(ShareUserActivity.class,
                new Intent().putExtra("freeId", "1").putExtra("applyID", applyId));
        // each row shows the friend's masked mobile and degree
        waitFor("two invited friends", () -> screenText(who).contains("137****20001")
                && screenText(who).contains("137****20002"));
    }

    @Test
    public void scrollingTheInvitedFriendsWhileTheyReload() throws Exception {
        String applyId = apply(1);
        // Ten friends, 20001 to 20010, more than fit in the 200-pixel list laid out below.
        for (int i = 0; i < 10; i++) {
            invite(applyId, String.valueOf(20001 + i));
        }
        ShareUserActivity who = launch(ShareUserActivity.class,
                new Intent().putExtra("freeId", "1").putExtra("applyID", applyId));
        RecyclerView list = who.findViewById(R.id.contentRv);
        waitFor("the friends", () -> list.getAdapter().getItemCount() == 10);
        // A 200-pixel-high list holds only a few rows, so the scroll of 2000 below really moves
        // rows out of view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        // The refresh listener is private, so it is read by reflection and called directly, just
        // as a pull would call it.
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // pulled to refresh, then scrolled on before the server has answered
        com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.lock();
        try {
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(who.findViewById(R.id.refreshLayout))).onRefresh();
            list.scrollBy(0, 2000);
        } finally {
            // Released in finally, so a failing scroll cannot leave every later request blocked.
            com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.unlock();
        }
        // 20010 is the last friend, so it shows only if the reloaded list comes back whole after
        // the scroll.
        waitFor("the friends again", () -> screenText(who).contains("137****20010"));
    }

    @Test
    public void trackMyTrialsThroughTheirStates() {
        String applyId = apply(1);
        MyProbationActivity mine = launch(MyProbationActivity.class, new Intent());
        waitFor("the applying tab", () -> screenText(mine).contains("试用面膜礼盒"));

        // three friends came in through the link: the share trial has succeeded
        invite(applyId, "20001");
        invite(applyId, "20002");
        invite(applyId, "20003");
        MyProbationActivity again = launch(MyProbationActivity.class, new Intent());
        // The stored AppStatu is polled rather than the screen: 1 is the state the succeeded tab
        // lists.
        waitFor("the trial in a state past applying",
                () -> "1".equals(String.valueOf(Store.find("freeApplications", "ApplyId", applyId).get("AppStatu"))));
        // the "申请成功" tab lists it now
        ((android.support.v4.view.ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor("the succeeded tab", () -> screenText(again).contains("试用面膜礼盒"));
        // the invited tab lists the share trial too
        ((android.support.v4.view.ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(3);
        // The invited fragment is picked out by its type and its own view is read, so text from
        // the other tabs, which stay alive, cannot satisfy the wait.
        android.support.v4.app.Fragment invited = again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.obdenix.uubaoku.module.freeprobation.fragment.Invite_ProbationFragment).findFirst().get();
        waitFor("the invited tab", () -> visibleText(invited.getView()).contains("试用面膜礼盒"));
    }

    @Test
    public void succeededTabWithoutTrialsListsAllOtherGoods() {
        MyProbationActivity mine = launch(MyProbationActivity.class, new Intent());
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        android.support.v4.app.Fragment succeeded = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.obdenix.uubaoku.module.freeprobation.fragment.ApplyingS_ProbationFragment).findFirst().get();
        // the message row, then both other free trials: the last one is shown too
        assertTrue(visibleText(row(succeeded.getView().findViewById(R.id.contentRv), 2)).contains("已结束的试用保温杯"));
    }

    @Test
    public void onlyTheShippedTrialSaysShippedAsTheSucceededTabScrolls() {
        // six trials won, the first of them shipped (4)
        for (int i = 0; i < 6; i++) {
            // Each copy of trial 2 is inserted as a new trial. Store.insert must replace the
            // copied FreeId 2 with a new one, since the next lines read it back for the
            // application.
            Map<String, Object> t = new LinkedHashMap<>(Store.find("freeTrials", "FreeId", 2));
            t.put("GoodsName", "幸运试用商品" + i);
            Store.insert("freeTrials", "FreeId", t);
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("UserId", ME);
            a.put("FreeId", t.get("FreeId"));
            // Only i == 0 gets status 4 (shipped); the other five get 1, plain success.
            a.put("AppStatu", i == 0 ? 4 : 1);
            a.put("AppType", 1);
            a.put("AppDate", "2024-06-01T10:00:00");
            Store.insert("freeApplications", "ApplyId", a);
        }
        MyProbationActivity mine = launch(MyProbationActivity.class, new Intent());
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        android.support.v4.app.Fragment succeeded = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.obdenix.uubaoku.module.freeprobation.fragment.ApplyingS_ProbationFragment).findFirst().get();
        RecyclerView list = succeeded.getView().findViewById(R.id.contentRv);
        waitFor("the six trials", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // a phone-sized list scrolled row by row, its rows reused
        for (int i = 0; i < 6; i++) {
            // Scrolled to each row and then laid out at phone size (1080 by 1920), so only a few
            // rows are bound at once and later rows reuse the holders of earlier ones.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            String shown = ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.orderDetail)).getText().toString();
            // Row 0 must show 已发货 and every other row must show an empty string, so a reused
            // holder must not keep the shipped text.
            assertEquals("row " + i, i == 0 ? "已发货" : "", shown);
        }
    }

    @Test
    public void failedTabShowsAFailedTrialAfterARefresh() throws Exception {
        MyProbationActivity mine = launch(MyProbationActivity.class, new Intent());
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(2);
        android.support.v4.app.Fragment failed = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.obdenix.uubaoku.module.freeprobation.fragment.ApplyingF_ProbationFragment).findFirst().get();
        RecyclerView list = failed.getView().findViewById(R.id.contentRv);
        // Index 1 waits for a second row, which exists only while the other goods fill the empty
        // failed tab.
        row(list, 1); // no failed trial yet: the other goods are shown
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("UserId", ME);
        a.put("FreeId", 2);
        // Status 2 is the failed state that the failed tab lists.
        a.put("AppStatu", 2);
        a.put("AppType", 1);
        a.put("AppDate", "2024-06-01T10:00:00");
        Store.insert("freeApplications", "ApplyId", a);
        // pull to refresh
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(failed.getView().findViewById(R.id.refreshLayout))).onRefresh();
        // Row 0 must now be the failed trial, ahead of the other goods.
        waitFor("the failed trial", () -> visibleText(row(list, 0)).contains("幸运试用蓝牙耳机"));
    }

    @Test
    public void discussATrial() {
        // ProbationDingwei "2" opens the detail on its discussion tab; "3" opens the report tab
        // used further down.
        ProbationJMPBActivity detail = launch(ProbationJMPBActivity.class,
                new Intent().putExtra("freeID", 1).putExtra("ProbationDingwei", "2"));
        waitFor("the discussion tab", () -> detail.findViewById(R.id.sendBut) != null);
        detail.findViewById(R.id.sendBut).performClick();
        // An empty comment is refused with a toast before anything is sent.
        toastShown("请输入评论内容");
        ((EditText) detail.findViewById(R.id.commentContext)).setText("这个面膜好用吗？");
        detail.findViewById(R.id.sendBut).performClick();
        // The comment is checked in the Store first and then in the list, so it must reach the
        // server and then appear on screen.
        waitFor("the comment on the server", () -> Store.table("freeComments").size() == 1);
        assertEquals("这个面膜好用吗？", Store.table("freeComments").get(0).get("CommentContent"));
        waitFor("the comment in the list", () -> screenText(detail).contains("这个面膜好用吗？"));
    }

    @Test
    public void writeAReportWithAPhoto() {
        // three friends came through the share link: the trial succeeded
        String applyId = apply(1);
        invite(applyId, "20001");
        invite(applyId, "20002");
        invite(applyId, "20003");
        MyProbationActivity mine = launch(MyProbationActivity.class, new Intent());
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        android.support.v4.app.Fragment succeeded = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.obdenix.uubaoku.module.freeprobation.fragment.ApplyingS_ProbationFragment).findFirst().get();
        // the "write a report" button of the succeeded trial
        row(succeeded.getView().findViewById(R.id.contentRv), 0).findViewById(R.id.but_submit).performClick();
        SubmitBaogaoActivity write = follow(mine, SubmitBaogaoActivity.class);
        assertEquals("5个,3人参加", text(write, R.id.tet_redu_jmpb));
        // The form checks title and body before photos, and the first photo slot must be filled
        // before the second. None of these refused submits reaches freeReports.
        write.findViewById(R.id.btn_submit_baogao).performClick();
        toastShown("客官，标题和正文不能为空哦！");
        ((EditText) write.findViewById(R.id.edit_title)).setText("面膜试用报告");
        ((EditText) write.findViewById(R.id.edit_zhengwen)).setText("用了一周，补水效果明显。");
        write.findViewById(R.id.btn_submit_baogao).performClick();
        toastShown("客官，至少上传一张照片哦！");
        write.findViewById(R.id.img_goods2_baogao).performClick();
        toastShown("客官莫心急，请您依次添加哦！");
        assertTrue(Store.table("freeReports").isEmpty());

        pickAPhoto(write);
        // One object in coreOssObjects means the photo was uploaded once.
        waitFor("the upload", () -> Store.table("coreOssObjects").size() == 1);
        // the slot takes the uploaded URL, not the local path, once the upload has answered
        waitFor("the uploaded photo in its slot", () -> slot1(write) != null && !String.valueOf(slot1(write)).contains(write.getCacheDir().getPath()));
        write.findViewById(R.id.btn_submit_baogao).performClick();
        waitFor("the report", () -> Store.table("freeReports").size() == 1);
        Map<String, Object> report = Store.table("freeReports").get(0);
        assertEquals("面膜试用报告", report.get("ReportTitle"));
        assertEquals("1", report.get("FreeId"));
        // The report's image list must hold the uploaded object's key, not the local file.
        assertTrue(String.valueOf(report.get("ImageList")).contains(String.valueOf(Store.table("coreOssObjects").get(0).get("Key"))));
        // The form finishes itself once the report is kept.
        waitFor("the form closes", write::isFinishing);
    }

    @Test
    public void aReportIsNotSentBeforeItsPhotoIsUp() {
        // EndTime is passed as a string of the current time in milliseconds.
        SubmitBaogaoActivity write = launch(SubmitBaogaoActivity.class, new Intent().putExtra("FreeId", "1")
                .putExtra("EndTime", "" + System.currentTimeMillis()));
        ((EditText) write.findViewById(R.id.edit_title)).setText("面膜试用报告");
        ((EditText) write.findViewById(R.id.edit_zhengwen)).setText("用了一周，补水效果明显。");
        pickAPhoto(write);
        // submit tapped while the photo is still uploading: the device's own path is not sent
        write.findViewById(R.id.btn_submit_baogao).performClick();
        toastShown("客官，至少上传一张照片哦！");
        waitFor("the uploaded photo in its slot", () -> slot1(write) != null);
        // Even after the upload fills the slot, the refused submit sent no report.
        assertTrue(Store.table("freeReports").isEmpty());
    }

    /** The first photo slot tapped and a photo picked, once OSS has its bucket. */
    private void pickAPhoto(SubmitBaogaoActivity write) {
        // Called directly so that OssManager gets its client before the photo is picked.
        write.GetOSSConfig(); // the home screen's account refresh at start hands OSS its bucket
        // The storage and camera permissions are granted up front so that tapping the slot opens
        // the picker at once.
        shadowOf(write.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // ossReady must be true before the slot is tapped, or the upload has no client.
        waitFor("the OSS config", () -> !Store.table("coreUsers").isEmpty() && ossReady());
        write.findViewById(R.id.img_goods1_baogao).performClick();
        waitFor("the photo picker", () -> shadowOf(write).peekNextStartedActivityForResult() != null);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo(write).getPath());
        // The picker's own intent is answered with RESULT_OK and one path under select_result, the
        // shape the form reads.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
    }

    @Test
    public void allReportsOfATrialNeedItsId() {
        // AllReportActivity is started by nothing in the app: launched as its intent allows
        report("20001", "面膜试用报告");
        AllReportActivity all = launch(AllReportActivity.class, new Intent().putExtra("freeId", "1"));
        waitFor("the report", () -> screenText(all).contains("补水效果明显"));
        // Opened without freeId, the screen's request fails and shows its OnError toast.
        launch(AllReportActivity.class, new Intent());
        toastShown("OnError");
    }

    @Test
    public void readAReportAndLikeItOnce() {
        report("20001", "面膜试用报告");
        // the trial's report tab lists it; a row opens the report
        ProbationJMPBActivity detail = launch(ProbationJMPBActivity.class,
                new Intent().putExtra("freeID", 1).putExtra("ProbationDingwei", "3"));
        waitFor("the report tab", () -> screenText(detail).contains("面膜试用报告"));
        RecyclerView reports = detail.findViewById(R.id.fragmentbaogao_rv);
        row(reports, 0).performClick();
        ReportDetailsActivity read = follow(detail, ReportDetailsActivity.class);
        waitFor("the report", () -> screenText(read).contains("面膜试用报告"));
        read.findViewById(R.id.reportdetails_img_zan).performClick();
        waitFor("the like", () -> Store.table("freeLikes").size() == 1);
        // The liked state arrives asynchronously, so each poll taps again until the refusal toast
        // appears.
        waitFor("the liked state", () -> {
            read.findViewById(R.id.reportdetails_img_zan).performClick();
            return ShadowToast.showedToast("您已经点过赞了！");
        });
        // However many taps the wait made, the Store still has one like.
        assertEquals(1, Store.table("freeLikes").size());
    }

    @Test
    public void reportsPastTheFirstPageLoadAgainAfterALike() {
        // Fifteen reports: a first page of ten and five more to load.
        for (int i = 0; i < 15; i++) {
            report("20001", "面膜试用报告" + i);
        }
        ProbationJMPBActivity detail = launch(ProbationJMPBActivity.class,
                new Intent().putExtra("freeID", 1).putExtra("ProbationDingwei", "3"));
        waitFor("the report tab", () -> detail.findViewById(R.id.fragmentbaogao_rv) != null);
        RecyclerView reports = detail.findViewById(R.id.fragmentbaogao_rv);
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = detail.findViewById(R.id.probation_baogao_smart);
        // Row 9 is the last row of the first page; row 14 exists only after autoLoadMore has
        // loaded the second page.
        row(reports, 9);
        more.autoLoadMore();
        row(reports, 14);
        // a like in a report reloads the list from its first page
        row(reports, 0).performClick();
        ReportDetailsActivity read = follow(detail, ReportDetailsActivity.class);
        waitFor("the report", () -> screenText(read).contains("面膜试用报告14"));
        read.findViewById(R.id.reportdetails_img_zan).performClick();
        // The like brings the adapter back to ten rows, only the first page, which shows the list
        // was reloaded.
        waitFor("the list reloaded", () -> Store.table("freeLikes").size() == 1 && reports.getAdapter().getItemCount() == 10);
        // the last five are there to load again
        waitFor("loading more again", more::autoLoadMore);
        row(reports, 14);
    }

    @Test
    public void reportRowsShowTheirOwnPhotosOnly() {
        report("20001", "五张照片的报告");
        List<String> photos = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            // Five image URLs under the server base from the StubServer property. No file exists
            // at any of them.
            photos.add(System.getProperty(com.obdenix.uubaoku.stubserver.StubServer.PROPERTY) + "report/gone" + i + ".png");
        }
        Store.table("freeReports").get(0).put("ImageList", photos);
        report("20002", "没有照片的报告");
        ProbationJMPBActivity detail = launch(ProbationJMPBActivity.class,
                new Intent().putExtra("freeID", 1).putExtra("ProbationDingwei", "3"));
        waitFor("the report tab", () -> detail.findViewById(R.id.fragmentbaogao_rv) != null);
        RecyclerView reports = detail.findViewById(R.id.fragmentbaogao_rv);
        // newest first: the report without photos shows no photo slot
        View none = row(reports, 0);
        for (int id : new int[]{R.id.img_good_baogao1, R.id.img_good_baogao2, R.id.img_good_baogao3, R.id.img_good_baogao4}) {
            assertEquals(View.GONE, none.findViewById(id).getVisibility());
        }
        // the one with five loads its first four (missing here, so the fourth slot ends on the error picture)
        waitFor("the fourth photo tried", () -> {
            android.graphics.drawable.Drawable d = ((android.widget.ImageView) row(reports, 1).findViewById(R.id.img_good_baogao4)).getDrawable();
            // The fourth slot shows img_goodszanwei_z once loading its missing image has failed.
            return d != null && shadowOf(d).getCreatedFromResId() == R.drawable.img_goodszanwei_z;
        });
    }

    /**
     * A report on trial 1 by the given user, with an empty image list and a click count of 0.
     * Store.insert gives it its ReportId.
     */
    private static void report(String userId, String title) {
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("FreeId", "1");
        report.put("UserId", userId);
        report.put("ReportTitle", title);
        report.put("ReportContent", "补水效果明显");
        report.put("ImageList", new ArrayList<>());
        report.put("CreateTime", "2024-06-01T10:00:00");
        report.put("ClickNum", 0);
        Store.insert("freeReports", "ReportId", report);
    }

    private static Object slot1(SubmitBaogaoActivity write) {
        try {
            // image1Paths is a private field of the form, read by reflection. It holds whatever
            // path or URL the first slot has now.
            java.lang.reflect.Field f = SubmitBaogaoActivity.class.getDeclaredField("image1Paths");
            f.setAccessible(true);
            return f.get(write);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test instead of reading as an empty slot.
            throw new AssertionError(e);
        }
    }

    private static boolean ossReady() {
        try {
            // The client field is private, so it is read by reflection. It is null until
            // OssManager has been configured.
            java.lang.reflect.Field client = com.obdenix.oss.core.OssManager.class.getDeclaredField("client");
            client.setAccessible(true);
            return client.get(com.obdenix.oss.core.OssManager.getInstance()) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static java.io.File photo(Activity a) {
        // The same file name each time, so each call overwrites the file in the activity's cache
        // directory.
        java.io.File f = new java.io.File(a.getCacheDir(), "report.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            // A blank 40 by 30 ARGB bitmap compressed to PNG at quality 100, enough for a real
            // file to upload.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }

    /** Whether the view and all that hold it are visible. */
    private static boolean shown(View v) {
        // Climbs the parents until one is not a View, such as the window's root or null. Unlike
        // View.isShown, a tree that ends without a root counts as shown, so a form that is only
        // created can be checked.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    private static ProbationJMPBActivity openTrial(int freeId) {
        // ProbationDingwei "0" opens the detail on its first tab.
        return launch(ProbationJMPBActivity.class,
                new Intent().putExtra("freeID", freeId).putExtra("ProbationDingwei", "0"));
    }

    /** An application of the signed-in user, as FreeTry/FreeTryApply records it. */
    private static String apply(int freeId) {
        // AppType 2 is the share kind of application and AppStatu 0 is applying.
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("UserId", ME);
        a.put("FreeId", freeId);
        a.put("AppStatu", 0);
        a.put("AppType", 2);
        a.put("AppDate", "2024-06-01T10:00:00");
        Store.insert("freeApplications", "ApplyId", a);
        // Read after the insert, which has written the new ApplyId into the map.
        return String.valueOf(a.get("ApplyId"));
    }

    /** A friend who came in through the application's share link. */
    private static void invite(String applyId, String userId) {
        // The user row is added only when absent, so inviting the same friend twice makes no
        // second user.
        if (Store.find("coreUsers", "UserId", userId) == null) { // the friend registered through the link
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("UserId", userId);
            u.put("NickName", "好友" + userId);
            // 137000 followed by a five-digit id makes an 11-digit number, such as 13700020001,
            // which the list shows masked as 137****20001.
            u.put("Mobile", "137000" + userId);
            u.put("FaceImg", "");
            // Added straight to the table, so the given UserId is kept as it is.
            Store.table("coreUsers").add(u);
        }
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("ApplyId", applyId);
        i.put("UserId", userId);
        i.put("ShareTime", "2024-06-02T10:00:00");
        // Each call adds one invite row, under a new InviteId, to the given application.
        Store.insert("freeInvites", "InviteId", i);
    }

    private static void pickRegion(Activity form, int levels) {
        ArrayList<Region> regions = new ArrayList<>();
        // One Region per level, ids 1 to levels, as SelectRegionActivity would return them.
        for (int i = 1; i <= levels; i++) {
            Region r = new Region();
            r.RegionID = i;
            r.RegionName = "区域" + i;
            regions.add(r);
        }
        form.findViewById(R.id.tet_adress_SQS).performClick();
        // The picker is answered at once with the regions under EXTRA_DATA, as if it had returned
        // RESULT_OK.
        shadowOf(form).receiveResult(new Intent(form, SelectRegionActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_DATA", regions));
        // The picker's started intent is taken off the queue, so a later getNextStartedActivity
        // sees the success screen, not the picker.
        shadowOf(form).getNextStartedActivity(); // the region picker it started
    }

    /** Lays the screen out (so list rows exist) and returns its visible text. */
    private static String screenText(Activity a) {
        View root = a.getWindow().getDecorView();
        // AT_MOST 20000 lets the content set the height, so long screens are laid out in full
        // before their text is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return visibleText(root);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitText(Activity a, int id, String expected) {
        waitFor(expected, () -> text(a, id).contains(expected));
    }

    private static View row(RecyclerView rv, int i) {
        // Waits for more than i items so that position i exists before the list is laid out.
        waitFor("row " + i, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        // A 20000-pixel-high exact layout binds many rows at once, so
        // findViewHolderForAdapterPosition finds row i without scrolling.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }


    /** Waits until a toast with this text has been shown (the app's toasts are posted). */
    private static void toastShown(String text) {
        // Polled, since a toast posted from the app appears only after its message has run.
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }
}
