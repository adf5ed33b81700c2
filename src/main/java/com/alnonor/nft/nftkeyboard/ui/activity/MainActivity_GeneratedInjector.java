/*
 * Entry point installed in the activity component. Hilt_MainActivity casts its generated component
 * to this interface and calls injectMainActivity to fill in a MainActivity.
 */
package com.alnonor.nft.nftkeyboard.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
