package com.obdenix.uubaoku.module.recommend.item;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import com.bigkoo.convenientbanner.holder.Holder;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.recommend.activity.ZanWaidetailActivity;
import com.obdenix.uubaoku.module.recommend.model.TuijianDetailBean;
import com.obdenix.uubaoku.module.recommend.view.TagImageView;
import com.obdenix.uubaoku.module.recommend.view.TagInfo;
import com.obdenix.uubaoku.module.recommend.view.TagTextView;
import com.obdenix.uubaoku.module.recommend.view.TagViewGroup;
import com.obdenix.uubaoku.module.recommend.view.RecommendPage;
import com.obdenix.uubaoku.navigation.Navigator;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Holds the lookup maps shared by the banner holder classes below. The holders are inner classes,
 * so they read these maps through the enclosing instance at update or click time, not when the
 * holder is made.
 */
public class ShowGoodsDetailItemViewProvider extends ItemViewBinder<TuijianDetailBean, ShowGoodsDetailItemViewProvider.ViewHolder> {
    /**
     * Maps a tag's text to the goods or shop id passed on click. Keys are tag texts, so two tags
     * with the same text share one id, one kind and one link.
     */
    HashMap<String,String> id = new HashMap<>();
    /**
     * Maps a tag's text to its kind: 0 opens a goods page, 2 opens a shop, and any other value
     * opens a link. Every tag text that can be clicked must be a key here, because the Integer is
     * unboxed when compared.
     */
    HashMap<String,Integer> id1 = new HashMap<>();
    /**
     * Maps a tag's text to the link opened for kinds other than 0 and 2.
     */
    HashMap<String,String> id_link = new HashMap<>();
    /**
     * Tag lists per banner page. mHashMap serves page 0 and mHashMapN serves page N. Within each
     * map the key is the number of the holder class that reads it, 4 to 7.
     */
    HashMap<Integer,List<RecommendPage>> mHashMap = new HashMap<>();
    HashMap<Integer,List<RecommendPage>> mHashMap1 = new HashMap<>();
    HashMap<Integer,List<RecommendPage>> mHashMap2 = new HashMap<>();
    HashMap<Integer,List<RecommendPage>> mHashMap3 = new HashMap<>();
    HashMap<Integer,List<RecommendPage>> mHashMap4 = new HashMap<>();
    HashMap<Integer,List<RecommendPage>> mHashMap5 = new HashMap<>();
    HashMap<Integer,List<RecommendPage>> mHashMap6 = new HashMap<>();
    HashMap<Integer,List<RecommendPage>> mHashMap7 = new HashMap<>();
    /**
     * Banner page holder whose tags come from the entries keyed 7 in each page map, for pages 0 to
     * 7.
     */
    public class LocalImageHolderView7 implements Holder<String> {
        private Context mContext;
        private int mHeight;
        private TagImageView imageView;
        public LocalImageHolderView7(Context mContext) {
            this.mContext = mContext;
        }
        /**
         * A height of 0 means no height is forced on the image. The one-argument constructor
         * leaves it at 0.
         */
        public LocalImageHolderView7(Context mContext,int mHeight) {
            this.mContext = mContext;
            this.mHeight = mHeight;
        }
        /**
         * Only call this after createView, since it dereferences imageView. A height of 0 is
         * stored but not applied.
         */
        public void setmHeight(int mHeight){
            this.mHeight = mHeight;
            if (mHeight!=0)
            {
                imageView.setImageUrlHeight(mHeight);
            }
        }
        @Override
        public View createView(final Context context) {
            // 你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new TagImageView(context);
            imageView.setTagGroupClickListener(mTagGroupClickListener);
            return imageView;
        }

        /**
         * A null or empty url leaves the current image in place, and a height of 0 is not applied.
         * A new click listener is set on every update.
         */
        @Override
        public void UpdateUI(Context context, int position, String data) {
            if(!StringUtils.isEmpty(data)) {
                imageView.setImageUrl(data, context);
            }
            if (mHeight!=0) {
                imageView.setImageUrlHeight(mHeight);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageView.onImageClick();
                }
            });

            // Picks the map by page position and reads the entry keyed 7. Only positions 0 to 7
            // are matched. Any other position, or a missing or empty list, skips setTagList, so
            // the view keeps whatever tags it had before.
            if (position==0) {
                if (mHashMap.get(7)==null||mHashMap.get(7).size()==0) {

                } else {
                    imageView.setTagList(mHashMap.get(7));
                }

            } else if (position==1){

                if (mHashMap1.get(7)==null||mHashMap1.get(7).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap1.get(7));
                }

            } else if (position==2){
                if (mHashMap2.get(7)==null||mHashMap2.get(7).size()==0) {

                }
                else   {
                    imageView.setTagList(mHashMap2.get(7));
                }

            } else if (position==3){
                if (mHashMap3.get(7)==null||mHashMap3.get(7).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap3.get(7));
                }

            } else if (position==4){
                if (mHashMap4.get(7)==null||mHashMap4.get(7).size()==0) {

                } else {
                    imageView.setTagList(mHashMap4.get(7));
                }

            } else if (position==5){
                if (mHashMap5.get(7)==null||mHashMap5.get(7).size()==0) {

                } else {
                    imageView.setTagList(mHashMap5.get(7));
                }

            } else if (position==6){
                if (mHashMap6.get(7)==null||mHashMap6.get(7).size()==0) {

                } else {
                    imageView.setTagList(mHashMap6.get(7));
                }

            } else if (position==7){
                if (mHashMap7.get(7)==null||mHashMap7.get(7).size()==0) {

                } else {
                    imageView.setTagList(mHashMap7.get(7));
                }

            }

        }
        /**
         * This is built as a field initializer, so it exists before createView attaches it to the
         * view.
         */
        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {

            // Circle taps and long presses are ignored; only tag taps navigate.
            public void onCircleClick(TagViewGroup tagGroup) {

            }

            public void onTagClick(TagViewGroup tagGroup, TagInfo tagInfo, int pos) {
                // 0: goods, 2: shop, otherwise an external link
                if (id1.get(((TagTextView)tagInfo).getText())==0) {
                    // The goods page receives only GoodsId from the id map. The other UUGoods
                    // fields stay at their defaults.
                    UUGoods goods = new UUGoods();
                    goods.GoodsId = id.get(((TagTextView)tagInfo).getText());
                    Navigator.openGoodsDetail(goods);
                } else if (id1.get(((TagTextView)tagInfo).getText())==2) {
                    // The shop branch does nothing when the stored id is null or empty.
                    if (!TextUtils.isEmpty(id.get(((TagTextView)tagInfo).getText()))) {
                        getShopJson(id.get(((TagTextView)tagInfo).getText()), mContext);
                    }
                } else {
                    // Any kind other than 0 or 2 starts ZanWaidetailActivity with this tag's
                    // stored link under the ZANWAIURL extra. A tag text with no link sends null.
                    // The activity is started from mContext, the constructor's context, not the
                    // one passed to createView.
                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(((TagTextView)tagInfo).getText()));
                    mContext.startActivity(intent);
                }
            }

            public void onLongPress(TagViewGroup tagGroup) {
            }

        };

    }
    /**
     * Same as LocalImageHolderView7, but it reads the entries keyed 6, for pages 0 to 7.
     */
    public class LocalImageHolderView6 implements Holder<String> {
        private Context mContext;
        private int mHeight;
        private TagImageView imageView;
        public LocalImageHolderView6(Context mContext) {
            this.mContext = mContext;
        }
        public LocalImageHolderView6(Context mContext,int mHeight) {
            this.mContext = mContext;
            this.mHeight = mHeight;
        }
        /**
         * As in LocalImageHolderView7, this is only valid after createView, and 0 is stored
         * without being applied.
         */
        public void setmHeight(int mHeight){
            this.mHeight = mHeight;
            if (mHeight!=0)
            {
                imageView.setImageUrlHeight(mHeight);
            }
        }
        @Override
        public View createView(final Context context) {
            // 你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new TagImageView(context);
            imageView.setTagGroupClickListener(mTagGroupClickListener);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            if(!StringUtils.isEmpty(data)) {
                imageView.setImageUrl(data, context);
            }
            if (mHeight!=0) {
                imageView.setImageUrlHeight(mHeight);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageView.onImageClick();
                }
            });

            // Same dispatch as LocalImageHolderView7 with key 6. Missing or empty lists, and
            // positions above 7, leave the existing tags untouched.
            if (position==0) {
                if (mHashMap.get(6)==null||mHashMap.get(6).size()==0) {

                } else {
                    imageView.setTagList(mHashMap.get(6));
                }

            } else if (position==1){

                if (mHashMap1.get(6)==null||mHashMap1.get(6).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap1.get(6));
                }

            } else if (position==2){
                if (mHashMap2.get(6)==null||mHashMap2.get(6).size()==0) {

                }
                else   {
                    imageView.setTagList(mHashMap2.get(6));
                }

            } else if (position==3){
                if (mHashMap3.get(6)==null||mHashMap3.get(6).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap3.get(6));
                }

            } else if (position==4){
                if (mHashMap4.get(6)==null||mHashMap4.get(6).size()==0) {

                } else {
                    imageView.setTagList(mHashMap4.get(6));
                }

            } else if (position==5){
                if (mHashMap5.get(6)==null||mHashMap5.get(6).size()==0) {

                } else {
                    imageView.setTagList(mHashMap5.get(6));
                }

            } else if (position==6){
                if (mHashMap6.get(6)==null||mHashMap6.get(6).size()==0) {

                } else {
                    imageView.setTagList(mHashMap6.get(6));
                }

            } else if (position==7){
                if (mHashMap7.get(6)==null||mHashMap7.get(6).size()==0) {

                } else {
                    imageView.setTagList(mHashMap7.get(6));
                }

            }

        }
        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {

            public void onCircleClick(TagViewGroup tagGroup) {

            }

            // Same routing as LocalImageHolderView7: 0 opens the goods page, 2 opens the shop when
            // the id is non-empty, and any other kind opens the stored link. The tag text must be
            // a key in id1.
            public void onTagClick(TagViewGroup tagGroup, TagInfo tagInfo, int pos) {
                if (id1.get(((TagTextView)tagInfo).getText())==0) {
                    UUGoods goods = new UUGoods();
                    goods.GoodsId = id.get(((TagTextView)tagInfo).getText());
                    Navigator.openGoodsDetail(goods);
                } else if (id1.get(((TagTextView)tagInfo).getText())==2) {
                    if (!TextUtils.isEmpty(id.get(((TagTextView)tagInfo).getText()))) {
                        getShopJson(id.get(((TagTextView)tagInfo).getText()), mContext);
                    }
                } else {
                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(((TagTextView)tagInfo).getText()));
                    mContext.startActivity(intent);
                }

            }

            public void onLongPress(TagViewGroup tagGroup) {
            }

        };

    }
    /**
     * Reads the entries keyed 5 and handles only pages 0 to 5. Pages 6 and 7 get no tags set by
     * this holder.
     */
    public class LocalImageHolderView5 implements Holder<String> {
        private Context mContext;
        private int mHeight;
        private TagImageView imageView;
        public LocalImageHolderView5(Context mContext) {
            this.mContext = mContext;
        }
        public LocalImageHolderView5(Context mContext,int mHeight) {
            this.mContext = mContext;
            this.mHeight = mHeight;
        }
        public void setmHeight(int mHeight){
            this.mHeight = mHeight;
            if (mHeight!=0)
            {
                imageView.setImageUrlHeight(mHeight);
            }
        }
        @Override
        public View createView(final Context context) {
            // 你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new TagImageView(context);
            imageView.setTagGroupClickListener(mTagGroupClickListener);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            if(!StringUtils.isEmpty(data)) {
                imageView.setImageUrl(data, context);
            }
            if (mHeight!=0) {
                imageView.setImageUrlHeight(mHeight);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageView.onImageClick();
                }
            });
            // Only pages 0 to 5 are matched here. Other positions, and missing or empty lists,
            // leave the existing tags untouched.
            if (position==0) {
                if (mHashMap.get(5)==null||mHashMap.get(5).size()==0) {

                } else {
                    imageView.setTagList(mHashMap.get(5));
                }

            } else if (position==1){

                if (mHashMap1.get(5)==null||mHashMap1.get(5).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap1.get(5));
                }

            } else if (position==2){
                if (mHashMap2.get(5)==null||mHashMap2.get(5).size()==0) {

                }
                else   {
                    imageView.setTagList(mHashMap2.get(5));
                }

            } else if (position==3){
                if (mHashMap3.get(5)==null||mHashMap3.get(5).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap3.get(5));
                }

            } else if (position==4){
                if (mHashMap4.get(5)==null||mHashMap4.get(5).size()==0) {

                } else {
                    imageView.setTagList(mHashMap4.get(5));
                }

            } else if (position==5){
                if (mHashMap5.get(5)==null||mHashMap5.get(5).size()==0) {

                } else {
                    imageView.setTagList(mHashMap5.get(5));
                }

            }

        }
        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {

            public void onCircleClick(TagViewGroup tagGroup) {

            }

            // Same routing as the other holders. The tag text must be a key in id1.
            public void onTagClick(TagViewGroup tagGroup, TagInfo tagInfo, int pos) {
                if (id1.get(((TagTextView)tagInfo).getText())==0) {
                    UUGoods goods = new UUGoods();
                    goods.GoodsId = id.get(((TagTextView)tagInfo).getText());
                    Navigator.openGoodsDetail(goods);
                } else if (id1.get(((TagTextView)tagInfo).getText())==2) {
                    if (!TextUtils.isEmpty(id.get(((TagTextView)tagInfo).getText()))) {
                        getShopJson(id.get(((TagTextView)tagInfo).getText()), mContext);
                    }
                } else {
                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(((TagTextView)tagInfo).getText()));
                    mContext.startActivity(intent);
                }

            }

            public void onLongPress(TagViewGroup tagGroup) {
            }

        };

    }
    /**
     * Reads the entries keyed 4 and handles only pages 0 to 5. Pages 6 and 7 get no tags set by
     * this holder.
     */
    public class LocalImageHolderView4 implements Holder<String> {
        private Context mContext;
        private int mHeight;
        private TagImageView imageView;
        public LocalImageHolderView4(Context mContext) {
            this.mContext = mContext;
        }
        public LocalImageHolderView4(Context mContext,int mHeight) {
            this.mContext = mContext;
            this.mHeight = mHeight;
        }
        public void setmHeight(int mHeight){
            this.mHeight = mHeight;
            if (mHeight!=0)
            {
                imageView.setImageUrlHeight(mHeight);
            }
        }
        @Override
        public View createView(final Context context) {
            // 你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new TagImageView(context);
            imageView.setTagGroupClickListener(mTagGroupClickListener);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            if(!StringUtils.isEmpty(data)) {
                imageView.setImageUrl(data, context);
            }
            if (mHeight!=0) {
                imageView.setImageUrlHeight(mHeight);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageView.onImageClick();
                }
            });
            // Only pages 0 to 5 are matched, using key 4. Other positions, and missing or empty
            // lists, leave the existing tags untouched.
            if (position==0) {
                if (mHashMap.get(4)==null||mHashMap.get(4).size()==0) {

                } else {
                    imageView.setTagList(mHashMap.get(4));
                }

            } else if (position==1){

                if (mHashMap1.get(4)==null||mHashMap1.get(4).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap1.get(4));
                }

            } else if (position==2){
                if (mHashMap2.get(4)==null||mHashMap2.get(4).size()==0) {

                }
                else   {
                    imageView.setTagList(mHashMap2.get(4));
                }

            } else if (position==3){
                if (mHashMap3.get(4)==null||mHashMap3.get(4).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap3.get(4));
                }

            } else if (position==4){
                if (mHashMap4.get(4)==null||mHashMap4.get(4).size()==0) {

                } else {
                    imageView.setTagList(mHashMap4.get(4));
                }

            } else if (position==5){
                if (mHashMap5.get(4)==null||mHashMap5.get(4).size()==0) {

                } else {
                    imageView.setTagList(mHashMap5.get(4));
                }

            }

        }
        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {

            public void onCircleClick(TagViewGroup tagGroup) {

            }

            // Same routing as the other holders. The tag text must be a key in id1.
            public void onTagClick(TagViewGroup tagGroup, TagInfo tagInfo, int pos) {
                if (id1.get(((TagTextView)tagInfo).getText())==0) {
                    UUGoods goods = new UUGoods();
                    goods.GoodsId = id.get(((TagTextView)tagInfo).getText());
                    Navigator.openGoodsDetail(goods);
                } else if (id1.get(((TagTextView)tagInfo).getText())==2) {
                    if (!TextUtils.isEmpty(id.get(((TagTextView)tagInfo).getText()))) {
                        getShopJson(id.get(((TagTextView)tagInfo).getText()), mContext);
                    }
                } else {
                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(((TagTextView)tagInfo).getText()));
                    mContext.startActivity(intent);
                }

            }

            public void onLongPress(TagViewGroup tagGroup) {
            }

        };

    }

}
