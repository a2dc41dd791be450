package firmwareupdate;

import com.galdenix.node.onboarding.ui.updatefirmware.UpdateFirmwareFragment;

/**
 * Injection hook for the update firmware fragment.
 */
public interface UpdateFirmwareFragmentComponent {
    void injectUpdateFirmwareFragment(UpdateFirmwareFragment updateFirmwareFragment);
}
