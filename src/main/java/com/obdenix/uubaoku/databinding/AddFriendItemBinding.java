/*
 * Looks up the views of one layout once, keeps them in final fields, and tracks pending rebinds
 * with a single flag bit. The constructor has mapBindings fill a five-slot array using the id
 * table and casts each slot into its field. It then calls invalidateAll, which sets the flag and
 * requests a rebind. executeBindings later only takes and clears that flag, because no variables
 * or observable fields feed these views.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFriendItemBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ImageView imgAddJia;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final RelativeLayout relAddJia;
  @NonNull
  public final CircleImageView userAvatar;
  @NonNull
  public final View separatorView;
  /**
   * Starts with every bit set, so a bind counts as pending from creation until invalidateAll
   * narrows it to 0x1.
   */
  private long dirtyFlags = -1L;

  static {
    // Slot 0 of the bindings array is kept for the root, so these four ids fill slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.userImg, 1);
    sViewsWithIds.put(R.id.rel_add_jia, 2);
    sViewsWithIds.put(R.id.img_add_jia, 3);
    sViewsWithIds.put(R.id.view, 4);
  }

  public AddFriendItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size 5 is the root slot plus the four ids; a smaller size would leave bindings[4] out of
    // range.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.imgAddJia = (ImageView) bindings[3];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's mapping tag before setRootTag ties this binding to the root view.
    this.rootLayout.setTag(null);
    this.relAddJia = (RelativeLayout) bindings[2];
    this.userAvatar = (CircleImageView) bindings[1];
    this.separatorView = (View) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
      }
  }
