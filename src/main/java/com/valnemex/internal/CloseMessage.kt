/*
 * Pairs a close identifier with the Descriptor type, printed as Close(id=...).
 */
package com.valnemex.internal

internal data class CloseMessage(
    val closeId: String
) : Descriptor {
    override fun toString(): String = "Close(id=$closeId)"
}
