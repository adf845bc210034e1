/*
 * Resolves one hostname to one address by asking the primary lookup and then, only if it returns
 * nothing, the fallback lookup, keeping the first result only when its host name is non-blank.
 */
package com.valnemex.internal

import java.net.InetAddress

class HostNameResolver(private val config: DnsConfig, private val hostname: String) {
    fun resolve(): InetAddress? = try {
        val lookups = config.lookups
        val primary = lookups.primary.lookup(hostname, QueryType.ANY)
        // Fall back to the second lookup when the first one finds nothing
        (if (primary.isEmpty()) lookups.fallback.lookup(hostname, QueryType.ANY) else primary)
            .firstOrNull()
            ?.takeIf { !it.hostName.isNullOrBlank() }
    } catch (t: Throwable) {
        // Any failure, including one thrown by either lookup, returns null and is logged only
        // while LogWriter.enabled is set.
        val log = config.log
        if (LogWriter.enabled) {
            log.write(LogLevel.Error, "Unable to resolve host")
        }
        null
    }
}
