/*
 * Packs one aspect-ratio write into a SuspendLambda so it can serve as a preferences edit block;
 * invoke has create build a copy bound to the given preferences and runs that copy at once. The
 * suppressions let the class extend the coroutine runtime's internal base type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Edit step that writes value to aspectRatioKey in the preferences handed over through create.
 */
class SetAspectRatioAction(
    val value: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * Stays null on the instance callers construct; only copies made by create carry it.
     */
    var preferences: MutablePreferences? = null

    override fun invoke(p1: MutablePreferences, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SetAspectRatioAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(arg: Result<Any?>): Any? {
        preferences!![PreferencesStore.aspectRatioKey] = value
        return Unit
    }

    /**
     * Here value is the preferences to edit, not the stored string. Each run gets a fresh instance
     * with the same string.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SetAspectRatioAction(this.value, completion as Continuation<Any?>?).also { it.preferences = value as MutablePreferences }
}
