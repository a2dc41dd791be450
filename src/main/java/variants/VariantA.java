/*
 * Memberless PresentationDestination used through its shared INSTANCE; only type or identity
 * distinguishes it.
 */
package variants;

import app.common.navigation.PresentationDestination;

public final class VariantA implements PresentationDestination {
   public static final VariantA INSTANCE = new VariantA();
}
