/*
 * Wires each view field of a NewGoodsDetailActivity to the matching widget in an inflated layout,
 * and later detaches those fields again. The constructor first passes the target and source to the
 * base binding. It then finds each field by resource id under source, checks the widget's class,
 * and writes the result straight into the activity's fields, so the activity must expose those
 * fields at non-private visibility. The binding keeps one reference to the activity in target.
 * unbind uses that reference to null every field it set, then hands control to the base class, and
 * a second unbind call fails because target is already null.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.goods.view.GoodsDeatailsViewPager;
import com.obdenix.uubaoku.module.goods.view.GoodsDetailsScrollView;

/**
 * Subclassing the base binding lets one unbind call release both this activity's fields and
 * whatever the base binding holds, because unbind here ends by delegating upward.
 */
public class NewGoodsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity whose fields were filled in. It is non-null from construction until the
     * first unbind, and unbind checks for that null state to reject a repeated call.
     */
    private NewGoodsDetailActivity target;

    /**
     * Must run on the main thread, because it reads the view hierarchy rooted at source. source
     * must already contain every id listed below; otherwise construction stops partway, with some
     * fields set and the rest still null.
     */
    @UiThread
    public NewGoodsDetailActivity_ViewBinding(NewGoodsDetailActivity target, View source) {
        // The base binding receives the same activity and root view before any field here is
        // touched, so its lookups succeed or fail first.
        super(target, source);

        // Stored only so unbind can find the activity later; the lookups below use the constructor
        // parameter directly.
        this.target = target;

        // Each lookup searches source for the id, casts the view it finds to the given class and
        // assigns it. A missing id, or a view of another class, makes the library throw
        // IllegalStateException with the quoted description in the message, for example "field
        // 'rel_all'", which is how a mismatched layout shows up at runtime.
        target.rel_all = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'rel_all'", RelativeLayout.class);
        target.img_toTop = Utils.findRequiredViewAsType(source, R.id.img_toTop, "field 'img_toTop'", ImageView.class);
        target.img_refer = Utils.findRequiredViewAsType(source, R.id.img_refer, "field 'img_refer'", ImageView.class);
        target.tet_home_goodsdetail = Utils.findRequiredViewAsType(source, R.id.tet_home_goodsdetail, "field 'tet_home_goodsdetail'", TextView.class);
        target.tet_service_goodsdetail = Utils.findRequiredViewAsType(source, R.id.tet_service_goodsdetail, "field 'tet_service_goodsdetail'", TextView.class);
        target.tet_collect_goodsdetail = Utils.findRequiredViewAsType(source, R.id.tet_collect_goodsdetail, "field 'tet_collect_goodsdetail'", TextView.class);
        target.tet_addcart = Utils.findRequiredViewAsType(source, R.id.tet_addcart, "field 'tet_addcart'", TextView.class);
        target.rel_cart = Utils.findRequiredViewAsType(source, R.id.rel_cart, "field 'rel_cart'", RelativeLayout.class);
        target.tet_cart_num = Utils.findRequiredViewAsType(source, R.id.tet_cart_num, "field 'tet_cart_num'", TextView.class);
        target.tet_buynow = Utils.findRequiredViewAsType(source, R.id.tet_buynow, "field 'tet_buynow'", TextView.class);
        // The lookups do not depend on each other, so their order only decides which missing id
        // gets reported. The first failing line throws and every line after it is skipped.
        target.lay_goodsdetail_one = Utils.findRequiredViewAsType(source, R.id.lay_goodsdetail_one, "field 'lay_goodsdetail_one'", LinearLayout.class);
        // The class check here uses the project's own GoodsDeatailsViewPager, so the layout must
        // declare that class or a subclass at this id. A widget of any other class at the same id
        // fails the check.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", GoodsDeatailsViewPager.class);
        target.tet_img_num = Utils.findRequiredViewAsType(source, R.id.tet_img_num, "field 'tet_img_num'", TextView.class);
        target.lay_xiukeshop = Utils.findRequiredViewAsType(source, R.id.lay_xiukeshop, "field 'lay_xiukeshop'", LinearLayout.class);
        target.tet_xiukeshopName = Utils.findRequiredViewAsType(source, R.id.tet_xiukeshopName, "field 'tet_xiukeshopName'", TextView.class);
        target.tet_xiukeshopAddress = Utils.findRequiredViewAsType(source, R.id.tet_xiukeshopAddress, "field 'tet_xiukeshopAddress'", TextView.class);
        target.tet_address_xiuke = Utils.findRequiredViewAsType(source, R.id.tet_address_xiuke, "field 'tet_address_xiuke'", TextView.class);
        target.tet_phone_xiuke = Utils.findRequiredViewAsType(source, R.id.tet_phone_xiuke, "field 'tet_phone_xiuke'", TextView.class);
        target.lay_fud = Utils.findRequiredViewAsType(source, R.id.lay_fud, "field 'lay_fud'", LinearLayout.class);
        target.tet_fud = Utils.findRequiredViewAsType(source, R.id.tet_fud, "field 'tet_fud'", TextView.class);
        target.lay_money = Utils.findRequiredViewAsType(source, R.id.lay_money, "field 'lay_money'", LinearLayout.class);
        target.tet_price = Utils.findRequiredViewAsType(source, R.id.tet_price, "field 'tet_price'", TextView.class);
        target.tet_addyoudian = Utils.findRequiredViewAsType(source, R.id.tet_addyoudian, "field 'tet_addyoudian'", TextView.class);
        target.tet_member_price = Utils.findRequiredViewAsType(source, R.id.tet_member_price, "field 'tet_member_price'", TextView.class);
        target.tet_decomeyoudian_price = Utils.findRequiredViewAsType(source, R.id.tet_decomeyoudian_price, "field 'tet_decomeyoudian_price'", TextView.class);
        target.img_goods_share = Utils.findRequiredViewAsType(source, R.id.img_goods_share, "field 'img_goods_share'", ImageView.class);
        target.lay_goods_share = Utils.findRequiredViewAsType(source, R.id.lay_goods_share, "field 'lay_goods_share'", LinearLayout.class);
        target.tet_goods_share = Utils.findRequiredViewAsType(source, R.id.tet_goods_share, "field 'tet_goods_share'", TextView.class);
        target.lay_memmber = Utils.findRequiredViewAsType(source, R.id.lay_memmber, "field 'lay_memmber'", LinearLayout.class);
        target.lay_haiwai_buy = Utils.findRequiredViewAsType(source, R.id.lay_haiwai_buy, "field 'lay_haiwai_buy'", LinearLayout.class);
        target.img_haiwai_logo = Utils.findRequiredViewAsType(source, R.id.img_haiwai_logo, "field 'img_haiwai_logo'", ImageView.class);
        target.tet_haiwai_content = Utils.findRequiredViewAsType(source, R.id.tet_haiwai_content, "field 'tet_haiwai_content'", TextView.class);
        target.tet_dav_name = Utils.findRequiredViewAsType(source, R.id.tet_dav_name, "field 'tet_dav_name'", TextView.class);
        target.tet_goods_name = Utils.findRequiredViewAsType(source, R.id.tet_goods_name, "field 'tet_goods_name'", TextView.class);
        target.tet_goods_title = Utils.findRequiredViewAsType(source, R.id.tet_goods_title, "field 'tet_goods_title'", TextView.class);
        target.lay_youhui = Utils.findRequiredViewAsType(source, R.id.lay_youhui, "field 'lay_youhui'", LinearLayout.class);
        target.tet_youhui_qian1 = Utils.findRequiredViewAsType(source, R.id.tet_youhui_qian1, "field 'tet_youhui_qian1'", TextView.class);
        target.tet_youhui_qian2 = Utils.findRequiredViewAsType(source, R.id.tet_youhui_qian2, "field 'tet_youhui_qian2'", TextView.class);
        target.tet_youhui_see = Utils.findRequiredViewAsType(source, R.id.tet_youhui_see, "field 'tet_youhui_see'", TextView.class);
        target.rel_goods_guige = Utils.findRequiredViewAsType(source, R.id.rel_goods_guige, "field 'rel_goods_guige'", RelativeLayout.class);
        target.tet_goods_guige = Utils.findRequiredViewAsType(source, R.id.tet_goods_guige, "field 'tet_goods_guige'", TextView.class);
        target.rel_goods_haiwai_shuifee = Utils.findRequiredViewAsType(source, R.id.rel_goods_haiwai_shuifee, "field 'rel_goods_haiwai_shuifee'", RelativeLayout.class);
        target.rel_goods_daodian_time = Utils.findRequiredViewAsType(source, R.id.rel_goods_daodian_time, "field 'rel_goods_daodian_time'", RelativeLayout.class);
        target.tet_goods_daodian_time = Utils.findRequiredViewAsType(source, R.id.tet_goods_daodian_time, "field 'tet_goods_daodian_time'", TextView.class);
        target.rel_goods_daodian_fanwei = Utils.findRequiredViewAsType(source, R.id.rel_goods_daodian_fanwei, "field 'rel_goods_daodian_fanwei'", RelativeLayout.class);
        target.tet_goods_daodian_fanwei = Utils.findRequiredViewAsType(source, R.id.tet_goods_daodian_fanwei, "field 'tet_goods_daodian_fanwei'", TextView.class);
        target.lay_goods_fuwu = Utils.findRequiredViewAsType(source, R.id.lay_goods_fuwu, "field 'lay_goods_fuwu'", LinearLayout.class);
        target.lay_goods_daodian_guizhe = Utils.findRequiredViewAsType(source, R.id.lay_goods_daodian_guizhe, "field 'lay_goods_daodian_guizhe'", LinearLayout.class);
        target.tet_goods_daodian_guizhe = Utils.findRequiredViewAsType(source, R.id.tet_goods_daodian_guizhe, "field 'tet_goods_daodian_guizhe'", TextView.class);
        target.lay_goods_updatedav = Utils.findRequiredViewAsType(source, R.id.lay_goods_updatedav, "field 'lay_goods_updatedav'", LinearLayout.class);
        target.img_updatedav = Utils.findRequiredViewAsType(source, R.id.img_updatedav, "field 'img_updatedav'", ImageView.class);
        target.lay_goodsdetail_two = Utils.findRequiredViewAsType(source, R.id.lay_goodsdetail_two, "field 'lay_goodsdetail_two'", LinearLayout.class);
        target.tet_goods_pingjianum = Utils.findRequiredViewAsType(source, R.id.tet_goods_pingjianum, "field 'tet_goods_pingjianum'", TextView.class);
        target.tet_pignjia_more = Utils.findRequiredViewAsType(source, R.id.tet_pignjia_more, "field 'tet_pignjia_more'", TextView.class);
        target.lay_goods_pinglun1 = Utils.findRequiredViewAsType(source, R.id.lay_goods_pinglun1, "field 'lay_goods_pinglun1'", LinearLayout.class);
        target.img_pinglun_face = Utils.findRequiredViewAsType(source, R.id.img_pinglun_face, "field 'img_pinglun_face'", ImageView.class);
        target.tet_pinglun_username = Utils.findRequiredViewAsType(source, R.id.tet_pinglun_username, "field 'tet_pinglun_username'", TextView.class);
        target.tet_pinglun_content = Utils.findRequiredViewAsType(source, R.id.tet_pinglun_content, "field 'tet_pinglun_content'", TextView.class);
        // Both the no-question and has-question containers are required lookups, so both ids must
        // exist in the layout at once. Leaving either one out of the layout breaks binding for the
        // whole screen.
        target.lay_wendajia_noquestion = Utils.findRequiredViewAsType(source, R.id.lay_wendajia_noquestion, "field 'lay_wendajia_noquestion'", LinearLayout.class);
        target.lay_wendajia_hasquestion = Utils.findRequiredViewAsType(source, R.id.lay_wendajia_hasquestion, "field 'lay_wendajia_hasquestion'", LinearLayout.class);
        target.tet_wendajia_question_num = Utils.findRequiredViewAsType(source, R.id.tet_wendajia_question_num, "field 'tet_wendajia_question_num'", TextView.class);
        target.tet_wendajia_question_more = Utils.findRequiredViewAsType(source, R.id.tet_wendajia_question_more, "field 'tet_wendajia_question_more'", TextView.class);
        // The two question rows are bound as fixed, numbered fields rather than as a list. The
        // screen therefore has exactly two slots, each with its own content and answer-count text.
        target.lay_question1 = Utils.findRequiredViewAsType(source, R.id.lay_question1, "field 'lay_question1'", LinearLayout.class);
        target.tet_question_content1 = Utils.findRequiredViewAsType(source, R.id.tet_question_content1, "field 'tet_question_content1'", TextView.class);
        target.tet_question_answernum1 = Utils.findRequiredViewAsType(source, R.id.tet_question_answernum1, "field 'tet_question_answernum1'", TextView.class);
        target.lay_question2 = Utils.findRequiredViewAsType(source, R.id.lay_question2, "field 'lay_question2'", LinearLayout.class);
        target.tet_question_content2 = Utils.findRequiredViewAsType(source, R.id.tet_question_content2, "field 'tet_question_content2'", TextView.class);
        target.tet_question_answernum2 = Utils.findRequiredViewAsType(source, R.id.tet_question_answernum2, "field 'tet_question_answernum2'", TextView.class);
        target.lay_tuijian_goods = Utils.findRequiredViewAsType(source, R.id.lay_tuijian_goods, "field 'lay_tuijian_goods'", LinearLayout.class);
        target.img_xiuke_shopicon = Utils.findRequiredViewAsType(source, R.id.img_xiuke_shopicon, "field 'img_xiuke_shopicon'", ImageView.class);
        target.tet_tuijian_shopname = Utils.findRequiredViewAsType(source, R.id.tet_tuijian_shopname, "field 'tet_tuijian_shopname'", TextView.class);
        target.tet_tuijian_toxiukehome = Utils.findRequiredViewAsType(source, R.id.tet_tuijian_toxiukehome, "field 'tet_tuijian_toxiukehome'", TextView.class);
        // The class check is against the support-library RecyclerView imported above. A recycler
        // from a different package at this id does not pass, even if it looks the same on screen.
        target.rec_tuijian = Utils.findRequiredViewAsType(source, R.id.rec_tuijian, "field 'rec_tuijian'", RecyclerView.class);
        target.lay_goodsdetail_three = Utils.findRequiredViewAsType(source, R.id.lay_goodsdetail_three, "field 'lay_goodsdetail_three'", LinearLayout.class);
        target.rec_web = Utils.findRequiredViewAsType(source, R.id.rec_web, "field 'rec_web'", RecyclerView.class);
        // headerParent and header are both checked as LinearLayout. Changing either to another
        // container in the layout means changing the class here and the activity's field type
        // together.
        target.headerParent = Utils.findRequiredViewAsType(source, R.id.headerParent, "field 'headerParent'", LinearLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
        target.img_back_finish = Utils.findRequiredViewAsType(source, R.id.img_back_finish, "field 'img_back_finish'", ImageView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.img_cart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'img_cart'", ImageView.class);
        target.img_share_top_black = Utils.findRequiredViewAsType(source, R.id.img_share_top_black, "field 'img_share_top_black'", ImageView.class);
        // Unlike every other line, this one uses findRequiredView with no class argument. Any View
        // is accepted at view_line and only its presence is checked, so the field can be no
        // narrower than View.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        // Despite the view_ prefix, these three are checked as TextView, so the layout must place
        // text views at these ids.
        target.view_baobei = Utils.findRequiredViewAsType(source, R.id.view_baobei, "field 'view_baobei'", TextView.class);
        target.view_pingjia = Utils.findRequiredViewAsType(source, R.id.view_pingjia, "field 'view_pingjia'", TextView.class);
        target.view_xiangqing = Utils.findRequiredViewAsType(source, R.id.view_xiangqing, "field 'view_xiangqing'", TextView.class);
        // Like the pager above, this must be the project's GoodsDetailsScrollView or a subclass.
        // Declaring a plain scroll container at this id makes the class check throw.
        target.goodsDetail_scroll = Utils.findRequiredViewAsType(source, R.id.goodsDetail_scroll, "field 'goodsDetail_scroll'", GoodsDetailsScrollView.class);
        target.lay_goods_dav = Utils.findRequiredViewAsType(source, R.id.lay_goods_dav, "field 'lay_goods_dav'", LinearLayout.class);
        target.tet_dav_stips = Utils.findRequiredViewAsType(source, R.id.tet_dav_stips, "field 'tet_dav_stips'", TextView.class);
        target.tet_davgoodsname = Utils.findRequiredViewAsType(source, R.id.tet_davgoodsname, "field 'tet_davgoodsname'", TextView.class);
        target.tet_davgoodsprice_z = Utils.findRequiredViewAsType(source, R.id.tet_davgoodsprice_z, "field 'tet_davgoodsprice_z'", TextView.class);
        target.tet_davgoodsprice_x = Utils.findRequiredViewAsType(source, R.id.tet_davgoodsprice_x, "field 'tet_davgoodsprice_x'", TextView.class);
        // This is the last lookup. Once it returns, every field that unbind clears has been set,
        // and the constructor does nothing further.
        target.img_davgoods = Utils.findRequiredViewAsType(source, R.id.img_davgoods, "field 'img_davgoods'", ImageView.class);
    }

    /**
     * Releases the view references so the activity no longer holds the layout's widgets after
     * teardown. It succeeds once per binding instance.
     */
    @Override
    public void unbind() {
        // Copied into a local because the field is cleared below, before the activity's fields are
        // reset through this local.
        NewGoodsDetailActivity target = this.target;
        // A second call lands here and throws instead of quietly doing nothing, which makes a
        // double unbind visible at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the binding stops referencing the activity. If a
        // later step threw, a retry would still hit the check above.
        this.target = null;

        // Every field set in the constructor is reset here. When a lookup is added or removed
        // above, the matching line here must change with it, or a view stays referenced after
        // unbind. After this block, any activity code that reads these fields gets null.
        target.rel_all = null;
        target.img_toTop = null;
        target.img_refer = null;
        target.tet_home_goodsdetail = null;
        target.tet_service_goodsdetail = null;
        target.tet_collect_goodsdetail = null;
        target.tet_addcart = null;
        target.rel_cart = null;
        target.tet_cart_num = null;
        target.tet_buynow = null;
        target.lay_goodsdetail_one = null;
        target.viewPager = null;
        target.tet_img_num = null;
        target.lay_xiukeshop = null;
        target.tet_xiukeshopName = null;
        target.tet_xiukeshopAddress = null;
        target.tet_address_xiuke = null;
        target.tet_phone_xiuke = null;
        target.lay_fud = null;
        target.tet_fud = null;
        target.lay_money = null;
        target.tet_price = null;
        target.tet_addyoudian = null;
        target.tet_member_price = null;
        target.tet_decomeyoudian_price = null;
        target.img_goods_share = null;
        target.lay_goods_share = null;
        target.tet_goods_share = null;
        target.lay_memmber = null;
        target.lay_haiwai_buy = null;
        target.img_haiwai_logo = null;
        target.tet_haiwai_content = null;
        target.tet_dav_name = null;
        target.tet_goods_name = null;
        target.tet_goods_title = null;
        target.lay_youhui = null;
        target.tet_youhui_qian1 = null;
        target.tet_youhui_qian2 = null;
        target.tet_youhui_see = null;
        target.rel_goods_guige = null;
        target.tet_goods_guige = null;
        target.rel_goods_haiwai_shuifee = null;
        target.rel_goods_daodian_time = null;
        target.tet_goods_daodian_time = null;
        target.rel_goods_daodian_fanwei = null;
        target.tet_goods_daodian_fanwei = null;
        target.lay_goods_fuwu = null;
        target.lay_goods_daodian_guizhe = null;
        target.tet_goods_daodian_guizhe = null;
        target.lay_goods_updatedav = null;
        target.img_updatedav = null;
        target.lay_goodsdetail_two = null;
        target.tet_goods_pingjianum = null;
        target.tet_pignjia_more = null;
        target.lay_goods_pinglun1 = null;
        target.img_pinglun_face = null;
        target.tet_pinglun_username = null;
        target.tet_pinglun_content = null;
        target.lay_wendajia_noquestion = null;
        target.lay_wendajia_hasquestion = null;
        target.tet_wendajia_question_num = null;
        target.tet_wendajia_question_more = null;
        target.lay_question1 = null;
        target.tet_question_content1 = null;
        target.tet_question_answernum1 = null;
        target.lay_question2 = null;
        target.tet_question_content2 = null;
        target.tet_question_answernum2 = null;
        target.lay_tuijian_goods = null;
        target.img_xiuke_shopicon = null;
        target.tet_tuijian_shopname = null;
        target.tet_tuijian_toxiukehome = null;
        target.rec_tuijian = null;
        target.lay_goodsdetail_three = null;
        target.rec_web = null;
        target.headerParent = null;
        target.header = null;
        target.img_back_finish = null;
        target.radioGroup = null;
        target.img_cart = null;
        target.img_share_top_black = null;
        // Bound above without a class check, but cleared the same way as the typed fields.
        target.view_line = null;
        target.view_baobei = null;
        target.view_pingjia = null;
        target.view_xiangqing = null;
        target.goodsDetail_scroll = null;
        target.lay_goods_dav = null;
        target.tet_dav_stips = null;
        target.tet_davgoodsname = null;
        target.tet_davgoodsprice_z = null;
        target.tet_davgoodsprice_x = null;
        target.img_davgoods = null;

        // The base class releases its own bindings last, after this class's fields. This mirrors
        // the constructor, where the base binding ran first.
        super.unbind();
    }
}
