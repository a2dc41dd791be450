package actionsheetinjector;

import com.galdenix.residential.ui.people.actionsheet.InvitePersonActionSheet;

/**
 * Injection hook for the invite person action sheet.
 */
public interface InvitePersonActionSheet_GeneratedInjector {
    void injectInvitePersonActionSheet(InvitePersonActionSheet invitePersonActionSheet);
}
