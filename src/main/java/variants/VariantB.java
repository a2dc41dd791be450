/*
 * Memberless PresentationDestination used through its shared INSTANCE; only type or identity
 * distinguishes it.
 */
package variants;

import app.common.navigation.PresentationDestination;

public final class VariantB implements PresentationDestination {
   public static final VariantB INSTANCE = new VariantB();
}
