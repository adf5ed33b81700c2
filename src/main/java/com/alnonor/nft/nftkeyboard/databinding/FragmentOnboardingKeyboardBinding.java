/*
 * Binds the fragment_onboarding_keyboard layout, whose LinearLayout root holds eight required
 * views: one button, four images, a RelativeLayout and two text views. inflate creates the tree
 * from the layout resource and delegates to bind. bind finds each view by id and builds the object
 * only when all eight exist, so callers can use the fields without null checks. getRoot hands back
 * the root view itself.
 */
package com.alnonor.nft.nftkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonor.nft.nftkeyboard.R;

public final class FragmentOnboardingKeyboardBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnableKboard;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout layoutText;

  @NonNull
  public final TextView tvEnableLaterKboardMsg;

  @NonNull
  public final TextView tvSlideMsg;

  private FragmentOnboardingKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEnableKboard, @NonNull ImageView ivCancel, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogo1, @NonNull ImageView ivSwitch, @NonNull RelativeLayout layoutText,
      @NonNull TextView tvEnableLaterKboardMsg, @NonNull TextView tvSlideMsg) {
    this.rootView = rootView;
    this.btnEnableKboard = btnEnableKboard;
    this.ivCancel = ivCancel;
    this.ivLogo = ivLogo;
    this.ivLogo1 = ivLogo1;
    this.ivSwitch = ivSwitch;
    this.layoutText = layoutText;
    this.tvEnableLaterKboardMsg = tvEnableLaterKboardMsg;
    this.tvSlideMsg = tvSlideMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means the root's layout_width and layout_height are not turned
   * into LayoutParams. Use the three-argument form when a container is known.
   */
  @NonNull
  public static FragmentOnboardingKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to compute LayoutParams. attachToRoot stays false so inflate returns
    // the layout root, which bind needs to cast. Attaching happens separately through addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingKeyboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in the order the fields are declared. A null result breaks to the throw
    // below, with id naming the missing view. The ids iv_cancel, iv_logo and iv_logo1 are looked
    // up in snake case but stored in camel-case fields.
    missingId: {
      id = R.id.btnEnableKboard;
      Button btnEnableKboard = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableKboard == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo1;
      ImageView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layoutText;
      RelativeLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.tvEnableLaterKboardMsg;
      TextView tvEnableLaterKboardMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableLaterKboardMsg == null) {
        break missingId;
      }

      id = R.id.tvSlideMsg;
      TextView tvSlideMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideMsg == null) {
        break missingId;
      }

      return new FragmentOnboardingKeyboardBinding((LinearLayout) rootView, btnEnableKboard,
          ivCancel, ivLogo, ivLogo1, ivSwitch, layoutText, tvEnableLaterKboardMsg, tvSlideMsg);
    }
    // For example, a layout that lacks tvEnableLaterKboardMsg passes the first six lookups and
    // fails here, with that id's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
