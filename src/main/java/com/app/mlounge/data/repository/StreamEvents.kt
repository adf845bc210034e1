package com.app.mlounge.data.repository

import com.app.mlounge.data.remote.model.ChqStream
import com.app.mlounge.ui.viewmodel.LoadStatus
import com.app.mlounge.ui.viewmodel.ProviderStatus

/** What the sources screen receives while the providers are queried. */
object StreamEvents {
    /** The streams one provider found, with that provider's row in the status list. */
    data class ServerStreamEvent(val streams: List<ChqStream>, val status: ProviderStatus?)

    /** A provider that answered is DONE (even with nothing found); one that failed is FAILED. */
    fun event(result: ProviderResult) = ServerStreamEvent(
        result.streams,
        ProviderStatus(result.providerName, if (result.hasResponded) LoadStatus.DONE else LoadStatus.FAILED, result.streams.size)
    )
}
