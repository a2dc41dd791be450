/*
 * Declares one callback, injectWebViewFragment, that an implementation applies to a
 * WebViewFragment.
 */
package app.webview;

import com.galdenix.common.ui.webview.WebViewFragment;

public interface WebViewFragmentInjector {
    void injectWebViewFragment(WebViewFragment webViewFragment);
}
