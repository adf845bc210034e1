package com.valnemex.internal

/**
 * Removes the given entry (by its MessageId) from the Resolver's pending table.
 *
 * @param resolver The Resolver that owns the table.
 */
private class RemoveEntryAction(private val resolver: Resolver) : suspend (MessageId) -> Result<Unit> {
    override suspend fun invoke(entry: MessageId): Result<Unit> {
        // The key is a new MessageId with the same value, so removal depends on value equality.
        resolver.pending.remove(MessageId(entry.value))
        // Succeeds even when no entry was present.
        return Result.success(Unit)
    }
}
