/*
 * Holds three request states (upload, trending keywords and NFT search), each exposed as a
 * read-only StateFlow for a screen to collect. Each public method launches a coroutine on the io
 * dispatcher from the injected provider, sets its flow to loading, awaits one repository call, and
 * then publishes success or error. Only the search method cancels an earlier call before starting.
 */
package com.alnonor.nft.nftkeyboard.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alnonor.nft.nftkeyboard.data.models.SearchResponse
import com.alnonor.nft.nftkeyboard.data.models.UploadNFTResponse
import com.alnonor.nft.nftkeyboard.main.repository.DataRepository
import com.alnonor.nft.nftkeyboard.util.Status
import com.ritu.ai.util.DispatcherProvider
import com.ritu.ai.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: DataRepository,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts empty, so collectors see no result before the first upload; only uploadNFTAddress
     * writes it.
     */
    private val _response = MutableStateFlow<Resource<UploadNFTResponse?>>(Resource.empty())
    val response : StateFlow<Resource<UploadNFTResponse?>> = _response


    private val _keywordResponse = MutableStateFlow<Resource<SearchResponse?>>(Resource.empty())
    val keywordResponse : StateFlow<Resource<SearchResponse?>> = _keywordResponse


    /**
     * Uses the same SearchResponse type as the keyword flow but is kept separate, so a search
     * never overwrites the keyword list.
     */
    private val _searchNFTResponse = MutableStateFlow<Resource<SearchResponse?>>(Resource.empty())
    val searchNFTResponse : StateFlow<Resource<SearchResponse?>> = _searchNFTResponse
    /**
     * Holds the last search coroutine and is null until the first searchNFTs call.
     */
    private var searchJob: Job? = null


    fun fetchKeywords(address: String) {
        viewModelScope.launch(dispatchers.io) {
            _keywordResponse.value = Resource.loading()
            repository.getTrendingKeywords(address).let {
                // A status other than SUCCESS or ERROR leaves the flow at loading.
                if (it.status == Status.SUCCESS) {
                    _keywordResponse.value = Resource.success(it.data!!)
                } else if (it.status == Status.ERROR) {
                    // Whatever data the failed call returned is kept, with a fixed message.
                    _keywordResponse.value = Resource.error(it.data, "Error")
                }
            }
        }
    }

    fun searchNFTs(keyword: String, page: Int, address: String) {
        // A new search replaces one still running, so an older keyword's answer cannot land last.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(dispatchers.io) {
            _searchNFTResponse.value = Resource.loading()
            repository.searchNFTs(keyword, page, address).let {
                if (it.status == Status.SUCCESS) {
                    _searchNFTResponse.value = Resource.success(it.data!!)
                } else if (it.status == Status.ERROR) {
                    _searchNFTResponse.value = Resource.error(it.data, "Error")
                }
            }
        }
    }

    /**
     * Unlike searchNFTs, repeated calls are not cancelled, so overlapping uploads each write
     * _response in the order they finish.
     */
    fun uploadNFTAddress(address: String, chain: String, refresh: Boolean) {
        viewModelScope.launch(dispatchers.io) {
            _response.value = Resource.loading()
            repository.uploadNFT(address, chain, refresh).let {
                if (it.status == Status.SUCCESS) {
                    _response.value = Resource.success(it.data!!)
                } else if (it.status == Status.ERROR) {
                    _response.value = Resource.error(it.data, "Error")
                }
            }
        }
    }

}
