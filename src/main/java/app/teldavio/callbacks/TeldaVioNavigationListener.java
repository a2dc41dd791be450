/*
 * A callback whose only method receives a TeldaVioFragment.
 */
package app.teldavio.callbacks;

import com.galdenix.topology.ui.teldavio.TeldaVioFragment;

public interface TeldaVioNavigationListener {
    void onTeldaVioFragmentReady(TeldaVioFragment teldaVioFragment);
}
