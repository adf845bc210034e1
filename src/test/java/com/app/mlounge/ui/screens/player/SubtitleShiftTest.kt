/*
 * Checks that TimestampFormatter, applied to every SRT timestamp, shifts each one with carry,
 * keeps its separator and clamps at zero. It also checks that writeSubtitleFile stores the text.
 */
package com.app.mlounge.ui.screens.player

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubtitleShiftTest {
    private val stamp = Regex("(\\d{2}):(\\d{2}):(\\d{2})([,.])(\\d{3})")

    @Test
    fun shiftsCarriesAndClampsTimestampsAndWritesTheFile() {
        val srt = "1\n00:00:59,800 --> 00:00:01.500\nHi\n"
        // With +1500 ms, 00:00:59,800 becomes 61,300 ms and carries to 00:01:01,300, while
        // 00:00:01.500 becomes 00:00:03.000 with its dot kept.
        val shifted = stamp.replace(srt, TimestampFormatter(1500))
        assertEquals("1\n00:01:01,300 --> 00:00:03.000\nHi\n", shifted)
        // Shifting 1,500 ms by -2000 ms would go below zero, so the stamp is clamped to
        // 00:00:00,000.
        assertEquals("00:00:00,000", stamp.replace("00:00:01,500", TimestampFormatter(-2000)))
        val file = writeSubtitleFile(ApplicationProvider.getApplicationContext(), shifted)
        assertEquals(shifted, file.readText())
    }
}
