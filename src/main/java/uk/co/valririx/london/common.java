/*
 * Two stateless helpers that take the caller's BA. One adds an image view sized to the full width
 * and height of that BA's layout. The other builds a reversed copy of a string by walking from its
 * last index down to 0.
 */
package uk.co.valririx.london;

import anywheresoftware.b4a.BA;

/**
 * Code module shared by main and game. Its subs are static and take the calling activity's BA
 * first.
 */
public class common {
public anywheresoftware.b4a.keywords.Common __c = null;
public uk.co.valririx.london.main _main = null;
public uk.co.valririx.london.game _game = null;
/**
 * Puts the bitmap behind everything else, stretched over the whole activity. It must be called
 * before the other views are added.
 */
public static String  _createbackground(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _background = null;
_background = new anywheresoftware.b4a.objects.ImageViewWrapper();
_background.Initialize(_ba,"");
_background.setBitmap(_bitmap.getObject());
_background.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The size comes from PerXToCurrent and PerYToCurrent of 100, read when this line runs. A 480 by
// 800 layout gives a 480 by 800 view at 0,0, and later changes to the layout's size do not resize
// it.
_activity.AddView((android.view.View)(_background.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Returns the text with its characters in reverse order, e.g. "0007" gives "7000".
 */
public static String  _reverse(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
String _result = "";
int _i = 0;
_result = "";
{
// This is the counted loop For i = length - 1 To 0 Step -1. With a step of -1, only the i >= limit
// test applies. For "abc", i visits 2, 1 and 0, giving "cba". An empty string starts i at -1, so
// the loop never runs and "" is returned. A null text throws at length().
final int step3 = -1;
final int limit3 = (int) (0);
_i = (int) (_text.length()-1) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_result = _result+_text.charAt(_i);
 }
};
return _result;
}
}
