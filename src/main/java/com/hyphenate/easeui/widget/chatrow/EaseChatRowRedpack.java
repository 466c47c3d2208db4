/*
 * Shows a red-packet chat row. Received and sent messages inflate different layouts. onSetUpView
 * reads the message's "content", "IsRedPacket", "isGetRedpack" and "isOverdueTime" attributes to
 * pick the icon, the status label and the bubble opacity. The progress bar and percentage view are
 * hidden on every setup. Updates are left to EaseChatRowFile, and a bubble click does nothing
 * here.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * 红包消息样式
 */
public class EaseChatRowRedpack extends EaseChatRowFile {

	protected ImageView imageView;
	private EMImageMessageBody imgBody;
	private TextView tvContent;
	private TextView tv_content1;
	private RelativeLayout bubble;
	private String isRedPacket;
	private boolean isGetRedpack;//判断是否是已领取
	private boolean isOverdueTime;//判断是否已过期
	private String mActiveID;
	private String mBalance;
	private String mContent;
	private String mFromAvatar;
	private String mFromNickname;
	public EaseChatRowRedpack(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onInflateView() {
		inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_redpacket : R.layout.ease_row_sent_redpacket, this);
	}

	@Override
	protected void onFindViewById() {
		// percentageView is an inherited field, assigned here from this row's layout.
		percentageView = (TextView) findViewById(R.id.percentage);
		imageView = (ImageView) findViewById(R.id.image);
		tvContent = (TextView) findViewById(R.id.tv_content);
		tv_content1 = (TextView) findViewById(R.id.tv_content1);
		bubble = (RelativeLayout) findViewById(R.id.bubble);
	}

	@Override
	protected void onSetUpView() {
        // Both views are hidden on every setup, so this row shows no transfer progress after
        // binding.
        progressBar.setVisibility(View.GONE);
        percentageView.setVisibility(View.GONE);
		tvContent.setText(message.getStringAttribute("content", ""));

		//用于判断是否是红包消息
		isRedPacket = message.getStringAttribute("IsRedPacket", "0");
		//判断是否已领取
		isGetRedpack = message.getBooleanAttribute("isGetRedpack", false);
		//判断是否已过期
		isOverdueTime = message.getBooleanAttribute("isOverdueTime", false);
		// Only the exact string "1" marks a red packet; a missing attribute reads as "0". Claimed
		// is checked before expired, so with both flags true the label reads 已领取.
		if ("1".equals(isRedPacket)) {
			tvContent.setVisibility(View.VISIBLE);
			if (isGetRedpack){
				imageView.setImageResource(R.drawable.ease_img_redpacket_alpa50);
				tv_content1.setText("已领取");
				tv_content1.setVisibility(View.VISIBLE);
				// Every branch sets the icon and alpha explicitly, so a claimed or expired
				// packet's half opacity does not carry over to the next message shown in this
				// view.
				bubble.setAlpha(0.5f);
			}else if (isOverdueTime){
				imageView.setImageResource(R.drawable.ease_img_redpacket_alpa50);
				tv_content1.setText("已过期");
				tv_content1.setVisibility(View.VISIBLE);
				bubble.setAlpha(0.5f);
			}else {
				imageView.setImageResource(R.drawable.img_redpacket_red);
				tv_content1.setVisibility(View.GONE);
				bubble.setAlpha(1);
			}
		} else {
			// For non-red-packet messages, the image and bubble alpha are reset to their defaults.
			tvContent.setVisibility(View.GONE);
			tv_content1.setVisibility(View.GONE);
			imageView.setImageResource(R.drawable.img_redpacket_red);
			bubble.setAlpha(1);

		}

	}

	@Override
	protected void onUpdateView() {
		// This row adds nothing to EaseChatRowFile's update handling.
		super.onUpdateView();
	}
	@Override
	protected void onBubbleClick() {
	}

}
