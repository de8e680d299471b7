/*
 * Finds a view by id below a parent for the binding classes, or returns null.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
    // Searches only the subtrees of the direct children, never the given view itself.
    public static <T extends View> T findChildView(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Children are tried in index order, so when ids are duplicated the earliest child's
            // subtree wins.
            View found = viewGroup.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
