package com.dj.xx.searchhistory.presenter;

/**
 * description : 关键字搜索控制
 */
public interface SearchPresenter {
    /**
     * 对比搜索存在字段
     * @param content
     */
    void search(String content);

    /**
     * 排序
     */
    void sortHistory();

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
