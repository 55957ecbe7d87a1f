/*
 * Runs the app's start screen, an Android activity that builds a zoo scene once its root layout
 * has a real size. The scene is made of scaled images, including six tappable signs on two poles,
 * and a menu offers Play, More and No Ads. Lifecycle callbacks forward to a process-wide BA object
 * that raises named events, which the underscore methods such as _activity_create,
 * _activity_keypress and _animalclass_click handle. onCreate posts WaitForLayout, which polls
 * until the layout is measured and then calls afterFirstLayout. That runs the process globals
 * once, then the per-create globals, then activity_create and activity_resume, in that order.
 * State shared with other activities lives in public statics: the loaded bitmaps, the sign count
 * and the tapped index in _pintcurrentclass.
 */
package uk.co.valririx.london;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance between create or resume and pause; onPause sets it to null, so WaitForLayout,
	 * ResumeMessage and isAnyActivityVisible use it to tell whether this screen is live.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a non-zero width; reset in every onCreate so
	 * each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run; it is passed there as
	 * _firsttime, so assets are decoded only once per process.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the _process_globals methods once per process, although
     * afterFirstLayout calls it on every create.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, built by the first onCreate and kept across instances; every
	 * lifecycle event below is raised through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to layout; null until afterFirstLayout runs, which onResume checks.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; stays null when no item was added, which makes
     * onCreateOptionsMenu return false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Matches the window setup in onCreate, which requests no title and sets the fullscreen flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused instance that was not finishing; the next non-first onCreate
     * finishes it, so only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
        /**
         * Number of sign and class image pairs; _process_globals sets it to 6 and uses it to size
         * _pbmpsign and _pbmpclass, and activity_create uses it for its view arrays, so all these
         * stay the same length.
         */
        public static int _pinttotalsigns = 0;
/**
 * These bitmap wrappers are created empty in _process_globals and filled from assets in the first
 * activity_create; being static, later instances reuse them.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pbmpbackground = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pbmpfree = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pbmptitle = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pbmpgrasslong = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pbmpgrass = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pbmppost = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pbmpframe = null;
/**
 * Indexed by sign number; pair i is loaded from sign_ and class_ assets that share the same
 * three-character name, so sign i and class i always match.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _pbmpsign = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _pbmpclass = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pbmplion = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pbmpmonkey = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pbmpsnake = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pbmptortoise = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pbmprainbow = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pbmptiger = null;
/**
 * Index of the last tapped sign, read from its view tag; reset to 0 by every activity_create and
 * left as it is by Play.
 */
public static int _pintcurrentclass = 0;
/**
 * Class ids set to 0 to 5 in _globals; the layout switch in activity_create compares each sign
 * index against them to pick a pole and row.
 */
public static int _gintmammal = 0;
public static int _gintamphibian = 0;
public static int _gintbird = 0;
public static int _gintinsect = 0;
public static int _gintfish = 0;
public static int _gintreptile = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Keeps the screen awake from resume to pause.
 */
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _gphnwakestate = null;
public uk.co.valririx.london.common _common = null;
public uk.co.valririx.london.game _game = null;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Only the first create in the process builds processBA and registers this class's handler
	// methods; later instances reuse both.
	if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "uk.co.valririx.london", "uk.co.valririx.london.main");
		processBA.loadHtSubs(this.getClass());
		// Display density, e.g. 2.0 on a screen with two pixels per layout unit, used to scale
		// layout sizes.
		float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		BALayout.setDeviceScale(deviceScale);
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
			BA.LogInfo("Killing previous instance (main).");
			p.finish();
		}
	}
	// Android requires window features to be requested before any content is set, so this must
	// stay ahead of setContentView.
	getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
	mostCurrent = this;
	// Drops the reference to the old instance's BA until afterFirstLayout stores the new one.
	processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	// Sizes computed with PerXToCurrent and PerYToCurrent depend on the real layout size, so
	// creation is deferred until WaitForLayout, checking every 5 ms, sees a measured width.
	afterFirstLayout = false;
	BA.handler.postDelayed(new WaitForLayout(), 5);
}

/**
 * True while either main or game has a non-null mostCurrent, that is, while one of them has been
 * created or resumed and not yet paused.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (game.mostCurrent != null);
return vis;}
 public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    // The flag is set before the calls, so an exception inside is not followed by a retry on
	    // the next create; it is rethrown unchecked.
	    processGlobalsRun = true;
		try {
		        // Runs main, common and game in that order, so main's sign count and bitmap arrays
		        // exist before the others initialise.
		        main._process_globals();
common._process_globals();
game._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Raises the globals event, handled by _globals; it runs on every create after the process
 * globals, so the class ids and a fresh wake state exist before activity_create.
 */
private static void initializeGlobals() {
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

 /**
  * Handles activity_create by building the whole view tree. Widths and most heights are
  * percentages of the layout width, so on a 720 px wide layout a sign is 288 x 72 px.
  */
 public static String  _activity_create(boolean _firsttime) throws Exception{
int _signwidth = 0;
int _signheight = 0;
int _lionwidth = 0;
int _lionheight = 0;
int _snakewidth = 0;
int _snakeheight = 0;
int _tortoisewidth = 0;
int _tortoiseheight = 0;
int _monkeywidth = 0;
int _monkeyheight = 0;
int _tigerwidth = 0;
int _tigerheight = 0;
anywheresoftware.b4a.objects.ImageViewWrapper[] _signimages = null;
anywheresoftware.b4a.objects.ImageViewWrapper[] _classimages = null;
anywheresoftware.b4a.objects.ImageViewWrapper _grass = null;
anywheresoftware.b4a.objects.ImageViewWrapper _title = null;
anywheresoftware.b4a.objects.ImageViewWrapper _pole = null;
anywheresoftware.b4a.objects.ImageViewWrapper _frame = null;
anywheresoftware.b4a.objects.ImageViewWrapper _lion = null;
anywheresoftware.b4a.objects.ImageViewWrapper _snake = null;
anywheresoftware.b4a.objects.ImageViewWrapper _tiger = null;
anywheresoftware.b4a.objects.ImageViewWrapper _monkey = null;
anywheresoftware.b4a.objects.ImageViewWrapper _free = null;
int _i = 0;
String _name = "";
int _poletop = 0;
int _height = 0;
_signwidth = 0;
_signheight = 0;
_lionwidth = 0;
_lionheight = 0;
_snakewidth = 0;
_snakeheight = 0;
_tortoisewidth = 0;
_tortoiseheight = 0;
_monkeywidth = 0;
_monkeyheight = 0;
_tigerwidth = 0;
_tigerheight = 0;
// Reset on every create, so a recreated screen starts from class 0.
main._pintcurrentclass = (int) (0);
// Sign and animal heights also come from PerXToCurrent, so their shapes keep the same proportions
// on any screen; only vertical positions use PerYToCurrent.
_signwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA);
_signheight = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
_lionwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA);
_lionheight = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
_snakewidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
_snakeheight = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA);
_tortoisewidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA);
_tortoiseheight = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA);
_monkeywidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA);
_monkeyheight = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA);
_tigerwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA);
_tigerheight = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA);
// Assets are decoded only on the first create of the process; later creates reuse the static
// bitmaps.
if (_firsttime) { 
main._pbmpbackground.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background.png");
main._pbmpfree.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"free.png");
main._pbmptitle.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"title.png");
main._pbmppost.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"post.png");
main._pbmpgrasslong.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"grass_long.png");
main._pbmpgrass.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"grass.png");
main._pbmpframe.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame_long.png");
main._pbmplion.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"animal_lion.png");
main._pbmpmonkey.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"animal_monkey.png");
main._pbmpsnake.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"animal_snake.png");
main._pbmptortoise.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"animal_tortoise.png");
main._pbmptiger.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"animal_tiger.png");
main._pbmprainbow.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rainbow.png");
{
final int step58 = 1;
// The limit is inclusive, so with 6 signs the loop runs i = 0 to 5; a count of zero gives limit -1
// and no pass.
final int limit58 = (int) (_pinttotalsigns-1);
_i = (int) (0) ;
for (;(step58 > 0 && _i <= limit58) || (step58 < 0 && _i >= limit58) ;_i = ((int)(0 + _i + step58))  ) {
 // zero-pad the index to three digits, e.g. 7 -> "007"
_name = mostCurrent._common._reverse(mostCurrent.activityBA,"000"+BA.NumberToString(_i));
_name = mostCurrent._common._reverse(mostCurrent.activityBA,_name.substring((int) (0),(int) (3)));
main._pbmpsign[_i] = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sign_"+_name+".png");
main._pbmpclass[_i] = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"class_"+_name+".png");
 }
};
 };
// The background is set up first, so every view added afterwards lies over it.
mostCurrent._common._createbackground(mostCurrent.activityBA,mostCurrent._activity,main._pbmpbackground);
_grass = new anywheresoftware.b4a.objects.ImageViewWrapper();
_grass.Initialize(mostCurrent.activityBA,"");
_grass.setBitmap(main._pbmpgrass.getObject());
_grass.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Grass strip across the full width in the bottom 10% of the height; its top and height are reset
// later to follow the frame.
mostCurrent._activity.AddView((android.view.View)(_grass.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_title = new anywheresoftware.b4a.objects.ImageViewWrapper();
_title.Initialize(mostCurrent.activityBA,"");
_title.setBitmap(main._pbmptitle.getObject());
_title.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// x = 50% - 40% = 10% of the width, so the 80% wide title is centred; its height is 20% of the
// width.
mostCurrent._activity.AddView((android.view.View)(_title.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_pole = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Shared top of both poles and of the first sign row.
_poletop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA);
_pole.Initialize(mostCurrent.activityBA,"");
_pole.setBitmap(main._pbmppost.getObject());
_pole.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Left pole centred on 33% of the width: x = 33% - 4%, width 8%. Its height is 100% of the width,
// e.g. 720 px on a 720 px wide layout.
mostCurrent._activity.AddView((android.view.View)(_pole.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_poletop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_pole = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pole.Initialize(mostCurrent.activityBA,"");
_pole.setBitmap(main._pbmppost.getObject());
_pole.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Right pole, centred on 66% of the width the same way.
mostCurrent._activity.AddView((android.view.View)(_pole.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_poletop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
// Each slot needs its own wrapper before Initialize can be called on it in the loop below.
_signimages = new anywheresoftware.b4a.objects.ImageViewWrapper[_pinttotalsigns];
{
int d0 = _signimages.length;
for (int i0 = 0;i0 < d0;i0++) {
_signimages[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_classimages = new anywheresoftware.b4a.objects.ImageViewWrapper[_pinttotalsigns];
{
int d0 = _classimages.length;
for (int i0 = 0;i0 < d0;i0++) {
_classimages[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
{
final int step101 = 1;
final int limit101 = (int) (_pinttotalsigns-1);
_i = (int) (0) ;
for (;(step101 > 0 && _i <= limit101) || (step101 < 0 && _i >= limit101) ;_i = ((int)(0 + _i + step101))  ) {
// Both views of pair i get the event name AnimalClass, so a tap on either reaches
// _animalclass_click. Both carry i as their tag, so the handler can tell which pair was tapped.
_signimages[_i].Initialize(mostCurrent.activityBA,"AnimalClass");
_signimages[_i].setBitmap(main._pbmpsign[_i].getObject());
_signimages[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_signimages[_i].setTag((Object)(_i));
_classimages[_i].Initialize(mostCurrent.activityBA,"AnimalClass");
_classimages[_i].setBitmap(main._pbmpclass[_i].getObject());
_classimages[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_classimages[_i].setTag((Object)(_i));
 // the first three classes hang on the left pole, the rest on the right one
switch (BA.switchObjectToInt(_i,_gintmammal,_gintamphibian,_gintbird,_gintinsect,_gintfish,_gintreptile)) {
case 0: {
// Row k of a pole sits at _poletop + k * _signheight. The x offset of half a sign width centres
// the sign on the pole.
mostCurrent._activity.AddView((android.view.View)(_signimages[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-_signwidth*0.5),_poletop,_signwidth,_signheight);
// The class image is added after its sign, in the same rectangle, so it is drawn over the sign.
mostCurrent._activity.AddView((android.view.View)(_classimages[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-_signwidth*0.5),_poletop,_signwidth,_signheight);
 break; }
case 1: {
// Second row on the left pole: y = _poletop + _signheight.
mostCurrent._activity.AddView((android.view.View)(_signimages[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-_signwidth*0.5),_poletop+_signheight,_signwidth,_signheight);
mostCurrent._activity.AddView((android.view.View)(_classimages[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-_signwidth*0.5),_poletop+_signheight,_signwidth,_signheight);
 break; }
case 2: {
// Third row on the left pole; e.g. with _poletop 384 and _signheight 72 the top is 528.
mostCurrent._activity.AddView((android.view.View)(_signimages[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-_signwidth*0.5),_poletop+_signheight*2,_signwidth,_signheight);
mostCurrent._activity.AddView((android.view.View)(_classimages[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-_signwidth*0.5),_poletop+_signheight*2,_signwidth,_signheight);
 break; }
case 3: {
// First row on the right pole, centred on 66% of the width.
mostCurrent._activity.AddView((android.view.View)(_signimages[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA)-_signwidth*0.5),_poletop,_signwidth,_signheight);
mostCurrent._activity.AddView((android.view.View)(_classimages[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA)-_signwidth*0.5),_poletop,_signwidth,_signheight);
 break; }
case 4: {
mostCurrent._activity.AddView((android.view.View)(_signimages[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA)-_signwidth*0.5),_poletop+_signheight,_signwidth,_signheight);
mostCurrent._activity.AddView((android.view.View)(_classimages[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA)-_signwidth*0.5),_poletop+_signheight,_signwidth,_signheight);
 break; }
case 5: {
mostCurrent._activity.AddView((android.view.View)(_signimages[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA)-_signwidth*0.5),_poletop+_signheight*2,_signwidth,_signheight);
mostCurrent._activity.AddView((android.view.View)(_classimages[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA)-_signwidth*0.5),_poletop+_signheight*2,_signwidth,_signheight);
 break; }
}
;
 }
};
_frame = new anywheresoftware.b4a.objects.ImageViewWrapper();
_frame.Initialize(mostCurrent.activityBA,"");
_frame.setBitmap(main._pbmpgrasslong.getObject());
_frame.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 // half of the space left below the signs
_height = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(_poletop+_signheight*3))*0.5);
// On a wide, short layout the signs can reach past the bottom, making the result zero or less;
// then a strip of 2% of the height is used, e.g. 14 px at 720 px height. On a 720 x 1280 layout:
// _poletop 384, the signs end at 384 + 3 * 72 = 600, so _height = (1280 - 600) * 0.5 = 340.
if (_height <= 0) { 
_height = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA);};
// The frame sits flush with the bottom edge: y = full height - _height.
mostCurrent._activity.AddView((android.view.View)(_frame.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_height),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_height);
// The grass starts 3% of the height above the frame and ends at the same bottom, so a band of it
// shows above the frame; e.g. frame top 940 on a 1280 px height gives a grass top near 902.
_grass.setTop((int) (_frame.getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
_grass.setHeight((int) (_frame.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
_lion = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lion.Initialize(mostCurrent.activityBA,"");
_lion.setBitmap(main._pbmplion.getObject());
_lion.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Lion in the bottom-right corner with a 1% margin: x = 99% of the width - its width, y = 99% of
// the height - its height.
mostCurrent._activity.AddView((android.view.View)(_lion.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-_lionwidth),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (99),mostCurrent.activityBA)-_lionheight),_lionwidth,_lionheight);
_snake = new anywheresoftware.b4a.objects.ImageViewWrapper();
_snake.Initialize(mostCurrent.activityBA,"");
_snake.setBitmap(main._pbmpsnake.getObject());
_snake.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Snake in the bottom-left corner, 1% in from the left edge and 1% up from the bottom.
mostCurrent._activity.AddView((android.view.View)(_snake.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (99),mostCurrent.activityBA)-_snakeheight),_snakewidth,_snakeheight);
_tiger = new anywheresoftware.b4a.objects.ImageViewWrapper();
_tiger.Initialize(mostCurrent.activityBA,"");
_tiger.setBitmap(main._pbmptiger.getObject());
_tiger.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Tiger centred horizontally, standing on the bottom edge.
mostCurrent._activity.AddView((android.view.View)(_tiger.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_tigerwidth*0.5),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_tigerheight),_tigerwidth,_tigerheight);
_monkey = new anywheresoftware.b4a.objects.ImageViewWrapper();
_monkey.Initialize(mostCurrent.activityBA,"");
_monkey.setBitmap(main._pbmpmonkey.getObject());
_monkey.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Monkey at the top left, starting 2% of the height above the screen, so its top is cut off.
mostCurrent._activity.AddView((android.view.View)(_monkey.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),_monkeywidth,_monkeyheight);
_free = new anywheresoftware.b4a.objects.ImageViewWrapper();
_free.Initialize(mostCurrent.activityBA,"");
_free.setBitmap(main._pbmpfree.getObject());
_free.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Square 20% of the width on each side, placed in the bottom-right corner; both offsets subtract
// that side length, so it is flush with both edges.
mostCurrent._activity.AddView((android.view.View)(_free.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
// The second argument becomes the event name; onCreateOptionsMenu lower-cases it, so Play raises
// play_click and NoAds raises noads_click.
mostCurrent._activity.AddMenuItem("Play","Play");
mostCurrent._activity.AddMenuItem("More","More");
mostCurrent._activity.AddMenuItem("No Ads","NoAds");
return "";
}
/**
 * For the back key the result decides what HandleKeyDelayed does: False lets it finish the
 * activity, True keeps it open. Yes (POSITIVE) returns False and leaves; No (NEGATIVE) returns
 * True and stays.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Msgbox2 waits for a choice; with empty middle button text only Yes and No are offered.
final int switchVar241 = anywheresoftware.b4a.keywords.Common.Msgbox2("Are you sure you want to leave the kids zoo?","Leave Zoo?","Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(switchVar241,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE)) {
case 0: 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 break;
case 1: 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break;
}
;
 };
// Reached for every key except back, and for any dialog result other than Yes or No; on back,
// runDirectly treats this like Yes and finishes.
return false;
}
/**
 * Releases the wake lock on every pause, pairing with KeepAlive in _activity_resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._gphnwakestate.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._gphnwakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Sender returns the tapped ImageView; its tag holds the sign index set in activity_create, e.g. 4
 * for the fifth pair. The index is stored in the shared static before the game screen is started.
 */
public static String  _animalclass_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _control = null;
_control = new anywheresoftware.b4a.objects.ImageViewWrapper();
_control.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pintcurrentclass = (int) (BA.ObjectToNumber(_control.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._game.getObject()));
return "";
}
/**
 * Runs on every create through initializeGlobals, before activity_create reads the class ids.
 */
public static String  _globals() throws Exception{
mostCurrent._gphnwakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_gintmammal = 0;
_gintamphibian = 0;
_gintbird = 0;
_gintinsect = 0;
_gintfish = 0;
_gintreptile = 0;
_gintmammal = (int) (0);
_gintamphibian = (int) (1);
_gintbird = (int) (2);
_gintinsect = (int) (3);
_gintfish = (int) (4);
_gintreptile = (int) (5);
return "";
}
/**
 * Opens a store developer page through a VIEW intent, handled by whichever app accepts that
 * address.
 */
public static String  _more_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _inw = null;
_inw = new anywheresoftware.b4a.objects.IntentWrapper();
_inw.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/developer?id=ExampleStudio");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_inw.getObject()));
return "";
}
/**
 * Opens a store listing the same way as _more_click.
 */
public static String  _noads_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _inw = null;
_inw = new anywheresoftware.b4a.objects.IntentWrapper();
_inw.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id=com.example.kidszoo.premium");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_inw.getObject()));
return "";
}
/**
 * Starts the game screen without changing _pintcurrentclass.
 */
public static String  _play_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._game.getObject()));
return "";
}
/**
 * Runs once per process. The count must be set first, because the array allocations below are
 * sized from it.
 */
public static String  _process_globals() throws Exception{
_pinttotalsigns = 0;
_pinttotalsigns = (int) (6);
_pbmpbackground = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pbmpfree = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pbmptitle = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pbmpgrasslong = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pbmpgrass = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pbmppost = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pbmpframe = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Every slot gets an empty wrapper here; activity_create later replaces each one with LoadBitmap's
// result.
_pbmpsign = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[_pinttotalsigns];
{
int d0 = _pbmpsign.length;
for (int i0 = 0;i0 < d0;i0++) {
_pbmpsign[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_pbmpclass = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[_pinttotalsigns];
{
int d0 = _pbmpclass.length;
for (int i0 = 0;i0 < d0;i0++) {
_pbmpclass[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_pbmplion = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pbmpmonkey = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pbmpsnake = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pbmptortoise = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pbmprainbow = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pbmptiger = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pintcurrentclass = 0;
return "";
}

@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
 @Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	boolean res = false;
	if (menuItems != null) {
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is called by reflection only on Honeycomb and later; a failure is
            // logged and the item still appears in the menu.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased with BA.cul, so the dispatcher finds the handler, e.g.
            // noads_click for NoAds.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		res = true;
	}
	return res;
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
	super.onWindowFocusChanged(hasFocus);
	if (processBA.subExists("activity_windowfocuschanged"))
		processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Raises the item's event name plus _click, with the item title as sender, and always reports the
 * click as handled.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
				processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
/**
 * Class token passed to StartActivity to open this screen.
 */
public static Class<?> getObject() {
		return main.class;
	}
/**
 * Null until the first key event; caches whether the keypress handler exists, so the lookup
 * happens once per instance.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
	    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
				android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			hk.kc = keyCode;
			BA.handler.post(hk);
			return true;
		}
		else {
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
	}
	return super.onKeyDown(keyCode, event);
}
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	/**
	 * A null or true result means handled. False on back finishes the activity instead of the
	 * default back action. False for any other key returns false, so onKeyDown calls super.
	 */
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
            return true;
        }
		else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
		
	}
}
@Override 
public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	this.setIntent(intent);
}
@Override 
 public void onPause() {
 super.onPause();
 if (_activity == null)
 return;
anywheresoftware.b4a.Msgbox.dismiss(true);
 BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
 // UserClosed is isFinishing, e.g. true after the back key finished the activity.
 processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
 processBA.setActivityPaused(true);
 // With mostCurrent null, pending WaitForLayout and ResumeMessage runs do nothing, and
 // isAnyActivityVisible stops counting this screen.
 mostCurrent = null;
 // Only an instance that may come back is remembered, so the next onCreate can finish it.
 if (!activityBA.activity.isFinishing())
	 previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
 }
@Override
public void onDestroy() {
    // Drops the reference, so a later onCreate does not try to finish a destroyed instance.
    super.onDestroy();
previousOne = null;
}
@Override 
 public void onResume() {
 super.onResume();
 mostCurrent = this; 
 anywheresoftware.b4a.Msgbox.isDismissing = false;
 // On the first resume activityBA is still null, and afterFirstLayout raises activity_resume
 // itself instead.
 if (activityBA != null) { //will be null during activity create
     	BA.handler.post(new ResumeMessage(mostCurrent));
 }
}
 /**
  * Posted from onResume; it acts only if the instance it was made for is still current, so a
  * message that runs after a pause or replacement does nothing.
  */
 private static class ResumeMessage implements Runnable {
 	private final WeakReference<Activity> activity;
 	public ResumeMessage(Activity activity) {
 		this.activity = new WeakReference<Activity>(activity);
 	}
	public void run() {
		if (main.mostCurrent == null || main.mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[])null);
	}
	
}
@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes results of activities started from here to processBA, which routes them on.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
/**
 * Re-posts itself every 5 ms until the layout has a width. It stops if the layout step already ran
 * or the activity was paused.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Fixes the root layout at the size just measured, the size the percentage-based positions
		// in activity_create are computed from.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Runs once per instance; the guard skips an instance that is no longer current.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "uk.co.valririx.london", "uk.co.valririx.london.main");
	
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // In shell mode the create is first reported to the shell, and the activity wrapper is set up
    // again for it.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "uk.co.valririx.london.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals first, then the per-create globals, then activity_create, so
    // _pinttotalsigns, the bitmaps and the class ids all exist when the layout is built.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the activity was paused during activity_create, mostCurrent no longer refers to it
		// and the resume below is skipped.
		if (this != mostCurrent)
			return;
    processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
    processBA.raiseEvent(null, "activity_resume");
		// Asks Android to rebuild the options menu through reflection on Honeycomb and later, so
		// the items added in activity_create appear.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
