/*
 * Entry-point interface installed in the singleton component; its one method lets the application
 * object NFTApp receive field injection from that component.
 */
package com.alnonor.nft.nftkeyboard;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NFTApp.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface NFTApp_GeneratedInjector {
  void injectNFTApp(NFTApp nFTApp);
}
