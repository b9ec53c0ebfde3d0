/*
 * Static helpers that each fold a small repeated step into one call: joining text, appending to a
 * StringBuilder and returning its contents, building a one-entry Bundle, inflating a layout, map
 * and list bookkeeping, and debug logging. The class holds no state, so the methods do not depend
 * on each other or on call order. Several methods change the caller's StringBuilder, HashMap,
 * HashSet or list as a side effect and then return a value that is separate from that change.
 */
package app.shared.util.helpers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils {

    /**
     * Shifts value by origin, scales the difference, then adds offset; for example value 5, origin
     * 2, factor 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleDifference(float value, float origin, float factor, float offset) {
        return (value - origin) * factor + offset;
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * contextView supplies only the Context for the inflater; with attachToRoot true and a
     * non-null parent, the returned view is parent itself rather than the inflated root.
     */
    public static View inflate(ViewGroup contextView, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutId, parent, attachToRoot);
    }

    /**
     * The char value is boxed and stored under key, but the return is result, which has nothing to
     * do with what was stored.
     */
    public static Character putAndReturn(char value, HashMap map, Character key, char result) {
        map.put(key, value);
        return result;
    }

    /**
     * Appends, after a leading space, the RecyclerView with its adapter, layout manager and
     * context, then returns the whole builder, including any text it already held.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String concat(String prefix, int number) {
        return prefix + number;
    }

    public static String concat(String prefix, long number) {
        return prefix + number;
    }

    /**
     * The fragment is formatted through string concatenation, so a null fragment becomes "null".
     */
    public static String concat(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * Calling toString on first means a null first throws NullPointerException, while a null
     * second is appended as "null".
     */
    public static String appendBoth(String first, StringBuilder sb, String second) {
        sb.append(first.toString());
        sb.append(second);
        return sb.toString();
    }

    public static String appendBoth(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * A throwable with no message appends the text "null".
     */
    public static String appendMessage(Throwable throwable, StringBuilder sb) {
        sb.append(throwable.getMessage());
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder builderOf(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    /**
     * For example, ("row ", 3, ":") gives "row 3:". The caller can keep appending because the
     * builder is returned, not a String.
     */
    public static StringBuilder builderOf(String prefix, int number, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(number);
        sb.append(suffix);
        return sb;
    }

    /**
     * Stores list under key, replacing any earlier entry, then returns a new list of the given
     * capacity whose first element is first.
     */
    public static ArrayList putAndStartList(int key, HashMap map, ArrayList list, int capacity, String first) {
        map.put(key, list);
        ArrayList arrayList = new ArrayList<>(capacity);
        arrayList.add(first);
        return arrayList;
    }

    /**
     * item goes into list before finished is stored, so if the same list is passed for both, the
     * stored list already ends with item; the returned list is new and empty.
     */
    public static ArrayList finishAndStartList(ArrayList list, String item, int key, HashMap map, ArrayList finished, int capacity) {
        list.add(item);
        map.put(key, finished);
        return new ArrayList<>(capacity);
    }

    public static void setButtonBackground(Context context, int resource, Button button) {
        button.setBackground(context.getResources().getDrawable(resource));
    }

    public static void logConcat(String first, String second, String tag) {
        // Logs through ExoPlayer's Log rather than android's Log, unlike appendAndLog.
        com.google.android.exoplayer2.util.Log.d(tag, first + second);
    }

    /**
     * Because a HashSet drops duplicates, the set grows by fewer than four entries when any of the
     * strings are equal or already present.
     */
    public static void addAll(HashSet set, String first, String second, String third, String fourth) {
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder builderOf(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    /**
     * Same as the String overload, with the number joined in decimal form.
     */
    public static void logConcat(String prefix, int number, String tag) {
        com.google.android.exoplayer2.util.Log.d(tag, prefix + number);
    }

    /**
     * Changes sb first, then logs its full contents at debug level through Android's Log.
     */
    public static void appendAndLog(StringBuilder sb, String text, String tag) {
        sb.append(text);
        Log.d(tag, sb.toString());
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
