/*
 * Writes each kind of setting through PreferencesStore and reads it back through the matching
 * flow. The test starts from an emptied DataStore, so the defaults can be checked first. Setters
 * and flows work on one DataStore, so each assertion reads what the setter before it stored. The
 * service keys are written straight into the DataStore under keys held by DataStoreProvider and
 * PreferencesStore, and PreferencesStore's flows must read them back.
 */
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
        // Clearing first makes the default checks independent of anything stored before this test.
        prefs.context.dataStore.edit { it.clear() }
        // Defaults before anything is stored.
        assertTrue(prefs.touchControlsVisible.first())
        assertEquals(0.5f, prefs.controlsOpacity.first())
        assertEquals("", prefs.downloadLocation.first())

        // Adult section: the PIN is stored, then the section switched on.
        prefs.setAdultPin("1234")
        prefs.setAdultSectionEnabled(true)
        assertEquals("1234", prefs.adultPin.first())
        assertTrue(prefs.adultSectionFlow.first())

        // Emulator options and the download folder, set and cleared.
        prefs.setTouchControlsVisible(false)
        prefs.setControlsOpacity(0.8f)
        prefs.setAspectRatio("16:9")
        prefs.setDownloadLocation("/storage/Movies")
        assertFalse(prefs.touchControlsVisible.first())
        assertEquals(0.8f, prefs.controlsOpacity.first())
        assertEquals("16:9", prefs.aspectRatio.first())
        assertEquals("/storage/Movies", prefs.downloadLocation.first())
        // Passing null clears the folder, and it then reads back as the empty default.
        prefs.setDownloadLocation(null)
        assertEquals("", prefs.downloadLocation.first())

        // A service key, written the way the debrid managers write it.
        assertNull(prefs.premiumizeApiKey.first())
        prefs.context.dataStore.edit { it[DataStoreProvider.premiumizeApiKey] = "pm-key" }
        prefs.context.dataStore.edit { it[PreferencesStore.TORBOX_API_KEY] = "tb-key" }
        // The keys were written under two different key holders, and both flows read back the
        // values stored under them.
        assertEquals("pm-key", prefs.premiumizeApiKey.first())
        assertEquals("tb-key", prefs.torBoxApiKey.first())
    }
}
