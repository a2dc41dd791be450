/*
 * Contract for driving a session: connection control (connect, disconnect, retry, reset, clear),
 * session and token requests, code verification, and state observation. Results are delivered
 * through Kotlin Function1 callbacks returning Unit or through listener holders, never as return
 * values.
 */
package app.session;


import result.ResultCallbackHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import result.OperationResult;
import result.RequestResult;
import app.result.ResultHolder;

public interface SessionController {

    void connect();

    void disconnect();

    void retry();

    void reset();

    void createSession(
            String ipAddress,
            String sessionId,
            ResultCallbackHolder listener
    );

    /**
     * The outcome reaches the caller only through the result callback as an OperationResult.
     */
    void requestToken(
            SessionConfig module,
            String sessionId,
            Function1<? super OperationResult, Unit> result
    );

    void verifyCode(
            String productName,
            Function1<? super Boolean, Unit> function
    );

    void clear();

    void observeState(Function1<? super RequestResult, Unit> observer);

    void setConfig(Object config);

    void setListener(ResultHolder listener);

    /**
     * Sends a problem report; the callback receives whether it was submitted.
     */
    void submitProblemReport(String report, Function1<? super Boolean, Unit> result);
}
