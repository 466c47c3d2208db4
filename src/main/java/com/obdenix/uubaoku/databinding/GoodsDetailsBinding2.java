/*
 * Binds a goods detail screen: an outer RelativeLayout at slot 0 that includes a bottom bar, an
 * inner LinearLayout at slot 1 that includes three content sections, and ids for the refresh
 * layout, scroll view, header, tab radio group and toolbar images. Four included bindings are
 * stored, registered as contained and treated as one unit, since invalidateAll(),
 * hasPendingBindings() and executeBindings() each visit all four. mDirtyFlags gives each include
 * one bit, set through onFieldChange() when that include reports field 0, and uses bit 16 for a
 * full invalidation.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.goods.view.GoodsDetailsScrollView;

public class GoodsDetailsBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final GoodsDetailsScrollView goodsDetailScroll;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final LinearLayout headerParent;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView cartImage;
    @NonNull
    public final ImageView shareTopImage;
    @Nullable
    public final GoodsShareBottomBinding bottomInclude;
    @Nullable
    public final GoodsDetailsBinding oneInclude;
    @Nullable
    public final WebRecyclerBinding threeInclude;
    @Nullable
    public final LoveGoodsBinding twoInclude;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView baobeiText;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView pingjiaText;
    @NonNull
    public final TextView xiangqingText;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        // The 18 matches the slot count in the constructor's mapBindings(...) call.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 0, the RelativeLayout stored in mainLayout, contains the bottom include at slot 2.
        sIncludes.setIncludes(0, new String[]{"include_laybackmoney_goodsdetail_bottom"},
                new int[]{2},
                new int[]{R.layout.include_laybackmoney_goodsdetail_bottom});
        // Slot 1, the LinearLayout stored in rootLayout, contains the three section includes at
        // slots 3, 4 and 5, listed in the same order as their layout ids.
        sIncludes.setIncludes(1, new String[]{"include_laybackmoney_goodsdetail_one", "include_laybackmoney_goodsdetail_two",
                        "include_lay_goodsdetail_three"},
                new int[]{3, 4, 5},
                new int[]{R.layout.include_laybackmoney_goodsdetail_one, R.layout.include_laybackmoney_goodsdetail_two,
                        R.layout.include_lay_goodsdetail_three});
        // Ids take slots 6 to 17, so with includes at 2 to 5 and the two layouts at 0 and 1, every
        // one of the 18 slots is used.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartrefesh, 6);
        sViewsWithIds.put(R.id.goodsDetail_scroll, 7);
        sViewsWithIds.put(R.id.headerParent, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.img_back_finish, 10);
        sViewsWithIds.put(R.id.radioGroup, 11);
        sViewsWithIds.put(R.id.view_baobei, 12);
        sViewsWithIds.put(R.id.view_pingjia, 13);
        sViewsWithIds.put(R.id.view_xiangqing, 14);
        sViewsWithIds.put(R.id.img_cart, 15);
        sViewsWithIds.put(R.id.img_share_top_black, 16);
        sViewsWithIds.put(R.id.view_line, 17);
    }

    public GoodsDetailsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 matches local field ids 0 to 3 dispatched in onFieldChange(int, Object, int).
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.goodsDetailScroll = ((GoodsDetailsScrollView) bindings[7]);
        this.header = ((LinearLayout) bindings[9]);
        this.headerParent = ((LinearLayout) bindings[8]);
        this.backImage = ((ImageView) bindings[10]);
        this.cartImage = ((ImageView) bindings[15]);
        this.shareTopImage = ((ImageView) bindings[16]);
        // Each include is cast to its binding class and then registered as contained, so the
        // child's rebind requests reach this binding.
        this.bottomInclude = ((GoodsShareBottomBinding) bindings[2]);
        setContainedBinding(this.bottomInclude);
        this.oneInclude = ((GoodsDetailsBinding) bindings[3]);
        setContainedBinding(this.oneInclude);
        this.threeInclude = ((WebRecyclerBinding) bindings[5]);
        setContainedBinding(this.threeInclude);
        this.twoInclude = ((LoveGoodsBinding) bindings[4]);
        setContainedBinding(this.twoInclude);
        // Here the inner layout is slot 1 and the outer one is slot 0, and both have their tags
        // cleared after being bound.
        this.rootLayout = ((LinearLayout) bindings[1]);
        this.rootLayout.setTag(null);
        this.radioGroup = ((RadioGroup) bindings[11]);
        this.mainLayout = ((RelativeLayout) bindings[0]);
        this.mainLayout.setTag(null);
        this.refreshLayout = ((SmartRefreshLayout) bindings[6]);
        this.baobeiText = ((TextView) bindings[12]);
        this.lineView = ((View) bindings[17]);
        this.pingjiaText = ((TextView) bindings[13]);
        this.xiangqingText = ((TextView) bindings[14]);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the bit above the four include bits 1, 2, 4 and 8, and assigning it drops any
            // include bits already set.
            this.mDirtyFlags = 16L;
        }
        // Each include is invalidated too, so the next pass rebinds all four.
        this.bottomInclude.invalidateAll();
        this.oneInclude.invalidateAll();
        this.twoInclude.invalidateAll();
        this.threeInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The check stops at the first include with pending work, in the order bottom, one, two,
        // three.
        return this.bottomInclude.hasPendingBindings()
                || this.oneInclude.hasPendingBindings()
                || this.twoInclude.hasPendingBindings()
                || this.threeInclude.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids do not follow slot or field order: 0 is twoInclude, 1 is oneInclude, 2
        // is threeInclude and 3 is bottomInclude. For example, oneInclude reporting field 0 after
        // invalidateAll() turns 16 into 16 | 2 = 18.
        switch (localFieldId) {
            case 0:
                return this.onChangeTwoInclude((LoveGoodsBinding) object, fieldId);
            case 1:
                return this.onChangeOneInclude((GoodsDetailsBinding) object, fieldId);
            case 2:
                return this.onChangeThreeInclude((WebRecyclerBinding) object, fieldId);
            case 3:
                return this.onChangeBottomInclude((GoodsShareBottomBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 0 from twoInclude sets bit 1, and other field ids change nothing and return false.
     */
    private boolean onChangeTwoInclude(LoveGoodsBinding twoInclude, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Bit 2 records a change in oneInclude.
     */
    private boolean onChangeOneInclude(GoodsDetailsBinding oneInclude, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Bit 4 records a change in threeInclude.
     */
    private boolean onChangeThreeInclude(WebRecyclerBinding threeInclude, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Bit 8 records a change in bottomInclude.
     */
    private boolean onChangeBottomInclude(GoodsShareBottomBinding bottomInclude, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // This uses the same include order as invalidateAll() and hasPendingBindings().
        executeBindingsOn(this.bottomInclude);
        executeBindingsOn(this.oneInclude);
        executeBindingsOn(this.twoInclude);
        executeBindingsOn(this.threeInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
