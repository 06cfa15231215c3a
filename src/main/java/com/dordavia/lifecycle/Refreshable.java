/*
 * Single no-argument refresh method, with no result returned.
 */
package com.dordavia.lifecycle;

/**
 * 可刷新的组件
 */
public interface Refreshable {
    void refresh();
}
