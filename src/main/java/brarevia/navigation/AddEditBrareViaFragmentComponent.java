/*
 * Declares one method taking an AddEditBrareViaFragment; implementors supply its behavior.
 */
package brarevia.navigation;

import com.galdenix.wifi.ui.settings.brarevia.AddEditBrareViaFragment;

public interface AddEditBrareViaFragmentComponent {
    void navigateToAddEditBrareVia(AddEditBrareViaFragment addEditBrareViaFragment);
}
