/*
 * Shows group chats as rows with a name, an announcement and a head picture merged from up to four
 * member images. bindGroupViewHolder stores the row position as the item view's tag, which onClick
 * reads back for the optional listener. For the picture, it copies the group's image URLs into an
 * array of at most four and passes it to loadCombinedHead, which asks CombineBitmap for one merged
 * bitmap. A token object set as a tag on the image view lets the asynchronous result reach only
 * the bind that requested it, so a recycled row never gets another group's picture.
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

import com.shehuan.niv.NiceImageView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.MyNestListBean;

import java.util.List;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

public class NestGroupAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<MyNestListBean> groups;

    public NestGroupAdapter(Context context, List<MyNestListBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, (int) v.getTag());
        }
    }

    private NestGroupAdapter.OnNestGroupClickListener clickListener = null;       //点击监听事件

    /**
     * 设置点击监听事件
     *
     * @param listener
     */
    public void setClickListener(NestGroupAdapter.OnNestGroupClickListener listener) {
        clickListener = listener;
    }

    public NestGroupAdapter.NestGroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_zhenyu_qunzu, parent, false);    //创建视图
        NestGroupAdapter.NestGroupViewHolder holder = new NestGroupAdapter.NestGroupViewHolder(view);
        // Only the row view gets a listener, and that listener is this adapter, shared by all
        // rows.
        view.setOnClickListener(this);
        return holder;
    }


    public void bindGroupViewHolder(NestGroupAdapter.NestGroupViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.nameText.setText(groups.get(position).getGroupName());

        String remark = groups.get(position).getRemark();
        // A null or empty announcement is replaced by text saying no group announcement is set.
        if (com.hll.android.utils.StringUtils.isEmpty(remark)) {
            remark = "未设置群公告！";
        }
        holder.remarkText.setText(remark);

        // A null or empty image list skips merging and shows the default avatar drawable.
        if (groups.get(position).getGroupHeadImage() != null && groups.get(position).getGroupHeadImage().size() > 0) {
            int headImgList = groups.get(position).getGroupHeadImage().size();
            // With four or more URLs only the first four are used, e.g. a list of 9 gives indices
            // 0 to 3; an empty entry becomes the fixed string shown, so no slot is left empty.
            if (headImgList >= 4) {
                String[] head = new String[4];
                for (int i = 0; i < 4; i++) {
                    if (!com.hll.android.utils.StringUtils.isEmpty(groups.get(position).getGroupHeadImage().get(i))) {
                        head[i] = groups.get(position).getGroupHeadImage().get(i);
                    } else {
                        head[i] = "404";
                    }
                }
                loadCombinedHead(head, holder.headImage);
            } else {
                // With fewer than four, the array matches the list size, e.g. 2 URLs make a
                // two-cell picture; empty entries are handled as in the branch above.
                String[] head = new String[groups.get(position).getGroupHeadImage().size()];
                for (int i = 0; i < groups.get(position).getGroupHeadImage().size(); i++) {
                    if (!com.hll.android.utils.StringUtils.isEmpty(groups.get(position).getGroupHeadImage().get(i))) {
                        head[i] = groups.get(position).getGroupHeadImage().get(i);
                    } else {
                        head[i] = "404";
                    }
                }
                loadCombinedHead(head, holder.headImage);
            }
        } else {
            // Clearing the token makes any merge still running for this view's previous row drop
            // its bitmap in onComplete, so the default image stays.
            holder.headImage.setTag(R.id.headerIv, null);
            holder.headImage.setImageResource(R.drawable.img_touxiang_zanwei);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroupViewHolder((NestGroupAdapter.NestGroupViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    private void loadCombinedHead(String[] huaHead, ImageView imageView) {

        // Keeps only the first four URLs; both callers in this class pass at most four, so this
        // matters only for longer arrays.
        if (huaHead != null && huaHead.length > 4) {
            String[] head = new String[4];
            for (int i = 0; i < 4; i++) {
                head[i] = huaHead[i];
            }
            huaHead = head;
        }

        if (huaHead != null) {
            // A new object per request; since onComplete compares by identity, only the latest
            // request for this view may set its bitmap.
            final Object token = new Object();
            imageView.setTag(R.id.headerIv, token);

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
                            // A later bind replaced or cleared the tag, so this bitmap was built
                            // for an earlier row and is dropped.
                            if (imageView.getTag(R.id.headerIv) != token) {
                                return;
                            }
                            imageView.setImageBitmap(bitmap);
                        }
                    }).build();
        }
    }

    /**
     * 创造群组视图类
     */
    public class NestGroupViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView remarkText;
        private NiceImageView headImage;

        public NestGroupViewHolder(View itemView) {
            // The head image is found by the same id that loadCombinedHead uses as the tag key for
            // its token.
            super(itemView);
            nameText = itemView.findViewById(R.id.nameTv);
            remarkText = itemView.findViewById(R.id.tet_gonggao);
            headImage = itemView.findViewById(R.id.headerIv);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                     以下点击接口部分                                               //
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    public interface OnNestGroupClickListener {
        void onItemClick(View view, int tag);
    }
}
