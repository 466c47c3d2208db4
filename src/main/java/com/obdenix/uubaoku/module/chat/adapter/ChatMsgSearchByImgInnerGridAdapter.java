/*
 * Binds a grid of chat search results in which each cell shows either an image message or a video
 * thumbnail with its duration, plus an optional selection mark. getView inflates a cell only when
 * no recycled view is given and keeps its child views in a ChatGridViewHolder stored as the view's
 * tag. Every call then rebinds all fields from the message at that position. Whether the selection
 * icon shows depends on the adapter-wide selectMode flag, and which drawable it uses depends on
 * each message's own select state.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.util.DateUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.ChatAllSearchMessageListBean;

import java.util.ArrayList;
import java.util.List;

public class ChatMsgSearchByImgInnerGridAdapter extends BaseAdapter {
    private Context context;
    private List<ChatAllSearchMessageListBean> messages;
    private int maxSelectCount = 6;

    private boolean selectMode = false;

    /**
     * This flag is only read inside getView, so cells already on screen keep their icon visibility
     * until they are bound again.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public ChatMsgSearchByImgInnerGridAdapter(Context context) {
        this.context = context;
        this.messages = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are what
     * the grid counts and binds.
     */
    public ChatMsgSearchByImgInnerGridAdapter(Context context, List<ChatAllSearchMessageListBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChatGridViewHolder vh;
        // A null convertView means there is no recycled cell to reuse; the holder is built once
        // here and read back through the tag on later calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_selector_cahtmsgsearchbyimg, null);
            vh = new ChatGridViewHolder();
            vh.image = (ImageView) convertView.findViewById(R.id.imageIv);
            vh.selectIcon = (ImageView) convertView.findViewById(R.id.img_select);
            vh.videoLayout = (LinearLayout) convertView.findViewById(R.id.lay_video);
            vh.videoLengthText = (TextView) convertView.findViewById(R.id.tet_video_length);
            convertView.setTag(vh);
        } else {
            vh = (ChatGridViewHolder) convertView.getTag();
        }

        // Type 1 loads the message content as an image and hides the video overlay; any other type
        // is handled as a video, loading its cover URL and showing the duration.
        if (messages.get(position).getMessage_Type()==1){
            Glide.with(context).load(messages.get(position).getMessage_Content()).error(R.drawable.img_goodszanwei_z).into(vh.image);
            vh.videoLayout.setVisibility(View.GONE);
        }else {
            Glide.with(context).load(messages.get(position).getMessage_Video_CoreUrl()).into(vh.image);
            vh.videoLayout.setVisibility(View.VISIBLE);
            // A duration of zero or less shows "0" instead of being passed to DateUtils.toTime.
            if (messages.get(position).getMessage_Video_Duration()>0){
                vh.videoLengthText.setText(DateUtils.toTime(messages.get(position).getMessage_Video_Duration()));
            }else {
                vh.videoLengthText.setText("0");
            }

        }

        // Visibility and drawable are set on every bind because a recycled cell still carries the
        // previous message's state.
        vh.selectIcon.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        vh.selectIcon.setImageResource(messages.get(position).isSelectImg() ? R.drawable.img_select_jx_y : R.drawable.img_select_jx_n);

        return convertView;
    }

    static class ChatGridViewHolder {
        ImageView image, selectIcon;
        LinearLayout videoLayout;
        TextView videoLengthText;
    }

}
