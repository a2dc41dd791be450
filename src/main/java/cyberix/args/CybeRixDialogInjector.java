package cyberix.args;

import com.galdenix.residential.ui.cyberix.CybeRixDialog;

/**
 * Injection hook for the cybe rix dialog.
 */
public interface CybeRixDialogInjector {
    void inject(CybeRixDialog cybeRixDialog);
}
