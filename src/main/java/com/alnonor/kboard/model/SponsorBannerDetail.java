/*
 * Serializable holder of banner settings named for two placements, dashboard and detail screen,
 * each with a string, a link string and an active flag, plus a scroll flag for the dashboard
 * alone. The fields are independent: nothing here ties a flag to its strings, so an active flag
 * may be true while its strings are null. Every accessor reads or writes one field with no checks.
 * SearchResponse and SearchGIFDetail each hold one of these by reference.
 */
package com.alnonor.kboard.model;

import java.io.Serializable;

public class SponsorBannerDetail implements Serializable {

	/**
	 * All three flags start false, so a fresh instance reports both placements inactive.
	 */
	private boolean sponsored_banner_dashboard_active, sponsored_banner_dashboard_scroll,sponsored_banner_detailscreen_active;
	/**
	 * The four strings start null; no getter supplies an empty default.
	 */
	private String sponsored_banner_dashboard, sponsored_banner_link_dashboard,
			sponsored_banner_detailscreen, sponsored_banner_link_detailscreen;

	public String getSponsored_banner_dashboard() {
		return sponsored_banner_dashboard;
	}

	public String getSponsored_banner_detailscreen() {
		return sponsored_banner_detailscreen;
	}

	public String getSponsored_banner_link_dashboard() {
		return sponsored_banner_link_dashboard;
	}

	public String getSponsored_banner_link_detailscreen() {
		return sponsored_banner_link_detailscreen;
	}

	public boolean isSponsored_banner_dashboard_active() {
		return sponsored_banner_dashboard_active;
	}

	public boolean isSponsored_banner_dashboard_scroll() {
		return sponsored_banner_dashboard_scroll;
	}

	public boolean isSponsored_banner_detailscreen_active() {
		return sponsored_banner_detailscreen_active;
	}

	public void setSponsored_banner_dashboard(String sponsored_banner_dashboard) {
		this.sponsored_banner_dashboard = sponsored_banner_dashboard;
	}

	public void setSponsored_banner_dashboard_active(
			boolean sponsored_banner_dashboard_active) {
		this.sponsored_banner_dashboard_active = sponsored_banner_dashboard_active;
	}

	public void setSponsored_banner_dashboard_scroll(
			boolean sponsored_banner_dashboard_scroll) {
		this.sponsored_banner_dashboard_scroll = sponsored_banner_dashboard_scroll;
	}

	public void setSponsored_banner_detailscreen(
			String sponsored_banner_detailscreen) {
		this.sponsored_banner_detailscreen = sponsored_banner_detailscreen;
	}

	public void setSponsored_banner_detailscreen_active(
			boolean sponsored_banner_detailscreen_active) {
		this.sponsored_banner_detailscreen_active = sponsored_banner_detailscreen_active;
	}

	public void setSponsored_banner_link_dashboard(
			String sponsored_banner_link_dashboard) {
		this.sponsored_banner_link_dashboard = sponsored_banner_link_dashboard;
	}

	public void setSponsored_banner_link_detailscreen(
			String sponsored_banner_link_detailscreen) {
		this.sponsored_banner_link_detailscreen = sponsored_banner_link_detailscreen;
	}

}
