package app.account.type;

import com.galdenix.authentication.ui.signin.actionsheet.SelectLoginAccountTypeActionSheet;

/** Injects the sign-in account type picker (what Hilt_SelectLoginAccountTypeActionSheet casts its component to). */
public interface AccountTypeActionSheetInjector {
    void injectSelectLoginAccountTypeActionSheet(SelectLoginAccountTypeActionSheet actionSheet);
}
