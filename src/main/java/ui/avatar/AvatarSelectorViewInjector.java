package ui.avatar;

import com.galdenix.common.ui.avatar.AvatarSelectorView;

/**
 * Component contract used by the avatar selector base view to inject itself.
 */
public interface AvatarSelectorViewInjector {
    void injectAvatarSelectorView(AvatarSelectorView avatarSelectorView);
}
