/*
 * Wraps the inflated fragment_onboarding_etherum layout and holds a typed, non-null reference to
 * each of its 17 named child views, plus the ConstraintLayout root. A caller can call inflate,
 * which builds the view tree from the layout resource and hands it to bind. A caller can also call
 * bind directly on a tree it already has. bind resolves every id before it calls the private
 * constructor, so an instance exists only when all 17 views were found. The fields are final and
 * are never reassigned after construction.
 */
package com.alnonor.nft.nftkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonor.nft.nftkeyboard.R;

public final class FragmentOnboardingEtherumBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts the passed view to ConstraintLayout, so a layout with a
   * different root type fails there with ClassCastException and never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on points at one descendant that bind found by id. Each is set
   * once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView icCancel;

  @NonNull
  public final ImageView icENS;

  @NonNull
  public final ImageView icImp;

  @NonNull
  public final ImageView icMetaMask;

  @NonNull
  public final ImageView icSmallWallet;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout layoutConnectENS;

  @NonNull
  public final RelativeLayout layoutEnterAddress;

  @NonNull
  public final RelativeLayout layoutLogout;

  @NonNull
  public final RelativeLayout layoutMetamask;

  @NonNull
  public final TextView tvConnectWallet;

  @NonNull
  public final TextView tvConnectWalletDesc;

  @NonNull
  public final TextView tvEnterENS;

  @NonNull
  public final TextView tvEnterWalletAddress;

  @NonNull
  public final TextView tvMetaMask;

  @NonNull
  public final TextView tvNewtoWallets;

  @NonNull
  public final TextView tvSessionExpire;

  /**
   * Private, so bind is the only way to build an instance. It stores the views as given and does
   * no lookups or checks of its own.
   */
  private FragmentOnboardingEtherumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icCancel, @NonNull ImageView icENS, @NonNull ImageView icImp,
      @NonNull ImageView icMetaMask, @NonNull ImageView icSmallWallet, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout layoutConnectENS, @NonNull RelativeLayout layoutEnterAddress,
      @NonNull RelativeLayout layoutLogout, @NonNull RelativeLayout layoutMetamask,
      @NonNull TextView tvConnectWallet, @NonNull TextView tvConnectWalletDesc,
      @NonNull TextView tvEnterENS, @NonNull TextView tvEnterWalletAddress,
      @NonNull TextView tvMetaMask, @NonNull TextView tvNewtoWallets,
      @NonNull TextView tvSessionExpire) {
    this.rootView = rootView;
    this.icCancel = icCancel;
    this.icENS = icENS;
    this.icImp = icImp;
    this.icMetaMask = icMetaMask;
    this.icSmallWallet = icSmallWallet;
    this.ivLogo = ivLogo;
    this.layoutConnectENS = layoutConnectENS;
    this.layoutEnterAddress = layoutEnterAddress;
    this.layoutLogout = layoutLogout;
    this.layoutMetamask = layoutMetamask;
    this.tvConnectWallet = tvConnectWallet;
    this.tvConnectWalletDesc = tvConnectWalletDesc;
    this.tvEnterENS = tvEnterENS;
    this.tvEnterWalletAddress = tvEnterWalletAddress;
    this.tvMetaMask = tvMetaMask;
    this.tvNewtoWallets = tvNewtoWallets;
    this.tvSessionExpire = tvSessionExpire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_width and layout_height attributes are not
   * turned into LayoutParams. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentOnboardingEtherumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingEtherumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root's layout_ attributes become LayoutParams for that parent. Attaching is
    // done by the addView below, so inflate returns the layout root rather than the parent, which
    // is the view bind has to cast.
    View root = inflater.inflate(R.layout.fragment_onboarding_etherum, parent, false);
    // When attachToParent is true, the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingEtherumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up. When a lookup returns null and the break
    // leaves the block, id still holds the id that failed. The lookups run in a fixed order, so
    // only the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.icCancel;
      ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
      if (icCancel == null) {
        break missingId;
      }

      id = R.id.icENS;
      ImageView icENS = ViewBindings.findChildViewById(rootView, id);
      if (icENS == null) {
        break missingId;
      }

      id = R.id.icImp;
      ImageView icImp = ViewBindings.findChildViewById(rootView, id);
      if (icImp == null) {
        break missingId;
      }

      id = R.id.icMetaMask;
      ImageView icMetaMask = ViewBindings.findChildViewById(rootView, id);
      if (icMetaMask == null) {
        break missingId;
      }

      id = R.id.icSmallWallet;
      ImageView icSmallWallet = ViewBindings.findChildViewById(rootView, id);
      if (icSmallWallet == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutConnectENS;
      RelativeLayout layoutConnectENS = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectENS == null) {
        break missingId;
      }

      id = R.id.layoutEnterAddress;
      RelativeLayout layoutEnterAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterAddress == null) {
        break missingId;
      }

      id = R.id.layoutLogout;
      RelativeLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layoutMetamask;
      RelativeLayout layoutMetamask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetamask == null) {
        break missingId;
      }

      id = R.id.tvConnectWallet;
      TextView tvConnectWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectWallet == null) {
        break missingId;
      }

      id = R.id.tvConnectWalletDesc;
      TextView tvConnectWalletDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectWalletDesc == null) {
        break missingId;
      }

      id = R.id.tvEnterENS;
      TextView tvEnterENS = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterENS == null) {
        break missingId;
      }

      id = R.id.tvEnterWalletAddress;
      TextView tvEnterWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterWalletAddress == null) {
        break missingId;
      }

      id = R.id.tvMetaMask;
      TextView tvMetaMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaMask == null) {
        break missingId;
      }

      id = R.id.tvNewtoWallets;
      TextView tvNewtoWallets = ViewBindings.findChildViewById(rootView, id);
      if (tvNewtoWallets == null) {
        break missingId;
      }

      id = R.id.tvSessionExpire;
      TextView tvSessionExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionExpire == null) {
        break missingId;
      }

      // Reached only after all 17 lookups succeed. The cast assumes the root is a
      // ConstraintLayout.
      return new FragmentOnboardingEtherumBinding((ConstraintLayout) rootView, icCancel, icENS,
          icImp, icMetaMask, icSmallWallet, ivLogo, layoutConnectENS, layoutEnterAddress,
          layoutLogout, layoutMetamask, tvConnectWallet, tvConnectWalletDesc, tvEnterENS,
          tvEnterWalletAddress, tvMetaMask, tvNewtoWallets, tvSessionExpire);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing icENS gives a message ending in id/icENS rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
