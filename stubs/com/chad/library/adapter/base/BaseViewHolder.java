/*
 * Stand-in for BaseViewHolder of the quick adapter library, which no registry here serves: a plain
 * holder of one item view.
 */
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
