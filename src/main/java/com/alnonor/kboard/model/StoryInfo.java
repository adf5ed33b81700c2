/*
 * Serializable holder of three independent strings, each starting null and read or written
 * directly with no checks. SearchGIFDetail keeps lists of these in story_info and
 * alnonor_show_data, so one instance may be shared by several items.
 */
package com.alnonor.kboard.model;

import java.io.Serializable;

public class StoryInfo implements Serializable {

	/**
	 * alnonor_id here is kept separately from SearchGIFDetail's own alnonor_id.
	 */
	private String alnonor_image_url, alnonor_video_url, alnonor_id;

	public String getAlnonor_id() {
		return alnonor_id;
	}

	public String getAlnonor_image_url() {
		return alnonor_image_url;
	}

	public String getAlnonor_video_url() {
		return alnonor_video_url;
	}

	public void setAlnonor_id(String alnonor_id) {
		this.alnonor_id = alnonor_id;
	}

	public void setAlnonor_image_url(String alnonor_image_url) {
		this.alnonor_image_url = alnonor_image_url;
	}

	public void setAlnonor_video_url(String alnonor_video_url) {
		this.alnonor_video_url = alnonor_video_url;
	}
}
