/*
 * Posts a JSON string to a URL on the thread pool as soon as an instance is constructed, then
 * passes the reply string to the callback on the main thread. The reply is null when the call
 * throws. Dependent requests share the static loadingTask, so each new one cancels the one still
 * running, and only the latest reports back. Independent requests run side by side. With no
 * network nothing starts and the callback is never called. The static getters read one instance's
 * fields for the inner LoadingTask.
 */
package com.alnonor.kboard.utili;

import android.content.Context;
import android.os.AsyncTask;

public class CustomAsyncTask {
    /**
     * Shared by every instance; only dependent requests assign it, so it holds the most recent
     * dependent task.
     */
    public static LoadingTask loadingTask;
    private Context activity;
    private String jsonParameter;
    private AsyncTaskCallback mCallbacks;
    private String mRequestType;
    private boolean mIsIndependent;
    private KBoardUtility mUtility;
    private String url;
    private boolean isLoadingVisible;
    private String userAgent;
    private KSessionManager mSessionManager;
    /**
     * Constructing starts the request; callers need not call anything further.
     */
    public CustomAsyncTask(Context activity, AsyncTaskCallback mCallbacks, String url, String jsonParameter, final String mRequestType, final boolean isLoadingVisible, boolean isIndependent) {
        this.activity = activity;
        this.mCallbacks = mCallbacks;
        this.url = url;
        this.jsonParameter = jsonParameter;
        this.isLoadingVisible = isLoadingVisible;
        this.mRequestType = mRequestType;
        this.mIsIndependent = isIndependent;

        mUtility = new KBoardUtility(activity);
        mSessionManager = KSessionManager.getInstance(activity);

        // The user agent is computed once, on the calling thread, before the background work
        // begins.
        userAgent = mUtility.getUserAgent(activity);

        // Must stay last: LoadingTask reads the fields set above once it runs.
        executeTask();
    }

    public static Context getActivity(CustomAsyncTask customAsyncTask) {
        return customAsyncTask.activity;
    }

    public static AsyncTaskCallback getCallbacks(CustomAsyncTask customAsyncTask) {
        return customAsyncTask.mCallbacks;
    }

    public static String getJsonParameter(CustomAsyncTask customAsyncTask) {
        return customAsyncTask.jsonParameter;
    }

    public static String getRequestType(CustomAsyncTask customAsyncTask) {
        return customAsyncTask.mRequestType;
    }

    public static String getUrl(CustomAsyncTask customAsyncTask) {
        return customAsyncTask.url;
    }

    public static String getUserAgent(CustomAsyncTask customAsyncTask) {
        return customAsyncTask.userAgent;
    }

    public static KBoardUtility getUtility(CustomAsyncTask customAsyncTask) {
        return customAsyncTask.mUtility;
    }

    /**
     * Convenience entry point; the new instance is discarded because its constructor has already
     * launched the request.
     */
    public static void executeTask(Context activity, AsyncTaskCallback mCallbacks, String url, String jsonParameter,
                                   final String mRequestType, final boolean isLoadingVisible, boolean isIndependent) {
        new CustomAsyncTask(activity, mCallbacks, url, jsonParameter, mRequestType, isLoadingVisible, isIndependent);
    }

    private void executeTask() {
        // Offline means no task and no onResponse, so callers waiting on the callback get nothing.
        if (WebUtility.haveNetworkConnection(activity)) {
            if (mIsIndependent) {
                new LoadingTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // cancel the previous dependent request before starting a new one
                if (loadingTask != null && !loadingTask.isCancelled()) {
                    // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so the
                    // superseded request never reaches its callback.
                    loadingTask.cancel(true);
                }

                loadingTask = new LoadingTask();
                loadingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    public interface AsyncTaskCallback {
        void onResponse(String response);
    }

    public class LoadingTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            String response = null;
            try {
                // The device id is read here on the background thread; any exception leaves
                // response null, which is what the callback receives.
                response = WebUtility.invokePostProcedure(url, jsonParameter, mRequestType, userAgent, getUtility(CustomAsyncTask.this).getDeviceId(getActivity(CustomAsyncTask.this)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread after doInBackground; s may be null.
            getCallbacks(CustomAsyncTask.this).onResponse(s);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
