/*
 * Checks that when the second-stage flag is on in the Firebase Remote Config defaults, home shows
 * the migration banner with its message, and that the banner's action starts an ACTION_VIEW intent
 * for the configured deeplink URL. The test waits for the app's own defaults to load and saves
 * them. It lays the two migration keys over them and then signs in. The @After method writes the
 * saved map back, so later tests run on the app's defaults.
 */
package com.galdenix.residential.ui.home.widgets

import android.content.Intent
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.plumewifi.plume.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The retail-to-business migration banner: while the partner's migration is in its second stage, home shows
 * the banner asking to move to the business app, and its Download action opens the business app's link.
 */
@RunWith(RobolectricTestRunner::class)
class RetailToBusinessMigrationBannerTest {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Holds the app's defaults once the test has saved them, so that restoreDefaults can put them
     * back.
     */
    private var appDefaults: Map<String, String> = emptyMap()

    @After
    fun restoreDefaults() {
        remoteConfig.setDefaultsAsync(appDefaults)
    }

    @Test
    fun theSecondStageBannerShowsOnHomeAndDownloadOpensTheBusinessApp() {
        // remoteConfig.all stays empty until the app's defaults are loaded; saving earlier would
        // save an empty map and drop those defaults on restore.
        SignedInStart.waitFor { remoteConfig.all.takeIf { it.isNotEmpty() } }
        appDefaults = remoteConfig.all.mapValues { it.value.asString() }
        remoteConfig.setDefaultsAsync(
            appDefaults + mapOf(
                "retail_to_business_migration_second_stage" to "true",
                "retail_to_business_migration_business_app_deeplink_url" to "https://business.example/get-app",
            )
        )
        val activity = SignedInStart.signInToHome()
        val banner = SignedInStart.waitFor {
            activity.shown(R.id.main_retail_to_business_migration_banner_widget)
                ?.takeIf { "Move to the business app to keep managing your network." in SignedInStart.texts(it) }
        }
        assertNotNull("home shows the second-stage migration banner", banner)
        activity.shown(R.id.retail_to_business_migration_banner_action)!!.performClick()
        // nextStartedActivity is null until the click has started an activity, so waitFor keeps
        // polling.
        val link = SignedInStart.waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, link?.action)
        assertEquals("https://business.example/get-app", link?.dataString)
        assertTrue("the home sections stay under the banner", activity.shown(R.id.home_fragment_section_container) != null)
    }
}
