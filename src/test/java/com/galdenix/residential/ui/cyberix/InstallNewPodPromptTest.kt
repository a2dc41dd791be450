package com.galdenix.residential.ui.cyberix

import android.view.View
import com.galdenix.residential.presentation.home.HomeDialogCommand
import com.galdenix.residential.ui.home.HomeFragment
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * The install-new-pod prompt: the home screen shows it on its view model's install-new-pod command, and
 * No thanks leaves it for home. The first commit's dashboard never asks for it (its flag is fixed to false),
 * so the test sends the command the home view model sends when the dashboard does.
 */
@RunWith(RobolectricTestRunner::class)
class InstallNewPodPromptTest {

    private fun home(activity: MainActivity) =
        activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    private fun prompt(activity: MainActivity) =
        home(activity).childFragmentManager.fragments.filterIsInstance<CybeRixDialog>()
            .firstOrNull { it.dialog?.isShowing == true }

    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    @Test
    fun homeShowsThePromptAndNoThanksLeavesItForHome() {
        val activity = SignedInStart.signInToHome()
        // An endless animation runs while the prompt shows, which Robolectric's immediate frames would play forever.
        ShadowChoreographer.setPaused(true)
        home(activity).viewModel.notify(HomeDialogCommand.CloseDialogCommand)
        val dialog = SignedInStart.waitFor { prompt(activity) }
        assertNotNull("home shows the install-new-pod prompt", dialog)
        val dialogView = dialog!!.dialog!!.window!!.decorView
        assertEquals(listOf("Close", "No thanks", "Install pods"), SignedInStart.texts(dialogView))

        // No thanks sends the prompt's view model home, which the prompt, shown over home, takes as closing.
        dialogView.findViewById<View>(R.id.install_new_pod_setup_no_thanks_view).performClick()
        assertNotNull("No thanks closes the prompt", SignedInStart.waitFor { Unit.takeIf { prompt(activity) == null } })
        assertNotNull("home stays", activity.shown(R.id.home_fragment_section_container))
    }
}
