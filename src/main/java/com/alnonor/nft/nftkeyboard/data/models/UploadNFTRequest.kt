/*
 * Request body for an NFT upload, with each field sent under its JSON key.
 */
package com.alnonor.nft.nftkeyboard.data.models

import com.google.gson.annotations.SerializedName

data class UploadNFTRequest (
    @SerializedName("address") val address: String,
    @SerializedName("chain") val chain: String,
    @SerializedName("ens") val ens: Boolean
)
