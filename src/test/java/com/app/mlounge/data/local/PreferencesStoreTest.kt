package com.app.mlounge.data.local

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.app.mlounge.data.local.prefs.DataStoreProvider
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.local.prefs.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesStoreTest {
    @Test
    fun settingsAndServiceKeysAreWrittenAndReadBack() = runBlocking {
        val prefs = PreferencesStore(ApplicationProvider.getApplicationContext())
        prefs.context.dataStore.edit { it.clear() }
        // Defaults before anything is stored.
        assertTrue(prefs.subtitleFlow.first())
        assertEquals(0.5f, prefs.volumeFlow.first())
        assertEquals("", prefs.prefsFlow.first())

        // Adult section: the PIN is stored, then the section switched on.
        prefs.setStringSetting("1234")
        prefs.setBooleanSetting(true)
        assertEquals("1234", prefs.sortFlow.first())
        assertTrue(prefs.flagFlow.first())

        // Emulator options and the download folder, set and cleared.
        prefs.setVisible(false)
        prefs.setVolume(0.8f)
        prefs.deletePref("16:9")
        prefs.setOrClearStringPreference("/storage/Movies")
        assertFalse(prefs.subtitleFlow.first())
        assertEquals(0.8f, prefs.volumeFlow.first())
        assertEquals("16:9", prefs.aspectFlow.first())
        assertEquals("/storage/Movies", prefs.prefsFlow.first())
        prefs.setOrClearStringPreference(null)
        assertEquals("", prefs.prefsFlow.first())

        // A service key, written the way the debrid managers write it.
        assertNull(prefs.premiumizeApiKey.first())
        prefs.context.dataStore.edit { it[DataStoreProvider.premiumizeApiKey] = "pm-key" }
        prefs.context.dataStore.edit { it[PreferencesStore.TORBOX_API_KEY] = "tb-key" }
        assertEquals("pm-key", prefs.premiumizeApiKey.first())
        assertEquals("tb-key", prefs.apiKey.first())
    }
}
