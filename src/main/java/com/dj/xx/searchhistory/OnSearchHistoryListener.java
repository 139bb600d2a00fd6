/*
 * Callbacks that receive a history string on delete or on select.
 */
package com.dj.xx.searchhistory;

/**
 * @desc 搜索事件监听
 */
public interface OnSearchHistoryListener {
    void onDelete(String history);

    void onSelect(String history);
}
