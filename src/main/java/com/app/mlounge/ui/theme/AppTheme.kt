/*
 * Builds one Material 3 dark ColorScheme from the AppColors palette and wraps content in
 * MaterialTheme with that scheme and AppTypography's typography. The scheme is computed in the
 * object's init block, so the first read of colorScheme or call of ThemeContent also initialises
 * AppColors. Colour roles not passed to darkColorScheme keep that function's own defaults.
 */
package com.app.mlounge.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app-wide color scheme, built once at class load and shared by every ThemeContent call.
 */
object AppTheme {
    /**
     * JvmField exposes the scheme as a plain static field, so Java callers read it without a
     * getter.
     */
    @JvmField
    val colorScheme: ColorScheme

    init {
        // The only derived color: surfaceVariant combined with the factor 0.3; the others are
        // fixed constants.
        val dimmedSurfaceVariant = AppColors.surfaceVariant.copy(alpha = 0.3F)
        val gray2A = Color(4280953386L)
        val gray30 = Color(4281348144L)
        val gray28 = Color(4280821800L)
        val gray16 = Color(4279637526L)
        // darkColorScheme's arguments are named, so each argument's name decides its role; reordering this
        // list swaps no colors.
        colorScheme = darkColorScheme(primary = AppColors.tertiary, onPrimary = Color.White, primaryContainer = AppColors.secondaryContainer, onPrimaryContainer = Color.White,
                secondary = AppColors.surfaceVariant, onSecondary = Color.Black, secondaryContainer = dimmedSurfaceVariant,
                onSecondaryContainer = AppColors.surfaceVariant, tertiary = AppColors.error, onTertiary = Color.Black,
                background = AppColors.primary, onBackground = AppColors.onSurface, surface = AppColors.onPrimary,
                onSurface = AppColors.outline, surfaceVariant = AppColors.primaryContainer, onSurfaceVariant = AppColors.surface,
                error = AppColors.inverseSurface,
                onError = Color.White, outline = AppColors.secondary,
                outlineVariant = gray2A,
                surfaceContainerHigh = AppColors.onPrimary, surfaceContainerHighest = gray28, surfaceContainerLow = gray30, surfaceContainerLowest = gray16, surfaceDim = AppColors.primary)
    }

    /**
     * JvmStatic lets Java call ThemeContent on the class itself rather than through its INSTANCE
     * field.
     */
    @JvmStatic
    @Composable
    fun ThemeContent(content: @Composable () -> Unit) {
        val typography: Typography = AppTypography.typography
        MaterialTheme(
            colorScheme = colorScheme,
            typography = typography,
            content = content
        )
    }

}
