/*
 * Defines Material 3 text styles once, in the object's init block, and packs them into the
 * Typography that AppTheme.ThemeContent hands to MaterialTheme. Each style sets only font size,
 * weight and line height, so font family, letter spacing and the other TextStyle fields stay
 * unspecified. The Typography roles not named here, such as the display styles, keep Material 3's
 * defaults.
 */
package com.app.mlounge.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTypography {
    /**
     * Exposed as a static field for Java callers; it is assigned once in init and read on every
     * ThemeContent call.
     */
    @JvmField
    val typography: Typography

    init {
        // Each line height is 4 to 8 larger than its size, e.g. 28 with 36; the sizes and weights
        // differ in every style.
        val headlineLarge = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, lineHeight = 36.sp)
        val headlineMedium = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.SemiBold, lineHeight = 32.sp)
        val headlineSmall = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 28.sp)
        val titleLarge = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
        val titleMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 22.sp)
        val titleSmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp)
        // bodyLarge shares titleMedium's 16 sp size but uses Normal weight and a 24 sp line, so
        // body and title text of one size still differ.
        val bodyLarge = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 24.sp)
        val bodyMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)
        val bodySmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)
        // labelLarge matches titleSmall exactly: 14 sp, Medium, 20 sp line.
        val labelLarge = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp)
        val labelMedium = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 16.sp)
        val labelSmall = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium, lineHeight = 14.sp)
        // Typography takes the styles by name in headline, title, body, label order; reordering keeps
        // their roles.
        typography = Typography(headlineLarge = headlineLarge, headlineMedium = headlineMedium, headlineSmall = headlineSmall, titleLarge = titleLarge, titleMedium = titleMedium, titleSmall = titleSmall, bodyLarge = bodyLarge, bodyMedium = bodyMedium, bodySmall = bodySmall, labelLarge = labelLarge, labelMedium = labelMedium, labelSmall = labelSmall)
    }
}
