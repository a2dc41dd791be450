package zonesinfo;

import com.galdenix.node.onboarding.ui.setupzonesinfo.SetupZonesInformationFragment;

/**
 * Injection hook for the setup zones information fragment.
 */
public interface SetupZonesInformationFragmentComponent {
    void inject(SetupZonesInformationFragment setupZonesInformationFragment);
}
