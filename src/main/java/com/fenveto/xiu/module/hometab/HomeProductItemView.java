package com.fenveto.xiu.module.hometab;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fenveto.xiu.model.home.MYProductInfo;

/**
 * One product of a grid: its title with its price below. Once a fragment is handed in, a tap opens
 * the product's detail screen from it.
 */
public class HomeProductItemView extends TextView {

    public HomeProductItemView(Context context) {
        super(context);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setData(MYProductInfo info) {
        setText(info.title + "\n¥" + info.price);
    }

    public void setFragment(Fragment fragment) {
        setOnClickListener(view -> fragment.startActivity(new Intent(getContext(), SzzxActivityHomeItemDetailActivity.class)));
    }
}
