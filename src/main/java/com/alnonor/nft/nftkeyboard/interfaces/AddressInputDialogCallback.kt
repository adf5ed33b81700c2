/*
 * Lets an address input dialog pass the entered address back to its host.
 */
package com.alnonor.nft.nftkeyboard.interfaces

interface AddressInputDialogCallback {
    fun onAddressUpdate(address: String)
}
