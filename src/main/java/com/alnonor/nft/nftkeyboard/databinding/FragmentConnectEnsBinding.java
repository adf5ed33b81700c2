/*
 * Ties the views of the fragment_connect_ens layout to typed fields. inflate builds the layout and
 * passes its root to bind. bind finds a submit button, the et_ens text field, a line image and a
 * heading by ID and wraps them in a binding. The layout root must be a RelativeLayout, and getRoot
 * returns it.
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

public final class FragmentConnectEnsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etEns;

  @NonNull
  public final ImageView ivHorizontalLine;

  @NonNull
  public final TextView tvHeading;

  private FragmentConnectEnsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etEns, @NonNull ImageView ivHorizontalLine, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEns = etEns;
    this.ivHorizontalLine = ivHorizontalLine;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectEnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectEnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. A null parent with
    // attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_connect_ens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectEnsBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a failed lookup id still identifies the view
    // that was missing.
    int id;
    // Breaking out of this labeled block skips the return and goes to the throw. If btn_Submit is
    // found but et_ens is not, id is R.id.et_ens there, and the last two lookups never run.
    missingId: {
      id = R.id.btn_Submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_ens;
      EditText etEns = ViewBindings.findChildViewById(rootView, id);
      if (etEns == null) {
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

      // Casting the root requires the layout's top view to be a RelativeLayout; any other type
      // throws ClassCastException here.
      return new FragmentConnectEnsBinding((RelativeLayout) rootView, btnSubmit, etEns,
          ivHorizontalLine, tvHeading);
    }
    // The stored numeric ID is converted to its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
