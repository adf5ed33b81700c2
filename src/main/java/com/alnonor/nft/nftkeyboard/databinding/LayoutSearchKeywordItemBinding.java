/*
 * Binding for one search keyword row. inflate builds the row, and bind checks for the keyword text
 * view and wraps it with the root. The row's root is also layoutRoot, so anything set on either
 * one reaches the same view.
 */
package com.alnonor.nft.nftkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonor.nft.nftkeyboard.R;

/**
 * Binds layout_search_keyword_item; layoutRoot and the root are the same view.
 */
public final class LayoutSearchKeywordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvKeyword;

  private LayoutSearchKeywordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_search_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchKeywordItemBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException if the root isn't a RelativeLayout.
    RelativeLayout layoutRoot = (RelativeLayout) rootView;

    int id;
    // Only tvKeyword is looked up; a null result jumps past the return to the error below.
    missingId: {
      id = R.id.tvKeyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      return new LayoutSearchKeywordItemBinding((RelativeLayout) rootView, layoutRoot, tvKeyword);
    }
    // Names the missing view by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
