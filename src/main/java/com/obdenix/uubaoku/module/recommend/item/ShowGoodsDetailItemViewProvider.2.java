package com.obdenix.uubaoku.module.recommend.item;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.module.newmain.view.CustomFaveriteDialog;
import com.obdenix.uubaoku.module.recommend.model.APPShopNavInfoBean;
import com.obdenix.uubaoku.module.recommend.model.TuijianDetailBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * View provider for recommended goods detail items, with follow, praise, dislike and
 * shop-navigation actions and the view holder that binds the item layout.
 */
public class ShowGoodsDetailItemViewProvider extends ItemViewBinder<TuijianDetailBean, ShowGoodsDetailItemViewProvider.ViewHolder> {


    /**
     * The listener for comment taps is kept apart from the one for item taps, and either may be
     * unset.
     */
    private OnItemClickLitener1 onItemClickLitener1;
    private OnItemClickLitener onItemClickLitener;
    private int isFollow=0;

    public void setOnItemClickLitener1(OnItemClickLitener1 onItemClickLitener1) {
        this.onItemClickLitener1 = onItemClickLitener1;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    //关注
    private void toAttention(String shopId, final TextView textView, final TuijianDetailBean item, final Context context) {
        ServiceFactory.getCartApi().followUser(App.getInstance().getUserId_2(), shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures show a generic toast and change no state.
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {
                        // Only status 1 counts as a successful follow. Any other status shows the
                        // server message and leaves the button and the item unchanged.
                        if (responseModel.getCodeStatus() != 1)
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        else {
                            // After a follow, the same button now reads as a private-message
                            // action.
                            textView.setText("发私信");
                            item.setFollow(true);
                            // isFollow starts at 0 and becomes 1 after the first successful
                            // follow. Nothing shown here resets it.
                            isFollow=1;
                            CustomFaveriteDialog.FaveriteListener listener = new CustomFaveriteDialog.FaveriteListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean affirm) {
                                    // Either choice in the dialog only closes it.
                                    dialog.cancel();
                                }
                            };
                            // The dialog is built with the caller's context rather than
                            // App.getContext(), because a dialog needs an Activity-backed context
                            // to be shown.
                            CustomFaveriteDialog cfd = new CustomFaveriteDialog(context, R.style.dialog, listener);
                            cfd.show();
                        }
                    }
                });
    }



    //点赞
    private void setPrize(String id, final TextView cb_praise, final TuijianDetailBean item, final Context context) {
        // The request sends "0" when the item is already praised and "1" when it is not, so one
        // call both adds and removes a praise.
        ServiceFactory.getCartApi().setPraise(id, item.isIsPrize() ? "0" : "1")
                .compose(RxTransformers.<ResponseModel>ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            // The count and text are worked out from the old praise flag, so this
                            // line and the next must run before the flag flips below. For example,
                            // a praised item with 10 shows 9 and stores 9, then the flag becomes
                            // false. Moving the flip earlier would move the count the wrong way.
                            cb_praise.setText((item.isIsPrize() ? item.getPraiseNum() - 1 : item.getPraiseNum() + 1) + "");
                            item.setPraiseNum(item.isIsPrize() ? item.getPraiseNum() - 1 : item.getPraiseNum() + 1);
                            item.setIsPrize(!item.isIsPrize());
                            // The icon is chosen after the flip, so it shows the new state.
                            Drawable nav_up = item.isIsPrize() ? context.getResources().getDrawable(R.drawable.img_zan_select) : context.getResources().getDrawable(R.drawable.img_zan_gray);
                            // setCompoundDrawables draws with the drawable's own bounds. Without
                            // setting them first, the icon has no size and does not appear.
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            cb_praise.setCompoundDrawables(nav_up, null, null, null);
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }


    //不爱
    private void toNoEnjoy(String productId, final TextView tet_nolove,
                           final TuijianDetailBean item, final Context context) {
        ServiceFactory.getCartApi().noEnjoy("" + productId)
                .compose(RxTransformers.<ResponseModel<BaseBean>>ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<BaseBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            // The request carries only the product id. The local flag and icon
                            // flip on each success, so repeated taps toggle the icon.
                            item.setNoEnjoy(!item.isNoEnjoy());
                            Drawable nav_up = item.isNoEnjoy() ? context.getResources().getDrawable(R.drawable.img_nolove_select) : context.getResources().getDrawable(R.drawable.img_nolove);
                            // Bounds must be set before setCompoundDrawables, as in the praise
                            // handler.
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            tet_nolove.setCompoundDrawables(nav_up, null, null, null);
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }


    /**
     * Pins the shop for the current user. The label and toast change each time a response arrives,
     * and the response status is not read here.
     */
    private void addAttentionShop(String id, final TextView textView, final TuijianDetailBean bean, final Context context) {
        ServiceFactory.getMainApi().attentionShop(App.getInstance().getUserId_2(), id)
                .compose(RxTransformers.<ResponseModel<BaseBean>>ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(context) {
                    @Override
                    protected void onSuccess(ResponseModel<BaseBean> IsBlackBeanResponseModel) {

                        textView.setText("已钉住");
                        ToastUtils.showToast(App.getContext(), "钉住成功");
                    }
                });
    }


    /**
     * Holds the item layout's views, bound by id. The layout has seven numbered goods slots, each
     * with its own title, image, shop name, subtitle, price and image count, plus one unnumbered
     * slot.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tet_see_morearticle)
        TextView tet_see_morearticle;
        @BindView(R.id.show_commentlist)
        RecyclerView show_commentlist;
        @BindView(R.id.rec_acticle_cnxh)
        RecyclerView rec_acticle_cnxh;
        @BindView(R.id.show_assistantlist)
        RecyclerView show_assistantlist;
        @BindView(R.id.baner)
        ConvenientBanner baner;
        @BindView(R.id.userImg)
        CircleImageView userImg;
        @BindView(R.id.nickName)
        TextView nickName;
        @BindView(R.id.tet_guanzu)
        TextView tet_guanzu;
        @BindView(R.id.tet_biaoti)
        TextView tet_biaoti;
        @BindView(R.id.tet_chat)
        TextView tet_chat;
        @BindView(R.id.releaseTime)
        TextView releaseTime;
        @BindView(R.id.releaseType)
        TextView releaseType;
        @BindView(R.id.tet_nolove)
        TextView tet_nolove;
        @BindView(R.id.tet_prizenum)
        TextView tet_prizenum;
        @BindView(R.id.lay_pinglun)
        LinearLayout lay_pinglun;
        @BindView(R.id.commentNum)
        TextView commentNum;
        @BindView(R.id.butNoComment)
        TextView butNoComment;
        @BindView(R.id.butMoreComment)
        TextView butMoreComment;
        @BindView(R.id.baner1)
        com.bigkoo.convenientbanner.ConvenientBanner baner1;
        @BindView(R.id.baner2)
        com.bigkoo.convenientbanner.ConvenientBanner baner2;
        @BindView(R.id.baner3)
        com.bigkoo.convenientbanner.ConvenientBanner baner3;
        @BindView(R.id.baner4)
        com.bigkoo.convenientbanner.ConvenientBanner baner4;
        @BindView(R.id.baner5)
        com.bigkoo.convenientbanner.ConvenientBanner baner5;
        @BindView(R.id.baner6)
        com.bigkoo.convenientbanner.ConvenientBanner baner6;
        @BindView(R.id.baner7)
        com.bigkoo.convenientbanner.ConvenientBanner baner7;
        @BindView(R.id.Num_dapei)
        TextView Num_dapei;
        @BindView(R.id.lay_acticle)
        LinearLayout lay_acticle;
        @BindView(R.id.lay_one)
        LinearLayout lay_one;
        @BindView(R.id.goods_title1)
        TextView goods_title1;
        @BindView(R.id.img_good_shop1)
        ImageView img_good_shop1;
        @BindView(R.id.tet_good_shop_name1)
        TextView tet_good_shop_name1;
        @BindView(R.id.tet_good_shop_sub1)
        TextView tet_good_shop_sub1;
        @BindView(R.id.tet_good_shop_title1)
        TextView tet_good_shop_title1;
        @BindView(R.id.tet_good_shop_price1)
        TextView tet_good_shop_price1;
        @BindView(R.id.tet_img_num1)
        TextView tet_img_num1;
        @BindView(R.id.lay1)
        LinearLayout lay1;
        @BindView(R.id.lay_good_shop1)
        LinearLayout lay_good_shop1;
        @BindView(R.id.goods_title2)
        TextView goods_title2;
        @BindView(R.id.img_good_shop2)
        ImageView img_good_shop2;
        @BindView(R.id.tet_good_shop_name2)
        TextView tet_good_shop_name2;
        @BindView(R.id.tet_good_shop_sub2)
        TextView tet_good_shop_sub2;
        @BindView(R.id.tet_good_shop_title2)
        TextView tet_good_shop_title2;
        @BindView(R.id.tet_good_shop_price2)
        TextView tet_good_shop_price2;
        @BindView(R.id.tet_img_num2)
        TextView tet_img_num2;
        @BindView(R.id.lay2)
        LinearLayout lay2;
        @BindView(R.id.lay_good_shop2)
        LinearLayout lay_good_shop2;
        @BindView(R.id.goods_title3)
        TextView goods_title3;
        @BindView(R.id.img_good_shop3)
        ImageView img_good_shop3;
        @BindView(R.id.tet_good_shop_name3)
        TextView tet_good_shop_name3;
        @BindView(R.id.tet_good_shop_sub3)
        TextView tet_good_shop_sub3;
        @BindView(R.id.tet_good_shop_title3)
        TextView tet_good_shop_title3;
        @BindView(R.id.tet_good_shop_price3)
        TextView tet_good_shop_price3;
        @BindView(R.id.tet_img_num3)
        TextView tet_img_num3;
        @BindView(R.id.lay3)
        LinearLayout lay3;
        @BindView(R.id.lay_good_shop3)
        LinearLayout lay_good_shop3;
        @BindView(R.id.goods_title4)
        TextView goods_title4;
        @BindView(R.id.img_good_shop4)
        ImageView img_good_shop4;
        @BindView(R.id.tet_good_shop_name4)
        TextView tet_good_shop_name4;
        @BindView(R.id.tet_good_shop_sub4)
        TextView tet_good_shop_sub4;
        @BindView(R.id.tet_good_shop_title4)
        TextView tet_good_shop_title4;
        @BindView(R.id.tet_good_shop_price4)
        TextView tet_good_shop_price4;
        @BindView(R.id.tet_img_num4)
        TextView tet_img_num4;
        @BindView(R.id.lay4)
        LinearLayout lay4;
        @BindView(R.id.lay_good_shop4)
        LinearLayout lay_good_shop4;
        @BindView(R.id.goods_title5)
        TextView goods_title5;
        @BindView(R.id.img_good_shop5)
        ImageView img_good_shop5;
        @BindView(R.id.tet_good_shop_name5)
        TextView tet_good_shop_name5;
        @BindView(R.id.tet_good_shop_sub5)
        TextView tet_good_shop_sub5;
        @BindView(R.id.tet_good_shop_title5)
        TextView tet_good_shop_title5;
        @BindView(R.id.tet_good_shop_price5)
        TextView tet_good_shop_price5;
        @BindView(R.id.tet_img_num5)
        TextView tet_img_num5;
        @BindView(R.id.lay5)
        LinearLayout lay5;
        @BindView(R.id.lay_good_shop5)
        LinearLayout lay_good_shop5;
        @BindView(R.id.goods_title6)
        TextView goods_title6;
        @BindView(R.id.img_good_shop6)
        ImageView img_good_shop6;
        @BindView(R.id.tet_good_shop_name6)
        TextView tet_good_shop_name6;
        @BindView(R.id.tet_good_shop_sub6)
        TextView tet_good_shop_sub6;
        @BindView(R.id.tet_good_shop_title6)
        TextView tet_good_shop_title6;
        @BindView(R.id.tet_good_shop_price6)
        TextView tet_good_shop_price6;
        @BindView(R.id.tet_img_num6)
        TextView tet_img_num6;
        @BindView(R.id.lay6)
        LinearLayout lay6;
        @BindView(R.id.lay_good_shop6)
        LinearLayout lay_good_shop6;
        @BindView(R.id.goods_title7)
        TextView goods_title7;
        @BindView(R.id.img_good_shop7)
        ImageView img_good_shop7;
        @BindView(R.id.tet_good_shop_name7)
        TextView tet_good_shop_name7;
        @BindView(R.id.tet_good_shop_sub7)
        TextView tet_good_shop_sub7;
        @BindView(R.id.tet_good_shop_title7)
        TextView tet_good_shop_title7;
        @BindView(R.id.tet_good_shop_price7)
        TextView tet_good_shop_price7;
        @BindView(R.id.tet_img_num7)
        TextView tet_img_num7;
        @BindView(R.id.lay7)
        LinearLayout lay7;
        @BindView(R.id.lay_good_shop7)
        LinearLayout lay_good_shop7;
        @BindView(R.id.tet_chatq)
        TextView tet_chatq;
        @BindView(R.id.lay_good_shop)
        LinearLayout lay_good_shop;
        @BindView(R.id.tet_good_shop_name)
        TextView tet_good_shop_name;
        @BindView(R.id.tet_good_shop_sub)
        TextView tet_good_shop_sub;
        @BindView(R.id.tet_good_shop_title)
        TextView tet_good_shop_title;
        @BindView(R.id.tet_good_shop_price)
        TextView tet_good_shop_price;
        @BindView(R.id.tet_img_num)
        TextView tet_img_num;
        @BindView(R.id.img_good_shop)
        ImageView img_good_shop;
        @BindView(R.id.lay_futui)
        LinearLayout lay_futui;
        @BindView(R.id.goods_title)
        TextView goods_title;


        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills every @BindView field from this view. Each id above must exist in
            // the inflated layout, or binding fails when the holder is created.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for taps on an item's views. The int tells the listener the praise state it should
     * act on.
     */
    public interface OnItemClickLitener {
        void click(TuijianDetailBean bean, View view, int isprize);
    }


    /**
     * Callback for taps on a single comment in the comment list.
     */
    public interface OnItemClickLitener1 {
        void click(TuijianDetailBean.CommentlistBean bean, View view);
    }


    /**
     * Fetches a shop's navigation info and opens the page that matches its nav type. A logged-out
     * user is sent to login instead.
     */
    private void getShopJson(String id,Context context)
    {
        ServiceFactory.getCartApi().getShopNavInfo(""+id)
                .compose(RxTransformers.<ResponseModel<APPShopNavInfoBean>>ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<APPShopNavInfoBean>>(App.getContext(),true) {
                    @Override
                    protected void onSuccess(ResponseModel<APPShopNavInfoBean> model) {
                        // Any status other than 1 shows the server message and opens nothing.
                        if(model.getCodeStatus()==1)
                        {
                            // An empty user id counts as logged out. The navigation step is then
                            // replaced by the login flow.
                            if(!TextUtils.isEmpty(App.getInstance().getUserId_2()))
                            {
                                // Only nav types 1, 2 and 3 open the own-shop page, and that page
                                // gets the parsed nav list. Any other type opens the main activity
                                // with the shop id.
                                if(model.data.getIsNav()==1||model.data.getIsNav()==2||model.data.getIsNav()==3)
                                {
                                    // If the nav info is empty for types 1 to 3, nothing is opened
                                    // and no message is shown.
                                    if(!TextUtils.isEmpty(model.data.getNavInfo()))
                                    {
                                        // The nav info arrives percent-encoded and must be decoded
                                        // before Gson can parse it as a JSON array of NavInfoBean.
                                        String string = Uri.decode(model.data.getNavInfo());

                                        Gson gson = new Gson();
                                        List<NavInfoBean> Items = gson.fromJson(string, new TypeToken<List<NavInfoBean>>() {}.getType());

                                        OnesOwnShopActivity.start2(App.getContext(),id,model.data.getIsNav(),Items);
                                    }
                                }
                                else
                                {
                                    Navigator.openMainActivity(id);
                                }
                            }
                            else
                            {
                                LoginChecker.startOneLoginIfLoggedOut(context);
                            }
                        }
                        else
                        {
                            ToastUtils.showToast(App.getContext(),model.getMessage());
                        }

                    }
                });
    }

}
