package app.referral.request;

import android.os.AsyncTask;

public abstract class ParallelTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /**
     * Uses the AsyncTask's thread pool executor to execute the task "in parallel" with previous and subsequent tasks,
     * falling back to serial execution if that fails.
     *
     * @param params of the AsyncTask
     * @return the AsyncTask produced by this call
     */
    public final AsyncTask<Params, Progress, Result> executeParallel(Params... params) {
        try {
            return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } catch (Throwable t) {
            // This fallback has no guard, so a Throwable from execute() reaches the caller.
            return execute(params);
        }
    }
}
