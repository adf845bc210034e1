/*
 * Function objects that bind one ExoPlayer to Compose: PlayerDisposeEffect releases it when its
 * disposable effect leaves composition, PlayerViewFactory builds the Android view that renders it,
 * and PlayerSeekAction forwards a position in milliseconds to seekTo.
 */
package com.app.mlounge.ui.screens.player

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class PlayerDisposeEffect(
    val player: ExoPlayer
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        scope.onDispose { player.release() }
}

class PlayerViewFactory(
    val player: ExoPlayer
) : (Context) -> PlayerView {
    override fun invoke(ctx: Context) =
        PlayerView(ctx).apply {
            setPlayer(this@PlayerViewFactory.player)
            layoutParams = FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The view draws no controller of its own, so any playback controls must be drawn by
            // other views.
            useController = false
        }
}

class PlayerSeekAction(
    val player: ExoPlayer
) : (Long) -> Unit {
    override fun invoke(pos: Long) {
        player.seekTo(pos)
    }
}
