// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a ViewGroup hosting one content
// child; pulling down at the content's top refreshes, pulling up at its bottom (or scrolling to it) loads more; the
// listeners are called and the finish* calls end the refresh/load and put the content back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true, enableLoadMore, manualLoadMore, enableAutoLoadMore = true,
            enableOverScrollBounce = true, noMoreData;
    private float dragRate = 0.5f, headerMaxDragRate = 2.5f, footerMaxDragRate = 2.5f,
            headerTriggerRate = 1f, footerTriggerRate = 1f;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiListener;
    private ScrollBoundaryDecider decider;
    private int spinner, dragDir, refreshSeq, loadSeq;
    private float downY;
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = scrollTarget();
            if (enableAutoLoadMore && enableLoadMore && !noMoreData && state == RefreshState.None && target != null
                    && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- children ----

    private void findParts() {
        content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof RefreshHeader) header = (RefreshHeader) v;
            else if (v instanceof RefreshFooter) footer = (RefreshFooter) v;
            else if (content == null) content = v;
        }
        if (header == null) {
            // The default header here is a plain line of text, whereas the library's 1.x default
            // header is BezierRadarHeader.
            header = new DefaultHeader(getContext());
            addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            // The default footer here is ClassicsFooter, whereas the library's 1.x default footer
            // is BallPulseFooter.
            footer = new ClassicsFooter(getContext());
            addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        moveSpinner(spinner, false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null || content == null) findParts();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getVisibility() == GONE) continue;
            if (header != null && v == header.getView() || footer != null && v == footer.getView()) {
                int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                v.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                continue;
            }
            measureChildWithMargins(v, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
            w = Math.max(w, v.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            h = Math.max(h, v.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getVisibility() == GONE) continue;
            int cw = v.getMeasuredWidth(), ch = v.getMeasuredHeight();
            if (header != null && v == header.getView()) {
                v.layout(left, top - ch, left + cw, top);
            } else if (footer != null && v == footer.getView()) {
                int fb = height - getPaddingBottom();
                v.layout(left, fb, left + cw, fb + ch);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
                v.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + cw, top + lp.topMargin + ch);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ---- scrolling state of the content ----

    private View scrollTarget() {
        if (content == null) return null;
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v.getVisibility() != VISIBLE) continue;
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) queue.add(g.getChildAt(i));
            }
        }
        return content;
    }

    private boolean canPullDown() {
        if (!enableRefresh || state != RefreshState.None || content == null) return false;
        if (decider != null) return decider.canRefresh(content);
        View target = scrollTarget();
        return target == null || !target.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (!enableLoadMore || state != RefreshState.None || content == null) return false;
        if (decider != null) return decider.canLoadMore(content);
        View target = scrollTarget();
        return target == null || !target.canScrollVertically(1);
    }

    // ---- touch ----

    private boolean startDrag(float dy) {
        if (dy > touchSlop && canPullDown()) dragDir = 1;
        else if (dy < -touchSlop && canPullUp()) dragDir = -1;
        if (dragDir != 0) downY += dragDir * touchSlop;
        return dragDir != 0;
    }

    /**
     * Pulls are detected only by intercepting touches here. The library also takes part in nested
     * scrolling as a NestedScrollingParent, which this stub does not do.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDir = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDir != 0 || startDrag(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDir = 0;
                return state == RefreshState.None && (enableRefresh || enableLoadMore);
            case MotionEvent.ACTION_MOVE:
                if (dragDir == 0 && !startDrag(ev.getY() - downY)) return true;
                float dy = (ev.getY() - downY) * dragRate;
                if (dragDir > 0) {
                    int h = headerHeight();
                    int s = (int) Math.max(0, Math.min(dy, h * headerMaxDragRate));
                    moveSpinner(s, true);
                    setState(s >= h * headerTriggerRate ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    int h = footerHeight();
                    int s = (int) Math.min(0, Math.max(dy, -h * footerMaxDragRate));
                    moveSpinner(s, true);
                    setState(!noMoreData && -s >= h * footerTriggerRate ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RefreshState.ReleaseToRefresh) {
                    if (multiListener != null) multiListener.onHeaderReleased(header, headerHeight(), maxHeaderDrag());
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    if (multiListener != null) multiListener.onFooterReleased(footer, footerHeight(), maxFooterDrag());
                    startLoadMore();
                } else if (dragDir != 0) {
                    moveSpinner(0, false);
                    setState(RefreshState.None);
                }
                dragDir = 0;
                return true;
            default:
                return true;
        }
    }

    // ---- state ----

    private int headerHeight() {
        int h = header == null ? 0 : header.getView().getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private int footerHeight() {
        int h = footer == null ? 0 : footer.getView().getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private int maxHeaderDrag() {
        return (int) (headerHeight() * headerMaxDragRate);
    }

    private int maxFooterDrag() {
        return (int) (footerHeight() * footerMaxDragRate);
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
        if (footer != null) footer.onStateChanged(this, old, newState);
        if (multiListener != null) multiListener.onStateChanged(this, old, newState);
    }

    /**
     * The content, header and footer jump to the new offset in a single step. This stub never
     * animates, so a release, a finish or an auto refresh moves at once, where the library
     * animates each of these moves.
     */
    private void moveSpinner(int s, boolean dragging) {
        spinner = s;
        if (content != null) content.setTranslationY(s);
        if (header != null) {
            header.getView().setTranslationY(Math.max(s, 0));
            header.getView().setVisibility(s > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.getView().setTranslationY(Math.min(s, 0));
            footer.getView().setVisibility(s < 0 ? VISIBLE : INVISIBLE);
        }
        if (multiListener == null) return;
        if (s > 0 || state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh
                || state == RefreshState.Refreshing || state == RefreshState.RefreshFinish) {
            int h = headerHeight();
            multiListener.onHeaderMoving(header, dragging, s / (float) h, Math.max(s, 0), h, maxHeaderDrag());
        } else if (s < 0 || state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad
                || state == RefreshState.Loading || state == RefreshState.LoadFinish) {
            int h = footerHeight();
            multiListener.onFooterMoving(footer, dragging, -s / (float) h, Math.max(-s, 0), h, maxFooterDrag());
        }
    }

    private void startRefresh() {
        refreshSeq++;
        setState(RefreshState.Refreshing);
        moveSpinner(headerHeight(), false);
        if (multiListener != null) multiListener.onHeaderStartAnimator(header, headerHeight(), maxHeaderDrag());
        if (refreshListener != null) refreshListener.onRefresh(this);
        if (multiListener != null) multiListener.onRefresh(this);
        if (refreshListener == null && multiListener == null) finishRefresh(3000);
    }

    private void startLoadMore() {
        loadSeq++;
        setState(RefreshState.Loading);
        moveSpinner(-footerHeight(), false);
        if (multiListener != null) multiListener.onFooterStartAnimator(footer, footerHeight(), maxFooterDrag());
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        if (multiListener != null) multiListener.onLoadMore(this);
        if (loadMoreListener == null && multiListener == null) finishLoadMore(2000);
    }

    private void runLater(int delayed, Runnable r) {
        if (delayed <= 0) r.run();
        else handler.postDelayed(r, delayed);
    }

    // ---- RefreshLayout ----

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        final int seq = refreshSeq;
        runLater(delayed, new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Refreshing || seq != refreshSeq) return;
                setState(RefreshState.RefreshFinish);
                if (header instanceof DefaultHeader) ((DefaultHeader) header).onFinish(success);
                if (multiListener != null) multiListener.onHeaderFinish(header, success);
                // The header is pulled back in the same step as its finish text is set, so the
                // finished state is never seen. The library keeps the header open for the time
                // that the header's onFinish returns before it retracts.
                moveSpinner(0, false);
                setState(RefreshState.None);
            }
        });
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMore) {
        final int seq = loadSeq;
        runLater(delayed, new Runnable() {
            @Override
            public void run() {
                if (noMore) {
                    noMoreData = true;
                    if (footer instanceof ClassicsFooter) ((ClassicsFooter) footer).setNoMoreData(true);
                }
                if (state != RefreshState.Loading || seq != loadSeq) return;
                setState(RefreshState.LoadFinish);
                if (footer instanceof ClassicsFooter) ((ClassicsFooter) footer).onFinish(success);
                if (multiListener != null) multiListener.onFooterFinish(footer, success);
                // As with the header, the footer's finished state is hidden at once. The library
                // holds it for the duration that the footer's onFinish returns.
                moveSpinner(0, false);
                setState(RefreshState.None);
            }
        });
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    public RefreshState getState() {
        return state;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        noMoreData = false;
        if (footer instanceof ClassicsFooter) ((ClassicsFooter) footer).setNoMoreData(false);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) return false;
        setState(RefreshState.ReleaseToRefresh);
        // The refresh starts on the next main-loop turn without the header being animated open,
        // unlike the library's autoRefresh, which animates the header down first.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.ReleaseToRefresh) startRefresh();
            }
        });
        return true;
    }

    /** Shows the refreshing state as autoRefresh does, without calling the refresh listeners. */
    public boolean autoRefreshAnimationOnly() {
        if (state != RefreshState.None || !enableRefresh) return false;
        refreshSeq++;
        setState(RefreshState.Refreshing);
        moveSpinner(headerHeight(), false);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore || noMoreData) return false;
        setState(RefreshState.ReleaseToLoad);
        // The load starts on the next main-loop turn with no footer animation, unlike the
        // library's autoLoadMore, which animates the footer up first.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.ReleaseToLoad) startLoadMore();
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        // The value is only stored. Nothing in this stub reads it, so the setting has no effect,
        // unlike the library, which bounces the content past its edges after a fling when this is
        // enabled.
        enableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterMaxDragRate(float rate) {
        footerMaxDragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterTriggerRate(float rate) {
        footerTriggerRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        this.decider = decider;
        return this;
    }

    /** The header used when the layout names none: a line of text telling the refresh state. */
    private static class DefaultHeader extends TextView implements RefreshHeader {
        DefaultHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            setText("下拉可以刷新");
        }

        void onFinish(boolean success) {
            setText(success ? "刷新完成" : "刷新失败");
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            if (newState == RefreshState.PullDownToRefresh) setText("下拉可以刷新");
            else if (newState == RefreshState.ReleaseToRefresh) setText("释放立即刷新");
            else if (newState == RefreshState.Refreshing) setText("正在刷新...");
        }
    }
}
