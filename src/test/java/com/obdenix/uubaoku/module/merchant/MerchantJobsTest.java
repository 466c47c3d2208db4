/*
 * Drives the merchant screens against the in-memory Store. Each test seeds rows, launches a
 * screen, polls with waitFor until the asynchronous answers arrive, and then checks views, toasts
 * or the activity's result. signIn runs before every test. It puts token t-my on stored user 10001
 * and makes an App user with the same id and token the current user, so the screen's signed-in
 * user and the store's row agree. Tests that cross screens open the started activity with follow.
 * Where a result is expected, the test hands it back through receiveResult.
 */
package com.obdenix.uubaoku.module.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.merchant.activity.FengMangShiActivity;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.merchant.activity.ShareEmptyActivity;
import com.obdenix.uubaoku.module.merchant.activity.XiukeShopMapActivity;
import com.obdenix.uubaoku.module.merchant.activity.YouChangShareActivity;
import com.obdenix.uubaoku.module.merchant.activity.YouChangShareDetailActivity;
import com.obdenix.uubaoku.module.merchant.fragment.GradeRiZhiFragment;
import com.obdenix.uubaoku.module.xiukeshop.activity.EditInputActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Merchant pages: grade centre, the upgrade form, the share cards and the shop map. */
public class MerchantJobsTest extends AppTestBase {

    /**
     * The user's mobile and realName are the values read back later: 13800000000 in the grade
     * centre's userPhone, and 张三 as both the upgrade form's prefilled name and the name it checks
     * against.
     */
    @Before
    public void signIn() {
        Store.reset();
        Store.find("coreUsers", "UserId", "10001").put("token", "t-my");
        User u = new User();
        u.userId = "10001";
        u.token = "t-my";
        u.mobile = "13800000000";
        u.realName = "张三";
        App.getInstance().setUser(u);
    }

    /**
     * Casts the view to TextView, so the id must name a TextView or a subclass such as EditText;
     * an id not in the layout gives null and a NullPointerException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The grade centre lists the distributor levels with their rates; its log tab lists the user's own grade log. */
    @Test
    public void gradeCentre() {
        // This row belongs to user 20001, not the signed-in 10001, and its remark is 别人的结算. The
        // log tab must still hold exactly one row showing 月度结算, so this row must stay out of it.
        Store.insert("myDegreeLog", "LogId", new LinkedHashMap<>(Map.of("UserId", "20001", "Mobile", "13900000001", "Level", "小蜜蜂",
                "TotalAmount", 9.5, "TunHuoJin", 0, "SpreadNum", "0", "SettleTime", "2026-12-01T00:00:00", "Remark", "别人的结算")));
        MyGradeActivity a = launch(MyGradeActivity.class, new Intent());
        assertEquals("13800000000", text(a, R.id.userPhone));
        // The levels come in asynchronously, so the test waits for the first name; the three
        // assertions after it read the same loaded answer without waiting again.
        waitFor("levels", () -> "金伞".equals(text(a, R.id.tet_jinsan)));
        assertEquals("银花", text(a, R.id.tet_yinhua));
        assertEquals("零级", text(a, R.id.tet_yinhua_jibie));
        assertEquals("2.0%", text(a, R.id.tet_yinhua_bili_yongjin));

        // but3 turns the pager to index 2, the third page, which holds the grade log fragment.
        a.findViewById(R.id.but3).performClick();
        assertEquals(2, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        // The fragment is found by its type among the manager's fragments; get() throws
        // NoSuchElementException if none is attached.
        GradeRiZhiFragment log = (GradeRiZhiFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GradeRiZhiFragment).findFirst().get();
        RecyclerView rows = log.getView().findViewById(R.id.contentRv);
        waitFor("grade log", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // The list is measured (1080 wide exactly, up to 4000 high) and laid out by hand so it
        // binds view holders; without this, findViewHolderForAdapterPosition(0) has no holder to
        // return.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        assertTrue(visibleText(rows.findViewHolderForAdapterPosition(0).itemView).contains("月度结算"));
    }

    /** The upgrade form starts from the user's name and checks its first step in order: name, the certified name, sex, email, region, address. */
    @Test
    public void upgradeFormChecks() {
        // Each click of butNext reports only the first failing check. Each step fixes one field so
        // that the next click reaches the check after it.
        FengMangShiActivity a = launch(FengMangShiActivity.class, new Intent());
        View next = a.findViewById(R.id.butNext);
        assertEquals("张三", text(a, R.id.userName)); // filled from the signed-in user
        ((EditText) a.findViewById(R.id.userName)).setText("");
        ((TextView) a.findViewById(R.id.userSex)).setText("");
        // The sex field is cleared too, so that once the name is fixed the sex check has something
        // to refuse.
        next.performClick();
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.userName)).setText("李四");
        next.performClick();
        assertEquals("请输入您的真实姓名不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.userName)).setText("张三");
        next.performClick();
        assertEquals("请选择用户形象", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.userSex)).setText("男");
        ((EditText) a.findViewById(R.id.userEmail)).setText("not-an-email");
        // A malformed email is refused. Once cleared, the next click goes on to the region check,
        // so an empty email passes.
        next.performClick();
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.userEmail)).setText("");
        next.performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.userDistrict)).setText("浙江省杭州市西湖区");
        next.performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.userAddress)).setText("文三路1号");
        next.performClick();
        // With every field of the first step accepted, the second step linTwo becomes visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.linTwo).getVisibility());
    }

    /** A share card needs a type; the QR card shows the server's picture of the user's QR code. */
    @Test
    public void shareCards() {
        // Without a type extra the screen shows 非法分享 and finishes at once.
        ShareEmptyActivity none = launch(ShareEmptyActivity.class, new Intent());
        assertEquals("非法分享", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
        // Type 0 selects the first card layout, lay_share0.
        ShareEmptyActivity card = launch(ShareEmptyActivity.class, new Intent().putExtra("type", "0"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.lay_share0).getVisibility());
        ImageView code = card.findViewById(R.id.img_code);
        // Glide hands a square picture in a square view over wrapped (SquaringDrawable): its current drawable is the picture
        waitFor("QR picture", () -> code.getDrawable() != null && code.getDrawable().getCurrent() instanceof GlideBitmapDrawable);
        // A bitmap more than 100 px wide shows the server's picture actually arrived.
        assertTrue(((GlideBitmapDrawable) code.getDrawable().getCurrent()).getBitmap().getWidth() > 100);
    }

    /** The 优畅 list shows the server's ads; a row opens its detail with the share image. */
    @Test
    public void youChangShare() {
        YouChangShareActivity a = launch(YouChangShareActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.rec_youchangshare);
        // Waits until the adapter is set and holds the single ad.
        waitFor("ads", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(visibleText(row).contains("优畅推广一"));
        row.performClick();
        // Clicking the row must have started the detail screen, which follow opens.
        follow(a, YouChangShareDetailActivity.class);
    }

    /**
     * The shop map: the map dragged to the shop, its marker tapped opens the address editor; the
     * address typed there goes back to the shop info with the point the map was left at.
     */
    @Test
    public void shopMap() {
        XiukeShopMapActivity a = launch(XiukeShopMapActivity.class, new Intent());
        MapView mapView = a.findViewById(R.id.map_shopmap);
        AMap map = mapView.getMap();
        // The marker appears only after the map has loaded, so the test waits for it before moving
        // the camera.
        waitFor("marker", () -> !map.getMapScreenMarkers().isEmpty());
        View root = a.getWindow().getDecorView();
        // The decor view is laid out at 1080 by 1920 so the map has a size. The projection used
        // below needs that size to turn a position into pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.25, 120.16), 19)); // the user drags the map
        // The marker is expected to follow the camera to where it was left: its latitude must be
        // within 0.001 of 30.25.
        waitFor("marker where the map was left", () -> !map.getMapScreenMarkers().isEmpty()
                && Math.abs(map.getMapScreenMarkers().get(0).getPosition().latitude - 30.25) < 1e-3);
        // Converts the marker's position into a screen pixel so the tap can be aimed at it.
        android.graphics.Point at = map.getProjection().toScreenLocation(map.getMapScreenMarkers().get(0).getPosition());
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make one tap, 10 px above the marker's
        // projected point.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y - 10, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y - 10, 0));
        waitFor("editor opened", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
        // The starting intent is kept because receiveResult matches a result to the request that
        // started it.
        Intent asked = shadowOf(a).peekNextStartedActivityForResult().intent;
        EditInputActivity edit = follow(a, EditInputActivity.class);
        ((EditText) edit.findViewById(R.id.edit_input)).setText("文三路1号");
        edit.findViewById(R.id.tet_save).performClick();
        // Hands the editor's result code and intent to the map screen, as the system would when
        // the editor closes.
        shadowOf(a).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Receiving the address makes the map screen finish with its own result.
        assertTrue(a.isFinishing());
        Intent back = shadowOf(a).getResultIntent();
        assertEquals("文三路1号", back.getStringExtra("address"));
        String position = back.getStringExtra("position");
        // The position is written as [longitude,latitude], for example [120.16,30.25] with any
        // further digits. The failure message is the string itself.
        assertTrue(position, position.matches("\\[120\\.16\\d*,30\\.25\\d*\\]"));
    }
}
