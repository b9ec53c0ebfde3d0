/*
 * Downloads an APK from a URL on a background thread into the app's external Downloads folder,
 * then hands the file to the listener to open. onPreExecute shows a progress dialog with a Cancel
 * button and takes a partial wake lock. doInBackground streams the file and publishes percent
 * progress. onPostExecute or onCancelled then releases the lock. apkName must be set before
 * execute, because it names both the dialog message and the file path. A non-null background
 * result means failure and leads to onDownloadFailed.
 */
package app.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;

import app.io.FileSizeUtils;
import app.auth.link.DeepLinkHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadTask extends AsyncTask {
    public String apkName;
    public Context context;
    public DeepLinkHandler listener;
    public ProgressDialog progressDialog;
    public PowerManager.WakeLock wakeLock;

    /**
     * Read and write storage permission names, in the varargs form that hasStoragePermissions
     * accepts.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};


    public ApkDownloadTask(Context context, DeepLinkHandler listener) {
        this.context = context;
        this.listener = listener;
    }

    // Lets the dialog listeners remove a partially downloaded file
    public static void deleteDownloadedFileOf(ApkDownloadTask task) {
        task.deleteDownloadedFile();
    }

    /**
     * The same path is used to write, open and delete the file, so all three agree as long as
     * apkName does not change during the task.
     */
    public final String getDownloadPath() {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + apkName + ".apk";
    }

    @Override
    public Object doInBackground(Object[] params) {
        FileOutputStream output = null;
        InputStream input = null;
        HttpURLConnection connection = null;
        try {
            // The cast needs execute to receive a String[] itself, with the URL first. A failed
            // cast is caught below and reported as a failed download.
            connection = (HttpURLConnection) new URL(((String[]) params)[0]).openConnection();
            connection.connect();
            // Any status other than 200 ends the task with a text result, which onPostExecute
            // treats as failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
            }
            // getContentLength returns -1 when the server sends no length. In that case no
            // progress is published and the dialog stays indeterminate.
            int fileLength = connection.getContentLength();
            input = connection.getInputStream();
            output = new FileOutputStream(getDownloadPath());
            byte[] data = new byte[4096];
            long total = 0;
            while (true) {
                int count = input.read(data);
                if (count == -1) {
                    break;
                } else if (isCancelled()) {
                    input.close();
                    return null;
                } else {
                    total += count;
                    if (fileLength > 0) {
                        // The percentage is computed in long, so 100 * total cannot overflow. For
                        // example, 2,048,000 of 4,096,000 bytes gives 204,800,000 / 4,096,000 =
                        // 50.
                        publishProgress(new Integer[]{(int) ((100 * total) / fileLength)});
                        if (progressDialog != null) {
                            progressDialog.setProgressNumberFormat(FileSizeUtils.formatSize(total) + "/" + FileSizeUtils.formatSize(fileLength));
                        }
                    }
                    output.write(data, 0, count);
                }
            }
        } catch (Exception e) {
            // Any exception, from a malformed URL to a write error, becomes a non-null string
            // result that onPostExecute reports through onDownloadFailed.
            return e.toString();
        } finally {
            // A failing close is ignored so that disconnect still runs.
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Null marks a completed download.
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(new StringBuilder("Downloading ").append(apkName).append("...").toString());
        // The dialog stays indeterminate until the first progress update, which comes only when
        // the length is known.
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back presses and outside taps do not dismiss the dialog, so the cancel listener below
        // runs only if something calls cancel on the dialog.
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // cancel(true) also interrupts the background thread. The read loop then stops,
                // and the partial file is removed.
                ApkDownloadTask.this.cancel(true);
                deleteDownloadedFileOf(ApkDownloadTask.this);
            }
        });
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ApkDownloadTask.this.cancel(true);
                deleteDownloadedFileOf(ApkDownloadTask.this);
            }
        });
        progressDialog.show();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen is off, so the download can
        // go on. The lock is tagged with the context's class name.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, context.getClass().getName());
        wakeLock.acquire();
    }

    @Override
    public void onProgressUpdate(Object[] progress) {
        super.onProgressUpdate(progress);
        // Leaves indeterminate mode and shows the percentage out of 100.
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(((Integer[]) progress)[0].intValue());
    }

    @Override
    public void onPostExecute(Object result) {
        // A finished task never gets onCancelled, so the lock must be released here.
        wakeLock.release();
        progressDialog.dismiss();
        if (result != null) {
            listener.onDownloadFailed();
        } else {
            listener.open(Uri.parse(new StringBuilder("file://").append(getDownloadPath()).toString()),
                    getDownloadPath(),"\"application/vnd.android.package-archive\"",".provider");
        }
    }

    // A cancelled task gets this instead of onPostExecute, so the wake lock is released here too
    @Override
    public void onCancelled() {
        wakeLock.release();
    }

    /**
     * Deletes the file only if it exists, so calling this before anything was written, or twice,
     * does nothing.
     */
    public final void deleteDownloadedFile() {
        File file = new File(getDownloadPath());
        if (file.exists()) {
            file.delete();
        }
    }


    /**
     * Returns false on the first permission that is not granted. A null context, a null array or
     * an empty array all yield true.
     */
    public static boolean hasStoragePermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
