/*
 * Declares one callback that receives a SuspiciousActivityFragment to show.
 */
package app.navigation.suspicious;

import com.galdenix.residential.ui.quarantine.SuspiciousActivityFragment;

public interface SuspiciousActivityView {
    void show(SuspiciousActivityFragment fragment);
}
