/*
 * A show/hide control built from one class used at two depths: the outer instance, with a nonzero
 * mode, remembers a toggle action and wraps an inner mode-0 instance in an IconButton, while the
 * inner instance draws the icon and its description. Both depths hold the same MutableState, so a
 * click flips the value the inner content reads, and icon and description switch together. The two
 * icon vectors are built when first needed and kept in companion fields that every instance
 * shares.
 */
package com.app.mlounge.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import com.app.mlounge.ui.theme.IconBuilder

/**
 * With mode 0 it draws the show/hide icon for visible. With any other mode it draws a clickable
 * wrapper whose content is that icon and whose click toggles visible.
 */
@Suppress("UNCHECKED_CAST")
class VisibilityToggle : Function2<Any?, Any?, Any?> {

    /**
     * Owned by the caller; this class reads it and, through the toggle action, flips it, but never
     * swaps the holder.
     */
    @JvmField
    val visible: MutableState<Boolean>

    /**
     * 0 selects drawing the icon; every other value selects the button wrapper.
     */
    @JvmField
    val mode: Int

    /**
     * content captures this and reads both fields only when run, so both are set before any
     * invoke.
     */
    constructor(visible: MutableState<Boolean>, mode: Int) {
        this.mode = mode;
        this.visible = visible;
    }

    /**
     * The composer must come first and the change flags second, matching the cast below.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerArg, changedArg)
        return Unit
    }

    private val content: @Composable () -> Unit = {
        val description: String
        var icon: ImageVector?
        val state = this.visible;
        // Both branches read the same holder, so the icon always matches the value the toggle
        // flips.
        when(this.mode) {
            // Each flag value reads its own cache field, so a composition that never shows one
            // state never builds that icon.
            0 -> {
                    // Icons are built on first use and cached in static fields
                    if(state.value) {
                        // A true flag picks the "VisibilityOff" icon, so the icon offers the
                        // action a click will take.
                        icon = visibilityOffIcon;
                        // Null only until the first draw with a true flag; that run builds the
                        // path, and every later run skips this block.
                        if(icon == null) {
                            // Path coordinates below are in the space given by the 24.0f sizes
                            // passed to this builder. Changing one point without its neighbours
                            // distorts the shape.
                            val builder = IconBuilder("Filled.VisibilityOff")
                            // Four subpaths follow; each close() ends one and each later moveTo
                            // starts the next, with relative calls measured from the end of the
                            // previous segment.
                            val path = PathBuilder().moveTo(12.0f, 7.0f);
                            path.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
                            path.curveToRelative(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
                            path.lineToRelative(2.92f, 2.92f);
                            path.curveToRelative(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
                            path.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                            path.curveToRelative(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
                            path.lineToRelative(2.16f, 2.16f);
                            path.curveTo(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
                            path.close();
                            // Absolute calls here ignore the current point while the relative ones
                            // start from it, so moving an absolute point also moves every relative
                            // segment after it until the next absolute call.
                            path.moveTo(2.0f, 4.27f);
                            path.lineToRelative(2.28f, 2.28f);
                            path.lineToRelative(0.46f, 0.46f);
                            path.curveTo(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
                            path.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                            path.curveToRelative(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
                            path.lineToRelative(0.42f, 0.42f);
                            path.lineTo(19.73f, 22.0f);
                            path.lineTo(21.0f, 20.73f);
                            path.lineTo(3.27f, 3.0f);
                            path.lineTo(2.0f, 4.27f);
                            path.close();
                            path.moveTo(7.53f, 9.8f);
                            path.lineToRelative(1.55f, 1.55f);
                            path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                            path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                            path.curveToRelative(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
                            path.lineToRelative(1.55f, 1.55f);
                            path.curveToRelative(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
                            path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            path.curveToRelative(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
                            path.close();
                            path.moveTo(11.84f, 9.02f);
                            path.lineToRelative(3.15f, 3.15f);
                            path.lineToRelative(0.02f, -0.16f);
                            path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                            path.lineToRelative(-0.17f, 0.01f);
                            path.close();
                            // Only the recorded nodes are handed over, after every subpath has
                            // been closed.
                            builder.addPath(path.nodes);
                            // The vector built here is kept below, so the path work above runs at
                            // most once while the cache field stays set.
                            icon = builder.build();
                            // Stored before returning, so later calls skip the build and reuse
                            // this instance.
                            visibilityOffIcon = icon;
                        }
                    }
                    else {
                        // A false flag picks the "Visibility" icon, cached separately from the one
                        // above.
                        icon = visibilityIcon;
                        // The same lazy build with its own cache field, so building this icon
                        // never builds the other.
                        if(icon == null) {
                            val builder = IconBuilder("Filled.Visibility")
                            // Three subpaths follow, each ended by close().
                            val path = PathBuilder().moveTo(12.0f, 4.5f);
                            path.curveTo(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
                            path.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                            // reflectiveCurveToRelative takes its first control point as the
                            // mirror of the previous curve's second, so only the second control
                            // point and the end point are given.
                            path.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f);
                            path.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                            path.close();
                            path.moveTo(12.0f, 17.0f);
                            path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            path.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f);
                            path.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
                            path.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f);
                            path.close();
                            path.moveTo(12.0f, 9.0f);
                            path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                            path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                            path.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f);
                            path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                            path.close();
                            builder.addPath(path.nodes);
                            icon = builder.build();
                            visibilityIcon = icon;
                        }
                    }

                    // The description follows the same flag as the icon: true gives "Hide", false
                    // gives "Show".
                    if(state.value) {
                        description = "Hide";
                    }
                    else {
                        description = "Show";
                    }
                    // No tint is passed, so the icon takes the surrounding content colour; the
                    // description is what accessibility services read aloud.
                    Icon(icon, description);
            }
            else -> {
                    // The stored-action slot is handled by hand through the composer of the
                    // running composable.
                    val composer = currentComposer
                    // This call and composer.endReplaceGroup() below bracket the stored-action lookup.
                    composer.startReplaceGroup(1937964657);
                    // On the first composition this returns Composer.Empty; later it returns what
                    // was stored at this position before.
                    var toggleAction = composer.rememberedValue();
                    // The toggle is created only when composer.rememberedValue() returns Composer.Empty. After that the
                    // stored action keeps the holder it captured at creation.
                    if(toggleAction == Composer.Empty) {
                        // Kind 0 inverts the Boolean held in state.
                        toggleAction = FlagSetterAction(state, 0);
                        // Storing the action here is what makes the next rememberedValue return it
                        // instead of Composer.Empty.
                        composer.updateRememberedValue(toggleAction);
                    }
                    // Only the action created above is ever stored at this position, so this cast
                    // sees that action.
                    val onToggle = toggleAction as () -> Unit
                    // The group is closed before IconButton, so the button's own slots sit outside
                    // it.
                    composer.endReplaceGroup();

                    // The content passes mode 0 with the same holder, so the inner icon redraws
                    // from the value this click changes.
                    IconButton(onToggle, content = rememberComposableLambda(-44559792, true, VisibilityToggle(state, 0)) as @Composable () -> Unit);
            }
        }
    }

    /**
     * Written only from the mode-0 branch, which never sets a field back to null.
     */
    companion object {
        // The two icons, each built once and shared by every instance.
        private var visibilityOffIcon: ImageVector? = null
        /**
         * Stays null until the first draw with a false flag.
         */
        private var visibilityIcon: ImageVector? = null
    }
}
