package outsidehomeinjection;

import com.galdenix.mironex.ui.onboarding.MiroNexPermissionRationaleFragment;

/**
 * Injection hook for the miro nex permission rationale fragment.
 */
public interface MiroNexPermissionRationaleFragmentBinder {
    void bindFragment(MiroNexPermissionRationaleFragment miroNexPermissionRationaleFragment);
}
