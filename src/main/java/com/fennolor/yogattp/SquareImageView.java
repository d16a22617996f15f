/*
 * Image view that clips the canvas to its own bounds before the normal image drawing runs.
 */
package com.fennolor.yogattp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);



    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Path path = new Path();
        // Corner radii of 0 make the rounded rectangle a plain rectangle from (0,0) to the view's
        // width and height, so nothing is drawn outside it.
        path.addRoundRect(new RectF(0, 0, this.getWidth(), this.getHeight()), 0.0f, 0.0f,Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
