package com.jalrorix.util;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * An AsyncTask that holds its target (usually an activity) weakly, so a running task does not keep
 * a closed screen alive. The background work is skipped when the target is already gone, and
 * onPostExecute gets the target or null.
 */
public abstract class WeakAsyncTask<Params, Progress, Result, WeakTarget> extends AsyncTask<Params, Progress, Result> {
    protected WeakReference<WeakTarget> mTarget;

    public WeakAsyncTask(WeakTarget target) {
        mTarget = new WeakReference<>(target);
    }

    @SafeVarargs
    @Override
    protected final Result doInBackground(Params... params) {
        WeakTarget target = mTarget.get();
        return target == null ? null : doInBackground(target, params);
    }

    @Override
    protected final void onPostExecute(Result result) {
        onPostExecute(mTarget.get(), result);
    }

    protected abstract Result doInBackground(WeakTarget target, Params... params);

    protected void onPostExecute(WeakTarget target, Result result) {
    }
}
