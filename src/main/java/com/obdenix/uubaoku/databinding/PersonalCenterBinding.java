/*
 * Holds a final reference to each of the 68 views of a screen whose root is a SwipeRefreshLayout.
 * These include an app bar with a collapsing toolbar, a NestedScrollView, many CardView and
 * LinearLayout rows with their TextViews, and a CircleImageView. The constructor hands the static
 * id table to mapBindings, which collects the views into a 68-slot array, then copies each slot
 * into its typed field. No variables or observables are bound, so after construction the binding
 * only sets and clears one dirty bit. All behaviour on these views lives in the code that reads
 * the fields.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

/**
 * Every public field is final and set once in the constructor; callers read them directly.
 */
public class PersonalCenterBinding extends ViewDataBinding {

    /**
     * No included layouts, so every slot after 0 comes from the id table alone.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Its 67 entries plus the root account for all 68 slots the constructor asks for.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * appBar, toolbarLayout and toolbar take slots 1, 2 and 3, right after the root.
     */
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CardView cardBottom;
    @NonNull
    public final CardView cardGoldStore;
    @NonNull
    public final CardView cardMakeMoney;
    @NonNull
    public final CardView cardMyQdmy;
    @NonNull
    public final CardView cardOrder;
    /**
     * Declared as the app's CircleImageView, so the view with id civ_avatar must be that class, or
     * the cast at construction throws ClassCastException.
     */
    @NonNull
    public final CircleImageView civAvatar;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView imgMyerweimaCodeBlack;
    @NonNull
    public final ImageView imgMyerweimaCodeWrite;
    @NonNull
    public final ImageView ivLevelIcon;
    /**
     * The black and white setting icons sit in slots 5 and 8, on either side of scrollView at 7.
     * The imgMyerweimaCode pair follows the same split at 6 and 9.
     */
    @NonNull
    public final ImageView ivSettingBlack;
    @NonNull
    public final ImageView ivSettingWhite;
    @NonNull
    public final ImageView ivShoplevelIcon;
    @NonNull
    public final LinearLayout layDgc;
    @NonNull
    public final LinearLayout layGlmd;
    @NonNull
    public final LinearLayout layMfhx;
    @NonNull
    public final LinearLayout layQzq;
    @NonNull
    public final LinearLayout layShopdengji;
    @NonNull
    public final LinearLayout layTzbw;
    @NonNull
    public final LinearLayout layYhhd;
    @NonNull
    public final LinearLayout ll;
    /**
     * The rows llYd, llJkjf, llThj, llFlz, llTgj and llCmj each take an even slot from 42 to 52,
     * with their textGold counterpart in the next odd slot. For example, llThj is 46 and
     * textGoldThj is 47.
     */
    @NonNull
    public final LinearLayout llCmj;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    public final LinearLayout llFlz;
    @NonNull
    public final LinearLayout llGoodsFollow;
    @NonNull
    public final LinearLayout llGrowUp;
    @NonNull
    public final LinearLayout llHelpCenter;
    @NonNull
    public final LinearLayout llHistory;
    @NonNull
    public final LinearLayout llIsXiukeRz;
    @NonNull
    public final LinearLayout llJkjf;
    @NonNull
    public final LinearLayout llLevel;
    @NonNull
    public final LinearLayout llLocalOrder;
    @NonNull
    public final LinearLayout llLocalOrder1;
    @NonNull
    public final LinearLayout llMyAward;
    @NonNull
    public final LinearLayout llMyComment;
    @NonNull
    public final LinearLayout llMyProbation;
    @NonNull
    public final LinearLayout llMySpace;
    @NonNull
    public final LinearLayout llOfflineOrder;
    @NonNull
    public final LinearLayout llOnlineOrder;
    @NonNull
    public final LinearLayout llPerson;
    @NonNull
    public final LinearLayout llSmartService;
    @NonNull
    public final LinearLayout llTgj;
    @NonNull
    public final LinearLayout llThj;
    @NonNull
    public final LinearLayout llTopMyBee;
    @NonNull
    public final LinearLayout llVisitor;
    @NonNull
    public final LinearLayout llYd;
    /**
     * The root view is the only field not listed in the id table; it is taken from slot 0.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Each counter text follows its row in the table: llTopMyBee 19 then textBeeNum 20. Likewise
     * goods follow is 21/22, visitor 23/24 and coupon 25/26.
     */
    @NonNull
    public final TextView textBeeNum;
    @NonNull
    public final TextView textCouponNum;
    @NonNull
    public final TextView textGoldCmj;
    @NonNull
    public final TextView textGoldFlz;
    @NonNull
    public final TextView textGoldJkjf;
    @NonNull
    public final TextView textGoldStore;
    @NonNull
    public final TextView textGoldTgj;
    @NonNull
    public final TextView textGoldThj;
    @NonNull
    public final TextView textGoldYd;
    @NonNull
    public final TextView textGoodsFollowNum;
    @NonNull
    public final TextView textLevel;
    /**
     * Slot 10, followed by llLevel 11, ivLevelIcon 12 and textLevel 13, then the shop level group
     * at 14 to 16.
     */
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textShopdengji;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textUserType;
    @NonNull
    public final TextView textVisitorNum;
    @NonNull
    public final TextView textYoudian;
    @NonNull
    public final Toolbar toolbar;
    /**
     * This is the same class as the imported CollapsingToolbarLayout, written with its full name;
     * the cast at construction uses the short form.
     */
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout toolbarLayout;
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings; it is -1 only while the constructor
     * runs.
     */
    private long mDirtyFlags;

    public PersonalCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered, which leaves onFieldChange with only a default
        // case.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 68 slots cover indexes 0 to 67: the root plus 67 id entries, the highest being
        // ll_help_center at 67. Adding a view with index 68 to the table needs this count raised
        // to match.
        Object[] bindings = mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds);
        // Assignments are grouped by type, not slot order. Each index must equal the one the
        // static table gives that id; for example, cardBottom reads 64 because R.id.card_bottom
        // maps to 64.
        this.appBar = (AppBarLayout) bindings[1];
        this.cardBottom = (CardView) bindings[64];
        this.cardGoldStore = (CardView) bindings[38];
        this.cardMakeMoney = (CardView) bindings[59];
        this.cardMyQdmy = (CardView) bindings[31];
        this.cardOrder = (CardView) bindings[54];
        this.civAvatar = (CircleImageView) bindings[28];
        this.icon1 = (ImageView) bindings[40];
        this.imgMyerweimaCodeBlack = (ImageView) bindings[6];
        this.imgMyerweimaCodeWrite = (ImageView) bindings[9];
        this.ivLevelIcon = (ImageView) bindings[12];
        this.ivSettingBlack = (ImageView) bindings[5];
        this.ivSettingWhite = (ImageView) bindings[8];
        this.ivShoplevelIcon = (ImageView) bindings[15];
        this.layDgc = (LinearLayout) bindings[33];
        this.layGlmd = (LinearLayout) bindings[34];
        this.layMfhx = (LinearLayout) bindings[36];
        this.layQzq = (LinearLayout) bindings[32];
        this.layShopdengji = (LinearLayout) bindings[14];
        this.layTzbw = (LinearLayout) bindings[35];
        this.layYhhd = (LinearLayout) bindings[37];
        this.ll = (LinearLayout) bindings[39];
        this.llCmj = (LinearLayout) bindings[52];
        this.llCoupon = (LinearLayout) bindings[25];
        this.llFlz = (LinearLayout) bindings[48];
        this.llGoodsFollow = (LinearLayout) bindings[21];
        this.llGrowUp = (LinearLayout) bindings[30];
        this.llHelpCenter = (LinearLayout) bindings[67];
        this.llHistory = (LinearLayout) bindings[18];
        this.llIsXiukeRz = (LinearLayout) bindings[65];
        this.llJkjf = (LinearLayout) bindings[44];
        this.llLevel = (LinearLayout) bindings[11];
        this.llLocalOrder = (LinearLayout) bindings[57];
        this.llLocalOrder1 = (LinearLayout) bindings[58];
        this.llMyAward = (LinearLayout) bindings[60];
        this.llMyComment = (LinearLayout) bindings[63];
        this.llMyProbation = (LinearLayout) bindings[61];
        this.llMySpace = (LinearLayout) bindings[62];
        this.llOfflineOrder = (LinearLayout) bindings[56];
        this.llOnlineOrder = (LinearLayout) bindings[55];
        this.llPerson = (LinearLayout) bindings[27];
        this.llSmartService = (LinearLayout) bindings[66];
        this.llTgj = (LinearLayout) bindings[50];
        this.llThj = (LinearLayout) bindings[46];
        this.llTopMyBee = (LinearLayout) bindings[19];
        this.llVisitor = (LinearLayout) bindings[23];
        this.llYd = (LinearLayout) bindings[42];
        // Slot 0 holds the root passed in. Its tag is cleared once it is mapped, while the views
        // found by id keep theirs.
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        this.scrollView = (NestedScrollView) bindings[7];
        this.textBeeNum = (TextView) bindings[20];
        this.textCouponNum = (TextView) bindings[26];
        this.textGoldCmj = (TextView) bindings[53];
        this.textGoldFlz = (TextView) bindings[49];
        this.textGoldJkjf = (TextView) bindings[45];
        this.textGoldStore = (TextView) bindings[41];
        this.textGoldTgj = (TextView) bindings[51];
        this.textGoldThj = (TextView) bindings[47];
        this.textGoldYd = (TextView) bindings[43];
        this.textGoodsFollowNum = (TextView) bindings[22];
        this.textLevel = (TextView) bindings[13];
        this.textName = (TextView) bindings[10];
        this.textShopdengji = (TextView) bindings[16];
        this.textTitle = (TextView) bindings[4];
        this.textUserType = (TextView) bindings[29];
        this.textVisitorNum = (TextView) bindings[24];
        this.textYoudian = (TextView) bindings[17];
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[2];
        setRootTag(root);
        // This is the last step, after all 68 fields are set, so the scheduled rebind never sees a
        // partly built binding.
        invalidateAll();
    }

    // view id -> index in the bindings array
    static {
        // Runs once at class load, before any constructor. Slot numbers start at 1 because slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.iv_setting_black, 5);
        sViewsWithIds.put(R.id.img_myerweima_code_black, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.iv_setting_white, 8);
        sViewsWithIds.put(R.id.img_myerweima_code_write, 9);
        sViewsWithIds.put(R.id.text_name, 10);
        sViewsWithIds.put(R.id.ll_level, 11);
        sViewsWithIds.put(R.id.iv_level_icon, 12);
        sViewsWithIds.put(R.id.text_level, 13);
        sViewsWithIds.put(R.id.lay_shopdengji, 14);
        sViewsWithIds.put(R.id.iv_shoplevel_icon, 15);
        sViewsWithIds.put(R.id.text_shopdengji, 16);
        sViewsWithIds.put(R.id.text_youdian, 17);
        sViewsWithIds.put(R.id.ll_history, 18);
        sViewsWithIds.put(R.id.ll_top_my_bee, 19);
        sViewsWithIds.put(R.id.text_bee_num, 20);
        sViewsWithIds.put(R.id.ll_goods_follow, 21);
        sViewsWithIds.put(R.id.text_goods_follow_num, 22);
        sViewsWithIds.put(R.id.ll_visitor, 23);
        sViewsWithIds.put(R.id.text_visitor_num, 24);
        sViewsWithIds.put(R.id.ll_coupon, 25);
        sViewsWithIds.put(R.id.text_coupon_num, 26);
        sViewsWithIds.put(R.id.ll_person, 27);
        sViewsWithIds.put(R.id.civ_avatar, 28);
        sViewsWithIds.put(R.id.text_user_type, 29);
        sViewsWithIds.put(R.id.ll_grow_up, 30);
        sViewsWithIds.put(R.id.card_my_qdmy, 31);
        sViewsWithIds.put(R.id.lay_qzq, 32);
        sViewsWithIds.put(R.id.lay_dgc, 33);
        sViewsWithIds.put(R.id.lay_glmd, 34);
        sViewsWithIds.put(R.id.lay_tzbw, 35);
        sViewsWithIds.put(R.id.lay_mfhx, 36);
        sViewsWithIds.put(R.id.lay_yhhd, 37);
        sViewsWithIds.put(R.id.card_gold_store, 38);
        sViewsWithIds.put(R.id.ll, 39);
        sViewsWithIds.put(R.id.icon1, 40);
        sViewsWithIds.put(R.id.text_gold_store, 41);
        sViewsWithIds.put(R.id.ll_yd, 42);
        sViewsWithIds.put(R.id.text_gold_yd, 43);
        sViewsWithIds.put(R.id.ll_jkjf, 44);
        sViewsWithIds.put(R.id.text_gold_jkjf, 45);
        sViewsWithIds.put(R.id.ll_thj, 46);
        sViewsWithIds.put(R.id.text_gold_thj, 47);
        sViewsWithIds.put(R.id.ll_flz, 48);
        sViewsWithIds.put(R.id.text_gold_flz, 49);
        sViewsWithIds.put(R.id.ll_tgj, 50);
        sViewsWithIds.put(R.id.text_gold_tgj, 51);
        sViewsWithIds.put(R.id.ll_cmj, 52);
        sViewsWithIds.put(R.id.text_gold_cmj, 53);
        // Each card entry is followed by its run of rows: cardOrder 54 by the order rows 55 to 58,
        // cardMakeMoney 59 by rows 60 to 63, and cardBottom 64 by rows 65 to 67.
        sViewsWithIds.put(R.id.card_order, 54);
        sViewsWithIds.put(R.id.ll_online_order, 55);
        sViewsWithIds.put(R.id.ll_offline_order, 56);
        sViewsWithIds.put(R.id.ll_local_order, 57);
        sViewsWithIds.put(R.id.ll_local_order1, 58);
        sViewsWithIds.put(R.id.card_make_money, 59);
        sViewsWithIds.put(R.id.ll_my_award, 60);
        sViewsWithIds.put(R.id.ll_my_probation, 61);
        sViewsWithIds.put(R.id.ll_my_space, 62);
        sViewsWithIds.put(R.id.ll_my_comment, 63);
        sViewsWithIds.put(R.id.card_bottom, 64);
        sViewsWithIds.put(R.id.ll_is_xiuke_rz, 65);
        sViewsWithIds.put(R.id.ll_smart_service, 66);
        sViewsWithIds.put(R.id.ll_help_center, 67);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the sole flag; setting it and requesting a rebind schedules
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // With no observed fields, every change notice returns false and nothing is marked
            // dirty.
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as accepted.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is reset under the lock, so hasPendingBindings reports false until the next
        // invalidateAll.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
