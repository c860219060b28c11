/*
 * Positions a number field, a large text area and two square buttons after LayoutBuilder.scaleAll
 * has scaled all views. The explicit sizes and positions below then replace those scaled values
 * for these four views.
 */
package Drarerex.barcode.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_gosms{
	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width,int height,float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("number").vw.setWidth((int)(0.5*width));
		views.get("number").vw.setHeight((int)(0.1*height));
		views.get("number").vw.setLeft((int)((0.5*width)-views.get("number").vw.getWidth()/2));
		// Centers number vertically on 10% of the height rather than placing its top there.
		views.get("number").vw.setTop((int)((0.1*height)-views.get("number").vw.getHeight()/2));
		views.get("matn").vw.setHeight((int)(0.7*height));
		views.get("matn").vw.setWidth((int)(0.8*width));
		views.get("matn").vw.setLeft((int)((0.5*width)-views.get("matn").vw.getWidth()/2));
		views.get("matn").vw.setTop((int)(views.get("number").vw.getTop()+views.get("number").vw.getHeight()+(0.05*height)));
		views.get("send").vw.setHeight((int) (Math.min(0.2*width ,0.2*height )));
		views.get("send").vw.setWidth((int) (Math.min(0.2*width ,0.2*height )));
		views.get("send").vw.setLeft((int)((0.15*width)-views.get("send").vw.getWidth()/2));
		// send and cancell are centered on 15% and 85% of the width at 90% of the height; 720 by
		// 1280 gives a side of 144 and a top of 1152 - 72 = 1080.
		views.get("send").vw.setTop((int)((0.9*height)-views.get("send").vw.getHeight()/2));
		views.get("cancell").vw.setHeight((int) (Math.min(0.2*width ,0.2*height )));
		views.get("cancell").vw.setWidth((int) (Math.min(0.2*width ,0.2*height )));
		views.get("cancell").vw.setLeft((int)((0.85*width)-views.get("cancell").vw.getWidth()/2));
		views.get("cancell").vw.setTop((int)((0.9*height)-views.get("cancell").vw.getHeight()/2));
	}
}
