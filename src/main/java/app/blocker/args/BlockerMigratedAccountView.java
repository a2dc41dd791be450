/*
 * View contract that shows the migrated-account blocker fragment it is given.
 */
package app.blocker.args;

import com.galdenix.residential.ui.blockerscreen.BlockerScreenMigratedAccountFragment;

public interface BlockerMigratedAccountView {
    void showMigratedAccount(BlockerScreenMigratedAccountFragment fragment);
}
