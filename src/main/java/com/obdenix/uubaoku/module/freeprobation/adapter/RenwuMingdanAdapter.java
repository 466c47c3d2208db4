/*
 * A RecyclerView adapter for a list of users, where each row shows an avatar loaded with Glide and
 * a nickname. Tapping the avatar starts GerenShequActivity with that user's id. onCreateViewHolder
 * and onBindViewHolder hand their work to the public createItemHolder and bindItem, and there is a
 * single row type.
 */
package com.obdenix.uubaoku.module.freeprobation.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.freeprobation.activity.GerenShequActivity;
import com.obdenix.uubaoku.module.freeprobation.model.RenwuMingdanBean;

import java.util.List;

public class RenwuMingdanAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RenwuMingdanBean.ListBean> items;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only source of holders for this adapter.
        bindItem((MingdanViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MingdanViewHolder holder = createItemHolder(parent, viewType);
        return holder;
    }


    public RenwuMingdanAdapter(Context context, List<RenwuMingdanBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }


    public MingdanViewHolder createItemHolder(ViewGroup parent, int viewType) {

        // Inflates with the context given to the constructor rather than the parent's, so that
        // context must not be null.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_mingdan_jmpb, parent, false);

        return new MingdanViewHolder(view);
    }


    public void bindItem(MingdanViewHolder holder, final int position) {

        if (holder == null) {
            return;
        }
        // Glide shows the placeholder avatar drawable if loading the face image fails.
        Glide.with(context).load(items.get(position).getFaceImage())
                .error(R.drawable.img_touxiang_zanwei).into(holder.avatar);

        holder.nickname.setText(items.get(position).getNickName());

        // The listener captures the position passed to this bind. Each rebind replaces it, so a
        // recycled row opens the user it shows now.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, GerenShequActivity.class);
                // Concatenating with an empty string turns the id into a String, so the activity
                // has to read the "userId" extra as a String.
                intent.putExtra("userId", "" + items.get(position).getUserID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view instead of failing.
        return items == null ? 0 : items.size();
    }


    /**
     * Holds the avatar and nickname views of one row; bindItem writes into them directly.
     */
    public class MingdanViewHolder extends RecyclerView.ViewHolder {


        public ImageView avatar;
        public TextView nickname;


        public MingdanViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.img_mingdan_jmpb);

            nickname = (TextView) itemView.findViewById(R.id.tet_name_mingdan);
        }
    }

}
