/*
 * Broadcast receiver that, when its broadcast arrives, removes one file and then clears the app
 * cache directory.
 */
package app.io;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppUtils;

import java.io.File;

public final class FileDeleteReceiver extends BroadcastReceiver {

    public final String filePath;

    public FileDeleteReceiver(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Unregistering first makes this run once; the receiver must have been registered on this
        // context, since unregisterReceiver throws for an unknown receiver.
        context.unregisterReceiver(this);
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }

        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                // Any exception from clearing the cache is swallowed, so the file deletion above
                // still counts.
                AppUtils.deleteDir(dir);
            }
        } catch (Exception ignored) {

        }
    }
}
