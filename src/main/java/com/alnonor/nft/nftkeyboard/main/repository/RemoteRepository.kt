/*
 * Declares the three suspend operations shared by the repositories, each of which answers with a
 * Resource of its response model.
 */
package com.alnonor.nft.nftkeyboard.main.repository

import com.alnonor.nft.nftkeyboard.data.models.SearchResponse
import com.alnonor.nft.nftkeyboard.data.models.UploadNFTResponse
import com.ritu.ai.util.Resource

interface RemoteRepository {
    suspend fun getTrendingKeywords(address: String): Resource<SearchResponse>

    suspend fun searchNFTs(keyword: String, skip: Int, address: String): Resource<SearchResponse>

    suspend fun uploadNFT(address: String, chain: String, ens: Boolean): Resource<UploadNFTResponse>
}
