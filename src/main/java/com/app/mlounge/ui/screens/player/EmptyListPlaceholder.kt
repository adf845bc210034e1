/*
 * Each field wraps one shared lambda once, when the object is first used, so every picker reuses
 * the same ComposableLambda instances instead of building new ones.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared content lambdas of the subtitle picker: the empty-list message, the close mark of its
 * text button, and the icons of its two header buttons (load a file, close).
 */
object EmptyListPlaceholder {
    @JvmField val emptyListContent: ComposableLambda = composableLambdaInstance(-1_463_401_214, false, EmptySubtitlesContent.INSTANCE)
    /**
     * This and closeButtonContent both show a Close icon, but wrap the separate instances
     * closeButton and closeIcon.
     */
    @JvmField val textButtonContent: ComposableLambda = composableLambdaInstance(1_009_583_520, false, PlayerIconLambda.closeButton)
    @JvmField val loadFileButtonContent: ComposableLambda = composableLambdaInstance(-562_106_617, false, PlayerIconLambda.loadSubtitleIcon)
    @JvmField val closeButtonContent: ComposableLambda = composableLambdaInstance(1_250_217_982, false, PlayerIconLambda.closeIcon)
}
