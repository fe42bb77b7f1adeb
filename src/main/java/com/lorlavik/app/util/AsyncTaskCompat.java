/*
 * Subclass of AsyncTask adding executeCompat, which starts the task on a caller-chosen executor
 * where the platform allows it.
 */
package com.lorlavik.app.util;

import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.Executor;

/**
 * AsyncTask Compat
 * @param <Params>
 * @param <Progress>
 * @param <Result>
 */
public abstract class AsyncTaskCompat<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    public AsyncTask<Params, Progress, Result> executeCompat(Executor exec, Params... params) {
        // Below Honeycomb the executor argument is ignored and execute() runs the task on the
        // default executor.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                ? executeOnExecutor(exec, params)
                : execute(params);
    }

}
