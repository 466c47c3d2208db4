/*
 * Binds GoodsSearchItem.ListBean entries to a variant search row showing the image, name, member
 * price, sold count and shop-name line, with no buttons and no market price. The layout type from
 * changeLayoutManagerType picks a vertical card with a d_150 image or a horizontal row with a
 * d_100 image. Unlike GoodsSearchItemViewProvider, the name badge logic runs in both layouts. A
 * row tap needs a current user id, otherwise it sends the user to login, and then goes to the
 * setOnIomClick listener. A tap on the shop-name line goes to the second listener without that
 * check.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.loader.GlobalConfigHolder;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.goods.activity.SearchAllGoodsActivity;
import com.obdenix.uubaoku.util.DensityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsSearchItemViewProvider1
        extends ItemViewBinder<GoodsSearchItem.ListBean, GoodsSearchItemViewProvider1.ViewHolder> {

    /**
     * Read on every bind; it stays null until changeLayoutManagerType is called, and null takes
     * the horizontal branch.
     */
    private SearchAllGoodsActivity.LayoutManagerType mLayoutManagerType;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_search_all_goods_detail1, parent, false);
        return new ViewHolder(root);
    }

    public void changeLayoutManagerType(SearchAllGoodsActivity.LayoutManagerType layoutManagerType) {
        this.mLayoutManagerType = layoutManagerType;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsSearchItem.ListBean item) {
        // Square image side in pixels, reused as the loader's override size.
        int imgWidth = 0;
        // Grid cells stack the image above the text at a d_150 square.
        if (mLayoutManagerType == SearchAllGoodsActivity.LayoutManagerType.GRID_LAYOUT_MANAGER) {
            holder.mLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.goodsImg.getLayoutParams();
            imgWidth = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.d_150);
            params.width = imgWidth;
            params.height = imgWidth;
            holder.goodsImg.setLayoutParams(params);
        } else {
            holder.mLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.goodsImg.getLayoutParams();
            // List rows place the image beside the text at a smaller d_100 square.
            imgWidth = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.d_100);
            params.width = imgWidth;
            params.height = imgWidth;
            holder.goodsImg.setLayoutParams(params);
        }

        // The same ic_jiazai drawable serves as placeholder and error image; corners are rounded
        // with radius 10.
        GlobalConfigHolder.INSTANCE.getGlobalConfig(holder.itemView.getContext())
                .load(item.getGoodsImage())
                .placeholder(R.drawable.ic_jiazai)
                .error(R.drawable.ic_jiazai)
                .radius(10)
                .override(imgWidth, imgWidth)
                .into(holder.goodsImg);

        // Source 1 shows the plain goods name; source 2 and every other value show the goods title
        // behind a category badge built by addTagToTextView.
        if (item.getGoodsFrom() == 1) {
            holder.goodsName.setText(item.getGoodsName());
        } else if (item.getGoodsFrom() == 2) {
            addTagToTextView(holder.goodsName, item.getGoodsTitle(), "生活服务", holder.itemView.getContext());
        } else {
            addTagToTextView(holder.goodsName, item.getGoodsTitle(), "餐饮", holder.itemView.getContext());
        }
        SpannableString spannableString = new SpannableString(NumberFormatter.format(item.getMemberPrice()));
        // Text from the first '.' to the end is scaled to 80%, e.g. "8.90" draws ".90" smaller;
        // the formatted price must contain a dot for this start index to be valid.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), spannableString.toString().indexOf("."), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.vipPrice.setText(spannableString);
        holder.goodsNum.setText("已售" + item.getGoodsSaleNum() + "件");

        // An empty or null shop name hides the line, but its text and click listener are still
        // set.
        holder.tet_xiuke_name.setVisibility(TextUtils.isEmpty(item.getXiukeName()) ? View.GONE : View.VISIBLE);
        holder.tet_xiuke_name.setText(Html.fromHtml(item.getXiukeName() + "<font color=\"#000000\">  进店></font>"));
        holder.tet_xiuke_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shop-name taps skip the login check and go to mOnItemClickLitener1; if no
                // listener is set, the tap does nothing.
                if (mOnItemClickLitener1 != null)
                    mOnItemClickLitener1.click(item);
            }
        });

        // With no current user id the tap starts login and stops; otherwise the item captured by
        // this bind goes to mOnItemClickLitener if one is set.
        holder.itemView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
            } else {
                if (mOnItemClickLitener != null)
                    mOnItemClickLitener.click(item);
            }
        });

    }

    // Renders the tag as a bitmap and puts it as an image span in front of the content.
    private void addTagToTextView(TextView textView, String content, String tag, Context context) {
        // The tag stays at the front of the text so the image span can cover it; a null or empty
        // content leaves only the tag.
        String combineText = tag + (TextUtils.isEmpty(content) ? "" : content);

        LinearLayout linearLayout = new LinearLayout(context);
        TextView textView1 = new TextView(context);
        textView1.setText(tag);
        textView1.setBackground(context.getResources().getDrawable(R.drawable.bg_red_5e8));
        textView1.setTextSize(10);
        textView1.setTextColor(Color.parseColor("#FD5D6B"));
        textView1.setIncludeFontPadding(false);
        textView1.setPadding(DensityUtil.dpToPx(context, 3), 0, DensityUtil.dpToPx(context, 3), 0);
        textView1.setHeight(DensityUtil.dpToPx(context, 16));
        textView1.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtil.dpToPx(context, 3);
        layoutParams.bottomMargin = DensityUtil.dpToPx(context, 0);
        linearLayout.addView(textView1, layoutParams);

        linearLayout.setDrawingCacheEnabled(true);
        // Unspecified specs let the detached badge measure to its natural size.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The width is the text's measured width plus dpToPx of 6, twice the 3 used as the left
        // margin; the height equals the TextView's measured height.
        linearLayout.layout(0, 0, textView1.getMeasuredWidth() + DensityUtil.dpToPx(context, 6), textView1.getMeasuredHeight());
        // The cache is read after layout and before destroyDrawingCache, which releases it.
        Bitmap bitmap = Bitmap.createBitmap(linearLayout.getDrawingCache());
        linearLayout.destroyDrawingCache();
        ImageSpan span = new ImageSpan(context, bitmap);
        SpannableStringBuilder builder = new SpannableStringBuilder(combineText);
        // The image replaces characters 0 up to tag.length(), so the content text begins right
        // after the badge.
        builder.setSpan(span, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields from the inflated layout when
     * the holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.vipPrice)
        TextView vipPrice;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.goodsImg)
        ImageView goodsImg;
        @BindView(R.id.goodsNum)
        TextView goodsNum;
        @BindView(R.id.ll_container)
        LinearLayout mLayout;

        @BindView(R.id.tet_xiuke_name)
        TextView tet_xiuke_name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The first field handles row taps from logged-in users; the second handles shop-name taps.
     */
    public OnItemClickLitener mOnItemClickLitener;
    public OnItemClickLitener mOnItemClickLitener1;

    public interface OnItemClickLitener {

        void click(GoodsSearchItem.ListBean bean);
    }


    /**
     * Returns the shop-name listener, or null if none was set.
     */
    public OnItemClickLitener getmOnItemClickLitener1() {
        return mOnItemClickLitener1;
    }

    public void setmOnItemClickLitener1(OnItemClickLitener mOnItemClickLitener1) {
        this.mOnItemClickLitener1 = mOnItemClickLitener1;
    }

    public void setOnIomClick(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
}
