package entrypoints;

import com.galdenix.node.onboarding.ui.addnodes.WaitingForLteConfigurationDialog;

/**
 * Injection hook for the waiting for lte configuration dialog.
 */
public interface WaitingForLteConfigurationDialogEntryPoint {
    void injectWaitingForLteConfigurationDialog(WaitingForLteConfigurationDialog waitingForLteConfigurationDialog);
}
