package listeners;

import com.galdenix.residential.ui.home.widgets.ContactSupportActionSheet;

/**
 * Injection hook for the contact support action sheet.
 */
public interface ContactSupportActionSheetInjector {
    void inject(ContactSupportActionSheet contactSupportActionSheet);
}
