package actionsheetinjector;

import com.galdenix.residential.ui.people.actionsheet.HouseholdCardOverFlowActionSheet;

/**
 * Injection hook for the household card over flow action sheet.
 */
public interface HouseholdCardOverFlowActionSheet_GeneratedInjector {
    void injectHouseholdCardOverFlowActionSheet(HouseholdCardOverFlowActionSheet householdCardOverFlowActionSheet);
}
