package quarantineinjectors;

import com.galdenix.residential.ui.quarantine.SuspiciousActivityFragment;

/**
 * Injection hook for the suspicious activity fragment.
 */
public interface SuspiciousActivityFragmentInjector {
    void injectSuspiciousActivityFragment(SuspiciousActivityFragment suspiciousActivityFragment);
}
