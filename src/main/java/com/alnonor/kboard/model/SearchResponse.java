/*
 * Carries one page of search results as plain fields behind getters and setters.
 * getAlnonor_info_parsed computes its result from alnonor_info on each call rather than reading a
 * stored value. Other getters return stored fields as is, lists included, so edits to a returned
 * list change this response. Setters keep the caller's reference.
 */
package com.alnonor.kboard.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Search result page with items, story items, trending words and sponsor data. Most lists start
 * empty, but alnonor_info starts null.
 */
public class SearchResponse implements Serializable {

	/**
	 * Flags start false and counts start 0; results_count is set on its own and is not tied to the
	 * size of data.
	 */
	private boolean ad_mod, info_status, share_message;
	private int version, results_count;
	private String product, message, selectedKeyword, no_results_gif;
		
	/**
	 * data and stories_data start empty, but their setters accept null, after which the getters
	 * return null.
	 */
	private List<SearchGIFDetail> data = new ArrayList<>();

	private List<SearchGIFDetail> stories_data = new ArrayList<>();

	// ALNONOR_INFO DATA
	private SearchGIFDetail alnonor_info_parsed;
	/**
	 * getAlnonor_info returns this field as is, null until set; only getAlnonor_info_parsed guards
	 * against that.
	 */
	private List<SearchGIFDetail> alnonor_info;
	private List<String> categoryList = new ArrayList<>();
	private List<String> channels = new ArrayList<>();
	private List<String> trending_words = new ArrayList<>();
	private List<String> trending_words_en = new ArrayList<>();

	/**
	 * selectedPosition is a plain int with no bounds check against data or any other list.
	 */
	private int selectedPosition;
	private SponsorBannerDetail sponsored;

	public List<String> getCategoryList() {
		return categoryList;
	}

	public List<String> getChannels() {
		return channels;
	}

	public List<SearchGIFDetail> getData() {
		return data;
	}

	public List<SearchGIFDetail> getAlnonor_info() {
		return alnonor_info;
	}

	/**
	 * Derived on each call, not cached: a null or empty list gives null, and for a list [a, b] it
	 * returns a. The result is the list element itself, so changes to it show in alnonor_info.
	 */
	public SearchGIFDetail getAlnonor_info_parsed() {

		if (alnonor_info != null && !alnonor_info.isEmpty())
			return alnonor_info.get(0);
		else
			return null;
	}

	public String getMessage() {
		return message;
	}

	public String getNo_results_gif() {
		return no_results_gif;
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

	public boolean getShare_message() {
		return share_message;
	}

	/**
	 * Returns the sponsor details object held, null until setSponsored is called.
	 */
	public SponsorBannerDetail getSponsored() {
		return sponsored;
	}

	public List<SearchGIFDetail> getStories_data() {
		return stories_data;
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

	public boolean isAd_mod() {
		return ad_mod;
	}

	public boolean isInfo_status() {
		return info_status;
	}

	public void setAd_mod(boolean ad_mod) {
		this.ad_mod = ad_mod;
	}

	public void setCategoryList(List<String> categoryList) {
		this.categoryList = categoryList;
	}

	public void setChannels(List<String> channels) {
		this.channels = channels;
	}

	public void setData(List<SearchGIFDetail> data) {
		this.data = data;
	}

	public void setInfo_status(boolean info_status) {
		this.info_status = info_status;
	}

	/**
	 * Replacing this list changes what getAlnonor_info_parsed returns on its next call.
	 */
	public void setAlnonor_info(List<SearchGIFDetail> alnonor_info) {
		this.alnonor_info = alnonor_info;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNo_results_gif(String no_results_gif) {
		this.no_results_gif = no_results_gif;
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

	public void setShare_message(boolean share_message) {
		this.share_message = share_message;
	}

	public void setSponsored(SponsorBannerDetail sponsored) {
		this.sponsored = sponsored;
	}

	public void setStories_data(List<SearchGIFDetail> stories_data) {
		this.stories_data = stories_data;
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
