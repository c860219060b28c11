/*
 * Lays out a form as stacked rows, like the adding layout, but here the vertical gaps use 1% of
 * the height. Sizes are set before positions because later steps read getWidth and getHeight. Each
 * row's top reads the row above, so rows must be placed from the top down. Each view name must be
 * in the map, or the .vw access on the null result throws.
 */
package Drarerex.barcode.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_sel{
	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width,int height,float scale) {
		LayoutBuilder.setScaleRate(0.3);
		views.get("seledid").vw.setWidth((int)(0.485*width));
		views.get("mojod").vw.setWidth((int)(0.485*width));
		views.get("namkala").vw.setWidth((int)(0.5*width));
		views.get("countadded").vw.setWidth((int)(0.48*width));
		views.get("plus").vw.setWidth((int)(0.24*width));
		views.get("mines").vw.setWidth((int)(0.24*width));
		// gheymat is 50% wide here, matching namkala.
		views.get("gheymat").vw.setWidth((int)(0.5*width));
		views.get("daste").vw.setWidth((int)(0.485*width));
		views.get("newkharidar").vw.setWidth((int)(0.485*width));
		views.get("kharidar").vw.setWidth((int)(0.485*width));
		// okadd and cancel are squares whose side is the smaller of 20% of the width and 14% of
		// the height.
		views.get("okadd").vw.setWidth((int) (Math.min(0.2*width ,0.14*height )));
		views.get("cancel").vw.setWidth((int) (Math.min(0.2*width ,0.14*height )));
		views.get("seledid").vw.setHeight((int)(0.14*height));
		views.get("mojod").vw.setHeight((int)(0.14*height));
		views.get("namkala").vw.setHeight((int)(0.14*height));
		views.get("countadded").vw.setHeight((int)(0.14*height));
		views.get("plus").vw.setHeight((int)(0.14*height));
		views.get("mines").vw.setHeight((int)(0.14*height));
		views.get("gheymat").vw.setHeight((int)(0.14*height));
		views.get("daste").vw.setHeight((int)(0.14*height));
		views.get("newkharidar").vw.setHeight((int)(0.14*height));
		views.get("kharidar").vw.setHeight((int)(0.14*height));
		views.get("okadd").vw.setHeight((int) (Math.min(0.2*width ,0.14*height )));
		views.get("cancel").vw.setHeight((int) (Math.min(0.2*width ,0.14*height )));
		// With height 1280, rows are 179 tall and the gap is 12.8. Truncation at each step makes
		// the tops 12, 203, 394, 585 and 776.
		views.get("seledid").vw.setTop((int)(0.01*height));
		views.get("mojod").vw.setTop((int)(0.01*height));
		views.get("namkala").vw.setTop((int)(views.get("seledid").vw.getTop()+views.get("seledid").vw.getHeight()+(0.01*height)));
		views.get("countadded").vw.setTop((int)(views.get("namkala").vw.getTop()+views.get("namkala").vw.getHeight()+(0.01*height)));
		views.get("plus").vw.setTop((int)(views.get("countadded").vw.getTop()));
		views.get("mines").vw.setTop((int)(views.get("countadded").vw.getTop()));
		views.get("gheymat").vw.setTop((int)(views.get("countadded").vw.getTop()+views.get("countadded").vw.getHeight()+(0.01*height)));
		views.get("daste").vw.setTop((int)(views.get("gheymat").vw.getTop()+views.get("gheymat").vw.getHeight()+(0.01*height)));
		// newkharidar and kharidar share daste's row at the same left, so they overlap on the left
		// while daste is right-aligned.
		views.get("newkharidar").vw.setTop((int)(views.get("daste").vw.getTop()));
		views.get("kharidar").vw.setTop((int)(views.get("daste").vw.getTop()));
		views.get("cancel").vw.setTop((int)((0.99*height)-views.get("cancel").vw.getHeight()));
		views.get("okadd").vw.setTop((int)((0.99*height)-views.get("okadd").vw.getHeight()));
		views.get("seledid").vw.setLeft((int)((0.01*width)));
		views.get("mojod").vw.setLeft((int)((0.99*width)-views.get("mojod").vw.getWidth()));
		// plus is right-aligned and mines left-aligned on the countadded row, flanking the
		// centered countadded: width 1000 gives 10–250, 260–740 and 750–990.
		views.get("plus").vw.setLeft((int)((0.99*width)-views.get("plus").vw.getWidth()));
		views.get("mines").vw.setLeft((int)((0.01*width)));
		views.get("daste").vw.setLeft((int)((0.99*width)-views.get("daste").vw.getWidth()));
		views.get("newkharidar").vw.setLeft((int)((0.01*width)));
		views.get("kharidar").vw.setLeft((int)(views.get("newkharidar").vw.getLeft()));
		views.get("okadd").vw.setLeft((int)((0.01*width)));
		views.get("cancel").vw.setLeft((int)((0.99*width)-views.get("cancel").vw.getWidth()));
		views.get("namkala").vw.setLeft((int)((0.5*width)-views.get("namkala").vw.getWidth()/2));
		views.get("countadded").vw.setLeft((int)((0.5*width)-views.get("countadded").vw.getWidth()/2));
		views.get("gheymat").vw.setLeft((int)((0.5*width)-views.get("gheymat").vw.getWidth()/2));
	}
}
