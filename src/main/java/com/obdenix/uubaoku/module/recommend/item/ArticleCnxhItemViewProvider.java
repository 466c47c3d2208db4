/*
 * Binds related-article entries in a multitype list: each row shows the title, an author line with
 * an optional comment count, and one of several image layouts. The image layout depends on the
 * layout type and on the number of images, and images are loaded with Glide, falling back to a
 * placeholder drawable on error. A debounced click opens either the video detail screen or the
 * normal detail screen, passing the recommendation id as a string.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.module.recommend.activity.RecommendDetailActivity;
import com.obdenix.uubaoku.module.recommend.activity.VideoRecommendDetailActivity;
import com.obdenix.uubaoku.module.recommend.model.TuijianDetailBean;
import com.obdenix.uubaoku.observable.RxHelper;

import me.drakeet.multitype.ItemViewBinder;

public class ArticleCnxhItemViewProvider extends ItemViewBinder<TuijianDetailBean.RelateArticelBean, ArticleCnxhItemViewProvider.ViewHolder> {

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_articlecommend_cnxh, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TuijianDetailBean.RelateArticelBean item) {
        holder.tet_article_name.setText(item.getRecommendName());
        // The comment count is appended only when it is non-zero, e.g. a nickname "A" with 3
        // comments becomes "A    3评论".
        if(item.getCommentNum()==0){
            holder.tet_article_from.setText(item.getNickName());
        }else{
            holder.tet_article_from.setText(item.getNickName()+"    "+item.getCommentNum()+"评论");
        }
        // Layout type 3 shows only the video block, using the goods image as its picture.
        if(item.getLayOutType()==3){
            //视频
            holder.rel_video.setVisibility(View.VISIBLE);
            holder.img_article_one.setVisibility(View.GONE);
            holder.lay_article_img_three.setVisibility(View.GONE);
            holder.rel_article_imgthree_more.setVisibility(View.GONE);

            Glide.with(holder.itemView.getContext()).load(item.getGoodsImage()).error(R.drawable.img_goodszanwei_z).into(holder.img_video);

        }else {
            // Every image block is hidden first because holders are reused, and a previous row may
            // have left one visible; at most one is then shown again.
            holder.rel_video.setVisibility(View.GONE);
            holder.img_article_one.setVisibility(View.GONE);
            holder.lay_article_img_three.setVisibility(View.GONE);
            holder.rel_article_imgthree_more.setVisibility(View.GONE);

            // One or two images show only the first; three or more show the first three; a null or
            // empty list shows no image block. The three-more block stays hidden in both branches.
            if(item.getImageList()!=null&&(item.getImageList().size()==1||item.getImageList().size()==2)){
                holder.img_article_one.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(item.getImageList().get(0)).error(R.drawable.img_goodszanwei_z).into(holder.img_article_one);
            }else if(item.getImageList()!=null&&item.getImageList().size()>=3){
                holder.lay_article_img_three.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(item.getImageList().get(0)).error(R.drawable.img_goodszanwei_z).into(holder.img_article_three_1);
                Glide.with(holder.itemView.getContext()).load(item.getImageList().get(1)).error(R.drawable.img_goodszanwei_z).into(holder.img_article_three_2);
                Glide.with(holder.itemView.getContext()).load(item.getImageList().get(2)).error(R.drawable.img_goodszanwei_z).into(holder.img_article_three_3);
            }
        }

        // A new debounced click handler is registered on each bind, so a reused holder opens the
        // item it was last bound to; the target screen follows the same layout-type test as the
        // layout above.
        RxHelper.debounceClick(holder.itemView, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if(item.getLayOutType()==3){
                    Intent intent=new Intent(holder.itemView.getContext(), VideoRecommendDetailActivity.class);
                    //设置要传输的数据
                    intent.putExtra("recommendId",item.getRecommendId()+"");

                    //启动Activity
                    holder.itemView.getContext().startActivity(intent);
                }else {
                    Intent intent=new Intent(holder.itemView.getContext(), RecommendDetailActivity.class);
                    //设置要传输的数据
                    intent.putExtra("recommendId",item.getRecommendId()+"");

                    //启动Activity
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });


    }

    /**
     * Fields are package-private and non-final so the matching ViewBinding class can assign and
     * clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tet_article_name)
        TextView tet_article_name;
        @BindView(R.id.img_article_one)
        ImageView img_article_one;
        @BindView(R.id.rel_video)
        RelativeLayout rel_video;
        @BindView(R.id.img_video)
        ImageView img_video;
        @BindView(R.id.lay_article_img_three)
        LinearLayout lay_article_img_three;
        @BindView(R.id.img_article_three_1)
        ImageView img_article_three_1;
        @BindView(R.id.img_article_three_2)
        ImageView img_article_three_2;
        @BindView(R.id.img_article_three_3)
        ImageView img_article_three_3;
        @BindView(R.id.rel_article_imgthree_more)
        RelativeLayout rel_article_imgthree_more;
        @BindView(R.id.img_article_threemore_1)
        ImageView img_article_threemore_1;
        @BindView(R.id.img_article_threemore_2)
        ImageView img_article_threemore_2;
        @BindView(R.id.img_article_threemore_3)
        ImageView img_article_threemore_3;
        @BindView(R.id.lay_article_bottm)
        LinearLayout lay_article_bottm;
        @BindView(R.id.tet_article_from)
        TextView tet_article_from;
        @BindView(R.id.img_article_close)
        ImageView img_article_close;
        public ViewHolder(View root) {
            super(root);
            // Fills the fields from root through the ViewBinding class; this must happen before
            // onBindViewHolder reads any field.
            ButterKnife.bind(this,root);
        }
    }
}
