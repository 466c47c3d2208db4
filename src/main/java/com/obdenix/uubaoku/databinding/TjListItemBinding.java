/*
 * Fills a list row from a Tj_ListItem: the name, team-buy price, original price and joined count
 * go to four text views. It follows the same cycle as the labelled row binding, but it has no
 * label view, so mapBindings fills nine slots rather than ten. setItem raises dirty bit 0 and
 * invalidateAll raises bit 1. executeBindings takes and clears the flags under the lock, then
 * writes all four texts when either bit is set. The image, price layout, type text and buy button
 * are found by id only and left to outside code.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.RoundImageView;
import com.obdenix.uubaoku.module.group.item.Tj_ListItem;

public class TjListItemBinding extends ViewDataBinding {
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   public final Button buyButton;
   @NonNull
   public final RoundImageView goodsImage;
   @NonNull
   private final LinearLayout container;
   private long dirtyFlags;
   @Nullable
   private Tj_ListItem item;
   @NonNull
   private final TextView originalPriceText;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final LinearLayout priceLayout;
   @NonNull
   private final TextView priceText;
   @NonNull
   private final TextView joinedText;
   @NonNull
   public final TextView typeText;

   static {
      sViewsWithIds = new SparseIntArray();
      // Four id-only views fill slots 5 to 8. Slot 0 is the root, and slots 1 to 4 are the bound
      // texts.
      sViewsWithIds.put(R.id.iv_goods, 5);
      sViewsWithIds.put(R.id.ll_price, 6);
      sViewsWithIds.put(R.id.text_type, 7);
      sViewsWithIds.put(R.id.btn_go, 8);
   }

   public TjListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      this.dirtyFlags = -1L;
      Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
      this.buyButton = (Button)bindings[8];
      this.goodsImage = (RoundImageView)bindings[5];
      this.priceLayout = (LinearLayout)bindings[6];
      this.container = (LinearLayout)bindings[0];
      this.container.setTag((Object)null);
      this.priceText = (TextView)bindings[2];
      this.priceText.setTag((Object)null);
      this.originalPriceText = (TextView)bindings[3];
      this.originalPriceText.setTag((Object)null);
      this.joinedText = (TextView)bindings[4];
      this.joinedText.setTag((Object)null);
      this.nameText = (TextView)bindings[1];
      this.nameText.setTag((Object)null);
      this.typeText = (TextView)bindings[7];
      this.setRootTag(root);
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         // Bit 1 marks everything stale. Together with bit 0, it forms the mask 3 that
         // executeBindings tests.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

      return false;

   }


   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      switch(variableId) {
      case 3:
         this.setItem((Tj_ListItem)variable);
         break;
      default:
         variableSet = false;
      }

      return variableSet;
   }

   /**
    * The field is written outside the lock and the flag inside it. requestRebind then schedules
    * the pass that reads the new item.
    */
   public void setItem(@Nullable Tj_ListItem Item) {
      this.item = Item;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(3);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // bit 0: item set, bit 1: invalidate all
      double itemTeamBuyPrice = 0.0D;
      Tj_ListItem item = this.item;
      String itemTeamBuyPriceText = null;
      String itemJoinedNumStr = null;
      String itemGoodsName = null;
      String itemOriginalPriceStr = null;
      if((dirtyFlags & 3L) != 0L) {
         if(item != null) {
            itemGoodsName = item.getGoodsName();
            itemJoinedNumStr = item.getJoinedNumStr();
            itemOriginalPriceStr = item.getOriginalPriceStr();
            itemTeamBuyPrice = item.getTeamBuyPrice();
         }

         // String.valueOf on the double turns 49.0 into "49.0". A null item leaves 0.0, so the
         // price shows "0.0" while the other three texts are blank.
         itemTeamBuyPriceText = String.valueOf(itemTeamBuyPrice);
      }

      // Both checks use the same mask, so all four views are written together on every pass that
      // finds a flag set.
      if((dirtyFlags & 3L) != 0L) {
         this.priceText.setText(itemTeamBuyPriceText);
         this.originalPriceText.setText(itemOriginalPriceStr);
         this.joinedText.setText(itemJoinedNumStr);
         this.nameText.setText(itemGoodsName);
      }

   }
}
