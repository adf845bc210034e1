/*
 * A Regex replace callback that rebuilds each matched timestamp after shifting it, keeping the
 * matched separator.
 */
package com.app.mlounge.ui.screens.player

// Shifts an hh:mm:ss<sep>mmm timestamp by offsetMillis, clamped at zero.
class TimestampFormatter(
    val offsetMillis: Long
) : (MatchResult) -> String {
    override fun invoke(match: MatchResult): String {
        val (h, mm, s, sep, ms) = match.destructured
        // Example: 01:00:00,500 with offsetMillis -2000 totals 3_598_500 ms and formats as
        // 00:59:58,500; a negative total prints 00:00:00,000.
        val total = h.toInt() * 3_600_000L + mm.toInt() * 60_000L +
                    s.toInt() * 1000L + ms.toInt() + offsetMillis
        val fH = (total.coerceAtLeast(0) / 3_600_000L).toInt()
        val fM = ((total.coerceAtLeast(0) % 3_600_000L) / 60_000L).toInt()
        val fS = ((total.coerceAtLeast(0) % 60_000L) / 1000L).toInt()
        val fMs = (total.coerceAtLeast(0) % 1000L).toInt()
        return "%02d:%02d:%02d%s%03d".format(fH, fM, fS, sep, fMs)
    }
}
