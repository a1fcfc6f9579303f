/*
 * Gives every grid item the same gap of 4 dp on all four sides, so two neighbouring items sit 8 dp
 * apart.
 */
package com.fenveto.xiu.module.hometab;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a small gap around each item of a grid.
 */
public class HomeListDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public HomeListDecoration(Context context) {
        // Computed once from the density: at 3.0, 12 px.
        mSpace = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mSpace, mSpace, mSpace, mSpace);
    }
}
