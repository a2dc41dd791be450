package app.timeout.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.wifi.ui.timeout.TimeoutCardView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

/**
 * Generic card base for TimeoutCardView that injects itself (its @Inject mappers) at construction.
 */
public abstract class TimeoutCardViewBase<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    public TimeoutCardViewBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Injection happens inside the super-to-subclass build, before the subclass's init block
        // first reads the injected fields.
        inject();
    }

    @Override
    public final Object provide() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager;
    }

    /**
     * Runs once, and the cast requires that this instance is a TimeoutCardView.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            if (componentManager == null) {
                componentManager = new ViewComponentManager(this, false);
            }
            ((TimeoutCardViewInjector) provide()).injectTimeoutCardView((TimeoutCardView) this);
        }
    }
}
