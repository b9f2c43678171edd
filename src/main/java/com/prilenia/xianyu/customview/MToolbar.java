package com.prilenia.xianyu.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar of the toolbar layout; its title is the centred TextView toolbar_title.
 */
public class MToolbar extends Toolbar {
    public MToolbar(Context context) {
        super(context);
    }

    public MToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
