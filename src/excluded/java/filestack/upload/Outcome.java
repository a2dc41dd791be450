/*
 * Holder with final fields for one response: RetryingCall reads info.code to choose between
 * retrying and stopping, and returns body by default.
 */
package filestack.upload;

import http.Extract;
import http.Info;

public final class Outcome<T> {
    public final T       body;
    public final Info    info;
    public final Extract extract;

    public Outcome(
            T       body,
            Info    info,
            Extract extract)
        {
            this.body    = body;
            this.info    = info;
            this.extract = extract;
        }
}
