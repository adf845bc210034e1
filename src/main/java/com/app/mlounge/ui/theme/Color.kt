/*
 * Exposes chosen AppColors roles as top-level values and, grouped for the player panels, as
 * ThemeColors members. Each copies an AppColors val when first loaded, so editing that AppColors
 * role changes every name here that points at it.
 */
package com.app.mlounge.ui.theme

import androidx.compose.ui.graphics.Color

// Colours the player and services screens name directly, taken from the AppColors palette.
val AccentColor: Color = AppColors.accent
val DividerColor: Color = AppColors.secondary
val ErrorColor: Color = AppColors.inverseSurface
val TextPrimary: Color = AppColors.textPrimary
val TextSecondary: Color = AppColors.textSecondary
val OptionTextColor: Color = AppColors.textPrimary
val RadioSelectedColor: Color = AppColors.accent
val RadioUnselectedColor: Color = AppColors.textSecondary

/** The player panels' colours. */
object ThemeColors {
    val AccentColor: Color = AppColors.accent
    val FocusBorderColor: Color = AppColors.focusBorder
    val SurfaceColor: Color = AppColors.cardBackground
}
