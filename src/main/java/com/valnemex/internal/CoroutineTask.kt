/*
 * Runs one of six suspend actions chosen by kind, each casting target to the type that kind needs:
 * kind 0 cancels a ScopeOwner's scope and waits, 1 waits for a SuspendAction, 2 and 3 return
 * TunnelHost load or refresh, 4 runs the StateHolder's CoroutineStep, and any other kind copies
 * status updates into connected.
 */
package com.valnemex.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.selects.select

class CoroutineTask(
    val target: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                // Cancel the owner's scope and wait for it to finish.
                val job = (target as ScopeOwner).scope.coroutineContext.job
                job.cancelAndJoin()
                return Unit
            }
            1 -> {
                select<Unit> {
                    scope.async(block = SuspendAction(2, null, 7)).onAwait {}
                }
                return Unit
            }
            2 -> {
                return (target as TunnelHost).load()
            }
            3 -> {
                return (target as TunnelHost).refresh()
            }
            4 -> {
                val step = (target as StateHolder).step as CoroutineStep
                step.invoke()
                return Unit
            }
            else -> {
                val holder = target as StateHolder
                val flow = holder.connectionManager.statusFlow
                // collect suspends until the flow completes or this coroutine is cancelled, and
                // each emitted value overwrites connected.
                flow.collect { holder.connected = it }
                return Unit
            }
        }
    }
}
