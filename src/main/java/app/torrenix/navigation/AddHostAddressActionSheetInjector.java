/*
 * Component interface whose inject method fills an AddHostAddressActionSheet's dependencies.
 */
package app.torrenix.navigation;

import com.galdenix.residential.ui.torrenix.AddHostAddressActionSheet;

public interface AddHostAddressActionSheetInjector {
    void inject(AddHostAddressActionSheet addHostAddressActionSheet);
}
