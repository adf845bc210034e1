package com.valnemex.internal

import androidx.compose.ui.text.o
import androidx.media3.exoplayer.audio.u
import java.net.InetAddress

class HostNameResolver(private val resolver: o, private val hostname: String) {
    /**
     * Only the first address is kept, and the result is null if its host name is blank; any error
     * is logged when enabled and gives null.
     */
    fun resolve(): InetAddress? = try {
        val lookups = resolver.e_2 as u
        val primary = (lookups.p_2 as AddressLookup).lookup(hostname, QueryType.ANY)
        // Fall back to the second lookup when the first one finds nothing
        (if (primary.isEmpty()) (lookups.q as AddressLookup).lookup(hostname, QueryType.ANY) else primary)
            .firstOrNull()
            ?.takeIf { !it.hostName.isNullOrBlank() }
    } catch (t: Throwable) {
        val log = (resolver.q_2 as u).p_2 as LogWriter
        if (LogWriter.enabled) {
            log.write(LogLevel.Error, "Unable to resolve host")
        }
        null
    }
}
