package com.dj.xx.searchhistory.bean;

/**
 * One search-history entry, as the search-history interfaces pass it.
 */
public class SearchHistoryModel {
}
