/*
 * Robolectric tests for base-module screens: the shop screen built from a list of nav entries, the
 * generated data-binding classes of several layouts, and the home menu's scan path into the web
 * screen. Each test launches screens through the inherited launch and waitFor helpers, and reads
 * the intents the app starts from Robolectric shadows instead of letting them run. The scan test
 * changes the app-wide user and sets it back in a finally block.
 */
package com.obdenix.uubaoku.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.IncludeCapacityRob1Binding;
import com.obdenix.uubaoku.databinding.ShopHeaderBinding;
import com.obdenix.uubaoku.databinding.ShopWebBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.base.activity.ScanActivity;
import com.obdenix.uubaoku.module.base.activity.SplashActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.module.xiukeshop.fragment.OnesOwnShopFragment;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** The base module's jobs: a showker's shop with its tabs, and data-bound screens. */
public class BaseJobsTest extends AppTestBase {

    /**
     * Builds a nav entry with only a title and a blank page link, so each shop tab loads an empty
     * page.
     */
    private static NavInfoBean nav(String title) {
        NavInfoBean nav = new NavInfoBean();
        nav.setTitle(title);
        nav.setLinkUrl("about:blank");
        return nav;
    }

    @Test
    public void shopOpensOneTabPerNavEntryAndSwitchesPages() {
        List<NavInfoBean> navInfo = new ArrayList<>();
        navInfo.add(nav("首页"));
        navInfo.add(nav("购物车"));
        // start2 only asks the app to start the shop; its intent is taken from the application's
        // shadow and launched by hand, so the shop runs with the extras start2 packed.
        OnesOwnShopActivity.start2(App.getContext(), "7", 1, navInfo);
        Intent started = Shadows.shadowOf(App.getInstance()).getNextStartedActivity();
        OnesOwnShopActivity shop = launch(OnesOwnShopActivity.class, started);

        LinearLayout tabs = shop.findViewById(R.id.lay_onesownshop_tabs);
        // There is one tab view per nav entry, so two entries give two children, and the first tab
        // starts selected.
        assertEquals(2, tabs.getChildCount());
        assertEquals("购物车", ((TextView) tabs.getChildAt(1).findViewById(R.id.tet_tab_title)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        // Switching tabs adds the second page to the fragment manager; the first page is kept but
        // hidden, as checked below, rather than removed.
        shop.selectTab(1);
        // Glide adds its own manager fragment beside the pages
        waitFor("the second page", () -> shop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OnesOwnShopFragment).count() == 2);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertTrue(shop.getSupportFragmentManager().getFragments().get(0).isHidden());

        TextView badge = tabs.getChildAt(1).findViewById(R.id.tet_tab_badge);
        // The count is passed with surrounding quotes, and the badge shows it without them; a
        // count of "0" hides the badge again.
        shop.updateCartBadge("\"3\"", 1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        shop.updateCartBadge("0", 1);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void bindingLayoutGetsItsBindingWithIncludedBindings() {
        // Inflating through DataBindingUtil with no parent returns the layout's generated binding,
        // whose fields reach the inner views and the bindings of the included layouts.
        ShopWebBinding binding = DataBindingUtil.inflate(LayoutInflater.from(App.getContext()),
                R.layout.activity_shopwebview, null, false);
        assertNotNull(binding.webView);
        assertTrue(binding.includedShopHeader instanceof ShopHeaderBinding);
        assertTrue(binding.includedCapacityRob1 instanceof IncludeCapacityRob1Binding);
        assertNotNull(binding.includedCapacityRob1.tvTitle);
        // Binding the same root again returns the binding it already has.
        assertTrue(DataBindingUtil.bind(binding.getRoot()) == binding);
        // The hot-discount tabs' rows (TjList, JxList, NYuanBuy fragments) bind their row views.
        LayoutInflater inflater = LayoutInflater.from(App.getContext());
        assertTrue(DataBindingUtil.bind(inflater.inflate(R.layout.item_hot_activity_tj_category, null))
                instanceof com.obdenix.uubaoku.databinding.TjLabelListItemBinding);
        assertTrue(DataBindingUtil.bind(inflater.inflate(R.layout.item_hot_activity_jx_category, null))
                instanceof com.obdenix.uubaoku.databinding.JxListItemBinding);
        assertTrue(DataBindingUtil.bind(inflater.inflate(R.layout.item_n_yuan_fenlei_rec, null))
                instanceof com.obdenix.uubaoku.databinding.NameItemBinding);
    }

    /** A web link scanned from the home menu's scan entry opens in the browser as it was scanned. */
    @Test
    public void scannedWebLinkOpensAsScanned() {
        User me = new User();
        me.userId = "10001";
        App.getInstance().setUser(me); // the scan entry is for signed-in users
        try {
            // The splash screen is launched only so that the screen it starts next, the home
            // screen, can be launched from its real intent.
            launch(SplashActivity.class, new Intent());
            MainActivity main = launch(MainActivity.class, Shadows.shadowOf(App.getInstance()).getNextStartedActivity());
            // The scan entry lies in the left drawer, so the drawer is opened before the entry is
            // clicked.
            main.openLeftDrawer();
            main.findViewById(R.id.lay_sao).performClick();
            ScanActivity scan = follow(main, ScanActivity.class);
            String link = "https://m.shop.example/Article/Detail?Code=Xy7Q";
            // The scan result callback is called directly with a web link; the next started screen
            // must be the web screen, with that exact link in its url extra.
            scan.onScanQRCodeSuccess(link);
            Intent next = Shadows.shadowOf(scan).getNextStartedActivity();
            assertEquals(WebView_NewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(link, next.getStringExtra("url"));
        } finally {
            // Being in finally, the no-argument setUser runs even when a step or assertion above
            // fails.
            App.getInstance().setUser();
        }
    }

    @Test
    public void plainViewIsNoBindingLayout() {
        try {
            // bind throws IllegalArgumentException for a view not inflated from a binding layout;
            // the empty catch is the pass, and fail is reached only if bind returns.
            DataBindingUtil.bind(new FrameLayout(App.getContext()));
            fail("a view without a binding-layout tag was bound");
        } catch (IllegalArgumentException expected) {
        }
    }
}
