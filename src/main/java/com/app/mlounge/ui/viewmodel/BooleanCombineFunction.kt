package com.app.mlounge.ui.viewmodel

/**
 * Combines two flags with an operator fixed per instance.
 */
internal class BooleanCombineFunction(
    private val mode: Int,
) {
    // Mode 0 combines with OR, any other mode with AND
    suspend fun combine(
        a: Boolean,
        b: Boolean,
    ): Boolean =
        when (mode) {
            0 -> a || b
            else -> a && b
        }
}
