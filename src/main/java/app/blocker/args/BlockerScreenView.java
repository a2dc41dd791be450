/*
 * View contract that shows the blocker screen fragment it is given.
 */
package app.blocker.args;

import com.galdenix.residential.ui.blockerscreen.BlockerScreenFragment;

public interface BlockerScreenView {
    void show(BlockerScreenFragment fragment);
}
