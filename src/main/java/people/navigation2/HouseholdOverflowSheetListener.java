/*
 * Callback given a HouseholdCardOverFlowActionSheet to show.
 */
package people.navigation2;

import com.galdenix.residential.ui.people.actionsheet.HouseholdCardOverFlowActionSheet;

public interface HouseholdOverflowSheetListener {
    void show(HouseholdCardOverFlowActionSheet actionSheet);
}
