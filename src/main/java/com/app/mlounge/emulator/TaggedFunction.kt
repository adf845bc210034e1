/*
 * Implements many small two-argument callbacks in one Function2 class. The constructor tag picks
 * the branch, target holds the value that branch captured, and p1 and p2 are cast to whatever that
 * branch expects, so a mismatched tag, target or argument throws ClassCastException. Tag 0
 * forwards gamepad button events to EmulatorActivity, and tags 1 to 6 render composable content
 * with p1 as the Composer. Tags 7 and 8 search text from a start index and return an (index,
 * length) pair or null. Tag 9 is a coroutine context fold step, and every other tag fails a
 * CompletableDeferred.
 */
package com.app.mlounge.emulator

import androidx.compose.runtime.RuntimeCalls
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compose
import androidx.compose.runtime.composableOf
import com.app.mlounge.ui.screens.settings.SettingsUi
import com.app.mlounge.ui.theme.AppTheme
import com.app.mlounge.ui.viewmodel.AuthViewModel
import com.app.mlounge.ui.viewmodel.PrefsViewModel
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CompletionException

/**
 * The secondary constructor drops its first Int and delegates to this one.
 */
class TaggedFunction(val tag: Int, val target: Any) : Function2<Any?, Any?, Any?> {
    // The first argument is not used
    constructor(ignored: Int, tag: Int, target: Any) : this(tag, target)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
                // p1 is the button id and p2 is true for press and false for release, matching how
                // GamepadOverlayView calls buttonListener.
                return EmulatorActivity.handleGamepadButton(target as EmulatorActivity, p1 as Int, p2 as Boolean)
            }
            1 -> {
                val composer = p1 as Composer
                androidx.customview.widget.DetailScreens.MoreScreen(target as (String) -> Unit, composer, RuntimeCalls.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                com.google.android.material.sidesheet.SideSheetComposables.AccountRows(target as List<Pair<String, String>>, composer, RuntimeCalls.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                com.google.android.material.sidesheet.SideSheetComposables.ServicesScreen(target as AuthViewModel, composer, RuntimeCalls.updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                com.google.android.material.sidesheet.SideSheetComposables.ServiceSiteButton(target as String, composer, RuntimeCalls.updateChangedFlags(7))
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                SettingsUi.Content(target as PrefsViewModel, composer, RuntimeCalls.updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                composer.compose { AppTheme.ThemeContent(composableOf<@Composable () -> Unit>(target as androidx.compose.runtime.internal.ComposableLambda)) }
                return Unit
            }
            7 -> {
                val text = p1 as CharSequence
                val start = p2 as Int
                val matches = target as List<String>
                // With one candidate this is a plain indexOf; with several, each index from start
                // is tried in turn and the first list entry matching there wins. For "abcd", start
                // 0 and ["cd", "bc"], index 1 matches "bc" and the result is (1, 2). An empty list
                // yields null.
                val found: Pair<Int, String>? =
                    if (matches.size == 1) {
                        text.indexOf(matches[0], start, ignoreCase = false).takeIf { it >= 0 }
                            ?.let { it to matches[0] }
                    } else {
                        // The range includes text.length, so an empty candidate matches at the
                        // first index tried and yields length 0.
                        val from = start.coerceAtLeast(0)
                        (from..text.length).firstNotNullOfOrNull { idx ->
                            matches.firstOrNull { text.regionMatches(idx, it, 0, it.length, ignoreCase = false) }?.let { idx to it }
                        }
                    }
                return found?.let { (idx, match) -> idx to match.length }
            }
            8 -> {
                val text = p1 as CharSequence
                val start = p2 as Int
                val chars = target as CharArray
                // The length is always 1 because a single character matched; "a,b" with [','] from
                // 0 gives (1, 1).
                val index = text.indexOfAny(chars, start, ignoreCase = false)
                return if (index < 0) null else index to 1
            }
            9 -> {
                val value = p1 as Int
                // When the element is the target's own entry the count goes up by 1. For the Job
                // key the identity test is skipped, so a Job adds 1 when the target holds any Job
                // and leaves value unchanged when it holds none.
                val element = p2 as kotlin.coroutines.CoroutineContext.Element
                // A flow collector's context check, one fold step over the emitting context: target is the
                // collecting context; an element that is not the collector's own counts Int.MIN_VALUE.
                return (target as CoroutineContext)[element.key].let { if (element !== it && element.key !== Job) Int.MIN_VALUE else if (it == null) value else value + 1 }
            }
            else -> {
                // p2 must be a non-null Throwable, or the cast fails.
                // A CompletionStage's result handed to its Deferred: the failure, unwrapped from CompletionException.
                return (target as CompletableDeferred<Any?>).completeExceptionally((p2 as Throwable).let { (it as? CompletionException)?.cause ?: it }).let { Unit }
            }
        }
    }
}
