package sollerel;

import com.galdenix.wifi.ui.sollerel.SolleRelHistoryFragment;

/**
 * Injection hook for the solle rel history fragment.
 */
public interface SolleRelComponent {
    void inject(SolleRelHistoryFragment solleRelHistoryFragment);
}
