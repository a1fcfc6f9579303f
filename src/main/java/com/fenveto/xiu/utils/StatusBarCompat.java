package com.fenveto.xiu.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarCompat {

    /**
     * Adds the status bar's height to the top padding of a screen's own top navigation.
     */
    public static void adjustTopNavigationHeight(Activity activity, View navigation) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
        navigation.setPadding(navigation.getPaddingLeft(), navigation.getPaddingTop() + height,
                navigation.getPaddingRight(), navigation.getPaddingBottom());
    }
}
