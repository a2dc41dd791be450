package com.galdenix.residential.application

import app.di8.ResidentialComponent
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: the manifest's application builds its component, injects itself and starts its libraries. */
@RunWith(RobolectricTestRunner::class)
class PlumeApplicationTest {

    @Test
    fun theApplicationBuildsItsComponentAndStartsItsLibraries() {
        val application = RuntimeEnvironment.getApplication() as PlumeApplication
        assertTrue(application.componentManager.generatedComponent() is ResidentialComponent)
        assertTrue(application.injected)
        // Firebase is started by the application's own library initializer.
        assertEquals(listOf("[DEFAULT]"), FirebaseApp.getApps(application).map { it.name })
    }
}
