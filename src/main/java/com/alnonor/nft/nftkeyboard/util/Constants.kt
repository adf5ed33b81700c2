package com.alnonor.nft.nftkeyboard.util

/**
 * Shared keys and limits used across screens.
 */
class Constants {

    companion object {

        val BUNDLE_FROM_LOGOUT: String = "from_logout"
        val BUNDLE_SEARCH_KEYWORD: String = "search_keyword"
        /**
         * Distance from the list end at which the next page is requested.
         */
        val ADVANCE_LOAD_LIMIT: Int = 10
        /**
         * Page size for search results.
         */
        val RESULT_LIMIT: Int = 20
        val BASE_URL: String = "https://api.keyboard-service.example/"
        val LANGUAGE_SETTINGS_OPEN_KEYBOARD: String = "language_settings_open_keyboard"

        /**
         * The one place the "nftkeyboard.server" setting is read: when set (e.g.
         * http://127.0.0.1:8080), an API URL's scheme and host are replaced by it; unset, the URL
         * stays as written.
         */
        @JvmStatic
        fun serverUrl(url: String): String {
            val server = System.getProperty("nftkeyboard.server") ?: return url
            return url.replaceFirst(Regex("^https?://[^/]+/?"), server.trimEnd('/') + "/")
        }
    }
}
