// Stand-in for the EaseUI chat kit's built-in message rows: one row built in code for every
// message without a custom row. It shows the sender's nickname and the message's text (or a
// one-line digest of other kinds), on the right for sent and on the left for received messages.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

public class EaseChatRowText extends EaseChatRow {
    private TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        setGravity(sent ? Gravity.END : Gravity.START);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        usernickView = new TextView(context);
        usernickView.setTextSize(12);
        addView(usernickView);
        LinearLayout line = new LinearLayout(context);
        line.setGravity(Gravity.CENTER_VERTICAL);
        progressBar = new ProgressBar(context);
        statusView = new ImageView(context);
        statusView.setImageResource(android.R.drawable.stat_notify_error);
        contentView = new TextView(context);
        contentView.setTextSize(16);
        contentView.setPadding(pad, pad, pad, pad);
        contentView.setBackgroundColor(sent ? 0xFFB2E281 : 0xFFFFFFFF);
        contentView.setTextColor(0xFF222222);
        if (sent) {
            line.addView(progressBar, new LayoutParams(pad * 3, pad * 3));
            line.addView(statusView);
            line.addView(contentView);
        } else {
            line.addView(contentView);
        }
        addView(line);
        bubbleLayout = contentView;
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        contentView.setText(EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(message, context)),
                TextView.BufferType.SPANNABLE);
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
            progressBar.setVisibility(message.status() == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
            statusView.setVisibility(message.status() == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onBubbleClick() {
    }
}
