/*
 * Wraps a fixed controls-opacity float as a SuspendLambda of arity two, letting it act as a
 * preferences edit block. invoke routes through create, which returns a new instance bound to the
 * given preferences, and executes that copy's invokeSuspend directly, so the float is written with
 * no suspension.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Edit step that writes value to controlsOpacityKey in the preferences handed over through create.
 */
class SetControlsOpacityAction(
    val value: Float,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * Set only on copies returned by create; invokeSuspend dereferences it with !! and throws on
     * an unbound instance.
     */
    var preferences: MutablePreferences? = null

    override fun invoke(p1: MutablePreferences, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SetControlsOpacityAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(value: Result<Any?>): Any? {
        // The parameter named value shadows the stored float, so this.value is required here.
        preferences!![PreferencesStore.controlsOpacityKey] = this.value
        return Unit
    }

    /**
     * Here value is the preferences to edit. The float is carried over through this.value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SetControlsOpacityAction(this.value, completion as Continuation<Any?>?).also { it.preferences = value as MutablePreferences }
}
