/*
 * Shows a two-column staggered grid of products for the category ids passed in the launching
 * intent, loaded page by page through ProductListApi, with pull-to-refresh and load-more. onCreate
 * binds the views, sets the title, builds the grid, attaches listeners and starts the first load,
 * in that order, because setListener uses the adapter that initView creates. The first load,
 * pull-to-refresh and the error view's retry all go through loadData, which resets paging to page
 * 1, while load-more calls requestProductList directly. The fields mIsLoading, mIsNoMoreData and
 * pageCount are shared by these entry points and by the request callbacks.
 */
package com.fenveto.xiu.module.hometab;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.mia.commons.widget.ptr.PullToRefreshBase;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;
import com.fenveto.xiu.R;
import com.fenveto.xiu.api.ProductListApi;
import com.fenveto.xiu.dto.SzzxDTOBaseDTO;
import com.fenveto.xiu.dto.SzzxDTOHomeProductListDTO;
import com.fenveto.xiu.model.home.MYProductInfo;
import com.fenveto.xiu.module.base.BaseActivity;
import com.fenveto.xiu.network.HttpDelegate;
import com.fenveto.xiu.uiwidget.MYPageLoadingView;

import java.util.ArrayList;
import java.util.List;

public class SzzxActivityCategoryProductListActivity extends BaseActivity implements MYPageLoadingView.OnErrorRefreshClickListener, PullToRefreshBase.OnRefreshListener {
    /**
     * Read from the "cids" extra and passed unchanged with every page request; it is null when the
     * extra is absent.
     */
    private String mCids;
    private String mTitle;

    @BindView(R.id.product_page_loading_view)
    MYPageLoadingView mPageLoadingView;
    @BindView(R.id.product_recycler_view)
    PullToRefreshRecyclerView mRecyclerView;

    /**
     * Set before each request so that a second load-more or refresh trigger does not start another
     * one; it is cleared in onRequestFinish and by loadData.
     */
    private boolean mIsLoading;
    private boolean mIsNoMoreData;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives, so a
     * failed or empty page keeps the same number.
     */
    private int pageCount;
    private MYAdapter mAdapter;

    class MYAdapter extends BaseQuickAdapter<MYProductInfo, BaseViewHolder> {

        /**
         * TYPE_PRODUCT is 0 and is registered as both the item type and its layout id, so
         * getItemView recognises it by comparing the layout id with 0 and builds the view in code
         * instead of inflating a layout.
         */
        private int TYPE_PRODUCT = 0;

        public MYAdapter(List<MYProductInfo> data) {
            super(data);
            setMultiTypeDelegate(new MultiTypeDelegate<MYProductInfo>() {
                @Override
                protected int getItemType(MYProductInfo entity) {
                    return TYPE_PRODUCT;
                }
            });
            getMultiTypeDelegate().registerItemType(TYPE_PRODUCT, TYPE_PRODUCT);
        }

        @Override
        protected void convert(BaseViewHolder helper, MYProductInfo item) {
            // The cast holds because getItemView returns a HomeProductItemView for the only
            // registered type.
            HomeProductItemView itemView = (HomeProductItemView) helper.itemView;
            itemView.setData(item);
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            if (TYPE_PRODUCT == layoutResId)
                return new HomeProductItemView(parent.getContext());
            return super.getItemView(layoutResId, parent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_list_activity);
        ButterKnife.bind(this);
        mCids = getIntent().getStringExtra("cids");
        mTitle = getIntent().getStringExtra("title");
        initTitleBar();
        initView();
        setListener();
        loadData();
    }

    /**
     * Clearing mIsLoading lets a refresh start even while an earlier page request is still
     * outstanding.
     */
    private void loadData() {
        pageCount = 1;
        mIsLoading = false;
        mIsNoMoreData = false;
        requestProductList();
    }

    private void setListener() {
        mPageLoadingView.setOnErrorRefreshClickListener(this);
        mRecyclerView.setPtrEnabled(true);
        mRecyclerView.setOnRefreshListener(this);
        // Load-more is triggered as the list nears its end; the listener skips the request once
        // the last page has been seen.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mIsNoMoreData) {
                    return;
                }
                requestProductList();
            }
        }, mRecyclerView.getRefreshableView());
    }

    private void initView() {
        // Hands the list to the loading view, which then switches between the loading state shown
        // here, the content and the network error view.
        mPageLoadingView.setContentView(mRecyclerView);
        mPageLoadingView.showLoading();

        // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items
        // between columns to close gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.getRefreshableView().addItemDecoration(new HomeListDecoration(this));
        mRecyclerView.getRefreshableView().setLayoutManager(layoutManager);
        mAdapter = new MYAdapter(new ArrayList<MYProductInfo>());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // mTitle comes from the "title" extra, so initTitleBar must run after onCreate has read
        // it.
        mHeader.getTitleTextView().setText(mTitle);
    }

    private void requestProductList() {
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;
        // An answer for a page other than pageCount came from before a refresh and is dropped.
        final int page = pageCount;
        ProductListApi.getCategoryProductList(mCids, pageCount, new HttpDelegate<SzzxDTOHomeProductListDTO>() {

            @Override
            public void onRequestFinish() {
                if (page != pageCount) return;
                super.onRequestFinish();
                mPageLoadingView.showContent();
                mIsLoading = false;
                mAdapter.loadMoreComplete();
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onRequestSuccess(SzzxDTOHomeProductListDTO response) {
                if (page != pageCount) return;
                super.onRequestSuccess(response);
                ArrayList<MYProductInfo> productInfos = response.data.productInfos;
                // Page 1 replaces the whole list, whether on the first load or after a refresh;
                // later pages append, and a null later page adds nothing.
                if (pageCount == 1) {
                    mAdapter.getData().clear();
                    mAdapter.setNewData(productInfos);
                } else if (productInfos != null) {
                    mAdapter.addData(productInfos);
                }
                // For example, after pages 1 and 2 return items, pageCount is 3; if page 3 comes
                // back empty, the footer shows the end and pageCount stays 3.
                if (productInfos == null || productInfos.isEmpty()) {
                    mIsNoMoreData = true;
                    mAdapter.loadMoreEnd();
                } else {
                    pageCount++;
                    mIsNoMoreData = false;
                }
            }

            @Override
            public void onRequestError(SzzxDTOBaseDTO error) {
                if (page != pageCount) return;
                // Code 10006 ends the list. Any other error, including a network failure passed in
                // as null, shows the error view before any item, else the load-more retry footer.
                if (error != null && error.code == 10006) {
                    mIsNoMoreData = true;
                    mAdapter.loadMoreEnd();
                } else if (mAdapter.getData().isEmpty()) {
                    mPageLoadingView.showNetworkError();
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onNetworkFailure(Exception ex) {
                onRequestError(null);
            }
        });
    }

    @Override
    public void onErrorRefreshClick() {
        loadData();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        loadData();
    }
}
