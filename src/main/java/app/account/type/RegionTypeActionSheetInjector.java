package app.account.type;

import com.galdenix.authentication.ui.signin.actionsheet.SelectLoginRegionTypeActionSheet;

/** Injects the sign-in region type picker (what Hilt_SelectLoginRegionTypeActionSheet casts its component to). */
public interface RegionTypeActionSheetInjector {
    void injectSelectLoginRegionTypeActionSheet(SelectLoginRegionTypeActionSheet actionSheet);
}
