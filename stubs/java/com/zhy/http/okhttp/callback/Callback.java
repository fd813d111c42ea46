// Stands in for the okhttputils library (com.zhy:okhttputils), which no registry serves.
// Written from the app's callers; the HTTP work is done by okhttp3.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives one call's outcome. parseNetworkResponse runs on okhttp's thread; the other methods
 * run on the Android main thread.
 */
public abstract class Callback<T> {

    /**
     * Download progress: progress is the fraction 0..1 of total bytes.
     */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
