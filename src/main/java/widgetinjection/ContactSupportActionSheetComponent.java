package widgetinjection;

import com.galdenix.personalwellbeing.onboarding.ui.widget.ContactSupportActionSheet;

/**
 * Injection hook for the ring's contact support action sheet.
 */
public interface ContactSupportActionSheetComponent {
    void injectContactSupportActionSheet(ContactSupportActionSheet contactSupportActionSheet);
}
