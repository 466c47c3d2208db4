// Stand-in for the EaseUI chat kit's EaseChatRow: the base of one message row in the chat list.
// Subclasses inflate their layout and fill it; this base finds the shared views by their id names
// (timestamp, iv_userhead, tv_userid, bubble, progress_bar, msg_status, percentage, where a layout
// has them), shows time, nickname and avatar, and passes taps to the list's click listener.
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;

public abstract class EaseChatRow extends LinearLayout {
    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected TextView usernickView;
    protected View bubbleLayout;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView percentageView;

    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflateView();
        if (timeStampView == null) timeStampView = find("timestamp");
        if (userAvatarView == null) userAvatarView = find("iv_userhead");
        if (usernickView == null) usernickView = find("tv_userid");
        if (bubbleLayout == null) bubbleLayout = find("bubble");
        if (progressBar == null) progressBar = find("progress_bar");
        if (statusView == null) statusView = find("msg_status");
        if (percentageView == null) percentageView = find("percentage");
        onFindViewById();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        try {
            return id == 0 ? null : (T) findViewById(id);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /** Binds the row to a message; the adapter calls it for each position. */
    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        setUpBaseView();
        onSetUpView();
        setClickListener();
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            EMMessage previous = position > 0 && position - 1 < adapter.getCount() ? (EMMessage) adapter.getItem(position - 1) : null;
            if (previous == null || message.getMsgTime() - previous.getMsgTime() > 5 * 60 * 1000) {
                timeStampView.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getMsgTime()));
                timeStampView.setVisibility(VISIBLE);
            } else {
                timeStampView.setVisibility(GONE);
            }
        }
        if (usernickView != null) {
            usernickView.setText(message.getStringAttribute("fromNickname", message.getFrom() == null ? "" : message.getFrom()));
        }
        if (userAvatarView != null) {
            String avatar = message.getStringAttribute("fromAvatar", "");
            if (!avatar.isEmpty() && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
                Glide.with(context).load(avatar).into(userAvatarView);
            }
        }
    }

    private void setClickListener() {
        View bubble = bubbleLayout != null ? bubbleLayout : this;
        bubble.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null || !itemClickListener.onBubbleClick(message)) {
                    onBubbleClick();
                }
            }
        });
        bubble.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(message);
                }
                return true;
            }
        });
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(message.getFrom());
                    }
                }
            });
            userAvatarView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(message.getFrom());
                    }
                    return true;
                }
            });
        }
    }

    /** Redraws the row when a message being sent succeeds or fails. */
    protected void setMessageSendCallback() {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        onUpdateView();
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        onUpdateView();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onUpdateView();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
