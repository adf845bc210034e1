/*
 * Holds the app's fixed palette as Color values built from Long constants, then two sets of role
 * aliases that AppTheme, the top-level colours and the screens read instead of the raw palette
 * names. Kotlin runs an object's property initialisers and init blocks in declaration order. So
 * the palette fields are set first, gold is assigned in the init block, and every alias below
 * copies a value that is already set.
 */
package com.app.mlounge.ui.theme

import androidx.compose.ui.graphics.Color

object AppColors {
    val primary = Color(4279176975L)
    val onPrimary = Color(4279900698L)
    val primaryContainer = Color(4280624421L)
    val onPrimaryContainer = Color(4280163870L)
    val secondary = Color(4281545523L)
    /**
     * tertiary and gold start from the same value but are separate fields; changing one leaves the
     * other as is.
     */
    val tertiary = Color(4285308927L)
    val secondaryContainer = Color(4283072480L)
    val surfaceVariant = Color(4283354564L)
    val error = Color(4294948685L)
    val errorContainer = Color(4293227379L)
    val onSurface = Color(4292927712L)
    val outline = Color(4293454056L)
    val surface = Color(4289769648L)
    val scrim = Color(4286611584L)
    val inverseSurface = Color(4293874512L)
    val shadow = Color(4284922730L)
    /**
     * Assigned in the static block after the fields above, using the same value as tertiary.
     */
    val gold: Color
    val teal = Color(4280167754L)
    val orange = Color(4294956800L)

    /**
     * Runs after every field above it and before the aliases below; gold has no initializer, so it
     * must be assigned exactly once here.
     */
    init {
        Color(4294953512L)
        gold = Color(4285308927L)
    }

    // Role names the screens use for the palette above (the palette's own names are shuffled:
    // tertiary is the accent blue, primary the near-black background, onSurface the light text).
    val accent = tertiary
    val focusBorder = tertiary
    val cardBackground = onPrimary
    val chipBackground = primaryContainer
    val dialogBackground = onPrimary
    val dialogTitle = onSurface
    val messageText = surface
    val onSurfaceVariant = surface
    val secondaryText = surface
    val textPrimary = onSurface
    val textSecondary = surface
    val ratingHigh = shadow
    val ratingMedium = error
    val ratingLow = inverseSurface
    /**
     * The capitalised roles rename their JVM getters because several pairs, such as Accent and
     * accent or Surface and surface, would otherwise both compile to getters like getAccent and
     * clash.
     */
    @get:JvmName("getAccentRole") val Accent = tertiary
    @get:JvmName("getBackgroundRole") val Background = primary
    @get:JvmName("getCardRole") val Card = onPrimary
    @get:JvmName("getFocusBorderRole") val FocusBorder = tertiary
    @get:JvmName("getHighlightRole") val Highlight = secondaryContainer
    @get:JvmName("getOutlineRole") val Outline = secondary
    @get:JvmName("getPrimaryRole") val Primary = tertiary
    @get:JvmName("getRatingRole") val Rating = orange
    @get:JvmName("getSurfaceRole") val Surface = onPrimary
    @get:JvmName("getSurfaceVariantRole") val SurfaceVariant = primaryContainer
    @get:JvmName("getTextMutedRole") val TextMuted = scrim
    @get:JvmName("getTextPrimaryRole") val TextPrimary = onSurface
    @get:JvmName("getTextSecondaryRole") val TextSecondary = surface
    @get:JvmName("getTitleRole") val Title = onSurface
}
