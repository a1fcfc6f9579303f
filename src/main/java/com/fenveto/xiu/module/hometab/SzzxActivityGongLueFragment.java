/*
 * Guide tab fragment whose layout holds a header and seven images. Each image opens its own fixed
 * web page in the app's web view screen, and all seven use the same title. findViews adjusts the
 * header through StatusBarCompat and attaches the click listeners; the other lifecycle hooks add
 * no behaviour of their own.
 */
package com.fenveto.xiu.module.hometab;

import android.view.View;

import com.fenveto.xiu.R;
import com.fenveto.xiu.module.base.BaseFragment;
import com.fenveto.xiu.utils.StatusBarCompat;
import com.fenveto.xiu.utils.UiNavigation;

public class SzzxActivityGongLueFragment extends BaseFragment {


    @Override
    public int getContentLayout() {
        return R.layout.gong_lue_fragment;
    }

    @Override
    public void findViews(View view) {
        // view is the inflated root of gong_lue_fragment, and the header is looked up in it by id.
        StatusBarCompat.adjustTopNavigationHeight(getActivity(), view.findViewById(R.id.header));
        // The ids image_0 through image_6 must all exist in the layout; otherwise findViewById
        // returns null and setting the listener throws.
        view.findViewById(R.id.image_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getContext() is read when the click happens, so it refers to whatever host the
                // fragment is attached to at that moment.
                UiNavigation.startWebViewActivity(getContext(), "https://mapp.to8to.com/specialTopic/detail/13", "必读攻略");
            }
        });
        view.findViewById(R.id.image_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiNavigation.startWebViewActivity(getContext(), "https://mapp.to8to.com/specialTopic/detail/16", "必读攻略");
            }
        });
        view.findViewById(R.id.image_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiNavigation.startWebViewActivity(getContext(), "https://mapp.to8to.com/specialTopic/detail/12", "必读攻略");
            }
        });
        view.findViewById(R.id.image_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiNavigation.startWebViewActivity(getContext(), "https://mapp.to8to.com/specialTopic/detail/3", "必读攻略");
            }
        });
        view.findViewById(R.id.image_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiNavigation.startWebViewActivity(getContext(), "https://mapp.to8to.com/specialTopic/detail/5", "必读攻略");
            }
        });
        view.findViewById(R.id.image_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiNavigation.startWebViewActivity(getContext(), "https://mapp.to8to.com/specialTopic/detail/33", "必读攻略");
            }
        });
        view.findViewById(R.id.image_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiNavigation.startWebViewActivity(getContext(), "https://mapp.to8to.com/specialTopic/detail/25", "必读攻略");
            }
        });
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void process() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {

    }
}
