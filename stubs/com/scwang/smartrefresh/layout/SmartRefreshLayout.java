package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout.SmartRefreshLayout), which
 * no registry serves. A layout around one content view (declared in XML):
 * - pulling down while the content is at its top, or autoRefresh() (posted, so a listener set
 *   right after the call still gets it), starts a refresh: the header shows and the
 *   OnRefreshListener is called until finishRefresh();
 * - pulling up while the content is at its end, the content reaching its end after a scroll or
 *   fling, or autoLoadmore() starts loading the next page: the OnLoadmoreListener is called and
 *   no other load starts until finishLoadmore(); after finishLoadmoreWithNoMoreData() none starts
 *   until resetNoMoreData().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private View header;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private final int touchSlop;
    /** How far a finger must pull before letting go starts a refresh or a load. */
    private final int triggerDistance;
    private float downY;
    /** 1 while pulling down to refresh, -1 while pulling up to load more, 0 otherwise. */
    private int pull;
    /** Whether the content could still scroll down at the last scroll seen. */
    private boolean contentCouldScrollDown;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContent();
            if (content == null || !isShown()) {
                return;
            }
            boolean canDown = content.canScrollVertically(1);
            // Only the moment the content scrolls into its end counts, not every later scroll
            // elsewhere in the window while it stays there.
            if (contentCouldScrollDown && !canDown && content.canScrollVertically(-1)) {
                autoLoadmore();
            }
            contentCouldScrollDown = canDown;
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
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /** The content: the first child that is not the header. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                return child;
            }
        }
        return null;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(View refreshHeader) {
        if (header != null) {
            removeView(header);
        }
        header = refreshHeader;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    /** Starts a refresh as if the user had pulled down; the listener is called from a post. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    private void startRefresh() {
        if (!enableRefresh || refreshing || refreshListener == null) {
            return;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        refreshListener.onRefresh(this);
    }

    /**
     * Starts loading the next page as a user's pull-up at the end of the content does; the
     * listener is called at once. Returns false when loading is off, already running, during a
     * refresh, or after finishLoadmoreWithNoMoreData().
     */
    @Override
    public boolean autoLoadmore() {
        if (!enableLoadmore || loading || refreshing || noMoreData || loadmoreListener == null) {
            return false;
        }
        loading = true;
        loadmoreListener.onLoadmore(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /** True after finishLoadmoreWithNoMoreData() until resetNoMoreData(). */
    public boolean isNoMoreData() {
        return noMoreData;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    /** Which pull a finger movement of dy starts, given where the content is scrolled. */
    private int pullDirection(float dy) {
        View content = getContent();
        if (content == null) {
            return 0;
        }
        if (dy > touchSlop && enableRefresh && !refreshing && refreshListener != null
                && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadmore && !loading && !refreshing && !noMoreData
                && loadmoreListener != null && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pull = pullDirection(ev.getY() - downY);
                if (pull != 0) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullDirection(dy);
                }
                if (content != null && pull != 0) {
                    // The content follows the finger at half speed while pulled.
                    content.setTranslationY((pull == 1 ? Math.max(0f, dy) : Math.min(0f, dy)) / 2f);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0f);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (pull == 1 && dy >= triggerDistance) {
                        startRefresh();
                    } else if (pull == -1 && -dy >= triggerDistance) {
                        autoLoadmore();
                    }
                }
                pull = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
