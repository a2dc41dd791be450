/*
 * Builds seven config factories from one AppContext and hands all of them to a PresenterFactory,
 * exposing the result as an InstanceProvider of Presenter. Every factory is created in the
 * constructor and stored in a public mutable field, so callers read the same instances the
 * presenter factory received unless they reassign a field.
 */
package app.dependencies2;

import config.AlertFactory;
import config.AppContext;
import config.DeviceFactory;
import config.HostFactory;
import config.NetworkFactory;
import config.ProfileFactory;
import config.SessionFactory;
import config.SettingsFactory;

import inject.InstanceProvider;

import presenters.Presenter;
import presenters.PresenterFactory;

import providers.LazyProviders;

public final class DependencyGraph {

    public AlertFactory alertSource;

    public DeviceFactory deviceSource;

    public HostFactory hostSource;

    public NetworkFactory networkSource;

    public ProfileFactory sessionSource;

    public SettingsFactory settingsSource;

    public SessionFactory profileSource;

    public InstanceProvider<Presenter> presenterProvider;


    public DependencyGraph(final AppContext dependencies) {

        hostSource = new HostFactory(dependencies);
        settingsSource = new SettingsFactory(dependencies);
        networkSource = new NetworkFactory(dependencies);
        profileSource = new SessionFactory(dependencies);
        deviceSource = new DeviceFactory(dependencies);
        sessionSource = new ProfileFactory(dependencies);
        alertSource = new AlertFactory(dependencies);

        // Runs last because it reads every field assigned above; the factories passed in are the
        // very objects those fields hold.
        presenterProvider = LazyProviders.cached(
            new PresenterFactory(hostSource, settingsSource, networkSource, profileSource,
                     deviceSource, sessionSource, alertSource));
    }

    public static final class Builder {

        public AppContext dependencies;
    }
}
