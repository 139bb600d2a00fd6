package com.dj.xx.searchhistory.storage;

import com.dj.xx.searchhistory.bean.SearchHistoryModel;

import java.util.ArrayList;

/**
 * description : 存储
 */
public abstract class  BaseHistoryStorage {
    /**
     * 获取key
     */
    public abstract String  generateKey();

    /**
     * 保存
     */
    public abstract void save(String key);

    /**
     * 删除当个
     * @param key
     */
    public abstract void  remove(String key);

    /**
     * 清空
     */
    public abstract void clear();

    /**
     * 排序
     * @return
     */
    public abstract ArrayList<SearchHistoryModel> sortHistory();
}
