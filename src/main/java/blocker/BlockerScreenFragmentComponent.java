package blocker;

import com.galdenix.residential.ui.blockerscreen.BlockerScreenFragment;

/**
 * Injection hook for the blocker screen fragment.
 */
public interface BlockerScreenFragmentComponent {
    void inject(BlockerScreenFragment blockerScreenFragment);
}
