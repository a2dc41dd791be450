package com.galdenix.residential.ui.devicedetails.actionsheet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A device's "more" sheet (job D2): from the Devices tab, the TV row's overflow button opens the sheet, which lists the
 * TV's nickname, its owner (unassigned in the seed) and its removal; "Assigned to" opens the assign sheet with the home's
 * people. Nothing is written to the cloud.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailsSheetTest {

    /** The overflow button of the device list's row whose name reads [name], once the row is drawn. */
    private fun MainActivity.overflowOf(name: String): View? {
        fun nameView(view: View): View? = when {
            !view.isShown -> null
            view.id == R.id.device_list_item_name && (view as TextView).text.toString() == name -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { nameView(view.getChildAt(it)) }
            else -> null
        }
        // The tab lays out only the rows that fit: the list is scrolled on until the row is drawn.
        val label = nameView(window.decorView) ?: run {
            fun list(view: View): RecyclerView? = when {
                !view.isShown -> null
                view is RecyclerView && view.findViewById<View>(R.id.device_list_item_name) != null -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
                else -> null
            }
            list(window.decorView)?.scrollBy(0, 200)
            null
        }
        return label?.let { label ->
            generateSequence(label) { it.parent as? View }
                .firstNotNullOfOrNull { it.findViewById<View>(R.id.device_list_item_overflow_button) }
        }
    }

    private fun MainActivity.sheetTexts(): List<String> = dialogRoot()?.let { SignedInStart.texts(it) }.orEmpty()

    @Test
    fun theDevicesMoreSheetShowsItsActionsAndOpensTheAssignSheet() {
        val activity = SignedInStart.signIn()
        activity.navHostFragment.navController.navigate(R.id.deviceListFragment)
        val overflow = SignedInStart.waitFor { activity.overflowOf("Living room TV") }
        assertNotNull("the Devices tab lists the TV", overflow)
        overflow!!.performClick()

        val items = SignedInStart.waitFor { activity.sheetTexts().takeIf { "Assigned to" in it } }
        assertNotNull("the sheet shows the owner row", items)
        assertTrue("the sheet shows the TV's nickname, no owner and its removal: $items",
            listOf("Nickname", "Living room TV", "Unassigned", "Remove device").all { it in items!! })

        SignedInStart.find(activity.dialogRoot()!!, "Assigned to")!!.let { label ->
            generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        val owners = SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination?.id?.takeIf { it == R.id.assignDeviceActionSheet }
                ?.let { activity.sheetTexts().takeIf { texts -> "Sam" in texts && "Alex" in texts } }
        }
        assertNotNull("Assigned to opens the assign sheet with the home's people", owners)
    }
}
