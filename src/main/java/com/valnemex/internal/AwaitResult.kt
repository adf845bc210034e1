/*
 * Awaits the call, returning its response or thrown exception as a Result.
 */
package com.valnemex.internal

internal suspend fun CallAwaiter.awaitResult(): Result<TheoremAPIResponse> =
    runCatching { await() }
