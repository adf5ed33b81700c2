/*
 * Hilt entry point installed in FragmentComponent. The fragment component implements this
 * interface, and injectOnboardingEtherumFragment fills the injected members of the fragment passed
 * to it.
 */
package com.alnonor.nft.nftkeyboard.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnboardingEtherumFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnboardingEtherumFragment_GeneratedInjector {
  void injectOnboardingEtherumFragment(OnboardingEtherumFragment onboardingEtherumFragment);
}
