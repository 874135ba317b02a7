// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (only passed to headers and footers here).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
