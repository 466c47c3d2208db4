/*
 * Shows friend applications in swipeable rows with an avatar, a nickname, a shortened note and
 * either an accept button or a status label. Which of the two appears depends on the apply's
 * status code and on whether its FriendApplyID is set and differs from the current user id held by
 * App. Delete and accept taps are debounced through RxHelper and reported to an
 * OnApplyActionListener with type 0 or 1. Tapping a row that still shows the accept button opens
 * AddFriendApplyResultDetailActivity instead. The row count comes from setCount, not from the list
 * size.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.chat.activity.AddFriendApplyResultDetailActivity;
import com.obdenix.uubaoku.module.chat.model.FriendApplyBean;
import com.obdenix.uubaoku.observable.RxHelper;

import java.util.List;

public class FriendApplyAdapter extends RecyclerSwipeAdapter<FriendApplyAdapter.ApplyViewHolder> {
    private List<FriendApplyBean> applies;
    private Context context;
    /**
     * This is the number of rows reported by getItemCount. It starts at 0, so nothing shows until
     * setCount is called, and it must not exceed applies.size() because each bound position
     * indexes that list.
     */
    private int count;

    public void setCount(int count) {
        this.count = count;
    }


    public FriendApplyAdapter(Context context, List<FriendApplyBean> applies) {
        this.context = context;
        this.applies = applies;
    }

    public void setListener(OnApplyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called; while it is null, delete and accept taps only close the
     * swipe.
     */
    private OnApplyActionListener listener = null;


    /**
     * type is 0 for delete and 1 for accept, and position is the holder's adapter position at tap
     * time.
     */
    public interface OnApplyActionListener {
        void onActionClick(View view, int position, int type);
    }

    @Override
    public ApplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.acceptfriend_recycler_itm, parent, false);
        ApplyViewHolder holder = new ApplyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ApplyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        if (applies != null) {
            final FriendApplyBean apply = applies.get(position);
            holder.nameText.setText(apply.getNickName());
            Glide.with(context).load(apply.getFaceImg()).error(R.drawable.img_touxiang_zanwei).into( holder.avatar);
            // Notes longer than 13 characters are cut to their first 13 plus an ellipsis, so a
            // 20-character note shows 13 characters and "...". A null note shows only the prefix.
            if (apply.getApplyContent() != null && apply.getApplyContent().length() > 13) {
                holder.messageText.setText("备注:" + apply.getApplyContent().substring(0, 13) + "...");
            } else {
                holder.messageText.setText("备注:" + (apply.getApplyContent() == null ? "" : apply.getApplyContent()));
            }

            // Only this branch lets status 0 show the accept button; in the other branch, status 0
            // shows a waiting label. Statuses 1, 2 and -1 show a label in both branches. Any other
            // value changes neither view, leaving both as the recycled holder last had them.
            if (!TextUtils.isEmpty(apply.getFriendApplyID()) && !apply.getFriendApplyID().equals(App.getInstance().getCurrentUserId())) {
                if (apply.getStatus() == 0) {
                    holder.acceptText.setVisibility(View.VISIBLE);
                    holder.addedText.setVisibility(View.GONE);
                } else if (apply.getStatus() == 1) {
                    holder.acceptText.setVisibility(View.GONE);
                    holder.addedText.setVisibility(View.VISIBLE);
                    holder.addedText.setText("已添加");
                } else if (apply.getStatus() == 2) {
                    holder.acceptText.setVisibility(View.GONE);
                    holder.addedText.setVisibility(View.VISIBLE);
                    holder.addedText.setText("已拒绝");
                } else if (apply.getStatus() == -1) {
                    holder.acceptText.setVisibility(View.GONE);
                    holder.addedText.setVisibility(View.VISIBLE);
                    holder.addedText.setText("已取消");
                }
            } else {
                if (apply.getStatus() == 0) {
                    holder.acceptText.setVisibility(View.GONE);
                    holder.addedText.setVisibility(View.VISIBLE);
                    holder.addedText.setText("等待通过");
                } else if (apply.getStatus() == 1) {
                    holder.acceptText.setVisibility(View.GONE);
                    holder.addedText.setVisibility(View.VISIBLE);
                    holder.addedText.setText("已添加");
                } else if (apply.getStatus() == 2) {
                    holder.acceptText.setVisibility(View.GONE);
                    holder.addedText.setVisibility(View.VISIBLE);
                    holder.addedText.setText("被拒绝");
                } else if (apply.getStatus() == -1) {
                    holder.acceptText.setVisibility(View.GONE);
                    holder.addedText.setVisibility(View.VISIBLE);
                    holder.addedText.setText("已取消");
                }
            }

            // Lets a tap on the surface close an open swipe.
            holder.swipeLayout.setClickToClose(true);
            // Each tap first closes the swipe, then reports the position the holder holds now
            // rather than the bound one, so it reflects any moves since binding.
            RxHelper.debounceClick(holder.deleteText, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    holder.swipeLayout.close();
                    if (listener != null) {
                        listener.onActionClick(holder.deleteText, holder.getAdapterPosition(), 0);
                    }

                }
            });

            RxHelper.debounceClick(holder.acceptText, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    holder.swipeLayout.close();
                    if (listener != null) {
                        listener.onActionClick(holder.acceptText, holder.getAdapterPosition(), 1);
                    }

                }
            });

            // The detail screen opens only while the accept button is visible, which is the status
            // 0 case of the first branch. It receives the apply source, user id, apply id and the
            // full, untruncated note as extras.
            RxHelper.debounceClick(holder.swipeLayout.getSurfaceView(), new BackgroundTask() {
                @Override
                public void doInBackground() {
                    holder.swipeLayout.close();
                    if (holder.acceptText.getVisibility() == View.VISIBLE) {
                        Intent intent = new Intent(context, AddFriendApplyResultDetailActivity.class);
                        intent.putExtra("type", apply.getApplySource());
                        intent.putExtra("user_id", apply.getUserID());
                        intent.putExtra("id", apply.getFriendApplyID());
                        intent.putExtra("data", apply.getApplyContent());
                        context.startActivity(intent);
                    }

                }
            });

        }
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Tells the swipe adapter base which view id in each row is the SwipeLayout it manages.
        return R.id.swipe_chat;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 regardless of count.
        return applies == null ? 0 : count;
    }

    public class ApplyViewHolder extends RecyclerView.ViewHolder {

        private TextView acceptText;
        private TextView deleteText;
        private ImageView avatar;
        private TextView nameText;
        private TextView messageText;
        private SwipeLayout swipeLayout;
        private TextView addedText;

        public ApplyViewHolder(View view) {
            super(view);
            deleteText = (TextView) view.findViewById(R.id.tet_chat_delete);
            avatar = (ImageView) view.findViewById(R.id.acceptfriend_recycler_imag);
            nameText = (TextView) view.findViewById(R.id.acceptfriend_recycler_name);
            messageText = (TextView) view.findViewById(R.id.acceptfriend_recycler_message);
            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe_chat);
            acceptText = (TextView) view.findViewById(R.id.acceptfriend_recycler_accept);
            addedText = (TextView) view.findViewById(R.id.tet_hasadd);
        }
    }
}
