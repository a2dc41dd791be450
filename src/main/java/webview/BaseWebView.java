/*
 * Hilt base of SsoSignInView, a WebView that is injected from its constructor. inject gets the
 * view component from inner, which creates the ViewComponentManager on the first call and reuses
 * it afterwards. provide goes through the same path, so the view keeps a single manager. Once the
 * injected flag is set, every later inject call does nothing.
 */
package webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.galdenix.authentication.ui.signin.sso.SsoSignInView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

/**
 * Injectable base of the sign-in web view: injects the view once, right after construction, through the view
 * component.
 */
public abstract class BaseWebView extends WebView implements NestedProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    /** Implemented by the view component. */
    public interface Injector {
        void injectSsoSignInView(SsoSignInView view);
    }

    public BaseWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    public final void inject() {
        // Returning early keeps the injector from running twice if a subclass calls inject again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((Injector) inner().generatedComponent()).injectSsoSignInView((SsoSignInView) this);
    }
}
