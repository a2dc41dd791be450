package brarevia;

import com.galdenix.wifi.ui.settings.brarevia.AddEditBrareViaFragment;

/**
 * Injection hook for the add edit brare via fragment.
 */
public interface AddEditBrareViaFragmentInjector {
    void injectAddEditBrareViaFragment(AddEditBrareViaFragment addEditBrareViaFragment);
}
