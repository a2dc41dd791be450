package app.telrora.navigation;

import com.galdenix.wifi.ui.settings.addeditportassignment.AddEditTelroRaFragment;

/**
 * Injection hook for the add edit telro ra fragment.
 */
public interface AddEditTelroRaFragmentComponent {
    void injectAddEditTelroRaFragment(AddEditTelroRaFragment addEditTelroRaFragment);
}
