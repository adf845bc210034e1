/*
 * Collects PlayEvent values. For each one, it calls [target] as a seven-argument function with the
 * event's fields.
 */
package androidx.compose.foundation.text.input.internal

import com.app.mlounge.ui.viewmodel.PlayEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collectors in one class; [id] picks the collector. 4: the sources
 * screen's play events, each handed to the player launcher as (url, title, headers, streamType,
 * tmdbId, season, episode).
 */
class PlayEventCollector(private val id: Int, private val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The when has only an else branch, so every id takes the play-event path.
        when (id) {
            else -> {
                // A value that is not a PlayEvent throws ClassCastException here.
                val event = value as PlayEvent
                // The type of [target] is not checked at this cast.
                @Suppress("UNCHECKED_CAST")
                (target as Function7<String, String, Map<String, String>?, String?, Int, Int, Int, Unit>)
                    .invoke(event.url, event.title, event.headers, event.streamType, event.tmdbId, event.season, event.episode)
            }
        }
    }
}
