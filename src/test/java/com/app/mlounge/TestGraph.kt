/*
 * Sets up and tears down what the app tests share: a started stub server whose base URL overrides
 * the app's API hosts, and a cleared preferences store. It also gives access to the Hilt singleton
 * component of the Robolectric application and to view-model components built through the retained
 * and activity builders with a given SavedStateHandle.
 */
package com.app.mlounge

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import com.app.mlounge.data.local.prefs.PreferencesStore
import com.app.mlounge.data.remote.ApiHosts
import com.app.mlounge.stub.StubServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The app's own graph for a test: the application's singleton component, and a view-model
 * component built through the same builders Hilt's managers call, against the stub server.
 */
class TestGraph(dataDir: File? = null) {
    /**
     * The server starts as the object is built, so its URL is known before init assigns the
     * override.
     */
    val server = (dataDir?.let { StubServer(it) } ?: StubServer()).start()

    init {
        ApiHosts.override = server.baseUrl
        // The settings file outlives one test's application, so each test starts from no settings.
        runBlocking { (singleton.preferencesProvider.get() as PreferencesStore).edit { it.clear() } }
    }

    val singleton: SingletonComponent
        get() = ApplicationProvider.getApplicationContext<MLoungeApp>().generatedComponent() as SingletonComponent

    fun viewModelComponent(args: Map<String, Any?> = emptyMap()): ViewModelComponent {
        val retained = singleton.retainedComponentBuilder().build() as ActivityRetainedComponent
        val activity = retained.activityComponentBuilder().build() as ViewModelKeyMap
        return activity.viewModelComponentBuilder.savedStateHandle(SavedStateHandle(args)).build() as ViewModelComponent
    }

    inline fun <reified T : ViewModel> viewModel(args: Map<String, Any?> = emptyMap()): T =
        viewModelComponent(args).hiltViewModelMap[T::class.java]!!.get() as T

    /** Runs the main looper until [done] holds, as the app's coroutines resume there. */
    fun awaitUntil(done: () -> Boolean) {
        // Polls every 10 ms, idling the main looper each time, and check throws
        // IllegalStateException once about 10 seconds have passed.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun close() {
        // Clearing the override undoes init's change before the next test builds its own graph.
        server.stop()
        ApiHosts.override = null
    }
}
