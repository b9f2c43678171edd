package com.prilenia.xianyu.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.prilenia.xianyu.R;

/**
 * An ImageView whose height follows its width in the ratio h:w of the ScaleView attributes.
 */
public class ScaleImageView extends AppCompatImageView {
    private float w;
    private float h;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleView);
        w = a.getFloat(R.styleable.ScaleView_w, 0);
        h = a.getFloat(R.styleable.ScaleView_h, 0);
        a.recycle();
    }

    /** The height spec that gives the ratio h:w to the measured width; unset, the given spec. */
    static int scaledHeight(float w, float h, int widthMeasureSpec, int heightMeasureSpec) {
        if (w > 0 && h > 0) {
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * h / w);
            return MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        return heightMeasureSpec;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, scaledHeight(w, h, widthMeasureSpec, heightMeasureSpec));
    }
}
