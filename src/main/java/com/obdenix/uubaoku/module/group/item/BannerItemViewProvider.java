/*
 * Renders a banner row as a ConvenientBanner of images. onBindViewHolder copies the image url of
 * each entry in the item's bannerList. It hands that list to the banner with LocalImageHolderView
 * as the page view and picks the auto-turn interval from the list size. The close button hides the
 * linXiaoXi bar in that holder.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class BannerItemViewProvider extends ItemViewBinder<YwBannerItem, BannerItemViewProvider.ViewHolder> {
    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_banner, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull YwBannerItem bannerItem) {
        //将Bannerimgurl存成集合
        List<String> urlList = new ArrayList<>();
        // The null check sits in the loop condition, so a null bannerList leaves urlList empty
        // instead of throwing.
        for (int i = 0; bannerItem.bannerList != null && i < bannerItem.bannerList.size(); i++) {
            urlList.add(bannerItem.bannerList.get(i).getImageUrl());
        }
        // A null list gets pages with no auto-turn. A single url turns every 1000000000 ms, far
        // longer than the 3000 ms used otherwise. An empty but non-null list takes the 3000 ms
        // branch with no pages.
        if (bannerItem.bannerList != null) {
            if (bannerItem.bannerList.size() == 1) {
                holder.banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, urlList).setPointViewVisible(true)
                        .startTurning(1000000000l);
            } else {
                holder.banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, urlList).setPointViewVisible(true)
                        .startTurning(3000l);
            }
        } else {
            holder.banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, urlList);
        }

        // Nothing in this method makes linXiaoXi visible again, so once closed the bar stays
        // hidden in this holder even after it is bound to another item.
        holder.butclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.linXiaoXi.setVisibility(View.GONE);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        ConvenientBanner banner;
        @BindView(R.id.linXiaoXi)
        LinearLayout linXiaoXi;
        @BindView(R.id.butclose)
        ImageView butclose;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Non-static, so each instance holds a reference to the enclosing provider. createView must
     * run before UpdateUI, which loads into the ImageView that createView stored.
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // Empty data skips loading, so the view keeps its previous image. ic_jiazai shows
            // while loading and on failure.
            if (!StringUtils.isEmpty(data)) {
                Glide.with(context).load(data).placeholder(R.drawable.ic_jiazai)
                        .error(R.drawable.ic_jiazai).into(imageView);
            }
        }
    }
}
