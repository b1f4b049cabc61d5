/*
 * A vertical, non-reversed LinearLayoutManager whose vertical scrolling is allowed only while the
 * public scrollEnabled flag is true.
 */
package com.pelredor.superslots.Another;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollingClass extends LinearLayoutManager
{
    public boolean scrollEnabled = true;

    public ScrollingClass(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically()
    {
        return scrollEnabled && super.canScrollVertically();
    }

}
