package com.fenveto.xiu.module.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of the app's screens: applies the status bar style that a screen prefers, and puts a title
 * bar into the action bar when a screen asks for one.
 */
public class BaseActivity extends Activity {

    protected Header mHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (preferredStatusBarStyle() == 2) {
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void initTitleBar() {
        mHeader = new Header(this);
        getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getActionBar().setCustomView(mHeader);
    }

    /**
     * 2 asks for a white status bar with dark icons; any other style keeps the theme's bar.
     */
    public int preferredStatusBarStyle() {
        return 0;
    }

    /**
     * The title bar of a screen.
     */
    public static class Header extends LinearLayout {
        private final TextView mTitleTextView;

        public Header(Context context) {
            super(context);
            mTitleTextView = new TextView(context);
            mTitleTextView.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Widget_ActionBar_Title);
            addView(mTitleTextView);
        }

        public TextView getTitleTextView() {
            return mTitleTextView;
        }
    }
}
