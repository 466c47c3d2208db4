/*
 * Shows the paged detail list for the id passed as the "smarttouid" extra, and lets the user share
 * a row or confirm a row's order. loadList fetches ten rows per page, restarting at page 1 on
 * refresh and appending the next page when the RecyclerView scrolls to its end. pageNo, hasMore
 * and isLoading persist between calls, so only one page request runs at a time. Tapping a row
 * loads share data into four fields, then opens a share popup that dispatches on the chosen
 * channel. A row's action button opens a dialog that finishes the order on the server, then opens
 * the evaluation screen.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.QRCodeActivity;
import com.obdenix.uubaoku.module.group.adapter.SmartTeamBuyAdapter;
import com.obdenix.uubaoku.module.group.model.SmarttouLibaioDatilBean;
import com.obdenix.uubaoku.module.newmain.activity.OrderEvaluateActivity;
import com.obdenix.uubaoku.module.newmain.model.BaoqiangShareBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmartTouDatilActivity extends BaseActivity implements View.OnClickListener {

    private String smartTouId;
    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected RecyclerView recyclerView;
    private SmartTeamBuyAdapter adapter;
    /**
     * Shared with SmartTeamBuyAdapter. loadList clears or appends to it and then notifies the
     * adapter, and the click listeners index it by adapter position.
     */
    List<SmarttouLibaioDatilBean.ListBean> items;
    /**
     * The four share fields are filled by loadShareInfo just before the popup opens, and the
     * popup's channel handlers read them at click time.
     */
    private String shareTitle;
    private String shareLink;
    private String shareDesc;
    private String shareImgUrl;
    /**
     * Rebuilt on each showSharePopup call and set to null once dismissed.
     */
    private PopupWindow sharePopup;
    private final ApiService apiService = ServiceFactory.getCartApi();
    /**
     * Next page to request. It starts at 1 and is incremented after each handled response, refresh
     * included, so a refresh followed by one scroll load asks for page 1, then page 2.
     */
    long pageNo = 1;
    /**
     * Cleared once a page comes back empty or the loaded rows reach the server total; only a
     * refresh sets it again.
     */
    boolean hasMore = true;
    /**
     * Set just before a request is subscribed and cleared in both the success and error paths, so
     * scroll events during a request are dropped.
     */
    private boolean isLoading = false;
    private int totalCount = 0;
    private final AccountApi userService = ServiceFactory.getPayApi();


    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        smartTouId = getIntent().getStringExtra("smarttouid");
        initViews();
        loadList(true);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_smarttou_datil;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                this.finish();
                break;
        }
    }

    private void initViews() {
        items = new ArrayList<>();
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("投放详情");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rec_smartdatil);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SmartTeamBuyAdapter(this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // True when the visible extent plus the scroll offset reaches the full content
                // range, that is, when the list is at its end. For example, with a range of 1000,
                // an extent of 400 and an offset of 600, 400 + 600 = 1000 triggers a load.
                // Repeated callbacks while a page is loading are absorbed by loadList's guards.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    loadList(false);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The team id is turned into a string for the share request, and a successful
                // result opens the share popup.
                loadShareInfo(items.get(position).getTeamID() + "");
            }
        });

        adapter.setActionClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                showConfirmDialog(items.get(position).getOrderNO());
            }
        });
    }

    /**
     * Builds the confirm dialog from dialog_suregoods with no extra spacing. Only the confirm
     * button calls the server; the close button and the delete icon just dismiss it.
     */
    private void showConfirmDialog( final String orderNo) {

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_suregoods, null);
        dialog.setView(view, 0, 0, 0, 0);
        ImageView imgdelete = view.findViewById(R.id.imgdelete);
        final TextView butSure = view.findViewById(R.id.butSure);
        TextView butClose = view.findViewById(R.id.butClose);
        butSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The request starts before the dialog is dismissed, and its result is handled
                 // later on the main thread, independent of the dialog.
                 openEvaluate(orderNo);
                dialog.dismiss();
            }
        });
        butClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        imgdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks the server to finish the order for the current user. With status 1, the evaluation
     * screen opens with the order number under "orderNO"; any other status shows the server's
     * message.
     */
    private void openEvaluate(final String orderNo) {
        Subscription subscribe = apiService.finishOrder(orderNo, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseModel o) {
                        handleReal(o);
                    }

                    public void handleReal(ResponseModel response) {
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                        } else {
                            Intent intent = new Intent(SmartTouDatilActivity.this, OrderEvaluateActivity.class);
                            intent.putExtra("orderNO", orderNo);
                            startActivity(intent);
                        }
                    }
                });
        rxSubscriptions.add(subscribe);

    }

    /**
     * Fetches the share title, description, link and image for a team. The fields are assigned
     * before showSharePopup is called because the popup's handlers read them when a channel is
     * picked. A status other than 1 shows the server message and opens no popup.
     */
    private void loadShareInfo(String id) {
        Subscription subscribe = ServiceFactory.getRecordApi()
                .getShareRushTeam(App.getInstance().getCurrentUserId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object o) {
                        ResponseModel<BaoqiangShareBean> responseModel = (ResponseModel<BaoqiangShareBean>) o;
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<BaoqiangShareBean> model) {
                        if (model.getCodeStatus() == 1) {
                            shareTitle = model.data.getTitle();
                            shareDesc = model.data.getDesc();
                            shareLink = model.data.getLink();
                            shareImgUrl = model.data.getImgUrl();
                            showSharePopup();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        }
                    }
                });
        rxSubscriptions.add(subscribe);
    }

    /**
     * Opens a full-screen, focusable popup centred on the rel_share_zanwei view, holding a grid of
     * share channels. Any exception while building or showing it is printed and not rethrown.
     */
    public void showSharePopup() {
        try {
            LayoutInflater layInflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popView = layInflater.inflate(R.layout.pop_share1,
                    null);

            sharePopup = new PopupWindow(popView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            sharePopup.setFocusable(true);
            sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            sharePopup.showAtLocation((View) findViewById(R.id.rel_share_zanwei),
                    Gravity.CENTER, 0, 0);
            final GridView gridView2 = (GridView) popView
                    .findViewById(R.id.gv1);
            gridView2.setAdapter(new BaseAdapter() {

                @Override
                public int getCount() {
                    // The grid always has nine cells, and getView uses positions 0 to 8 as indexes
                    // into ShareChannels' icon, label and SDK-name arrays, so each array needs at
                    // least nine entries.
                    return 9;
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    return 0;
                }

                @Override
                public View getView(int position, View convertView,
                                    ViewGroup parent) {
                    View v = convertView;
                    if (v == null) {
                        v = View.inflate(SmartTouDatilActivity.this,
                                R.layout.item_share_select1, null);
                    }
                    ImageView img = (ImageView) v.findViewById(R.id.iv_share_image1);
                    TextView tv = (TextView) v.findViewById(R.id.tv_share_name1);

                    img.setImageResource(ShareChannels.shareIconIds[position]);
                    tv.setText(ShareChannels.shareLabels[position]);

                    // The item click handler is set while cells are being bound, so the grid
                    // responds once a cell has been drawn; each bind replaces the previous handler
                    // with an equal one.
                    gridView2
                            .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    // Dispatch is by channel name. One entry copies the link, one
                                    // opens the friend picker with type 2 under request code 1,
                                    // and one opens the QR code screen with the description and
                                    // title. Any other name is passed to ShareUtils as a platform
                                    // name along with the four share fields.
                                    switch (ShareChannels.shareSdkNames[position]) {
                                        case "复制链接":
                                            copyToClipboard(shareLink);
                                            break;
                                        case "APP好友":
                                            Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                                            intent.putExtra("type", 2);
                                            startActivityForResult(intent, 1);
                                            break;
                                        case "面对面分享":
                                            Intent qIntent = new Intent(SmartTouDatilActivity.this, QRCodeActivity.class);
                                            qIntent.putExtra("EXTRA_CONTENT", shareDesc);
                                            qIntent.putExtra("EXTRA_TITLE", shareTitle);
                                            startActivity(qIntent);
                                            break;
                                        default:
                                            ShareUtils.shareWebpageToPlatform(App.getContext(),
                                                    ShareChannels.shareSdkNames[position], shareTitle, shareDesc, shareImgUrl, shareLink);
                                            break;
                                    }
                                    // Every branch closes the popup afterwards, including those
                                    // that start another activity.
                                    dismissSharePopup();

                                }
                            });

                    return v;
                }
            });


            sharePopup.isShowing();
            // Clicks that reach the popup's root view, which covers the whole screen, close it.
            popView.setOnClickListener(new View.OnClickListener() {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no popup exists or it is already closed. Otherwise it closes the popup and
     * drops the reference, so a later showSharePopup builds a fresh one.
     */
    private void dismissSharePopup() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one used when opening the friend picker from the share grid.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ToastUtils.showToast(App.getContext(), "已发送给好友");
        }
    }


    /**
     * A refresh resets paging and always proceeds, even with a request in flight. A load-more
     * returns early when paging has ended or a request is pending. For example, after pages 1 and
     * 2 of a 25-row total (20 rows loaded), the next scroll asks for page 3 with size 10.
     */
    private void loadList(final boolean refresh) {

        if (refresh) {
            pageNo = 1;
            hasMore = true;
        } else {
            if (!hasMore || isLoading) return;
        }

        Observable<ResponseModel<SmarttouLibaioDatilBean>> observable = ServiceFactory.getRecordApi()
                .getAutoBuyDetailList(App.getInstance().getCurrentUserId(), smartTouId, pageNo + "", "10");


        // When the API returns no observable, nothing is requested and isLoading stays unchanged.
        if (observable == null) return;
        isLoading = true;

        Subscription subscribe = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<SmarttouLibaioDatilBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<SmarttouLibaioDatilBean> smarttouLibaioDatilBeanResponseModel) {
                        handleResponse(smarttouLibaioDatilBeanResponseModel);
                    }

                    public void handleResponse(ResponseModel<SmarttouLibaioDatilBean> model) {
                        isLoading = false;
                        // A refresh replaces the whole list, so an empty first page leaves it
                        // empty; a later page only appends when it has rows.
                        if (refresh) {
                            items.clear();
                            if (model.data.getList() == null ||
                                    model.data.getList().size() == 0) {
                                //没数据
                            } else {
                                //有数据
                                items.addAll(model.data.getList());
                            }
                        } else {
                            if (model.data.getList() != null &&
                                    model.data.getList().size() != 0) {
                                //有数据
                                items.addAll(model.data.getList());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Stops paging when no list or an empty one comes back or the loaded count
                        // reaches the total. For example, with a total of 25, pages give 10, 20, then 25 rows,
                        // and loading stops after the third page.
                        if (model.data.getList() == null || model.data.getList().size() == 0 || items.size() >= model.data.getTotalCount()) {
                            hasMore = false;
                        }
                        // Recorded from every handled response, and pageNo moves on even when the
                        // page was empty.
                        totalCount = model.data.getTotalCount();
                        pageNo++;
                    }
                });

        // Stored in the inherited rxSubscriptions collection with the activity's other requests.
        rxSubscriptions.add(subscribe);

    }

}
