package app.hilt.cellular;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.wifi.ui.cellular.widget.ElriTiaDeleteBackupCardView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.support.ViewModelCardView;

import providers.NestedProvider;

/**
 * Base card for the delete-backup card that runs Hilt injection as soon as either constructor
 * finishes the ViewModelCardView setup. One lazily created ViewComponentManager backs inject,
 * provide and inner. inject checks that the generated component is a DeleteBackupCardViewComponent
 * and that this view is an ElriTiaDeleteBackupCardView, then calls the component once.
 */
public abstract class HiltLteDeleteBackupCardView extends ViewModelCardView implements NestedProvider {
    public boolean injected;

    public HiltLteDeleteBackupCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection runs inside construction, before any code after the constructor can touch this
        // view.
        inject();
    }

    public HiltLteDeleteBackupCardView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        inject();
    }

    public final void inject() {
        if (!this.injected) {
            // Marking before the call makes repeated or nested calls return without injecting
            // again.
            this.injected = true;
            if (componentManager == null) {
                componentManager = new ViewComponentManager(this, false);
            }
            // Throws ClassCastException if the generated component does not implement
            // DeleteBackupCardViewComponent.
            DeleteBackupCardViewComponent component = (DeleteBackupCardViewComponent) componentManager.generatedComponent();
            // Fails early when this is not the concrete card view.
            ElriTiaDeleteBackupCardView cardView = (ElriTiaDeleteBackupCardView) this;
            component.injectDeleteBackupCardView();
        }
    }

    /**
     * Null until the first of inject, provide or inner creates it.
     */
    public ViewComponentManager componentManager;

    @Override
    public final Object provide() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        // Gives the same component instance that inject used.
        return componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        // Returns the manager itself rather than the component it generates.
        return componentManager;
    }
}
