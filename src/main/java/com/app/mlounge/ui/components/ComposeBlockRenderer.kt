/*
 * Renders one of three composable blocks chosen by caseIndex, reading its inputs from three
 * untyped captures that each case casts to the types it expects. Case 0 draws a centered card
 * column with a clipped remote image, a title and a subtitle. Case 1 draws a person page: a
 * gradient header holding a back button and an info row, then a biography and a filmography count.
 * Any other index draws settings toggle rows for a fixed list of names, plus one optional extra
 * row. Cases 0 and 1 emit layout nodes through the composer directly, all three open start/end
 * groups that must stay paired, and each case jumps to the group end when the flag test passes and
 * the composer is skipping.
 */
package com.app.mlounge.ui.components

import androidx.compose.foundation.layout.RowScopeCalls
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material3.TextComposable
import androidx.compose.material3.Typography
import androidx.compose.material3.Material3Composables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compose
import com.app.mlounge.data.remote.model.TmdbPersonDetail
import com.app.mlounge.ui.screens.person.PersonComposables
import com.app.mlounge.ui.screens.settings.SettingsUi
import com.app.mlounge.ui.screens.settings.SettingsItemClickHandler
import com.app.mlounge.ui.screens.settings.SettingsToggleHandler
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.viewmodel.PrefsViewModel

/**
 * Holds the three captures and the case selector, all fixed at construction; invoke takes the
 * scope, composer and changed flags as the three Function3 arguments and draws the selected case
 * into that composer.
 */
class ComposeBlockRenderer(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * scope is never read; composerArg must be the composer and changed a Number holding the flag bits.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        val composer = composerArg as androidx.compose.runtime.Composer
        val flags = (changed as Number).toInt()
        // caseIndex is read on every call: 0 and 1 select their own cases, and every other value,
        // including negatives, falls to the settings toggles.
        when (caseIndex) {
            0 -> {
                // Card content: image, title and optional subtitle
                if ((flags and 17) == 16 && composer.skipping) {
                    // Skipping leaves the previously emitted card in place, and no capture is cast
                    // on this path, so a capture of the wrong type only throws on a pass that
                    // actually recomposes.
                    composer.skipToGroupEnd()
                } else {
                    val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                    val arrangement = androidx.compose.foundation.layout.Arrangement.Center
                    val modifierCompanion = androidx.compose.ui.Modifier
                    // Modifiers are applied outward in call order, fillMaxWidth then height 120
                    // then padding 8, so the padding sits inside the 120 height and leaves 104 for
                    // the content.
                    val modifier = androidx.compose.foundation.layout.PaddingModifiers.padding(androidx.compose.foundation.layout.SizeModifiers.height(androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 120f), 8f)
                    // The column centers its children vertically through the Center arrangement
                    // and horizontally through CenterHorizontally.
                    val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(arrangement, centerHorizontally, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                    // This composer.startReusableNode() is matched by the composer.endNode() at the end of the
                    // block; keep them paired.
                    composer.startReusableNode()
                    // On first composition a fresh layout node is created from the constructor; on
                    // later passes the node already in this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The node setters run in a fixed order: measure policy, resolved composition
                    // locals, key hash, then the materialized modifier.
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, localMap, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                    // The key hash is written only while inserting or when the remembered value no
                    // longer equals the current compoundKeyHash; otherwise the stored hash stays
                    // as it is.
                    if (composer.inserting || !(composer.rememberedValue() == keyHash)) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
                    val contentScale = androidx.compose.ui.layout.ContentScale.Fit
                    // The image is 42 square, and clipping to a 6-radius rounded shape happens
                    // after sizing, so the rounded corners apply to the 42 square.
                    val size = androidx.compose.foundation.layout.SizeModifiers.size(modifierCompanion, 42f)
                    val spacerHeight = 6f
                    val imageShape = androidx.compose.foundation.shape.RoundedCornerShapes.of(6f)
                    val imageModifier = androidx.compose.ui.draw.ClipModifier.clip(size, imageShape)
                    // firstCapture and secondCapture must be non-null Strings, because a null
                    // fails the cast and throws; secondCapture serves both as the image
                    // description and as the title text.
                    val imagePath = firstCapture as String
                    val title = secondCapture as String
                    val titleText = title
                    // The image is the first child of the column, so it is drawn above the spacer
                    // and both texts.
                    composer.compose { androidx.customview.widget.UiHelpers.RemoteImage(imagePath, title, imageModifier, contentScale) }
                    val spacerModifier = androidx.compose.foundation.layout.SizeModifiers.height(modifierCompanion, spacerHeight)
                    // A spacer 6 tall separates the image from the title.
                    androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, spacerModifier)
                    val typographyLocal = androidx.compose.material3.TypographyLocal.LocalTypography
                    // Typography is read from the composition local at the point of use: the title
                    // uses labelMedium in the outline color, and the subtitle uses labelSmall in
                    // the surface color.
                    val titleStyle = (composer.consume(typographyLocal) as Typography).labelMedium
                    val textModifier = null
                    TextComposable.Text(titleText, textModifier, AppColors.outline, 0L, null, 0L, androidx.compose.ui.text.style.TextAlignBox(3), 0L, 2, false, 2, 0, titleStyle, composer, 384, 3120, 54778)
                    // A null thirdCapture becomes an empty string, so the subtitle text is still
                    // emitted and the column always has the same children.
                    val subtitle = (thirdCapture as String?) ?: ""
                    val subtitleStyle = (composer.consume(typographyLocal) as Typography).labelSmall
                    TextComposable.Text(subtitle, textModifier, AppColors.surface, 0L, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 384, 3120, 55290)
                    composer.endNode()
                }
            }
            1 -> {
                // Person header with back button, portrait, details, biography and filmography count
                if ((flags and 17) == 16 && composer.skipping) {
                    // A skipped pass keeps the whole person page from the previous pass, header
                    // and lists included.
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = androidx.compose.ui.Modifier
                    val arrangement = androidx.compose.foundation.layout.Arrangement.Top
                    val alignStart = androidx.compose.ui.Alignment.Start
                    // The outer column uses the Top arrangement and Start alignment, and its
                    // modifier is only the companion, so it sizes itself to its children.
                    val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(arrangement, alignStart, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, modifierCompanion)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                    // Four composer.startReusableNode() calls open nested nodes in this case. The three endNode()
                    // calls after the place-of-birth text close the inner three, innermost first,
                    // and the last endNode() closes this one. Adding or removing one needs its
                    // partner.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, localMap, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                    if (composer.inserting || !(composer.rememberedValue() == keyHash)) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, materializedModifier, setModifier)
                    // The header box spans the full width and is 200 tall; its background is a
                    // vertical gradient built from onPrimary followed by primary.
                    val headerSize = androidx.compose.foundation.layout.SizeModifiers.height(androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 200f)
                    val topColor = androidx.compose.ui.graphics.ColorBox(AppColors.onPrimary)
                    val gradientColors = listOf(topColor, androidx.compose.ui.graphics.ColorBox(AppColors.primary))
                    val headerModifier = androidx.compose.foundation.FoundationModifiers.background(headerSize, com.google.android.material.shape.VerticalGradients.verticalGradient(14, gradientColors))
                    val topStart = androidx.compose.ui.Alignment.TopStart
                    // Box children default to the top-start corner; each child below sets its own
                    // alignment through boxScope.
                    val boxPolicy = androidx.compose.foundation.layout.BoxCalls.boxMeasurePolicy(topStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val materializedBoxModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxLocalMap, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
                    if (composer.inserting || !(composer.rememberedValue() == boxKeyHash)) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, materializedBoxModifier, setModifier)
                    val boxScope = androidx.compose.foundation.layout.BoxScopeHolder.INSTANCE
                    val backButtonPadding = 8f
                    // The back button is aligned to the top-start corner of the header with 8
                    // padding.
                    val backButtonModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(boxScope.align(modifierCompanion, topStart), backButtonPadding)
                    val backButtonContent = PersonComposables.backButtonLambda
                    // secondCapture must be a () -> Unit and becomes the button's click action;
                    // backButtonContent supplies what is drawn inside the button.
                    Material3Composables.IconButton(secondCapture as () -> Unit, backButtonModifier, false, null, null, backButtonContent, composer, 196608, 28)
                    val spacing = 16f
                    // The info row is aligned to the bottom-start corner of the header with 16
                    // padding, so it is drawn over the lower part of the gradient.
                    val rowModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(boxScope.align(modifierCompanion, androidx.compose.ui.Alignment.BottomStart), spacing)
                    val rowPolicy = androidx.compose.foundation.layout.RowPolicy.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val materializedRowModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowLocalMap, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
                    if (composer.inserting || !(composer.rememberedValue() == rowKeyHash)) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, materializedRowModifier, setModifier)
                    // firstCapture must be a TmdbPersonDetail; its fields feed the portrait, the
                    // details column and the biography.
                    val detail = firstCapture as TmdbPersonDetail
                    // profilePath is appended to the prefix as is, and the prefix has no trailing
                    // slash, so profilePath supplies its own separator: for example, /abc.jpg is
                    // added directly after w500.
                    val profileUrl = "https://image.tmdb.org/t/p/w500" + detail.profilePath
                    val personName = detail.name
                    val contentScale = androidx.compose.ui.layout.ContentScale.Crop
                    // The portrait is 100 square, cropped to fill that square and clipped to a
                    // circle.
                    val portraitSize = androidx.compose.foundation.layout.SizeModifiers.size(modifierCompanion, 100f)
                    val portraitShape = androidx.compose.foundation.shape.CircleShape;
                    val portraitModifier = androidx.compose.ui.draw.ClipModifier.clip(portraitSize, portraitShape)
                    // The raw name, which may be null, is used as the image description; the
                    // headline below uses a non-null fallback instead.
                    val portraitDescription = personName
                    composer.compose { androidx.customview.widget.UiHelpers.RemoteImage(profileUrl, portraitDescription, portraitModifier, contentScale) }
                    // A 16-wide spacer separates the portrait from the details and reuses the row
                    // padding value.
                    val spacerModifier = androidx.compose.foundation.layout.SizeModifiers.width(modifierCompanion, spacing)
                    androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, spacerModifier)
                    // The details column is centered vertically within the row.
                    val centeredVertically = RowScopeCalls.align(androidx.compose.ui.Alignment.CenterVertically)
                    val detailsModifier = centeredVertically
                    // The details column reuses the outer column's Top arrangement and Start
                    // alignment.
                    val detailsPolicy = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(arrangement, alignStart, composer, 0)
                    val detailsKeyHash = composer.compoundKeyHash
                    val detailsLocalMap = composer.currentCompositionLocalMap
                    val materializedDetailsModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, detailsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, detailsPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, detailsLocalMap, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
                    if (composer.inserting || !(composer.rememberedValue() == detailsKeyHash)) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(detailsKeyHash, composer, detailsKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, materializedDetailsModifier, setModifier)
                    // A null name is shown as empty text, so the headline text is always emitted,
                    // even when the other three lines are not.
                    val name = detail.name ?: ""
                    val typographyLocal = androidx.compose.material3.TypographyLocal.LocalTypography
                    val nameStyle = (composer.consume(typographyLocal) as Typography).headlineSmall
                    val nameColor = AppColors.outline
                    val textModifier = null;
                    TextComposable.Text(name, textModifier, nameColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 384, 0, 65530)
                    val department = detail.knownForDepartment
                    // Each composer.startReplaceGroup(key) below is followed by composer.endReplaceGroup() whether or not
                    // its text is drawn, so the pairs stay balanced when a field is null.
                    composer.startReplaceGroup(-1548781639)
                    if (department != null) {
                        val departmentStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                        TextComposable.Text(department, textModifier, AppColors.surface, 0L, null, 0L, null, 0L, 0, false, 0, 0, departmentStyle, composer, 384, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    val birthday = detail.birthday
                    composer.startReplaceGroup(-1548774754)
                    if (birthday != null) {
                        val birthdayColor = AppColors.scrim
                        val birthdayStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                        // The birthday is shown with a fixed prefix, so a birthday value X appears
                        // as Born: X in bodySmall and the scrim color.
                        TextComposable.Text("Born: ".plus(birthday), textModifier, birthdayColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, birthdayStyle, composer, 384, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    val placeOfBirth = detail.placeOfBirth
                    composer.startReplaceGroup(-1548767595)
                    if (placeOfBirth != null) {
                        val placeOfBirthStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                        TextComposable.Text(placeOfBirth, textModifier, AppColors.scrim, 0L, null, 0L, null, 0L, 0, false, 0, 0, placeOfBirthStyle, composer, 384, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    // Biography and filmography sit in the outer column below the header box,
                    // after the three closing endNode() calls.
                    val biography = detail.biography
                    // A null or blank biography is dropped; for example, a value of only spaces
                    // hides both the heading and the body.
                    val shownBiography = biography?.takeIf { !it.isBlank() }
                    composer.startReplaceGroup(1899026385)
                    if (shownBiography != null) {
                        val headingColor = AppColors.outline
                        val headingStyle = (composer.consume(typographyLocal) as Typography).titleMedium
                        val biographyModifier = null
                        // The heading gets top padding of 12 through paddingMasked, and the other
                        // three sides are passed as 0.
                        TextComposable.Text("Biography", androidx.compose.foundation.layout.PaddingModifiers.paddingMasked(modifierCompanion, 0.0f, 12f, 0.0f, 0.0f, 13), headingColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 438, 0, 65528)
                        val biographyStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                        val biographyColor = AppColors.surface
                        TextComposable.Text(shownBiography, biographyModifier, biographyColor, 0L, null, 0L, null, 0L, 2, false, 8, 0, biographyStyle, composer, 384, 3120, 55290)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1899040205)
                    // thirdCapture must be a MutableState holding a List; its value is read during
                    // composition, so a change to it leads to a new pass of this block.
                    val filmographyState = thirdCapture as MutableState<*>
                    val filmography = filmographyState.value as List<*>
                    // An empty list shows nothing, not even the spacer, but the replace group
                    // opened just above is still closed below.
                    if (!filmography.isEmpty()) {
                        val filmographySpacer = androidx.compose.foundation.layout.SizeModifiers.height(modifierCompanion, 12f)
                        androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, filmographySpacer)
                        val sb = StringBuilder()
                        sb.append("Filmography (")
                        // The count is read again from the state, so for example a list of 3
                        // entries produces the title Filmography (3).
                        sb.append((filmographyState.value as List<*>).size)
                        sb.append(')')
                        val filmographyTitle = sb.toString()
                        val filmographyColor = AppColors.outline
                        val filmographyModifier = null
                        val filmographyStyle = (composer.consume(typographyLocal) as Typography).titleMedium
                        TextComposable.Text(filmographyTitle, filmographyModifier, filmographyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, filmographyStyle, composer, 384, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
            else -> {
                // Provider toggles, plus the Torrentio toggle when the third capture is true
                if ((flags and 17) != 16 || !composer.skipping) {
                    // The check here is the reverse of the other cases: the rows are built unless
                    // the skip test passes, and in that case the final else skips to the group
                    // end. The thirteen fixed names are drawn in this order.
                    val providerNames = arrayOf("MultiEmbed", "Vidzee", "Vidrock", "Fmovies", "Vixsrc", "Primesrc", "Twoembed", "Vidsrc", "4khd", "Kmmovies", "Moviesmod", "Uhdmovies", "Nuvio")
                    val providers = listOf(*providerNames)
                    // One replace group wraps the whole loop, and each row opens its own inner
                    // group for its remembered handler.
                    composer.startReplaceGroup(1263790127)
                    val iterator = providers.iterator()
                    // Composer.Empty is the value rememberedValue returns for a slot that has not
                    // been written yet.
                    val empty = Composer.Empty
                    val prefsViewModel = firstCapture as PrefsViewModel
                    // secondCapture must be a MutableState holding a Set; a name found in that set
                    // by exact string match is shown as disabled.
                    val blacklist = secondCapture as MutableState<*>
                    while (iterator.hasNext()) {
                        val name = iterator.next() as String
                        // For example, if the set holds only the second name, that row shows
                        // Disabled with enabled false, and the other twelve rows show Enabled with
                        // enabled true.
                        val status = if (!(blacklist.value as Set<*>).contains(name)) "Enabled" else "Disabled"
                        val enabled = !(blacklist.value as Set<*>).contains(name)
                        composer.startReplaceGroup(-569440035)
                        // A new handler is built only when invalid is true or the stored value
                        // equals empty. Otherwise the stored one is reused, so each row keeps its
                        // handler across passes.
                        val invalid = composer.changedInstance(prefsViewModel) or composer.changed(name)
                        val remembered = composer.rememberedValue()
                        var onToggle = remembered
                        if (invalid || remembered == empty) {
                            val rowName = name
                            val rowComposer = composer;
                            // The handler captures the view model and this row's name; it is
                            // stored in the slot so the next pass can reuse it.
                            val handler = SettingsItemClickHandler(prefsViewModel, rowName, 0)
                            rowComposer.updateRememberedValue(handler)
                            onToggle = handler
                        }
                        composer.endReplaceGroup()
                        // The remembered value is cast to a Boolean callback, and every provider
                        // row gets the cloud icon.
                        SettingsUi.SettingsToggleRow(name, status, enabled, onToggle as (Boolean) -> Unit, Icons.Filled.Cloud, false, composer, 0, 32)
                    }
                    // Closes the loop group before the optional row, so that row's own group comes
                    // after it in the slot table.
                    composer.endReplaceGroup()
                    // thirdCapture must be a MutableState<Boolean>; false skips the whole row,
                    // including its startReplaceGroup/endReplaceGroup pair.
                    if ((thirdCapture as MutableState<*>).value as Boolean) {
                        // The same blacklist rule is applied to the fixed name, with longer status
                        // texts.
                        val torrentioStatus = if (!(blacklist.value as Set<*>).contains("Torrentio")) "Debrid source enabled" else "Debrid source disabled"
                        val torrentioEnabled = !(blacklist.value as Set<*>).contains("Torrentio")
                        composer.startReplaceGroup(1263813697)
                        val torrentioComposer = composer;
                        // Only prefsViewModel is checked, because the Torrentio name is fixed.
                        val torrentioInvalid = torrentioComposer.changedInstance(prefsViewModel)
                        val remembered = composer.rememberedValue()
                        var onTorrentioToggle = remembered
                        if (torrentioInvalid || remembered == empty) {
                            // This handler receives only the view model; no name is passed to it.
                            val torrentioHandler = SettingsToggleHandler(prefsViewModel, 0)
                            composer.updateRememberedValue(torrentioHandler)
                            onTorrentioToggle = torrentioHandler
                        }
                        composer.endReplaceGroup()
                        val toggleComposer = composer
                        // Bolt icon is built once and cached
                        var boltIcon = androidx.compose.foundation.lazy.grid.LazyVerticalGridAndIcons.bolt
                        // The shared field is null only until the first build; after that the
                        // vector is stored there, and later calls reuse it without rebuilding.
                        if (boltIcon == null) {
                            // The vector is 24 by 24 in both size and viewport and is named
                            // Filled.Bolt.
                            val boltBuilder = androidx.compose.ui.graphics.vector.ImageVectorBuilder("Filled.Bolt", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                            val defaultFillType = androidx.compose.ui.graphics.vector.DefaultFillType
                            val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
                            // A single path traces the closed outline in absolute and relative
                            // steps, starting with moveTo at (11, 21) and ending its last curve at
                            // (11, 21) before close.
                            val boltPath = androidx.compose.ui.graphics.vector.PathBuilder()
                            val linePath = boltPath
                            boltPath.moveTo(11.0f, 21.0f)
                            val leftStep = -1f;
                            boltPath.horizontalLineToRelative(leftStep)
                            val lineDx = 1.0f
                            val lineDy = -7.0f;
                            linePath.lineToRelative(lineDx, lineDy)
                            val leftEdgeX = 7.5f;
                            boltPath.horizontalLineTo(leftEdgeX)
                            boltPath.curveToRelative(-0.58f, 0.0f, -0.57f, -0.32f, -0.38f, -0.66f)
                            boltPath.curveToRelative(0.19f, -0.34f, 0.05f, -0.08f, 0.07f, -0.12f)
                            boltPath.curveTo(8.48f, 10.94f, 10.42f, 7.54f, 13.0f, 3.0f)
                            val topStep = 1.0f;
                            boltPath.horizontalLineToRelative(topStep)
                            boltPath.lineToRelative(-1.0f, 7.0f)
                            boltPath.horizontalLineToRelative(3.5f)
                            val curveDx = 0.49f;
                            boltPath.curveToRelative(curveDx, 0.0f, 0.56f, 0.33f, 0.47f, 0.51f)
                            val slopeDx = -0.07f;
                            boltPath.lineToRelative(slopeDx, 0.15f)
                            boltPath.curveTo(12.96f, 17.55f, 11.0f, 21.0f, 11.0f, 21.0f)
                            boltPath.close()
                            // The path nodes are added with a solid black fill and no stroke, and
                            // build then produces the finished ImageVector.
                            androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(boltBuilder, boltPath.nodes, fill)
                            val builtBoltIcon = boltBuilder.build()
                            androidx.compose.foundation.lazy.grid.LazyVerticalGridAndIcons.bolt = builtBoltIcon
                            boltIcon = builtBoltIcon
                        }
                        // The optional row uses the bolt icon in place of the cloud and draws
                        // through the composer captured before the icon code.
                        SettingsUi.SettingsToggleRow("Torrentio", torrentioStatus, torrentioEnabled, onTorrentioToggle as (Boolean) -> Unit, boltIcon, false, toggleComposer, 6, 32)
                    }
                } else {
                    // Skipping leaves every toggle row from the previous pass unchanged.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
