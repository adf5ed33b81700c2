/*
 * Registers MainViewModel with Hilt in two parts. BindsModule puts the view model into the view
 * model map under its class name, and KeyModule adds that same name to the key set. Both strings
 * must match the class's full name, or the view model is not found.
 */
package com.alnonor.nft.nftkeyboard.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules of MainViewModel: the binding into the view model map and the key that marks it as
 * a Hilt view model.
 */
public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Installed in ViewModelComponent, so the binding is resolved for each view model instance.
     */
    @Binds
    @IntoMap
    @StringKey("com.alnonor.nft.nftkeyboard.main.viewmodel.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Installed in ActivityRetainedComponent, where the set of keys lives.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.alnonor.nft.nftkeyboard.main.viewmodel.MainViewModel";
    }
  }
}
