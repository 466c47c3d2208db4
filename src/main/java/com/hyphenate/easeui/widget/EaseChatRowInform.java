/*
 * Chat row that renders a one-line notice, choosing and styling its text from the message's
 * extension attributes. onSetUpView checks IsTouChuan first, then IsRedPacket, and otherwise
 * formats the content attribute by the group event keyword it contains: join, removal, exit or
 * mute. For those events the nickname from EaseConstant.getExtraUserUsernick is replaced by 你
 * (you), and the text before the keyword is colored blue through Html.fromHtml.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRowInform extends EaseChatRow{
	
	/**
	 * Set in onFindViewById; onSetUpView writes to it, so that lookup must have run first.
	 */
	private TextView informTextView;

	public EaseChatRowInform(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onInflateView() {
		// Attaches the notice layout to this row itself.
		inflater.inflate(R.layout.ease_row_inform, this);		
	}

	@Override
	protected void onFindViewById() {
		informTextView = (TextView) findViewById(R.id.easerow_informtext);
	}

	@Override
	protected void onUpdateView() {
		// Refreshes the whole adapter rather than only this row.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onSetUpView() {
		// Missing attributes fall back to empty nicknames and flag value 0, so a plain message
		// takes the content branch.
		String SendUsernick = message.getStringAttribute("sendRedpacNickName","");
		String ReceiveUsernick = message.getStringAttribute("receiveRedpacNickName", "");
		String IsRedPacket = message.getStringAttribute("IsRedPacket","0");
		String IsTouChuan = message.getStringAttribute("IsTouChuan","0");
		String TouChuanName = message.getStringAttribute("TouChuanName","");
		// IsTouChuan wins over IsRedPacket when both are 1.
		if("1".equals(IsTouChuan)) {
			String ss=ReceiveUsernick+"领取了你的红包";
			SpannableString str1 = new SpannableString(ss);
			// The span covers the last two characters, the 红包 (red packet) suffix; with
			// ReceiveUsernick A the text is A领取了你的红包 and only its final two characters turn red.
			str1.setSpan(new ForegroundColorSpan(Color.parseColor("#E82F2F")), str1.length() - 2, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			informTextView.setText(str1);

		}else if("1".equals(IsRedPacket)){
			String content = message.getStringAttribute("content","");
			// Direction decides the wording: on a sent message you received the sender's packet,
			// otherwise the receiver nickname received a packet; both color the final 红包 orange.
			if (message.direct() == EMMessage.Direct.SEND) {
				String ss="你领取了"+SendUsernick+"的红包";
				SpannableString str = new SpannableString(ss);
				str.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA019")), str.length() - 2, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				informTextView.setText(str);
			} else {
				String ss=ReceiveUsernick+"领取了"+"红包";
				SpannableString str1 = new SpannableString(ss);
				str1.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA019")), str1.length() - 2, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				informTextView.setText(str1);
			}
		}else {
			String content = message.getStringAttribute("content","");

			// No content shows a default invitation to chat.
			if(TextUtils.isEmpty(content)){
				informTextView.setText("快来一起聊天吧");
			}else if(content.contains("加入了群聊")){//入群更改颜色
				// Substitution runs only when a nickname is set; every occurrence becomes 你, and a
				// quoted 你 is then unquoted, e.g. A邀请“B”加入了群聊 with nickname B gives A邀请你加入了群聊.
				if(!TextUtils.isEmpty(EaseConstant.getExtraUserUsernick())){
					String extraUserUsernick = EaseConstant.getExtraUserUsernick();
					if(extraUserUsernick.startsWith("?")){
						extraUserUsernick = "\\" + extraUserUsernick;
					}else if(extraUserUsernick.contains("****") && extraUserUsernick.length() == 11){
						extraUserUsernick = extraUserUsernick.substring(0,3) + "*\\**\\*" + extraUserUsernick.substring(7,11);
					}
					// The raw nickname is replaced as literal text.
					if(content.contains(EaseConstant.getExtraUserUsernick()) && EaseConstant.getExtraUserUsernick().startsWith("?")){
						content = content.replace(EaseConstant.getExtraUserUsernick(),"你");
					}else if(content.contains(EaseConstant.getExtraUserUsernick()) && EaseConstant.getExtraUserUsernick().contains("****")){
						content = content.replace(EaseConstant.getExtraUserUsernick(),"你");
					}else {
						content = content.replace(EaseConstant.getExtraUserUsernick(),"你");
					}
					// If both quote styles appear, only the curly one is removed.
					if(content.contains("“你”")){
						content = content.replaceAll("“你”","你");
					}else if(content.contains("\"你\"")){
						content = content.replaceAll("\"你\"","你");
					}
				}
				try {
					// Everything before the first 加入了群聊 is shown blue and the fixed welcome tail
					// replaces whatever followed it; a failure while building the text is only
					// logged, leaving the view unchanged.
					informTextView.setText(Html.fromHtml("<font color=\"#0C8EFE\">" + content.split("加入了群聊")[0] + "</font>" +"加入了群聊，快去欢迎Ta!"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(content.contains("移除群聊")){
				if(!TextUtils.isEmpty(EaseConstant.getExtraUserUsernick())){
					String extraUserUsernick = EaseConstant.getExtraUserUsernick();
					if(extraUserUsernick.startsWith("?")){
						extraUserUsernick = "\\" + extraUserUsernick;
					}else if(extraUserUsernick.contains("****") && extraUserUsernick.length() == 11){
						extraUserUsernick = extraUserUsernick.substring(0,3) + "*\\**\\*" + extraUserUsernick.substring(7,11);
					}
					if(content.contains(EaseConstant.getExtraUserUsernick()) && EaseConstant.getExtraUserUsernick().startsWith("?")){
						content = content.replace(EaseConstant.getExtraUserUsernick(),"你");
					}else if(content.contains(EaseConstant.getExtraUserUsernick()) && EaseConstant.getExtraUserUsernick().contains("****")){
						content = content.replace(EaseConstant.getExtraUserUsernick(),"你");
					}else {
						content = content.replace(EaseConstant.getExtraUserUsernick(),"你");
					}
					if(content.contains("“你”")){
						content = content.replaceAll("“你”","你");
					}else if(content.contains("\"你\"")){
						content = content.replaceAll("\"你\"","你");
					}
				}
				try {
					// Same layout as the join case: blue prefix, then the 移除群聊 keyword, dropping
					// anything after it.
					informTextView.setText(Html.fromHtml("<font color=\"#0C8EFE\">" + content.split("移除群聊")[0] + "</font>" +"移除群聊"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(content.contains("退出了群聊")){
				if(!TextUtils.isEmpty(EaseConstant.getExtraUserUsernick())){
					String extraUserUsernick = EaseConstant.getExtraUserUsernick();
					if(extraUserUsernick.startsWith("?")){
						extraUserUsernick = "\\" + extraUserUsernick;
					}else if(extraUserUsernick.contains("****") && extraUserUsernick.length() == 11){
						extraUserUsernick = extraUserUsernick.substring(0,3) + "*\\**\\*" + extraUserUsernick.substring(7,11);
					}
					if(content.contains(EaseConstant.getExtraUserUsernick()) && EaseConstant.getExtraUserUsernick().startsWith("?")){
						content = content.replace(EaseConstant.getExtraUserUsernick(),"你");
					}else if(content.contains(EaseConstant.getExtraUserUsernick()) && EaseConstant.getExtraUserUsernick().contains("****")){
						content = content.replace(EaseConstant.getExtraUserUsernick(),"你");
					}else {
						content = content.replace(EaseConstant.getExtraUserUsernick(),"你");
					}
					if(content.contains("“你”")){
						content = content.replaceAll("“你”","你");
					}else if(content.contains("\"你\"")){
						content = content.replaceAll("\"你\"","你");
					}
				}
				// Exit notices are shown only to the user whose id is in GroupOwnerId or in
				// ExitGroupId, compared with the logged-in user; for anyone else the text view is
				// not set here and keeps its previous text.
				String owner = message.getStringAttribute("GroupOwnerId", "");
				String remove = message.getStringAttribute("ExitGroupId", "");
				if ((!TextUtils.isEmpty(owner) && owner.equals(EMClient.getInstance().getCurrentUser())) || (!TextUtils.isEmpty(remove) && remove.equals(EMClient.getInstance().getCurrentUser()))) {
					informTextView.setText(content);
				}
			}else if(content.contains("禁言")) {
				if(!TextUtils.isEmpty(EaseConstant.getExtraUserUsernick())){
					String extraUserUsernick = EaseConstant.getExtraUserUsernick();
					if(extraUserUsernick.startsWith("?")){
						extraUserUsernick = "\\" + extraUserUsernick;
					}else if(extraUserUsernick.contains("****") && extraUserUsernick.length() == 11){
						extraUserUsernick = extraUserUsernick.substring(0,3) + "*\\**\\*" + extraUserUsernick.substring(7,11);
					}
					if(content.contains(EaseConstant.getExtraUserUsernick()) && EaseConstant.getExtraUserUsernick().startsWith("?")){
						content = content.replace(EaseConstant.getExtraUserUsernick(),"你");
					}else if(content.contains(EaseConstant.getExtraUserUsernick()) && EaseConstant.getExtraUserUsernick().contains("****")){
						content = content.replace(EaseConstant.getExtraUserUsernick(),"你");
					}else {
						content = content.replace(EaseConstant.getExtraUserUsernick(),"你");
					}
					if(content.contains("“你”")){
						content = content.replaceAll("“你”","你");
					}else if(content.contains("\"你\"")){
						content = content.replaceAll("\"你\"","你");
					}
				}
				try {
					// Worked case: A被禁言10分钟 splits into A and 10分钟, giving blue A followed by
					// 被禁言10分钟; content ending in 被禁言 splits into one piece and falls to the later
					// branches.
					if(content.split("被禁言").length > 1){
						informTextView.setText(Html.fromHtml("<font color=\"#0C8EFE\">" + content.split("被禁言")[0] + "</font>" +"被禁言"+content.split("被禁言")[1]));
					}else if(content.contains("被取消禁言")){
						informTextView.setText(Html.fromHtml("<font color=\"#0C8EFE\">" + content.split("被取消禁言")[0] + "</font>" +"被取消禁言"));
					}else if(!content.contains("被取消禁言") && content.split("被禁言").length > 0){
						informTextView.setText(Html.fromHtml("<font color=\"#0C8EFE\">" + content.split("被禁言")[0] + "</font>" +"被禁言"));
					}else{
						informTextView.setText(content);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				// Any other content is shown as plain text without nickname substitution.
				informTextView.setText(content);
			}

			
		}
	}

	/**
	 * Tapping a notice does nothing.
	 */
	@Override
	protected void onBubbleClick() {
		
	}

}
