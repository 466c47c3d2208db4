/*
 * Lists subjects. Each row shows a cover image and a nested two-column grid of that subject's
 * goods, driven by a new SubjectGoodsAdapter on every bind. A tap on a nested goods item reaches
 * the OnSubItemClickListener as (view, item index in the grid, subject row position), so the
 * receiver can find both the subject and the goods.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.goods.model.SubjectListBean;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<SubjectListBean.ListBean> subjects;
    private OnSubItemClickListener itemClickListener;

    public interface OnSubItemClickListener {
         /**
          * i is the goods index inside the nested grid, and j is the subject row's layout
          * position.
          */
         void onItemClick2(View view, int i, int j);
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder{
        protected ImageView coverImage;
        protected RecyclerView goodsRecycler;

        public SubjectViewHolder(View view) {
            super(view);
            coverImage = (ImageView) view.findViewById(R.id.img_biaoti);
            goodsRecycler = (RecyclerView) view.findViewById(R.id.rec_goods);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder comes from createHolder.
        bindHolder((SubjectViewHolder) viewHolder, i);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public SubjectAdapter(Context context, List<SubjectListBean.ListBean> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    public void setItemClickListener(OnSubItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public SubjectViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's, so that
        // context must be non-null.
        View view = LayoutInflater.from(context).inflate(R.layout.item_subject_rec, viewGroup, false);
        return new SubjectViewHolder(view);
    }

    public void bindHolder(final SubjectViewHolder holder, final int i) {
        if (holder == null) return;
        Glide.with(
                context
        ).load(subjects.get(i).getTypeImage()).into(holder.coverImage);
        // A new two-column grid manager and a new adapter are attached on each bind, replacing
        // whatever a recycled holder carried.
        GridLayoutManager liner = new GridLayoutManager(context,2);
        holder.goodsRecycler.setLayoutManager(liner);
        SubjectGoodsAdapter subjectGoodsAdapter = new SubjectGoodsAdapter(context, subjects.get(i).getGoodsList());
        holder.goodsRecycler.setAdapter(subjectGoodsAdapter);
        // SubjectGoodsAdapter checks its listener when it binds buy buttons, so the listener is
        // set here right after the adapter is attached and before the grid lays out its rows.
        subjectGoodsAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The subject position is read from the holder at tap time.
                if(itemClickListener != null)
                itemClickListener.onItemClick2(view,position,holder.getLayoutPosition());
            }
        });

    }



    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return subjects == null ? 0 : subjects.size();
    }
}
