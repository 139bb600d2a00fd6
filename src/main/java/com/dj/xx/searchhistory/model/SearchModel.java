package com.dj.xx.searchhistory.model;

/**
 * description : 搜索
 */
public interface SearchModel {
    /**
     * 对比存在字段
     * @param content
     * @param listener
     */
    void search(String content, OnSearchListener listener);

    /**
     * 排序
     * @param listener
     */
    void sortHistory(OnSearchListener listener);

    /**
     * 保存
     * @param content
     */
    void save(String content);

    /**
     * 删除单个
     * @param content
     */
    void remove(String content);

    /**
     * 清空
     */
    void clear();
}
