package com.galdenix.residential.ui.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Personalize home: hiding a section and dragging another above the one before it by its handle, then saving,
 * leaves the home screen with one section less and those two sections in their new order. The list also holds Motion
 * (its second row, with `physical_security_enabled` on), which home lays out only while `home_device_section_enabled` is
 * on: the dragged row is the list's fourth, the home's third section.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalizeHomeTest {

    /**
     * Drags the list's row at [position] by its handle, through the list's own touch handling, above the row before it
     * (upwards, staying inside the list, so the touch helper's edge scrolling does not start).
     */
    private fun dragAbovePrevious(list: RecyclerView, position: Int) {
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val previous = list.findViewHolderForAdapterPosition(position - 1)!!.itemView
        val handle = row.findViewById<View>(R.id.list_item_home_user_preference_hamburger)
        val at = IntArray(2).also(handle::getLocationInWindow)
        val origin = IntArray(2).also(list::getLocationInWindow)
        val x = at[0] - origin[0] + handle.width / 2f
        val y = at[1] - origin[1] + handle.height / 2f
        val time = SystemClock.uptimeMillis()
        val up = previous.top - row.top - 2
        listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to -1, MotionEvent.ACTION_MOVE to up,
            MotionEvent.ACTION_UP to up).forEach { (action, dy) ->
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y + dy, 0))
            SignedInStart.waitFor { Unit.takeIf { !list.isLayoutRequested } }
        }
    }

    @Test
    fun aHiddenSectionLeavesTheHomeScreenAndADraggedOneMoves() {
        val activity = SignedInStart.signIn()
        val sections = { (activity.shown(R.id.home_fragment_section_container) as? ViewGroup)?.children?.map { it.id }?.toList() }
        val before = SignedInStart.waitFor { sections()?.takeIf { it.size > 1 } }!!
        activity.navHostFragment.navController.navigate(R.id.personalizeHomeFragment)
        val list = SignedInStart.waitFor {
            (activity.shown(R.id.personalize_home_user_preference_list) as? RecyclerView)?.takeIf { it.childCount > 1 }
        }!!
        val toggle = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.list_item_home_user_preference_status) }
            .first { it.isShown && it.text == "Hide" }
        toggle.performClick()
        SignedInStart.waitFor { toggle.takeIf { it.text == "Show" } }
        // The list shows three rows: scrolled down by one, the fourth shows below the third.
        list.scrollBy(0, list.getChildAt(0).height)
        dragAbovePrevious(list, 3)
        // The app bar's Done button stores the order and visibility the list shows, then goes back.
        activity.shown(R.id.action_app_bar_save_button)!!.performClick()
        val after = SignedInStart.waitFor { sections()?.takeIf { it.size == before.size - 1 } }
        println("Home sections: $before before, $after after hiding the first and moving the third above the second")
        assertEquals("the home screen lays out one section less, the dragged one above the one before it",
            listOf(before[2], before[1]) + before.drop(3), after)
    }
}
