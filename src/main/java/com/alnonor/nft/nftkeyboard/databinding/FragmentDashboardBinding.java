/*
 * Ties the views of the fragment_dashboard layout to typed fields, including two child views
 * wrapped in their own binding classes. inflate builds the layout and passes its root to bind.
 * bind looks up seven views by ID in a fixed order and returns a binding whose root is a
 * ConstraintLayout. A failed lookup stops the sequence and raises an exception naming that ID.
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

import com.alnonor.nft.nftkeyboard.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final LayoutLoadingBinding loadingView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final TextView tvSearch;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProfile,
      @NonNull ConstraintLayout layoutHeader, @NonNull LayoutNoDataBinding layoutNoData,
      @NonNull LayoutLoadingBinding loadingView, @NonNull RecyclerView rvItems,
      @NonNull RecyclerView rvKeywords, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.layoutHeader = layoutHeader;
    this.layoutNoData = layoutNoData;
    this.loadingView = loadingView;
    this.rvItems = rvItems;
    this.rvKeywords = rvKeywords;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root manually when asked; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, which is what the error message reports if that
    // lookup fails.
    int id;
    // A break jumps past the return to the throw below. For example, if layoutHeader is missing,
    // id is R.id.layoutHeader at the break, the later lookups never run, and the message names
    // layoutHeader.
    missingId: {
      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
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
      // The raw view is passed to LayoutNoDataBinding.bind, and only the resulting binding is
      // kept. Callers reach its inner views through layoutNoData rather than through a plain View
      // field.
      LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading view is wrapped the same way. Its nested bind call runs before rvItems is
      // looked up, so it runs even if a later lookup fails.
      LayoutLoadingBinding binding_loadingView = LayoutLoadingBinding.bind(loadingView);

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.rvKeywords;
      RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, ivProfile, layoutHeader,
          binding_layoutNoData, binding_loadingView, rvItems, rvKeywords, tvSearch);
    }
    // Converts the numeric ID left in id to its resource name, so the exception says which of the
    // seven views was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
