/*
 * Single-method interface; implementations do their work in perform.
 */
package app.remoteconfig;

public interface RemoteConfigDefaultsIdProvider {

    void perform();
}
