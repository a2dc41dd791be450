/*
 * Declares one method taking a BrareViaFragment, with behavior left to implementors.
 */
package brarevia.navigation;

import com.galdenix.wifi.ui.settings.brarevia.BrareViaFragment;

public interface BrareViaFragmentComponent {
    void navigateToBrareVia(BrareViaFragment brareViaFragment);
}
