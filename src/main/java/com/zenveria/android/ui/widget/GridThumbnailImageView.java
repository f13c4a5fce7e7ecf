/*
 * Image view whose measured height is set to its measured width, so it lays out as a square whose
 * side is the width the parent allows.
 */
package com.zenveria.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Custom ImageView that has the same width and height.
 * 
 */

public class GridThumbnailImageView extends ImageView {

    public GridThumbnailImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GridThumbnailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridThumbnailImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measure pass runs first so getMeasuredWidth reflects the width spec; a
        // 120px-wide grid cell becomes 120x120, whatever height was requested.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

}
