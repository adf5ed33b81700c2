/*
 * Binds the fragment_search layout, giving typed access to an EditText, a header ConstraintLayout,
 * a SpinKitView, a RecyclerView and two TextViews. inflate builds the tree and passes it to bind.
 * bind resolves those six views by id and throws on the first missing one, so an instance exists
 * only with all fields set. The root is exposed twice, through getRoot and through the public
 * rootLayout field, and both refer to the same ConstraintLayout.
 */
package com.alnonor.nft.nftkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alnonor.nft.nftkeyboard.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputBox;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final SpinKitView loadingView;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by an id lookup, so
   * it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLabelRecentSearch;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInputBox,
      @NonNull ConstraintLayout layoutHeader, @NonNull SpinKitView loadingView,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvKeywords,
      @NonNull TextView tvCancel, @NonNull TextView tvLabelRecentSearch) {
    this.rootView = rootView;
    this.etInputBox = etInputBox;
    this.layoutHeader = layoutHeader;
    this.loadingView = loadingView;
    this.rootLayout = rootLayout;
    this.rvKeywords = rvKeywords;
    this.tvCancel = tvCancel;
    this.tvLabelRecentSearch = tvLabelRecentSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets LayoutParams, but never attaches during inflation, so bind
    // always receives the layout root. The addView below attaches it when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.etInputBox;
      EditText etInputBox = ViewBindings.findChildViewById(rootView, id);
      if (etInputBox == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.loadingView;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as rootLayout. Because of that, the cast runs
      // between lookups, and a root that is not a ConstraintLayout fails with ClassCastException
      // before rvKeywords is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rvKeywords;
      RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLabelRecentSearch;
      TextView tvLabelRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRecentSearch == null) {
        break missingId;
      }

      return new FragmentSearchBinding((ConstraintLayout) rootView, etInputBox, layoutHeader,
          loadingView, rootLayout, rvKeywords, tvCancel, tvLabelRecentSearch);
    }
    // For example, if rvKeywords is missing, then etInputBox, layoutHeader and loadingView were
    // found and the cast succeeded, and the message names rvKeywords.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
