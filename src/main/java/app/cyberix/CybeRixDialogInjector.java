/*
 * Declares one method, inject, that receives the dialog instance to act on.
 */
package app.cyberix;

import com.galdenix.residential.ui.cyberix.CybeRixDialog;

public interface CybeRixDialogInjector {
    void inject(CybeRixDialog cybeRixDialog);
}
