/*
 * Wires the activity into Hilt by hand and gates the Compose UI on the intro state. playIntro sets
 * isPlaying before setContent runs, so at first only the theme shows. The scaffold appears when
 * isPlaying becomes false. The intro player is created in playIntro and released by
 * onPlaybackFinished, which onDestroy also calls.
 */
package com.app.mlounge

import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.app.mlounge.ui.theme.AppTheme
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The start. It plays the short intro sound, then shows the root scaffold (sidebar and NavHost).
 * The Hilt glue is written out as Hilt would generate it: the activity component (ViewModelKeyMap)
 * comes from the application's graph, and view models come through its default factory.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    @JvmField
    var injected = false

    /** True while the intro plays; the scaffold is shown once it is false. */
    @JvmField
    val isPlaying: MutableState<Boolean> = mutableStateOf(false)

    private var introPlayer: MediaPlayer? = null

    /**
     * Lazy, so the manager is created on the first component request rather than while the
     * activity is being constructed.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registered in init so the listener is in place before the context becomes available
        // during onCreate.
        addOnContextAvailableListener(ContextAvailableListener(this))
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start plays the intro. After a configuration change the state bundle is
        // non-null, isPlaying is still false, and the scaffold shows at once.
        if (savedInstanceState == null) playIntro()
        setContent {
            AppTheme.ThemeContent {
                // Reading isPlaying.value here makes this content recompose when the intro ends.
                if (!isPlaying.value) androidx.customview.poolingcontainer.ComposeHelpers.MainContent(Modifier)
            }
        }
    }

    // Where the intro can't be played, the error listener ends it the same way as a failed playback.
    private fun playIntro() {
        // Set first so the scaffold stays hidden on both paths below, including the one where the
        // player cannot be created.
        isPlaying.value = true
        val player = MediaPlayer.create(this, R.raw.intro)
        if (player == null) {
            // The error listener is called here with a null player, so it must not rely on
            // receiving one.
            PlaybackErrorListener(this).onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
            return
        }
        // Stored before start so onDestroy can release a player that is still playing.
        introPlayer = player
        player.setOnCompletionListener(PlaybackCompletionListener(this))
        player.setOnErrorListener(PlaybackErrorListener(this))
        player.start()
    }

    override fun onDestroy() {
        // Releases an intro player still held when the activity is destroyed; with none held, this
        // does nothing.
        onPlaybackFinished(this)
        super.onDestroy()
    }

    companion object {
        /** Ends the intro: the player is released and the scaffold shows. */
        @JvmStatic
        fun onPlaybackFinished(activity: MainActivity) {
            activity.introPlayer?.release()
            // Clearing the field after release makes a second call, from a listener and then from
            // onDestroy, a no-op.
            activity.introPlayer = null
        }
    }
}
