/*
 * Lists user search results in a RecyclerView and highlights the search keyword inside each user's
 * remark. setKeyword stores the keyword that later binds use. onBindViewHolder splits the remark
 * around the keyword into a prefix, a highlighted middle and a suffix, escapes each piece, and
 * renders them as HTML with the middle in orange. Rows also show the source after "来自：" and the
 * avatar, and they forward taps with the current adapter position to an OnItemClickListener.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.SearchUserAndGroupBean;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;

import java.util.List;
import java.util.regex.Pattern;
import com.bumptech.glide.load.Transformation;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.SearchUserViewHolder> {

    private OnItemClickListener clickListener;

    private Context context;
    private List<SearchUserAndGroupBean.UserListBean> searchResults;
    /**
     * Read on every bind, so rows already on screen must be rebound after a change to show the new
     * highlight.
     */
    private String keyword;
    /**
     * Neither flag is assigned after construction in this class, so every row shows the background
     * view and hides the time.
     */
    private boolean showBackground = true;
    private boolean showTime = false;

    public SearchUserAdapter(Context context, List<SearchUserAndGroupBean.UserListBean> searchResults) {
        this.clickListener = null;
        this.context = context;
        this.searchResults = searchResults;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public SearchUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_searchlist_user_and_group, parent, false);
        return new SearchUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SearchUserViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // An empty face URL skips the Glide load; otherwise the image passes through
        // GlideCircleTransform and falls back to the default avatar on error.
        if (!TextUtils.isEmpty(searchResults.get(position).getFaceImage())) {
            Glide.with(context).load(searchResults.get(position).getFaceImage())
                    .bitmapTransform(new Transformation[]{new GlideCircleTransform(context)})
                    .error(R.drawable.img_touxiang_zanwei).into(holder.userImage);

        }
        holder.signatureText.setText("来自：" + searchResults.get(position).getFrom());
        String fullStr = searchResults.get(position).getUserRemark();
        String startStr = "";
        String endStr = "";
        // startStr, spicalStr and endStr become the plain prefix, highlighted middle and plain
        // suffix; spicalStr starts out as the keyword itself.
        String spicalStr = keyword;
        if (!TextUtils.isEmpty(spicalStr)) {
            if (fullStr.contains(keyword)) {
                // the keyword is matched literally, not as a regular expression
                String[] split = fullStr.split(Pattern.quote(keyword));
                // For example, remark "abcXYdef" with keyword "XY" splits into "abc" and "def",
                // giving abc + orange XY + def. A remark that starts with the keyword, "XYdef",
                // splits into "" and "def".
                if (split.length > 1) {
                    startStr = fullStr.split(Pattern.quote(keyword))[0];
                    endStr = fullStr.split(Pattern.quote(keyword))[1];
                } else if (split.length == 1) {
                    if (fullStr.startsWith(keyword) && fullStr.endsWith(keyword)) {
                        startStr = fullStr.replace(keyword, "");
                    } else if (fullStr.startsWith(keyword)) {
                        endStr = fullStr.replace(keyword, "");
                    } else if (fullStr.endsWith(keyword)) {
                        startStr = fullStr.replace(keyword, "");
                    }
                } else {
                    // No pieces remain when the remark is made only of the keyword, such as "XY"
                    // or "XYXY", so the whole remark is highlighted.
                    spicalStr = fullStr;
                }
            } else if (!TextUtils.isEmpty(fullStr)) {
                // When the keyword does not occur, the remark is shown as plain text and the
                // highlighted part is emptied.
                startStr = fullStr;
                spicalStr = "";
            }
        } else {
            // Without a keyword, the whole remark goes into the plain prefix.
            startStr = fullStr;
        }
        // The pieces are escaped before joining, so markup characters in the remark or keyword
        // are shown as typed.
        String disrupt = TextUtils.htmlEncode(String.valueOf(startStr)) + "<font color=\"#FFA019\">"
                + TextUtils.htmlEncode(String.valueOf(spicalStr)) + "</font>" + TextUtils.htmlEncode(endStr);
        holder.nameText.setText(Html.fromHtml(disrupt));
        holder.backgroundView.setVisibility(showBackground ? View.VISIBLE : View.GONE);
        holder.timeText.setVisibility(showTime ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }


    @Override
    public int getItemCount() {
        return searchResults == null ? 0 : searchResults.size();
    }

    public class SearchUserViewHolder extends RecyclerView.ViewHolder {

        private ImageView userImage;
        private TextView nameText;
        private TextView signatureText;
        private TextView timeText;
        private TextView backgroundView;

        public SearchUserViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.img_user);
            nameText = itemView.findViewById(R.id.tet_username);
            signatureText = itemView.findViewById(R.id.tet_qianming);
            backgroundView = itemView.findViewById(R.id.tet_bg);
            timeText = itemView.findViewById(R.id.tet_time);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
