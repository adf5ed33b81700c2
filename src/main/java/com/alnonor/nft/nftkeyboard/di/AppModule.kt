/*
 * Registers the network stack in Hilt's app-wide singleton component, so each object is created
 * once and shared. The API client feeds the remote repository, which in turn feeds the data
 * repository. The module also supplies a dispatcher provider that maps each role to a standard
 * coroutine dispatcher.
 */
package com.alnonor.nft.nftkeyboard.di

import com.alnonor.nft.nftkeyboard.data.APIInterfaces
import com.alnonor.nft.nftkeyboard.data.ApiClient
import com.alnonor.nft.nftkeyboard.main.repository.DataRepository
import com.alnonor.nft.nftkeyboard.main.repository.DefaultRemoteRepository
import com.ritu.ai.util.DispatcherProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    fun provideCryptoApi(): APIInterfaces {
        return ApiClient.client
    }

    @Singleton
    @Provides
    fun provideRemoteRepository(apiInterfaces: APIInterfaces) = DefaultRemoteRepository(apiInterfaces)


    @Singleton
    @Provides
    fun provideDataRepository(repository: DefaultRemoteRepository) =
        DataRepository(repository)

    @Singleton
    @Provides
    fun provideDispatchers(): DispatcherProvider {
        // Each getter reads the matching Dispatchers value on every access instead of storing it.
        return object : DispatcherProvider {
            override val main: CoroutineDispatcher
                get() = Dispatchers.Main
            override val io: CoroutineDispatcher
                get() = Dispatchers.IO
            override val default: CoroutineDispatcher
                get() = Dispatchers.Default
            override val unconfined: CoroutineDispatcher
                get() = Dispatchers.Unconfined
        }
    }
}
