// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): pulled up at the end of the content to load more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
