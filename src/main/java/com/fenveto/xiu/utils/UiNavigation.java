/*
 * Starts the web view screen, passing the url and title as the extras it reads under the keys url
 * and title.
 */
package com.fenveto.xiu.utils;

import android.content.Context;
import android.content.Intent;

import com.fenveto.xiu.module.webview.SzzxActivityWebViewActivity;

public class UiNavigation {

    /**
     * Opens url in the in-app web view, under title.
     */
    public static void startWebViewActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, SzzxActivityWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
