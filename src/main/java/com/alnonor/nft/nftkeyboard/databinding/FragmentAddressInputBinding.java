/*
 * Ties the views of the fragment_address_input layout to typed fields. inflate builds the layout
 * and hands its root to bind. bind looks up a submit button, an address text field, a line image
 * and a heading by ID and returns a binding holding them. The layout root must be a
 * RelativeLayout, and getRoot returns it.
 */
package com.alnonor.nft.nftkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonor.nft.nftkeyboard.R;

public final class FragmentAddressInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivHorizontalLine;

  @NonNull
  public final TextView tvHeading;

  private FragmentAddressInputBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etAddress, @NonNull ImageView ivHorizontalLine,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.ivHorizontalLine = ivHorizontalLine;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, then adds the view
    // itself. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_address_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressInputBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so when a lookup fails the break leaves it naming the
    // missing view for the error message.
    int id;
    // A break out of this labeled block skips the return and lands at the throw below. Lookups run
    // in this order and stop at the first view not found.
    missingId: {
      id = R.id.btn_Submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.ivHorizontalLine;
      ImageView ivHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontalLine == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new FragmentAddressInputBinding((RelativeLayout) rootView, btnSubmit, etAddress,
          ivHorizontalLine, tvHeading);
    }
    // getResourceName turns the numeric ID left in id into its resource name, so the exception
    // text names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
