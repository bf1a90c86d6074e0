/*
 * Draws a colored rectangle with a white X into its own offscreen 480 by 854 bitmap, then paints
 * that bitmap at the origin. drawCross must be called before the drawable is shown, or a blank
 * transparent bitmap is drawn.
 */
package com.quicksdk.apiadapter.undefined.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

final class CrossDrawable extends Drawable {
	private Paint paint;
	private Bitmap bitmap;
	private Canvas canvas;
	private int size;

	public CrossDrawable() {
		super();
		this.paint = new Paint(Paint.DITHER_FLAG);  
		// The intrinsic size is the smaller side of this bitmap, 480, in both directions.
		this.bitmap = Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888); 
		this.canvas = new Canvas();
		canvas.setBitmap(bitmap);
		size = Math.min(bitmap.getWidth(), bitmap.getHeight());
	}
	public void drawCross(int w,int h,int length,String rectColor){
		// Each stroke spans length/2 either side of the center on both axes; for 60x60 with length
		// 26, the lines run from (17,17) to (43,43) and from (17,43) to (43,17).
		int radius = length/2;
		paint.setColor(Color.parseColor(rectColor));
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(0, 0, w, h, paint);
   	
		Paint p = new Paint(Paint.DITHER_FLAG);
		p.setColor(Color.parseColor("#ffffff"));
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(6);
		p.setAntiAlias(true);
		canvas.drawLine(w/2 - radius, h/2 - radius, w/2 + radius, h/2 + radius, p);
		canvas.drawLine(w/2 - radius, h/2 + radius, w/2 + radius, h/2 - radius, p);
		
	}
	public void draw(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, null);
	}

	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	public int getIntrinsicWidth() {
		return size;
	}

	public int getIntrinsicHeight() {
		return size;
	}
}
