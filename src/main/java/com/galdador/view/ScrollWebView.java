/*
 * A WebView that calls its OnPageEndListener once, the first time the bottom of the page is on
 * screen. Both scrolling and each draw run the bottom check, so a page that fits in one screen and
 * is never scrolled still reports its end.
 */
package com.galdador.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 能告知页面已看到底部的 WebView（协议页读完才可确认）：滚动到底部，或页面不足一屏时，通知一次 OnPageEndListener
 */
public class ScrollWebView extends WebView {

    public interface OnPageEndListener {
        void onPageEnd();
    }

    private OnPageEndListener onPageEndListener;
    private boolean pageEnd;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageEndListener(OnPageEndListener listener) {
        this.onPageEndListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        checkPageEnd();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before content loads the height is 0, and 0 would pass the bottom test at once.
        if (getContentHeight() > 0) {
            checkPageEnd();
        }
    }

    private void checkPageEnd() {
        // getContentHeight is in CSS pixels, so it is scaled by density to match getScrollY and
        // getHeight. Example: 800 × 2.0 gives 1600, and a 1700 px view at scroll 0 passes because
        // 1700 ≥ 1599.
        float contentBottom = getContentHeight() * getResources().getDisplayMetrics().density;
        // The one-pixel slack absorbs rounding in the scaled height. pageEnd is set only when a
        // listener exists, so a listener set later can still be told.
        if (!pageEnd && onPageEndListener != null && getScrollY() + getHeight() >= contentBottom - 1) {
            pageEnd = true;
            onPageEndListener.onPageEnd();
        }
    }
}
