/*
 * Narrows DataSource to Configuration values and adds no members of its own.
 */
package app.settings.state;

import app.config.Configuration;

import app.data.source.DataSource;

public interface StateHolder extends DataSource<Configuration> {
}
