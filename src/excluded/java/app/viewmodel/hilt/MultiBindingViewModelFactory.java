/*
 * Routes view model creation by class name. Classes whose names are in the given set are built by
 * a HiltViewModelCreator over the component builder, and every other class goes to the delegate
 * factory.
 */
package app.viewmodel.hilt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Set;

import componentbuilders.ViewModelComponentBuilder;
import extras.CreationExtras;
import injection.Provider;

public final class MultiBindingViewModelFactory
    implements ViewModelProvider.Factory
{
    public static interface HiltViewModelMap
    {

        public abstract Map<String, Provider<ViewModel>> getViewModelProviders();
    }


    public MultiBindingViewModelFactory(Set<String> set, ViewModelProvider.Factory factory, ViewModelComponentBuilder viewModelComponentBuilder)
    {
        hiltViewModelClasses = set;
        delegateFactory = factory;
        hiltViewModelCreator = new HiltViewModelCreator(viewModelComponentBuilder);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> class1)
    {
        // Matching uses getName, so entries in the set must be binary names; for example, a nested
        // class appears as Outer$Inner.
        if (hiltViewModelClasses.contains(class1.getName()))
            return hiltViewModelCreator.create(class1);
        else
            return delegateFactory.create(class1);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> class1, CreationExtras creationextras)
    {
        // The overload that takes extras applies the same name check, so both entry points choose
        // the same factory for a given class.
        if (hiltViewModelClasses.contains(class1.getName()))
            return hiltViewModelCreator.create(class1, creationextras);
        else
            return delegateFactory.create(class1, creationextras);
    }

    public final ViewModelProvider.Factory delegateFactory;
    public final Set<String> hiltViewModelClasses;
    public final HiltViewModelCreator hiltViewModelCreator;
}
