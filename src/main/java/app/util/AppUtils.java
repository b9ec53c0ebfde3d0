package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lantabex.R;

import app.auth.link.DeepLinkHandler;
import app.update.ApkDownloadTask;
import app.io.FileDeleteReceiver;
import app.model.Competition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The app's shared static helpers (dialogs, downloads, installs, launches, formatting, checks),
 * written from their callers across the screens.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * True when email is a non-empty, well-formed email address.
     */
    public static boolean isValidEmail(String email) {
        // TextUtils.isEmpty catches null and "" first, so the matcher never sees null.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True when password has at least 8 characters.
     */
    public static boolean isValidPassword(String password) {
        // Length counts chars, e.g. "abcdefgh" passes and "abcdefg" does not; null fails without
        // throwing.
        return password != null && password.length() >= 8;
    }

    /**
     * Hides the soft keyboard shown for view's window.
     */
    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard even when the user opened it explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Starts downloading the APK at url as apkName; listener is told when it is ready or failed.
     */
    public static void downloadApk(Context context, String apkName, String url, DeepLinkHandler listener) {
        ApkDownloadTask task = new ApkDownloadTask(context, listener);
        // Set before execute so the task already has the name when it starts.
        task.apkName = apkName;
        task.execute(new String[]{url});
    }

    /**
     * Deletes dir and everything under it.
     */
    public static void deleteDir(File dir) {
        // listFiles gives null for a plain file or an unreadable directory; then only the delete
        // below runs, which also ends the recursion.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        // Children go first, because File.delete only removes an empty directory.
        dir.delete();
    }

    /**
     * Fetches url into the cache directory, named by its last path segment, and returns the file.
     */
    public static File downloadFile(Context context, String url) throws IOException {
        // Named by the last path segment, so two URLs ending in the same segment write the same
        // cache file.
        File file = new File(context.getCacheDir(), Uri.parse(url).getLastPathSegment());
        // try-with-resources closes both streams even when a read or write throws; the IOException
        // then reaches the caller.
        try (InputStream input = new URL(url).openStream(); OutputStream output = new FileOutputStream(file)) {
            byte[] data = new byte[4096];
            int count;
            // read gives -1 only at end of stream, and count may be below 4096, so only count
            // bytes are written each time.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
        }
        return file;
    }

    /** The open "loading" dialog that dismissLoadingDialog closes. */
    private static ProgressDialog loadingDialog;

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Only whether the lookup throws matters; the returned info is not used.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openPlayStore(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /**
     * Hands the downloaded APK at path to the package installer through the app's FileProvider
     * (authority: package name + authoritySuffix).
     */
    public static void installApk(Context context, Uri uri, String path, String authoritySuffix) {
        // FileProvider needs this authority to match a provider declared for the app and the path
        // to lie in its configured paths, or it throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + authoritySuffix, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK allows starting it from
        // a non-Activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Once the package is installed, the APK (and the cache) is deleted.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // PACKAGE_ADDED broadcasts carry package: data, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        // Registered on the application context so it keeps listening after the calling screen is
        // gone.
        context.getApplicationContext().registerReceiver(new FileDeleteReceiver(path), filter);
    }

    /**
     * Starts the game app, passing the session's score URL and token as extras.
     */
    public static void launchGame(Context context, String packageName, String submitScoreUrl, String token) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        intent.putExtra("submit_score_url", submitScoreUrl);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static String formatAmount(float amount) {
        // Always two decimals with grouping in the default locale, e.g. 1234.5 gives "1,234.50"
        // and 0 gives "0.00".
        return new DecimalFormat("#,##0.00").format(amount);
    }

    /**
     * Credits with grouping and up to two decimals, e.g. 1234.5 gives "1,234.5".
     */
    public static String formatCredits(float credits) {
        return new DecimalFormat("#,##0.##").format(credits);
    }

    /**
     * The date part of a timestamp such as "2020-01-02T14:05:00Z" as "Jan 02, 2020"; an empty or
     * unparsable value gives "".
     */
    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) return "";
        try {
            // parse(String) reads only the leading yyyy-MM-dd and ignores the rest, so the time
            // part is dropped; Locale.ENGLISH keeps month names English.
            return new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Time left from a count of seconds, e.g. 93784 gives "1d 02:03:04"; none left gives "00:00:00".
     */
    public static String formatTimeLeft(long seconds) {
        if (seconds <= 0) return "00:00:00";
        // Hours wrap within the day: 93784 / 3600 = 26, and 26 % 24 = 2; the whole days go into
        // the prefix below.
        String time = String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        // The day prefix appears only from 86400 on, e.g. 86399 gives "23:59:59".
        return seconds >= 86400 ? (seconds / 86400) + "d " + time : time;
    }

    public static void showLoadingDialog(Activity activity, String message) {
        // Indeterminate and not cancelable, so the user cannot close it; dismissLoadingDialog
        // does.
        loadingDialog = ProgressDialog.show(activity, null, message, true, false);
    }

    /**
     * Closes the loading dialog, running listener (may be null) once it is dismissed.
     */
    public static void dismissLoadingDialog(DialogInterface.OnDismissListener listener) {
        if (loadingDialog != null) {
            // Set before dismiss so it runs for this dismissal.
            loadingDialog.setOnDismissListener(listener);
            loadingDialog.dismiss();
            // Cleared so a second call does nothing.
            loadingDialog = null;
        }
    }

    /**
     * Shows a one-button prompt; the button runs listener.
     */
    public static Dialog createPromptDialog(Context context, boolean cancelable, String title, String message,
                                            String buttonText, View.OnClickListener listener) {
        // show() builds and shows the dialog. listener is called with no null check, so it must be
        // non-null.
        return new AlertDialog.Builder(context).setCancelable(cancelable).setTitle(title).setMessage(message)
                .setPositiveButton(buttonText, (dialog, which) -> listener.onClick(((AlertDialog) dialog).getButton(which)))
                .show();
    }

    /**
     * Shows a prompt with a "do not show again" box whose state is saved under prefKey in the
     * prefsName preferences when the prompt closes.
     */
    public static void showPromptDialog(Activity activity, boolean cancelable, String title, String message,
                                        String prefsName, String prefKey) {
        CheckBox checkBox = new CheckBox(activity);
        checkBox.setText(R.string.label_do_not_show_again);
        // The dismiss listener also runs on back or outside touch when cancelable, so the box
        // state is saved however the prompt closes.
        new AlertDialog.Builder(activity).setCancelable(cancelable).setTitle(title).setMessage(message).setView(checkBox)
                .setPositiveButton(R.string.label_okay, null)
                .setOnDismissListener(dialog -> activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                        .edit().putBoolean(prefKey, checkBox.isChecked()).apply())
                .show();
    }

    /**
     * Builds (does not show) a two-button dialog; each button closes it and runs its listener, if any.
     */
    public static Dialog createDialog(Activity activity, boolean cancelable, String title, String message,
                                      String positiveText, String negativeText,
                                      View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        // AlertDialog buttons close the dialog themselves, so a null listener just closes it.
        return new AlertDialog.Builder(activity).setCancelable(cancelable).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (positiveListener != null) positiveListener.onClick(((AlertDialog) dialog).getButton(which));
                })
                .setNegativeButton(negativeText, (dialog, which) -> {
                    if (negativeListener != null) negativeListener.onClick(((AlertDialog) dialog).getButton(which));
                })
                .create();
    }

    /**
     * True when origin is https with the same host and port as url; a null origin or url is not.
     */
    public static boolean isOriginOf(Uri origin, String url) {
        Uri page = url != null ? Uri.parse(url) : null;
        return origin != null && page != null
                && "https".equalsIgnoreCase(origin.getScheme())
                && page.getHost() != null
                && page.getHost().equalsIgnoreCase(origin.getHost())
                && page.getPort() == origin.getPort();
    }

    /**
     * Ordinal label of a rank, e.g. "1" gives "1st", "12" gives "12th".
     */
    public static String formatRank(String rank) {
        // trim allows surrounding spaces; non-numeric text throws NumberFormatException.
        int value = Integer.parseInt(rank.trim());
        String suffix = "th";
        // Endings 11 to 13 take "th", e.g. 11 gives "11th", 112 gives "112th", and 21 gives
        // "21st".
        if (value % 100 < 11 || value % 100 > 13) {
            if (value % 10 == 1) suffix = "st";
            else if (value % 10 == 2) suffix = "nd";
            else if (value % 10 == 3) suffix = "rd";
        }
        return value + suffix;
    }

    /**
     * The label of a leaderboard's action button: link the merchant, linked, not available, or
     * play / download by the game's installed state.
     */
    public static String getActionLabel(Context context, Competition competition) {
        String status = competition.getStatus();
        // Order matters: a merchant link wins over any status, then linked, then not available,
        // then play or download.
        if (competition.getLinkMerchantUrl() != null)
            return context.getString(R.string.format_playback_link_merchant, competition.getMerchant());
        if ("coming_soon".equals(status) && competition.isClaimedLinkReward())
            return context.getString(R.string.label_linked);
        // A null status, "available" or an unclaimed "coming_soon" falls through to play or
        // download.
        if (status != null && !status.equals("available") && !status.equals("coming_soon"))
            return context.getString(R.string.label_not_available);
        return isPackageInstalled(context, competition.getGame().getPackageName())
                ? context.getString(R.string.label_weekly_freeplay_tournament)
                : context.getString(R.string.format_playback_download, competition.getGame().getName());
    }
}
