package components;

import com.galdenix.authentication.ui.magiclink.MagicLinkAuthenticationFragment;

/**
 * Injection hook for the magic link authentication fragment.
 */
public interface MagicLinkAuthenticationFragmentComponent {
    void injectMagicLinkAuthenticationFragment(MagicLinkAuthenticationFragment magicLinkAuthenticationFragment);
}
