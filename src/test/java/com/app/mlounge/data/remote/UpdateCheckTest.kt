/*
 * Points ApiHosts at the stub server and checks that UpdateChecker.check parses the version,
 * changelog and download link, then gives null once the server has stopped.
 */
package com.app.mlounge.data.remote

import com.app.mlounge.stub.StubServer
import com.app.mlounge.ui.components.UpdateChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The update check reads the version file from the update server (the stub's). */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val server = StubServer().start()

    @After
    fun stop() {
        server.stop()
        // ApiHosts.override is shared global state, so it is reset after each test and later tests
        // do not reach a stopped stub.
        ApiHosts.override = null
    }

    @Test
    fun readsThePublishedVersionAndGivesNullWhenTheServerIsGone() {
        ApiHosts.override = server.baseUrl
        val info = UpdateChecker.check()!!
        assertEquals(60 to "Faster search. Live TV groups.", info.version to info.changelog)
        assertEquals(server.baseUrl + "app.example/v/app-release.apk", info.updateUrl)
        // Stopping the server mid-test makes the next check fail to connect, and check reports
        // that as null rather than throwing.
        server.stop()
        assertNull(UpdateChecker.check())
    }
}
