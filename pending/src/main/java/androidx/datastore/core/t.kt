package androidx.datastore.core

import androidx.compose.ui.res.e
import androidx.datastore.preferences.core.b
import com.app.mlounge.data.local.prefs.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards one value per upstream item to [downstream]; [mode] picks the mapping
 * (unwrapping a DataStore state, or reading one preference with its default).
 */
class t(
    @JvmField val downstream: FlowCollector<*>,
    @JvmField val mode: Int
) : FlowCollector<Any?> {
    /**
     * The mode is fixed per instance, so one collector always applies the same mapping; a value of
     * the wrong type for that mode fails its cast with ClassCastException before anything is
     * emitted.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = downstream as FlowCollector<Any?>
                val state = value as c0<*>
                // A U state never reaches downstream: its stored throwable b is rethrown, so the
                // collecting flow fails with it.
                if (state is U) {
                    throw state.b
                }
                // Only a c state is forwarded; S and e0 are reported as an internal DataStore bug,
                // and any other state throws e().
                if (state !is c) {
                    if (state is S || state is e0) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw e()
                }
                collector.emit(state.b)
            }
            // Keys read with ?: emit that default when unset; keys without one, like mode 3, emit
            // null downstream.
            1 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.firstBoolean) ?: false)
            2 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.firstLong) ?: 0L)
            3 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.firstObject))
            4 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.secondObject))
            5 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.thirdObject))
            6 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.fourthObject))
            7 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.secondLong) ?: 0L)
            8 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.stringSet) ?: emptySet<Any?>())
            9 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.themeMode) ?: "auto")
            10 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.secondBoolean) ?: true)
            11 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.fifthObject))
            12 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.thirdBoolean) ?: true)
            13 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.sixthObject))
            14 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.seventhObject))
            15 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.secondString) ?: "fit")
            16 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.fourthBoolean) ?: true)
            17 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.floatValue) ?: 0.5f)
            18 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.fifthBoolean) ?: false)
            19 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.sixthBoolean) ?: true)
            20 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.seventhBoolean) ?: false)
            21 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.eighthObject))
            22 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.eighthBoolean) ?: false)
            23 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.ninthBoolean) ?: true)
            24 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.secondSet) ?: emptySet<Any?>())
            25 -> {
                val preferences = value as b
                // True when any of the three keys holds a non-empty value; unset and empty both
                // count as absent, so three empty values give false.
                val hasPlexToken = !preferences.c(PreferenceKeys.firstString).isNullOrEmpty() ||
                    !preferences.c(PreferenceKeys.firstObject).isNullOrEmpty() ||
                    !preferences.c(PreferenceKeys.secondObject).isNullOrEmpty()
                (downstream as FlowCollector<Any?>).emit(hasPlexToken)
            }
            26 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.tenthBoolean) ?: false)
            27 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.eleventhBoolean) ?: false)
            // Mode 28 emits firstString as stored; any unmatched mode, including negative ones,
            // falls through to the last branch and reads ninthObject.
            28 -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.firstString))
            else -> (downstream as FlowCollector<Any?>).emit((value as b).c(PreferenceKeys.ninthObject))
        }
    }
}
