/*
 * Looks up 101 child views by resource id under one root view and stores each in a field of a
 * ShowGoodsDetailItemViewProvider.ViewHolder; unbind later sets every one of those fields back to
 * null. The constructor and unbind share one piece of state, the target reference, and must be
 * used in order: bind once, then unbind at most once. The views come as single widgets, then
 * numbered series (eight banners, eight image counters, eight goods titles, seven lay views), then
 * eight groups of six shop views. The holder's fields are written directly, so they must stay
 * non-private and keep their names and types.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the library's Unbinder contract: the constructor does all binding work, and unbind is
 * the one teardown call that releases the views it bound.
 */
public class ShowGoodsDetailItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; non-null from construction until the first unbind,
   * and null afterwards, which is how a second unbind is detected.
   */
  private ShowGoodsDetailItemViewProvider.ViewHolder target;

  /**
   * Must run on the main thread, since it touches views. The source is the root to search, usually
   * the item view itself. Each lookup throws an IllegalStateException when the id is missing under
   * source or the view is not of the requested class, so a layout change that drops or retypes one
   * of these ids fails here at bind time rather than as a later null pointer. If one lookup
   * throws, the fields assigned before it stay set on the holder.
   */
  @UiThread
  public ShowGoodsDetailItemViewProvider$ViewHolder_ViewBinding(ShowGoodsDetailItemViewProvider.ViewHolder target,
      View source) {
    // Saved before any lookup so unbind has the same holder to clear; nothing else in this class
    // reads it.
    this.target = target;

    // The quoted text is only the description the library puts in its error message; it does not
    // affect which view is found. The lookup searches the whole subtree under source, not just
    // direct children.
    target.lay_pinglun = Utils.findRequiredViewAsType(source, R.id.lay_pinglun, "field 'lay_pinglun'", LinearLayout.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
    target.butNoComment = Utils.findRequiredViewAsType(source, R.id.butNoComment, "field 'butNoComment'", TextView.class);
    target.butMoreComment = Utils.findRequiredViewAsType(source, R.id.butMoreComment, "field 'butMoreComment'", TextView.class);
    // One of three RecyclerView fields bound here, with show_commentlist and rec_acticle_cnxh;
    // only the references are stored, and no adapter or layout manager is set in this class.
    target.show_assistantlist = Utils.findRequiredViewAsType(source, R.id.show_assistantlist, "field 'show_assistantlist'", RecyclerView.class);
    target.show_commentlist = Utils.findRequiredViewAsType(source, R.id.show_commentlist, "field 'show_commentlist'", RecyclerView.class);
    target.lay_futui = Utils.findRequiredViewAsType(source, R.id.lay_futui, "field 'lay_futui'", LinearLayout.class);
    target.Num_dapei = Utils.findRequiredViewAsType(source, R.id.Num_dapei, "field 'Num_dapei'", TextView.class);
    // Start of an eight-entry series: the name without a digit plays the part of index 0, followed
    // by suffixes 1 to 7. The tet_img_num and goods_title series below follow the same 0-to-7
    // naming.
    target.baner = Utils.findRequiredViewAsType(source, R.id.baner, "field 'baner'", ConvenientBanner.class);
    target.baner1 = Utils.findRequiredViewAsType(source, R.id.baner1, "field 'baner1'", ConvenientBanner.class);
    target.baner2 = Utils.findRequiredViewAsType(source, R.id.baner2, "field 'baner2'", ConvenientBanner.class);
    target.baner3 = Utils.findRequiredViewAsType(source, R.id.baner3, "field 'baner3'", ConvenientBanner.class);
    target.baner4 = Utils.findRequiredViewAsType(source, R.id.baner4, "field 'baner4'", ConvenientBanner.class);
    target.baner5 = Utils.findRequiredViewAsType(source, R.id.baner5, "field 'baner5'", ConvenientBanner.class);
    target.baner6 = Utils.findRequiredViewAsType(source, R.id.baner6, "field 'baner6'", ConvenientBanner.class);
    target.baner7 = Utils.findRequiredViewAsType(source, R.id.baner7, "field 'baner7'", ConvenientBanner.class);
    // Eight TextView counters named on the same suffix pattern as the banners; this class binds
    // them side by side but sets no text and links no counter to a banner.
    target.tet_img_num = Utils.findRequiredViewAsType(source, R.id.tet_img_num, "field 'tet_img_num'", TextView.class);
    target.tet_img_num1 = Utils.findRequiredViewAsType(source, R.id.tet_img_num1, "field 'tet_img_num1'", TextView.class);
    target.tet_img_num2 = Utils.findRequiredViewAsType(source, R.id.tet_img_num2, "field 'tet_img_num2'", TextView.class);
    target.tet_img_num3 = Utils.findRequiredViewAsType(source, R.id.tet_img_num3, "field 'tet_img_num3'", TextView.class);
    target.tet_img_num4 = Utils.findRequiredViewAsType(source, R.id.tet_img_num4, "field 'tet_img_num4'", TextView.class);
    target.tet_img_num5 = Utils.findRequiredViewAsType(source, R.id.tet_img_num5, "field 'tet_img_num5'", TextView.class);
    target.tet_img_num6 = Utils.findRequiredViewAsType(source, R.id.tet_img_num6, "field 'tet_img_num6'", TextView.class);
    target.tet_img_num7 = Utils.findRequiredViewAsType(source, R.id.tet_img_num7, "field 'tet_img_num7'", TextView.class);
    target.lay_one = Utils.findRequiredViewAsType(source, R.id.lay_one, "field 'lay_one'", LinearLayout.class);
    // Requested as CircleImageView, so the layout must declare that class or a subclass at this
    // id; a plain ImageView there would throw during the cast check.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.releaseType = Utils.findRequiredViewAsType(source, R.id.releaseType, "field 'releaseType'", TextView.class);
    target.releaseTime = Utils.findRequiredViewAsType(source, R.id.releaseTime, "field 'releaseTime'", TextView.class);
    target.tet_guanzu = Utils.findRequiredViewAsType(source, R.id.tet_guanzu, "field 'tet_guanzu'", TextView.class);
    target.tet_biaoti = Utils.findRequiredViewAsType(source, R.id.tet_biaoti, "field 'tet_biaoti'", TextView.class);
    // goods_title through goods_title7 are eight more TextViews with the same unsuffixed-first
    // naming as the banners.
    target.goods_title = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goods_title'", TextView.class);
    target.goods_title1 = Utils.findRequiredViewAsType(source, R.id.goods_title1, "field 'goods_title1'", TextView.class);
    target.goods_title2 = Utils.findRequiredViewAsType(source, R.id.goods_title2, "field 'goods_title2'", TextView.class);
    target.goods_title3 = Utils.findRequiredViewAsType(source, R.id.goods_title3, "field 'goods_title3'", TextView.class);
    target.goods_title4 = Utils.findRequiredViewAsType(source, R.id.goods_title4, "field 'goods_title4'", TextView.class);
    target.goods_title5 = Utils.findRequiredViewAsType(source, R.id.goods_title5, "field 'goods_title5'", TextView.class);
    target.goods_title6 = Utils.findRequiredViewAsType(source, R.id.goods_title6, "field 'goods_title6'", TextView.class);
    target.goods_title7 = Utils.findRequiredViewAsType(source, R.id.goods_title7, "field 'goods_title7'", TextView.class);
    // Unlike the series above, this one starts at suffix 1 and has seven views, lay1 to lay7;
    // lay_one and lay_acticle are separate ids and not part of it.
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
    target.lay4 = Utils.findRequiredViewAsType(source, R.id.lay4, "field 'lay4'", LinearLayout.class);
    target.lay5 = Utils.findRequiredViewAsType(source, R.id.lay5, "field 'lay5'", LinearLayout.class);
    target.lay6 = Utils.findRequiredViewAsType(source, R.id.lay6, "field 'lay6'", LinearLayout.class);
    target.lay7 = Utils.findRequiredViewAsType(source, R.id.lay7, "field 'lay7'", LinearLayout.class);
    // Container, list and text views bound as a group before the counters and chat views that
    // follow.
    target.lay_acticle = Utils.findRequiredViewAsType(source, R.id.lay_acticle, "field 'lay_acticle'", LinearLayout.class);
    target.rec_acticle_cnxh = Utils.findRequiredViewAsType(source, R.id.rec_acticle_cnxh, "field 'rec_acticle_cnxh'", RecyclerView.class);
    target.tet_see_morearticle = Utils.findRequiredViewAsType(source, R.id.tet_see_morearticle, "field 'tet_see_morearticle'", TextView.class);
    // Six single TextViews follow, tet_prizenum through tet_chatq; only their references are
    // bound, with no listeners attached.
    target.tet_prizenum = Utils.findRequiredViewAsType(source, R.id.tet_prizenum, "field 'tet_prizenum'", TextView.class);
    target.tet_nolove = Utils.findRequiredViewAsType(source, R.id.tet_nolove, "field 'tet_nolove'", TextView.class);
    target.tet_chat = Utils.findRequiredViewAsType(source, R.id.tet_chat, "field 'tet_chat'", TextView.class);
    target.tet_chatq = Utils.findRequiredViewAsType(source, R.id.tet_chatq, "field 'tet_chatq'", TextView.class);
    // First of eight shop groups, each with six views in the same order: container, image, name,
    // price, title, sub. The groups run from no suffix to suffix 7, so 8 groups times 6 views
    // gives the 48 lookups here. Adding a group means six lookups here and six matching nulls in
    // unbind.
    target.lay_good_shop = Utils.findRequiredViewAsType(source, R.id.lay_good_shop, "field 'lay_good_shop'", LinearLayout.class);
    // The only ImageView in each shop group; requested as plain ImageView, so any ImageView
    // subclass in the layout also passes.
    target.img_good_shop = Utils.findRequiredViewAsType(source, R.id.img_good_shop, "field 'img_good_shop'", ImageView.class);
    target.tet_good_shop_name = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_name, "field 'tet_good_shop_name'", TextView.class);
    target.tet_good_shop_price = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_price, "field 'tet_good_shop_price'", TextView.class);
    target.tet_good_shop_title = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_title, "field 'tet_good_shop_title'", TextView.class);
    target.tet_good_shop_sub = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_sub, "field 'tet_good_shop_sub'", TextView.class);
    // Second shop group, suffix 1; same six-view order as the first, so a missing id in any group
    // fails the whole bind.
    target.lay_good_shop1 = Utils.findRequiredViewAsType(source, R.id.lay_good_shop1, "field 'lay_good_shop1'", LinearLayout.class);
    target.img_good_shop1 = Utils.findRequiredViewAsType(source, R.id.img_good_shop1, "field 'img_good_shop1'", ImageView.class);
    target.tet_good_shop_name1 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_name1, "field 'tet_good_shop_name1'", TextView.class);
    target.tet_good_shop_price1 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_price1, "field 'tet_good_shop_price1'", TextView.class);
    target.tet_good_shop_title1 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_title1, "field 'tet_good_shop_title1'", TextView.class);
    target.tet_good_shop_sub1 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_sub1, "field 'tet_good_shop_sub1'", TextView.class);
    target.lay_good_shop2 = Utils.findRequiredViewAsType(source, R.id.lay_good_shop2, "field 'lay_good_shop2'", LinearLayout.class);
    target.img_good_shop2 = Utils.findRequiredViewAsType(source, R.id.img_good_shop2, "field 'img_good_shop2'", ImageView.class);
    target.tet_good_shop_name2 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_name2, "field 'tet_good_shop_name2'", TextView.class);
    target.tet_good_shop_price2 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_price2, "field 'tet_good_shop_price2'", TextView.class);
    target.tet_good_shop_title2 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_title2, "field 'tet_good_shop_title2'", TextView.class);
    target.tet_good_shop_sub2 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_sub2, "field 'tet_good_shop_sub2'", TextView.class);
    target.lay_good_shop3 = Utils.findRequiredViewAsType(source, R.id.lay_good_shop3, "field 'lay_good_shop3'", LinearLayout.class);
    target.img_good_shop3 = Utils.findRequiredViewAsType(source, R.id.img_good_shop3, "field 'img_good_shop3'", ImageView.class);
    target.tet_good_shop_name3 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_name3, "field 'tet_good_shop_name3'", TextView.class);
    target.tet_good_shop_price3 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_price3, "field 'tet_good_shop_price3'", TextView.class);
    target.tet_good_shop_title3 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_title3, "field 'tet_good_shop_title3'", TextView.class);
    target.tet_good_shop_sub3 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_sub3, "field 'tet_good_shop_sub3'", TextView.class);
    // Fifth shop group, suffix 4; views are bound group by group rather than by view kind.
    target.lay_good_shop4 = Utils.findRequiredViewAsType(source, R.id.lay_good_shop4, "field 'lay_good_shop4'", LinearLayout.class);
    target.img_good_shop4 = Utils.findRequiredViewAsType(source, R.id.img_good_shop4, "field 'img_good_shop4'", ImageView.class);
    target.tet_good_shop_name4 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_name4, "field 'tet_good_shop_name4'", TextView.class);
    target.tet_good_shop_price4 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_price4, "field 'tet_good_shop_price4'", TextView.class);
    target.tet_good_shop_title4 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_title4, "field 'tet_good_shop_title4'", TextView.class);
    target.tet_good_shop_sub4 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_sub4, "field 'tet_good_shop_sub4'", TextView.class);
    target.lay_good_shop5 = Utils.findRequiredViewAsType(source, R.id.lay_good_shop5, "field 'lay_good_shop5'", LinearLayout.class);
    target.img_good_shop5 = Utils.findRequiredViewAsType(source, R.id.img_good_shop5, "field 'img_good_shop5'", ImageView.class);
    target.tet_good_shop_name5 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_name5, "field 'tet_good_shop_name5'", TextView.class);
    target.tet_good_shop_price5 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_price5, "field 'tet_good_shop_price5'", TextView.class);
    target.tet_good_shop_title5 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_title5, "field 'tet_good_shop_title5'", TextView.class);
    target.tet_good_shop_sub5 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_sub5, "field 'tet_good_shop_sub5'", TextView.class);
    target.lay_good_shop6 = Utils.findRequiredViewAsType(source, R.id.lay_good_shop6, "field 'lay_good_shop6'", LinearLayout.class);
    target.img_good_shop6 = Utils.findRequiredViewAsType(source, R.id.img_good_shop6, "field 'img_good_shop6'", ImageView.class);
    target.tet_good_shop_name6 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_name6, "field 'tet_good_shop_name6'", TextView.class);
    target.tet_good_shop_price6 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_price6, "field 'tet_good_shop_price6'", TextView.class);
    target.tet_good_shop_title6 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_title6, "field 'tet_good_shop_title6'", TextView.class);
    target.tet_good_shop_sub6 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_sub6, "field 'tet_good_shop_sub6'", TextView.class);
    // Last shop group, suffix 7, the eighth group.
    target.lay_good_shop7 = Utils.findRequiredViewAsType(source, R.id.lay_good_shop7, "field 'lay_good_shop7'", LinearLayout.class);
    target.img_good_shop7 = Utils.findRequiredViewAsType(source, R.id.img_good_shop7, "field 'img_good_shop7'", ImageView.class);
    target.tet_good_shop_name7 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_name7, "field 'tet_good_shop_name7'", TextView.class);
    target.tet_good_shop_price7 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_price7, "field 'tet_good_shop_price7'", TextView.class);
    target.tet_good_shop_title7 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_title7, "field 'tet_good_shop_title7'", TextView.class);
    // Final lookup. No click listeners are attached in this constructor, so unbind has only field
    // references to release.
    target.tet_good_shop_sub7 = Utils.findRequiredViewAsType(source, R.id.tet_good_shop_sub7, "field 'tet_good_shop_sub7'", TextView.class);
  }

  /**
   * Subclasses that override this must call through to it, or the holder keeps its view
   * references.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, because the field is cleared just below while the nulling still
    // needs the holder.
    ShowGoodsDetailItemViewProvider.ViewHolder target = this.target;
    // A second call finds the field already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field marks this binding as spent before any view reference is dropped; to bind
    // the same holder again, a new binding must be constructed.
    this.target = null;

    // Every field set in the constructor is set to null here, in the same order, so the holder no
    // longer keeps the item's view tree reachable. After this, any holder code that reads these
    // fields will find null.
    target.lay_pinglun = null;
    target.commentNum = null;
    target.butNoComment = null;
    target.butMoreComment = null;
    target.show_assistantlist = null;
    target.show_commentlist = null;
    target.lay_futui = null;
    target.Num_dapei = null;
    // The eight banner references are dropped like the rest; this class does not stop or otherwise
    // change the banners themselves before releasing them.
    target.baner = null;
    target.baner1 = null;
    target.baner2 = null;
    target.baner3 = null;
    target.baner4 = null;
    target.baner5 = null;
    target.baner6 = null;
    target.baner7 = null;
    target.tet_img_num = null;
    target.tet_img_num1 = null;
    target.tet_img_num2 = null;
    target.tet_img_num3 = null;
    target.tet_img_num4 = null;
    target.tet_img_num5 = null;
    target.tet_img_num6 = null;
    target.tet_img_num7 = null;
    target.lay_one = null;
    target.userImg = null;
    target.nickName = null;
    target.releaseType = null;
    target.releaseTime = null;
    target.tet_guanzu = null;
    target.tet_biaoti = null;
    // Goods title series, eight nulls matching the eight lookups.
    target.goods_title = null;
    target.goods_title1 = null;
    target.goods_title2 = null;
    target.goods_title3 = null;
    target.goods_title4 = null;
    target.goods_title5 = null;
    target.goods_title6 = null;
    target.goods_title7 = null;
    // Seven nulls for lay1 to lay7, matching the seven lookups, not eight.
    target.lay1 = null;
    target.lay2 = null;
    target.lay3 = null;
    target.lay4 = null;
    target.lay5 = null;
    target.lay6 = null;
    target.lay7 = null;
    target.lay_acticle = null;
    target.rec_acticle_cnxh = null;
    target.tet_see_morearticle = null;
    target.tet_prizenum = null;
    target.tet_nolove = null;
    target.tet_chat = null;
    target.tet_chatq = null;
    // The eight shop groups are released in the same six-field order as they were bound, 48 nulls
    // in all.
    target.lay_good_shop = null;
    target.img_good_shop = null;
    target.tet_good_shop_name = null;
    target.tet_good_shop_price = null;
    target.tet_good_shop_title = null;
    target.tet_good_shop_sub = null;
    target.lay_good_shop1 = null;
    target.img_good_shop1 = null;
    target.tet_good_shop_name1 = null;
    target.tet_good_shop_price1 = null;
    target.tet_good_shop_title1 = null;
    target.tet_good_shop_sub1 = null;
    target.lay_good_shop2 = null;
    target.img_good_shop2 = null;
    target.tet_good_shop_name2 = null;
    target.tet_good_shop_price2 = null;
    target.tet_good_shop_title2 = null;
    target.tet_good_shop_sub2 = null;
    target.lay_good_shop3 = null;
    target.img_good_shop3 = null;
    target.tet_good_shop_name3 = null;
    target.tet_good_shop_price3 = null;
    target.tet_good_shop_title3 = null;
    target.tet_good_shop_sub3 = null;
    target.lay_good_shop4 = null;
    target.img_good_shop4 = null;
    target.tet_good_shop_name4 = null;
    target.tet_good_shop_price4 = null;
    target.tet_good_shop_title4 = null;
    target.tet_good_shop_sub4 = null;
    target.lay_good_shop5 = null;
    target.img_good_shop5 = null;
    target.tet_good_shop_name5 = null;
    target.tet_good_shop_price5 = null;
    target.tet_good_shop_title5 = null;
    target.tet_good_shop_sub5 = null;
    target.lay_good_shop6 = null;
    target.img_good_shop6 = null;
    target.tet_good_shop_name6 = null;
    target.tet_good_shop_price6 = null;
    target.tet_good_shop_title6 = null;
    target.tet_good_shop_sub6 = null;
    target.lay_good_shop7 = null;
    target.img_good_shop7 = null;
    target.tet_good_shop_name7 = null;
    target.tet_good_shop_price7 = null;
    target.tet_good_shop_title7 = null;
    // Last null; this list and the constructor's lookups must stay in step, since a field bound
    // above but missing here would keep its view referenced after unbind.
    target.tet_good_shop_sub7 = null;
  }
}
