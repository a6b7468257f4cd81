/*
 * Draws progress as a stroked arc that starts at the top and sweeps counterclockwise by progress
 * percent of a full turn. A new view holds progress 100, so it shows a full ring in the primary
 * color with a 6dp stroke. onMeasure keeps the view square, which lets onDraw work from the width
 * alone.
 */
package com.talvivan.android.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.talvivan.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class CircleProgressView extends View {
  private final Paint paint;
  /**
   * Fraction of the width taken out of the circle's diameter, half on each side: 0.14 of a 200 px
   * width leaves a 172 px diameter.
   */
  private final float PADDING_RATIO = 0.14F;
  private int progress;

  public final float getPADDING_RATIO() {
    return PADDING_RATIO;
  }

  public final Paint getPaint() {
    return paint;
  }

  public final int getProgress() {
    return progress;
  }

  /**
   * The stored percentage takes effect at the next draw, and 100 gives a sweep of one full turn.
   */
  public final void setProgress(int progress) {
    this.progress = progress;
  }

  public CircleProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    paint = new Paint();
    progress = 100;
    paint.setAntiAlias(true);
    paint.setColor(getContext().getResources().getColor(R.color.primary));
    paint.setStyle(Paint.Style.STROKE);
    // The stroke is 6dp wide.
    paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0F, getContext().getResources().getDisplayMetrics()));
  }

  public CircleProgressView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    paint = new Paint();
    progress = 100;
    paint.setAntiAlias(true);
    paint.setColor(getContext().getResources().getColor(R.color.primary));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0F, getContext().getResources().getDisplayMetrics()));
  }

  public CircleProgressView(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");

    paint = new Paint();
    progress = 100;
    paint.setAntiAlias(true);
    paint.setColor(getContext().getResources().getColor(R.color.primary));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0F, getContext().getResources().getDisplayMetrics()));
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Keep the view square, using the smaller measured side
    int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
    setMeasuredDimension(side, side);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Intrinsics.checkParameterIsNotNull(canvas, "canvas");
    super.onDraw(canvas);

    // For a 200 px wide view, pos is 100, padding 28 and radius 86, so the oval spans 14 to 186 on
    // both axes, centered in the square view.
    float pos = getWidth() / 2.0F;
    float padding = getWidth() * PADDING_RATIO;
    float radius = (getWidth() - padding) / 2.0F;
    RectF oval = new RectF(pos - radius, pos - radius, pos + radius, pos + radius);

    // -90 degrees is twelve o'clock and the negative sweep runs counterclockwise. The integer math
    // truncates, so progress 33 gives 11880 / 100 = 118 degrees.
    canvas.drawArc(oval, -90.0F, -(float) (progress * 360 / 100), false, paint);
  }
}
