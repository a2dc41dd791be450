/*
 * Component interface whose inject method fills the dependencies of a
 * MembershipPurchaseStatusDialog.
 */
package app.injectors.membership;

import com.galdenix.residential.ui.membership.MembershipPurchaseStatusDialog;

public interface MembershipPurchaseStatusDialogInjector {
    void inject(MembershipPurchaseStatusDialog membershipPurchaseStatusDialog);
}
