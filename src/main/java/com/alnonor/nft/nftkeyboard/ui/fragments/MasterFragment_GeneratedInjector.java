/*
 * Hilt entry point installed in FragmentComponent. The fragment component implements it, and
 * injectMasterFragment fills the injected members of the fragment passed in.
 */
package com.alnonor.nft.nftkeyboard.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MasterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MasterFragment_GeneratedInjector {
  void injectMasterFragment(MasterFragment masterFragment);
}
