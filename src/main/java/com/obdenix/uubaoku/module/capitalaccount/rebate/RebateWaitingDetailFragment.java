/*
 * Shows the user's rebate records with page-by-page loading. When there are none, it shows an
 * empty view with a grid of goods that pages as the outer scroll view reaches its end. Each list
 * keeps its own page counter, has-more flag and in-flight flag. Results are observed on the main
 * thread, so these flags are only touched there. Tapping a goods item fetches share info for it,
 * stores that info in fields and opens a popup of share channels. Choosing the in-app friend
 * channel starts a picker, and its result comes back through onActivityResult, which reuses those
 * stored share fields to send chat messages.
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
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.capitalaccount.adapter.FanxianRecordAdapter;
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

public class RebateWaitingDetailFragment extends BaseFragment {

    protected RecyclerView rvFanxianList;
    protected RecyclerView rvGoodsList;
    protected LinearLayout layNoData;
    protected NestedScrollView scrollView;

    /**
     * Backing list of rebate records, handed to fanxianAdapter in initViews and then only mutated
     * in place, so the adapter and this fragment always see the same list.
     */
    List<FanxianBean.ListBean> fanxianList;
    List<YoutaoGoodsBean.ListBean> goodsList;
    private YoutaoGoodsAdapter goodsAdapter;
    private FanxianRecordAdapter fanxianAdapter;
    /**
     * Next rebate page to request; refresh resets it to 1 and each handled response advances it by
     * one.
     */
    long fanxianPage = 1;
    /**
     * Becomes false once the last rebate page has been seen; only a refresh sets it back to true.
     */
    boolean hasMoreFanxian = true;
    private int fanxianTotal = 0;
    /**
     * Set while a rebate request is in flight so repeated bottom-of-list scroll callbacks do not
     * fire duplicate page requests.
     */
    private boolean loadingFanxian = false;
    private final AccountApi rebateApi = ServiceFactory.getPayApi();
    /**
     * Goods paging state, kept exactly like the rebate counters above but advanced by loadGoods.
     */
    long goodsPage = 1;
    boolean hasMoreGoods = true;
    private int goodsTotal = 0;
    private boolean loadingGoods = false;
    /**
     * One-element array so the anonymous item click listener can update it; holds the time of the
     * last accepted goods tap, with 0 meaning none yet.
     */
    final long[] lastClickTime = {0};
    /**
     * The share popup currently shown, or null; dismissSharePopup sets it back to null after
     * hiding it.
     */
    private PopupWindow sharePopup;
    /**
     * Share fields filled by a successful loadShareInfo response and read later by
     * onActivityResult, after the friend picker returns.
     */
    private String shareTitle = "";
    private String shareLink = "";
    private String shareDesc = "";
    private String shareImgUrl = "";
    /**
     * Id of the last accepted goods tap as a string, sent as the goodid attribute on every shared
     * chat message.
     */
    private String selectedGoodId = "";

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_rebatewaitmingxi;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews must run first because both load methods write into the lists and adapters it
        // creates.
        initViews();
        loadFanxian(true);
        loadGoods(true);

    }

    private void initViews() {
        fanxianList = new ArrayList<>();
        goodsList = new ArrayList<>();
        // Views are looked up through the host activity rather than this fragment's own view, so
        // these ids must already be in the activity's hierarchy when initData runs.
        rvFanxianList = getActivity().findViewById(R.id.rec_rebatewaitmingxi);
        rvGoodsList = getActivity().findViewById(R.id.rec_nodata_rebatewaitmingxi);
        layNoData = getActivity().findViewById(R.id.lay_no_data_rebatewaitmingxi);
        scrollView = getActivity().findViewById(R.id.scroll_rebatewaitmingxi);
        rvFanxianList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvGoodsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvFanxianList.setVisibility(View.VISIBLE);
        layNoData.setVisibility(View.GONE);

        fanxianAdapter = new FanxianRecordAdapter(getContext(), fanxianList);
        rvFanxianList.setAdapter(fanxianAdapter);
        // With nested scrolling off, the goods grid scrolls as part of the NestedScrollView, whose
        // own bottom check drives goods paging.
        rvGoodsList.setNestedScrollingEnabled(false);
        rvGoodsList.setFocusable(false);
        goodsAdapter = new YoutaoGoodsAdapter(getContext(), goodsList);
        rvGoodsList.setAdapter(goodsAdapter);
        rvFanxianList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // reached the bottom: load the next page
                if (recyclerView.computeVerticalScrollExtent()
                        + recyclerView.computeVerticalScrollOffset() >= recyclerView
                        .computeVerticalScrollRange()) {
                    loadFanxian(false);
                }
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Extent plus offset reaching the range means the end is on screen, e.g. extent
                // 800 and offset 1200 against range 2000 triggers the next goods page.
                if (v.computeVerticalScrollExtent()
                        + v.computeVerticalScrollOffset() >= v
                        .computeVerticalScrollRange()) {
                    loadGoods(false);
                }
            }
        });
    }

    /**
     * A refresh resets paging and bypasses the guards; a load-more returns early when no pages
     * remain or a request is still pending.
     */
    private void loadFanxian(final boolean refresh) {
        if (refresh) {
            fanxianPage = 1;
            hasMoreFanxian = true;
        } else if (!hasMoreFanxian || loadingFanxian) return;
        // Requests ten records per page for the current user, with the page number sent as a
        // string.
        final rx.Observable<ResponseModel<FanxianBean>> rebateObservable = rebateApi.getCashBackList(App.getInstance().getCurrentUserId(), "0", fanxianPage + "", "10");
        // Returning here happens before loadingFanxian is set, so a null observable leaves the
        // in-flight guard untouched.
        if (null == rebateObservable) return;
        loadingFanxian = true;
        rx.Subscription rebateSubscription = rebateObservable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag on error lets the next bottom scroll retry, and
                        // because fanxianPage only advances on success, it retries the same page.
                        loadingFanxian = false;
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        loadingFanxian = false;
                        handleFanxian((ResponseModel<FanxianBean>) o);
                    }

                    public void handleFanxian(ResponseModel<FanxianBean> fanxianResponseModel) {
                        // On refresh the old records are cleared only when the first page arrives,
                        // so they stay visible until then.
                        if (refresh) {
                            fanxianList.clear();
                            if (fanxianResponseModel.data.getList() != null&&fanxianResponseModel.data.getList().size()!=0) {
                                fanxianList.addAll(fanxianResponseModel.data.getList());
                            }

                        } else {
                            if (fanxianResponseModel.data.getList() != null&&fanxianResponseModel.data.getList().size()!=0) {
                                fanxianList.addAll(fanxianResponseModel.data.getList());
                            }
                        }
                        fanxianAdapter.notifyDataSetChanged();
                        // no records: show the empty view with the goods list instead
                        if (fanxianList.size() == 0 || fanxianList == null) {
                            rvFanxianList.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            layNoData.setVisibility(View.VISIBLE);
                            rvGoodsList.setVisibility(View.VISIBLE);
                        }
                        // Paging stops when the server sends no or an empty list or the loaded count
                        // reaches totalCount. For example, a total of 25 stops after the third page (10 +
                        // 10 + 5).
                        if (fanxianResponseModel.data.getList() == null || fanxianResponseModel.data.getList().size() == 0 || fanxianList.size() >= fanxianResponseModel.data.getTotalCount()) {
                            hasMoreFanxian = false;
                        }
                        fanxianTotal = fanxianResponseModel.data.getTotalCount();
                        // The page advances after every handled response, even an empty one; with
                        // 25 records it reaches 4 after the third page, by which point
                        // hasMoreFanxian is already false.
                        fanxianPage++;
                    }
                });
        // Added to the inherited subscription field together with this fragment's other requests.
        subscription.add(rebateSubscription);
    }

    /**
     * Same flow as loadFanxian, but for the goods grid, which is not tied to the current user and
     * is also fetched ten per page.
     */
    private void loadGoods(final boolean refresh) {
        if (refresh) {
            goodsPage = 1;
            hasMoreGoods = true;
        } else if (!hasMoreGoods || loadingGoods) return;
        final rx.Observable<ResponseModel<YoutaoGoodsBean>> goodsBeanObservable = rebateApi.getYouTaoGoodsList(goodsPage + "", "10");
        // As with rebates, a null observable returns before the in-flight flag is set.
        if (null == goodsBeanObservable) return;
        loadingGoods = true;
        rx.Subscription goodsBeanSubscription = goodsBeanObservable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingGoods = false;
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(Object o) {
                loadingGoods = false;
                handleGoods((ResponseModel<YoutaoGoodsBean>) o);
            }

            public void handleGoods(ResponseModel<YoutaoGoodsBean> responseModel) {
                // As with rebates, on refresh the old goods are replaced only once the first page
                // of the response has arrived.
                if (refresh) {
                    goodsList.clear();
                    if (responseModel.data.getList() != null&&responseModel.data.getList().size()!=0) {
                        goodsList.addAll(responseModel.data.getList());
                    }

                } else {
                    if (responseModel.data.getList() != null&&responseModel.data.getList().size()!=0) {
                        goodsList.addAll(responseModel.data.getList());
                    }

                }
                goodsAdapter.notifyDataSetChanged();
                // The listener is set again after each page and reads goodsList at tap time, so
                // the tapped position always indexes the current list.
                goodsAdapter.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // ignore repeated taps within 700 ms
                        if (System.currentTimeMillis() - lastClickTime[0] < 700) {
                            return;
                        }
                        // Only accepted taps update the time, so taps every 500 ms starting at 0
                        // accept those at 0, 1000 and 2000 and ignore the ones between.
                        lastClickTime[0] = System.currentTimeMillis();

                        selectedGoodId = goodsList.get(position).getGoodsId() + "";
                        loadShareInfo(selectedGoodId);
                    }
                });
                // Goods paging stops under the same rule as rebates: an empty or missing list, or
                // a loaded count that reaches the total.
                if (responseModel.data.getList() == null || responseModel.data.getList().size() == 0 || goodsList.size() >= responseModel.data.getTotalCount()) {
                    hasMoreGoods = false;
                }
                goodsTotal = responseModel.data.getTotalCount();
                goodsPage++;
            }
        });
        subscription.add(goodsBeanSubscription);
    }

    /**
     * Fetches share data for one product and the current user; on failure only the stack trace is
     * printed and no popup appears.
     */
    private void loadShareInfo(String id) {
        subscription.add(ServiceFactory.getMessageApi().getShareProductInfo(id, App.getInstance().getCurrentUserId()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(Object o) {
                handleShareInfo((ResponseModel<PutongShareBean>) o);
            }

            public void handleShareInfo(ResponseModel<PutongShareBean> responseModel) {
                // Any other status leaves the share fields with their earlier values and shows
                // nothing.
                if (responseModel.getCodeStatus() == 1) {
                    shareTitle = responseModel.data.getTitle();
                    shareDesc = responseModel.data.getDesc();
                    shareLink = responseModel.data.getLink();
                    shareImgUrl = responseModel.data.getImgUrl();
                    showSharePopup(shareTitle, shareLink, shareDesc, shareImgUrl);
                }
            }
        }));
    }

    /**
     * Builds a full-screen popup of share channels centred over the rel_zanwei view; any exception
     * while building it is printed and no popup is left showing.
     */
    public void showSharePopup(final String title, final String link, final String desc, final String imgUrl) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = layoutInflater.inflate(com.obdenix.uubaoku.R.layout.pop_share1, null);
            // Filling both dimensions makes contentView cover the screen, so a tap outside the
            // grid lands on its click listener and closes the popup.
            sharePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            // Focusable so the popup takes key input such as back while it is open.
            sharePopup.setFocusable(true);
            sharePopup.setAnimationStyle(com.obdenix.uubaoku.R.style.mypopwindow_anim_style);
            sharePopup.showAtLocation((View) getActivity().findViewById(R.id.rel_zanwei), Gravity.CENTER, 0, 0);
            final GridView gridView = (GridView) contentView.findViewById(R.id.gv1);

            BaseAdapter adapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    // Fixed at 9, so ShareChannels.shareIconIds, names and keys each need at least 9
                    // entries, or getView and the click handler index past their end.
                    return 9;
                }

                @Override
                public Object getItem(int i) {
                    return null;
                }

                @Override
                public long getItemId(int i) {
                    return 0;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup viewGroup) {
                    if (convertView == null) {
                        convertView = View.inflate(getActivity(), com.obdenix.uubaoku.R.layout.item_share_select1, null);
                    }

                    ImageView imageView = (ImageView) convertView.findViewById(com.obdenix.uubaoku.R.id.iv_share_image1);
                    imageView.setImageResource(ShareChannels.shareIconIds[position]);
                    TextView textView = (TextView) convertView.findViewById(R.id.tv_share_name1);
                    textView.setText(ShareChannels.shareLabels[position]);

                    // Each getView call installs the same listener again, replacing the previous
                    // one; its position parameter shadows the outer one, so the tapped cell's
                    // index picks the channel.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                            // Three channel names are handled locally; every other name is passed
                            // to ShareUtils as the platform to share the web page to.
                            switch (ShareChannels.shareSdkNames[position]) {
                                case "APP好友":
                                    Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                                    intent.putExtra("type",2);
                                    // Request code 11 is the value the onActivityResult
                                    // override below checks before sending chat messages.
                                    startActivityForResult(intent, 11);
                                    break;
                                case "面对面分享":
                                    Intent intent2 = new Intent(getActivity(), QRCodeActivity.class);
                                    intent2.putExtra("EXTRA_CONTENT", desc);
                                    intent2.putExtra("EXTRA_TITLE", title);
                                    startActivity(intent2);
                                    break;
                                case "复制链接":
                                    copyToClipboard(link);
                                    break;
                                default:
                                    ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[position], title, desc, imgUrl, link);
                            }
                            // The popup closes after any channel, including right after starting
                            // the friend picker; the share fields stay set for onActivityResult.
                            dismissSharePopup();
                        }
                    });
                    return convertView;
                }
            };


            gridView.setAdapter(adapter);
            sharePopup.isShowing();
            contentView.setOnClickListener(new View.OnClickListener() {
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
        } catch (Exception err) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(err);
        }
    }

    /**
     * Does nothing when no popup exists or it is already hidden, so repeated calls have no effect.
     */
    private void dismissSharePopup() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    /**
     * For request code 11 this reads the friend and group lists from the extras of the returned
     * intent and sends one message to each entry.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the request code and a non-null intent are checked before sending.
        if (requestCode == 11 && intent != null) {
            ArrayList<User> arr_user = (ArrayList<User>) intent.getSerializableExtra("data_share_friends");
            ArrayList<GroupChat> arr_gp = (ArrayList<GroupChat>) intent.getSerializableExtra("data_share_groups");
            //发送到通讯页面
            EMMessage message;
            if (null != arr_user && arr_user.size() > 0) {
                for (int i = 0; i < arr_user.size(); i++) {
                    // The text body is the share link, while the attributes carry the title,
                    // description, image, URL and goods id as fields; one-to-one chats use the
                    // friend's userId as recipient.
                    message = EMMessage.createTxtSendMessage(shareLink, arr_user.get(i).userId);
                    message.setChatType(EMMessage.ChatType.Chat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("content",shareDesc);
                    message.setAttribute("title",shareTitle);
                    message.setAttribute("img",shareImgUrl);
                    message.setAttribute("url",shareLink);
                    message.setAttribute("type","0");
                    message.setAttribute("goodid",selectedGoodId);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }
            if (null != arr_gp && arr_gp.size() > 0) {
                for (int i = 0; i < arr_gp.size(); i++) {
                    // Groups use the numeric groupChatId turned into a string as recipient and the
                    // GroupChat type, with the same attributes as above.
                    message = EMMessage.createTxtSendMessage(shareLink, arr_gp.get(i).groupChatId + "");
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("title",shareTitle);
                    message.setAttribute("content",shareDesc);
                    message.setAttribute("url",shareLink);
                    message.setAttribute("img",shareImgUrl);
                    message.setAttribute("type","0");
                    message.setAttribute("goodid",selectedGoodId);
                    EMClient.getInstance().chatManager().sendMessage(message);

                }
            }
            // The toast appears whenever this branch runs, even if both lists were empty or
            // missing.
            ToastUtils.showToast(App.getContext(), "已发送给好友");
        }
    }
}
