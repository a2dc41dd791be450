/*
 * A card view base that injects itself through a Hilt view component during construction. Both
 * constructors call inject. inject lazily creates a ViewComponentManager and hands this view, cast
 * to the device list card type, to the person details component. provide and inner lazily create
 * the same manager. Whichever runs first creates it, and later calls reuse that one instance.
 */
package persondetails;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.wifi.ui.persondetails.widget.PersonDetailsDeviceListCardView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import providers.NestedProvider;

public abstract class BaseCardView2<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager viewComponentManager;
    public boolean injected;

    /**
     * The subclass must be a PersonDetailsDeviceListCardView, because the cast below throws
     * ClassCastException for any other type.
     */
    public final void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call during injection returns at
            // once instead of injecting twice.
            this.injected = true;
            if (this.viewComponentManager == null) {
                // Created lazily here because provide or inner may already have built it; the null
                // check keeps a single manager per view.
                this.viewComponentManager = new ViewComponentManager(this, false);
            }
            ((PersonDetailsComponent) this.viewComponentManager.generatedComponent()).injectDeviceListCard((PersonDetailsDeviceListCardView) this);
        }
    }

    @Override
    public final Object provide() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager;
    }

    public BaseCardView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Injection runs only after the superclass constructor returns, so code in that
        // constructor cannot rely on injected fields.
        inject();
    }

    public BaseCardView2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inject();
    }
}
