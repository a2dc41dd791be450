package com.galdenix.residential.ui.blockerscreen

import app.di8.ResidentialComponent
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.signIn
import com.galdenix.residential.ui.main.SignedInStart.texts
import com.galdenix.residential.ui.main.SignedInStart.waitFor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The blocked account wall: a home whose retail account is blocked for the move to the business app. */
@RunWith(RobolectricTestRunner::class)
class BlockedAccountWallTest {

    @Test
    fun aBlockedAccountLandsOnTheWallWhoseOnlyWayOnIsSigningOut() {
        // The remote configuration answers this home's migration as blocked (the app's own defaults keep it off).
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val defaults = waitFor { remoteConfig.all.takeIf { it.isNotEmpty() } }!!.mapValues { it.value.asString() }
        remoteConfig.setDefaultsAsync(defaults + ("retail_to_business_migration_blocked_state" to "true"))
        try {
            val activity = signIn()

            // Arriving at home, the app asks for the migration state and shows the wall instead.
            val signOut = waitFor { activity.shown(R.id.blocker_screen_sign_out_button) }
            val wall = activity.navHostFragment.childFragmentManager.primaryNavigationFragment?.view
            println("Wall: ${wall?.let { texts(it) }}")
            assertTrue("the blocked account wall opens", signOut != null)
            assertTrue(activity.shown(R.id.home_fragment_section_container) == null)

            // Signing out is the way on: the session ends and the launch screen is back.
            signOut!!.performClick()
            assertTrue("back to the launch screen", waitFor { activity.shown(R.id.launch_sign_in_button) } != null)
            val component = (RuntimeEnvironment.getApplication() as PlumeApplication)
                .componentManager.generatedComponent() as ResidentialComponent
            assertTrue(runBlocking { component.locationRepositoryProvider.get().currentLocationId() }.isEmpty())
        } finally {
            remoteConfig.setDefaultsAsync(defaults)
        }
    }
}
