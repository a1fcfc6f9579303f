/*
 * Shows the hot search keywords as one line of text. refreshHeaderData asks for them, and only a
 * success replaces the text, so an error or a network failure leaves what was there.
 */
package com.fenveto.xiu.module.hometab;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenveto.xiu.api.SearchKeyWordListApi;
import com.fenveto.xiu.dto.SzzxDTOKeyWordListDTO;
import com.fenveto.xiu.network.HttpDelegate;

/**
 * The header of the home list: the hot search keywords.
 */
public class HomeHeaderView extends TextView {

    public HomeHeaderView(Context context) {
        super(context);
        // 8 dp in pixels, rounded: at density 2.75, 22.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void refreshHeaderData() {
        SearchKeyWordListApi.getKeyWordList(new HttpDelegate<SzzxDTOKeyWordListDTO>() {
            @Override
            public void onRequestSuccess(SzzxDTOKeyWordListDTO response) {
                // Keywords are joined with two spaces, in the order the answer gives them.
                setText("热搜：" + TextUtils.join("  ", response.data));
            }
        });
    }
}
