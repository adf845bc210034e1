/*
 * Packs one of several click actions into a single no-argument function object. A constructor
 * stores a variant number and up to three untyped values, and invoke() casts those values back to
 * the types that variant expects before running it. The casts are unchecked, so each caller must
 * pass values whose types match the variant, and a mismatch shows up only when invoke() runs.
 */
package com.app.mlounge.ui.components

import androidx.compose.runtime.MutableState
import com.app.mlounge.data.remote.model.Game
import com.app.mlounge.data.remote.model.GamePlatform
import com.app.mlounge.data.remote.model.TmdbEpisode
import com.app.mlounge.ui.screens.player.PlayerScreens

import kotlinx.coroutines.CoroutineScope

/** Click callbacks of several components; [variant] selects which action runs. */
@Suppress("UNCHECKED_CAST")
class ActionCallback : () -> Unit {
    val variant: Int
    val state: Any?
    val callback: Any?
    val argument: Any?

    constructor(state: MutableState<*>, argument: MutableState<*>, scope: CoroutineScope) {
        variant = 4
        this.state = state
        this.callback = scope
        this.argument = argument
    }

    override fun invoke() {
        when (variant) {
            0 -> {
                // Variant 0 acts only while state holds false. It then sets argument to false and
                // calls callback if it is non-null.
                if (!(state as MutableState<Boolean>).value) {
                    (argument as MutableState<Boolean>).value = false
                    val action = callback as (() -> Unit)?
                    action?.invoke()
                }
            }
            // Variants 1 and 2 pass argument to callback and only then set state to false.
            1 -> {
                (callback as (Any?) -> Unit).invoke(argument)
                (state as MutableState<Boolean>).value = false
            }
            2 -> {
                (callback as (String?) -> Unit).invoke(argument as String?)
                (state as MutableState<Boolean>).value = false
            }
            3 -> {
                val apiPath = (state as MutableState<GamePlatform>).value.apiPath
                val slug = (argument as Game).slug
                (callback as (String?, String?) -> Unit).invoke(apiPath, slug)
            }
            4 -> {
                PlayerScreens.relaunchJob(
                    state as MutableState<Boolean>,
                    argument as MutableState<Boolean>,
                    callback as CoroutineScope
                )
            }
            5 -> {
                // The !! throws NullPointerException on a null state before callback runs.
                val path = (state as String?)!!
                (callback as (String, String?) -> Unit).invoke(path, argument as String?)
            }
            else -> {
                // Any variant outside 0 through 5 lands here. In that case callback holds an
                // episode, not a function; the episode, even if null, goes into state and argument
                // becomes true.
                val episode = callback as TmdbEpisode?
                (state as MutableState<TmdbEpisode?>).value = episode
                (argument as MutableState<Boolean>).value = true
            }
        }
    }

    constructor(callback: Any?, state: Any?, argument: Any?, variant: Int) {
        this.variant = variant
        this.callback = callback
        this.state = state
        this.argument = argument
    }

    constructor(callback: Function<*>, argument: Any?, state: MutableState<*>, variant: Int) {
        this.variant = variant
        this.callback = callback
        this.argument = argument
        this.state = state
    }
}
