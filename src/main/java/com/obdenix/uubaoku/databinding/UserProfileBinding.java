/*
 * Binds a user profile screen whose text views, toggles and row layouts are exposed as fields. It
 * embeds two included layouts, a yellow title bar and a top detail block, each with its own child
 * binding. dirtyFlags, under this object's lock, uses bit 1 for title bar changes, bit 2 for top
 * detail changes and bit 4 for full invalidation. invalidateAll, hasPendingBindings and
 * executeBindings each handle both children in the same order: title bar first, then top detail.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;

public class UserProfileBinding extends ViewDataBinding {
   @Nullable
   private static final IncludedLayouts includedLayouts;
   @Nullable
   private static final SparseIntArray viewIdsMap;
   @Nullable
   public final CommonYellowTitleBarBinding topBar;
   @NonNull
   public final LinearLayout friendLayout;
   @NonNull
   public final LinearLayout isFriendLayout;
   @NonNull
   private final LinearLayout rootLayout;
   @Nullable
   public final UserItemBinding topDetail;
   @NonNull
   public final TextView complainText;
   @NonNull
   public final TextView deleteFriendText;
   @NonNull
   public final TextView searchHistoryText;
   @NonNull
   public final TextView sendMsgText;
   @NonNull
   public final TextView groupNameText;
   @NonNull
   public final TextView remarkNameText;
   @NonNull
   public final ToggleButton blackToggle;
   @NonNull
   public final ToggleButton pbToggle;
   /**
    * Starts at -1 so all bits read as dirty before the first pass.
    */
   private long dirtyFlags = -1L;

   static {
      // Thirteen slots: 0 is the root, 1 and 2 the two includes placed inside it (paired by
      // position with their names and layouts), and 3 to 12 the rows, texts and toggles from
      // viewIdsMap.
      includedLayouts = new IncludedLayouts(13);
      includedLayouts.setIncludes(0, new String[]{"common_yellow_title_bar", "common_personui_topdetail"}, new int[]{1, 2}, new int[]{R.layout.common_yellow_title_bar, R.layout.common_personui_topdetail});
      viewIdsMap = new SparseIntArray();
      viewIdsMap.put(R.id.lay_isfriend, 3);
      viewIdsMap.put(R.id.tet_search_chat_historymsg, 4);
      viewIdsMap.put(R.id.tet_user_remarkname, 5);
      viewIdsMap.put(R.id.tet_user_groupname, 6);
      viewIdsMap.put(R.id.togglebtn_pb, 7);
      viewIdsMap.put(R.id.togglebtn_black, 8);
      viewIdsMap.put(R.id.tet_complain, 9);
      viewIdsMap.put(R.id.tet_delete_friend, 10);
      viewIdsMap.put(R.id.lay_add_friend, 11);
      viewIdsMap.put(R.id.tet_send_msg, 12);
   }

   public UserProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // Two observer slots: onFieldChange maps 0 to the title bar and 1 to the top detail.
      super(bindingComponent, root, 2);
      Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIdsMap);
      this.topBar = (CommonYellowTitleBarBinding)bindings[1];
      this.setContainedBinding(this.topBar);
      this.friendLayout = (LinearLayout)bindings[11];
      this.isFriendLayout = (LinearLayout)bindings[3];
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.topDetail = (UserItemBinding)bindings[2];
      this.setContainedBinding(this.topDetail);
      this.complainText = (TextView)bindings[9];
      this.deleteFriendText = (TextView)bindings[10];
      this.searchHistoryText = (TextView)bindings[4];
      this.sendMsgText = (TextView)bindings[12];
      this.groupNameText = (TextView)bindings[6];
      this.remarkNameText = (TextView)bindings[5];
      this.blackToggle = (ToggleButton)bindings[8];
      this.pbToggle = (ToggleButton)bindings[7];
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces any child-change bits 1 and 2 with the single value 4.
         this.dirtyFlags = 4L;
      }

      this.topBar.invalidateAll();
      // Both children are invalidated, so the next pass reruns each of them.
      this.topDetail.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Short-circuits: the top detail is asked only when neither this binding nor the title bar
      // has pending work.
      if(this.topBar.hasPendingBindings()) {
         return true;
      } else if(this.topDetail.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeYellowTitleBar((CommonYellowTitleBarBinding)object, fieldId);
      case 1:
         return this.onChangeUserTopDetail((UserItemBinding)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeYellowTitleBar(CommonYellowTitleBarBinding YellowTitleBar, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            // Title bar field 0 marks bit 1 and reports it as handled.
            this.dirtyFlags |= 1L;
            return true;
         }
      default:
         return false;
      }
   }

   private boolean onChangeUserTopDetail(UserItemBinding UserTopDetail, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            // Top detail field 0 marks bit 2; other ids return false.
            this.dirtyFlags |= 2L;
            return true;
         }
      default:
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         // Reset under the lock; this binding sets no views itself, so the pass only drives the
         // children.
         this.dirtyFlags = 0L;
      }

      executeBindingsOn(this.topBar);
      // Runs after the title bar's pass completes.
      executeBindingsOn(this.topDetail);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Accepts any variable id; none are stored.
      return true;
   }
}
