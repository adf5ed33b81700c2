/*
 * Holds one search reply as a serializable bean: a message, a product string, a version, a result
 * count, the result items as SearchGIFDetail objects, category names, two trending-word lists, and
 * a selected keyword and position. Every member is a plain getter or setter. The list fields start
 * empty and are null only if a setter passes null.
 */
package com.alnonor.nft.nftkeyboard.data.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchResponse implements Serializable {

    private String message;
    private List<SearchGIFDetail> data = new ArrayList<>();
    private String product;
    private List<String> categoryList = new ArrayList<>();
    private int version;
    private List<String> trending_words = new ArrayList<>();
    /**
     * Kept apart from data, so nothing here ties results_count to data.size(); either can change
     * without the other.
     */
    private int results_count;
    private List<String> trending_words_en = new ArrayList<>();
    private String selectedKeyword;
    /**
     * Defaults to 0, and selectedKeyword to null, when never set, so a position of 0 alone does
     * not show that a selection was made.
     */
    private int selectedPosition;

    public List<String> getCategoryList() {
        return categoryList;
    }

    /**
     * Returns the live list; adding or removing items through it changes this response.
     */
    public List<SearchGIFDetail> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getProduct() {
        return product;
    }

    public int getResults_count() {
        return results_count;
    }

    public String getSelectedKeyword() {
        return selectedKeyword;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public List<String> getTrending_words() {
        return trending_words;
    }

    public List<String> getTrending_words_en() {
        return trending_words_en;
    }

    public int getVersion() {
        return version;
    }

    public void setCategoryList(List<String> categoryList) {
        this.categoryList = categoryList;
    }

    public void setData(List<SearchGIFDetail> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setResults_count(int results_count) {
        this.results_count = results_count;
    }

    public void setSelectedKeyword(String selectedKeyword) {
        this.selectedKeyword = selectedKeyword;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setTrending_words(List<String> trending_words) {
        this.trending_words = trending_words;
    }

    public void setTrending_words_en(List<String> trending_words_en) {
        this.trending_words_en = trending_words_en;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
