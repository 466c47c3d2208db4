package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseSmileUtils1;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.chat.activity.NewGroupChatActivity;
import com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.DateUtil;

import java.util.Date;
import java.util.List;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

/**
 * Swipeable chat list. The record list is kept by reference, so the caller changes it in place and
 * then notifies this adapter.
 */
public class MainChatRecordsAdapter extends com.daimajia.swipe.adapters.RecyclerSwipeAdapter {
    private Context context;

    private List<MainChatRecordsListBean> chatRecords;
    private OnSwipeButtonClickListener clickListener = null;

    public MainChatRecordsAdapter(Context context, List<MainChatRecordsListBean> chatRecords) {
        this.context = context;
        this.chatRecords = chatRecords;
    }
    public interface OnSwipeButtonClickListener {
        void onSwipeButtonClick(View v, int position, int action);
    }

    /**
     * The listener may stay null. The swipe buttons then only close the row.
     */
    public void setOnSwipeButtonClickListener(OnSwipeButtonClickListener Listener) {
        this.clickListener = Listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MainChatViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    // 用于创建ViewHolder
    public MainChatViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_rec_mainchatrecordslist, parent, false);
        return new MainChatViewHolder(view);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_chat;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, and bindViewHolder returns early for the same case.
        return chatRecords ==null?0: chatRecords.size();
    }


    public void bindViewHolder(final MainChatViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        if(chatRecords == null) return;

        // 置顶
        holder.background.setBackgroundResource(chatRecords.get(position).getChat_IsTop()==0?R.color.white:R.color.bg);
        holder.toTopButton.setText(chatRecords.get(position).getChat_IsTop()==0?"置顶":"取消置顶");

        if(chatRecords.get(position).getChat_UnreadMsgCount() > 0){
            holder.unreadCountText.setText(String.valueOf(chatRecords.get(position).getChat_UnreadMsgCount()));
            holder.unreadCountText.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without unread
            // counts lay out alike.
            holder.unreadCountText.setVisibility(View.INVISIBLE);
        }
        holder.nameText.setText(chatRecords.get(position).getChat_Name());
        holder.timeText.setText(DateUtil.formatTime(new Date(chatRecords.get(position).getChat_Time())));
        // Colour, message text and tag are reset on every bind because holders are recycled. The
        // branches below only override them.
        holder.messageText.setTextColor(Color.parseColor("#CECECE"));
        holder.messageText.setText(EaseSmileUtils1.getSmiledText(context, chatRecords.get(position).getChat_LastMessage()), TextView.BufferType.SPANNABLE);
        holder.tagText.setVisibility(View.GONE);

        String faceImg = chatRecords.get(position).getChat_ImgUrl();//头像地址

        if(chatRecords.get(position).getChat_Type() == 0){//单聊
            holder.groupAvatarImage.setVisibility(View.GONE);
            holder.avatarImage.setVisibility(View.VISIBLE);
            holder.altText.setVisibility(View.GONE);
            holder.messageText.setVisibility(View.VISIBLE);

            // Single chats pass the raw URL as one image, even when it is null or empty.
            loadCombinedAvatar(new String[]{faceImg}, holder.avatarImage);


        }else{
            //@我
            if(EaseAtMessageHelper.get().hasAtMeMsg(chatRecords.get(position).getChat_Id())){
                holder.altText.setVisibility(View.GONE);
                // The placeholder replaces the last message. It contains no join text, so the
                // rewrite further down leaves it alone.
                holder.messageText.setText("[有人@我]");
                holder.messageText.setTextColor(Color.parseColor("#e84e40"));
            }else{
                holder.altText.setVisibility(View.GONE);
                holder.messageText.setVisibility(View.VISIBLE);
                holder.messageText.setTextColor(Color.parseColor("#CECECE"));
            }

            if(chatRecords.get(position).getChat_Type() == 2){
                holder.groupAvatarImage.setVisibility(View.VISIBLE);
                holder.avatarImage.setVisibility(View.GONE);

                // Types 2 and 3 show a fixed image from AppConfig.img_path in the group view
                // instead of the record's URL.
                loadCombinedAvatar(new String[]{AppConfig.img_path+"img_beecao_mygroup.png"}, holder.groupAvatarImage);
            }
            else if(chatRecords.get(position).getChat_Type() == 3){
                holder.groupAvatarImage.setVisibility(View.VISIBLE);
                holder.avatarImage.setVisibility(View.GONE);

                loadCombinedAvatar(new String[]{AppConfig.img_path+"img_beecao_biggroup.png"}, holder.groupAvatarImage);
            }else{//其他
                holder.groupAvatarImage.setVisibility(View.GONE);
                holder.avatarImage.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(faceImg)){
                    // The record may hold several URLs joined by commas. split drops trailing
                    // empty pieces, so "u1,u2," gives two and "," gives none.
                    String[] strings = faceImg.split("[,]");
                    // Type 5 shows only the first avatar, so "u1,u2,u3" becomes {"u1"}. An empty
                    // split result is still passed on unchanged.
                    if (chatRecords.get(position).getChat_Type() == 5 ){
                        if (strings.length > 0){
                            loadCombinedAvatar(new String[]{strings[0]}, holder.avatarImage);
                        }else {
                            loadCombinedAvatar(strings, holder.avatarImage);
                        }
                    }else {
                        loadCombinedAvatar(strings, holder.avatarImage);
                    }
                }

            }
            // This reads the text already set above, so the @ placeholder takes precedence over
            // the join rewrite.
            String content = holder.messageText.getText().toString();
            if(!TextUtils.isEmpty(content) && content.contains("加入了群聊")){
                // In a join notice, the current user's nick is replaced with "你".
                if(!TextUtils.isEmpty(EaseConstant.getExtraUserUsernick())){
                    String dase=EaseConstant.getExtraUserUsernick();
                    String realata;
                    //昵称会作为正则使用，转义其中的特殊字符
                    if( dase.startsWith("?")){
                          realata="\\"+dase;
                    }
                    else if( dase.contains("****")&&dase.length()==11){
                        realata=dase.substring(0,3)+"*\\**\\*"+dase.substring(7,11);
                    }else {
                        realata=dase;
                    }
                    // Only nicks starting with "?" or containing "****" go through realata. Any
                    // other nick is replaced as literal text.
                    if(content.contains(EaseConstant.getExtraUserUsernick())&&EaseConstant.getExtraUserUsernick().startsWith("?")){
                        content=content.replaceAll(realata,"你");
                    }
                    else if( content.contains(EaseConstant.getExtraUserUsernick())&&EaseConstant.getExtraUserUsernick().contains("****")){
                        content=content.replaceAll(realata,"你");
                    }
                    else {
                        content=content.replace(EaseConstant.getExtraUserUsernick(),"你");
                    }
                }
                // The rewritten text is set as a plain String and recoloured grey.
                holder.messageText.setText(content);
                holder.messageText.setTextColor(Color.parseColor("#CECECE"));
            }

            // The tag depends only on the type. Every other non-single type hides it.
            if(chatRecords.get(position).getChat_Type() == 4|| chatRecords.get(position).getChat_Type() == 7){
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText("商家群");
            }
            else if(chatRecords.get(position).getChat_Type() == 5){
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText("商家客服");

            }
            else if(chatRecords.get(position).getChat_Type() == 6){
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText("客服群");
            }
            else{
                holder.tagText.setVisibility(View.GONE);
            }
        }

        holder.swipeLayout.setClickToClose(true);
        // toTopButton reports action 0 and deleteButton action 1. Both pass getAdapterPosition()
        // read at click time.
        RxHelper.debounceClick(holder.toTopButton, new BackgroundTask(){

            @Override
            public void doInBackground() {
                holder.swipeLayout.close();
                if (clickListener != null) {
                    clickListener.onSwipeButtonClick(holder.toTopButton, holder.getAdapterPosition(), 0);
                }
            }
        });

        RxHelper.debounceClick(holder.deleteButton, new BackgroundTask(){

            @Override
            public void doInBackground() {
                holder.swipeLayout.close();
                if (clickListener != null) {
                    clickListener.onSwipeButtonClick(holder.deleteButton, holder.getAdapterPosition(), 1);
                }
            }
        });

        // Type 0 opens NewChatActivity with "nickName". Every other type opens
        // NewGroupChatActivity with "EXTRA_TITLE". Both pass the chat id as "userId".
        RxHelper.debounceClick(holder.swipeLayout.getSurfaceView(), new BackgroundTask(){

            @Override
            public void doInBackground() {
                holder.swipeLayout.close();
                if(chatRecords.get(position).getChat_Type() == 0){//单聊
                    context.startActivity(new Intent(context, NewChatActivity.class).putExtra("nickName", chatRecords.get(position).getChat_Name()).putExtra("userId", chatRecords.get(position).getChat_Id()));
                }else{//群聊
                    context.startActivity(new Intent(context, NewGroupChatActivity.class).putExtra("EXTRA_TITLE", chatRecords.get(position).getChat_Name()).putExtra("userId", chatRecords.get(position).getChat_Id()));
                }

            }
        });

    }

    //最多拼合前4张头像
    private void loadCombinedAvatar(final String[] faceImg, final ImageView avatarImage){
        // At most four images are combined, so an array of 6 URLs is cut to its first 4. A null
        // array loads nothing, and the view keeps its current bitmap.
        String[] images = null;
        if(faceImg != null && faceImg.length > 4){
            images = new String[4];
            for(int i=0; i<4; i++){
                images[i] = faceImg[i];
            }
        }else{
            images = faceImg;
        }
        if(images != null){

            CombineBitmap.init(context).setLayoutManager(new WechatLayoutManager()).setSize(50).setGap(2).setPlaceholder(R.drawable.img_touxiang_zanwei).setUrls(images).setOnProgressListener(new OnProgressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete(Bitmap b) {
                    avatarImage.setImageBitmap(b);
                }
            }).build();
        }
    }

    public class MainChatViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView unreadCountText;
        private TextView messageText;
        private ImageView avatarImage;
        private ImageView groupAvatarImage;
        private TextView timeText;
        private ImageView errorImage;
        private TextView altText;
        private SwipeLayout swipeLayout;
        private TextView toTopButton;
        private TextView deleteButton;
        private TextView tagText;
        private RelativeLayout background;
        public MainChatViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.mainchatfrag_recycler_itm_name);
            unreadCountText = (TextView) itemView.findViewById(R.id.mainchatfrag_recycler_itm_number);
            messageText = (TextView) itemView.findViewById(R.id.mainchatfrag_recycler_itm_message);
            avatarImage = (ImageView) itemView.findViewById(R.id.mainchatfrag_recycler_itm_imag);
            groupAvatarImage = (ImageView) itemView.findViewById(R.id.mainchatfrag_recycler_itm_imag1);
            timeText = (TextView) itemView.findViewById(R.id.mainchatfrag_recycler_itm_time);
            errorImage = (ImageView) itemView.findViewById(R.id.mainchatfrag_recycler_itm_imagerror);
            altText = (TextView) itemView.findViewById(R.id.mainchatfrag_recycler_itm_textalt);
            swipeLayout = itemView.findViewById(R.id.swipe_chat);
            toTopButton = itemView.findViewById(R.id.tet_chat_totop);
            deleteButton = itemView.findViewById(R.id.tet_chat_delete);
            tagText = itemView.findViewById(R.id.tet_chatmessagelist_xiuketag);
            background = itemView.findViewById(R.id.rel_bg);
        }
    }
}
