/*
 * Stand-in for PullToRefreshBase of the pull-to-refresh widgets, which no registry here serves:
 * androidx's SwipeRefreshLayout does the gesture around the refreshable view.
 */
package com.mia.commons.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullToRefreshBase<T extends View> extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshBase refreshView);
    }

    private final T mRefreshableView;

    public PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
        super(context, attrs);
        mRefreshableView = refreshableView;
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setPtrEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(() -> listener.onRefresh(this));
    }

    public void refreshComplete() {
        setRefreshing(false);
    }
}
