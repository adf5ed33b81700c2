package com.alnonor.nft.nftkeyboard

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import java.security.SecureRandom
import java.util.UUID
import org.walletconnect.Session
import org.walletconnect.impls.WCSession

/**
 * The application; its companion holds the WalletConnect pairing that the onboarding screen uses.
 */
@HiltAndroidApp
class NFTApp : Application() {

    companion object {
        /**
         * lateinit: reading either before the first resetSession throws.
         */
        lateinit var config: Session.Config
        lateinit var session: Session

        /**
         * Every call starts a fresh pairing: a new topic and key, and a new session on them.
         */
        fun resetSession() {
            // 32 bytes give 64 lowercase hex characters; negative bytes also give two digits, -1
            // as ff.
            val key = ByteArray(32).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
            config = Session.Config(UUID.randomUUID().toString(), "https://bridge.walletconnect.org", key)
            session = WCSession(config)
        }
    }
}
