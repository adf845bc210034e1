/*
 * Packages a nullable download-location string as a two-argument suspend lambda for a preferences
 * edit. invoke makes create build a copy holding the same string and the target preferences, then
 * runs the copy's invokeSuspend at once, so the entry is written or removed before invoke returns.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Edit step for downloadLocationKey, run on the preferences handed over through create.
 */
class SetDownloadLocationAction(
    val key: String?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    var preferences: MutablePreferences? = null

    /**
     * p2 becomes the copy's completion, but the result of invokeSuspend is returned directly
     * rather than passed to it.
     */
    override fun invoke(p1: MutablePreferences, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SetDownloadLocationAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(value: Result<Any?>): Any? {
        // preferences is set only in create, so an instance not built there throws here.
        val prefs = preferences!!
        // A null value removes the stored entry instead of writing it.
        if (key == null) prefs.remove(PreferencesStore.downloadLocationKey) else prefs[PreferencesStore.downloadLocationKey] = key
        // Unit rather than the suspension marker ends the step synchronously.
        return Unit
    }

    /**
     * Each run gets a fresh instance with the same key. The cast throws if value is not
     * MutablePreferences.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SetDownloadLocationAction(key, completion as Continuation<Any?>?).also { it.preferences = value as MutablePreferences }
}
