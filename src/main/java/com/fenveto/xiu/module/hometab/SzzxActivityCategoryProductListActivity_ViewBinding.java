/*
 * Fills the activity's two view fields by looking up their ids in a root view, and unbind sets
 * them back to null.
 */
package com.fenveto.xiu.module.hometab;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;
import com.fenveto.xiu.R;
import com.fenveto.xiu.uiwidget.MYPageLoadingView;

public class SzzxActivityCategoryProductListActivity_ViewBinding implements Unbinder {
  private SzzxActivityCategoryProductListActivity target;

  public SzzxActivityCategoryProductListActivity_ViewBinding(
      SzzxActivityCategoryProductListActivity target) {
    // With no root view given, the lookup searches the activity window's decor view, so it has to
    // run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SzzxActivityCategoryProductListActivity_ViewBinding(
      SzzxActivityCategoryProductListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that message.
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.product_page_loading_view, "field 'mPageLoadingView'", MYPageLoadingView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_recycler_view, "field 'mRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    SzzxActivityCategoryProductListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageLoadingView = null;
    target.mRecyclerView = null;
  }
}
