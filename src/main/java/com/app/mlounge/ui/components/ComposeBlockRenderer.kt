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
import com.app.mlounge.ui.screens.settings.PlayerOptions
import com.app.mlounge.ui.screens.settings.SettingsItemClickHandler
import com.app.mlounge.ui.screens.settings.SettingsToggleHandler
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.viewmodel.PrefsViewModel

/**
 * Draws one of three blocks chosen by caseIndex. The captures are cast per case, so each case
 * needs matching types or the cast throws ClassCastException.
 */
class ComposeBlockRenderer(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is never read; p2 must be the composer and p3 a Number holding the flag bits.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as androidx.compose.runtime.Composer
        val flags = (p3 as Number).toInt()
        // Any caseIndex other than 0 or 1 falls through to the provider-toggle block.
        when (caseIndex) {
            0 -> {
                // Card content: image, title and optional subtitle
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val biasAlign21 = androidx.compose.ui.Alignment.CenterHorizontally
                    val arrangement = androidx.compose.foundation.layout.Arrangement.Center
                    val companion2 = androidx.compose.ui.Modifier
                    val modifier = androidx.compose.foundation.layout.PaddingModifiers.padding(androidx.compose.foundation.layout.SizeModifiers.height(androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(companion2, 1.0f), 120f), 8f)
                    val align5 = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(arrangement, biasAlign21, composer, 54)
                    val castVal = composer.compoundKeyHash
                    val h3 = composer.currentCompositionLocalMap
                    val modifierCompleted = androidx.compose.ui.ComposedModifiers.materialize(composer, modifier)
                    val bVar21 = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                    // This composer.startReusableNode() is matched by the composer.endNode() at the end of the
                    // block; keep them paired.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(bVar21)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, align5, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, h3, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
                    val dVar21 = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                    if (composer.inserting || !(composer.rememberedValue() == castVal)) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(castVal, composer, castVal, dVar21)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, modifierCompleted, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
                    val iVar2 = androidx.compose.ui.layout.ContentScale.Fit
                    val size = androidx.compose.foundation.layout.SizeModifiers.size(companion2, 42f)
                    val ctx3 = 6f
                    val shapec2targeto3targetscom = androidx.compose.foundation.shape.RoundedCornerShapes.of(6f)
                    val modifier2 = androidx.compose.ui.draw.ClipModifier.clip(size, shapec2targeto3targetscom)
                    // Both captures must be non-null Strings here; secondCapture is reused below
                    // as the title text.
                    val path2 = firstCapture as String
                    val name2 = secondCapture as String
                    val str6 = name2
                    composer.compose { androidx.customview.widget.UiHelpers.RemoteImage(path2, name2, modifier2, iVar2) }
                    val length6 = androidx.compose.foundation.layout.SizeModifiers.height(companion2, ctx3)
                    androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, length6)
                    val q0Var2 = androidx.compose.material3.TypographyLocal.LocalTypography
                    val style4 = (composer.consume(q0Var2) as Typography).labelMedium
                    val modifier3 = null
                    TextComposable.Text(str6, modifier3, AppColors.outline, 0L, null, 0L, androidx.compose.ui.text.style.TextAlignBox(3), 0L, 2, false, 2, 0, style4, composer, 384, 3120, 54778)
                    // A null third capture still draws the subtitle line, just empty.
                    val str3 = (thirdCapture as String?) ?: ""
                    val style9 = (composer.consume(q0Var2) as Typography).labelSmall
                    TextComposable.Text(str3, modifier3, AppColors.surface, 0L, null, 0L, null, 0L, 2, false, 1, 0, style9, composer, 384, 3120, 55290)
                    composer.endNode()
                }
            }
            1 -> {
                // Person header with back button, portrait, details, biography and filmography count
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion3 = androidx.compose.ui.Modifier
                    val arrangement2 = androidx.compose.foundation.layout.Arrangement.Top
                    val biasAlign11 = androidx.compose.ui.Alignment.Start
                    val align13 = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(arrangement2, biasAlign11, composer, 0)
                    val castVal31 = composer.compoundKeyHash
                    val h31 = composer.currentCompositionLocalMap
                    val modifierCompleted3 = androidx.compose.ui.ComposedModifiers.materialize(composer, companion3)
                    val bVar31 = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                    // Four composer.startReusableNode() calls open nested nodes in this case. The three p(true)
                    // calls after the place-of-birth text close the inner three, innermost first,
                    // and the last p(true) closes this one. Adding or removing one needs its
                    // partner.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(bVar31)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, align13, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, h31, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
                    val dVar31 = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                    if (composer.inserting || !(composer.rememberedValue() == castVal31)) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(castVal31, composer, castVal31, dVar31)
                    }
                    val cVar31 = androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, modifierCompleted3, cVar31)
                    val modifier15 = androidx.compose.foundation.layout.SizeModifiers.height(androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(companion3, 1.0f), 200f)
                    val bg21 = androidx.compose.ui.graphics.ColorBox(AppColors.onPrimary)
                    val of6 = listOf(bg21, androidx.compose.ui.graphics.ColorBox(AppColors.primary))
                    val modifier16 = androidx.compose.foundation.FoundationModifiers.background(modifier15, com.google.android.material.shape.VerticalGradients.verticalGradient(14, of6))
                    val alignment3 = androidx.compose.ui.Alignment.TopStart
                    val box13 = androidx.compose.foundation.layout.BoxCalls.boxMeasurePolicy(alignment3, false)
                    val castVal32 = composer.compoundKeyHash
                    val h32 = composer.currentCompositionLocalMap
                    val modifierCompleted4 = androidx.compose.ui.ComposedModifiers.materialize(composer, modifier16)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(bVar31)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, box13, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, h32, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
                    if (composer.inserting || !(composer.rememberedValue() == castVal32)) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(castVal32, composer, castVal32, dVar31)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, modifierCompleted4, cVar31)
                    val hint20 = androidx.compose.foundation.layout.BoxScopeHolder.INSTANCE
                    val ctx8 = 8f
                    val modifierN3 = androidx.compose.foundation.layout.PaddingModifiers.padding(hint20.align(companion3, alignment3), ctx8)
                    val lambdap0pplambdap1p0popublicIntIntvalue = PersonComposables.backButtonLambda
                    // secondCapture must be a no-argument function; it is handed to the
                    // back-button call.
                    Material3Composables.IconButton(secondCapture as () -> Unit, modifierN3, false, null, null, lambdap0pplambdap1p0popublicIntIntvalue, composer, 196608, 28)
                    val start16 = 16f
                    val n16 = androidx.compose.foundation.layout.PaddingModifiers.padding(hint20.align(companion3, androidx.compose.ui.Alignment.BottomStart), start16)
                    val column15 = androidx.compose.foundation.layout.RowPolicy.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
                    val castVal15 = composer.compoundKeyHash
                    val h33 = composer.currentCompositionLocalMap
                    val modifierCompleted5 = androidx.compose.ui.ComposedModifiers.materialize(composer, n16)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(bVar31)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, column15, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, h33, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
                    if (composer.inserting || !(composer.rememberedValue() == castVal15)) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(castVal15, composer, castVal15, dVar31)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, modifierCompleted5, cVar31)
                    val detail = firstCapture as TmdbPersonDetail
                    val urlStringRqPS = "https://image.tmdb.org/t/p/w500" + detail.profilePath
                    val contentDescription2 = detail.name
                    val iVar3 = androidx.compose.ui.layout.ContentScale.Crop
                    val size2 = androidx.compose.foundation.layout.SizeModifiers.size(companion3, 100f)
                    val shape19 = androidx.compose.foundation.shape.CircleShape;
                    val modifier20 = androidx.compose.ui.draw.ClipModifier.clip(size2, shape19)
                    val str10 = contentDescription2
                    composer.compose { androidx.customview.widget.UiHelpers.RemoteImage(urlStringRqPS, str10, modifier20, iVar3) }
                    val height10 = androidx.compose.foundation.layout.SizeModifiers.width(companion3, start16)
                    androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, height10)
                    val end6 = RowScopeCalls.align(androidx.compose.ui.Alignment.CenterVertically)
                    val modifier24 = end6
                    val align25 = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(arrangement2, biasAlign11, composer, 0)
                    val castVal25 = composer.compoundKeyHash
                    val h35 = composer.currentCompositionLocalMap
                    val modifierCompleted7 = androidx.compose.ui.ComposedModifiers.materialize(composer, modifier24)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(bVar31)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, align25, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, h35, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
                    if (composer.inserting || !(composer.rememberedValue() == castVal25)) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(castVal25, composer, castVal25, dVar31)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, modifierCompleted7, cVar31)
                    // A null name draws an empty line instead of dropping it.
                    val field8 = detail.name ?: ""
                    val q0Var2 = androidx.compose.material3.TypographyLocal.LocalTypography
                    val bodyMedium = (composer.consume(q0Var2) as Typography).headlineSmall
                    val color5 = AppColors.outline
                    val modifier2 = null;
                    TextComposable.Text(field8, modifier2, color5, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 384, 0, 65530)
                    val composeCont3 = detail.knownForDepartment
                    // Each composer.startReplaceGroup(key) below is followed by composer.endReplaceGroup() whether or not
                    // its text is drawn, so the pairs stay balanced when a field is null.
                    composer.startReplaceGroup(-1548781639)
                    if (composeCont3 != null) {
                        val bodySmall2 = (composer.consume(q0Var2) as Typography).bodySmall
                        TextComposable.Text(composeCont3, modifier2, AppColors.surface, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall2, composer, 384, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    val birthday2 = detail.birthday
                    composer.startReplaceGroup(-1548774754)
                    if (birthday2 != null) {
                        val color8 = AppColors.scrim
                        val bodySmall3 = (composer.consume(q0Var2) as Typography).bodySmall
                        TextComposable.Text("Born: ".plus(birthday2), modifier2, color8, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall3, composer, 384, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    val composeCont9 = detail.placeOfBirth
                    composer.startReplaceGroup(-1548767595)
                    if (composeCont9 != null) {
                        val bodySmall4 = (composer.consume(q0Var2) as Typography).bodySmall
                        TextComposable.Text(composeCont9, modifier2, AppColors.scrim, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall4, composer, 384, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    // Biography and filmography sit in the outer column below the header box,
                    // after the three closing p(true) calls.
                    val bio5 = detail.biography
                    // Null, empty and whitespace-only biographies all drop both the heading and
                    // the text.
                    val bio6 = bio5?.takeIf { !it.isBlank() }
                    composer.startReplaceGroup(1899026385)
                    if (bio6 != null) {
                        val color9 = AppColors.outline
                        val field7 = (composer.consume(q0Var2) as Typography).titleMedium
                        val modifier26 = null
                        TextComposable.Text("Biography", androidx.compose.foundation.layout.PaddingModifiers.paddingMasked(companion3, 0.0f, 12f, 0.0f, 0.0f, 13), color9, 0L, null, 0L, null, 0L, 0, false, 0, 0, field7, composer, 438, 0, 65528)
                        val bodyMedium4 = (composer.consume(q0Var2) as Typography).bodySmall
                        val color11 = AppColors.surface
                        TextComposable.Text(bio6, modifier26, color11, 0L, null, 0L, null, 0L, 2, false, 8, 0, bodyMedium4, composer, 384, 3120, 55290)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1899040205)
                    // thirdCapture must be a MutableState holding a List; its value is read again
                    // for the count.
                    val state17 = thirdCapture as MutableState<*>
                    val filmography11 = state17.value as List<*>
                    // An empty list drops the spacer and the heading together.
                    if (!filmography11.isEmpty()) {
                        val length10 = androidx.compose.foundation.layout.SizeModifiers.height(companion3, 12f)
                        androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, length10)
                        val sb = StringBuilder()
                        sb.append("Filmography (")
                        sb.append((state17.value as List<*>).size)
                        sb.append(')')
                        // e.g. 12 entries give "Filmography (12)".
                        val bg13 = sb.toString()
                        val outline4 = AppColors.outline
                        val modifier4 = null
                        val titleSmall5 = (composer.consume(q0Var2) as Typography).titleMedium
                        TextComposable.Text(bg13, modifier4, outline4, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleSmall5, composer, 384, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
            else -> {
                // Provider toggles, plus the Torrentio toggle when the third capture is true
                if ((flags and 17) != 16 || !composer.skipping) {
                    // Array order is the row order on screen, and each name is also the key looked
                    // up in the blacklist set.
                    val names7 = arrayOf("MultiEmbed", "Vidzee", "Vidrock", "Fmovies", "Vixsrc", "Primesrc", "Twoembed", "Vidsrc", "4khd", "Kmmovies", "Moviesmod", "Uhdmovies", "Nuvio")
                    val of11 = listOf(*names7)
                    composer.startReplaceGroup(1263790127)
                    val iterator2 = of11.iterator()
                    val empty3 = Composer.Empty
                    val prefsViewModel2 = firstCapture as PrefsViewModel
                    // secondCapture is a state holding a Set of names. Any name in it shows
                    // "Disabled" with the toggle off; names not in it show "Enabled".
                    val blackList2 = secondCapture as MutableState<*>
                    while (iterator2.hasNext()) {
                        val name5 = iterator2.next() as String
                        val status8 = if (!(blackList2.value as Set<*>).contains(name5)) "Enabled" else "Disabled"
                        val enabled12 = !(blackList2.value as Set<*>).contains(name5)
                        composer.startReplaceGroup(-569440035)
                        // A new handler is built only when invalid3 is true or the stored value
                        // equals empty3. Otherwise the stored one is reused, so each row keeps its
                        // handler across passes.
                        val invalid3 = composer.changedInstance(prefsViewModel2) or composer.changed(name5)
                        val rememberedVal3 = composer.rememberedValue()
                        var result4 = rememberedVal3
                        if (invalid3 || rememberedVal3 == empty3) {
                            val name4 = name5
                            val composerImpl3 = composer;
                            val rememberedVal4 = SettingsItemClickHandler(prefsViewModel2, name4, 0)
                            composerImpl3.updateRememberedValue(rememberedVal4)
                            result4 = rememberedVal4
                        }
                        composer.endReplaceGroup()
                        PlayerOptions.SettingsToggleRow(name5, status8, enabled12, result4 as (Boolean) -> Unit, Icons.Filled.Cloud, false, composer, 0, 32)
                    }
                    composer.endReplaceGroup()
                    // thirdCapture must be a MutableState<Boolean>; false skips the whole row,
                    // including its V/p pair.
                    if ((thirdCapture as MutableState<*>).value as Boolean) {
                        // Torrentio is checked against the same set as the other providers but
                        // uses its own status wording.
                        val status5 = if (!(blackList2.value as Set<*>).contains("Torrentio")) "Debrid source enabled" else "Debrid source disabled"
                        val enabled7 = !(blackList2.value as Set<*>).contains("Torrentio")
                        composer.startReplaceGroup(1263813697)
                        val composerImpl1 = composer;
                        // Only prefsViewModel2 is checked, because the Torrentio name is fixed.
                        val invalid7 = composerImpl1.changedInstance(prefsViewModel2)
                        val rememberedVal3 = composer.rememberedValue()
                        var result7 = rememberedVal3
                        if (invalid7 || rememberedVal3 == empty3) {
                            val rememberedVal5 = SettingsToggleHandler(prefsViewModel2, 0)
                            composer.updateRememberedValue(rememberedVal5)
                            result7 = rememberedVal5
                        }
                        composer.endReplaceGroup()
                        val composer5 = composer
                        // Bolt icon is built once and cached
                        var boltIcon = androidx.compose.foundation.lazy.grid.LazyVerticalGridAndIcons.bolt
                        if (boltIcon == null) {
                            // The four 24f arguments set a 24-unit square; the path numbers below
                            // are in that space.
                            val builder12 = androidx.compose.ui.graphics.vector.ImageVectorBuilder("Filled.Bolt", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                            val defaultFillType = androidx.compose.ui.graphics.vector.DefaultFillType
                            val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
                            val sourceBuilder10 = androidx.compose.ui.graphics.vector.PathBuilder()
                            val linePath3 = sourceBuilder10
                            sourceBuilder10.moveTo(11.0f, 21.0f)
                            val relativeDy13 = -1f;
                            sourceBuilder10.horizontalLineToRelative(relativeDy13)
                            val dy21 = 1.0f
                            val relativeDy32 = -7.0f;
                            linePath3.lineToRelative(dy21, relativeDy32)
                            val n5 = 7.5f;
                            sourceBuilder10.horizontalLineTo(n5)
                            sourceBuilder10.curveToRelative(-0.58f, 0.0f, -0.57f, -0.32f, -0.38f, -0.66f)
                            sourceBuilder10.curveToRelative(0.19f, -0.34f, 0.05f, -0.08f, 0.07f, -0.12f)
                            sourceBuilder10.curveTo(8.48f, 10.94f, 10.42f, 7.54f, 13.0f, 3.0f)
                            val dxPersonComposablesimplForCPR = 1.0f;
                            sourceBuilder10.horizontalLineToRelative(dxPersonComposablesimplForCPR)
                            sourceBuilder10.lineToRelative(-1.0f, 7.0f)
                            sourceBuilder10.horizontalLineToRelative(3.5f)
                            val dy15 = 0.49f;
                            sourceBuilder10.curveToRelative(dy15, 0.0f, 0.56f, 0.33f, 0.47f, 0.51f)
                            val dy17 = -0.07f;
                            sourceBuilder10.lineToRelative(dy17, 0.15f)
                            sourceBuilder10.curveTo(12.96f, 17.55f, 11.0f, 21.0f, 11.0f, 21.0f)
                            sourceBuilder10.close()
                            androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(builder12, sourceBuilder10.nodes, fill)
                            val boltIcon2 = builder12.build()
                            // Storing the icon here makes the null check above fail on every later
                            // call.
                            androidx.compose.foundation.lazy.grid.LazyVerticalGridAndIcons.bolt = boltIcon2
                            boltIcon = boltIcon2
                        }
                        PlayerOptions.SettingsToggleRow("Torrentio", status5, enabled7, result7 as (Boolean) -> Unit, boltIcon, false, composer5, 6, 32)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
