/*
 * Reports taps and long presses on a single dashboard item to the listener.
 */
package com.alnonor.nft.nftkeyboard.interfaces

import com.alnonor.nft.nftkeyboard.data.models.SearchGIFDetail

interface DashboardItemClickCallback {
    fun onItemClick(item: SearchGIFDetail)
    fun onItemLongClick(item: SearchGIFDetail)
}
