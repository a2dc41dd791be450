/*
 * A data source of speed test state, plus one suspending call that clears the stored speed test
 * data.
 */
package app.speedtest5;

import app.speedtest.model.NetworkSpeedTestState;

import app.data.source.DataSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface IspSpeedCheckSource extends DataSource<NetworkSpeedTestState> {
    Object clearSpeedTestData(Continuation<? super Unit> continuation);
}
