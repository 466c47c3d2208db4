/*
 * Gives typed access to seven views of a header: two LinearLayouts, an EditText, three ImageViews
 * and a TextView. It also holds a keyword string set by variable id 2. executeBindings() writes no
 * view; it only takes and clears dirtyFlags under the lock. The constructor maps eight slots,
 * records this binding on the root and calls invalidateAll(). After that, the first pass leaves
 * hasPendingBindings() false.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class SearchAddBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  public final EditText editSearch;
  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final ImageView imgClearEdit;
  @NonNull
  public final ImageView imgChatAddJia;
  @NonNull
  public final LinearLayout layEditSearch;
  @NonNull
  public final LinearLayout layTopStatusBar;
  @NonNull
  public final TextView tetTitle;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Written by setKeyword(), which setVariable() calls for id 2; it holds null until then.
   */
  @Nullable
  private String keyword;
  /**
   * All bits are set until invalidateAll() in the constructor leaves only 0x2.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    // Ids fill slots 1 to 7; together with the root in slot 0, the constructor asks mapBindings
    // for 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_topstatusbar, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.lay_edit_search, 3);
    sViewsWithIds.put(R.id.edit_search, 4);
    sViewsWithIds.put(R.id.img_clear_editcontent, 5);
    sViewsWithIds.put(R.id.tet_title, 6);
    sViewsWithIds.put(R.id.img_chat_add_jia, 7);
  }

  public SearchAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 reserves no observed local fields, so onFieldChange never gets a field to handle.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.btnBack = (ImageView) bindings[2];
    this.editSearch = (EditText) bindings[4];
    this.imgChatAddJia = (ImageView) bindings[7];
    this.imgClearEdit = (ImageView) bindings[5];
    this.layEditSearch = (LinearLayout) bindings[3];
    this.layTopStatusBar = (LinearLayout) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag(root) stores this binding on the root.
    this.rootLayout.setTag(null);
    this.tetTitle = (TextView) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only bit used. Because setKeyword sets none, hasPendingBindings() turns false after the next
      // pass and stays false.
      this.dirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch(variableId) {
      case 2: {
        // A null value passes the cast and stores null. Any other non-String object throws
        // ClassCastException here.
        setKeyword((String) variable);
        return true;
      }
    }
    // Every id other than 2 returns false, telling the caller this binding has no such variable.
    return false;
  }

  public void setKeyword(@Nullable String keyword) {
    this.keyword = keyword;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock is the only effect; the keyword is not written to any
    // view.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
