/*
 * Test helpers for the playback path. They navigate from Home to a movie's sources, find the
 * PlayerView hosted inside the activity's view tree and wait for its player, and read the view
 * models of the navigation back stack through reflection.
 */
package com.app.mlounge

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

/** Home -> the trending movie [title] -> its detail's [action] (Watch or Download): the movie's sources screen. */
fun ComposeTestRule.openMovieSources(title: String, action: String = "Watch") {
    awaitText(title)
    onAllNodesWithText(title)[0].performClick()
    awaitText(action)
    onNodeWithText(action).performClick()
    awaitText("sources found", substring = true)
}

/**
 * A depth-first search that returns this view if it is a PlayerView, otherwise the first match
 * among its children in order, or null.
 */
fun View.playerView(): PlayerView? =
    this as? PlayerView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).playerView() } }

/** The in-app player's ExoPlayer, once the player route shows it with a media item (the first start of ExoPlayer is slow). */
fun ComposeTestRule.awaitPlayer(activity: () -> Activity): Player {
    waitUntil(60_000) { activity().window.decorView.playerView()?.player?.currentMediaItem != null }
    // The wait above has already seen both the view and its player non-null.
    return activity().window.decorView.playerView()!!.player!!
}

/** The view models of every back-stack entry of the activity's NavHost. */
@Suppress("RestrictedApi", "UNCHECKED_CAST")
fun ViewModelStoreOwner.entryViewModels(): List<Any?> {
    // Finds the store's view model by the simple class name NavControllerViewModel, then reads its
    // viewModelStores field reflectively. The !! throws if no such view model has been stored.
    val nav = viewModelStore.keys().map { viewModelStore[it] }.first { it?.javaClass?.simpleName == "NavControllerViewModel" }!!
    val stores = nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<String, ViewModelStore>
    return stores.values.flatMap { store -> store.keys().map { store[it] } }
}
