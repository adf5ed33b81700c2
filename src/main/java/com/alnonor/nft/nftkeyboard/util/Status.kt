/*
 * States a loaded result can report, including empty and unauthorised outcomes.
 */
package com.alnonor.nft.nftkeyboard.util

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    EMPTY,
    UN_AUTHORIZED
}
