package injection;

import com.galdenix.residential.ui.membership.MembershipPurchaseInfoSheet;

/**
 * Injection hook for the membership purchase info sheet.
 */
public interface MembershipPurchaseInfoSheetInjector {
    void injectMembershipPurchaseInfoSheet(MembershipPurchaseInfoSheet membershipPurchaseInfoSheet);
}
