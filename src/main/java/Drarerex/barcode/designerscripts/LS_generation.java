/*
 * Lays out a vertical column with a centered text field, a dropdown and a square image. Two
 * buttons sit in the bottom corners, with a square view centered between them. Sizes come first in
 * each group so the left and top steps can read them, and the spinner and image tops chain off the
 * view above.
 */
package Drarerex.barcode.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_generation{
	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width,int height,float scale) {
		LayoutBuilder.setScaleRate(0.3);
		views.get("edittext1").vw.setHeight((int)(0.2*height));
		views.get("edittext1").vw.setWidth((int)(0.7*width));
		views.get("edittext1").vw.setLeft((int)((0.5*width)-views.get("edittext1").vw.getWidth()/2));
		// The top margin is 5% of the width, while the gaps below use 2% of the height.
		views.get("edittext1").vw.setTop((int)((0.05*width)));
		views.get("spinner1").vw.setWidth((int)(0.4*width));
		views.get("spinner1").vw.setHeight((int)(0.1*height));
		views.get("spinner1").vw.setLeft((int)((0.5*width)-views.get("spinner1").vw.getWidth()/2));
		views.get("spinner1").vw.setTop((int)(views.get("edittext1").vw.getTop()+views.get("edittext1").vw.getHeight()+(0.02*height)));
		// The square side is the smaller of half the height and 80% of the width, so it fits on
		// both wide and tall screens: 720 by 1280 gives min(640, 576) = 576.
		views.get("imageview1").vw.setHeight((int) (Math.min(0.5*height ,0.8*width )));
		views.get("imageview1").vw.setWidth((int) (Math.min(0.5*height ,0.8*width )));
		views.get("imageview1").vw.setLeft((int)((0.5*width)-views.get("imageview1").vw.getWidth()/2));
		views.get("imageview1").vw.setTop((int)(views.get("spinner1").vw.getTop()+views.get("spinner1").vw.getHeight()+(0.02*height)));
		views.get("button1").vw.setHeight((int)(0.1*height));
		views.get("button1").vw.setWidth((int)(0.2*width));
		views.get("button1").vw.setLeft((int)((0.05*width)));
		views.get("button1").vw.setTop((int)((0.99*height)-views.get("button1").vw.getHeight()));
		views.get("button2").vw.setHeight((int)(0.1*height));
		views.get("button2").vw.setWidth((int)(0.2*width));
		views.get("button2").vw.setLeft((int)((0.95*width)-views.get("button2").vw.getWidth()));
		views.get("button2").vw.setTop((int)((0.99*height)-views.get("button2").vw.getHeight()));
		views.get("back").vw.setHeight((int) (Math.min(0.1*height ,0.2*width )));
		// Copies the height into the width so back is square: 720 by 1280 gives min(128, 144) =
		// 128 each way.
		views.get("back").vw.setWidth(views.get("back").vw.getHeight());
		views.get("back").vw.setLeft((int)((0.5*width)-views.get("back").vw.getWidth()/2));
		views.get("back").vw.setTop((int)((0.99*height)-views.get("back").vw.getHeight()));
	}
}
