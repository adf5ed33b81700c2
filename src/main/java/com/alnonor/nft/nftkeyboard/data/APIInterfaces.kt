/*
 * Declares the Retrofit HTTP calls for fetching trending keywords, searching NFTs and uploading an
 * NFT. Each call returns a Retrofit Response, so callers check the status and body themselves. The
 * trending and upload paths resolve against the Retrofit base URL, but search sends a full URL.
 * Default arguments fill the client, language, transliteration and nft query parameters, so
 * callers usually pass only the address, plus keyword and skip for search.
 */
package com.alnonor.nft.nftkeyboard.data

import com.alnonor.nft.nftkeyboard.data.models.SearchResponse
import com.alnonor.nft.nftkeyboard.data.models.UploadNFTRequest
import com.alnonor.nft.nftkeyboard.data.models.UploadNFTResponse
import com.alnonor.nft.nftkeyboard.util.Constants
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime, and every method is suspend, so each call must
 * run inside a coroutine.
 */
interface APIInterfaces {
    // #region WEB
    @GET("v4/kulfy/getTrendingKeywords")
    suspend fun getTrendingKeywords(@Query("address") address : String, @Query("client") client : String = "android_keyboard", @Query("transliteration") transliteration : String = "en", @Query("language") language : String = "english", @Query("nft") nft : String = "true") : Response<SearchResponse>

    @GET
    suspend fun searchNFTs(@Url url : String = "https://gateway.example/v4/alnonor/searchNFTs",
                               @Query("keyword") keyword : String,
                               @Query("skip") skip : Int,
                               @Query("address") address : String,
                               @Query("limit") limit : Int = Constants.RESULT_LIMIT,
                               @Query("language") language : String = "english",
                               @Query("transliteration") transliteration : String = "en",
                               @Query("exact") exact : String = "true",
                               @Query("sort") sort : String = "latest",
                               @Query("nft") nft : String = "true",
                               @Query("client") client : String = "android_keyboard",
                               @Query("content") content : String = "gif,image") : Response<SearchResponse>
    // #endregion WEB

    // #region NFT
    @POST("v5/kulfy/uploadNFT")
    suspend fun uploadNFT(@Body request : UploadNFTRequest) : Response<UploadNFTResponse>
    // #endregion NFT
}
