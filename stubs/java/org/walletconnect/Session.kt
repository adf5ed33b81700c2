// Stand-in for the WalletConnect client library (a wallet sign-in service that no registry here
// serves): only the members the app calls. It opens no bridge connection; a session is approved
// only when a caller (a test or a run) calls WCSession.approve with accounts.
package org.walletconnect

interface Session {

    fun addCallback(cb: Callback)

    fun removeCallback(cb: Callback)

    fun approvedAccounts(): List<String>?

    fun kill()

    /** Pairing data; toWCUri() gives the wc: URI a wallet app opens. */
    data class Config(val handshakeTopic: String, val bridge: String, val key: String, val protocol: String = "wc", val version: Int = 1) {
        fun toWCUri() = "$protocol:$handshakeTopic@$version?bridge=${java.net.URLEncoder.encode(bridge, "UTF-8")}&key=$key"
    }

    interface Callback {
        fun onStatus(status: Status)
        fun onMethodCall(call: MethodCall)
    }

    sealed class Status {
        object Connected : Status()
        object Disconnected : Status()
        object Approved : Status()
        object Closed : Status()
        data class Error(val throwable: Throwable) : Status()
    }

    sealed class MethodCall(val id: Long) {
        class Custom(id: Long, val method: String, val params: List<*>?) : MethodCall(id)
    }
}
