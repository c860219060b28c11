/*
 * Places seven equal tiles on a ring around a center tile, four small squares in the screen
 * corners around them, and a bar at the bottom. The tile sizes and positions are set first,
 * because the small squares are placed by reading the edges of the us, import and report tiles.
 * Tile heights come from the width, so on short screens they do not shrink with the height.
 */
package Drarerex.barcode.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_main{
	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width,int height,float scale) {
		LayoutBuilder.setScaleRate(0.3);
		views.get("us").vw.setWidth((int)(0.3*width));
		views.get("import").vw.setWidth((int)(0.3*width));
		views.get("report").vw.setWidth((int)(0.3*width));
		views.get("anbar").vw.setWidth((int)(0.3*width));
		views.get("notification").vw.setWidth((int)(0.3*width));
		views.get("sale").vw.setWidth((int)(0.3*width));
		views.get("barcodereader").vw.setWidth((int)(0.3*width));
		views.get("sms").vw.setWidth((int)(0.2*width));
		views.get("star").vw.setWidth((int)(0.2*width));
		views.get("close").vw.setWidth((int)(0.2*width));
		views.get("wake").vw.setWidth((int)(0.2*width));
		// Tile height is 0.353 of the width, not of the height; width 720 gives 254.
		views.get("us").vw.setHeight((int)(0.353*width));
		views.get("import").vw.setHeight((int)(0.353*width));
		views.get("report").vw.setHeight((int)(0.353*width));
		views.get("anbar").vw.setHeight((int)(0.353*width));
		views.get("notification").vw.setHeight((int)(0.353*width));
		views.get("sale").vw.setHeight((int)(0.353*width));
		views.get("barcodereader").vw.setHeight((int)(0.353*width));
		views.get("sms").vw.setHeight((int)(0.2*width));
		views.get("star").vw.setHeight((int)(0.2*width));
		views.get("close").vw.setHeight((int)(0.2*width));
		views.get("wake").vw.setHeight((int)(0.2*width));
		// Tiles are centered on fixed fractions, with columns at 17%, 50% and 83% of the width and
		// rows at 17%, 30%, 50%, 70% and 83% of the height. This forms a hexagon around
		// barcodereader.
		views.get("us").vw.setLeft((int)((0.5*width)-views.get("us").vw.getWidth()/2));
		views.get("import").vw.setLeft((int)((0.83*width)-views.get("import").vw.getWidth()/2));
		views.get("report").vw.setLeft((int)((0.83*width)-views.get("report").vw.getWidth()/2));
		views.get("anbar").vw.setLeft((int)((0.5*width)-views.get("anbar").vw.getWidth()/2));
		views.get("notification").vw.setLeft((int)((0.17*width)-views.get("notification").vw.getWidth()/2));
		views.get("sale").vw.setLeft((int)((0.17*width)-views.get("sale").vw.getWidth()/2));
		views.get("barcodereader").vw.setLeft((int)((0.5*width)-views.get("barcodereader").vw.getWidth()/2));
		views.get("us").vw.setTop((int)((0.17*height)-views.get("us").vw.getHeight()/2));
		views.get("import").vw.setTop((int)((0.3*height)-views.get("import").vw.getHeight()/2));
		views.get("report").vw.setTop((int)((0.7*height)-views.get("report").vw.getHeight()/2));
		views.get("anbar").vw.setTop((int)((0.83*height)-views.get("anbar").vw.getHeight()/2));
		views.get("notification").vw.setTop((int)((0.7*height)-views.get("notification").vw.getHeight()/2));
		views.get("sale").vw.setTop((int)((0.3*height)-views.get("sale").vw.getHeight()/2));
		views.get("barcodereader").vw.setTop((int)((0.5*height)-views.get("barcodereader").vw.getHeight()/2));
		// sms and close are centered midway between us's right edge and the screen's right side.
		// With width 720, us spans 252 to 468, so the center is 594 and the left is 522.
		views.get("sms").vw.setLeft((int)((((1.0*width)+(views.get("us").vw.getWidth()+views.get("us").vw.getLeft()))/2.0)-views.get("sms").vw.getWidth()/2));
		// star and wake are centered midway between the left edge and us's left: 126 for width
		// 720, giving a left of 54.
		views.get("star").vw.setLeft((int)((views.get("us").vw.getLeft()/2.0)-views.get("star").vw.getWidth()/2));
		views.get("close").vw.setLeft((int)((((1.0*width)+(views.get("us").vw.getWidth()+views.get("us").vw.getLeft()))/2.0)-views.get("close").vw.getWidth()/2));
		views.get("wake").vw.setLeft((int)((views.get("us").vw.getLeft()/2.0)-views.get("wake").vw.getWidth()/2));
		// The top pair is centered halfway between the screen top and import's top. Height 1280
		// puts import's top at 257, so sms's top is (int)(128.5 - 72) = 56.
		views.get("sms").vw.setTop((int)((views.get("import").vw.getTop()/2.0)-views.get("sms").vw.getHeight()/2));
		views.get("star").vw.setTop((int)((views.get("import").vw.getTop()/2.0)-views.get("star").vw.getHeight()/2));
		// The bottom pair is centered between report's bottom edge and the screen bottom. report
		// spans 769 to 1023, so the center is 1151.5 and the top is 1079.
		views.get("close").vw.setTop((int)((((1.0*height)+(views.get("report").vw.getHeight()+views.get("report").vw.getTop()))/2.0)-views.get("close").vw.getHeight()/2));
		views.get("wake").vw.setTop((int)((((1.0*height)+(views.get("report").vw.getHeight()+views.get("report").vw.getTop()))/2.0)-views.get("wake").vw.getHeight()/2));
		views.get("broz").vw.setHeight((int)(0.1*height));
		views.get("broz").vw.setWidth((int)(0.45*width));
		views.get("broz").vw.setLeft((int)((0.5*width)-views.get("broz").vw.getWidth()/2));
		// broz sits flush with the bottom edge, with no margin.
		views.get("broz").vw.setTop((int)((1.0*height)-views.get("broz").vw.getHeight()));
	}
}
