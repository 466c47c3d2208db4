/*
 * Keeps an ordered list of friend avatars for a RecyclerView, along with an int mode flag that
 * changes how additions notify and whether the last avatar is drawn lightened. Callers add friends
 * at the end and remove them by object, by index or from the end. Every removal path resets the
 * mode to normal and rebinds the items after the removed one. removeLast also reports the removed
 * friend through OnFriendClickListener. Binding loads each face with Glide and, in multipleChoice
 * mode, tints the last avatar.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;

import java.util.ArrayList;
import java.util.List;

public class FriendHeadAdapter extends RecyclerView.Adapter<SparseViewHolder>{

    /**
     * List order is display order: the last element sits at the highest adapter position and is
     * the one removeLast takes.
     */
    private List<MyAllFriendsListBean.FriendUserListBean> friends = new ArrayList<>();
    /**
     * Holds a Mode value and starts at 0, which is Mode.normal.
     */
    private int mode;
    public void addFriend(MyAllFriendsListBean.FriendUserListBean friend){
        // In multipleChoice mode an add first drops back to normal; if heads already exist, it
        // appends the friend and rebinds the previous last item so that item is redrawn without
        // the tint.
        if (mode==Mode.multipleChoice){
            mode = Mode.normal;
            int oldEndPo = friends.size()-1;
            if (oldEndPo>-1){
                friends.add(friend);
                notifyItemChanged(oldEndPo, friends.size());
            }else {
                notifyItemInserted(friends.size());
            }
        }else {
            friends.add(friend);
            notifyItemInserted(friends.size() - 1);
        }
    }
    public void removeFriend(MyAllFriendsListBean.FriendUserListBean friend){
        removeFriendAt(friends.indexOf(friend));
    }
    /**
     * Resets the mode before notifying so the rebinds draw no tint. A friend not in the list
     * reaches here from removeFriend as index -1, and List.remove(-1) throws
     * IndexOutOfBoundsException.
     */
    public void removeFriendAt(int position){
        mode = Mode.normal;
        friends.remove(position);
        notifyItemRemoved(position);
        // Rebinds from the removed position onward, so the item that is now last is bound again
        // and its last-item check runs again.
        notifyItemRangeChanged(position, friends.size());
    }
    /**
     * Removes the last head and passes it to the listener. With heads A, B, C it removes C and
     * calls onFriendClick(C); with no heads it only resets the mode.
     */
    public void removeLast() {
        if (friends.isEmpty()) {
            mode = Mode.normal;
        } else {
            int lastIndex = getItemCount() - 1;
            if (lastIndex > -1) {
                MyAllFriendsListBean.FriendUserListBean friend = friends.get(lastIndex);
                if (mode == Mode.normal) {
                    removeFriend(friend);
                    if (listener != null)
                        listener.onFriendClick(friend);
                } else {
                    removeFriend(friend);
                    if (listener != null)
                        listener.onFriendClick(friend);
                }
            }
        }
    }
    @Override
    public SparseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head, parent, false);
        return new SparseViewHolder(parent.getContext(),view);
    }
    @Override
    public void onBindViewHolder(SparseViewHolder holder, int position) {
        final MyAllFriendsListBean.FriendUserListBean bean = friends.get(position);
        Glide.with(holder.itemView.getContext())
                .load(bean.getFaceImg())
                .error(R.drawable.img_touxiang_zanwei)
                .into((ImageView) holder.getView(R.id.img_head));

        if (position == getItemCount() - 1 && mode == Mode.multipleChoice) {
            ImageView img_head = (ImageView) holder.getView(R.id.img_head);
            Drawable src = img_head.getDrawable();
            // The tint goes on a fresh copy made from the constant state, so other drawables
            // sharing that state keep their colour; mutate keeps the tint on this copy alone.
            Drawable drawable = (src != null && src.getConstantState() != null) ? src.getConstantState().newDrawable() : src;
            drawable = DrawableCompat.wrap(drawable).mutate();
            // SCREEN blending with light grey lightens the avatar, which marks the last head while
            // in multipleChoice mode.
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SCREEN);
            DrawableCompat.setTint(drawable, Color.parseColor("#D9D9D9"));
            img_head.setImageDrawable(drawable);
        }
    }
    @Override
    public int getItemCount() {
        return friends.size();
    }



    public interface OnFriendClickListener {
        void onFriendClick(MyAllFriendsListBean.FriendUserListBean friend);
    }
    /**
     * Plain int constants rather than an enum; the mode field is compared against these two
     * values.
     */
    public interface Mode {
        int normal = 0;
        int multipleChoice = 1;
    }

    OnFriendClickListener listener;
    public void setOnFriendClickListener(OnFriendClickListener listener) {
        this.listener = listener;
    }
}
