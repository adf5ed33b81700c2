/*
 * Serializable reply holder with two strings, a boolean result and an int version; each accessor
 * reads or writes one field directly, so a fresh instance gives null strings, false and 0.
 */
package com.alnonor.kboard.model;

import java.io.Serializable;

public class FavouriteResponse implements Serializable {

	private String message, product;
	private boolean result;
	private int version;

	public String getMessage() {
		return message;
	}

	public String getProduct() {
		return product;
	}

	public int getVersion() {
		return version;
	}

	public boolean isResult() {
		return result;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public void setVersion(int version) {
		this.version = version;
	}

}
