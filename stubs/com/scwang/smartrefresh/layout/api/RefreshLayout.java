/*
 * Stand-in for SmartRefreshLayout v1's RefreshLayout, the type its listeners receive.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
