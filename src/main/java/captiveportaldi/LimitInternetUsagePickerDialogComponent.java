package captiveportaldi;

/**
 * Injection hook for the limit internet usage picker dialog.
 */
public interface LimitInternetUsagePickerDialogComponent {
    void injectLimitInternetUsagePickerDialog();
}
