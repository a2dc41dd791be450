package app.torrifen.nav;

import com.galdenix.residential.ui.assigndevice.TorriFenFragment;

/**
 * Injection hook for the torri fen fragment.
 */
public interface TorriFenFragmentInjector {
    void injectTorriFenFragment(TorriFenFragment torriFenFragment);
}
