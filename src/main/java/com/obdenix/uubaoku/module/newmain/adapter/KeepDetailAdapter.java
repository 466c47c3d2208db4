/*
 * Shows the entries of a WalkDetail follow list in a RecyclerView, each row with a Glide-loaded
 * avatar, a nickname and a step count. The adapter keeps the list it was given and exposes it by
 * reference. replaceFollowList swaps the contents in place and refreshes. Taps on a row's focus
 * button are forwarded, with the position and item, to an optional listener set through
 * setOnFocusClickListener.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.WalkDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class KeepDetailAdapter extends RecyclerView.Adapter<KeepDetailAdapter.ViewHolder> {

    private Context context;
    private OnFocusClickListener listener;
    private List<WalkDetail.FollowList> followList;

    public KeepDetailAdapter(Context context, List<WalkDetail.FollowList> followList) {
        this.context = context;
        this.followList = followList;
    }

    public List<WalkDetail.FollowList> getFollowList() {
        return followList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_keep_detail, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WalkDetail.FollowList item = followList.get(position);
        Glide.with(holder.mCivAvatar.getContext())
                .load(item.FaceImg)
                .into(holder.mCivAvatar);
        holder.mTvName.setText(item.NickName);
        // Appends the unit to the count, e.g. Num 1200 shows as 1200步.
        holder.mTvStep.setText(item.Num + "步");
        // Position and item are captured at bind time, but listener is read at click time, so a
        // listener set after binding still receives taps.
        holder.mTvFocus.setOnClickListener(view -> {
            if (listener != null) {
                listener.onFocusClick(view, position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return followList == null ? 0 : followList.size();
    }

    /**
     * Clears and refills the existing list instead of swapping references, so the list from
     * getFollowList stays the live data. Passing that same list here leaves it empty after clear,
     * and list must be non-null for addAll.
     */
    public void replaceFollowList(List<WalkDetail.FollowList> list) {
        followList.clear();
        followList.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_avatar)
		CircleImageView mCivAvatar;
        @BindView(R.id.tv_name)
		TextView mTvName;
        @BindView(R.id.tv_step)
		TextView mTvStep;
        @BindView(R.id.tv_focus)
		TextView mTvFocus;
        @BindView(R.id.ll_parent)
        LinearLayout mLlParent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnFocusClickListener(OnFocusClickListener listener) {
        this.listener = listener;
    }

    public interface OnFocusClickListener {
        void onFocusClick(View view, int pos, WalkDetail.FollowList followItem);
    }
}
