/*
 * Calls the API for trending keywords, NFT search and NFT upload, and turns each outcome into a
 * Resource, so thrown exceptions become error results. All three methods follow one pattern. A
 * success status with a non-null body gives success. Any other response gives an error that
 * carries the response message. A caught exception gives an error with its message, or with a
 * fixed fallback when that message is null.
 */
package com.alnonor.nft.nftkeyboard.main.repository

import com.alnonor.nft.nftkeyboard.data.APIInterfaces
import com.alnonor.nft.nftkeyboard.data.models.SearchResponse
import com.alnonor.nft.nftkeyboard.data.models.UploadNFTRequest
import com.alnonor.nft.nftkeyboard.data.models.UploadNFTResponse
import com.ritu.ai.util.Resource
import javax.inject.Inject

class DefaultRemoteRepository @Inject constructor(
        private val apiInterfaces: APIInterfaces
) : RemoteRepository {

    override suspend fun getTrendingKeywords(address: String): Resource<SearchResponse> {
        return try {
            val response = apiInterfaces.getTrendingKeywords(address = address)
            // A success status with a null body is still treated as an error, which keeps the !!
            // below from throwing.
            if(response.isSuccessful && response.body() != null) {
                Resource.success(response.body()!!)
            } else {
                Resource.error(data = null, message = response.message())
            }
        } catch (ex: Exception) {
            // ex.message can be null, so the literal fallback keeps the error message non-null.
            Resource.error(data = null, message = ex.message ?: "Error")
        }
    }

    override suspend fun searchNFTs(keyword: String, skip: Int, address: String): Resource<SearchResponse> {
       return try {
           val response = apiInterfaces.searchNFTs(keyword = keyword, skip = skip, address = address)
           if(response.isSuccessful && response.body() != null) {
               Resource.success(response.body()!!)
           } else {
               Resource.error(data = null, message = response.message())
           }
       } catch (ex: Exception) {
           // Only this method prints the stack trace before it returns the error.
           ex.printStackTrace()
           Resource.error(data = null, message = ex.message ?: "Error")
       }
    }

    override suspend fun uploadNFT(address: String, chain: String, ens: Boolean): Resource<UploadNFTResponse> {
        return try {
            // The three arguments are packed into one request body in constructor order.
            val response = apiInterfaces.uploadNFT(
                UploadNFTRequest(
                    address,
                    chain,
                    ens
                )
            )
            if(response.isSuccessful && response.body() != null) {
                Resource.success(response.body()!!)
            } else {
                Resource.error(data = null, message = response.message())
            }
        } catch (ex: Exception) {
            Resource.error(data = null, message = ex.message ?: "Error")
        }
    }

}
