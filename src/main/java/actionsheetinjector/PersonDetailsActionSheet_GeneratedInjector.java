package actionsheetinjector;

import com.galdenix.residential.ui.people.actionsheet.PersonDetailsActionSheet;

/**
 * Injection hook for the person details action sheet.
 */
public interface PersonDetailsActionSheet_GeneratedInjector {
    void injectPersonDetailsActionSheet(PersonDetailsActionSheet personDetailsActionSheet);
}
