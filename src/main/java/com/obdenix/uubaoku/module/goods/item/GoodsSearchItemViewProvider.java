/*
 * Binds GoodsSearchItem.ListBean entries to rows of a multitype RecyclerView list. The layout type
 * last passed to changeLayoutManagerType picks either a vertical grid card or a horizontal list
 * row. Each bind sizes the square image and loads it through the global image config. It then
 * writes the name, the member price with smaller decimals, a struck-through market price, the sold
 * count and the shop-name line. Taps on the row and its two buttons send the user to login when no
 * user id is set, and otherwise pass the bean to the listener from setOnIomClick.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.widget.Button;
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

public class GoodsSearchItemViewProvider
        extends ItemViewBinder<GoodsSearchItem.ListBean, GoodsSearchItemViewProvider.ViewHolder> {

    /**
     * Read on every bind; until changeLayoutManagerType is called it is null, which takes the
     * horizontal branch.
     */
    private SearchAllGoodsActivity.LayoutManagerType mLayoutManagerType;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_search_all_goods_detail, parent, false);
        return new ViewHolder(root);
    }
    /**
     * The setter touches no views, so rows already on screen change layout only when they are
     * bound again.
     */
    public void changeLayoutManagerType(SearchAllGoodsActivity.LayoutManagerType layoutManagerType) {
        this.mLayoutManagerType = layoutManagerType;
    }
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsSearchItem.ListBean bean) {
        // Side length in pixels of the square image; it is also passed to the loader's override so
        // the decoded image matches the view.
        int imgWidth = 0;
        // Grid cells stack the image over the text at a d_150 square and show the plain goods name
        // whatever the goods source is.
        if (mLayoutManagerType == SearchAllGoodsActivity.LayoutManagerType.GRID_LAYOUT_MANAGER) {
            holder.mLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.goodsImg.getLayoutParams();
            imgWidth = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.d_150);
            params.width = imgWidth;
            params.height = imgWidth;
            holder.goodsImg.setLayoutParams(params);

            holder.btnGrab.setVisibility(View.GONE);
            holder.btnCart.setVisibility(View.GONE);
            holder.goodsName.setText(bean.getGoodsName());

        } else {
            holder.mLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.goodsImg.getLayoutParams();
            // List rows put the image beside the text at a d_120 square.
            imgWidth = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.d_120);
            params.width = imgWidth;
            params.height = imgWidth;
            holder.goodsImg.setLayoutParams(params);

            holder.btnGrab.setVisibility(View.GONE);
            holder.btnCart.setVisibility(View.GONE);

            // Source 1 shows the goods name as is; source 2, and any other value including 0,
            // shows the goods title behind a category badge with the matching tag text.
            if (bean.getGoodsFrom() == 1) {
                holder.goodsName.setText(bean.getGoodsName());
            } else if (bean.getGoodsFrom() == 2) {
                addTagToTextView(holder.goodsName, bean.getGoodsTitle(), "生活服务", holder.itemView.getContext());
            } else {
                addTagToTextView(holder.goodsName, bean.getGoodsTitle(), "餐饮", holder.itemView.getContext());
            }
        }

        // Placeholder and error image are both ic_jiazai, so a failed load looks like one still in
        // progress; corners are rounded with radius 10.
        GlobalConfigHolder.INSTANCE.getGlobalConfig(holder.itemView.getContext())
                .load(bean.getGoodsImage())
                .placeholder(R.drawable.ic_jiazai)
                .error(R.drawable.ic_jiazai)
                .radius(10)
                .override(imgWidth, imgWidth)
                .into(holder.goodsImg);

        SpannableString spannableString = new SpannableString(NumberFormatter.format(bean.getMemberPrice()));
        // Everything from the first '.' to the end is drawn at 80% size, so "12.50" keeps "12"
        // full size and shows ".50" smaller; the formatted price must contain a dot for the span
        // start to be valid.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), spannableString.toString().indexOf("."), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.vipPrice.setText(spannableString);
        // The market price is written raw after the yen sign, without the formatter used for the
        // member price.
        holder.scPrice.setText("¥ " + bean.getMarketPrice());
        // OR-ing keeps the paint's existing flags and adds strike-through; every bind sets it
        // again, so recycled rows stay struck through.
        holder.scPrice.getPaint().setFlags(holder.scPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.goodsNum.setText("已售" + bean.getGoodsSaleNum() + "件");

        // An empty or null shop name hides the line, but its text is still set below.
        holder.tet_xiuke_name.setVisibility(TextUtils.isEmpty(bean.getXiukeName()) ? View.GONE : View.VISIBLE);
        holder.tet_xiuke_name.setText(Html.fromHtml(bean.getXiukeName() + "<font color=\"#000000\">  进店></font>"));
        holder.tet_xiuke_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // All three tap targets follow the same rule: with no current user id the tap starts login
        // and goes no further; otherwise this row's bean goes to mOnItemClickLitener if one is
        // set.
        holder.btnCart.setOnClickListener(v -> {
            if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
            } else {
                if (mOnItemClickLitener != null)
                    mOnItemClickLitener.click(bean);
            }

        });
        holder.btnGrab.setOnClickListener(v -> {
            if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
            } else {
                if (mOnItemClickLitener != null)
                    mOnItemClickLitener.click(bean);
            }
        });

        // The lambda captures the bean of this bind and replaces the previous listener, so a
        // recycled row reports only its current item.
        holder.itemView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
            } else {
                if (mOnItemClickLitener != null)
                    mOnItemClickLitener.click(bean);
            }
        });

    }

    // Renders the tag as a bitmap and puts it as an image span in front of the content.
    private void addTagToTextView(TextView textView, String content, String tag, Context context) {
        // The tag text stays at the front of the string so the image span has characters to cover;
        // a null or empty content leaves only the tag.
        String combineText = tag + (TextUtils.isEmpty(content) ? "" : content);

        // A detached layout holding one styled TextView is used to paint the badge off screen.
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
        // UNSPECIFIED specs let the badge take its natural size, since it is never attached to a
        // window.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The width adds dpToPx of 6 to the text width, which is twice the 3 used for the left
        // margin; the height is the TextView's measured height, fixed above by setHeight.
        linearLayout.layout(0, 0, textView1.getMeasuredWidth() + DensityUtil.dpToPx(context, 6), textView1.getMeasuredHeight());
        // The drawing cache exists only after layout; the bitmap is taken from it before
        // destroyDrawingCache releases it.
        Bitmap bitmap = Bitmap.createBitmap(linearLayout.getDrawingCache());
        linearLayout.destroyDrawingCache();
        ImageSpan span = new ImageSpan(context, bitmap);
        SpannableStringBuilder builder = new SpannableStringBuilder(combineText);
        // The span covers indices 0 up to tag.length(), so the image replaces the tag characters;
        // for a two-character tag that is indices 0 and 1, and the content starts at index 2.
        builder.setSpan(span, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Holds the views of one row; ButterKnife fills the annotated fields from the inflated layout
     * in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_cart)
        ImageView btnCart;
        @BindView(R.id.btn_grab)
        Button btnGrab;
        @BindView(R.id.vipPrice)
        TextView vipPrice;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.scPrice)
        TextView scPrice;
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
     * Receives taps from logged-in users on the row and both buttons; if it is null, those taps do
     * nothing.
     */
    public OnItemClickLitener mOnItemClickLitener;
    public OnItemClickLitener mOnItemClickLitener1;


    /**
     * Callback for both listener fields; it receives the bean of the row that was tapped.
     */
    public interface OnItemClickLitener {
        void click(GoodsSearchItem.ListBean bean);
    }

    public void setmOnItemClickLitener1(OnItemClickLitener mOnItemClickLitener1) {
        this.mOnItemClickLitener1 = mOnItemClickLitener1;
    }

    /**
     * Replaces any earlier listener; rows bound later read the field at tap time, so the new one
     * takes effect immediately.
     */
    public void setOnIomClick(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
}
