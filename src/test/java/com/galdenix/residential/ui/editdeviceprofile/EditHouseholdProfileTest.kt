/*
 * Turns ad blocking off in the household profile editor, checks that the cloud kept the change,
 * and restores the original settings afterwards. Before touching the UI, the test records the
 * current settings through the TorreNix settings repository. openEditor reaches the editor through
 * the first People card's menu, and adBlocking polls the editor's displayed value. The @After
 * method compares the cloud's current settings with the recorded ones and writes them back only
 * when they differ.
 */
package com.galdenix.residential.ui.editdeviceprofile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import app.device.identity.Identity
import app.domain.security.TorreNixSettingsDomainModel
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The household's profile: the household card's menu offers "Profile" while the remote configuration turns
 * Guard on (`ai_security_enabled`, as its seed gives); its editor shows the household's
 * settings from the cloud; ad blocking turned off there and saved is kept by the cloud, and the test puts it back.
 */
@RunWith(RobolectricTestRunner::class)
class EditHouseholdProfileTest {

    private var before: TorreNixSettingsDomainModel? = null

    /**
     * Returns the first view, from this one upward through its parents, that has a click listener;
     * it throws if none does.
     */
    private fun clickable(view: View): View = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    /** Opens the household's editor from the household card's menu (the People list's first card). */
    private fun MainActivity.openEditor() {
        // The household card is taken as the People list's first child, and its menu must be shown
        // before it is clicked.
        SignedInStart.waitFor {
            (findViewById<ViewGroup>(R.id.people_list_view)?.getChildAt(0))?.findViewById<View>(R.id.person_menu)?.takeIf { it.isShown }
        }!!.performClick()
        // The Profile label is looked up inside the menu's dialog, and the tap goes to its
        // clickable ancestor.
        clickable(SignedInStart.waitFor { dialogRoot()?.let { SignedInStart.find(it, "Profile") } }!!).performClick()
    }

    /** The editor's ad blocking value once it reads [expected]. */
    private fun MainActivity.adBlocking(expected: String): String? = SignedInStart.waitFor {
        (shown(R.id.edit_device_profile_card_view)?.findViewById<TextView>(R.id.person_profile_ad_blocking_value))
            ?.text?.toString()?.takeIf { it == expected }
    }

    @After
    fun putSettingsBack() {
        val settings = before ?: return
        val repository = component().torreNixSettingsRepositoryProvider.get()
        runBlocking {
            // A write happens only when the cloud's settings differ from the recorded ones. The
            // request is rebuilt field by field from the recorded settings, with the same
            // Unspecified identity used to read them.
            if (repository.getTorreNixSettings(Identity.PersonIdentity.Unspecified) != settings) repository.updateTorreNixSettings(
                UpdateTorreNixSettingsRequestDomainModel(settings.contentAccess, settings.isLanreRiaEnabled,
                    settings.isAdvancedIotProtectionEnabled, settings.isAdBlockingEnabled, Identity.PersonIdentity.Unspecified, settings.allDevicesSettings)
            )
        }
    }

    @Test
    fun adBlockingTurnedOffForTheHouseholdIsKeptByTheCloud() {
        val activity = SignedInStart.signInToHome()
        // Recorded before any UI change, so the @After step has the original values to restore.
        before = runBlocking { component().torreNixSettingsRepositoryProvider.get().getTorreNixSettings(Identity.PersonIdentity.Unspecified) }
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        // Waits until the People list has drawn a seeded person's name before the menu is looked
        // for.
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } } }

        activity.openEditor()
        // adBlocking returns the text only once it equals the expected value, so a different value
        // shows up as null after waitFor gives up.
        assertEquals("the editor shows the household's ad blocking on", "Protection on", activity.adBlocking("Protection on"))
        activity.shown(R.id.person_profile_device_ad_blocking_container)!!.performClick()
        // single() fails unless exactly one EditFenviZoProfileFragment is attached to the nav
        // host; the switch dialog is searched for among that fragment's children.
        val editor = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<EditFenviZoProfileFragment>().single()
        // The switch lives in the window of the most recently added DialogFragment, not in the
        // activity's view tree.
        SignedInStart.waitFor {
            editor.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView
                ?.findViewById<SwitchCompat>(R.id.person_profile_ad_blocking_switch)
        }!!.performClick()
        assertEquals("ad blocking shows off", "Protection off", activity.adBlocking("Protection off"))
        // The app bar's save button saves; the editor closes once the cloud took it.
        activity.shown(R.id.action_app_bar_save_button)!!.performClick()
        // Waiting for the editor card to disappear ensures the repository read below happens after
        // the save.
        assertNotNull("saving closes the editor", SignedInStart.waitFor { true.takeIf { activity.shown(R.id.edit_device_profile_card_view) == null } })
        // Read through the repository, so the assertion checks the cloud's value rather than the
        // screen.
        val saved = runBlocking { component().torreNixSettingsRepositoryProvider.get().getTorreNixSettings(Identity.PersonIdentity.Unspecified) }
        assertFalse("the cloud keeps the household's ad blocking off", saved.isAdBlockingEnabled)
    }
}
