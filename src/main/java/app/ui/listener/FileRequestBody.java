/*
 * Sends a file as an OkHttp request body and reports upload progress. writeTo copies the file to
 * the sink in chunks and posts a ProgressNotifier to the main thread after each one; the notifier
 * casts the shared listener to ReceiptFormPresenter and, if that presenter still has a view,
 * passes the running and total byte counts to updateProgress.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Looper;

import app.receipt.form.ReceiptFormPresenter;
import app.receipt.form.view.ReceiptFormView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * {@link RequestBody} extension used to get notified on file upload progress.
 **/
public class FileRequestBody extends RequestBody {

    public File file;
    public FileRequestBody.ProgressListener listener;
    public String contentType;

    public FileRequestBody(File file, String contentType, FileRequestBody.ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // OkHttp's MediaType.parse gives null for a string that is not a valid media type.
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        // Reads in 2048-byte chunks, so a 5000-byte file gives notifications at 2048, 4096 and 5000.
        byte[] buffer = new byte[2048];
        FileInputStream in = new FileInputStream(file);
        try {
            // Posting to the main looper moves progress updates onto the UI thread, whatever
            // thread OkHttp calls writeTo on.
            Handler handler = new Handler(Looper.getMainLooper());
            long uploaded = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Cumulative, so the final notification equals fileLength when the file did not
                // change during the upload.
                uploaded += read;
                // Write to the provided sink.
                sink.write(buffer, 0, read);
                // Update progress listener
                handler.post(new FileRequestBody.ProgressNotifier(uploaded, fileLength));
            }
        } finally {
            // Closes the stream even when a read or a sink write throws.
            in.close();
        }
    }

    /**
     * Interface to notify on progress.
     **/
    public interface ProgressListener {}

    /**
     * Wrapper class for progress notification invocation.
     **/
    public class ProgressNotifier implements Runnable {

        public long bytesWritten, totalBytes;

        public ProgressNotifier(long bytesWritten, long totalBytes) {
            this.bytesWritten = bytesWritten;
            this.totalBytes = totalBytes;
        }

        @Override
        public void run() {
            // The view is read when the notifier runs, not when it is posted, so a view detached
            // in between gets no update.
            ReceiptFormView progressView = ((ReceiptFormPresenter) listener).view;
            if (progressView != null) {
                progressView.updateProgress(bytesWritten, totalBytes);
            }
        }
    }

}
