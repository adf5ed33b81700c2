/*
 * Reports which keyword string was tapped back to the listener.
 */
package com.alnonor.nft.nftkeyboard.interfaces

interface KeywordItemClickCallback {
    fun onKeywordClicked(item: String)
}
