package com.quicksdk.apiadapter.undefined.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

public final class CrossButton extends Button {

    public CrossButton(Context context) {
        super(context);
       // Default size 60x60 with a 26-unit cross; these are raw pixels on the bitmap, not dp.
       setBackgroundDrawable(createCrossBackground(60, 60, 26));
    }
    private static Drawable createCrossBackground(int width,int height,int radius){
    	CrossDrawable normalDrawable = new CrossDrawable();
    	normalDrawable.drawCross(width,height,radius,"#e026adf0");

    	CrossDrawable pressedDrawable = new CrossDrawable();
    	pressedDrawable.drawCross(width,height,radius,"#e01974a1");
    	
    	StateListDrawable sld = new StateListDrawable();
    	sld.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
    	// Pressed is tried first; the empty state set matches every other state and shows the cross.
    	sld.addState(new int[]{}, normalDrawable);
    	return sld;
    }
    /**
     * 为关闭按钮添加背景
     * @param width 矩形的宽度
     * @param height 矩形的高度
     * @param radius 叉的长度
     */
    public void applyCrossBackground(int width,int height,int radius){
    	Drawable cross = createCrossBackground(width, height, radius);
    	setBackgroundDrawable(cross);
    }
}
