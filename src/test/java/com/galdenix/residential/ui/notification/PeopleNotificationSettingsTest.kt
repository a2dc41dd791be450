package com.galdenix.residential.ui.notification

import android.view.View
import android.widget.ImageView
import app.di8.ResidentialComponent
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push notifications per person: from the Settings tab's Notifications row, the people
 * notification card turns Sam's notification off; reopened, the screen shows it off as the cloud
 * keeps it, and it is turned back on.
 */
@RunWith(RobolectricTestRunner::class)
class PeopleNotificationSettingsTest {

    private val samId = "65a1f0c2d4e5f60718293a62"
    private var restoreSam = false

    /** Taps the settings card whose label is [label]: the card's own view takes the click. */
    private fun tapCard(label: View?) {
        var view = label
        while (view != null && view.id != R.id.settings_feature_view) view = view.parent as? View
        view!!.findViewById<View>(R.id.setting_feature_card_view)!!.performClick()
    }

    private fun openNotificationSettings(activity: MainActivity) {
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        tapCard(SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Notifications") })
        SignedInStart.waitFor { activity.shown(R.id.people_notification_switch) }
    }

    /** Sam's row in the people list, once shown. */
    private fun samRow(activity: MainActivity): View? {
        var view = SignedInStart.find(activity.window.decorView, "Sam")
        while (view != null && view.id != R.id.people_notification_settings_person_card) view = view.parent as? View
        return view
    }

    /** The notification icon Sam's row shows. */
    private fun samIcon(activity: MainActivity): Int? = samRow(activity)
        ?.findViewById<ImageView>(R.id.people_notification_settings_person_is_notification_enabled_icon)
        ?.drawable?.let { shadowOf(it).createdFromResId }

    @After
    fun restore() {
        if (!restoreSam) return
        val component = (RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent
        val remote = component.personRemoteSourceProvider.get()
        runBlocking { remote.updatePerson(remote.getPerson(samId).copy(isHomeAwayNotification = true)) }
    }

    @Test
    fun aPersonsNotificationTurnsOffAndOnAgain() {
        val activity = SignedInStart.signInToHome()
        openNotificationSettings(activity)
        // People notifications start off on a new install: the master switch turns them on and lists the people.
        activity.shown(R.id.people_notification_switch)!!.performClick()
        assertEquals("Sam's notification is on, as the cloud holds it", R.drawable.ic_person_notification_enabled,
            SignedInStart.waitFor { samIcon(activity) })

        restoreSam = true
        samRow(activity)!!.performClick()
        assertEquals("Sam's notification turns off", R.drawable.ic_person_notification_disabled,
            SignedInStart.waitFor { samIcon(activity)?.takeIf { it == R.drawable.ic_person_notification_disabled } })

        activity.onBackPressedDispatcher.onBackPressed()
        SignedInStart.waitFor { if (activity.shown(R.id.people_notification_switch) == null) true else null }
        openNotificationSettings(activity)
        assertEquals("reopened, the screen reads Sam's notification off back from the cloud",
            R.drawable.ic_person_notification_disabled, SignedInStart.waitFor { samIcon(activity) })

        samRow(activity)!!.performClick()
        assertEquals("Sam's notification is on again", R.drawable.ic_person_notification_enabled,
            SignedInStart.waitFor { samIcon(activity)?.takeIf { it == R.drawable.ic_person_notification_enabled } })
        restoreSam = false
    }
}
