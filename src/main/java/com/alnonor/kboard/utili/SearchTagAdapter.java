/*
 * Adapts a list of tag models for a list view. Each row is a platform one-line text item showing
 * the tag, and a tap hands that tag's text to the callback.
 */
package com.alnonor.kboard.utili;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnonor.kboard.SearchTagClickCallback;
import com.alnonor.kboard.model.SearchTagDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag suggestions under the keyboard's search box; a tap hands the tag text to the callback.
 */
public class SearchTagAdapter extends BaseAdapter {

    private final Context context;
    private final List<SearchTagDetailModel> list;
    private final SearchTagClickCallback callback;

    public SearchTagAdapter(Context context, List<SearchTagDetailModel> list, SearchTagClickCallback callback) {
        this.context = context;
        // The caller's list is kept, not copied, so resetAdapter empties the caller's list too; a
        // null list becomes an empty one.
        this.list = list == null ? new ArrayList<SearchTagDetailModel>() : list;
        this.callback = callback;
    }

    public void resetAdapter() {
        list.clear();
        // Tells the attached view to redraw with no rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SearchTagDetailModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. The cast holds because simple_list_item_1 is a
        // single TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        final String tag = getItem(position).getTag();
        view.setText(tag);
        // A new listener is set on each bind, so a recycled row reports the tag it shows now, not
        // the one it was built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback, taps do nothing.
                if (callback != null) {
                    callback.onItemClick(tag);
                }
            }
        });
        return view;
    }
}
