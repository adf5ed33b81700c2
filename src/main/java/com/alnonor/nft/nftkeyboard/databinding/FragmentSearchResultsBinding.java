/*
 * Wraps the search-results screen inflated from fragment_search_results and holds typed references
 * to a header, image view, loading spinner, RecyclerView, two text views and a nested no-data
 * layout. The static inflate overloads create the view tree and hand it to bind. bind looks up
 * every required child by ID and wraps the no-data subtree in its own binding. Only then does it
 * build the instance, and since the constructor is private, bind is the only way to get one. All
 * references are fixed at construction, and getRoot returns the top ConstraintLayout.
 */
package com.alnonor.nft.nftkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alnonor.nft.nftkeyboard.R;

public final class FragmentSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Not a plain view: a child binding built by LayoutNoDataBinding.bind over the subtree found
   * under R.id.layoutNoData.
   */
  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvLabelSearchResults;

  @NonNull
  public final TextView tvSearch;

  private FragmentSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutHeader,
      @NonNull LayoutNoDataBinding layoutNoData, @NonNull SpinKitView loadingView,
      @NonNull RecyclerView rvItems, @NonNull TextView tvLabelSearchResults,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutHeader = layoutHeader;
    this.layoutNoData = layoutNoData;
    this.loadingView = loadingView;
    this.rvItems = rvItems;
    this.tvLabelSearchResults = tvLabelSearchResults;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the inflater build layout parameters
    // from the parent while still returning the inflated root rather than the parent; attaching is
    // then done by hand. Passing true with a null parent fails with a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    // Lookups run in field order and stop at the first null, so if both ivBack and tvSearch were
    // absent, only ivBack's name is reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // The nested bind may throw its own missing-view NullPointerException, naming ivNoData or
      // tvMsg, which passes straight out of this method rather than through the label below.
      LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

      id = R.id.loadingView;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvLabelSearchResults;
      TextView tvLabelSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSearchResults == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentSearchResultsBinding((ConstraintLayout) rootView, ivBack, layoutHeader,
          binding_layoutNoData, loadingView, rvItems, tvLabelSearchResults, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
