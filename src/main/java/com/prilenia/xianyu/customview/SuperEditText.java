/*
 * An AppCompatEditText with no behaviour of its own; its constructors forward unchanged to the
 * superclass.
 */
package com.prilenia.xianyu.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field.
 */
public class SuperEditText extends AppCompatEditText {
    public SuperEditText(Context context) {
        super(context);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
