/*
 * Card view base that builds its Hilt view component on demand and injects itself once. provide
 * and inner lazily create the same ViewComponentManager and share it. inject casts the generated
 * component to LanreRiaCardInjector and passes this view cast to LanreRiaEventCardView. Both
 * constructors call inject right after the superclass constructor.
 */
package app.valsaren;

import android.content.Context;
import android.util.AttributeSet;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import providers.NestedProvider;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.onlineprotectionevent.LanreRiaEventCardView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableLanreRiaCardView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object provide() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        // The flag is set before injecting, so any later call does nothing and the injector runs
        // at most once per instance.
        if (!injected) {
            injected = true;
            ((LanreRiaCardInjector)provide()).injectCard((LanreRiaEventCardView)this);
        }
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager;
    }

    public InjectableLanreRiaCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super, so the view is built before injection. Fields declared in
        // subclasses are still uninitialized at this point, and the instance must be a
        // LanreRiaEventCardView or the cast fails.
        inject();
    }

    public InjectableLanreRiaCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }
}
