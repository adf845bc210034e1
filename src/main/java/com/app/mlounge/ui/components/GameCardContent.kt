/*
 * Renders either a poster card or the items of a dropdown menu, depending on which constructor
 * built the object. invoke() drives the Composer by hand. For the card, it opens a box node, emits
 * the poster image, a gradient, an optional rating badge and a column of captions into it, then
 * closes both nodes in reverse order. For the menus, it loops over key/label pairs and emits one
 * DropdownMenuItem per pair. Each item's click handler is a remembered ActionCallback that passes
 * the key to the selection callback and then clears the expanded state.
 */
package com.app.mlounge.ui.components

import androidx.compose.material3.SurfaceComposable
import androidx.compose.material3.TextComposable
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compose
import com.app.mlounge.ui.theme.AppColors

import java.io.Serializable
import java.util.ArrayList

/**
 * Composable content: a card with poster, gradient, rating badge and captions (variant 0),
 * or the items of a dropdown menu (variants 1 and 2).
 */
@Suppress("UNCHECKED_CAST")
class GameCardContent : (Any?, Any?, Any?) -> Unit {
    /**
     * Set once by a constructor: 0 is the card, 1 a menu with keys of any type, 2 a menu with
     * String keys. The four data fields change meaning with it.
     */
    val variant: Int
    val payload: Serializable?
    val content: Any?
    val state: Any?
    val selection: Any?

    constructor(imageUrl: String?, title: String, rating: Double?, subtitle: String?) {
        // For the card, payload holds the image URL, content the title, state the rating and
        // selection the subtitle.
        variant = 0
        this.payload = imageUrl
        this.content = title
        this.state = rating
        this.selection = subtitle
    }

    /**
     * scopeArg is never read. In every variant composerArg must be a Composer and changedArg a
     * Number.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        when (variant) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                // Drawing runs unless bits 0 and 4 of changed read 0 and 1 and getSkipping() is true. For
                // example, 16 or 48 go on to getSkipping(), while 17 or 0 always draw.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // skipToGroupEnd() leaves the previously composed card as it was.
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    // The box aligns children at TopStart unless a child sets its own alignment,
                    // as the badge and captions do through boxScope.align.
                    val boxPolicy = androidx.compose.foundation.layout.BoxCalls.boxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                    // The last endNode() closes this startReusableNode(). On first composition
                    // (inserting) a new layout node is created; otherwise the existing node is
                    // reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxLocals, setLocals)
                    val setHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                    // Policy, locals and modifier are always written through updaterSet. The key
                    // hash is written only when inserting or when the remembered value differs
                    // from boxHash, so an unchanged hash is not written again.
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxModifier, setModifier)
                    val boxScope = androidx.compose.foundation.layout.BoxScopeHolder.INSTANCE
                    val contentScale = androidx.compose.ui.layout.ContentScale.Crop
                    // The poster fills the card width with aspect ratio 0.6666667. The gradient
                    // below uses the same ratio, so both cover the same area.
                    val posterModifier = androidx.compose.foundation.layout.PaddingModifiers.aspectRatio(
                        androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.6666667f
                    )
                    val imageUrl = payload as String?
                    val title = content as String
                    // The poster is emitted first, then the gradient, badge and captions. Each
                    // later child goes into the same box and is laid over the earlier ones.
                    composer.compose { androidx.customview.widget.UiHelpers.RemoteImage(imageUrl, title, posterModifier, contentScale) }
                    val gradientModifier = androidx.compose.foundation.layout.PaddingModifiers.aspectRatio(
                        androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.6666667f
                    )
                    val transparent = androidx.compose.ui.graphics.Color.Transparent
                    val shade = androidx.compose.ui.graphics.ColorBox.withAlpha(0.8f, androidx.compose.ui.graphics.Color.Black)
                    val gradientColors = listOf(
                        androidx.compose.ui.graphics.ColorBox(transparent),
                        androidx.compose.ui.graphics.ColorBox(shade)
                    )
                    // The gradient box has no children; it only paints its background brush, whose
                    // stops run from transparent to black at alpha 0.8.
                    androidx.compose.foundation.layout.BoxCalls.Box(
                        androidx.compose.foundation.FoundationModifiers.background(
                            gradientModifier,
                            com.google.android.material.shape.VerticalGradients.verticalGradient(12, gradientColors)
                        ),
                        composer,
                        6
                    )
                    // The endReplaceGroup() after the if runs whether or not a badge is drawn, so startReplaceGroup(...)
                    // and endReplaceGroup() stay paired for every rating.
                    composer.startReplaceGroup(1318955554)
                    // A null, zero or negative rating draws no badge.
                    val rating = state as Double?
                    if (rating != null && rating > 0.0) {
                        val badgeModifier = boxScope.align(
                            androidx.compose.foundation.layout.PaddingModifiers.padding(modifier, 6),
                            androidx.compose.ui.Alignment.TopEnd
                        )
                        // Thresholds pick the badge color: 7.5 gives ratingHigh, 6.0 gives
                        // ratingMedium and 4.2 gives ratingLow. Exactly 7.0 and 5.0 fall into the
                        // higher band. Every badge color has alpha 0.9.
                        val badgeColor = if (rating >= 7.0) {
                            androidx.compose.ui.graphics.ColorBox.withAlpha(0.9f, AppColors.ratingHigh)
                        } else if (rating >= 5.0) {
                            androidx.compose.ui.graphics.ColorBox.withAlpha(0.9f, AppColors.ratingMedium)
                        } else {
                            androidx.compose.ui.graphics.ColorBox.withAlpha(0.9f, AppColors.ratingLow)
                        }
                        // The badge's inner content is a RatingBadgeContent built from the rating
                        // and remembered under a fixed key.
                        SurfaceComposable.Surface(
                            badgeModifier,
                            androidx.compose.foundation.shape.RoundedCornerShapes.of(4),
                            badgeColor,
                            0L,
                            0.0f,
                            0.0f,
                            androidx.compose.runtime.internal.ComposableLambdas.remember(883267838, RatingBadgeContent(1, rating), composer),
                            composer,
                            12582912,
                            120
                        )
                    }
                    composer.endReplaceGroup()
                    // Captions are pinned to the box's bottom-start, stretched to full width and
                    // padded by 8.
                    val infoModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(
                        androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(boxScope.align(modifier, androidx.compose.ui.Alignment.BottomStart), 1.0f),
                        8
                    )
                    // The column stacks title above subtitle from the top, aligned to the start.
                    val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(
                        androidx.compose.foundation.layout.Arrangement.Top,
                        androidx.compose.ui.Alignment.Start,
                        composer,
                        0
                    )
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, infoModifier)
                    // The column node repeats the box's create-or-reuse sequence with the same
                    // nodeFactory and setters. It is nested inside the box node, which is still
                    // open.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnModifier, setModifier)
                    val typography = androidx.compose.material3.TypographyLocal.LocalTypography
                    // Typography is read from the composition through consume, so the title gets
                    // the theme's labelMedium. The subtitle below reads labelSmall the same way.
                    val titleStyle = (composer.consume(typography) as Typography).labelMedium
                    val textColor = androidx.compose.ui.graphics.Color.White
                    TextComposable.Text(
                        title, null, textColor, 0L, null, 0L, androidx.compose.ui.text.style.TextAlignBox(5), 0L, 2, false, 2, 0,
                        titleStyle, composer, 384, 3120, 54778
                    )
                    // As with the badge, endReplaceGroup() follows whether or not a subtitle exists.
                    composer.startReplaceGroup(1746987885)
                    // When the subtitle is null, only the title is drawn.
                    val subtitle = selection as String?
                    if (subtitle != null) {
                        val subtitleStyle = (composer.consume(typography) as Typography).labelSmall
                        // The subtitle uses the white text color at alpha 0.7, dimmer than the
                        // title.
                        TextComposable.Text(
                            subtitle, null, androidx.compose.ui.graphics.ColorBox.withAlpha(0.7f, textColor), 0L, null, 0L, null, 0L, 2,
                            false, 1, 0, subtitleStyle, composer, 384, 3120, 55290
                        )
                    }
                    composer.endReplaceGroup()
                    // There is one endNode() for each startReusableNode() above, column first, then box.
                    composer.endNode()
                    composer.endNode()
                }
            }
            1 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each pair is a key followed by its label; an empty list emits no items.
                    for (pair in payload as ArrayList<Pair<Any?, String?>>) {
                        val key = pair.first
                        val label = pair.second
                        // The item's label content is remembered under a fixed key and built from
                        // the label, the key, the selected value and 0.
                        val itemText = androidx.compose.runtime.internal.ComposableLambdas.remember(
                            -1096007537,
                            MenuItemLabel(label, key, selection, 0),
                            composer
                        )
                        // This group wraps only the remembering of the click handler and closes
                        // before DropdownMenuItem is emitted.
                        composer.startReplaceGroup(1398026866)
                        // The callback is reused via rememberedValue() unless changed(onSelect) or changedInstance(key) reports
                        // true. `or` always evaluates both calls, which `||` would not do when the
                        // first is true.
                        val onSelect = content as (Any?) -> Unit
                        val invalid = composer.changed(onSelect) or composer.changedInstance(key)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered == Composer.Empty) {
                            // A click calls onSelect(key) and then sets the expanded state to
                            // false.
                            remembered = ActionCallback(onSelect, key, state as MutableState<*>, 1)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.endReplaceGroup()
                        // onClick is the remembered ActionCallback, so an unchanged callback and
                        // key keep the same instance across recompositions.
                        androidx.compose.material3.DropdownMenuItemComposable.DropdownMenuItem(itemText, onClick, null, false, null, null, composer, 6)
                    }
                }
            }
            else -> {
                // Only variant 2 reaches this branch, since the constructors set no other value.
                // Its fields are read in their variant 2 roles.
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Options come from content and their keys are Strings. The selected value
                    // given to MenuItemLabel comes from payload.
                    for (pair in content as ArrayList<Pair<String?, String?>>) {
                        val key = pair.first
                        val label = pair.second
                        val itemText = androidx.compose.runtime.internal.ComposableLambdas.remember(
                            1666631618,
                            MenuItemLabel(label, key, payload as String?, 2),
                            composer
                        )
                        composer.startReplaceGroup(-461057422)
                        val onSelect = selection as (String?) -> Unit
                        // This is the same both-sides `or` as in variant 1, with changed(key) in place
                        // of changedInstance(key).
                        val invalid = composer.changed(onSelect) or composer.changed(key)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered == Composer.Empty) {
                            // This variant 2 ActionCallback calls the callback with the String
                            // key, then clears expanded.
                            remembered = ActionCallback(onSelect, key, state as MutableState<*>, 2)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.endReplaceGroup()
                        androidx.compose.material3.DropdownMenuItemComposable.DropdownMenuItem(itemText, onClick, null, false, null, null, composer, 6)
                    }
                }
            }
        }
    }

    /**
     * Variant 1 stores options, callback, selected key and expanded state in payload, content,
     * selection and state.
     */
    constructor(options: ArrayList<*>, onSelect: (Any?) -> Unit, selected: Any?, expanded: MutableState<*>) {
        variant = 1
        this.payload = options
        this.content = onSelect
        this.selection = selected
        this.state = expanded
    }

    /**
     * Field roles differ from the variant 1 constructor: options go into content, the callback
     * into selection and the selected value into payload. invoke() reads them in these roles.
     */
    constructor(options: ArrayList<*>, onSelect: (String?) -> Unit, selected: String?, expanded: MutableState<*>) {
        variant = 2
        this.content = options
        this.selection = onSelect
        this.payload = selected
        this.state = expanded
    }
}
