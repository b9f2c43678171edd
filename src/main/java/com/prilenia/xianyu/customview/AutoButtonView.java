/*
 * An AppCompatButton with no behaviour of its own; both constructors pass straight through to the
 * superclass.
 */
package com.prilenia.xianyu.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button.
 */
public class AutoButtonView extends AppCompatButton {
    public AutoButtonView(Context context) {
        super(context);
    }

    public AutoButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
