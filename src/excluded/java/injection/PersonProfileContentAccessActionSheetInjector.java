package injection;

import com.galdenix.residential.ui.personprofile.actionsheet.PersonProfileContentAccessActionSheet;

/**
 * Injection hook for the person profile content access action sheet.
 */
public interface PersonProfileContentAccessActionSheetInjector {
    void injectPersonProfileContentAccessActionSheet(PersonProfileContentAccessActionSheet personProfileContentAccessActionSheet);
}
