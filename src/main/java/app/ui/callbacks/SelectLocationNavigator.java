/*
 * Declares one method taking a SelectLocationActionSheet; implementors supply its behavior.
 */
package app.ui.callbacks;

import com.galdenix.authentication.ui.selectlocation.SelectLocationActionSheet;

public interface SelectLocationNavigator {
    void navigateToSelectLocation(SelectLocationActionSheet selectLocationActionSheet);
}
