/*
 * Base for the app's fragments: it inflates the layout a subclass names, binds optional title-bar
 * and loading/error views, owns an Rx CompositeSubscription and a loading dialog, and turns
 * visibility hints into onFragmentVisibleChange calls. The lifecycle sets things up in order:
 * onAttach stores the context, onCreateView inflates the layout and builds sp and subscription,
 * and onViewCreated binds views, runs initData, creates the dialog, reports the initial visibility
 * and can register with EventBus. onDestroyView and onDestroy undo these steps. It also carries
 * shared helpers: showSharePopup stores share fields that onActivityResult later sends as chat
 * messages, and there are conversation sorting, pin requests, permission prompts and navigation.
 */
package com.obdenix.uubaoku.module.base.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.orhanobut.logger.Logger;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.listener.TextClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.view.LoadingDialog;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.group.item.GoodsSpecPopupWindow;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.util.sp.SpImp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onViewCreated and nulled in onDestroyView, so onDestroy does not unbind the same
     * binding a second time, which would throw.
     */
    Unbinder unbinder;
    /**
     * Every title-bar view is optional: a layout without that ID leaves the field null, so
     * subclasses must null-check before use.
     */
    @Nullable
    @BindView(R.id.actionbarContainerRL)
    RelativeLayout actionbarContainerRL;
    @Nullable
    @BindView(R.id.leftIconIv)
    ImageView leftIconIv;
    @Nullable
    @BindView(R.id.leftTextTv)
    TextView leftTextTv;
    @Nullable
    @BindView(R.id.rightIconIv)
    ImageView rightIconIv;
    @Nullable
    @BindView(R.id.rightTextTv)
    TextView rightTextTv;
    @Nullable
    @BindView(R.id.titleTv)
    TextView titleTv;
    @Nullable
    @BindView(R.id.rightContainerLL)
    LinearLayout rightContainerLL;
    @Nullable
    @BindView(R.id.rightIconIv2)
    ImageView rightIconIv2;
    @Nullable
    @BindView(R.id.rightTextTv2)
    TextView rightTextTv2;
    @Nullable
    @BindView(R.id.rightContainerLL2)
    LinearLayout rightContainerLL2;

    /**
     * Loading and error overlay views, also optional; hideLoadingView touches the outer container
     * only when the layout has it.
     */
    @Nullable
    @BindView(R.id.lay_loaing_or_error)
    LinearLayout lay_loaing_or_error;
    @Nullable
    @BindView(R.id.lay_error)
    LinearLayout lay_error;
    @Nullable
    @BindView(R.id.tet_content_error)
    TextView tet_content_error;
    @Nullable
    @BindView(R.id.tet_again_error)
    TextView tet_again_error;
    /**
     * Null until onCreateView; setUserVisibleHint relies on this to ignore hints that arrive
     * before a view exists.
     */
    protected View rootView;
    protected SpImp sp;
    protected Context context;
    /**
     * Recreated on every onCreateView and unsubscribed in onDestroyView, so Rx work added here
     * ends with the view.
     */
    protected CompositeSubscription subscription;
    PopupWindow sharePopup;
    /**
     * Created in onViewCreated, since it needs the activity.
     */
    private Dialog loadingDialog;
    /**
     * True while the last report was onFragmentVisibleChange(true), so a hide is reported only
     * after a show.
     */
    private boolean isVisibleShown;
    /**
     * Set once setUserVisibleHint runs while a view exists; onViewCreated reads it to tell whether
     * the initial visible state was already reported.
     */
    private boolean hasUserVisibilityChanged;
    /**
     * Filled by showSharePopup and read later by onActivityResult when it builds the chat
     * messages.
     */
    private  String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private  String shareXiukeId;
    private String pendingText = "";
    private UuApiService userApi = ServiceFactory.getMainApi();
    private UuApi orderApi = ServiceFactory.getShopApi();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are reset only here, so a view recreated after onDestroyView keeps the
        // hasUserVisibilityChanged value from before.
        resetVisibilityState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        sp = new SpImp(getActivity());
        subscription = new CompositeSubscription();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // On first creation initData runs before the loading dialog is built, so showLoading
        // called from initData does nothing then.
        initData(savedInstanceState);
        // The dialog needs the activity, so it is built here rather than in onCreate.
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog(getActivity());
        }
        if (!hasUserVisibilityChanged && getUserVisibleHint()) {// 解决用户没有调用setUserVisibleHint的情况
            // Covers a fragment shown directly and never given setUserVisibleHint.
            onFragmentVisibleChange(true);
            isVisibleShown = true;
        }
        // The isRegistered guard prevents EventBus from throwing on a second registration when the
        // view is recreated while the instance lives.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void resetVisibilityState() {
        hasUserVisibilityChanged = false;
        isVisibleShown = false;
    }

    /**
     * Hook for subclasses; the base class only logs. A call with false always comes after a call
     * with true, never on its own.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
        Logger.d("onFragmentVisibleChange -> isVisible: " + isVisible);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onCreateView are dropped without touching the flags, and
        // onViewCreated then reports the initial state from getUserVisibleHint.
        if (rootView == null) {
            return;
        }

        hasUserVisibilityChanged = true;
        // Example: the hints true, true, false report show, show, hide. A repeated true is not
        // filtered, but false, false reports hide only once.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isVisibleShown = true;
            return;
        }
        if (isVisibleShown) {
            onFragmentVisibleChange(false);
            isVisibleShown = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the Rx work tied to this view; the next onCreateView replaces the field with a new
        // CompositeSubscription.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        //关闭loadingdailog
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();

        // Usually null here because onDestroyView already cleared it.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the registration in onViewCreated; it is gated by the same flag, so only
        // subclasses that enable EventBus unregister.
        if (isEventBusEnabled())
            EventBus.getDefault().unregister(this);
    }

    public void hideLoadingView() {
        if (lay_loaing_or_error != null) {
            lay_loaing_or_error.setVisibility(View.GONE);
        }
    }

    public void hideKeyboard(EditText et) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    public void showLoading() {
        // Both showLoading and dismissLoading check the dialog's current state, so repeated calls
        // do nothing. Before onViewCreated the dialog is null and nothing happens.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Static and needs only a context; the style dialog1 and the message text are fixed.
     */
    public static Dialog createLoadingDialog(Context context) {
        return new LoadingDialog(context, R.style.dialog1, "加载中...");
    }

    //数据初始化
    protected abstract void initData(Bundle savedInstanceState);

    //获取布局资源
    protected abstract int getLayoutId();

    /**
     * 当事件回来的时候处理逻辑
     */
    @Subscribe
    public void onEventComing(MultiHolder event) {
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Replaces the clipboard text and always shows the toast; the input is not checked.
     */
    protected void copyToClipboard(String xiuKeShouce) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(xiuKeShouce);
        ToastUtils.showToast(App.getContext(), "复制成功");
    }

    /**
     * Saves the share data for a later onActivityResult, then shows a bottom popup with one click
     * handler for each channel.
     */
    public void showSharePopup(final String title, final String content, final String image, final String url, String xiukeId, String xiukelogo, String shopIcon, String shopName){
        shareUrl=url;
        shareTitle=title;
        shareContent=content;
        shareImage=image;
        shareXiukeId=xiukeId;
        View shareView= LayoutInflater.from(getContext()).inflate(R.layout.item_sharepup,null);
        TextView tet_quxiao= (TextView) shareView.findViewById(R.id.tet_quxiao);
        LinearLayout lay_weixin= (LinearLayout) shareView.findViewById(R.id.lay_weixin);
        LinearLayout lay_qq=(LinearLayout) shareView.findViewById(R.id.lay_qq);
        LinearLayout lay_xinchat= (LinearLayout) shareView.findViewById(R.id.lay_weixinchat);
        LinearLayout lay_weibo=(LinearLayout) shareView.findViewById(R.id.lay_weibo);
        LinearLayout lay_app=(LinearLayout) shareView.findViewById(R.id.lay_app);
        LinearLayout lay_bottom=(LinearLayout) shareView.findViewById(R.id.lay_bottom);
        LinearLayout lay_shop=(LinearLayout) shareView.findViewById(R.id.lay_xiukeshop);
        TextView tet_share=(TextView) shareView.findViewById(R.id.tet_share);
        ImageView imgicon= (ImageView) shareView.findViewById(R.id.img_shopicon);
        TextView txtshopname= (TextView) shareView.findViewById(R.id.tet_shopname);
        View view= shareView.findViewById(R.id.view);
        View view_weight=  shareView.findViewById(R.id.view_weight);

        // This variant hides the bottom row, the divider and the label, and shows the shop row
        // with its name and icon; the icon falls back to a default image if loading fails.
        lay_bottom.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        lay_shop.setVisibility(View.VISIBLE);
        tet_share.setVisibility(View.GONE);
        Glide.with(getActivity()).load(shopIcon).error(R.drawable.img_touxiang_zanwei).into(imgicon);
        txtshopname.setText(shopName);


        // Focusable and outside-touchable with a transparent background, so a tap outside the
        // popup or the back key dismisses it.
        sharePopup=new PopupWindow(shareView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        sharePopup.setOutsideTouchable(true);
        sharePopup.setFocusable(true);
        sharePopup.setTouchable(true);
        View parent = LayoutInflater.from(getContext()).inflate(R.layout.fragment_showkerweb, null);
        sharePopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to 0.3 alpha while the popup shows. The dismiss listener
        // restores 1 on the same params object, whatever closed the popup.
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.3f;
        getActivity().getWindow().setAttributes(params);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
//        取消分享
        tet_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });

        lay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                 // Shares a mini program, with the image passed through CommonUtils.to800ImageUrl
                 // and the xiuke id added; the other channels share a plain web page.
                 ShareUtils.shareWeChatMiniProgram("",title,content, CommonUtils.to800ImageUrl(image),url,xiukeId,2);

            }
        });
        lay_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                // Indexes 2, 3 and 6 of ShareChannels.shareSdkNames select the platform for these
                // three rows.
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[2],title,content,image,url);
            }
        });
        lay_xinchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3],title,content,image,url);
            }
        });
        lay_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[6],title,content,image,url);
            }
        });
        lay_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                // Opens the friend and group picker with type 2. Request code 607 is the code
                // onActivityResult checks before it sends the stored share data.
                Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                intent.putExtra("type", 2);
                getActivity().startActivityForResult(intent, 607);
            }
        });
        view_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
        // A tap on the popup root goes through dismissSharePopup, which also clears the field; the
        // other handlers only dismiss.
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSharePopup();
            }
        });

    }

    /**
     * Dismisses only a popup that is showing, then drops the reference.
     */
    private void dismissSharePopup() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    /**
     * Returns true only if CAMERA is already granted. Otherwise it requests the permission through
     * the activity with request code 0 and returns false, so callers must retry once the grant
     * arrives.
     */
    public boolean checkCameraPermission() {
        int permission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 0);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Handles only the 607 picker result with RESULT_OK; the extras hold serialized lists of
        // User and GroupChat.
        if (requestCode == 607 && resultCode == Activity.RESULT_OK) {
            ArrayList<User> friends = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            ArrayList<GroupChat> groups = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");

            EMMessage message;
            EMMessage groupMessage;
            // Records whether any message went out. For example, two friends with an empty
            // shareUrl and no groups send nothing and show no toast.
            boolean sent = false;
              if (friends != null&&friends.size()>0) {
                for (int i = 0; i < friends.size(); i++) {
                    // Friend messages use shareUrl as their text and are skipped when it is empty.
                    // The group messages below use shareContent and are sent whatever shareUrl
                    // holds.
                    if(!TextUtils.isEmpty(shareUrl)) {
                           message = EMMessage.createTxtSendMessage(shareUrl, friends.get(i).userId);
                        message.setChatType(EMMessage.ChatType.Chat);
                        // Both kinds of message carry the sender's name and avatar, plus title,
                        // content, img, url, link=true, type "9" and xiukeid.
                        message.setAttribute("fromNickname", App.getInstance().user.userName);
                        message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                        message.setAttribute("link", true);
                        message.setAttribute("content", shareContent);
                        message.setAttribute("title", shareTitle);
                        message.setAttribute("img", shareImage);
                        message.setAttribute("url", shareUrl);
                        message.setAttribute("type", "9");
                        message.setAttribute("xiukeid",shareXiukeId);
                        EMClient.getInstance().chatManager().sendMessage(message);
                        sent = true;
                    }
                }
            }
            if (groups != null &&groups.size()>0) {
                for (int i = 0; i < groups.size(); i++) {
                    // The group id becomes the recipient String through concatenation, and the
                    // group's name and icon are added as extra attributes.
                    groupMessage = EMMessage.createTxtSendMessage(shareContent, "" + groups.get(i).groupChatId);
                    groupMessage.setChatType(EMMessage.ChatType.GroupChat);
                    groupMessage.setAttribute("fromNickname", App.getInstance().user.userName);
                    groupMessage.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    groupMessage.setAttribute("groupName", groups.get(i).groupChatName);
                    groupMessage.setAttribute("groupImgName", groups.get(i).groupChatIcon);
                    groupMessage.setAttribute("link", true);

                    groupMessage.setAttribute("title", shareTitle);
                    groupMessage.setAttribute("content", shareContent);
                    groupMessage.setAttribute("url", shareUrl);
                    groupMessage.setAttribute("img", shareImage);
                    groupMessage.setAttribute("type", "9");
                    groupMessage.setAttribute("xiukeid", shareXiukeId);
                    EMClient.getInstance().chatManager().sendMessage(groupMessage);
                    sent = true;
                }
            }
            // Shown only when at least one message was sent.
            if (sent) {
                ToastUtils.showToast(App.getContext(),"已发送给好友");
            }
        }
    }

    /**
     * 加入购物车，确认订单
     */
    public void showGoodsSpecPopup(int isType,final String id){
        // isType 0 keeps only the add-to-cart button and recolors it, 1 keeps only the buy button,
        // and any other value keeps both. setmType(0) is set in every case.
        GoodsSpecPopupWindow specPopup = new GoodsSpecPopupWindow(getActivity(), id);
        specPopup.setmType(0);
        if (isType == 0) {
            specPopup.mBtnBuy.setVisibility(View.GONE);
            specPopup.mBtnToCart.setBackgroundColor(Color.parseColor("#FFA019"));
        } else if (isType == 1) {
            specPopup.mBtnToCart.setVisibility(View.GONE);
        }
        specPopup.setmPupDismissListener(new TextClickListener() {

            @Override
            public void onTextLongClick(View view, String text) {

            }

            @Override
            public void onTextClick(View view, String text) {
                // onTextClick reports success with a toast and closes the popup; onTextLongClick
                // does nothing.
                ToastUtils.showToast(getActivity(),"添加成功");
                if (specPopup != null) {
                    specPopup.dismiss();
                }
            }
        });

    }




    /**
     * 加载会话列表
     */
    protected List<EMConversation> loadConversations() {
        // Iteration below holds the map's monitor, so the map is read as one consistent set.
        final Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<EMConversation> emConversations = new ArrayList<EMConversation>();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        List<Pair<Long, EMConversation>> sortListTop = new ArrayList<>();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {

                // Conversations with no messages are dropped. Those whose ext field is "toTop" go
                // to the pinned list, and each entry is keyed by its last message time.
                if (conversation.getAllMessages().size() != 0) {
                    if (conversation.getExtField().equals("toTop")) {
                        sortListTop.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                    } else {
                        sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                    }
                }
            }
        }
        try {
            // Only the unpinned list is sorted; pinned entries keep the map's iteration order. If
            // the sort fails, the error is logged and sortList keeps its current order.
            sortConversations(sortList);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        // Pinned entries come first, then unpinned ones, newest first. For example, pinned A with
        // unpinned times 100, 300 and 200 gives A, 300, 200, 100.
        for (Pair<Long, EMConversation> sortItem : sortListTop) {
            emConversations.add(sortItem.second);
        }

        for (Pair<Long, EMConversation> sortItem : sortList) {
            emConversations.add(sortItem.second);
        }
        LogUtil.logVerbose("list数据量：" + emConversations.size());
        return emConversations;
    }

    private void sortConversations(List<Pair<Long, EMConversation>> sortList) {
        Collections.sort(sortList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // Sorts by time, newest first: returning 1 when con2 is newer puts con2 first, and
                // equal times compare as 0.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * fans 0 calls SetFriendTop, and any other value calls SetGroupTop with an empty first
     * argument. Either way, a code status of 1 posts MultiHolder(14, id).
     */
    public void updateFollowState(final long fans,final String id ,final String userId){
        (fans == 0L ? ServiceFactory.getPeiFuApi().SetFriendTop(id, userId)
                : ServiceFactory.getPeiFuApi().SetGroupTop("", id, userId))
                .compose(RxTransformers.<ResponseModel<BaseBean>>ioMainTransformer()).subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(App.getContext()) {
            @Override
            protected void onSuccess(ResponseModel<BaseBean> response) {
                handleResult(response);
            }

            protected void handleResult(ResponseModel<BaseBean> model) {
                // Any status other than 1 shows the server's message as a toast.
                if ( model.getCodeStatus()==1){
                    EventBus.getDefault().post(new MultiHolder(14, id));
                }else {
                    ToastUtils.showToast(App.getContext(),model.getMessage());
                }
            }

        });
    }

    public void showStoragePermissionDialog() {
        // Posted to rootView so it runs on the UI thread after pending layout; rootView must
        // exist, so call this only after onCreateView.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                final WarnPopup warnPopup=new WarnPopup(getActivity(),"温馨提示",
                        "开启存储权限，请前往“设置-应用管理”,允许优秀网使用");
                warnPopup.cancelView.setText("取消");
                warnPopup.confirmView.setText("立即前往");
                warnPopup.setOutsideTouchable(false);
                warnPopup.setListener(new ConfirmCallback() {

                    // onConfirm only shows a warning and closes the popup. onCancel opens this
                    // app's details screen in system settings with request code 200, then closes
                    // the popup.
                    @Override
                    public void onConfirm() {
                        ToastUtils.showToast(App.getContext(),"存储权限开启后才能正常使用");
                        warnPopup.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 200); //此为设置完成后返回到获取界面
                        warnPopup.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Starts toClass through openIntent, the one startActivity path here that subclasses can
     * override.
     */
    public void navigateTo(Class toClass){
        openIntent(new Intent(getContext(),toClass));
    }

    public void openIntent(Intent intent) {
        startActivity(intent);
    }
}
