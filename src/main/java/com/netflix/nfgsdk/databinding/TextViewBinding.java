/*
 * Wraps a layout whose root is itself a NetflixTextView, so rootView and textView are the same
 * instance.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class TextViewBinding {

    private final NetflixTextView rootView;

    public final NetflixTextView textView;

    private TextViewBinding(NetflixTextView rootView, NetflixTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static TextViewBinding bind(View view) {
        // The explicit check is needed because casting null would succeed; a non-null view of
        // another type throws ClassCastException at the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        NetflixTextView rootView = (NetflixTextView) view;
        return new TextViewBinding(rootView, rootView);
    }
}
