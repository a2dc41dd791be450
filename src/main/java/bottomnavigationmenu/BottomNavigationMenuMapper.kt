/*
 * Chooses the bottom-navigation menu resource for each navigation capability, with one menu layout
 * per mode that has a menu.
 */
package bottomnavigationmenu

import app.main.navigation.BottomNavigationCapability as BottomNavigationMode
import com.plumewifi.plume.R
import app.common.mapper2.UiMapper

class BottomNavigationMenuMapper : UiMapper<BottomNavigationMode, Int>() {

    override fun mapInput(input: BottomNavigationMode): Int {
        return when (input) {
            BottomNavigationMode.Default -> R.menu.menu_default_bottom_navigation
            BottomNavigationMode.PeopleOnly -> R.menu.menu_people_only_bottom_navigation
            BottomNavigationMode.DevicesOnly -> R.menu.menu_devices_only_bottom_navigation
            // None has no menu, so -1 is returned instead of a menu resource; callers must check
            // for it before inflating anything.
            BottomNavigationMode.None -> -1
        }
    }
}
