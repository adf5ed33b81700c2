/*
 * Passes each call straight to the remote repository and returns its Resource unchanged, so
 * callers depend on this class instead of the network layer.
 */
package com.alnonor.nft.nftkeyboard.main.repository

import com.alnonor.nft.nftkeyboard.data.models.SearchResponse
import com.alnonor.nft.nftkeyboard.data.models.UploadNFTResponse
import com.ritu.ai.util.Resource
import javax.inject.Inject

class DataRepository @Inject constructor(
    private val remoteRepository: DefaultRemoteRepository
) {
    suspend fun getTrendingKeywords(address: String): Resource<SearchResponse> {
        return remoteRepository.getTrendingKeywords(address)
    }

    /**
     * skip is passed through as is, and no paging state is kept here.
     */
    suspend fun searchNFTs(keyword: String, skip: Int, address: String): Resource<SearchResponse> {
        return remoteRepository.searchNFTs(keyword, skip, address)
    }

    suspend fun uploadNFT(address: String, chain: String, ens: Boolean): Resource<UploadNFTResponse> {
        return remoteRepository.uploadNFT(address, chain, ens)
    }
}
