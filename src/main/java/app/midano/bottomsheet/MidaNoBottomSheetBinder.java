/*
 * Contract for binding an EnableMidaNoAwarenessBottomSheet instance passed in by the caller.
 */
package app.midano.bottomsheet;

import com.galdenix.networktraffic.priority.ui.enablenetworkawareness.EnableMidaNoAwarenessBottomSheet;

public interface MidaNoBottomSheetBinder {
    void bind(EnableMidaNoAwarenessBottomSheet enableMidaNoAwarenessBottomSheet);
}
