/*
 * Wraps a string as a CharSequence, passing length, indexing and slicing through to it, with
 * equality and hashing based on that string alone.
 */
package com.valnemex.internal

internal class MessageId(val value: String) : CharSequence {
    override val length: Int
        get() = value.length

    override fun get(index: Int): Char { return value[index] }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return value.subSequence(startIndex, endIndex)
    }

    override fun equals(other: Any?): Boolean {
        // Only another MessageId can be equal; a plain String holding the same text is not.
        if (other is MessageId) {
            if (value == other.value) {
                return true
            }
        }
        return false
    }

    override fun hashCode() = value.hashCode()

    override fun toString() = "MessageId(value=$value)"
}
