package com.ritu.ai.util

import com.alnonor.nft.nftkeyboard.util.Status

/**
 * A request's state for the UI: its status, and the data or the message that came with it.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * Unlike success, an error may carry data as well as a message.
         */
        fun <T> error(data: T?, message: String?): Resource<T> = Resource(Status.ERROR, data, message)

        /**
         * Loading and empty carry neither data nor message.
         */
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)

        fun <T> empty(): Resource<T> = Resource(Status.EMPTY, null, null)
    }
}
