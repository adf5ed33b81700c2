/*
 * Binds the fragment_onboarding_keyboard_2 layout. inflate builds the tree from the layout
 * resource and passes it to bind. bind looks up six required child views by id and only then
 * constructs the object, so every public field is non-null. The LinearLayout root is returned
 * unchanged by getRoot. Layout ids such as iv_logo and iv_logo1 are stored in the camel-case
 * fields ivLogo and ivLogo1.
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

public final class FragmentOnboardingKeyboard2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnablePermission;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout layoutText;

  @NonNull
  public final TextView tvSlideMsg;

  private FragmentOnboardingKeyboard2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnEnablePermission, @NonNull ImageView ivLogo, @NonNull ImageView ivLogo1,
      @NonNull ImageView ivSwitch, @NonNull RelativeLayout layoutText,
      @NonNull TextView tvSlideMsg) {
    this.rootView = rootView;
    this.btnEnablePermission = btnEnablePermission;
    this.ivLogo = ivLogo;
    this.ivLogo1 = ivLogo1;
    this.ivSwitch = ivSwitch;
    this.layoutText = layoutText;
    this.tvSlideMsg = tvSlideMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingKeyboard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingKeyboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take LayoutParams from parent while
    // keeping the returned view the layout root. addView then attaches it only when asked, and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_onboarding_keyboard_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingKeyboard2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id still set
    // to it. For example, if iv_logo1 is absent, btnEnablePermission and ivLogo are found, the
    // block exits at ivLogo1, and ivSwitch onward are never searched.
    missingId: {
      id = R.id.btnEnablePermission;
      Button btnEnablePermission = ViewBindings.findChildViewById(rootView, id);
      if (btnEnablePermission == null) {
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

      id = R.id.tvSlideMsg;
      TextView tvSlideMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideMsg == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another type.
      return new FragmentOnboardingKeyboard2Binding((LinearLayout) rootView, btnEnablePermission,
          ivLogo, ivLogo1, ivSwitch, layoutText, tvSlideMsg);
    }
    // The failed id is turned into its resource name for the message. The exception is a
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
