/*
 * Turns a fixed auto-save flag into a two-argument suspend lambda usable as a preferences edit
 * block. Each invoke makes a bound copy via create and runs invokeSuspend on it immediately;
 * nothing suspends, so the write is done before invoke returns.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Edit step that writes flag to autoSaveProgressKey in the preferences handed over through create.
 */
class SetAutoSaveProgressAction(
    val flag: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    var preferences: MutablePreferences? = null

    /**
     * p2 only becomes the copy's completion.
     */
    override fun invoke(p1: MutablePreferences, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SetAutoSaveProgressAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(value: Result<Any?>): Any? {
        preferences!![PreferencesStore.autoSaveProgressKey] = flag
        // Returning Unit instead of the suspension marker tells the runtime the step finished
        // synchronously.
        return Unit
    }

    /**
     * Each run gets a fresh instance with the same flag. The cast throws if value is not
     * MutablePreferences.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SetAutoSaveProgressAction(flag, completion as Continuation<Any?>?).also { it.preferences = value as MutablePreferences }
}
