package actionsheetinjector;

import com.galdenix.residential.ui.people.actionsheet.CreatePersonActionSheet;

/**
 * Injection hook for the create person action sheet.
 */
public interface CreatePersonActionSheet_GeneratedInjector {
    void injectCreatePersonActionSheet(CreatePersonActionSheet createPersonActionSheet);
}
