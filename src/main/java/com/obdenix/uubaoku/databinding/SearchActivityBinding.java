/*
 * Binds a search layout: a back ImageView, a keyword EditText, a TextView (searchButton), a
 * MagicIndicator and a ViewPager, all found by id through one mapBindings pass. With no includes
 * and no observed fields, the dirtyFlags word is its only state: the constructor and invalidateAll
 * set it, and executeBindings clears it without writing anything to the views.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final TextView searchButton;
  @NonNull
  public final EditText keyWordEdit;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final MagicIndicator tabIndicator;
  @NonNull
  public final ViewPager viewPager;
  /**
   * Null because there are no include entries, so only sViewsWithIds guides mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  private long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 go to the views with ids; slot 0 is the root.
    sViewsWithIds.put(R.id.backImg, 1);
    sViewsWithIds.put(R.id.edKerWord, 2);
    sViewsWithIds.put(R.id.butSearch, 3);
    sViewsWithIds.put(R.id.tab, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }

  public SearchActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed local fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0);
    Object[] os = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.backImage = (ImageView) os[1];
    this.searchButton = (TextView) os[3];
    this.keyWordEdit = (EditText) os[2];
    this.rootLayout = (LinearLayout) os[0];
    this.rootLayout.setTag(null);
    this.tabIndicator = (MagicIndicator) os[4];
    this.viewPager = (ViewPager) os[5];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // With no other bits in use, 1 simply means a pass is pending.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True only between invalidateAll, or construction, and the next executeBindings.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty, so every call returns false and no field change requests a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Clearing the word is the whole pass, after which hasPendingBindings reports false.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are stored, and every id is reported as accepted.
    return true;
  }
}
