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
import com.obdenix.uubaoku.module.recommend.view.TagGroupModel;
import com.obdenix.uubaoku.module.recommend.view.TagImageView;
import com.obdenix.uubaoku.module.recommend.view.TagInfo;
import com.obdenix.uubaoku.module.recommend.view.TagTextView;
import com.obdenix.uubaoku.module.recommend.view.TagViewGroup;
import com.obdenix.uubaoku.navigation.Navigator;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The holder classes are inner classes, so every holder reads and clicks through the same maps on
 * this provider instance. Entries written for one item stay visible to later binds until they are
 * replaced.
 */
public class ShowGoodsDetailItemViewProvider extends ItemViewBinder<TuijianDetailBean, ShowGoodsDetailItemViewProvider.ViewHolder> {
    /**
     * Maps tag text to the id used on click. For type 0 it becomes the goods id, and for type 2 it
     * is passed to getShopJson.
     */
    HashMap<String, String> id = new HashMap<>();
    // Tag type by tag text: 0 opens goods detail, 2 opens a shop, anything else opens id_link
    HashMap<String, Integer> id1 = new HashMap<>();
    /**
     * Maps tag text to the value sent as the ZANWAIURL extra for any tag type other than 0 and 2.
     */
    HashMap<String, String> id_link = new HashMap<>();
    /**
     * Tag lists for banner position 0. The integer key selects which holder class reads the list:
     * 0 for LocalImageHolderView, then 1, 2 and 3 for the numbered holders.
     */
    HashMap<Integer, List<TagGroupModel>> mHashMap = new HashMap<>();
    /**
     * Same layout as mHashMap, for banner position 1.
     */
    HashMap<Integer, List<TagGroupModel>> mHashMap1 = new HashMap<>();
    /**
     * Same layout as mHashMap, for banner position 2.
     */
    HashMap<Integer, List<TagGroupModel>> mHashMap2 = new HashMap<>();
    /**
     * Same layout as mHashMap, for banner position 3.
     */
    HashMap<Integer, List<TagGroupModel>> mHashMap3 = new HashMap<>();
    /**
     * Same layout as mHashMap, for banner position 4.
     */
    HashMap<Integer, List<TagGroupModel>> mHashMap4 = new HashMap<>();
    /**
     * Same layout as mHashMap, for banner position 5, the last position any holder reads.
     */
    HashMap<Integer, List<TagGroupModel>> mHashMap5 = new HashMap<>();

    /**
     * Banner page holder whose tags come from key 3 of the per-position maps. The other three
     * holder classes are the same except for the key they read.
     */
    public class LocalImageHolderView3 implements Holder<String> {
        private TagImageView imageView;
        private Context mContext;
        private int mHeight;

        /**
         * imageView is assigned only in createView, so a non-zero height here must come after
         * createView. Zero only stores the value and leaves the view untouched.
         */
        public void setmHeight(int mHeight) {
            this.mHeight = mHeight;
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
        }

        /**
         * The height stays 0 until setmHeight is called, so no height is applied on bind.
         */
        public LocalImageHolderView3(Context context) {
            mContext = context;
        }

        /**
         * A non-zero height here is applied on the first UpdateUI, since imageView does not exist
         * yet.
         */
        public LocalImageHolderView3(Context context, int mHeight) {
            this.mContext = context;
            this.mHeight = mHeight;
        }

        /**
         * Only tag clicks act. Long press and circle clicks are ignored.
         */
        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {
            @Override
            public void onLongPress(TagViewGroup viewGroup) {

            }

            @Override
            public void onCircleClick(TagViewGroup viewGroup) {

            }

            @Override
            public void onTagClick(TagViewGroup viewGroup, TagInfo tag, int position) {


                final TagTextView tname = (TagTextView) tag;
                // The tag must be a TagTextView, and its text must be a key in id1, because the
                // Integer from id1 is unboxed for the comparison. Tags are matched only by their
                // text, so two tags with the same text share one id, type and link.
                if (id1.get(tname.getText()) == 0) {
                    UUGoods uuGoods = new UUGoods();
                    uuGoods.GoodsId = id.get(tname.getText());
                    Navigator.openGoodsDetail(uuGoods);
                } else if (id1.get(tname.getText()) == 2) {
                    // A shop tag whose id is null or empty does nothing when clicked.
                    if (!TextUtils.isEmpty(id.get(tname.getText()))) {
                        getShopJson(id.get(tname.getText()), mContext);
                    }
                } else {

                    // Every type other than 0 and 2 lands here. The ZANWAIURL extra is whatever
                    // id_link holds for this text, which is null if the text has no entry.
                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(tname.getText()));
                    mContext.startActivity(intent);

                }
            }
        };

        @Override
        public View createView(Context context) {
            // A new TagImageView is created for each call, and the holder keeps only the latest
            // one.
            imageView = new TagImageView(context);
            // Tag clicks are routed by the provider's id, id1 and id_link maps, which every holder
            // of this provider shares.
            imageView.setTagGroupClickListener(mTagGroupClickListener);

            return imageView;
        }


        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // A null or empty url skips loadImage. The height and click handling below still run.
            if (!StringUtils.isEmpty((CharSequence) data)) {
                imageView.loadImage(data, context);
            }
            // Zero means no explicit height. Any other value is pushed to the view again on every
            // bind.
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
            // Tapping the image shows or hides its tags. The listener is replaced on every bind,
            // so only one is ever attached.
            imageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    imageView.toggleTags();
                }
            });

            // The banner position picks the map (0 uses mHashMap, 1 uses mHashMap1, and so on up
            // to 5 with mHashMap5), and this holder always reads key 3 from it. Positions above 5
            // set no tag list.
            if (position == 0) {
                // A missing or empty list returns before setTagList, so the image is bound without
                // a new tag list.
                if (mHashMap.get(3) == null) {
                    return;
                }
                if (mHashMap.get(3).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap.get(3));
            } else if (position == 1) {
                if (mHashMap1.get(3) == null) {
                    return;
                }
                if (mHashMap1.get(3).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap1.get(3));
            } else if (position == 2) {
                if (mHashMap2.get(3) == null) {
                    return;
                }
                if (mHashMap2.get(3).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap2.get(3));
            } else if (position == 3) {
                if (mHashMap3.get(3) == null) {
                    return;
                }
                if (mHashMap3.get(3).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap3.get(3));
            } else if (position == 4) {
                if (mHashMap4.get(3) == null) {
                    return;
                }
                if (mHashMap4.get(3).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap4.get(3));
            } else if (position == 5) {
                if (mHashMap5.get(3) == null) {
                    return;
                }
                if (mHashMap5.get(3).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap5.get(3));
            }

        }
    }

    /**
     * Same as LocalImageHolderView3, but tags come from key 2 of the per-position maps.
     */
    public class LocalImageHolderView2 implements Holder<String> {
        private TagImageView imageView;
        private Context mContext;
        private int mHeight;

        public void setmHeight(int mHeight) {
            this.mHeight = mHeight;
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
        }

        public LocalImageHolderView2(Context context) {
            mContext = context;
        }

        public LocalImageHolderView2(Context context, int mHeight) {
            this.mContext = context;
            this.mHeight = mHeight;
        }

        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {
            @Override
            public void onLongPress(TagViewGroup viewGroup) {

            }

            @Override
            public void onCircleClick(TagViewGroup viewGroup) {

            }

            @Override
            public void onTagClick(TagViewGroup viewGroup, TagInfo tag, int position) {


                final TagTextView tname = (TagTextView) tag;
                if (id1.get(tname.getText()) == 0) {
                    UUGoods uuGoods = new UUGoods();
                    uuGoods.GoodsId = id.get(tname.getText());
                    Navigator.openGoodsDetail(uuGoods);
                } else if (id1.get(tname.getText()) == 2) {
                    if (!TextUtils.isEmpty(id.get(tname.getText()))) {
                        getShopJson(id.get(tname.getText()), mContext);
                    }
                } else {

                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(tname.getText()));
                    mContext.startActivity(intent);

                }
            }
        };

        @Override
        public View createView(Context context) {
            imageView = new TagImageView(context);
            imageView.setTagGroupClickListener(mTagGroupClickListener);

            return imageView;
        }


        @Override
        public void UpdateUI(Context context, final int position, String data) {
            if (!StringUtils.isEmpty((CharSequence) data)) {
                imageView.loadImage(data, context);
            }
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
            imageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    imageView.toggleTags();
                }
            });

            // Position 0 to 5 picks mHashMap to mHashMap5, and key 2 picks the list. A missing or
            // empty list returns without setTagList, and positions above 5 get no tags.
            if (position == 0) {
                if (mHashMap.get(2) == null) {
                    return;
                }
                if (mHashMap.get(2).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap.get(2));
            } else if (position == 1) {
                if (mHashMap1.get(2) == null) {
                    return;
                }
                if (mHashMap1.get(2).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap1.get(2));
            } else if (position == 2) {
                if (mHashMap2.get(2) == null) {
                    return;
                }
                if (mHashMap2.get(2).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap2.get(2));
            } else if (position == 3) {
                if (mHashMap3.get(2) == null) {
                    return;
                }
                if (mHashMap3.get(2).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap3.get(2));
            } else if (position == 4) {
                if (mHashMap4.get(2) == null) {
                    return;
                }
                if (mHashMap4.get(2).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap4.get(2));
            } else if (position == 5) {
                if (mHashMap5.get(2) == null) {
                    return;
                }
                if (mHashMap5.get(2).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap5.get(2));
            }

        }
    }

    /**
     * Same as LocalImageHolderView3, but tags come from key 1 of the per-position maps.
     */
    public class LocalImageHolderView1 implements Holder<String> {
        private TagImageView imageView;
        private Context mContext;
        private int mHeight;

        public void setmHeight(int mHeight) {
            this.mHeight = mHeight;
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
        }

        public LocalImageHolderView1(Context context) {
            mContext = context;
        }

        public LocalImageHolderView1(Context context, int mHeight) {
            this.mContext = context;
            this.mHeight = mHeight;
        }

        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {
            @Override
            public void onLongPress(TagViewGroup viewGroup) {

            }

            @Override
            public void onCircleClick(TagViewGroup viewGroup) {

            }

            @Override
            public void onTagClick(TagViewGroup viewGroup, TagInfo tag, int position) {


                final TagTextView tname = (TagTextView) tag;
                if (id1.get(tname.getText()) == 0) {
                    UUGoods uuGoods = new UUGoods();
                    uuGoods.GoodsId = id.get(tname.getText());
                    Navigator.openGoodsDetail(uuGoods);
                } else if (id1.get(tname.getText()) == 2) {
                    if (!TextUtils.isEmpty(id.get(tname.getText()))) {
                        getShopJson(id.get(tname.getText()), mContext);
                    }
                } else {

                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(tname.getText()));
                    mContext.startActivity(intent);

                }
            }
        };

        @Override
        public View createView(Context context) {
            imageView = new TagImageView(context);
            imageView.setTagGroupClickListener(mTagGroupClickListener);

            return imageView;
        }


        @Override
        public void UpdateUI(Context context, final int position, String data) {
            if (!StringUtils.isEmpty((CharSequence) data)) {
                imageView.loadImage(data, context);
            }
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
            imageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    imageView.toggleTags();
                }
            });

            // Position 0 to 5 picks mHashMap to mHashMap5, and key 1 picks the list. A missing or
            // empty list returns without setTagList, and positions above 5 get no tags.
            if (position == 0) {
                if (mHashMap.get(1) == null) {
                    return;
                }
                if (mHashMap.get(1).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap.get(1));
            } else if (position == 1) {
                if (mHashMap1.get(1) == null) {
                    return;
                }
                if (mHashMap1.get(1).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap1.get(1));
            } else if (position == 2) {
                if (mHashMap2.get(1) == null) {
                    return;
                }
                if (mHashMap2.get(1).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap2.get(1));
            } else if (position == 3) {
                if (mHashMap3.get(1) == null) {
                    return;
                }
                if (mHashMap3.get(1).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap3.get(1));
            } else if (position == 4) {
                if (mHashMap4.get(1) == null) {
                    return;
                }
                if (mHashMap4.get(1).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap4.get(1));
            } else if (position == 5) {
                if (mHashMap5.get(1) == null) {
                    return;
                }
                if (mHashMap5.get(1).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap5.get(1));
            }

        }
    }


    /**
     * Same as LocalImageHolderView3, but tags come from key 0 of the per-position maps.
     */
    public class LocalImageHolderView implements Holder<String> {
        private TagImageView imageView;
        private Context mContext;
        private int mHeight;

        public void setmHeight(int mHeight) {
            this.mHeight = mHeight;
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
        }

        public LocalImageHolderView(Context context) {
            mContext = context;
        }

        public LocalImageHolderView(Context context, int mHeight) {
            this.mContext = context;
            this.mHeight = mHeight;
        }

        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {
            @Override
            public void onLongPress(TagViewGroup viewGroup) {

            }

            @Override
            public void onCircleClick(TagViewGroup viewGroup) {

            }

            @Override
            public void onTagClick(TagViewGroup viewGroup, TagInfo tag, int position) {


                final TagTextView tname = (TagTextView) tag;
                if (id1.get(tname.getText()) == 0) {
                    UUGoods uuGoods = new UUGoods();
                    uuGoods.GoodsId = id.get(tname.getText());
                    Navigator.openGoodsDetail(uuGoods);
                } else if (id1.get(tname.getText()) == 2) {
                    if (!TextUtils.isEmpty(id.get(tname.getText()))) {
                        getShopJson(id.get(tname.getText()), mContext);
                    }
                } else {

                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(tname.getText()));
                    mContext.startActivity(intent);

                }
            }
        };

        @Override
        public View createView(Context context) {
            imageView = new TagImageView(context);
            imageView.setTagGroupClickListener(mTagGroupClickListener);

            return imageView;
        }


        @Override
        public void UpdateUI(Context context, final int position, String data) {
            if (!StringUtils.isEmpty((CharSequence) data)) {
                imageView.loadImage(data, context);
            }
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
            imageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    imageView.toggleTags();
                }
            });

            // Position 0 to 5 picks mHashMap to mHashMap5, and key 0 picks the list. A missing or
            // empty list returns without setTagList, and positions above 5 get no tags.
            if (position == 0) {
                if (mHashMap.get(0) == null) {
                    return;
                }
                if (mHashMap.get(0).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap.get(0));
            } else if (position == 1) {
                if (mHashMap1.get(0) == null) {
                    return;
                }
                if (mHashMap1.get(0).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap1.get(0));
            } else if (position == 2) {
                if (mHashMap2.get(0) == null) {
                    return;
                }
                if (mHashMap2.get(0).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap2.get(0));
            } else if (position == 3) {
                if (mHashMap3.get(0) == null) {
                    return;
                }
                if (mHashMap3.get(0).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap3.get(0));
            } else if (position == 4) {
                if (mHashMap4.get(0) == null) {
                    return;
                }
                if (mHashMap4.get(0).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap4.get(0));
            } else if (position == 5) {
                if (mHashMap5.get(0) == null) {
                    return;
                }
                if (mHashMap5.get(0).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap5.get(0));
            }

        }
    }

    /**
     * Callback for a click on a single comment entry of a TuijianDetailBean.
     */
    public interface OnItemClickLitener1 {
        void click(TuijianDetailBean.CommentlistBean comment, View view);
    }

    /**
     * Callback for a click on an item, with the adapter position of that item.
     */
    public interface OnItemClickLitener {
        void click(TuijianDetailBean bean, View view, int position);
    }

}
