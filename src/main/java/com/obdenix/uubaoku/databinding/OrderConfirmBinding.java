/*
 * Binds a layout of 46 slots: a root LinearLayout, one included layout bound as
 * ShareSettingBinding, and 44 views found by id, namely layouts, texts, images, a Switch and a
 * Button. The constructor resolves every slot with mapBindings and casts each to a public field,
 * so callers reach the views directly through those fields. No variables or expressions are bound.
 * dirtyFlags only tracks invalidateAll (value 2) and changes reported by the included binding (bit
 * 1). executeBindings clears the flags before running the included binding.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class OrderConfirmBinding extends ViewDataBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(46);
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * -1 sets every bit, so hasPendingBindings() stays true until executeBindings() clears them.
    */
   private long dirtyFlags = -1L;
   @NonNull
   public final Button submitButton;
   @NonNull
   public final ImageView addressChooseImage;
   @NonNull
   public final ImageView addressIcon;
   @NonNull
   public final ImageView balancePayImage;
   @NonNull
   public final ImageView tgjPayImage;
   @NonNull
   public final ImageView jkjfPayImage;
   @NonNull
   public final ImageView youdianPayImage;
   @NonNull
   public final LinearLayout rootLayout;
   @NonNull
   public final LinearLayout addShopGoodsLayout;
   @NonNull
   public final LinearLayout addressLayout;
   @NonNull
   public final LinearLayout moneyLayout;
   @NonNull
   public final LinearLayout balancePayLayout;
   @NonNull
   public final LinearLayout jkjfPayLayout;
   @NonNull
   public final LinearLayout tgjPayLayout;
   @NonNull
   public final LinearLayout youdianPayLayout;
   @NonNull
   public final Switch mmzfSwitch;
   @NonNull
   public final RelativeLayout mmzfRelativeLayout;
   @NonNull
   public final RelativeLayout tsblRelativeLayout;
   @NonNull
   public final TextView zfblText;
   @NonNull
   public final TextView yhqAllPriceText;
   /**
    * An ImageView placed among the text fields. It is slot 18.
    */
   @NonNull
   public final ImageView yhqArrowImage;
   @NonNull
   public final TextView yhqNumberText;
   @NonNull
   public final TextView yhqPriceText;
   @NonNull
   public final RelativeLayout ptyhRelativeLayout;
   @NonNull
   public final TextView balanceRemainText;
   @NonNull
   public final TextView biliText;
   @NonNull
   public final TextView biliTransferText;
   @NonNull
   public final TextView jkjfRemainText;
   @NonNull
   public final TextView addressNameText;
   @NonNull
   public final TextView addressPhoneText;
   @NonNull
   public final TextView addressRegionText;
   @NonNull
   public final TextView payMoneyXText;
   @NonNull
   public final TextView payMoneyZText;
   @NonNull
   public final TextView realPayMoneyXText;
   @NonNull
   public final TextView realPayMoneyZText;
   @NonNull
   public final TextView youhuiText;
   @NonNull
   public final TextView balancePayText;
   @NonNull
   public final TextView jkjfPayText;
   @NonNull
   public final TextView tgjPayText;
   @NonNull
   public final TextView youdianPayText;
   @NonNull
   public final TextView youdianPayHintText;
   @NonNull
   public final TextView submitDescText;
   @NonNull
   public final TextView tgjRemainText;
   @NonNull
   public final TextView youdianRemainText;
   @NonNull
   public final TextView mmzfText;
   @Nullable
   public final ShareSettingBinding capacityRob5;

   static {
      // The include sits under the root view at slot 0, and its binding goes to slot 1.
      sIncludes.setIncludes(0, new String[]{"include_capacity_rob5"}, new int[]{1}, new int[]{R.layout.include_capacity_rob5});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.lay_order_address, 2);
      sViewsWithIds.put(R.id.img_order_addressicon, 3);
      sViewsWithIds.put(R.id.tet_order_address_name, 4);
      sViewsWithIds.put(R.id.tet_order_address_phone, 5);
      sViewsWithIds.put(R.id.tet_order_addressRegionAndStreetTv, 6);
      sViewsWithIds.put(R.id.img_order_addressChooseIv, 7);
      sViewsWithIds.put(R.id.lay_order_addShopGoods, 8);
      sViewsWithIds.put(R.id.lay_order_money, 9);
      sViewsWithIds.put(R.id.tet_order_payMoney_z, 10);
      sViewsWithIds.put(R.id.tet_order_payMoney_x, 11);
      sViewsWithIds.put(R.id.tet_order_sj_payMoney_z, 12);
      sViewsWithIds.put(R.id.tet_order_sj_payMoney_x, 13);
      sViewsWithIds.put(R.id.tet_order_youhui, 14);
      sViewsWithIds.put(R.id.order_relative_tsbl, 15);
      sViewsWithIds.put(R.id.order_text_zfbl, 16);
      sViewsWithIds.put(R.id.rel_order_ptyh, 17);
      sViewsWithIds.put(R.id.order_yhq_jt, 18);
      sViewsWithIds.put(R.id.order_yhq_number, 19);
      sViewsWithIds.put(R.id.order_yhq_price, 20);
      sViewsWithIds.put(R.id.order_yhq_allprice, 21);
      sViewsWithIds.put(R.id.order_relative_mmzf, 22);
      sViewsWithIds.put(R.id.text_mmzf, 23);
      sViewsWithIds.put(R.id.order_mmzf_switch, 24);
      // Slots 25 to 28 form the balance row: layout, remaining text, pay text and image. The tgj,
      // jkjf and youdian rows follow in 29 to 32, 33 to 36 and 37 to 41, and the youdian row has
      // an extra hint text at 40.
      sViewsWithIds.put(R.id.lay_payWithBalance, 25);
      sViewsWithIds.put(R.id.tet_balancemoney_sy, 26);
      sViewsWithIds.put(R.id.tet_payWith_balancemoney, 27);
      sViewsWithIds.put(R.id.img_payWithBalance_select, 28);
      sViewsWithIds.put(R.id.lay_payWith_tgj, 29);
      sViewsWithIds.put(R.id.tet_tgj_money_sy, 30);
      sViewsWithIds.put(R.id.tet_payWith_tgj, 31);
      sViewsWithIds.put(R.id.img_payWith_tgj_select, 32);
      sViewsWithIds.put(R.id.lay_payWith_jkjf, 33);
      sViewsWithIds.put(R.id.tet_jkjf_sy, 34);
      sViewsWithIds.put(R.id.tet_payWith_jkjf, 35);
      sViewsWithIds.put(R.id.img_payWithjkjf_select, 36);
      sViewsWithIds.put(R.id.lay_payWith_youdian, 37);
      sViewsWithIds.put(R.id.tet_youdian_sy, 38);
      sViewsWithIds.put(R.id.tet_payWith_youdian, 39);
      sViewsWithIds.put(R.id.tet_payWithyoudian_xian, 40);
      sViewsWithIds.put(R.id.img_payWithyoudina_select, 41);
      // Slots 42 to 45 close the list. Slot 45 is the only Button and is cast to submitButton.
      sViewsWithIds.put(R.id.tet_bili, 42);
      sViewsWithIds.put(R.id.tet_bili_tiaozhuan, 43);
      sViewsWithIds.put(R.id.tet_submitDescTv, 44);
      sViewsWithIds.put(R.id.btn_submitBtn, 45);
   }

   public OrderConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // One local field is observed: the included binding, which onFieldChange handles as id 0.
      super(bindingComponent, root, 1);
      // Each cast below must match the view class at its slot, or construction fails with a
      // ClassCastException. For example, slot 24 must be a Switch and slot 45 a Button.
      Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
      this.submitButton = (Button)bindings[45];
      this.addressChooseImage = (ImageView)bindings[7];
      this.addressIcon = (ImageView)bindings[3];
      this.balancePayImage = (ImageView)bindings[28];
      this.tgjPayImage = (ImageView)bindings[32];
      this.jkjfPayImage = (ImageView)bindings[36];
      this.youdianPayImage = (ImageView)bindings[41];
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.addShopGoodsLayout = (LinearLayout)bindings[8];
      this.addressLayout = (LinearLayout)bindings[2];
      this.moneyLayout = (LinearLayout)bindings[9];
      this.balancePayLayout = (LinearLayout)bindings[25];
      this.jkjfPayLayout = (LinearLayout)bindings[33];
      this.tgjPayLayout = (LinearLayout)bindings[29];
      this.youdianPayLayout = (LinearLayout)bindings[37];
      this.mmzfSwitch = (Switch)bindings[24];
      this.mmzfRelativeLayout = (RelativeLayout)bindings[22];
      this.tsblRelativeLayout = (RelativeLayout)bindings[15];
      this.zfblText = (TextView)bindings[16];
      this.yhqAllPriceText = (TextView)bindings[21];
      this.yhqArrowImage = (ImageView)bindings[18];
      this.yhqNumberText = (TextView)bindings[19];
      this.yhqPriceText = (TextView)bindings[20];
      this.ptyhRelativeLayout = (RelativeLayout)bindings[17];
      this.balanceRemainText = (TextView)bindings[26];
      this.biliText = (TextView)bindings[42];
      this.biliTransferText = (TextView)bindings[43];
      this.jkjfRemainText = (TextView)bindings[34];
      this.addressNameText = (TextView)bindings[4];
      this.addressPhoneText = (TextView)bindings[5];
      this.addressRegionText = (TextView)bindings[6];
      this.payMoneyXText = (TextView)bindings[11];
      // These are not in slot order: payMoneyZText is slot 10 and payMoneyXText slot 11, and the
      // real-pay pair likewise uses 12 and 13.
      this.payMoneyZText = (TextView)bindings[10];
      this.realPayMoneyXText = (TextView)bindings[13];
      this.realPayMoneyZText = (TextView)bindings[12];
      this.youhuiText = (TextView)bindings[14];
      this.balancePayText = (TextView)bindings[27];
      this.jkjfPayText = (TextView)bindings[35];
      this.tgjPayText = (TextView)bindings[31];
      this.youdianPayText = (TextView)bindings[39];
      this.youdianPayHintText = (TextView)bindings[40];
      this.submitDescText = (TextView)bindings[44];
      this.tgjRemainText = (TextView)bindings[30];
      this.youdianRemainText = (TextView)bindings[38];
      this.mmzfText = (TextView)bindings[23];
      // capacityRob5 is dereferenced in invalidateAll() and hasPendingBindings() without a null check, so slot 1 must be
      // non-null.
      this.capacityRob5 = (ShareSettingBinding)bindings[1];
      // Makes the included binding a child of this one, so its rebind requests are routed through
      // this binding.
      setContainedBinding(this.capacityRob5);
      setRootTag(root);
      // This is called last, after every final field is assigned, because invalidateAll() reaches into
      // capacityRob5.
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Stores nothing and returns true for every id and value.
      return true;
   }

   // marks everything dirty, including the included layout, and requests a rebind
   public void invalidateAll() {
      synchronized(this) {
         // executeBindings() ignores which bits are set, so replacing a pending 1 from onChangeCapacityRob5 with
         // 2 loses nothing.
         dirtyFlags = 2L;
      }
      // The included binding is invalidated too, so one call dirties both levels before the single
      // requestRebind.
      capacityRob5.invalidateAll();
      this.requestRebind();
   }

   // true while this binding or the included layout still has pending changes
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Both -1 from construction and 2 from invalidateAll count as pending. Only 0 falls
         // through.
         if(dirtyFlags != 0L) {
            return true;
         }
      }
      // Read outside the lock. This binding's own flags are 0 here, so the result rests on the
      // included binding alone.
      if(this.capacityRob5.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Only localFieldId 0, the included binding, is handled. Any other id returns false and changes
    * nothing.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeCapacityRob5((ShareSettingBinding)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * A fieldId of 0 sets bit 1 and returns true. For example, flags of 0 become 1, and
    * hasPendingBindings stays true until the next executeBindings. Other field ids return false
    * and leave the flags alone.
    */
   private boolean onChangeCapacityRob5(ShareSettingBinding CapacityRob5, int fieldId) {
      switch(fieldId) {
      case 0:
         synchronized(this) {
            dirtyFlags |= 1L;
         }
         return true;
      default:
         return false;
      }
   }

   // clears the dirty flags and executes the included binding
   @Override
   protected void executeBindings() {
      synchronized(this) {
         long flags = dirtyFlags;
         // The flags are cleared before capacityRob5 runs, so a change raised during that run sets
         // a bit again and hasPendingBindings() reports it.
         dirtyFlags = 0L;
      }
      executeBindingsOn(this.capacityRob5);
   }
}
