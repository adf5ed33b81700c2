/*
 * Holds recent search terms as a replaceable set, so duplicates collapse.
 */
package com.alnonor.nft.nftkeyboard.data.models

data class RecentSearch(
    var data: Set<String>
)
