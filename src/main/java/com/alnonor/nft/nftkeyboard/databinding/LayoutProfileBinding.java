/*
 * View binding for the profile layout. inflate builds the view tree, bind looks up the three
 * required children, and the binding object holds them with the root, so callers reach them
 * without lookups. A missing child makes bind throw instead of returning a partial binding.
 */
package com.alnonor.nft.nftkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonor.nft.nftkeyboard.R;

/**
 * Binds layout_profile, the profile sheet of the dashboard.
 */
public final class LayoutProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutEnableKeyboard;

  @NonNull
  public final RelativeLayout layoutLogout;

  @NonNull
  public final TextView tvWalletAddress;

  private LayoutProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutEnableKeyboard, @NonNull RelativeLayout layoutLogout,
      @NonNull TextView tvWalletAddress) {
    this.rootView = rootView;
    this.layoutEnableKeyboard = layoutEnableKeyboard;
    this.layoutLogout = layoutLogout;
    this.tvWalletAddress = tvWalletAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters and attaching is done below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error below. id holds the last id
    // tried, so the message names the view that is missing.
    missingId: {
      id = R.id.layoutEnableKeyboard;
      RelativeLayout layoutEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnableKeyboard == null) {
        break missingId;
      }

      id = R.id.layoutLogout;
      RelativeLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.tvWalletAddress;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutProfileBinding((LinearLayout) rootView, layoutEnableKeyboard, layoutLogout,
          tvWalletAddress);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
