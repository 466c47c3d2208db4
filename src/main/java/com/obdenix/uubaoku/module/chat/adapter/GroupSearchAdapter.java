/*
 * Shows group search results with an avatar, a source line and a title in which the search keyword
 * is highlighted. Type 1 groups get one of two fixed images; other groups get an avatar combined
 * with CombineBitmap from up to four member head images. Combined bitmaps arrive asynchronously,
 * so the avatar view is tagged with the URL array it asked for, and a result is applied only if
 * the tag still matches. Each bind clears that tag first. The keyword from setKeyword is read on
 * each bind, so changing it affects rows only when they are bound again.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.SearchUserAndGroupBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;

import java.util.List;
import java.util.regex.Pattern;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

public class GroupSearchAdapter extends RecyclerView.Adapter<GroupSearchAdapter.GroupViewHolder> {
    private List<SearchUserAndGroupBean.GroupListBean> groups;
    private Context context;
    /**
     * These flags set the visibility of the bg and time views for every row: bg shown, time
     * hidden.
     */
    private boolean showBgText = true;
    private boolean showTimeText = false;
    private String keyword;

    public GroupSearchAdapter(Context context, List<SearchUserAndGroupBean.GroupListBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    private OnGroupClickListener listener = null;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public interface OnGroupClickListener {
        void onGroupClick(View view, int position);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_searchlist_user_and_group, parent, false);
        GroupViewHolder holder = new GroupViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GroupViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // Clears the tag left by any earlier combined-avatar request. A late bitmap for the row
        // this view showed before then no longer matches and is dropped.
        holder.avatar.setTag(R.id.img_user, null);
        // Type 1 groups use a fixed image chosen by comparing the group name with one literal
        // name. Other groups use combined member images when the list has any.
        if (groups.get(position).getChatGroupType() == 1) {
            if (!TextUtils.isEmpty(groups.get(position).getGroupName())) {
                if (groups.get(position).getGroupName().equals("我的蜂巢")) {
                    Glide.with(context).load(AppConfig.img_path+"img_beecao_mygroup.png").error(R.drawable.img_touxiang_zanwei).into(holder.avatar);
                }else {
                    Glide.with(context).load(AppConfig.img_path+"img_beecao_biggroup.png").error(R.drawable.img_touxiang_zanwei).into(holder.avatar);
                }
            }
        } else {
            if (groups.get(position).getGroupHeadImage() != null && groups.get(position).getGroupHeadImage().size() > 0) {
                loadCombinedAvatar(groups.get(position).getGroupHeadImage().toArray(new String[0]), holder.avatar);
            } else {
                Glide.with(context).load("  ").bitmapTransform(new Transformation[]{new GlideCircleTransform(context)}).error(R.drawable.img_touxiang_zanwei).into(holder.avatar);
            }
        }

        holder.subtitleText.setText("来自：" + groups.get(position).getFrom());


        String title = groups.get(position).getGroupName();
        String originText = "";
        String key = keyword;
        String lastText = "";
        // Splits the title around the keyword into the text before it, the keyword itself and the
        // text after it. For title abcXYZdef and keyword XYZ the split gives [abc, def], so abc
        // and def frame the highlighted XYZ. For abcXYZ, trailing empty parts are dropped, so the
        // split has one part and the endsWith case keeps abc before the keyword. When the title
        // equals the keyword, the split is empty and the whole title is highlighted.
        if (!TextUtils.isEmpty(key)) {
            if (title.contains(keyword)) {
                // the keyword is matched literally, not as a regular expression
                if (title.split(Pattern.quote(keyword)).length > 1) {
                    originText = title.split(Pattern.quote(keyword))[0];
                    lastText = title.split(Pattern.quote(keyword))[1];
                } else if (title.split(Pattern.quote(keyword)).length == 1) {
                    if (title.startsWith(keyword) && title.endsWith(keyword)) {
                        originText = title.replace(keyword, "");
                    } else if (title.startsWith(keyword)) {
                        lastText = title.replace(keyword, "");
                    } else if (title.endsWith(keyword)) {
                        originText = title.replace(keyword, "");
                    }
                } else {
                    key = title;
                }
            }
        } else {
            // With no keyword, the whole title goes in the unhighlighted part.
            originText = title;
        }
        // Each part is HTML-escaped before being joined, so only the font tag added here is read
        // as markup. Characters such as < in a group name show as text.
        holder.titleText.setText(Html.fromHtml(TextUtils.htmlEncode(String.valueOf(originText)) + "<font color=\"#FFA019\">" + TextUtils.htmlEncode(String.valueOf(key)) + "</font>" + TextUtils.htmlEncode(String.valueOf(lastText))));
        holder.bgText.setVisibility(showBgText ? View.VISIBLE : View.GONE);
        holder.timeText.setVisibility(showTimeText ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the holder's current adapter position.
                    listener.onGroupClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private TextView titleText;
        private TextView subtitleText;
        private TextView bgText;
        private TextView timeText;


        public GroupViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.img_user);
            titleText = (TextView) view.findViewById(R.id.tet_username);
            subtitleText = (TextView) view.findViewById(R.id.tet_qianming);
            bgText = (TextView) view.findViewById(R.id.tet_bg);
            timeText = (TextView) view.findViewById(R.id.tet_time);
        }
    }

    /**
     * Lists longer than four are cut to their first four URLs; four or fewer pass through
     * unchanged.
     */
    private void loadCombinedAvatar(String[] headImages, final ImageView avatar) {
        //只显示4个
        if (headImages != null && headImages.length > 4) {
            String[] newHeadImages = new String[4];
            for (int i = 0; i < 4; i++) {
                newHeadImages[i] = headImages[i];
            }
            headImages = newHeadImages;
        }
        if (headImages != null) {
            final String[] requestUrls = headImages;
            // The tag holds this exact array, and onComplete compares by reference. A newer
            // request, or the clear in onBindViewHolder, therefore makes this result be ignored.
            avatar.setTag(R.id.img_user, requestUrls);
            CombineBitmap.init(context)
                    .setLayoutManager(new WechatLayoutManager())
                    .setSize(50)
                    .setGap(2)
                    .setPlaceholder(R.drawable.img_touxiang_zanwei)
                    .setUrls(headImages)
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(Bitmap bitmap) {

                            if (avatar.getTag(R.id.img_user) == requestUrls) {
                                avatar.setImageBitmap(bitmap);
                            }

                        }
                    })
                    .build();
        }
    }
}
