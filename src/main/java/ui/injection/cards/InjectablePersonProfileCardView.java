/*
 * Abstract card view base that gets its view component from Hilt and runs injection from inside
 * its own constructors. Each constructor calls inject once super returns, and the injected flag
 * stops later calls from injecting again. generatedComponent and componentManager share one lazily
 * created ViewComponentManager, so whichever runs first creates it.
 */
package ui.injection.cards;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.newpersondeviceprofile.widget.PersonProfileCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

public abstract class InjectablePersonProfileCardView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState>
    extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {

  public boolean injected;

  public dagger.hilt.android.internal.managers.ViewComponentManager viewComponentManager;

  public InjectablePersonProfileCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public InjectablePersonProfileCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  public final void inject()  {
    // here comes code that forces injection at Android constructor
    if (!injected) {
      // The flag is set before the casts, so if one of them throws, a later call still skips
      // injection and does not retry.
      injected = true;
      // The component must implement PersonProfileCardInjector and the instance must be a
      // PersonProfileCardView, or these casts throw ClassCastException.
      PersonProfileCardInjector injector = (PersonProfileCardInjector) generatedComponent();
      PersonProfileCardView view = (PersonProfileCardView) this;
      injector.inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    if (viewComponentManager == null) {
      // The false argument asks for a component without fragment bindings.
      viewComponentManager = new ViewComponentManager(this, false);
    }
    return viewComponentManager.generatedComponent();
  }

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    if (viewComponentManager == null) {
      viewComponentManager = new ViewComponentManager(this, false);
    }
    return viewComponentManager;
  }
}
