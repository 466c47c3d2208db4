/*
 * Draws and drives a bottom bar of five tabs. It inflates the bar and keeps the five tab layouts
 * in a list whose positions match the two icon arrays, then listens for clicks on them. A click is
 * first debounced per tab, then mapped to an index from 0 to 4. If the host activity's
 * TabSwitchListener agrees, every tab is redrawn with either its selected or its normal icon and
 * text color. selectTab drives the same path by simulating a click, and setChatUnreadVisible shows
 * or hides a badge.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;

import java.util.ArrayList;
import java.util.List;

public class NewMainTabFragment extends Fragment implements View.OnClickListener {

    /**
     * Both arrays are indexed by tab position in the same order as tabLayouts, so the _yh icon at
     * position 2 belongs to the tabFourLL0 tab. Each array needs five entries, one per tab in the
     * list.
     */
    private static final int[] tabIconsSelected = {
            R.drawable.ic_newmain_tab01_seleted,
            R.drawable.ic_newmain_tab02_seleted,
            R.drawable.ic_newmain_tab_yh_select,
            R.drawable.ic_newmain_tab03_seleted,
            R.drawable.ic_newmain_tab04_seleted
    };
    private static final int[] tabIconsNormal = {
            R.drawable.ic_newmain_tab01_normal,
            R.drawable.ic_newmain_tab02_normal,
            R.drawable.ic_newmain_tab_yh,
            R.drawable.ic_newmain_tab03_normal,
            R.drawable.ic_newmain_tab04_normal
    };

    private LinearLayout tabOneLayout, tabTwoLayout, tabThreeLayout, tabFourZeroLayout, tabFourLayout;
    private ImageView chatUnreadImage;
    private WebView startWebView;

    private List<LinearLayout> tabLayouts;

    //防止短时间内连续点击切换fragment的标记
    private long lastTabOneClickTime = 0;
    /**
     * Each tab keeps its own timestamp, so quick clicks on two different tabs do not block each
     * other.
     */
    private long lastTabTwoClickTime = 0;
    private long lastTabThreeClickTime = 0;
    private long lastTabFourClickTime = 0;
    private long lastTabFourZeroClickTime  =0;


    /** 禁止切换tab接口 */
    public interface TabSwitchListener {
        /**
         * 询问是否可以切换tab。
         *
         * @return true进行切换，false不切换
         */
        boolean canSwitchTab(int tabNumber);
    }

    /**
     * Set from the host activity in onAttach; while it is null, every click that passes the
     * debounce switches tabs.
     */
    private TabSwitchListener tabSwitchListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newmain_tab, null);
        tabOneLayout = (LinearLayout) view.findViewById(R.id.tabOneLL);
        tabTwoLayout = (LinearLayout) view.findViewById(R.id.tabTwoLL);
        tabThreeLayout = (LinearLayout) view.findViewById(R.id.tabThreeLL);
        tabFourZeroLayout = (LinearLayout) view.findViewById(R.id.tabFourLL0);
        tabFourLayout = (LinearLayout) view.findViewById(R.id.tabFourLL);
        chatUnreadImage = (ImageView) view.findViewById(R.id.img_chat_unread);
        startWebView = (WebView)view.findViewById(R.id.webview_start);
        // The order of this list, not the order of views in the layout, defines each tab's index.
        // tabFourLL0 is added third, so it is index 2 and tabThreeLL is index 3; onClick uses the
        // same mapping.
        tabLayouts = new ArrayList<>();
        tabLayouts.add(tabOneLayout);
        tabLayouts.add(tabTwoLayout);
        tabLayouts.add(tabFourZeroLayout);
        tabLayouts.add(tabThreeLayout);
        tabLayouts.add(tabFourLayout);
        tabOneLayout.setOnClickListener(this);
        tabTwoLayout.setOnClickListener(this);
        tabThreeLayout.setOnClickListener(this);
        tabFourZeroLayout.setOnClickListener(this);
        tabFourLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the activity does not implement TabSwitchListener,
        // so every host activity must implement it.
        tabSwitchListener = (TabSwitchListener) activity;
    }

    /**
     * 模拟点击选中指定位置的tab
     */
    public void selectTab(int position) {
        // This goes through onClick, so it is subject to the same one-second debounce and listener
        // check. position must be 0 to 4, and onCreateView must already have run, because
        // tabLayouts is null before that.
        tabLayouts.get(position).performClick();
    }

    public void setChatUnreadVisible(int visible) {
        // 0 hides the badge and any other value shows it. The argument is a flag, not a View
        // visibility constant: passing View.VISIBLE, which is 0, would hide it.
        if (visible == 0) {
            chatUnreadImage.setVisibility(View.GONE);
        } else {
            chatUnreadImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int currentIndex = -1;
        switch (v.getId()) {
            case R.id.tabFourLL:
                // A click within 1000 ms of the last accepted click on the same tab is dropped.
                // For example, with the last click at 5000, a click at 5600 is ignored and one at
                // 6000 is accepted. The time is recorded before the listener is asked, so a
                // refused switch still starts the window.
                if (System.currentTimeMillis() - lastTabFourClickTime < 1000) {
                    return;
                }
                lastTabFourClickTime = System.currentTimeMillis();
                currentIndex = 4;
                break;
            case R.id.tabFourLL0:
                if (System.currentTimeMillis() - lastTabFourZeroClickTime < 1000) {
                    return;
                }
                lastTabFourZeroClickTime = System.currentTimeMillis();
                currentIndex = 2;
                break;
            case R.id.tabOneLL:
                if (System.currentTimeMillis() - lastTabOneClickTime < 1000) {
                    return;
                }
                lastTabOneClickTime = System.currentTimeMillis();
                currentIndex = 0;
                break;
            case R.id.tabThreeLL:
                if (System.currentTimeMillis() - lastTabThreeClickTime < 1000) {
                    return;
                }
                lastTabThreeClickTime = System.currentTimeMillis();
                currentIndex = 3;
                break;
            case R.id.tabTwoLL:
                if (System.currentTimeMillis() - lastTabTwoClickTime < 1000) {
                    return;
                }
                lastTabTwoClickTime = System.currentTimeMillis();
                currentIndex = 1;
                break;
        }
        // A view id other than the five tabs leaves the index at -1, and the click does nothing.
        if (currentIndex == -1) {
            return;
        }
        if (tabSwitchListener == null) {
            updateTabIcons(currentIndex);
        } else {
            // Icons change only when the host allows it; after a refusal, the previous tab stays
            // drawn as selected.
            if (tabSwitchListener.canSwitchTab(currentIndex)) {
                updateTabIcons(currentIndex);
            }
        }
    }

    /**
     * 更新tab图标状态
     *
     * @param currentIndex 当前选中的tab的index
     */
    private void updateTabIcons(int currentIndex) {
        if (currentIndex == -1) {
            return;
        }
        // Each tab layout must contain an ImageView tagged "image" and a TextView tagged "text",
        // which the lookups below rely on.
        for (int i = 0; i < tabLayouts.size(); i++) {
            LinearLayout linearLayout = tabLayouts.get(i);
            ImageView imageView = (ImageView) linearLayout.findViewWithTag("image");
            TextView textView = (TextView) linearLayout.findViewWithTag("text");
            if (currentIndex == i) {
                imageView.setImageResource(tabIconsSelected[i]);
                // The selected tab gets tv_black1 and every other tab gets tv_gray_min, so exactly
                // one tab is highlighted after each call.
                textView.setTextColor(App.getInstance().getResources().getColor(R.color.tv_black1));
            } else {
                imageView.setImageResource(tabIconsNormal[i]);
                textView.setTextColor(App.getInstance().getResources().getColor(R.color.tv_gray_min));
            }

        }
    }

}
