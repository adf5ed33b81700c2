/*
 * Shows a list of SearchGIFDetail items as grid cells. Each cell is sized from the item's height
 * and width, shows an image chosen by content type, and forwards a click on its root, name or
 * overlay to the callback. The list may be null: getItemCount then reports 0, addContentList and
 * getItemList create an empty list on demand, and resetAdapter sets it back to null. The
 * constructor keeps the caller's list object itself, so addContentList appends to that same list.
 */
package com.alnonor.kboard.utili;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonor.kboard.KBoardContentClickCallback;
import com.alnonor.kboard.R;
import com.alnonor.kboard.model.SearchGIFDetail;

import java.util.ArrayList;
import java.util.List;

public class KBoardContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private KBoardUtility mUtility;
    private KBoardContentClickCallback callback;
    private List<SearchGIFDetail> itemList;


    /**
     * Holds the views looked up once from layout_list_item_ so binding avoids repeated
     * findViewById calls.
     */
    public class SearchResultGridViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout gifLayout;
        public ImageView thumbnailView;
        public View overlayView;
        public TextView nameView;
        public RelativeLayout rootView;

        public SearchResultGridViewHolder(View view) {
            super(view);
            gifLayout = view.findViewById(R.id.layoutGif);
            thumbnailView = view.findViewById(R.id.iv_giphy_thumbnail);
            nameView = view.findViewById(R.id.tv_name);
            rootView = view.findViewById(R.id.root_view);
            overlayView = view.findViewById(R.id.overlay);
        }
    }

    public KBoardContentAdapter(Context activity, KBoardContentClickCallback callback,
                                List<SearchGIFDetail> contentList) {
        itemList = contentList;
        this.callback = callback;
        mUtility = new KBoardUtility(activity);
    }

    /**
     * Null or empty input changes nothing and triggers no refresh.
     */
    public void addContentList(List<SearchGIFDetail> contentList) {
        if (contentList != null && contentList.size() > 0) {
            if (itemList == null) {
                itemList = new ArrayList<>();
            }
            itemList.addAll(contentList);
            // Refreshes the whole list rather than only the appended range.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return (itemList == null) ? 0 : itemList.size();
    }

    @Override
    public long getItemId(int position) {
        // Derived from the position alone, for example position 0 gives "1000".hashCode(), so an
        // id follows the slot and not the item in it.
        return String.valueOf(position + 1000).hashCode();
    }

    public List<SearchGIFDetail> getItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        return itemList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SearchResultGridViewHolder.
        SearchResultGridViewHolder resultGridViewHolder = (SearchResultGridViewHolder) holder;
        // itemList is non-null here because a null list reports 0 items, so no bind happens.
        SearchGIFDetail searchGIFDetail = itemList.get(position);

        resultGridViewHolder.nameView.setText(mUtility.toCamelCase(searchGIFDetail.getName()));

        // The lambda captures this position's item; rebinding a recycled holder replaces all three
        // listeners.
        View.OnClickListener onItemClickListener = v -> handleItemClick(searchGIFDetail, v);
        resultGridViewHolder.rootView.setOnClickListener(onItemClickListener);
        resultGridViewHolder.nameView.setOnClickListener(onItemClickListener);
        resultGridViewHolder.overlayView.setOnClickListener(onItemClickListener);

        // Hidden first so that a recycled cell whose item is neither "image" nor "gif" does not
        // keep showing the previous item's picture.
        resultGridViewHolder.thumbnailView.setVisibility(View.GONE);
        mUtility.setGridCellHeight(resultGridViewHolder.rootView, resultGridViewHolder.gifLayout, searchGIFDetail.getHeight(), searchGIFDetail.getWidth());

        // Matching ignores case, so "IMAGE" and "Image" also take this branch.
        if (searchGIFDetail.getContent_type().equalsIgnoreCase("image")) {
            String urlToDownload = searchGIFDetail.getImage_thumbnail_url();
            // A null or empty thumbnail URL falls back to the full image URL.
            urlToDownload = (TextUtils.isEmpty(urlToDownload)) ? searchGIFDetail.getImage_url() : urlToDownload;
            resultGridViewHolder.thumbnailView.setVisibility(View.VISIBLE);
            KBoardUtility.downloadAnimateImage(resultGridViewHolder.thumbnailView, urlToDownload, R.drawable.bg_alnonor, 24);
        } else if (searchGIFDetail.getContent_type().equalsIgnoreCase("gif")) {
            // GIF cells prefer the image URL and fall back to the GIF URL only when it is null or
            // empty.
            String urlToDownload = searchGIFDetail.getImage_url();
            urlToDownload = (TextUtils.isEmpty(urlToDownload)) ? searchGIFDetail.getGif_url() : urlToDownload;
            resultGridViewHolder.thumbnailView.setVisibility(View.VISIBLE);
            KBoardUtility.downloadAnimateImage(resultGridViewHolder.thumbnailView, urlToDownload, R.drawable.bg_alnonor, 24);
        }

        // The name text is still set above, but the label ends up hidden for every item.
        resultGridViewHolder.nameView.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_, parent, false);
        return new SearchResultGridViewHolder(itemView);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void resetAdapter() {
        // Drops the reference instead of clearing it, so a list the caller passed in keeps its
        // items; a later getItemList returns a new empty list.
        itemList = null;
        this.notifyDataSetChanged();
    }

    private void handleItemClick(SearchGIFDetail searchGIFDetail, View v) {
        callback.onItemClick(searchGIFDetail);
    }
}
