package blocked;

import com.galdenix.residential.ui.dorvavel.DorvaVelFragment;

/**
 * Injection hook for the dorva vel fragment.
 */
public interface BlockedDevicesFragmentComponent {
    void inject(DorvaVelFragment dorvaVelFragment);
}
