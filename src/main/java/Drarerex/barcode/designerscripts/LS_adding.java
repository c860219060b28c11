/*
 * Sizes and positions the views of one form from the screen width and height. It stacks full-width
 * rows from the top and pins two square buttons to the bottom corners. Each view's size is set
 * before any position is computed, because the top and left steps read back getWidth and
 * getHeight. Row tops chain downward, each reading the row above, so moving one row shifts every
 * row below it. Every looked-up name must be in the map, since a missing key returns null and the
 * .vw access then throws.
 */
package Drarerex.barcode.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_adding{
	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width,int height,float scale) {
		LayoutBuilder.setScaleRate(0.3);
		views.get("addedid").vw.setWidth((int)(0.485*width));
		views.get("mojod").vw.setWidth((int)(0.485*width));
		views.get("namkala").vw.setWidth((int)(0.5*width));
		// countadded at 48% sits between mines and plus at 24% each; with 1% margins and gaps, a
		// width of 1000 gives spans of 10–250, 260–740 and 750–990.
		views.get("countadded").vw.setWidth((int)(0.48*width));
		views.get("gheymat").vw.setWidth((int)(0.485*width));
		views.get("newdaste").vw.setWidth((int)(0.485*width));
		views.get("daste").vw.setWidth((int)(0.485*width));
		views.get("newmoshtari").vw.setWidth((int)(0.485*width));
		views.get("moshtari").vw.setWidth((int)(0.485*width));
		views.get("alert").vw.setWidth((int)(0.3*width));
		// okadd and cancel are squares whose side is the smaller of 20% of the width and 14% of
		// the height: width 720 and height 1280 give min(144, 179.2) = 144.
		views.get("okadd").vw.setWidth((int) (Math.min(0.2*width ,0.14*height )));
		views.get("cancel").vw.setWidth((int) (Math.min(0.2*width ,0.14*height )));
		views.get("plus").vw.setWidth((int)(0.24*width));
		views.get("mines").vw.setWidth((int)(0.24*width));
		views.get("addedid").vw.setHeight((int)(0.14*height));
		views.get("mojod").vw.setHeight((int)(0.14*height));
		views.get("namkala").vw.setHeight((int)(0.14*height));
		views.get("countadded").vw.setHeight((int)(0.14*height));
		views.get("gheymat").vw.setHeight((int)(0.14*height));
		views.get("newdaste").vw.setHeight((int)(0.14*height));
		views.get("daste").vw.setHeight((int)(0.14*height));
		views.get("newmoshtari").vw.setHeight((int)(0.14*height));
		views.get("moshtari").vw.setHeight((int)(0.14*height));
		views.get("alert").vw.setHeight((int)(0.14*height));
		views.get("okadd").vw.setHeight((int) (Math.min(0.2*width ,0.14*height )));
		views.get("cancel").vw.setHeight((int) (Math.min(0.2*width ,0.14*height )));
		views.get("plus").vw.setHeight((int)(0.14*height));
		views.get("mines").vw.setHeight((int)(0.14*height));
		// Vertical gaps use 1% of the width, not of the height. With width 720 and height 1280,
		// rows are 179 tall, mojod's top is 7 and namkala's top is (int)(7 + 179 + 7.2) = 193.
		views.get("addedid").vw.setTop((int)(0.01*width));
		views.get("mojod").vw.setTop((int)(0.01*width));
		views.get("namkala").vw.setTop((int)(views.get("mojod").vw.getTop()+views.get("mojod").vw.getHeight()+(0.01*width)));
		views.get("countadded").vw.setTop((int)(views.get("namkala").vw.getTop()+views.get("namkala").vw.getHeight()+(0.01*width)));
		views.get("plus").vw.setTop((int)(views.get("countadded").vw.getTop()));
		views.get("mines").vw.setTop((int)(views.get("plus").vw.getTop()));
		views.get("gheymat").vw.setTop((int)(views.get("countadded").vw.getTop()+views.get("countadded").vw.getHeight()+(0.01*width)));
		views.get("newdaste").vw.setTop((int)(views.get("gheymat").vw.getTop()+views.get("gheymat").vw.getHeight()+(0.01*width)));
		// daste, newmoshtari and moshtari share newdaste's row. moshtari copies newmoshtari's top
		// and left, so those two occupy the same spot.
		views.get("daste").vw.setTop((int)(views.get("newdaste").vw.getTop()));
		views.get("newmoshtari").vw.setTop((int)(views.get("newdaste").vw.getTop()));
		views.get("moshtari").vw.setTop((int)(views.get("newmoshtari").vw.getTop()));
		// alert goes one row below newdaste and is centered at 30% of the width.
		views.get("alert").vw.setTop((int)(views.get("newdaste").vw.getTop()+views.get("newdaste").vw.getHeight()+(0.01*width)));
		// Bottom edges land at 99% of the height, leaving a 1% margin.
		views.get("okadd").vw.setTop((int)((0.99*height)-views.get("okadd").vw.getHeight()));
		views.get("cancel").vw.setTop((int)((0.99*height)-views.get("cancel").vw.getHeight()));
		views.get("addedid").vw.setLeft((int)((0.01*width)));
		views.get("mojod").vw.setLeft((int)((0.99*width)-views.get("mojod").vw.getWidth()));
		views.get("plus").vw.setLeft((int)((0.99*width)-views.get("plus").vw.getWidth()));
		views.get("mines").vw.setLeft((int)((0.01*width)));
		views.get("newdaste").vw.setLeft((int)((0.99*width)-views.get("newdaste").vw.getWidth()));
		// Right-aligns daste with newdaste's right edge; since both are 48.5% wide, this equals
		// newdaste's left.
		views.get("daste").vw.setLeft((int)(views.get("newdaste").vw.getLeft()+views.get("newdaste").vw.getWidth()-views.get("daste").vw.getWidth()));
		views.get("newmoshtari").vw.setLeft((int)((0.01*width)));
		views.get("moshtari").vw.setLeft((int)(views.get("newmoshtari").vw.getLeft()));
		views.get("okadd").vw.setLeft((int)((0.01*width)));
		views.get("cancel").vw.setLeft((int)((0.99*width)-views.get("cancel").vw.getWidth()));
		// The centered views subtract half their width by integer division, so an odd width drops
		// half a pixel before the cast.
		views.get("namkala").vw.setLeft((int)((0.5*width)-views.get("namkala").vw.getWidth()/2));
		views.get("countadded").vw.setLeft((int)((0.5*width)-views.get("countadded").vw.getWidth()/2));
		views.get("gheymat").vw.setLeft((int)((0.5*width)-views.get("gheymat").vw.getWidth()/2));
		views.get("alert").vw.setLeft((int)((0.5*width)-views.get("alert").vw.getWidth()/2));
	}
}
