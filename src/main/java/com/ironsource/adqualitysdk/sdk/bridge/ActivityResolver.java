/*
 * Static view-lookup helpers: getActivity unwraps a view's context chain, and findViews walks a
 * view tree, appending views that pass matches to a caller's list without clearing it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.List;

/** Finds the activity a view lives in, and the views of a class (and ids or class names) under a view. */
final class ActivityResolver {
    private ActivityResolver() {
    }

    /**
     * Unwraps nested ContextWrappers, so a ContextThemeWrapper around an Activity yields that
     * Activity; an application context, or a null view, yields null.
     */
    static Activity getActivity(View view) {
        Context context = view != null ? view.getContext() : null;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The object a WebView's ad session is kept for: its activity. */
    static Object resolve(WebView webView) {
        return getActivity(webView);
    }

    /** Whether the view is of the class and, where given, has the tag, one of the ids and one of the class names. */
    static boolean matches(View view, Class<?> clazz, String tag, List<Integer> resIds, List<String> classNames) {
        // Each null or empty filter is skipped: with clazz TextView, no tag, resIds [7] and no
        // names, a TextView with id 7 matches and one with id 8 does not.
        if (clazz != null && !clazz.isInstance(view)) {
            return false;
        }
        if (tag != null && !tag.equals(view.getTag())) {
            return false;
        }
        if (resIds != null && !resIds.isEmpty() && !resIds.contains(view.getId())) {
            return false;
        }
        return classNames == null || classNames.isEmpty() || classNames.contains(view.getClass().getName());
    }

    /**
     * clazz must be non-null: with a null clazz every view can match, and clazz.cast then throws
     * NullPointerException.
     */
    static <E extends View> void findViews(View root, Class<E> clazz, boolean includeRoot, boolean recursive,
                                           List<Integer> resIds, List<String> classNames, List<E> out) {
        if (includeRoot && matches(root, clazz, null, resIds, classNames)) {
            out.add(clazz.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (matches(child, clazz, null, resIds, classNames)) {
                    out.add(clazz.cast(child));
                }
                // Recursion passes includeRoot false because this loop already tested the child,
                // so each view is tested once and a parent is added before its descendants.
                if (recursive) {
                    findViews(child, clazz, false, true, resIds, classNames, out);
                }
            }
        }
    }

    static <E extends View> void findViewsInActivity(Activity activity, Class<E> clazz, boolean recursive,
                                                     List<Integer> resIds, List<String> classNames, List<E> out) {
        if (activity != null && activity.getWindow() != null) {
            // The decor view itself is never included; a null activity or window leaves out
            // unchanged.
            findViews(activity.getWindow().getDecorView(), clazz, false, recursive, resIds, classNames, out);
        }
    }
}
