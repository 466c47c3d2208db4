/*
 * Shows a notice-style chat row. It inflates ease_row_inform, finds its single text view, and
 * shows the message's "content" string attribute, or empty text when the attribute is absent. An
 * update refreshes the whole list through the adapter, and a bubble click does nothing.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * 通知消息样式
 */
public class EaseChatRowInform extends EaseChatRow {
	private TextView informTextView;

	public EaseChatRowInform(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}
	
	@Override
	protected void onInflateView() {
		inflater.inflate(R.layout.ease_row_inform, this);
	}

	@Override
	protected void onFindViewById() {
		informTextView = (TextView) findViewById(R.id.easerow_informtext);
	}
	
	@Override
	protected void onUpdateView() {
		// This redraws every row of the adapter's list, not only this one.
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onSetUpView(){
		informTextView.setText(message.getStringAttribute("content", ""));
	}

	@Override
	protected void onBubbleClick() {
		
	}
}
