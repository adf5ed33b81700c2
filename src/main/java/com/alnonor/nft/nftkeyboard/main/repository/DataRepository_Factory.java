/*
 * Builds a DataRepository for dependency injection. Each get call asks the held provider for a
 * DefaultRemoteRepository and passes it to newInstance, so every call yields a new repository.
 * create only stores the provider without resolving it, while newInstance builds from a remote
 * repository the caller already has.
 */
package com.alnonor.nft.nftkeyboard.main.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<DefaultRemoteRepository> remoteRepositoryProvider;

  public DataRepository_Factory(Provider<DefaultRemoteRepository> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public DataRepository get() {
    return newInstance(remoteRepositoryProvider.get());
  }

  public static DataRepository_Factory create(
      Provider<DefaultRemoteRepository> remoteRepositoryProvider) {
    return new DataRepository_Factory(remoteRepositoryProvider);
  }

  public static DataRepository newInstance(DefaultRemoteRepository remoteRepository) {
    return new DataRepository(remoteRepository);
  }
}
