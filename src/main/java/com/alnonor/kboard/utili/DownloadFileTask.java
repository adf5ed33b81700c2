/*
 * Downloads one file into a file made by KBoardUtility.createFileInSdCard and hands the saved
 * path, or null, to the callback on the main thread. Unlike CustomAsyncTask, construction only
 * stores the arguments, and executeTask starts the work; with no network nothing runs and no
 * callback fires. connectToServer returns a map with "status_code" and, after a complete 200
 * download, "download_file_path". When the primary URL answers 403 or 404, one retry goes to a
 * different alternate URL.
 */
package com.alnonor.kboard.utili;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class DownloadFileTask {

    private Context activity;
    private DownloadTaskCallback mCallbacks;
    private String fileUrl;
    private String fileExtension;
    private String alternateURL;
    private KBoardUtility mUtility;

    /**
     * Stores arguments only; no download starts until executeTask.
     */
    public DownloadFileTask(Context activity, DownloadTaskCallback mCallbacks, String fileUrl, String alternateURL, String fileExtension) {
        this.activity = activity;
        this.mCallbacks = mCallbacks;
        this.fileUrl = fileUrl;
        this.fileExtension = fileExtension;
        this.alternateURL = alternateURL;

        mUtility = new KBoardUtility(activity);
    }

    public static String getFileExtension(DownloadFileTask downloadFileTask) {
        return downloadFileTask.fileExtension;
    }

    public static String getFileUrl(DownloadFileTask downloadFileTask) {
        return downloadFileTask.fileUrl;
    }

    public static KBoardUtility getUtility(DownloadFileTask downloadFileTask) {
        return downloadFileTask.mUtility;
    }

    public static String getAlternateUrl(DownloadFileTask downloadFileTask) {
        return downloadFileTask.alternateURL;
    }

    public static DownloadTaskCallback getCallbacks(DownloadFileTask downloadFileTask) {
        return downloadFileTask.mCallbacks;
    }

    public void executeTask() {
        if (WebUtility.haveNetworkConnection(activity)) {
            // Plain execute() uses AsyncTask's serial executor, so this download waits behind
            // other serially executed tasks.
            new BackgroundTask().execute();
        }
    }

    public interface DownloadTaskCallback {
        void onResponse(String downloadedFilePath);
    }

    public class BackgroundTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... f_url) {
            // The target file is created once, named from the primary URL and extension, and is
            // reused if the alternate URL is tried.
            File file = getUtility(DownloadFileTask.this).createFileInSdCard(getFileUrl(DownloadFileTask.this), getFileExtension(DownloadFileTask.this));
            HashMap<String, String> resultHashMap = connectToServer(getFileUrl(DownloadFileTask.this), file);
            // Null when connectToServer failed before reading a status, for example a malformed
            // URL whose exception leaves the map empty; the method then returns null.
            String statusCode = resultHashMap.get("status_code");

            if (statusCode != null) {
                if (statusCode.equals("200")) {
                    return resultHashMap.get("download_file_path");
                } else if (statusCode.equals("403")  || statusCode.equals("404") ) {
                    // the primary URL failed, so try the alternate URL
                    if (getAlternateUrl(DownloadFileTask.this) != null && (getFileUrl(DownloadFileTask.this) != null && !getFileUrl(DownloadFileTask.this).equals(getAlternateUrl(DownloadFileTask.this)))) {
                        // Writing reopens the same file with a new FileOutputStream, which
                        // replaces anything left from the primary attempt.
                        HashMap<String, String> alternateResultHashMap = connectToServer(getAlternateUrl(DownloadFileTask.this), file);
                        String alternateStatusCode = alternateResultHashMap.get("status_code");
                        if (alternateStatusCode != null && alternateStatusCode.equals("200")) {
                            return alternateResultHashMap.get("download_file_path");
                        }
                    }
                }
            }

            // Reached for any other status such as 500, for a 403 or 404 with no usable alternate,
            // or when the alternate also fails.
            return null;
        }

        private HashMap<String, String> connectToServer(String fileUrl, File file) {
            // Keys are "status_code" and "download_file_path"; the second is present only after a
            // full copy.
            HashMap<String, String> resultHashMap = new LinkedHashMap<String, String>();

            try {
                URL url = new URL(fileUrl);

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100%
                // progress bar
                int fileLength = connection.getContentLength();
                int statusCode = connection.getResponseCode();
                // The status is stored before the body is read, so a failure mid-copy leaves "200"
                // with no path, and doInBackground then returns null.
                resultHashMap.put("status_code", Integer.toString(statusCode));

                if (statusCode == 200) {
                    // download the file: the body of the connection that answered, read through
                    // streams that are closed however the copy ends
                    try (InputStream input = new BufferedInputStream(connection.getInputStream());
                         // Output stream
                         OutputStream output = new FileOutputStream(file)) {

                        // Copies in 1024-byte chunks until read returns -1.
                        byte data[] = new byte[1024];
                        long total = 0;
                        int count;
                        while ((count = input.read(data)) != -1) {
                            // total is a long, so total * 100 stays exact for files larger than an
                            // int can hold after scaling.
                            total += count;
                            // publishing the progress....
                            // After this onProgressUpdate will be called
                            publishProgress("" + (int) ((total * 100) / fileLength));
                            output.write(data, 0, count);
                        }
                        output.flush();
                    }
                    // Recorded only after the copy loop and stream closing finish without an
                    // exception.
                    resultHashMap.put("download_file_path", file.getAbsolutePath());
                }
            } catch (Exception e) {
                // Exceptions are swallowed; the map returns whatever was stored before the
                // failure.
                e.printStackTrace();
            }
            return resultHashMap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String filePath) {
            super.onPostExecute(filePath);
            // The callback may be null, in which case the download runs with no one notified.
            if (getCallbacks(DownloadFileTask.this) != null) {
                getCallbacks(DownloadFileTask.this).onResponse(filePath);
            }
        }
    }
}
