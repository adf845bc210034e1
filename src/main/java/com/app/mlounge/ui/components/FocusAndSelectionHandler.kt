/*
 * Bundles several small callbacks into one function object whose behaviour is picked by kind.
 * Focus callbacks clear a Boolean state when focus is lost, selection callbacks store an Int or
 * String, kind 6 flips a Boolean, and list callbacks build a string key from the item at a given
 * index. Calls that build a key return it; every other call returns Unit.
 */
package com.app.mlounge.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.app.mlounge.data.remote.model.Game
import com.app.mlounge.data.remote.model.TmdbMovie
import com.app.mlounge.data.remote.model.TmdbTvShow
import com.app.mlounge.ui.screens.player.PlayerScreens

@Suppress("UNCHECKED_CAST")
class FocusAndSelectionHandler(
    val state: MutableState<*>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> if (!(arg as FocusState).isFocused) {
                (state as MutableState<Boolean>).value = false
            }
            1 -> if (!(arg as FocusState).isFocused) {
                (state as MutableState<Boolean>).value = false
            }
            // The key is the prefix, the item's identifier and the index; for example, index 3
            // with slug "chess" gives "game_chess_3". An index outside the list throws.
            2 -> return "game_${(state.value as List<Game>)[arg as Int].slug}_${arg as Int}"
            3 -> return "movie_${(state.value as List<TmdbMovie>)[arg as Int].id}_${arg as Int}"
            4 -> {
                (state as MutableState<Int>).value = arg as Int
            }
            5 -> {
                (state as MutableState<Int>).value = arg as Int
            }
            6 -> {
                val toggle = state as MutableState<Boolean>
                toggle.value = !PlayerScreens.isToggled(toggle)
            }
            7 -> if (!(arg as FocusState).isFocused) {
                (state as MutableState<Boolean>).value = false
            }
            8 -> if (!(arg as FocusState).isFocused) {
                (state as MutableState<Boolean>).value = false
            }
            9 -> {
                (state as MutableState<String>).value = arg as String
            }
            else -> return "tv_${(state.value as List<TmdbTvShow>)[arg as Int].id}_${arg as Int}"
        }
        return Unit
    }
}
