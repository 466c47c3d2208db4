/*
 * Shows chat message search results. Each row has an avatar, a name for chat types other than 0,
 * the message content with the search keyword highlighted, an image or video preview for message
 * types 1 and 2, and optional background and time labels. The keyword and both visibility flags
 * are read on every bind, so changing them affects only rows bound afterwards unless the list is
 * refreshed. Avatars load through Glide, except comma-separated URL lists, which loadCombinedHead
 * merges with CombineBitmap from up to four pictures. A tag token on the avatar view drops merged
 * bitmaps that finish after the holder is rebound, and row taps pass the holder's current adapter
 * position to the optional listener.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.ChatAllSearchMessageListBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;
import com.obdenix.uubaoku.util.DateUtil;

import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import com.bumptech.glide.load.Transformation;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

public class SearchMessageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ChatAllSearchMessageListBean> messages;
    /**
     * An empty keyword skips the split, so the whole content is shown as the text before an empty
     * highlight.
     */
    private String keyword;
    /**
     * Read on each bind; the setters do not refresh rows already shown.
     */
    private boolean backgroundVisible = false;
    private boolean timeVisible = false;

    public SearchMessageAdapter(Context context, List<ChatAllSearchMessageListBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void setTimeVisible(boolean visible) {
        timeVisible = visible;
    }

    public void setBackgroundVisible(boolean backgroundVisible) {
        this.backgroundVisible = backgroundVisible;
    }

    private OnSearchMessageClickListener clickListener = null;
    public void setClickListener(OnSearchMessageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchMessageViewHolder createSearchViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_oldchatmessage_searchlist_user_and_group, parent, false);
        SearchMessageViewHolder holder = new SearchMessageViewHolder(view);
        return holder;
    }

    public void bindSearchViewHolder(SearchMessageViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // Clears the merge token first, so a merged avatar still loading for this holder's
        // previous row is dropped whichever avatar branch runs below.
        holder.userImage.setTag(R.id.img_user, null);

        // Chat type 0 sets only the picture and clears the name text; the name is set only for
        // other chat types.
        if (messages.get(position).getChat_Type() == 0) {
            holder.userNameText.setText("");
            // Chat type 0 prefers getUser_Img and falls back to getMessage_UImgUrl, both
            // circle-cropped.
            if (TextUtils.isEmpty(messages.get(position).getUser_Img())) {
                Glide.with(context).load(messages.get(position).getMessage_UImgUrl())
                        .bitmapTransform(new Transformation[]{new GlideCircleTransform(context)})
                        .error(R.drawable.img_touxiang_zanwei).into(holder.userImage);
            } else {
                Glide.with(context).load(messages.get(position).getUser_Img())
                        .bitmapTransform(new Transformation[]{new GlideCircleTransform(context)})
                        .error(R.drawable.img_touxiang_zanwei).into(holder.userImage);
            }
        } else {
            // The name prefers getUser_Name and falls back to getMessage_UName when it is empty;
            // the checks below compare this shown name.
            holder.userNameText.setText(TextUtils.isEmpty(messages.get(position).getUser_Name()) ?
                    messages.get(position).getMessage_UName() :
                    messages.get(position).getUser_Name());
            // Chat type 2, or a shown name equal to the first fixed name, gets a fixed image from
            // AppConfig.img_path when there is no user image, with no circle crop.
            if (messages.get(position).getChat_Type() == 2 || holder.userNameText.getText().equals("我的蜂巢")) {
                if (TextUtils.isEmpty(messages.get(position).getUser_Img())) {
                    Glide.with(context).load(AppConfig.img_path + "img_beecao_mygroup.png")
                            .error(R.drawable.img_touxiang_zanwei).into(holder.userImage);
                } else {
                    Glide.with(context).load(messages.get(position).getUser_Img())
                            .bitmapTransform(new Transformation[]{new GlideCircleTransform(context)})
                            .error(R.drawable.img_touxiang_zanwei).into(holder.userImage);
                }
            } else if (messages.get(position).getChat_Type() == 3 || holder.userNameText.getText().equals("老大的蜂巢")) {
                // For chat type 3 or the second fixed name, the same rule applies with a different
                // fixed image.
                if (TextUtils.isEmpty(messages.get(position).getUser_Img())) {
                    Glide.with(context).load(AppConfig.img_path + "img_beecao_biggroup.png")
                            .error(R.drawable.img_touxiang_zanwei).into(holder.userImage);
                } else {
                    Glide.with(context).load(messages.get(position).getUser_Img())
                            .bitmapTransform(new Transformation[]{new GlideCircleTransform(context)})
                            .error(R.drawable.img_touxiang_zanwei).into(holder.userImage);
                }
            } else {
                if (TextUtils.isEmpty(messages.get(position).getUser_Img())) {
                    if (!TextUtils.isEmpty(messages.get(position).getMessage_UImgUrl())) {
                        // A comma-separated list, e.g. 'a,b,c,d,e', splits into five URLs, of
                        // which loadCombinedHead merges the first four; a single URL gives a
                        // one-picture merge.
                        String[] images = messages.get(position).getMessage_UImgUrl().split("[,]");
                        loadCombinedHead(images, holder.userImage);
                    } else {
                        Glide.with(context).load(messages.get(position).getMessage_UImgUrl())
                                .bitmapTransform(new Transformation[]{new GlideCircleTransform(context)})
                                .error(R.drawable.img_touxiang_zanwei).into(holder.userImage);
                    }
                } else {
                    Glide.with(context).load(messages.get(position).getUser_Img())
                            .bitmapTransform(new Transformation[]{new GlideCircleTransform(context)})
                            .error(R.drawable.img_touxiang_zanwei).into(holder.userImage);
                }
            }
        }

        // 显示格式: text(关键字前面) + search(关键字) + after(关键字后面)
        String text = messages.get(position).getMessage_Content();
        String after = "";      // 搜索关键字后面
        String search = keyword; // 搜索关键字

        if (!TextUtils.isEmpty(search)) {
            //判断text中是否包含关键字
            if (text.contains(keyword)) {
                // Pattern.quote matches the keyword literally, so '.' or '*' in it are not regex
                // syntax. Java's split drops trailing empty pieces but keeps a leading one: with
                // keyword 'K', 'aKb' gives ['a','b'] and 'Kab' gives ['','ab'].
                String[] split = text.split(Pattern.quote(keyword));
                if (split.length > 1) {
                    // With several matches only the first two pieces are used: 'xKyKz' shows 'x',
                    // highlighted 'K', then 'y'.
                    String before = text.split(Pattern.quote(keyword))[0]; // 获取关键字前面的文字
                    after = text.split(Pattern.quote(keyword))[1]; // 获取关键字后面的文字

                    if (after.length() == 0) {
                        // Two keywords in a row leave an empty second piece: 'aKKb' gives before
                        // 'a', so after becomes the rest past the first match, 'Kb'.
                        after = text.substring(before.length() + keyword.length());
                    }
                    text = before;
                } else if (split.length == 1) {
                    // One piece means every match sits at the end, since a leading match would
                    // leave an empty first piece: 'abK' gives ['ab'], and removing the keyword
                    // leaves 'ab' before the highlight.
                    if (text.startsWith(keyword) && text.endsWith(keyword)) {
                        text = text.replace(keyword, "");
                    } else if (text.startsWith(keyword)) {
                        after = text.replace(keyword, "");
                        text = "";
                    } else if (text.endsWith(keyword)) {
                        text = text.replace(keyword, "");
                    } else {
                        text = "";
                    }
                } else {
                    // text 只由关键字组成
                    search = text;
                    // Only repeats of the keyword split into no pieces, e.g. 'KK'; search then
                    // takes all of it, so 'KK' is highlighted whole.
                    text = "";
                }
            } else {
                //如果message_content中不包含用户输入的keyword,只显示关键字
                text = "";
            }
        }

        // 全部为空时，只为其他类型消息显示提示文字
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(search) && TextUtils.isEmpty(after)) {
            // Types 3 and above show a hint meaning a message of another type; for lower types
            // this bind leaves the text unchanged.
            if (messages.get(position).getMessage_Type() >= 3) {
                String s = "[其他类型消息]";
                holder.signatureText.setText(s);
            }
        } else {
            // The keyword is wrapped in a font tag with color #FFA019; the pieces are escaped, so
            // markup characters in them are shown as typed.
            holder.signatureText.setText(Html.fromHtml(TextUtils.htmlEncode(text) + "<font color=\"#FFA019\">"
                    + TextUtils.htmlEncode(String.valueOf(search)) + "</font>" + TextUtils.htmlEncode(after)));
        }


        // Types 1 and 2 swap the text line for the preview: type 1 loads the content itself as an
        // image URL, and type 2 loads the URL from getMessage_Video_CoreUrl and shows the video
        // icon.
        if (messages.get(position).getMessage_Type() == 1 || messages.get(position).getMessage_Type() == 2) {
            holder.signatureText.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.VISIBLE);

            if (messages.get(position).getMessage_Type()==1){
                holder.videoIcon.setVisibility(View.GONE);
                Glide.with(context).load(messages.get(position).getMessage_Content())
                        .error(R.drawable.img_goodszanwei_z).into(holder.messageImage);

            }else {
                holder.videoIcon.setVisibility(View.VISIBLE);
                Glide.with(context).load(messages.get(position).getMessage_Video_CoreUrl())
                        .error(R.drawable.img_goodszanwei_z).into(holder.messageImage);

            }

        } else {
            // Other types hide the preview, so a recycled holder does not keep an image from an
            // earlier row visible.
            holder.signatureText.setVisibility(View.VISIBLE);
            holder.videoLayout.setVisibility(View.GONE);

        }


        holder.backgroundText.setVisibility(backgroundVisible ? View.VISIBLE : View.GONE);
        holder.timeText.setVisibility(timeVisible ? View.VISIBLE : View.GONE);
        // A time of 0 clears the time text. Other values are read as milliseconds since
        // the epoch by Date.
        if (messages.get(position).getMessage_Time() != 0) {
            holder.timeText.setText(DateUtil.formatDate(new Date(messages.get(position).getMessage_Time())));
        } else {
            holder.timeText.setText("");
        }

        // A new listener per bind; getAdapterPosition is read at click time, so it reflects moves
        // since binding and is NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSearchViewHolder((SearchMessageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSearchViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    private void loadCombinedHead(String[] huaHead, ImageView image) {

        // Trims to the first four URLs, e.g. five split entries become four.
        if (huaHead != null && huaHead.length > 4) {
            String[] head = new String[4];
            for (int i = 0; i < 4; i++) {
                head[i] = huaHead[i];
            }
            huaHead = head;
        }

        if (huaHead != null) {
            final Object token = new Object();
            // A new object per request; onComplete compares it by identity, so only the latest
            // request made for this view may set its bitmap.
            image.setTag(R.id.img_user, token);

            CombineBitmap.init(context)
                    .setLayoutManager(new WechatLayoutManager())
                    .setSize(50)
                    .setGap(2)
                    .setPlaceholder(R.drawable.img_touxiang_zanwei)
                    .setUrls(huaHead)
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(Bitmap bitmap) {
                            // Fails after a rebind set a new token or cleared it, so a bitmap
                            // built for an earlier row is dropped.
                            if (image.getTag(R.id.img_user) == token) {
                                image.setImageBitmap(bitmap);
                            }
                        }
                    }).build();
        }
    }

    public class SearchMessageViewHolder extends RecyclerView.ViewHolder {
        private ImageView userImage;
        private TextView userNameText;
        private TextView signatureText;
        private TextView backgroundText;
        private TextView timeText;

        private RelativeLayout videoLayout;
        private ImageView messageImage;
        private ImageView videoIcon;

        /**
         * Finds every view once per row view; the avatar's id doubles as the tag key for the merge
         * token.
         */
        public SearchMessageViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.img_user);
            userNameText = itemView.findViewById(R.id.tet_username);
            signatureText = itemView.findViewById(R.id.tet_qianming);
            backgroundText = itemView.findViewById(R.id.tet_bg);
            timeText = itemView.findViewById(R.id.tet_time);

            videoLayout = itemView.findViewById(R.id.rel_img_video);
            messageImage = itemView.findViewById(R.id.img_msgimg);
            videoIcon = itemView.findViewById(R.id.img_videoicon);
        }
    }

    /**
     * Receives the clicked row view and the holder's adapter position at click time.
     */
    public interface OnSearchMessageClickListener {
        void onItemClick(View view, int position);
    }
}
