package locations;

import com.galdenix.residential.ui.location.view.LocationsFragment;

/**
 * Injection hook for the locations fragment.
 */
public interface LocationsFragmentInjector {
    void injectLocationsFragment(LocationsFragment locationsFragment);
}
