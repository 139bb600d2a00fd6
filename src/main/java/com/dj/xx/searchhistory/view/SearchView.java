/*
 * Receives history models to display and the content string of a successful search.
 */
package com.dj.xx.searchhistory.view;

import com.dj.xx.searchhistory.bean.SearchHistoryModel;

import java.util.ArrayList;

/**
 * description : 搜索view
 */
public interface SearchView {
    /**显示历史记录*/
    void showHistories(ArrayList<SearchHistoryModel> histories);
    void searchSuccess(String content);
}
