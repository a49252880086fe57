// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the layout handed to its listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
