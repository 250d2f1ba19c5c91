/*
 * Carries a search's state and market ids, optional filters and keyword.
 */
package com.belromex.bprofile.bean

data class CollectedSearchBean(
    var state_id: Int,
    var market_id: Int,
    var filter: List<FilterInfo>?,
    var keyword: String
)
