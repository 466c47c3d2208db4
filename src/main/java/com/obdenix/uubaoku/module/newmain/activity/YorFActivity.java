/*
 * Shows a paged, pull-to-refresh list of goods in one of two modes chosen by the "IorS" intent
 * extra: invite-earn (team-buy) or share-earn. initData wires the list and adapter, reads the
 * mode, sets the title and starts an automatic refresh. The refresh layout then calls onRefresh or
 * onLoadMore, which pick loadInviteList or loadShareList by mode. Both loaders share pageIndex and
 * the items list the adapter renders: refresh resets to page 1 and replaces items, while load-more
 * appends. Tapping a card opens a goods detail screen, and its share button fetches a WeChat QR
 * url before opening YorFShareActivity.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.InviteShareItemBinding;
import com.obdenix.uubaoku.databinding.RefreshRecyclerBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.adapter.ClickBindingAdapter;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.newmain.model.InviteShareBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.loader.GlobalConfigHolder;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.SpanUtils2;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;

import rx.Subscriber;

public class YorFActivity extends BaseAppCompatActivity<RefreshRecyclerBinding> implements OnRefreshLoadMoreListener {

    /**
     * Rows rendered by the adapter. The loaders only clear and append to this same instance, and
     * both click handlers and requestShare index into it by adapter position.
     */
    private ArrayList<InviteShareBean.ListBean> items;
    private ClickBindingAdapter adapter;
    private  boolean InviteORShare;//true拼团   false分享

    /**
     * One-based page number shared by both loaders. It is safe to share because an activity
     * instance stays in a single mode.
     */
    private int pageIndex = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initList runs before the refresh below, so the refresh listener and adapter exist when
        // autoRefresh fires.
        ActivityUtil.setStatusBarDarkFont(this, true);
        initList();
        // A missing extra defaults to true, which means invite (team-buy) mode.
        InviteORShare=getIntent().getBooleanExtra("IorS",true);

        if(InviteORShare){
            binding.includeCommonTitleBar.tvTitle.setText("邀请赚");
        }else{
            binding.includeCommonTitleBar.tvTitle.setText("分享赚");
        }



        // Fires onRefresh through the listener registered in initList, which loads page 1 for the
        // current mode.
        binding.refreshLayout.autoRefresh();
    }

    private void initList() {
        binding.includeCommonTitleBar.btnBack.setOnClickListener(v -> finish());

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        items = new ArrayList<>();

        adapter = new ClickBindingAdapter<InviteShareItemBinding, InviteShareBean.ListBean>(R.layout.item_card_yorf,
                items) {

            @Override
            protected void convert(InviteShareItemBinding binding, InviteShareBean.ListBean item, int
                    position) {
                super.convert(binding, item, position);
                // Draws a strike-through line on the original-price text.
                binding.tetPriceYuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The avatar row needs two users because it loads indices 0 and 1. A null list, an
                // empty list or a single user hides it. With three users, only the first two are
                // shown.
                if(null==item.getUserList()||item.getUserList().size()<=1){
                    binding.llAvatarContainer.setVisibility(View.GONE);
                }else{
                    binding.llAvatarContainer.setVisibility(View.VISIBLE);
                    GlobalConfigHolder.INSTANCE.getGlobalConfig(context).load(item.getUserList().get(0)).circle().into(binding
                            .ivOne);
                    GlobalConfigHolder.INSTANCE.getGlobalConfig(context).load(item.getUserList().get(1)).circle().into(binding
                            .ivTwo);
                }

                if(InviteORShare){
                    binding.tetYorf.setText("拼团价");
                    binding.tetPriceZheng.setText(NumberFormatter.format(item.getTeamBuyPrice()));
                    binding.tetPriceYuan.setText("原价￥" + NumberFormatter.format(item.getMemberPrice()));

                    String imgurl= item.getImageUrl();
                    // Requests the larger image by swapping the path segment. For example,
                    // ".../220/a.jpg" becomes ".../400/a.jpg". String.replace swaps every
                    // occurrence, not just the first.
                    if(imgurl.contains("/220/")){
                        imgurl=imgurl.replace("/220/","/400/");
                    }

                    GlobalConfigHolder.INSTANCE.getGlobalConfig(context)
                            .load(imgurl)
                            .into(binding.ivAvatarFirst);

                }else{
                     // A buy price of exactly 0.0 means there is no purchase price. The card then
                     // shows member price against market price; otherwise it shows buy price
                     // against member price. Example: buy 0.0, member 59, market 79 shows 59 with
                     // a crossed-out 79.
                     if(item.getBuyPrice()==0.0){
                         binding.tetYorf.setText("会员价");
                         binding.tetPriceZheng.setText(NumberFormatter.format(item.getMemberPrice()));
                         binding.tetPriceYuan.setText("原价￥" + NumberFormatter.format(item.getMarketPrice()));
                     }else{
                         binding.tetYorf.setText("采购价");
                         binding.tetPriceZheng.setText(NumberFormatter.format(item.getBuyPrice()));
                         binding.tetPriceYuan.setText("原价￥" + NumberFormatter.format(item.getMemberPrice()));

                     }

                }

                // Colors characters from index 2 to 4 of the summary yellow. The text is read back
                // from the view, so the span depends on the text the item layout binds.
                SpannableString spanString=SpanUtils2.foregroundSpan((CharSequence)binding.textSummary.getText().toString(),2,4, ContextCompat.getColor(context,R.color.yellow_new));
                binding.textSummary.setText(spanString);

                // The click target is chosen by the mode when the tap happens. Team-buy opens
                // TjGoodsDetailActivity with the promotion fields; share mode opens the plain
                // goods detail.
                binding.getRoot().setOnClickListener(v -> {
                    if(InviteORShare){//拼团
                        Intent intent = new Intent(context, TjGoodsDetailActivity.class);
                        intent.putExtra("promotionId", "" + items.get(position).getPromotionId());
                        intent.putExtra("goodsId", "" + items.get(position).getGoodsID());
                        // Numbers travel as strings through "" + concatenation, and teamType is
                        // always "1" here.
                        intent.putExtra("teamType", "" + 1);
                        intent.putExtra("goodname", items.get(position).getGoodsName());
                        intent.putExtra("ImageUrl",items.get(position).getImageUrl());
                        intent.putExtra("TeamBuyPrice",""+items.get(position).getTeamBuyPrice());
                        intent.putExtra("TeamBuyNum",""+items.get(position).getTeamBuyNum());
                        startActivity(intent);

                    }else{
                        // Only GoodsId is filled in on the UUGoods handed to the navigator.
                        UUGoods goods = new UUGoods();
                        goods.GoodsId = "" + items.get(position).getGoodsID();
                        Navigator.openGoodsDetail(goods);
                    }
                });

                // The position travels with the request, and the goods are read from items once
                // when the request is sent.
                binding.llGoShare.setOnClickListener(v -> requestShare("" + items.get(position).getGoodsID(),"" + items.get(position).getPromotionId(),position));
            }
        };

        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the progress dialog, then snapshots the row before the network call so the response
     * uses that item. The request runs on the io scheduler, its callbacks run on the main thread,
     * and the subscription is kept in rxSubscriptions.
     */
    private void requestShare(String GoodId,String promotionId,int position) {
        showDialog();
        final InviteShareBean.ListBean item = items.get(position);
            rxSubscriptions.add(ServiceFactory.getMessageApi().getWechatQrUrl(GoodId,promotionId)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseModel<String> >() {
                        @Override
                        public void onCompleted() {
                            // The dialog is hidden on completion, on error and on each result, so
                            // it closes whichever way the call ends.
                            hideDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged; the user gets no toast in this path.
                            ThrowableExtension.printStackTrace(e);
                            hideDialog();
                        }
                        @Override
                        public void onNext(ResponseModel<String> model) {
                            hideDialog();
                            // A codeStatus of 1 means success, and model.data is the WeChat share
                            // url passed on as WeixinShareUrl. Any other status shows the server's
                            // message as a toast.
                            if(model.getCodeStatus()==1){
                                Intent intent = new Intent(context, YorFShareActivity.class);
                                intent.putExtra("IorS",InviteORShare);//是否是邀请赚
                                intent.putExtra("GoodImg",item.getGoodsImage());
                                intent.putExtra("GoodName",item.getGoodsName());
                                intent.putExtra("GoodTeamBuyPrice",""+item.getTeamBuyPrice());
                                intent.putExtra("GoodBuyPrice",""+item.getBuyPrice());
                                intent.putExtra("GoodMemberPrice",""+item.getMemberPrice());
                                intent.putExtra("GoodMarketPrice",""+item.getMarketPrice());
                                intent.putExtra("ShareUrl",item.getShareUrl());
                                intent.putExtra("WeixinShareUrl",model.data);
                                intent.putExtra("BqORTj",2);//1标签  2 推荐
                                intent.putExtra("promotionId", "" + item.getPromotionId());
                                intent.putExtra("goodsId", "" + item.getGoodsID());
                                intent.putExtra("teamType", "" + 1);
                                intent.putExtra("TeamBuyNum",""+item.getTeamBuyNum());
                                startActivity(intent);
                            }else{
                                ToastUtils.showToast(YorFActivity.this,model.getMessage());
                            }
                        }
                    }));
    }


    // refresh: reload the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The mode selects the endpoint; both paths reset to the first page.
        if(InviteORShare){
            loadInviteList(true);
        }else{
            loadShareList(true);
        }


    }

    // load more: fetch the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Both paths advance pageIndex inside the chosen loader.
        if(InviteORShare){
            loadInviteList(false);
        }else{
            loadShareList(false);
        }
    }

    private void loadInviteList(boolean isRefresh) {
        // The page is advanced before the request is sent. Example: after page 1, load-more asks
        // for 2; if that fails, onFailure steps back to 1 so the next load-more retries 2.
        pageIndex = isRefresh ? 1 : pageIndex + 1;
        // Requests pages of 20 rows for the current user.
        rxSubscriptions.add(ServiceFactory.getMessageApi()
                .getInvitationEarn(App.getInstance().getCurrentUserId(), pageIndex, 20)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<InviteShareBean>(this) {
                    @Override
                    public void onDataReceived(InviteShareBean data) {
                        if (isRefresh) {
                            // Clearing happens only when the new data arrives, so the old rows
                            // stay visible during a refresh.
                            items.clear();
                        }
                        items.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        // Marks no more data once the loaded count reaches the server total, after
                        // a 500 ms delay. Example: total 45 gives 20, then 40 (more), then 45 (45
                        // >= 45, no more).
                        binding.refreshLayout.finishLoadMore(500, true, items.size() >= data.getTotalCount());
                    }

                    @Override
                    protected void onFailure(Throwable e, int errorCode) {
                        if (!isRefresh) {
                            pageIndex--;
                        }
                        // Both finish calls report failure, so whichever gesture is active ends as
                        // failed.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }
    /**
     * Mirrors loadInviteList against getShareEarn, with the same paging, clearing and failure
     * rollback on the shared pageIndex and items.
     */
    private void loadShareList(boolean isRefresh) {
        pageIndex = isRefresh ? 1 : pageIndex + 1;
        rxSubscriptions.add(ServiceFactory.getMessageApi()
                .getShareEarn(App.getInstance().getCurrentUserId(), pageIndex, 20)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<InviteShareBean>(this) {
                    @Override
                    public void onDataReceived(InviteShareBean data) {
                        if (isRefresh) {
                            items.clear();
                        }
                        items.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        // Same end-of-data rule: no more data once items.size() reaches
                        // getTotalCount().
                        binding.refreshLayout.finishLoadMore(500, true, items.size() >= data.getTotalCount());
                    }

                    @Override
                    protected void onFailure(Throwable e, int errorCode) {
                        // Rolls back the page advanced at the top, so a failed load-more can be
                        // retried with the same page number.
                        if (!isRefresh) {
                            pageIndex--;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated into the RefreshRecyclerBinding that supplies refreshLayout,
        // recyclerView and the title bar.
        return R.layout.activity_yorf;
    }
}
