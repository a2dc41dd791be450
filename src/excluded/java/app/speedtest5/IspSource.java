/*
 * A data store of IspInformation that adds no members of its own.
 */
package app.speedtest5;

import app.domain.IspInformation;

import app.data.source.DataStore;

public interface IspSource extends DataStore<IspInformation> {
}
