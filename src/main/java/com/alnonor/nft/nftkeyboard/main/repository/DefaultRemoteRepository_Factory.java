/*
 * Builds a DefaultRemoteRepository for dependency injection, each backed by an APIInterfaces
 * value. get asks the provider for an APIInterfaces on every call and hands it to newInstance,
 * which calls the constructor. create only stores the provider, so nothing is resolved until get
 * runs.
 */
package com.alnonor.nft.nftkeyboard.main.repository;

import com.alnonor.nft.nftkeyboard.data.APIInterfaces;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DefaultRemoteRepository_Factory implements Factory<DefaultRemoteRepository> {
  private final Provider<APIInterfaces> apiInterfacesProvider;

  public DefaultRemoteRepository_Factory(Provider<APIInterfaces> apiInterfacesProvider) {
    this.apiInterfacesProvider = apiInterfacesProvider;
  }

  @Override
  public DefaultRemoteRepository get() {
    return newInstance(apiInterfacesProvider.get());
  }

  public static DefaultRemoteRepository_Factory create(
      Provider<APIInterfaces> apiInterfacesProvider) {
    return new DefaultRemoteRepository_Factory(apiInterfacesProvider);
  }

  public static DefaultRemoteRepository newInstance(APIInterfaces apiInterfaces) {
    return new DefaultRemoteRepository(apiInterfaces);
  }
}
