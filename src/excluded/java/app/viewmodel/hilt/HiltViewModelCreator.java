/*
 * Creates saved-state-aware view models for classes registered in a multi-binding map. For each
 * request it fills the shared component builder with the SavedStateHandle and a fresh
 * MainThreadCloseables. It then builds a component from them, resolves its HiltViewModelMap and
 * looks up the provider by the requested class's name.
 */
package app.viewmodel.hilt;

import app.adapters.ClassNameMessageBuilder;
import app.di8.AppComponent;
import app.di8.ViewModelComponentBuilderImpl;
import app.ui.util.BundleFactory;

import android.support.v4.media.d_2;

import androidx.appcompat.widget.m_2;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

import componentbuilders.ViewModelComponentBuilder;
import injection.Provider;
import modules.ModuleDependency;

public final class HiltViewModelCreator extends AbstractSavedStateViewModelFactory
{

    public HiltViewModelCreator(ViewModelComponentBuilder viewModelComponentBuilder)
    {
        super();
        creatorComponent = viewModelComponentBuilder;
    }

    @Override
    public final <T extends ViewModel> T create(String s, Class<T> class1, SavedStateHandle savedStateHandle)
    {
        // Each view model gets its own closeables set, so clearing one view model runs only the
        // listeners registered on its own lifecycle.
        MainThreadCloseables mainthreadcloseables = new MainThreadCloseables();
        ViewModelComponentBuilderImpl viewmodelcomponentbuilderimpl = (ViewModelComponentBuilderImpl)creatorComponent;
        Objects.requireNonNull(viewmodelcomponentbuilderimpl);
        Objects.requireNonNull(savedStateHandle);
        // These fields must be set before the component is built below, because its constructor
        // reads them back from the builder.
        viewmodelcomponentbuilderimpl.savedStateHandle = savedStateHandle;
        viewmodelcomponentbuilderimpl.viewModelLifecycle = mainthreadcloseables;
        Provider<ViewModel> provider = ((MultiBindingViewModelFactory.HiltViewModelMap)BundleFactory.resolveComponent(new AppComponent(viewmodelcomponentbuilderimpl.singletonComponent, viewmodelcomponentbuilderimpl.activityRetainedComponent, new m_2(), new ModuleDependency(), viewmodelcomponentbuilderimpl.savedStateHandle, viewmodelcomponentbuilderimpl.viewModelLifecycle), MultiBindingViewModelFactory.HiltViewModelMap.class)).getViewModelProviders().get(class1.getName());
        // A class routed to this factory but missing from the map's keys fails here with an
        // IllegalStateException that names the class.
        if(provider == null)
        {
            throw new IllegalStateException(ClassNameMessageBuilder.build(class1,
                    d_2.a("Expected the @HiltViewModel-annotated class '"),
                    "' to be available in the multi-binding of @HiltViewModelMap but none was found."));
        }
        ViewModel viewModel = provider.get();
        // Registering clearOnMainThread as a closeable ties the lifecycle listeners to the
        // clearing of this view model.
        viewModel.addCloseable(mainthreadcloseables::clearOnMainThread);
        return (T) viewModel;
    }

    public final ViewModelComponentBuilder creatorComponent;

}
