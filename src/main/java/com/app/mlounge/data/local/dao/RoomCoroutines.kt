package com.app.mlounge.data.local.dao

import android.os.CancellationSignal
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/*
 * How the DAOs run their tasks from coroutines, as room-ktx's CoroutinesRoom.execute/createFlow
 * do (room-ktx is not on the class path): a task runs on the database's query executor, and a
 * query flow runs its task again each time one of its tables changes.
 */

suspend fun <R> execute(db: RoomDatabase, signal: CancellationSignal?, task: Callable<R>): R =
    withContext(db.queryExecutor.asCoroutineDispatcher()) {
        val cancelOnAbort = coroutineContext[Job]?.invokeOnCompletion { if (it != null) signal?.cancel() }
        try {
            task.call()
        } finally {
            cancelOnAbort?.dispose()
        }
    }

fun <R> createFlow(db: RoomDatabase, tables: Array<String>, task: Callable<R>): Flow<R> = callbackFlow {
    val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            trySend(Unit)
        }
    }
    db.invalidationTracker.addObserver(observer)
    trySend(Unit)
    awaitClose { db.invalidationTracker.removeObserver(observer) }
}.conflate().map { execute(db, null, task) }.flowOn(db.queryExecutor.asCoroutineDispatcher())
