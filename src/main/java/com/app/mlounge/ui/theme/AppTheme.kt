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
    @JvmField
    val colorScheme: ColorScheme

    /** An AppColors value (a packed Color long) as a Color. */
    private fun color(packed: Long): Color = Color(packed.toULong())

    init {
        // The only derived color: surfaceVariant combined with the factor 0.3; the others are
        // fixed constants.
        val dimmedSurfaceVariant = color(AppColors.surfaceVariant).copy(alpha = 0.3F)
        val gray2A = Color(4280953386L)
        val gray30 = Color(4281348144L)
        val gray28 = Color(4280821800L)
        val gray16 = Color(4279637526L)
        // A's constructor is positional, so each argument's slot decides its role; reordering this
        // list silently swaps colors.
        colorScheme = darkColorScheme(primary = color(AppColors.tertiary), onPrimary = Color.White, primaryContainer = color(AppColors.secondaryContainer), onPrimaryContainer = Color.White,
                secondary = color(AppColors.surfaceVariant), onSecondary = Color.Black, secondaryContainer = dimmedSurfaceVariant,
                onSecondaryContainer = color(AppColors.surfaceVariant), tertiary = color(AppColors.error), onTertiary = Color.Black,
                background = color(AppColors.primary), onBackground = color(AppColors.onSurface), surface = color(AppColors.onPrimary),
                onSurface = color(AppColors.outline), surfaceVariant = color(AppColors.primaryContainer), onSurfaceVariant = color(AppColors.surface),
                error = color(AppColors.inverseSurface),
                onError = Color.White, outline = color(AppColors.secondary),
                outlineVariant = gray2A,
                surfaceContainerHigh = color(AppColors.onPrimary), surfaceContainerHighest = gray28, surfaceContainerLow = gray30, surfaceContainerLowest = gray16, surfaceDim = color(AppColors.primary))
    }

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
