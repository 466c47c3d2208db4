/*
 * Shows group cards with a name, a member count in brackets, a notice line and one combined avatar
 * built from up to four member head image URLs. bindHolder fills the text, picks the URLs and
 * hands them to loadGroupHeads, which builds a single bitmap with CombineBitmap and sets it when
 * the build completes. Because that result arrives after binding, each load marks the ImageView
 * with a fresh token, and the callback draws only while that token is still the view's tag, so a
 * reused row does not show another group's picture. Row taps go through this adapter's onClick,
 * which reads the position from the row's tag.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hll.android.utils.StringUtils;
import com.shehuan.niv.NiceImageView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.MyNestListBean;

import java.util.List;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

public class GroupCardAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<MyNestListBean> groups;
    /**
     * Null until setItemClickListener is called, and taps are ignored while it is null.
     */
    private GroupClickListener clickListener = null;

    public GroupCardAdapter(Context context, List<MyNestListBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((GroupCardViewHolder) holder, position);
    }

    /**
     * One handler for every row. It relies on the Integer position tag that bindHolder writes onto
     * the item view.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setItemClickListener(GroupClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface GroupClickListener{
        void onItemClick(View v, int position);
    }

    public GroupCardViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_select_qun, parent, false);
        GroupCardViewHolder holder = new GroupCardViewHolder(v);
        // A single click listener is attached once when the row is created, not on each bind.
        v.setOnClickListener(this);
        return holder;
    }

    public void bindHolder(GroupCardViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.nameView.setText(groups.get(position).getGroupName());
        holder.countView.setText("(" + groups.get(position).getGroupNum() + ")");
        // An empty remark is replaced by the fixed text 未设置群公告！.
        String remark = groups.get(position).getRemark();
        if (StringUtils.isEmpty((CharSequence) remark)) {
            remark = "未设置群公告！";
        }
        holder.noticeView.setText(remark);

        if (groups.get(position).getGroupHeadImage() != null
                && groups.get(position).getGroupHeadImage().size() > 0) {
            // With more than four head images only the first four are used, e.g. seven URLs give
            // entries 0 to 3.
            if (groups.get(position).getGroupHeadImage().size() > 4) {
                String[] heads = new String[4];
                for (int index = 0; index < 4; index++) {
                    if (!StringUtils.isEmpty((CharSequence) groups.get(position).getGroupHeadImage().get(index))) {
                        heads[index] = groups.get(position).getGroupHeadImage().get(index);
                    } else {
                        // Empty URLs are replaced by the string 404, so every slot in the array
                        // holds a non-empty value.
                        heads[index] = "404";
                    }
                }
                loadGroupHeads(heads, holder.headerView);
            } else {
                // With four or fewer images there is one slot per URL, so a single image gives a
                // one-slot array.
                String[] heads = new String[groups.get(position).getGroupHeadImage().size()];
                for (int index = 0; index < groups.get(position).getGroupHeadImage().size(); index++) {
                    if (!StringUtils.isEmpty((CharSequence) groups.get(position).getGroupHeadImage().get(index))) {
                        heads[index] = groups.get(position).getGroupHeadImage().get(index);
                    } else {
                        heads[index] = "404";
                    }
                }
                loadGroupHeads(heads, holder.headerView);
            }
        } else {
            // With no head images the tag is cleared, so any combine still running for this view
            // finds a different tag and is dropped, and then the default head image is shown.
            holder.headerView.setTag(null);
            holder.headerView.setImageResource(R.drawable.img_touxiang_zanwei);
        }
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * Trims the array to its first four entries before combining, so a caller passing a longer
     * array still gets at most four cells. A null array loads nothing.
     */
    private void loadGroupHeads(String[] heads, ImageView imageView) {
        if (heads != null && heads.length > 4) {
            String[] list = new String[4];
            for (int x = 0; x < 4; x++) {
                list[x] = heads[x];
            }
            heads = list;
        }
        if (heads != null) {
            // A new token is created on each call, so the most recent load on a view is the only
            // one whose result is drawn.
            final Object token = new Object();
            imageView.setTag(token);
            // Combines the URLs with the library's WechatLayoutManager at size 50 with a gap of 2,
            // using the default head image as the placeholder for each cell.
            CombineBitmap.init(context).setLayoutManager(new WechatLayoutManager()).setSize(50).setGap(2).setPlaceholder(R.drawable.img_touxiang_zanwei)
                    .setUrls(heads).setOnProgressListener(new OnProgressListener() {
                @Override
                public void onComplete(Bitmap bitmap) {
                    // The view was rebound or cleared after this load started, so the bitmap
                    // belongs to another row and is dropped.
                    if (imageView.getTag() != token) {
                        return;
                    }
                    imageView.setImageBitmap(bitmap);
                }

                @Override
                public void onStart() {
                }
            }).build();
        }
    }

    /**
     * Holds the views of one group card, found once when the holder is created.
     */
    public class GroupCardViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView headerView;
        private TextView nameView, countView, noticeView;

        public GroupCardViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.nameTv);
            countView = (TextView) itemView.findViewById(R.id.tet_qunnum);
            noticeView = (TextView) itemView.findViewById(R.id.tet_gonggao);
            headerView = (NiceImageView) itemView.findViewById(R.id.headerIv);
        }
    }
}
