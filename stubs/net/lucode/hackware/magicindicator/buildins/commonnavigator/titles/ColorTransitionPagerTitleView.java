// Stand-in for MagicIndicator's ColorTransitionPagerTitleView: a tab title in the normal colour, or the selected colour on its page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private int normalColor, selectedColor;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = UIUtil.dip2px(context, 10);
        setPadding(pad, 0, pad, 0);
        setSingleLine();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        if (!isSelected()) setTextColor(color);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        if (isSelected()) setTextColor(color);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // In this stub the colour switches at once on selection. The library's
        // ColorTransitionPagerTitleView leaves onSelected and onDeselected empty and blends the
        // two colours as its page is entered or left.
        setSelected(true);
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        setTextColor(normalColor);
    }
}
