/*
 * Activity that only forwards onCreate to BaseActivity and sets no content view of its own.
 */
package com.fenveto.xiu.module.hometab;

import android.os.Bundle;

import com.fenveto.xiu.module.base.BaseActivity;

public class SzzxActivityHomeItemDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
