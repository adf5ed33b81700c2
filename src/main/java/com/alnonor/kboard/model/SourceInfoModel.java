/*
 * Serializable holder of five independent string fields, all starting null and read and written
 * one-to-one through plain getters and setters with no checks, trimming or defaults.
 * SearchGIFDetail keeps one instance of it by reference in source_info.
 */
package com.alnonor.kboard.model;

import java.io.Serializable;

public class SourceInfoModel implements Serializable {

	private String image_url, source, uploader, uploader_url, url;

	public String getImage_url() {
		return image_url;
	}

	public String getSource() {
		return source;
	}

	public String getUploader() {
		return uploader;
	}

	public String getUploader_url() {
		return uploader_url;
	}

	public String getUrl() {
		return url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setUploader(String uploader) {
		this.uploader = uploader;
	}

	public void setUploader_url(String uploader_url) {
		this.uploader_url = uploader_url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
