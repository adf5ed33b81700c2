/*
 * Hands an ENS name together with an address back to the listener.
 */
package com.alnonor.nft.nftkeyboard.interfaces

interface ENSInputDialogCallback {
    fun onAddressUpdate(ens: String, address: String)
}
