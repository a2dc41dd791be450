/*
 * Two tests host placement-tip fragments in a bare FragmentActivity and read back what their views
 * show. The first builds a page through newInstance from a title, a description and a drawable id,
 * then checks each of the three views. The second taps the faster-core page's don't button, then
 * compares the resource names that both buttons' drawables were created from. Each fragment is
 * added with commitNow, so its view exists by the time requireView is called.
 */
package com.galdenix.node.onboarding.ui.gatewayonline.placementtips

import android.app.Application
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A placement tip page inflates its layout by number and shows the tip handed in its arguments; the faster-core page
 * highlights the do or don't button the user taps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StaticPlacementTipFragmentTest {

    @Test
    fun showsTheTipFromItsArguments() {
        // A plain activity, set up through resume, is enough to host one fragment; no sign-in or
        // navigation is involved.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = StaticPlacementTipFragment.newInstance(
            "Keep pods in the open", "Away from walls", R.drawable.ic_gfx_floorplan_do
        )
        // commitNow runs the transaction at once; with a plain commit the view would not be
        // created yet and requireView would throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val view = fragment.requireView()
        assertEquals("Keep pods in the open", view.findViewById<TextView>(R.id.set_up_slide_title).text.toString())
        assertEquals("Away from walls", view.findViewById<TextView>(R.id.set_up_slide_description).text.toString())
        val image = view.findViewById<ImageView>(R.id.set_up_slide_image)
        // createdFromResId on the drawable's shadow gives the resource id the image was loaded
        // from, so ids are compared rather than bitmaps.
        assertEquals(R.drawable.ic_gfx_floorplan_do, shadowOf(image.drawable).createdFromResId)
    }

    @Test
    fun theFasterCorePageHighlightsTheDontButtonWhenTapped() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FasterCorePlacementTipFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val view = fragment.requireView()
        view.findViewById<ImageView>(R.id.faster_core_dont_button).performClick()
        // Turns a button id into the entry name of the drawable it shows, for example
        // "ic_icon_x_selected", so the assertion below reads as names.
        val icon = { id: Int -> activity.resources.getResourceEntryName(shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId) }
        assertEquals("the don't button shows selected and the do button unselected",
            listOf("ic_icon_x_selected", "ic_icon_check_unselected"),
            listOf(icon(R.id.faster_core_dont_button), icon(R.id.faster_core_do_button)))
    }
}
