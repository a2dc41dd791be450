/*
 * One-method contract that receives an AvatarActionSheet instance to inject.
 */
package ui.avatar;

import com.galdenix.common.ui.avatar.AvatarActionSheet;

public interface AvatarActionSheetInjector {
    void injectAvatarActionSheet(AvatarActionSheet avatarActionSheet);
}
