/*
 * Makes its height the width times h/w, reading the same ScaleView attributes and reusing
 * ScaleImageView's spec helper. With either attribute unset or zero, the parent's height spec
 * passes through unchanged.
 */
package com.prilenia.xianyu.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.prilenia.xianyu.R;

/**
 * A RelativeLayout whose height follows its width in the ratio h:w of the ScaleView attributes.
 */
public class ScaleRelativeLayout extends RelativeLayout {
    private float w;
    private float h;

    public ScaleRelativeLayout(Context context) {
        super(context);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleView);
        w = a.getFloat(R.styleable.ScaleView_w, 0);
        h = a.getFloat(R.styleable.ScaleView_h, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, w=16, h=9 and a 320 px width give an exact height of 180 px.
        super.onMeasure(widthMeasureSpec, ScaleImageView.scaledHeight(w, h, widthMeasureSpec, heightMeasureSpec));
    }
}
