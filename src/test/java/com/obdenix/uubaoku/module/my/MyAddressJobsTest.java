/*
 * Exercises the delivery-address list and form. The tests seed or read the signed-in user's
 * orderAddresses rows through the Store, launch screens and poll until the screens have answered.
 * pickRegion opens the form's region picker and taps one row per level. It then hands the picker's
 * result back to the form by hand, so a test needing a region must call it while the form is open.
 * The list's remaining-count text, 15 minus the stored addresses, shows what the list has loaded.
 */
package com.obdenix.uubaoku.module.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.my.activity.AddressEditActivity;
import com.obdenix.uubaoku.module.my.activity.AddressSettingActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.SelectRegionActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Delivery addresses: list, add (with the region picker), edit, and the form's checks. */
public class MyAddressJobsTest extends MyTestSupport {

    /**
     * Casts to EditText, so the id must name an editable field in that activity.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Picks province, city and district in the region picker the form opens, and hands the result back. */
    static void pickRegion(AddressEditActivity edit, int... positions) throws Exception {
        // The form starts the picker as a new activity; the test waits for that start and then
        // opens it with follow.
        edit.findViewById(R.id.regionTv).performClick();
        waitFor("region picker", () -> shadowOf(edit).peekNextStartedActivity() != null);
        SelectRegionActivity picker = follow(edit, SelectRegionActivity.class);
        ListView list = picker.findViewById(R.id.regionsLv);
        TabLayout levels = picker.findViewById(R.id.tabLayout);
        for (int i = 0; i < positions.length; i++) {
            // The picker shows one tab per level reached. Tab count equal to level means that
            // level's regions are listed. For 0,0,0 the test waits for 1 tab, taps row 0, waits
            // for 2 tabs, and so on.
            int p = positions[i], level = i + 1;
            waitFor("regions of level " + level, () -> levels.getTabCount() == level);
            Thread.sleep(710); // the picker ignores taps within 700 ms of the last one
            // Position and id are both p, so the tap reads as a click on row p.
            list.performItemClick(list, p, p);
        }
        // After the last level is picked, the picker finishes with its result.
        assertTrue(picker.isFinishing());
        // The picker's result intent is delivered as RESULT_OK against an intent aimed at the
        // picker, which matches the form's earlier start.
        shadowOf(edit).receiveResult(new Intent(edit, SelectRegionActivity.class), Activity.RESULT_OK,
                shadowOf(picker).getResultIntent());
    }

    /** Adding from the list opens the form; the saved address is the default and shows in the list; a row opens it for editing. */
    @Test
    public void addAndEditAddress() throws Exception {
        AddressSettingActivity list = launch(AddressSettingActivity.class, new Intent());
        // With no addresses stored, all 15 places are free.
        waitFor("count", () -> text(list, R.id.maxTv).equals("还可以添加15个地址"));

        list.findViewById(R.id.ll_set).performClick();
        AddressEditActivity edit = follow(list, AddressEditActivity.class);
        type(edit, R.id.nameEdt, "张三");
        type(edit, R.id.mobileEdt, "13912345678");
        type(edit, R.id.streetEdt, "文三路1号");
        // Row 0 at each level gives 浙江省, 杭州市 and 西湖区 in this store, joined with commas in
        // regionTv.
        pickRegion(edit, 0, 0, 0);
        assertEquals("浙江省,杭州市,西湖区", text(edit, R.id.regionTv));
        edit.findViewById(R.id.saveBtn).performClick();
        waitFor("address stored", () -> mine("orderAddresses").size() == 1);
        Map<String, Object> a = mine("orderAddresses").get(0);
        assertEquals("西湖区", a.get("DistrictName"));
        // The first address saved becomes the default.
        assertEquals(true, a.get("IsDefault"));
        waitFor("form closed", edit::isFinishing);

        AddressSettingActivity again = launch(AddressSettingActivity.class, new Intent());
        RecyclerView rows = again.findViewById(R.id.rec_adress);
        // A fresh list shows the one stored row, and the remaining count drops from 15 to 14.
        waitFor("row", () -> count(rows) == 1 && text(again, R.id.maxTv).equals("还可以添加14个地址"));
        assertTrue(visibleText(row(rows, 0)).contains("张三"));
        row(rows, 0).performClick();
        AddressEditActivity change = follow(again, AddressEditActivity.class);
        assertEquals("张三", text(change, R.id.nameEdt));
        type(change, R.id.streetEdt, "文三路2号");
        change.findViewById(R.id.saveBtn).performClick();
        // Editing changes the same row in place, still at index 0.
        waitFor("address changed", () -> "文三路2号".equals(mine("orderAddresses").get(0).get("Street")));
    }

    /** The form refuses, in order: no name, no mobile, no street, no region, a mobile that isn't one. */
    @Test
    public void addressFormChecks() throws Exception {
        AddressEditActivity edit = launch(AddressEditActivity.class, new Intent().putExtra("EXTRA_ACTION", 1));
        edit.findViewById(R.id.saveBtn).performClick();
        assertEquals("小主，请填写您的姓名", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.nameEdt, "张三");
        edit.findViewById(R.id.saveBtn).performClick();
        assertEquals("小主，请填写您的手机号", ShadowToast.getTextOfLatestToast());
        // 12345 is not a valid mobile, but the form reports that only after the street and region
        // checks, so the format check comes last.
        type(edit, R.id.mobileEdt, "12345");
        edit.findViewById(R.id.saveBtn).performClick();
        assertEquals("小主，详细收货地址不能为空哦！", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.streetEdt, "文三路1号");
        edit.findViewById(R.id.saveBtn).performClick();
        assertEquals("小主，请您选择所在地区", ShadowToast.getTextOfLatestToast());
        // Any region will do here; row 1 then 0 and 0 just completes the three levels.
        pickRegion(edit, 1, 0, 0);
        edit.findViewById(R.id.saveBtn).performClick();
        assertEquals("小主，请检查您的手机号格式", ShadowToast.getTextOfLatestToast());
        // No refused save may leave a row behind.
        assertTrue(mine("orderAddresses").isEmpty());
    }

    /** With 15 addresses the list offers no more. */
    @Test
    public void atMostFifteenAddresses() {
        // Fills the user's quota with 15 minimal rows of the signed-in user.
        for (int i = 0; i < 15; i++) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("UserId", USER);
            a.put("Consignee", "收货人" + i);
            a.put("Mobile", "13912345678");
            a.put("Gender", "先生");
            Store.insert("orderAddresses", "AddressId", a);
        }
        AddressSettingActivity list = launch(AddressSettingActivity.class, new Intent());
        // 15 stored leaves 0, so the count text reads 还可以添加0个地址.
        waitFor("count", () -> text(list, R.id.maxTv).equals("还可以添加0个地址"));
        // The add button refuses with a toast instead of opening the form.
        list.findViewById(R.id.newAddressContainerLL).performClick();
        assertEquals("小主，最多添加15个收货地址哦！", ShadowToast.getTextOfLatestToast());
    }
}
