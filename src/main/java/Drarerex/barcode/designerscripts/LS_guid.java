/*
 * Builds a header bar at the top of the screen, with a left and a right view in its corners and a
 * title filling the space between them. It also sizes three scroll views to the whole screen after
 * a scaleAll pass. The side views take their height from panel4, so panel4 must be sized first.
 */
package Drarerex.barcode.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_guid{
	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width,int height,float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		// 100E0/100 is 1.0 and 10E0/100 is 0.1, so these are full-screen and one-tenth sizes.
		views.get("scrollview1").vw.setHeight((int)((((double)(100E0 /100))*height)));
		views.get("scrollview1").vw.setWidth((int)((((double)(100E0 /100))*width)));
		views.get("panel4").vw.setWidth((int)((((double)(100E0 /100))*width)));
		views.get("panel4").vw.setHeight((int)((((double)(10E0 /100))*height)));
		views.get("panel4").vw.setLeft((int)((0)));
		views.get("panel4").vw.setTop((int)((0)));
		views.get("scrollview2").vw.setWidth((int)((((double)(100E0 /100))*width)));
		views.get("scrollview2").vw.setHeight((int)((((double)(100E0 /100))*height)));
		views.get("scrollview2").vw.setLeft((int)((0)));
		views.get("scrollview3").vw.setWidth((int)((((double)(100E0 /100))*width)));
		views.get("scrollview3").vw.setHeight((int)((((double)(100E0 /100))*height)));
		views.get("scrollview3").vw.setLeft((int)((0)));
		views.get("left").vw.setHeight((int)(views.get("panel4").vw.getHeight()));
		// The width is 1.5 times the header height: height 1280 gives a view 128 high and 192
		// wide.
		views.get("left").vw.setWidth((int)((views.get("left").vw.getHeight()*1.5)));
		views.get("left").vw.setLeft((int)((0)));
		views.get("right").vw.setHeight((int)(views.get("panel4").vw.getHeight()));
		views.get("right").vw.setWidth((int)((views.get("right").vw.getHeight()*1.5)));
		views.get("right").vw.setLeft((int)(((1.0*width)-views.get("right").vw.getWidth())));
		views.get("title").vw.setTop((int)((0)));
		views.get("title").vw.setHeight((int)(views.get("panel4").vw.getHeight()));
		views.get("title").vw.setWidth((int)((views.get("panel4").vw.getWidth()-2.0*views.get("left").vw.getWidth())));
		views.get("title").vw.setLeft((int)(views.get("left").vw.getLeft()+views.get("left").vw.getWidth()));
		// Overwrites the left set just above so title's right edge meets right's left edge. With
		// width 720, right's left is 528 and title's width is 720 - 384 = 336, so both assignments
		// give 192.
		views.get("title").vw.setLeft((int)(views.get("right").vw.getLeft()-views.get("title").vw.getWidth()));
	}
}
