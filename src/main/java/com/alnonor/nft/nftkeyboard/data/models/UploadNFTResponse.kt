package com.alnonor.nft.nftkeyboard.data.models

import com.google.gson.annotations.SerializedName

/**
 * Reply to uploadNFT.
 */
data class UploadNFTResponse(
    @SerializedName("message") val message: String?
)
