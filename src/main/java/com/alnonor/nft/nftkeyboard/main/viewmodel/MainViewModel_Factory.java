/*
 * Supplies a MainViewModel for dependency injection from two providers, one for DataRepository and
 * one for DispatcherProvider. get resolves the repository first and the dispatchers second, then
 * passes both to newInstance, which calls the constructor in that argument order. create stores
 * the providers without resolving them, so each get call builds a new view model.
 */
package com.alnonor.nft.nftkeyboard.main.viewmodel;

import com.alnonor.nft.nftkeyboard.main.repository.DataRepository;
import com.ritu.ai.util.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<DataRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public MainViewModel_Factory(Provider<DataRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static MainViewModel_Factory create(Provider<DataRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new MainViewModel_Factory(repositoryProvider, dispatchersProvider);
  }

  public static MainViewModel newInstance(DataRepository repository,
      DispatcherProvider dispatchers) {
    return new MainViewModel(repository, dispatchers);
  }
}
