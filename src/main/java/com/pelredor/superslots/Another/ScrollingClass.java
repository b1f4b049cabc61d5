package com.pelredor.superslots.Another;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollingClass extends LinearLayoutManager
{
    public boolean scrollEnabled = true;

    public ScrollingClass(Context context) {
        super(VERTICAL, false);
    }

    @Override
    public boolean f()
    {
        return scrollEnabled && super.f();
    }

}
