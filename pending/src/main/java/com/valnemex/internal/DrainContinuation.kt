package com.valnemex.internal

import com.app.mlounge.data.local.dao.CacheDao

/**
 * Calls [CacheDao.drain], a suspend function, and returns its result.
 */
private class DrainContinuation(private val dao: CacheDao) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Exceptions from drain propagate to the caller; the result is returned unchanged.
        return dao.drain()
    }
}
