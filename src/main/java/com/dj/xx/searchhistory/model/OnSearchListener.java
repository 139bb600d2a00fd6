package com.dj.xx.searchhistory.model;

import com.dj.xx.searchhistory.bean.SearchHistoryModel;

import java.util.ArrayList;

/**
 * description : 关键字搜索回调
 */
public interface OnSearchListener {
    /**
     * 排序成功回调
     *
     * @param lists
     */
    void onSortSuccess(ArrayList<SearchHistoryModel> lists);

    /**
     * 搜索成功回调, 匹配存在字段
     *
     * @param content
     */
    void searchSuccess(String content);
}
