/*
 * Fills a goods list row from a Jx_ListItem: the name, team-buy price, original price and joined
 * count go into four text views. setItem stores the item, sets dirty bit 0 and requests a rebind.
 * executeBindings snapshots and clears the flags before reading the item and writing all four
 * texts together. Every value is a String, so a null item blanks all four views. The image, price
 * layout, type text, buy button and label view are only looked up by id and exposed for outside
 * code to set.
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

import com.lid.lib.LabelTextView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.RoundImageView;
import com.obdenix.uubaoku.module.group.item.Jx_ListItem;

public class JxListItemBinding extends ViewDataBinding {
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
   private Jx_ListItem item;
   @NonNull
   public final LabelTextView labelText;
   @NonNull
   private final TextView marketPriceText;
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
      // Id-only views take slots 5 to 9, after the root in slot 0 and the bound texts in slots 1
      // to 4. The casts in the constructor depend on this order.
      sViewsWithIds.put(R.id.iv_goods, 5);
      sViewsWithIds.put(R.id.ll_price, 6);
      sViewsWithIds.put(R.id.text_type, 7);
      sViewsWithIds.put(R.id.btn_go, 8);
      sViewsWithIds.put(R.id.text_label, 9);
   }

   public JxListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      this.dirtyFlags = -1L;
      Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
      this.buyButton = (Button)bindings[8];
      this.goodsImage = (RoundImageView)bindings[5];
      this.priceLayout = (LinearLayout)bindings[6];
      this.container = (LinearLayout)bindings[0];
      this.container.setTag((Object)null);
      this.priceText = (TextView)bindings[2];
      this.priceText.setTag((Object)null);
      this.marketPriceText = (TextView)bindings[3];
      this.marketPriceText.setTag((Object)null);
      this.joinedText = (TextView)bindings[4];
      this.joinedText.setTag((Object)null);
      this.labelText = (LabelTextView)bindings[9];
      this.nameText = (TextView)bindings[1];
      this.nameText.setTag((Object)null);
      this.typeText = (TextView)bindings[7];
      this.setRootTag(root);
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         // Setting bit 1 alone makes the mask-3 test in executeBindings pass, so every bound text
         // is rewritten from whatever item is held.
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
      // Any other variable id returns false without changing state.
      case 3:
         this.setItem((Jx_ListItem)variable);
         break;
      default:
         variableSet = false;
      }

      return variableSet;
   }

   /**
    * The item is stored before the flag is raised, so the pass scheduled by requestRebind sees it.
    * The notification tells listeners on this binding that variable 3 changed.
    */
   public void setItem(@Nullable Jx_ListItem Item) {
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
      String itemTeamBuyPrice = null;
      Jx_ListItem item = this.item;
      String itemTeamBuyPriceText = null;
      String itemOriginalPriceStr = null;
      String itemGoodsName = null;
      String itemJoinedNumStr = null;
      if((dirtyFlags & 3L) != 0L) {
         if(item != null) {
            itemGoodsName = item.getGoodsName();
            itemOriginalPriceStr = item.getOriginalPriceStr();
            itemJoinedNumStr = item.getJoinedNumStr();
            itemTeamBuyPrice = item.getTeamBuyPrice();
         }

         // The price is a String here. A null item or null price stays null, which the view
         // shows as empty text. A non-null string such as "9.90" passes through
         // unchanged.
         itemTeamBuyPriceText = itemTeamBuyPrice;
      }

      if((dirtyFlags & 3L) != 0L) {
         this.priceText.setText(itemTeamBuyPriceText);
         // The view named for the market price receives the original price string here.
         this.marketPriceText.setText(itemOriginalPriceStr);
         this.joinedText.setText(itemJoinedNumStr);
         this.nameText.setText(itemGoodsName);
      }

   }
}
