/*
 * Binds layout_loading, whose root is itself the SpinKitView spinner, so no child lookup is needed
 * and both rootView and loadingView name one view.
 */
package com.alnonor.nft.nftkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alnonor.nft.nftkeyboard.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final SpinKitView rootView;

  @NonNull
  public final SpinKitView loadingView;

  private LayoutLoadingBinding(@NonNull SpinKitView rootView, @NonNull SpinKitView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public SpinKitView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand keeps the spinner, not the parent, as the inflated result.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the lookup failure path of the other bindings,
    // giving a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    SpinKitView loadingView = (SpinKitView) rootView;

    return new LayoutLoadingBinding((SpinKitView) rootView, loadingView);
  }
}
