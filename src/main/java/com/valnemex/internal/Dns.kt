/*
 * Declares the types a host-name resolver is built from: a primary and a fallback AddressLookup
 * bundled in DnsLookups, and a DnsConfig that pairs them with a LogWriter. It also declares the
 * HostResolver that a transport asks with an address family code, where AddressFamily's code, 4 or
 * 6, is the integer passed as familyCode.
 */
package com.valnemex.internal

import java.net.InetAddress

/** Address family of an [IpAddress] or a lookup; [code] is what a [HostResolver] is asked with. */
enum class AddressFamily(val code: Int) {
    V4(4),
    V6(6),
}

/** Kind of DNS record a lookup asks for. */
enum class QueryType {
    ANY,
}

/** One way of turning a host name into addresses; an empty list means nothing was found. */
interface AddressLookup {
    /**
     * The QueryType is passed through as given, and ANY is its only value here.
     */
    fun lookup(hostname: String, type: QueryType): List<InetAddress>
}

/** The primary lookup and the one [HostNameResolver] falls back to when it finds nothing. */
class DnsLookups(val primary: AddressLookup, val fallback: AddressLookup)

/** What a [HostNameResolver] resolves with and reports its failures to. */
class DnsConfig(val lookups: DnsLookups, val log: LogWriter)

/** The endpoint a host resolves to, next to its address. */
class Endpoint(val ip: IpAddress, val port: Int)

/** Resolves a host for a transport; null when the host can't be resolved. */
interface HostResolver {
    fun resolve(host: String, familyCode: Int): Pair<InetAddress, Endpoint>?
}
