/*
 * Builds MainViewModel by hand for callers that do not use Hilt injection. It wires a
 * DataRepository over DefaultRemoteRepository and ApiClient.client, and supplies dispatchers from
 * the standard kotlinx Dispatchers object.
 */
package com.alnonor.nft.nftkeyboard.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alnonor.nft.nftkeyboard.data.ApiClient
import com.alnonor.nft.nftkeyboard.main.repository.DataRepository
import com.alnonor.nft.nftkeyboard.main.repository.DefaultRemoteRepository
import com.ritu.ai.util.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ViewModelFactory: ViewModelProvider.NewInstanceFactory() {

     /**
      * Each getter returns the matching Dispatchers instance, so the view model's io work runs on
      * Dispatchers.IO.
      */
     private fun provideDispatchers(): DispatcherProvider =
        object : DispatcherProvider {
            override val main: CoroutineDispatcher
                get() = Dispatchers.Main
            override val io: CoroutineDispatcher
                get() = Dispatchers.IO
            override val default: CoroutineDispatcher
                get() = Dispatchers.Default
            override val unconfined: CoroutineDispatcher
                get() = Dispatchers.Unconfined
        }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            // A new repository chain is built on every create call; the unchecked cast rests on
            // the assignability check above.
            return MainViewModel(DataRepository(DefaultRemoteRepository(ApiClient.client)),provideDispatchers()) as T
        }
        // Any other ViewModel class is rejected.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
