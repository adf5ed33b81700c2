/*
 * Wraps the view tree inflated from layout_long_click: a ConstraintLayout root holding two image
 * views and a text view. inflate builds it and bind looks up ivBg, ivNFT and tvSetProfilePic in
 * that order, stopping with a NullPointerException that names the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonor.nft.nftkeyboard.R;

public final class LayoutLongClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivNFT;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvSetProfilePic;

  private LayoutLongClickBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivNFT, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvSetProfilePic) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivNFT = ivNFT;
    this.rootLayout = rootLayout;
    this.tvSetProfilePic = tvSetProfilePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root; attachToParent true then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLongClickBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    // The break leaves id at the failed lookup, e.g. R.id.ivNFT when ivBg was found but ivNFT was
    // not.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivNFT;
      ImageView ivNFT = ViewBindings.findChildViewById(rootView, id);
      if (ivNFT == null) {
        break missingId;
      }

      // rootLayout is the root cast, not a search result; it throws ClassCastException if the root
      // is not a ConstraintLayout, before tvSetProfilePic is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvSetProfilePic;
      TextView tvSetProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetProfilePic == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object.
      return new LayoutLongClickBinding((ConstraintLayout) rootView, ivBg, ivNFT, rootLayout,
          tvSetProfilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
