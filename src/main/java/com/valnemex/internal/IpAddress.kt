/*
 * Holds raw address bytes with their family. It prints V6 addresses as colon-separated hex groups
 * and other families as dotted decimal. It orders addresses by byte count first and then by
 * unsigned byte value, while equality also requires the same type.
 */
package com.valnemex.internal

class IpAddress internal constructor(
    internal val bytes: ByteArray,
    val type: AddressFamily
) : Comparable<IpAddress> {

    override fun toString() = when (type) {
        // Each byte becomes two hex digits, split into groups of four with leading zeros trimmed,
        // so bytes 00 01 give group "1"; runs of zero groups are not shortened to "::".
        AddressFamily.V6 -> bytes.joinToString("") { "%02x".format(it) }
            .chunked(4)
            .joinToString(":") { it.trimStart('0').ifEmpty { "0" } }
        else -> bytes.map { it.toUByte() }.joinToString(".")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as IpAddress
        if (!bytes.contentEquals(other.bytes)) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bytes.contentHashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    internal fun compareBytes(otherBytes: ByteArray): Int {
        // A 4-byte array always sorts before a 16-byte one, whatever the contents.
        if (this.bytes.size != otherBytes.size) return this.bytes.size.compareTo(otherBytes.size)
        this.bytes.forEachIndexed { index, byte ->
            val value = (byte.toInt() and 0xff).compareTo(otherBytes[index].toInt() and 0xff)
            if (value != 0) return value
        }
        return 0
    }

    override fun compareTo(other: IpAddress): Int {
        return compareBytes(other.bytes)
    }
}
