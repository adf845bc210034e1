/*
 * Turns each upstream item into exactly one downstream emission, with the mapping chosen by the
 * integer mode fixed at construction. Mode 0 expects DataStore State objects and forwards only the
 * wrapped Data value. Every other mode expects a Preferences snapshot and emits one key's value,
 * usually replaced by a default when the key is absent. The collector holds only its two fields,
 * so one instance can forward any number of items in order. Each emit suspends until the
 * downstream emit returns. Pairing a mode with the wrong item type fails with ClassCastException
 * at the cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.datastore.core

import androidx.datastore.preferences.core.Preferences
import com.app.mlounge.data.local.prefs.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards one value per upstream item to [downstream]; [mode] picks the mapping
 * (unwrapping a DataStore state, or reading one preference with its default).
 */
class PreferenceValueCollector(
    @JvmField val downstream: FlowCollector<*>,
    @JvmField val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Branches are matched by literal number, so renumbering one changes which key every
        // caller built with that number receives. The mode is never validated at construction.
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = downstream as FlowCollector<Any?>
                // The cast runs before any state check, so a non-State item throws
                // ClassCastException rather than reaching the error branches below.
                val state = value as androidx.datastore.core.State<*>
                // A ReadException state never reaches downstream: its throwable is rethrown, so the
                // collecting flow fails with it.
                if (state is ReadException<*>) {
                    throw state.readException
                }
                // Only a Data state is forwarded; UnInitialized and Final are reported as an internal DataStore bug,
                // and any other state throws NoWhenBranchMatchedException.
                if (state !is Data<*>) {
                    if (state is UnInitialized || state is Final<*>) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw NoWhenBranchMatchedException()
                }
                // Reached only for Data, so the smart cast exposes value, which is passed
                // downstream unchanged.
                collector.emit(state.value)
            }
            // The default applies only when the key is missing from the snapshot. For example, an
            // absent key emits false, while a stored true emits true.
            1 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.ADULT_SECTION_ENABLED] ?: false)
            2 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.TRAKT_TOKEN_EXPIRES_AT] ?: 0L)
            // Without an elvis default, a missing key emits null, so downstream collectors for
            // modes 3–6, 11, 13, 14 and 21 must accept null.
            3 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.REAL_DEBRID_ACCESS_TOKEN])
            4 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.REAL_DEBRID_REFRESH_TOKEN])
            5 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.ADULT_PIN])
            6 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.EXTERNAL_PLAYER_PACKAGE])
            7 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.TRAKT_LAST_SYNC] ?: 0L)
            // Absence becomes an empty set rather than null, so collectors of this mode and mode
            // 24 always get a set.
            8 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.HIDDEN_SIDEBAR_ITEMS] ?: emptySet<Any?>())
            9 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.themeMode] ?: "auto")
            10 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.TOUCH_CONTROLS_VISIBLE] ?: true)
            11 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.EXTERNAL_PLAYER_NAME])
            12 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.AUTO_SAVE_PROGRESS] ?: true)
            13 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.TORBOX_API_KEY])
            14 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.CATALOG_SETTINGS])
            15 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.ASPECT_RATIO] ?: "fit")
            16 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.AUTO_LOAD_LAST_SAVE] ?: true)
            // The default is a Float literal, so an absent key emits 0.5f.
            17 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.CONTROLS_OPACITY] ?: 0.5f)
            18 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.HAS_COMPLETED_SETUP] ?: false)
            19 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.DECODER] ?: true)
            20 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.REMEMBER_SITE_URL] ?: false)
            21 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.DOWNLOAD_LOCATION])
            22 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.REMEMBER_USERNAME] ?: false)
            23 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.DOWNLOADS_ENABLED] ?: true)
            24 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.ENABLED_PROVIDERS] ?: emptySet<Any?>())
            25 -> {
                val preferences = value as Preferences
                // The || checks short-circuit from left to right, and isNullOrEmpty treats a
                // stored empty string like a missing key. For example, an empty Trakt token with a
                // Real-Debrid access token "abc" emits true. If all three tokens are absent or
                // empty, it emits false.
                val hasTraktOrDebridToken = !preferences[PreferenceKeys.TRAKT_ACCESS_TOKEN].isNullOrEmpty() ||
                    !preferences[PreferenceKeys.REAL_DEBRID_ACCESS_TOKEN].isNullOrEmpty() ||
                    !preferences[PreferenceKeys.REAL_DEBRID_REFRESH_TOKEN].isNullOrEmpty()
                (downstream as FlowCollector<Any?>).emit(hasTraktOrDebridToken)
            }
            // Like mode 27, this emits false when the key is absent.
            26 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.SHARE_RESOURCES] ?: false)
            27 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.eleventhBoolean] ?: false)
            // Mode 28 emits TRAKT_ACCESS_TOKEN as stored; any unmatched mode, including negative ones,
            // falls through to the last branch and reads TRAKT_REFRESH_TOKEN.
            28 -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.TRAKT_ACCESS_TOKEN])
            else -> (downstream as FlowCollector<Any?>).emit((value as Preferences)[PreferenceKeys.TRAKT_REFRESH_TOKEN])
        }
    }
}
