/*
 * Holds one page of adult search results with its page counters.
 */
package com.app.mlounge.data.remote.model

/** A page of adult search results as the catalogue reads it. */
data class AdultSearchResult(val payload: Payload) {
    data class Payload(val results: List<EpornerVideo>, val page: Int, val totalPages: Int) {
        /**
         * False on the last page: page 3 of 3 gives false, and page 2 of 3 gives true.
         */
        fun hasMore(): Boolean = page < totalPages
    }
}
