// Stand-in for SmartRefreshLayout 1.x (footer.ClassicsFooter): a text footer showing the load-more state; its texts are settable statics.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Only a centred text label with 16dp padding, unlike the library's ClassicsFooter, which also
 * shows an arrow and a progress icon beside its title.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";
    public static String REFRESH_FOOTER_FAILED = "加载失败";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setText(REFRESH_FOOTER_PULLING);
    }

    /** Called by the layout when the footer shows that nothing is left to load. */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) setText(REFRESH_FOOTER_NOTHING);
    }

    /** Called by the layout when a load ends. */
    public void onFinish(boolean success) {
        setText(noMoreData ? REFRESH_FOOTER_NOTHING : success ? REFRESH_FOOTER_FINISH : REFRESH_FOOTER_FAILED);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (noMoreData) {
            setText(REFRESH_FOOTER_NOTHING);
        } else if (newState == RefreshState.PullUpToLoad) {
            setText(REFRESH_FOOTER_PULLING);
        } else if (newState == RefreshState.ReleaseToLoad) {
            setText(REFRESH_FOOTER_RELEASE);
        } else if (newState == RefreshState.Loading) {
            setText(REFRESH_FOOTER_LOADING);
        }
    }
}
