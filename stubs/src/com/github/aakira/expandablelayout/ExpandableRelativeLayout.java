/*
 * Stand-in for ExpandableRelativeLayout of the expandable-layout library
 * (com.github.aakira:expandable-layout), which no registry here serves. Written from the app's
 * callers: a RelativeLayout that layouts inflate, with the two calls the screens make. It does not
 * animate: collapse() hides the section (GONE) and toggle() flips it between shown and hidden.
 * Its first state is the layout's android:visibility (no custom attributes).
 */
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {

    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the section if it is hidden, hides it if it is shown. */
    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /** Hides the section; a hidden one stays hidden. */
    public void collapse() {
        setVisibility(GONE);
    }
}
