// Stand-in for the WalletConnect session class (see stubs/java/org/walletconnect/Session.kt): it
// keeps callbacks and accounts in memory and never approves by itself.
package org.walletconnect.impls

import org.walletconnect.Session

/**
 * The library's constructor also takes a payload adapter, session store, transport builder and
 * peer meta.
 */
class WCSession(val config: Session.Config) : Session {
    private val callbacks = mutableSetOf<Session.Callback>()
    private var accounts: List<String>? = null

    override fun addCallback(cb: Session.Callback) {
        callbacks.add(cb)
    }

    override fun removeCallback(cb: Session.Callback) {
        callbacks.remove(cb)
    }

    override fun approvedAccounts(): List<String>? = accounts

    /** What a wallet's approval would deliver: the accounts, then the Approved status. */
    fun approve(approved: List<String>) {
        accounts = approved
        callbacks.toList().forEach { it.onStatus(Session.Status.Approved) }
    }

    override fun kill() {
        accounts = null
        callbacks.toList().forEach { it.onStatus(Session.Status.Closed) }
    }
}
