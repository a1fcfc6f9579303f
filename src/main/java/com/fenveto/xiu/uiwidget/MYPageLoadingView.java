/*
 * Swaps between a content view and a full-size status text by toggling their visibility.
 * setContentView has to be called before any show method, since each of them reads that view.
 * showNetworkError hides the content first and then changes the text, and a tap on the text calls
 * the listener set by setOnErrorRefreshClickListener.
 */
package com.fenveto.xiu.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows either its content view or, while the page loads or after it failed, a status text that
 * reloads the page when tapped.
 */
public class MYPageLoadingView extends FrameLayout {

    public interface OnErrorRefreshClickListener {
        void onErrorRefreshClick();
    }

    private final TextView mStatusView;
    private View mContentView;
    private OnErrorRefreshClickListener mListener;

    public MYPageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStatusView = new TextView(context);
        mStatusView.setGravity(Gravity.CENTER);
        mStatusView.setText("加载中…点击重试");
        // The listener is read at tap time, so it may be set after construction.
        mStatusView.setOnClickListener(view -> mListener.onErrorRefreshClick());
        addView(mStatusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The view is not added here; only its visibility is changed from now on.
     */
    public void setContentView(View contentView) {
        mContentView = contentView;
    }

    public void showLoading() {
        mContentView.setVisibility(GONE);
        mStatusView.setVisibility(VISIBLE);
    }

    public void showContent() {
        mContentView.setVisibility(VISIBLE);
        mStatusView.setVisibility(GONE);
    }

    public void showNetworkError() {
        showLoading();
        mStatusView.setText("加载失败，点击重试");
    }

    public void setOnErrorRefreshClickListener(OnErrorRefreshClickListener listener) {
        mListener = listener;
    }
}
