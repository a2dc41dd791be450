package entrypoints;

import com.galdenix.node.onboarding.ui.addnodes.AddNodesContactSupportActionSheet;

/**
 * Injection hook for the add nodes contact support action sheet.
 */
public interface ContactSupportActionSheetEntryPoint {
    void injectAddNodesContactSupportActionSheet(AddNodesContactSupportActionSheet addNodesContactSupportActionSheet);
}
