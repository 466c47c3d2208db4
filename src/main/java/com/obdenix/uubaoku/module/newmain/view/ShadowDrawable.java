/*
 * Draws a filled rounded rectangle or circle with a blurred drop shadow, built through Builder or
 * attached to a View by applyShadow. setBounds shrinks the drawing area so the blur and offset fit
 * inside the drawable's bounds. draw then paints the shadow shape first and the fill on top of it.
 * Bounds must be set before draw, because draw reads the RectF that setBounds creates.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;

public class ShadowDrawable extends Drawable {
  private int shape; //1:矩形  其他:圆形
  private int[] colors;
  private int radius;
  private int shadowRadius;
  private int offsetX;
  private int offsetY;
  /**
   * Inner shape rectangle. It stays null until the first setBounds call.
   */
  private RectF bounds;
  private Paint fillPaint;
  private Paint shadowPaint;

  /**
   * @param shadowColor 阴影颜色
   * @param shadowRadius 阴影大小
   * @param offsetX 横向偏移
   * @param offsetY 纵向偏移
   */
  private ShadowDrawable(int shape, int[] colors, int radius, int shadowColor, int shadowRadius,
      int offsetX, int offsetY) {
    this.shape = shape;
    this.colors = colors;
    this.radius = radius;
    this.shadowRadius = shadowRadius;
    this.offsetX = offsetX;
    this.offsetY = offsetY;

    shadowPaint = new Paint();
    // The paint's own colour is transparent, so only the shadow layer set on the next lines
    // becomes visible.
    shadowPaint.setColor(Color.TRANSPARENT);
    shadowPaint.setAntiAlias(true);
    shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
    shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

    fillPaint = new Paint();
    fillPaint.setAntiAlias(true);
  }

  @Override public void setBounds(int left, int top, int right, int bottom) {
    super.setBounds(left, top, right, bottom);
    // Example: bounds 0,0,200,100 with shadowRadius 18 and offsets 0,4 give RectF(18,14,182,78).
    // The shadow, moved down by 4 to 18..82 and blurred by 18, reaches exactly 0..100.
    bounds = new RectF(left + shadowRadius - offsetX, top + shadowRadius - offsetY,
        right - shadowRadius - offsetX, bottom - shadowRadius - offsetY);
  }

  @Override public void draw(@NonNull Canvas canvas) {
    if (colors != null) {
      // One colour gives a flat fill, and more colours give a horizontal gradient across the inner
      // rectangle. Builder always passes a one-element array, so drawables it builds take the flat
      // path.
      if (colors.length == 1) {
        fillPaint.setColor(colors[0]);
      } else {
        LinearGradient shader =
            new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2,
                colors, null, Shader.TileMode.CLAMP);
        fillPaint.setShader(shader);
      }
    }

    // The shadow is drawn before the fill, so the fill covers the shape and only the blur around
    // it stays visible.
    if (shape == 1) {
      canvas.drawRoundRect(bounds, radius, radius, shadowPaint);
      canvas.drawRoundRect(bounds, radius, radius, fillPaint);
    } else {
      // The circle uses half the shorter side, centred in the inner rectangle. For example, 164 by
      // 64 gives a radius of 32.
      canvas.drawCircle(bounds.centerX(), bounds.centerY(),
          Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
      canvas.drawCircle(bounds.centerX(), bounds.centerY(),
          Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
    }
  }

  /**
   * Alpha, like the colour filter below, reaches only the shadow paint, so the fill is unaffected.
   */
  @Override public void setAlpha(int alpha) {
    shadowPaint.setAlpha(alpha);
  }

  @Override public void setColorFilter(@Nullable ColorFilter colorFilter) {
    shadowPaint.setColorFilter(colorFilter);
  }

  @Override public int getOpacity() {
    // Reported as translucent because the blurred shadow edges are partly transparent.
    return PixelFormat.TRANSLUCENT;
  }

  /**
   * Always produces a rounded rectangle, because Builder has no shape setter and defaults to 1.
   */
  public static void applyShadow(View view, int backgroundColor, int radius, int shadowColor,
      int shadowRadius, int offsetX, int offsetY) {
    Builder builder = new Builder();
    ShadowDrawable shadowDrawable =
        builder.setColor(backgroundColor).setRadius(radius).setShadowColor(shadowColor)
            .setShadowRadius(shadowRadius).setOffsetX(offsetX).setOffsetY(offsetY).build();
    // Shadow layers on shapes are not drawn by hardware acceleration on older Android versions, so
    // the view is switched to a software layer first.
    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    ViewCompat.setBackground(view, shadowDrawable);
  }

  /**
   * Defaults give a rounded rectangle of radius 12 with an 18 px blur, no offset and a transparent
   * fill until setColor is called.
   */
  public static class Builder {
    private int shape = 1; //1:矩形  其他:圆形
    private int[] colors;
    private int radius = 12;
    private int shadowColor = Color.parseColor("#4d000000");
    private int shadowRadius = 18;
    private int offsetX = 0;
    private int offsetY = 0;

    public Builder() {
      offsetX = 0;
      offsetY = 0;
      // The array is handed to the drawable without copying, so calling setColor on the same
      // Builder after build also changes the fill of drawables already built.
      colors = new int[1];
      colors[0] = Color.TRANSPARENT;
    }

    public Builder setRadius(int radius) {
      this.radius = radius;
      return this;
    }

    public Builder setShadowColor(int shadowColor) {
      this.shadowColor = shadowColor;
      return this;
    }

    public Builder setShadowRadius(int shadowRadius) {
      this.shadowRadius = shadowRadius;
      return this;
    }

    public Builder setOffsetX(int offsetX) {
      this.offsetX = offsetX;
      return this;
    }

    public Builder setOffsetY(int offsetY) {
      this.offsetY = offsetY;
      return this;
    }

    public Builder setColor(int color) {
      colors[0] = color;
      return this;
    }

    public ShadowDrawable build() {
      ShadowDrawable shadowDrawable =
          new ShadowDrawable(shape, colors, radius, shadowColor, shadowRadius, offsetX, offsetY);
      return shadowDrawable;
    }
  }
}
