package captiveportaldi;

import com.galdenix.node.onboarding.ui.setupcaptiveportalnetwork.LimitInternetUsagePickerDialog;

/**
 * Injection hook for the limit internet usage picker dialog.
 */
public interface LimitInternetUsagePickerDialogComponent {
    void injectLimitInternetUsagePickerDialog(LimitInternetUsagePickerDialog limitInternetUsagePickerDialog);
}
