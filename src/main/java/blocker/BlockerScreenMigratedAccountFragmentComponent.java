package blocker;

import com.galdenix.residential.ui.blockerscreen.BlockerScreenMigratedAccountFragment;

/**
 * Injection hook for the blocker screen migrated account fragment.
 */
public interface BlockerScreenMigratedAccountFragmentComponent {
    void inject(BlockerScreenMigratedAccountFragment blockerScreenMigratedAccountFragment);
}
