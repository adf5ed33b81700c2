/*
 * Holds one media search result as a mutable, serializable bean. It carries URL strings for
 * different renditions, pixel and grid sizes, sponsorship data, nested story and related-item
 * lists, and layout flags. Fields are exposed through getter and setter pairs. Most of them only
 * store and return the value, but getCategory, getContent_type and getStory_info supply a default
 * when the field is null or blank. Instances can nest, because alnonor_info holds more
 * SearchGIFDetail items and storyClipDetailInfo points to another one, so serializing one object
 * also writes everything it reaches.
 */
package com.alnonor.nft.nftkeyboard.data.models;

import com.alnonor.kboard.model.SourceInfoModel;
import com.alnonor.kboard.model.SponsorBannerDetail;
import com.alnonor.kboard.model.StoryInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because this type is Serializable, Java serialization writes every non-transient field,
 * including the nested lists and any non-null SponsorBannerDetail, StoryInfo or SourceInfoModel.
 * Those types must be serializable too, or writing an instance fails with
 * NotSerializableException.
 */
public class SearchGIFDetail implements Serializable {

    private String madlipz;
    private String downsized_still;
    private String fixed_height_still;
    private String fixed_height;
    private String original_gif;
    private String gif_url;
    private String html5_url;
    private String video_url;
    private String fixed_height_downsampled;
    private String fixed_width_still;
    private String fixed_width_webp;
    private String name;
    private String share_url;
    private String fixed_width_small_webp;
    private String fixed_width_downsampled_webp;
    /**
     * Unlike the other lists, this one has no initializer, so it stays null until setCategory
     * runs; getCategory hides that null from callers.
     */
    private List<String> category;
    /**
     * Starts as an empty list, but setCategory_en can replace it with null, and getCategory_en
     * returns whatever is stored without a guard.
     */
    private List<String> category_en = new ArrayList<>();
    private String fixed_width_downsampled;
    private String original_webp;
    /**
     * Numeric fields default to 0 when never set, so an id, width or height of 0 can mean either a
     * real zero or a missing value.
     */
    private int id;
    private String original_mp4;
    private String fixed_width;
    private String gridURL;
    private int width;
    private int height;
    private int gridWidth;
    private int gridHeight;
    private List<String> grid = new ArrayList<>();
    private String alnonor_id;
    private boolean sponsored;
    /**
     * May be null or blank in storage; getContent_type turns either case into "gif" the first time
     * it is read.
     */
    private String content_type;

    private String image_url;
    private String image_thumbnail_url;

    private SponsorBannerDetail sponsorBannerDetail;
    private String sponsored_gif_description;
    private String sponsored_gif_link;
    private List<StoryInfo> alnonor_show_data = new ArrayList<>();
    private List<StoryInfo> story_info = new ArrayList<>();
    /**
     * Holds related items of this same type, so instances form a tree, or a graph if an item lists
     * itself. Java serialization writes each reachable object once and links repeats by
     * back-reference.
     */
    private List<SearchGIFDetail> alnonor_info = new ArrayList<>();
    private SourceInfoModel source_info;
    private boolean auto_play;
    private boolean play_in_preview;
    private boolean blankColumn;
    private boolean headerColumn;
    private boolean hideRelatedKulfys;
    private SearchGIFDetail storyClipDetailInfo;

    /**
     * While the field is null, every call returns a new empty list without storing it. Items added
     * to that list are lost, and two calls return different lists. Once setCategory stores a list,
     * that stored list itself is returned.
     */
    public List<String> getCategory() {
        if (category == null) {
            return new ArrayList<>();
        }
        return category;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this object; it returns
     * null if setCategory_en stored null.
     */
    public List<String> getCategory_en() {
        return category_en;
    }

    /**
     * Reading has a side effect: a null value, or one that trims to empty such as "  " (trim gives
     * "", length 0), is overwritten with "gif" and then returned. After that first read the field
     * itself holds "gif". Non-blank values such as " mp4 " are returned untrimmed.
     */
    public String getContent_type() {
        if (content_type == null || content_type.trim().length() == 0) {
            content_type = "gif";
        }
        return content_type;
    }

    public String getDownsized_still() {
        return downsized_still;
    }

    public String getFixed_height() {
        return fixed_height;
    }

    public String getFixed_height_downsampled() {
        return fixed_height_downsampled;
    }

    public String getFixed_height_still() {
        return fixed_height_still;
    }

    public String getFixed_width() {
        return fixed_width;
    }

    public String getFixed_width_downsampled() {
        return fixed_width_downsampled;
    }

    public String getFixed_width_downsampled_webp() {
        return fixed_width_downsampled_webp;
    }

    public String getFixed_width_small_webp() {
        return fixed_width_small_webp;
    }

    public String getFixed_width_still() {
        return fixed_width_still;
    }

    public String getFixed_width_webp() {
        return fixed_width_webp;
    }

    public String getGif_url() {
        return gif_url;
    }

    /**
     * Returns the live list, so changes made through it show up in this object.
     */
    public List<String> getGrid() {
        return grid;
    }

    public int getGridHeight() {
        return gridHeight;
    }

    public String getGridURL() {
        return gridURL;
    }

    public int getGridWidth() {
        return gridWidth;
    }

    public int getHeight() {
        return height;
    }

    public String getHtml5_url() {
        return html5_url;
    }

    public int getId() {
        return id;
    }

    public String getImage_thumbnail_url() {
        return image_thumbnail_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getAlnonor_id() {
        return alnonor_id;
    }

    public List<SearchGIFDetail> getAlnonor_info() {
        return alnonor_info;
    }

    public List<StoryInfo> getAlnonor_show_data() {
        return alnonor_show_data;
    }

    public String getMadlipz() {
        return madlipz;
    }

    public String getName() {
        return name;
    }

    public String getOriginal_gif() {
        return original_gif;
    }

    public String getOriginal_mp4() {
        return original_mp4;
    }

    public String getOriginal_webp() {
        return original_webp;
    }

    public String getShare_url() {
        return share_url;
    }

    public SourceInfoModel getSource_info() {
        return source_info;
    }

    public SponsorBannerDetail getSponsorBannerDetail() {
        return sponsorBannerDetail;
    }

    public String getSponsored_gif_description() {
        return sponsored_gif_description;
    }

    public String getSponsored_gif_link() {
        return sponsored_gif_link;
    }

    public SearchGIFDetail getStoryClipDetailInfo() {
        return storyClipDetailInfo;
    }

    /**
     * Unlike getCategory, a null list is replaced by a new empty list that is stored. Later calls
     * return that same list, and items added to it are kept.
     */
    public List<StoryInfo> getStory_info() {
        if (story_info == null) {
            story_info = new ArrayList<>();
        }
        return story_info;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getWidth() {
        return width;
    }

    public boolean isAuto_play() {
        return auto_play;
    }

    public boolean isBlankColumn() {
        return blankColumn;
    }

    public boolean isHeaderColumn() {
        return headerColumn;
    }

    public boolean isHideRelatedKulfys() {
        return hideRelatedKulfys;
    }

    public boolean isPlay_in_preview() {
        return play_in_preview;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    public void setAuto_play(boolean auto_play) {
        this.auto_play = auto_play;
    }

    public void setBlankColumn(boolean blankColumn) {
        this.blankColumn = blankColumn;
    }

    /**
     * Stores the caller's list reference, not a copy; passing null makes getCategory fall back to
     * fresh empty lists again.
     */
    public void setCategory(List<String> category) {
        this.category = category;
    }

    public void setCategory_en(List<String> category_en) {
        this.category_en = category_en;
    }

    /**
     * Stores the value unchecked; a null or blank value is replaced with "gif" only on the next
     * getContent_type call.
     */
    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setDownsized_still(String downsized_still) {
        this.downsized_still = downsized_still;
    }

    public void setFixed_height(String fixed_height) {
        this.fixed_height = fixed_height;
    }

    public void setFixed_height_downsampled(String fixed_height_downsampled) {
        this.fixed_height_downsampled = fixed_height_downsampled;
    }

    public void setFixed_height_still(String fixed_height_still) {
        this.fixed_height_still = fixed_height_still;
    }

    public void setFixed_width(String fixed_width) {
        this.fixed_width = fixed_width;
    }

    public void setFixed_width_downsampled(String fixed_width_downsampled) {
        this.fixed_width_downsampled = fixed_width_downsampled;
    }

    public void setFixed_width_downsampled_webp(String fixed_width_downsampled_webp) {
        this.fixed_width_downsampled_webp = fixed_width_downsampled_webp;
    }

    public void setFixed_width_small_webp(String fixed_width_small_webp) {
        this.fixed_width_small_webp = fixed_width_small_webp;
    }

    public void setFixed_width_still(String fixed_width_still) {
        this.fixed_width_still = fixed_width_still;
    }

    public void setFixed_width_webp(String fixed_width_webp) {
        this.fixed_width_webp = fixed_width_webp;
    }

    public void setGif_url(String gif_url) {
        this.gif_url = gif_url;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it are seen here.
     */
    public void setGrid(List<String> grid) {
        this.grid = grid;
    }

    public void setGridHeight(int gridHeight) {
        this.gridHeight = gridHeight;
    }

    public void setGridURL(String gridURL) {
        this.gridURL = gridURL;
    }

    public void setGridWidth(int gridWidth) {
        this.gridWidth = gridWidth;
    }

    public void setHeaderColumn(boolean headerColumn) {
        this.headerColumn = headerColumn;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHideRelatedKulfys(boolean hideRelatedKulfys) {
        this.hideRelatedKulfys = hideRelatedKulfys;
    }

    public void setHtml5_url(String html5_url) {
        this.html5_url = html5_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_thumbnail_url(String image_thumbnail_url) {
        this.image_thumbnail_url = image_thumbnail_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setAlnonor_id(String alnonor_id) {
        this.alnonor_id = alnonor_id;
    }

    /**
     * Stores the list as given, null included; getAlnonor_info has no null guard, so callers must
     * handle null if one is set.
     */
    public void setAlnonor_info(List<SearchGIFDetail> alnonor_info) {
        this.alnonor_info = alnonor_info;
    }

    public void setAlnonor_show_data(List<StoryInfo> alnonor_show_data) {
        this.alnonor_show_data = alnonor_show_data;
    }

    public void setMadlipz(String madlipz) {
        this.madlipz = madlipz;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginal_gif(String original_gif) {
        this.original_gif = original_gif;
    }

    public void setOriginal_mp4(String original_mp4) {
        this.original_mp4 = original_mp4;
    }

    public void setOriginal_webp(String original_webp) {
        this.original_webp = original_webp;
    }

    public void setPlay_in_preview(boolean play_in_preview) {
        this.play_in_preview = play_in_preview;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSource_info(SourceInfoModel source_info) {
        this.source_info = source_info;
    }

    public void setSponsorBannerDetail(SponsorBannerDetail sponsorBannerDetail) {
        this.sponsorBannerDetail = sponsorBannerDetail;
    }

    public void setSponsored(boolean sponsored) {
        this.sponsored = sponsored;
    }

    public void setSponsored_gif_description(String sponsored_gif_description) {
        this.sponsored_gif_description = sponsored_gif_description;
    }

    public void setSponsored_gif_link(String sponsored_gif_link) {
        this.sponsored_gif_link = sponsored_gif_link;
    }

    public void setStoryClipDetailInfo(SearchGIFDetail storyClipDetailInfo) {
        this.storyClipDetailInfo = storyClipDetailInfo;
    }

    /**
     * Null is accepted here because getStory_info swaps it for a stored empty list on its next
     * call.
     */
    public void setStory_info(List<StoryInfo> story_info) {
        this.story_info = story_info;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
