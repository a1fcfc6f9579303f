package com.fenveto.xiu.module.main;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.fenveto.xiu.module.base.BaseActivity;
import com.fenveto.xiu.module.hometab.SzzxActivityGongLueFragment;
import com.fenveto.xiu.module.hometab.SzzxActivityHomeListFragment;

/**
 * The launcher: the home list and the guide, one tab each in the action bar.
 */
public class SzzxActivityMainActivity extends BaseActivity implements ActionBar.TabListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        addTab("首页", SzzxActivityHomeListFragment.newInstance());
        addTab("攻略", new SzzxActivityGongLueFragment());
    }

    private void addTab(String text, Fragment fragment) {
        getActionBar().addTab(getActionBar().newTab().setText(text).setTag(fragment).setTabListener(this));
    }

    /**
     * A tab's fragment is added the first time, and only shown or hidden after that, so that it
     * keeps its list.
     */
    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        Fragment fragment = (Fragment) tab.getTag();
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(android.R.id.content, fragment);
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        ft.hide((Fragment) tab.getTag());
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
