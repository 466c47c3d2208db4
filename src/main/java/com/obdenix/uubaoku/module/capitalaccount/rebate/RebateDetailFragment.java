/*
 * Shows the signed-in user's cash-back records in a paged vertical list. Beneath them, inside a
 * scroll view, it shows a two-column goods grid that pages separately, and it lets the user share
 * a goods item. Each list keeps its own page number, more-data flag and in-flight flag; reaching
 * the bottom of the record list or of the outer scroll view asks for the next page, and responses
 * are appended on the main thread. Tapping a goods item fetches its share info, stores it in
 * fields and opens a popup of share channels. The friend channel starts a picker for a result, and
 * onActivityResult then reads the stored fields to send chat messages to each chosen friend and
 * group, so the share info must be loaded before the picker returns.
 */
package com.obdenix.uubaoku.module.capitalaccount.rebate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.capitalaccount.adapter.FanxianDetailAdapter;
import com.obdenix.uubaoku.module.capitalaccount.adapter.YoutaoGoodsAdapter;
import com.obdenix.uubaoku.module.capitalaccount.model.FanxianBean;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.QRCodeActivity;
import com.obdenix.uubaoku.module.newmain.model.PutongShareBean;
import com.obdenix.uubaoku.module.xiukeshop.model.YoutaoGoodsBean;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 我的返现的记录
 */
public class RebateDetailFragment extends BaseFragment {

    /**
     * The four views are looked up in initViews from the host activity's layout, not from this
     * fragment's own view.
     */
    protected NestedScrollView scrollView;
    protected RecyclerView rebateRecycler;
    protected RecyclerView goodsRecycler;
    protected LinearLayout noDataLayout;

    /**
     * These are the backing lists given to the two adapters; they are only cleared and appended in
     * place, so the adapters keep seeing the same instances.
     */
    List<FanxianBean.ListBean> rebateList;
    List<YoutaoGoodsBean.ListBean> goodsList;

    private FanxianDetailAdapter rebateAdapter;
    private YoutaoGoodsAdapter goodsAdapter;

    /**
     * rebatePage is the next record page to request: it starts at 1, a refresh resets it, and it
     * is raised after each successful response. hasMoreRebate and loadingRebate decide whether a
     * load-more call goes ahead.
     */
    long rebatePage = 1;
    boolean hasMoreRebate = true;
    /**
     * Set to the total count from the latest record response.
     */
    private int rebateTotal = 0;
    private boolean loadingRebate = false;
    /**
     * This same API object builds both the record requests and the goods requests.
     */
    private final AccountApi rebateApi = ServiceFactory.getPayApi();

    /**
     * Paging state for the goods grid, kept the same way as the record state above.
     */
    long goodsPage = 1;
    boolean hasMoreGoods = true;
    private int goodsTotal = 0;
    private boolean loadingGoods = false;
    /**
     * Holds the time in milliseconds of the last accepted goods tap; taps that come within 700 ms
     * of it are dropped.
     */
    final long[] lastClickTime = {0L};


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rebatedmingxi;
    }

    /**
     * The views and adapters must exist before the two first-page loads, because the responses
     * fill the lists and notify the adapters.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        loadRebateDetails(true);
        loadYoutaoGoods(true);
    }

    /**
     * Sets up the layout managers and adapters, and adds the two scroll listeners that drive
     * paging for the records and the goods.
     */
    private void initViews() {
        rebateList = new ArrayList<>();
        goodsList = new ArrayList<>();
        scrollView = (NestedScrollView) getActivity().findViewById(R.id.scroll_rebatemingxi);
        rebateRecycler = (RecyclerView) getActivity().findViewById(R.id.rec_rebatemingxi);
        goodsRecycler = (RecyclerView) getActivity().findViewById(R.id.rec_nodata_rebatemingxi);
        noDataLayout = (LinearLayout) getActivity().findViewById(R.id.lay_no_data_rebatemingxi);

        rebateRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The goods grid shows two items per row.
        goodsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));

        rebateAdapter = new FanxianDetailAdapter(getContext(),rebateList);
        rebateRecycler.setAdapter(rebateAdapter);

        // Nested scrolling is off, so the grid's scrolling is left to the enclosing
        // NestedScrollView, and that view's listener below drives goods paging.
        goodsRecycler.setNestedScrollingEnabled(false);
        goodsRecycler.setFocusable(false);
        goodsAdapter = new YoutaoGoodsAdapter(getContext(), goodsList);
        goodsRecycler.setAdapter(goodsAdapter);

        // The scroll-state callback only calls super; the paging decision is made in onScrolled.
        rebateRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check extent + offset >= range means the list is scrolled to the bottom. For
                // example, range 2000, extent 800 and offset 1200 gives true. It runs on every
                // onScrolled at the bottom; hasMoreRebate and the in-flight flag stop further requests.
                if(recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                        >= recyclerView.computeVerticalScrollRange()){
                        loadRebateDetails(false);
                }
            }
        });

        // Applies the same end-of-content check as the record list, but to the outer scroll view.
        // At its bottom the next goods page is requested, and the goods flags drop repeated calls
        // while a request runs or after the last page.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The annotation is needed because the compute methods called on NestedScrollView are
            // marked as restricted API.
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if(v.computeVerticalScrollExtent() + v.computeVerticalScrollOffset()
                        >= v.computeVerticalScrollRange()){
                    loadYoutaoGoods(false);
                }

            }
        });
    }


    /**
     * A refresh of true reloads from page 1 and replaces the list contents; false appends the next
     * page.
     */
    private void loadRebateDetails(final boolean refresh){
        if(refresh){
            // Resetting the flag here lets a refresh run even after paging has ended.
            rebatePage = 1;
            hasMoreRebate = true;
        }else{
            // A load-more returns here after the last page or while a request is in flight. A
            // refresh always goes through and clears the end flag.
            if(!hasMoreRebate || loadingRebate)
                return;
        }

        // Sends the current user id and the page number as a string, with a page size of "10".
        Observable<ResponseModel<FanxianBean>> observable = rebateApi.getCashBackList(App.getInstance().getCurrentUserId(),"1",""+rebatePage,"10");
        // When no request is built, this returns before loadingRebate is set, so later load-more
        // calls are not blocked.
        if(observable==null)
            return;
        // Set before subscribing, so the bottom-scroll callbacks that keep firing while the
        // request runs return early.
        loadingRebate = true;
        // The request runs on the io scheduler, and its result arrives on the main thread, where
        // the list and the views are changed.
        Subscription subscription = observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<FanxianBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag is cleared without raising rebatePage, so the next scroll to
                        // the bottom retries the same page.
                        loadingRebate = false;
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<FanxianBean> responseModel) {
                        loadingRebate = false;
                        handleRebateResponse(responseModel);
                    }

                    // Reads respon.data directly. A null or empty page list adds nothing, but the
                    // adapter is still notified, and a refresh has already cleared the list.
                    public void handleRebateResponse(ResponseModel<FanxianBean> respon){
                        if (refresh){
                            rebateList.clear();
                            if(respon.data.getList()==null||respon.data.getList().size() == 0){
                                //empty
                            }else{
                                rebateList.addAll(respon.data.getList());
                            }
                        }else{
                            if(respon.data.getList()==null||respon.data.getList().size() == 0){
                                //empty
                            }else{
                                rebateList.addAll(respon.data.getList());
                            }
                        }

                        rebateAdapter.notifyDataSetChanged();
                        // Only an empty list changes visibility: the records are hidden and the
                        // scroll view, empty-state layout and goods grid are shown. A non-empty
                        // result leaves visibility as it was.
                        if (rebateList.size() == 0 || rebateList == null){
                            rebateRecycler.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            goodsRecycler.setVisibility(View.VISIBLE);
                        }

                        // Paging ends when the page list is null or empty or the loaded count reaches the
                        // total. For example, with a total of 25 and pages of 10, the list reaches
                        // 25 after page 3 and paging stops.
                        if(respon.data.getList()==null || respon.data.getList().size() == 0 || rebateList.size() >= respon.data.getTotalCount()){
                            hasMoreRebate = false;
                        }
                        // rebatePage is raised on every successful response, even for an empty
                        // page, so the next load-more asks for the following page.
                        rebateTotal = respon.data.getTotalCount();
                        rebatePage++;
                    }
                });
        this.subscription.add(subscription);

    }

    /**
     * Follows the same flow as loadRebateDetails, applied to the goods grid; this request carries
     * no user id.
     */
    private void loadYoutaoGoods(final boolean refresh){
        if(refresh){
            goodsPage = 1;
            hasMoreGoods = true;
        }else{
            if(!hasMoreGoods || loadingGoods)
                return;
        }

        // Sends the page number as a string, with a page size of "10".
        Observable<ResponseModel<YoutaoGoodsBean>> observable = rebateApi.getYouTaoGoodsList(""+goodsPage,"10");
        if(observable==null)
            return;
        loadingGoods = true;
        Subscription subscription = observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<YoutaoGoodsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag is cleared without advancing goodsPage, so the next scroll to
                        // the bottom retries the same page.
                        loadingGoods = false;
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<YoutaoGoodsBean> responseModel) {
                        loadingGoods = false;
                        handleGoodsResponse(responseModel);
                    }

                    // A null or empty page adds nothing; on a refresh, goodsList is cleared first
                    // in either case.
                    public void handleGoodsResponse(ResponseModel<YoutaoGoodsBean> response){
                        if (refresh){
                            goodsList.clear();
                            if(response.data.getList()==null || response.data.getList().size() == 0){
                                //empty
                            }else{
                                goodsList.addAll(response.data.getList());
                            }
                        }else{
                            if(response.data.getList()==null || response.data.getList().size() == 0){
                                //empty
                            }else{
                                goodsList.addAll(response.data.getList());
                            }
                        }

                        goodsAdapter.notifyDataSetChanged();
                        // The click listener is set again after every response, replacing the
                        // earlier one. It reads goodsList by position at tap time, so it sees the
                        // list's current contents.
                        goodsAdapter.setItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // For example, of taps at 1000 and 1500 ms only the first is kept,
                                // while a tap at 1800 ms is accepted and becomes the new mark.
                                if (System.currentTimeMillis() - lastClickTime[0] < 700) return;
                                lastClickTime[0] = System.currentTimeMillis();
                                // The goods id is kept in a field because onActivityResult later
                                // attaches it to the chat messages.
                                shareGoodsId = "" + goodsList.get(position).getGoodsId();
                                loadShareInfo(shareGoodsId);
                            }
                        });

                        // Uses the same end rule as the records: an empty page, or goodsList
                        // reaching the total count, stops paging.
                        if(response.data.getList()==null || response.data.getList().size() == 0 || goodsList.size() >= response.data.getTotalCount()){
                            hasMoreGoods = false;
                        }
                        goodsTotal = response.data.getTotalCount();
                        goodsPage++;
                    }
                });
        this.subscription.add(subscription);

    }


    /**
     * loadShareInfo writes these share fields. The share popup reads them, and so does
     * onActivityResult when it builds the chat messages.
     */
    private final SpreadShareApi shareApi = ServiceFactory.getMessageApi();
    private String shareTitle = "";
    private String shareLink = "";
    private String shareDesc = "";
    private String shareImgUrl = "";
    private String shareGoodsId = "";

    /**
     * A response with code status 1 stores the four share fields and opens the share popup. Any
     * other status, or an error, shows nothing.
     */
    private void loadShareInfo(String goodsId){
        Subscription shareSubscription = shareApi.getShareProductInfo(goodsId, App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<PutongShareBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<PutongShareBean> responseModel) {
                        handleShareInfo(responseModel);
                    }
                    public void handleShareInfo(ResponseModel<PutongShareBean> responseModel){
                        // The fields are overwritten only on code status 1, so any other response
                        // leaves the previous share values in place.
                        if(responseModel.getCodeStatus() == 1){
                            shareTitle = responseModel.data.getTitle();
                            shareDesc = responseModel.data.getDesc();
                            shareLink = responseModel.data.getLink();
                            shareImgUrl = responseModel.data.getImgUrl();
                            showShareDialog(shareTitle,shareLink,shareDesc,shareImgUrl);
                        }
                    }
                });
        this.subscription.add(shareSubscription);
    }

    private PopupWindow sharePopup;
    /**
     * Builds a full-screen, focusable popup that lists share channels in a grid and shows it
     * centered over the activity's rel_zanwei view. Any exception raised while building it is
     * caught and printed.
     */
    public void showShareDialog(final String title, final String link, final String content, final String imgUrl) {
        try {
            LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = mLayoutInflater.inflate(R.layout.pop_share1, null);
            sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            sharePopup.setFocusable(true);
            sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            View rootview=getActivity().findViewById(R.id.rel_zanwei);
            sharePopup.showAtLocation(rootview, Gravity.CENTER, 0, 0);

            // The grid has one cell for each position 0 to 8. Each cell takes its icon, label and
            // channel key from the same index of the ShareChannels arrays, so those arrays need at
            // least nine entries.
            final GridView gridView = (GridView) view.findViewById(R.id.gv1);
            gridView.setAdapter(new BaseAdapter() {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    if (convertView == null) {
                        convertView = View.inflate(getActivity(), R.layout.item_share_select1, null);
                    }
                    ImageView iv_share_image = (ImageView) convertView.findViewById(R.id.iv_share_image1);
                    iv_share_image.setImageResource(ShareChannels.shareIconIds[position]);
                    TextView tv_share_name = (TextView) convertView.findViewById(R.id.tv_share_name1);
                    tv_share_name.setText(ShareChannels.shareLabels[position]);
                    // The item listener is set inside getView, so it is reassigned each time a
                    // cell is bound; every assignment behaves the same.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//分享通道item 点击事件
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // Three channel keys are handled here by name. Every other key goes to
                            // ShareUtils as a web-page share with the title, content, image URL
                            // and link.
                            switch (ShareChannels.shareSdkNames[position]) {
                                case "APP好友":
                                    Intent mIntent2 = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                                    mIntent2.putExtra("type", 2);
                                    // Request code 11 is matched in the onActivityResult
                                    // override below.
                                    RebateDetailFragment.this.startActivityForResult(mIntent2,
                                            11);// 分享好友
                                    break;
                                case "面对面分享":

                                    // The face-to-face channel passes the share description and
                                    // the title to the QR screen.
                                    Intent mIntent3 = new Intent(getActivity(), QRCodeActivity.class);
                                    mIntent3.putExtra("EXTRA_CONTENT", content);
                                    mIntent3.putExtra("EXTRA_TITLE", title);
                                    startActivity(mIntent3);
                                    break;
                                case "复制链接":
                                    copyToClipboard(link);
                                    break;
                                default:
                                    ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[position], title, content, imgUrl, link);
                                    break;
                            }
                            // The popup closes after any channel is chosen, whichever case ran.
                            dismissSharePopup();
                        }
                    });
                    return convertView;
                }

                @Override
                public long getItemId(int position) {
                    return 0;
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public int getCount() {
                    return 9;
                }
            });
            sharePopup.isShowing();
            // A tap on the popup's root view, outside the channel cells, closes it.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismissSharePopup();
                }
            });
            sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The field is set to null after dismissing, so repeated calls do nothing until a new popup is
     * built.
     */
    private void dismissSharePopup(){
        if(sharePopup != null && sharePopup.isShowing()){
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // This runs when the picker returns. For code 11 it reads the friend and
        // group lists from the extras of the result intent and sends each entry a text message
        // carrying shareLink.
        if (intent == null)
            return;
        switch (requestCode) {
            case 11://分享给好友而已
                // The extras are cast to lists of User and GroupChat; if either is absent or
                // empty, its loop is skipped.
                ArrayList shareArray =(ArrayList<User>)intent.getSerializableExtra("data_share_friends");
                ArrayList<GroupChat> shareArray1;
                shareArray1 = (ArrayList<GroupChat>)intent.getSerializableExtra("data_share_groups");
                if (shareArray!=null&&shareArray.size()>0){
                    int i=0;
                    while(i<shareArray.size()) {
                        // Each friend gets a one-to-one text message whose body is the link. Its
                        // attributes carry the current user's name and avatar, plus the stored
                        // share title, description, image, link and goods id.
                        EMMessage message = EMMessage.createTxtSendMessage(shareLink,  ((User) shareArray.get(i)).userId);
                        message.setChatType(EMMessage.ChatType.Chat);
                        message.setAttribute("fromNickname", App.getInstance().user.userName);
                        message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                        message.setAttribute("link",true);
                        message.setAttribute("content",shareDesc);
                        message.setAttribute("title",shareTitle);
                        message.setAttribute("img",shareImgUrl);
                        message.setAttribute("url",shareLink);
                        message.setAttribute("type","0");
                        message.setAttribute("goodid",shareGoodsId);
                        EMClient.getInstance().chatManager().sendMessage(message);
                        i++;
                    }

                }
                if (shareArray1!=null&&shareArray1.size()>0){
                    int i=0;
                    while(i<shareArray1.size()) {
                        // Groups are addressed by groupChatId converted to a string, and get
                        // group-chat messages with the same attributes.
                        EMMessage message = EMMessage.createTxtSendMessage(shareLink, shareArray1.get(i).groupChatId+"");
                        message.setChatType(EMMessage.ChatType.GroupChat);
                        message.setAttribute("fromNickname", App.getInstance().user.userName);
                        message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                        message.setAttribute("link", true);
                        message.setAttribute("title",shareTitle);
                        message.setAttribute("content",shareDesc);
                        message.setAttribute("url",shareLink);
                        message.setAttribute("img",shareImgUrl);
                        message.setAttribute("type","0");
                        message.setAttribute("goodid",shareGoodsId);
                        EMClient.getInstance().chatManager().sendMessage(message);
                        i++;
                    }
                }
                // The toast is shown after the loops, even when neither list had any entries.
                ToastUtils.showToast(App.getContext(),"已发送给好友");
                break;
        }
    }

}
