package digitalsecurityinjection;

import com.galdenix.torrenix.mironex.ui.personprofile.actionsheet.PersonProfileContentAccessActionSheet;

/**
 * Injection hook for the person profile content access action sheet.
 */
public interface PersonProfileContentAccessActionSheetInjector {
    void inject(PersonProfileContentAccessActionSheet personProfileContentAccessActionSheet);
}
