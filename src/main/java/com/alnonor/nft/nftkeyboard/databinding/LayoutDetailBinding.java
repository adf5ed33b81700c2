/*
 * Gives typed access to the view tree inflated from layout_detail: eight image views, a
 * LinearLayout, a RecyclerView and a text view, all under one ConstraintLayout root. inflate
 * builds the tree and bind looks up each of the eleven children by ID in a fixed sequence. It
 * constructs the binding only when every one is present. The instance holds these views with no
 * further state.
 */
package com.alnonor.nft.nftkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonor.nft.nftkeyboard.R;

public final class LayoutDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivHorizontalLine;

  @NonNull
  public final ImageView ivNFT;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTelegram;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWhatsapp;

  /**
   * Looked up as its own child of the root; the image views are searched from the root too, so
   * this field does not scope where they are found.
   */
  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final TextView tvName;

  private LayoutDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ImageView ivDownload, @NonNull ImageView ivHorizontalLine, @NonNull ImageView ivNFT,
      @NonNull ImageView ivShare, @NonNull ImageView ivTelegram, @NonNull ImageView ivTwitter,
      @NonNull ImageView ivWhatsapp, @NonNull LinearLayout layoutShare,
      @NonNull RecyclerView rvKeywords, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivDownload = ivDownload;
    this.ivHorizontalLine = ivHorizontalLine;
    this.ivNFT = ivNFT;
    this.ivShare = ivShare;
    this.ivTelegram = ivTelegram;
    this.ivTwitter = ivTwitter;
    this.ivWhatsapp = ivWhatsapp;
    this.layoutShare = layoutShare;
    this.rvKeywords = rvKeywords;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below is the single place the root is
    // attached, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    // Each step records the ID before searching, so the break leaves id pointing at the view that
    // was not found; e.g. if rvKeywords is absent after the first nine lookups succeed, the
    // message names rvKeywords and tvName is never searched.
    missingId: {
      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivHorizontalLine;
      ImageView ivHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontalLine == null) {
        break missingId;
      }

      // ivNFT is searched after three other images; reordering these steps changes which ID is
      // reported when several are missing, but not whether bind succeeds.
      id = R.id.ivNFT;
      ImageView ivNFT = ViewBindings.findChildViewById(rootView, id);
      if (ivNFT == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTelegram;
      ImageView ivTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ivTelegram == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.rvKeywords;
      RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutDetailBinding((ConstraintLayout) rootView, ivCopy, ivDownload,
          ivHorizontalLine, ivNFT, ivShare, ivTelegram, ivTwitter, ivWhatsapp, layoutShare,
          rvKeywords, tvName);
    }
    // The thrown exception carries the resource name rather than the integer ID, which is resolved
    // through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
