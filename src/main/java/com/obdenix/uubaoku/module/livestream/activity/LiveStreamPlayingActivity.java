/*
 * Loads a live room by id, plays its stream with TXLivePlayer and fills in the streamer card, like
 * count and goods card from the response. Controls that need the streamer id are wired only after
 * that load. Each like, gift or ask goes to the server and/or straight to the room as an EMMessage
 * custom message, and the screen is updated locally. The same events from other viewers arrive
 * through the ChatRoomMessageListener singleton, which initData registers with the chat client and
 * onDestroy removes. Gift banners from both sources share one static queue, so they play in turn.
 */
package com.obdenix.uubaoku.module.livestream.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.LiveRoomBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.livestream.custommessage.ChatRoomEvent;
import com.obdenix.uubaoku.module.livestream.custommessage.ChatRoomEventListener;
import com.obdenix.uubaoku.module.livestream.custommessage.ChatRoomMessageListener;
import com.obdenix.uubaoku.module.livestream.custommessage.SoftKeyboardHelper;
import com.obdenix.uubaoku.module.livestream.model.GetGiftListBean;
import com.obdenix.uubaoku.module.livestream.model.GetGoodsInfoByIdsBean;
import com.obdenix.uubaoku.module.livestream.model.GetLiveBean;
import com.obdenix.uubaoku.module.livestream.model.GiftEnterMsgBean;
import com.obdenix.uubaoku.module.livestream.model.GiftListBean;
import com.obdenix.uubaoku.module.livestream.model.LiveStreamGetShareBean;
import com.obdenix.uubaoku.module.livestream.view.AskXiukePupWindow;
import com.obdenix.uubaoku.module.livestream.view.GiftListPopup;
import com.obdenix.uubaoku.module.livestream.view.GoodsListPopup;
import com.obdenix.uubaoku.module.livestream.view.LiveStreamSharePupWindow;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.EnterMessageAnimator;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.tencent.rtmp.TXLivePlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间: plays a room's stream (extra "id" is the room id), shows its streamer and goods, and
 * hosts the room's widgets: follow, likes, gifts, goods, asks to the streamer and share. Likes,
 * gifts and asks also go to the chat room as custom messages, and those of other viewers come
 * back through ChatRoomMessageListener.
 */
public class LiveStreamPlayingActivity extends BaseAppCompatActivity<LiveRoomBinding> implements ChatRoomEventListener {
    /**
     * The room id from the intent; it is also the chat room that events are sent to and the id
     * handed to the message listener.
     */
    private String roomId;
    /**
     * Null until the room loads. openGoods only reaches it once showLive has tagged a good, and
     * openGoodsList checks it for null.
     */
    private GetLiveBean live;
    private TXLivePlayer player;
    /**
     * The shown like count. It starts from the loaded value and rises by one for each own like the
     * server accepts and each like message from another viewer.
     */
    private long praiseNumber;
    /**
     * The latest ask popup, read by the keyboard listener; it is null until the first ask is
     * opened.
     */
    private AskXiukePupWindow askPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_livestream_playing;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        roomId = getIntent().getStringExtra("id");
        player = new TXLivePlayer(this);
        player.setPlayerView(binding.pusherCloudView);
        binding.liveAnimatorView.addLikeResId(R.drawable.img_livestream_animator_zan1);
        binding.liveAnimatorView.addLikeResId(R.drawable.img_livestream_animator_zan2);
        binding.liveAnimatorView.addLikeResId(R.drawable.img_livestream_animator_zan3);
        // The singleton gets this room and this activity before it is added to the chat manager,
        // so it has both when messages start arriving.
        ChatRoomMessageListener.getInstance().setRoomId(roomId);
        ChatRoomMessageListener.getInstance().setListener(this);
        EMClient.getInstance().chatManager().addMessageListener(ChatRoomMessageListener.getInstance());

        binding.closeImage.setOnClickListener(v -> finish());
        binding.seeOtherText.setOnClickListener(v -> {
            startActivity(new Intent(this, XiukeLiveStreamListActivity.class));
            // Finishing means this room is not returned to from the list.
            finish();
        });
        binding.loveImage.setOnClickListener(v -> praise());
        binding.shareImage.setOnClickListener(v -> openShare());
        binding.goodsLayout.setOnClickListener(v -> openGoodsList());
        // The tag holds the newest good set by showLive. Before that it is null, and openGoods
        // returns without action.
        binding.newGoodsLayout.setOnClickListener(v -> openGoods((GetGoodsInfoByIdsBean) v.getTag()));
        // The cart opens the same newest good as the card.
        binding.cartImage.setOnClickListener(v -> openGoods((GetGoodsInfoByIdsBean) binding.newGoodsLayout.getTag()));
        binding.askXiukeText.setOnClickListener(v -> openAsk());
        // The ask popup's input row follows the soft keyboard up and down.
        SoftKeyboardHelper.attach(this, new SoftKeyboardHelper.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                if (askPopup != null) {
                    // Moving the input row up by the keyboard height keeps it above the keyboard;
                    // the hidden callback puts it back in its laid-out place.
                    askPopup.inputLayout.setTranslationY(-height);
                }
            }

            @Override
            public void onKeyboardHidden(int height) {
                if (askPopup != null) {
                    askPopup.inputLayout.setTranslationY(0);
                }
            }
        });
        loadLive();
    }

    private void loadLive() {
        // Only success is handled here. If the load fails, live stays null and the controls wired
        // in showLive are never set.
        ServiceFactory.getNoticeApi().getLive(roomId).compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<GetLiveBean>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<GetLiveBean> model) {
                        showLive(model.data);
                    }
                });
    }

    private void showLive(GetLiveBean data) {
        live = data;
        // The streamer's controls work once the room is known.
        binding.userIcon.setOnClickListener(v -> {
            Intent intent = new Intent(this, LiveStreamXiukeHomeActivity.class);
            intent.putExtra("xiukeid", live.getXiuKeID());
            startActivity(intent);
        });
        binding.userSaveText.setOnClickListener(v -> follow());
        binding.rewardGiftImage.setOnClickListener(v -> openGifts());
        Glide.with(this).load(data.getXiukeLogo()).error(R.drawable.img_touxiang_zanwei).into(binding.userIcon);
        binding.usernameText.setText(data.getXiukeName());
        // The viewer count gets the 人观看 suffix, so 120 shows as 120人观看.
        binding.userSeeNumText.setText(data.getRoomUserNumber() + "人观看");
        binding.fenNumText.setText(data.getNewFansNumber());
        // The follow button is hidden for a room that is already followed, and again once a follow
        // succeeds.
        binding.userSaveText.setVisibility(data.isFollow() ? View.GONE : View.VISIBLE);
        praiseNumber = data.getPraiseNumber();
        binding.prizeNumText.setText(String.valueOf(praiseNumber));
        List<GetGoodsInfoByIdsBean> goods = data.getGoodList();
        // The shelf count is 0 when the list is null.
        binding.goodsStartedText.setText(String.valueOf(goods == null ? 0 : goods.size()));
        // The card shows the good put on the shelf last.
        if (goods != null && !goods.isEmpty()) {
            GetGoodsInfoByIdsBean newest = goods.get(goods.size() - 1);
            binding.newGoodsLayout.setTag(newest);
            binding.newGoodsLayout.setVisibility(View.VISIBLE);
            binding.sortNumText.setText(newest.getSortNo());
            // Without a goods entity, the card shows only the sort number, and the image, name and
            // price keep their layout values.
            if (newest.getGoodEntity() != null) {
                Glide.with(this).load(newest.getGoodEntity().getImgUrl()).error(R.drawable.img_goodszanwei_z).into(binding.goodsImage);
                binding.goodsNameText.setText(newest.getGoodEntity().getGoodsName());
                binding.goodsPriceText.setText("￥" + NumberFormatter.format(newest.getGoodEntity().getMemberPrice()));
            }
        }
        String url = data.getPlayUrl();
        int type = url != null && url.startsWith("rtmp://") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        // A room with no stream to play shows the "not live" layer instead.
        binding.noDataLayout.setVisibility(player.startPlay(url, type) == 0 ? View.GONE : View.VISIBLE);
    }

    private void follow() {
        // Only success changes anything: the model is marked followed and the button is hidden, so
        // a failure leaves the button in place.
        ServiceFactory.getNoticeApi().follow(live.getXiuKeID(), "0").compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<BaseBean> model) {
                        live.setFollow(true);
                        binding.userSaveText.setVisibility(View.GONE);
                    }
                });
    }

    private void praise() {
        // The heart animation plays at once, before the server answers, while the count waits for
        // success.
        binding.liveAnimatorView.showLike();
        ServiceFactory.getNoticeApi().praise(roomId, "0").compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<BaseBean> model) {
                        // Pre-increment shows the new count, so 41 becomes 42. The room message
                        // then lets other viewers raise their own counts.
                        binding.prizeNumText.setText(String.valueOf(++praiseNumber));
                        // A like carries no data, so an empty map is sent.
                        sendRoomEvent(ChatRoomEvent.CHATROOM_PRAISE, new HashMap<>());
                    }
                });
    }

    private void openGifts() {
        // The gift list is fetched for the streamer on each tap, and a new GiftListPopup is built
        // from the response.
        ServiceFactory.getNoticeApi().getGiftList(live.getXiuKeID()).compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<GetGiftListBean>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<GetGiftListBean> model) {
                        GiftListPopup popup = new GiftListPopup(LiveStreamPlayingActivity.this, model.data.getGiftList(), String.valueOf(model.data.getXiubiEnable()));
                        // The popup is passed into giveGift so it is dismissed only after the
                        // server accepts the gift.
                        popup.setOnGiftSendListener((gift, num) -> giveGift(popup, gift, num));
                    }
                });
    }

    private void giveGift(GiftListPopup popup, GiftListBean gift, int num) {
        ServiceFactory.getNoticeApi().giveGift(gift.getID(), String.valueOf(num), live.getXiuKeID(), live.getLiveRecordID())
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<BaseBean> model) {
                        popup.dismiss();
                        // The same map goes to the room and to the local banner queue.
                        // showGiftEnter reads UserName, GiftImgUrl, GiftName and GiftNum from it,
                        // so getParams2 must give those keys for other viewers' gifts too.
                        Map<String, String> params = new HashMap<>();
                        params.put("UserName", App.getInstance().getUserName());
                        params.put("GiftImgUrl", gift.getImageUrl());
                        params.put("GiftName", gift.getTitle());
                        // The count travels as text and is parsed back with Integer.parseInt in
                        // showGiftEnter.
                        params.put("GiftNum", String.valueOf(num));
                        sendRoomEvent(ChatRoomEvent.CHATROOM_GIFT, params);
                        showGiftEnter(params);
                    }
                });
    }

    private void openShare() {
        ServiceFactory.getNoticeApi().getShare(roomId).compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<LiveStreamGetShareBean>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<LiveStreamGetShareBean> model) {
                        new LiveStreamSharePupWindow(LiveStreamPlayingActivity.this).bindShareBean(model.data);
                    }
                });
    }

    private void openGoodsList() {
        // Covers a room that has not loaded yet: a null or empty list opens nothing.
        List<GetGoodsInfoByIdsBean> goods = live == null ? null : live.getGoodList();
        if (goods != null && !goods.isEmpty()) {
            // The position indexes the same list that was passed to the popup.
            new GoodsListPopup(this, goods).setOnGoodsSelectListener(position -> openGoods(goods.get(position)));
        }
    }

    private void openGoods(GetGoodsInfoByIdsBean good) {
        if (good == null) {
            return;
        }
        UUGoods goods = new UUGoods();
        goods.GoodsId = good.getGoodsID();
        // Only GoodsId is filled in the UUGoods; the streamer id goes along to the detail screen.
        Navigator.openGoodsDetailWithXiuke(live.getXiuKeID(), goods);
    }

    private void openAsk() {
        // A new popup is made each time, and the field is replaced so the keyboard listener moves
        // the current one.
        askPopup = new AskXiukePupWindow(this);
        askPopup.setListener(new AskXiukePupWindow.CommentActionListener() {
            @Override
            public void onSubmit(int i) {
                // Blank or whitespace-only input sends nothing and leaves the popup open.
                String text = askPopup.editComment.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("txt", text);
                params.put("UserName", App.getInstance().getUserName());
                // The ask is sent as a barrage event and added to the local list at once, because
                // own messages coming back are dropped by fromOthers.
                sendRoomEvent(ChatRoomEvent.CHATROOM_BARRAGE, params);
                binding.messageView.addMessage(App.getInstance().getUserName(), text);
                askPopup.dismiss();
            }

            @Override
            public void onWeightClick() {
                // This callback only closes the popup.
                askPopup.dismiss();
            }
        });
    }

    private void sendRoomEvent(ChatRoomEvent event, Map<String, String> params) {
        // The event name comes from the ChatRoomEvent and the params carry its data. The ChatRoom
        // type, with the room id as target, addresses the message to the whole room.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody(event.getEventName());
        body.getParams().putAll(params);
        message.addBody(body);
        message.setChatType(EMMessage.ChatType.ChatRoom);
        message.setTo(roomId);
        // The send result is not observed here, so local updates never wait on it.
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /** Gift banners queue in AppConfig.GIFT_ENTER_LIST and show one after another. */
    private void showGiftEnter(Map<String, String> params) {
        // The entry is added first, and the queue is started only when this is its single entry.
        // With a banner already showing, a new entry just waits its turn instead of starting a
        // second one.
        AppConfig.GIFT_ENTER_LIST.add(new GiftEnterMsgBean(binding.giftEnterLayout, params.get("UserName"),
                params.get("GiftImgUrl"), params.get("GiftName"), Integer.parseInt(params.get("GiftNum"))));
        if (AppConfig.GIFT_ENTER_LIST.size() == 1) {
            showNextGift();
        }
    }

    private void showNextGift() {
        if (!AppConfig.GIFT_ENTER_LIST.isEmpty()) {
            // Shows the head of the shared queue and passes itself as the completion action. It
            // reads the head without removing it, so a finished entry must leave GIFT_ENTER_LIST
            // before that action runs for the next banner to differ.
            EnterMessageAnimator.getInstance().showGiftEnter(this, AppConfig.GIFT_ENTER_LIST.get(0), this::showNextGift);
        }
    }

    /** Own messages are shown when sent, so only other viewers' ones are taken from the room. */
    private boolean fromOthers(EMMessage message) {
        // TextUtils.equals also counts two nulls as equal.
        return !TextUtils.equals(message.getFrom(), EMClient.getInstance().getCurrentUser());
    }

    @Override
    public void onGiftMessage(EMMessage message) {
        if (fromOthers(message)) {
            // Other viewers' gifts join the same banner queue as this user's own gifts.
            showGiftEnter(ChatRoomMessageListener.getInstance().getParams2(message));
        }
    }

    @Override
    public void onPraiseMessage(EMMessage message) {
        if (fromOthers(message)) {
            binding.liveAnimatorView.showLike();
            // Raises the same counter as own likes, so the shown total covers both.
            binding.prizeNumText.setText(String.valueOf(++praiseNumber));
        }
    }

    @Override
    public void onBarrageMessage(EMMessage message) {
        if (fromOthers(message)) {
            // The sender name comes from the params' UserName and the text from getMessageText.
            binding.messageView.addMessage(ChatRoomMessageListener.getInstance().getParams2(message).get("UserName"),
                    ChatRoomMessageListener.getInstance().getMessageText(message));
        }
    }

    @Override
    protected void onDestroy() {
        // The true argument also clears the last frame from the player view.
        player.stopPlay(true);
        // The listener is removed from the chat manager and its link to this activity is cleared,
        // so the singleton no longer calls into a destroyed screen.
        EMClient.getInstance().chatManager().removeMessageListener(ChatRoomMessageListener.getInstance());
        ChatRoomMessageListener.getInstance().setListener(null);
        super.onDestroy();
    }
}
