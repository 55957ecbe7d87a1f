/*
 * Runs a full-screen Android activity that shows one animal photo at a time from the class chosen
 * in main (_pintcurrentclass), with the animal's name, an optional sound, a row of navigation
 * buttons, grass and frame overlays, and an ad panel that slides up and down on a timer. The Java
 * lifecycle methods turn Android callbacks into named events raised through processBA, which loads
 * this class's methods in onCreate, so names such as activity_create, activity_resume and
 * previousphoto_click reach the static methods below. Setup runs in a fixed order: onCreate, then
 * WaitForLayout polling, then afterFirstLayout, which runs process globals, _globals,
 * activity_create and activity_resume. Static fields outlive a single activity instance, while
 * instance fields are rebuilt by _globals for each new instance.
 */
package uk.co.valririx.london;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;

public class game extends Activity implements B4AActivity{
	/**
	 * The instance that may receive events; set in onCreate and onResume, cleared in onPause, and
	 * compared by the delayed runnables so they act only on the instance that is still in front.
	 */
	public static game mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs only once for each onCreate; onCreate resets
	 * it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; decides whether
	 * processBA is built and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; it stays null when no items are added, and
     * onCreateOptionsMenu then shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so a later onCreate can finish
     * it and keep a single live copy.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation in the process builds processBA and loads the event methods;
		// later creations reuse them and instead close any older paused instance.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "uk.co.valririx.london", "uk.co.valririx.london.game");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (game).");
				p.finish();
			}
		}
		// Window features must be requested before setContentView, which runs a few lines below,
		// or Android throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // Clears the old activity link so that nothing reaches a view tree that is gone before
        // afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Sizes are still zero at this point, so the rest of the setup waits for WaitForLayout to
		// see a measured width.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	// Runs once the layout has its size; creates the activity objects and raises the create and resume events.
	private void afterFirstLayout() {
		// A newer instance may have taken over while this one waited for layout; only the current
		// one builds its activity objects.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "uk.co.valririx.london", "uk.co.valririx.london.game");
		// Held weakly so the shared process object does not keep a destroyed activity alive.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "uk.co.valririx.london.game", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up before _globals, since _globals sizes arrays from
        // _pinttotalsigns, which is a process global.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (game) Create, isFirst = " + isFirst + " **");
        // isFirst is still true during this event on the first run, so activity_create loads the
        // shared bitmaps and font only once for each process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can pause or replace this instance, and onPause clears mostCurrent,
		// so resume is raised only if this instance is still in front.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (game) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called by reflection because invalidateOptionsMenu only exists from API 11; this
				// makes the menu rebuild from items added during create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false tells Android to show no menu when no items were added.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Called by reflection because the method only exists from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The click event name is lowercased with the framework's culture, so an item named
			// "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
	} 
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
       	// Only raised when a handler exists, so key focus changes cost nothing otherwise.
       	if (processBA.subExists("activity_windowfocuschanged"))
    		processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender, so one handler can tell menu items
			// apart by title.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return game.class;
	}
	/**
	 * Cached result of subExists, looked up on the first key press; null means not yet checked.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the Back key is handled on a later handler turn and reported as consumed
			// at once; the delayed handler then decides whether to finish.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, or Back on older APIs, are handled synchronously so the handler's
				// return value decides whether Android sees the key.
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no value returned) or true consumes the key; false on Back finishes
			// the activity, and false on any other key passes it back to Android.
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
			// Same rule as key presses: null or true consumes the key release, and false lets the
			// default handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the activity pauses before afterFirstLayout ran, and then no pause
        // event is raised.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (game) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the UserClosed flag, true when the activity is closing rather
        // than only going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
		// Each instance makes its own player in activity_create; it is freed with the instance.
		if (_gmedmain != null)
			_gmedmain.Release();
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before afterFirstLayout, resume is skipped here because afterFirstLayout raises
        // activity_resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The message is dropped if the activity paused, or a newer instance took over,
			// between posting and running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (game) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    // Polls until the layout has been measured, then finishes the activity setup.
    private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A zero width means the layout is not measured yet, so the check is posted again
			// every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size so later percentage sizes refer to a
			// stable screen size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results from activities started through the framework are passed back to processBA to
		// reach the waiting caller.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
             try {
                // Runs main's initializeProcessGlobals by reflection; any failure stops startup
                // with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Number of animal classes, set to 6 in _process_globals; it sizes the sign and class bitmap
 * arrays and _ginttotalanimals.
 */
public static int _pinttotalsigns = 0;
/**
 * Speaker state used as an index into _pbmpspeaker: 0 shows btn_speaker_off and mutes, 1 shows
 * btn_speaker_on and plays sounds.
 */
public static int _pintspeaker = 0;
public static CanvasWrapper.BitmapWrapper _pbmpbackground = null;
public static CanvasWrapper.BitmapWrapper _pbmpframe = null;
public static CanvasWrapper.BitmapWrapper _pbmpphoto = null;
public static CanvasWrapper.BitmapWrapper[] _pbmpsign = null;
public static CanvasWrapper.BitmapWrapper[] _pbmpclass = null;
public static CanvasWrapper.BitmapWrapper[] _pbmpspeaker = null;
public static CanvasWrapper.BitmapWrapper _pbmpgrass = null;
public static CanvasWrapper.BitmapWrapper _pbmpanimalsign = null;
public static Timer _ptmradmob = null;
public static TypefaceWrapper _pfntmain = null;
/**
 * The six _gint class indices below hold the values 0 to 5, set in _globals, and must match
 * main._pintcurrentclass, which also selects the photo_ and snd_ file names.
 */
public static int _gintmammal = 0;
public static int _gintamphibian = 0;
public static int _gintbird = 0;
public static int _gintinsect = 0;
public static int _gintfish = 0;
public static int _gintreptile = 0;
/**
 * Number of animals in each class, indexed by class; it sizes the name arrays and is the wrap
 * point for next and previous.
 */
public static int[] _ginttotalanimals = null;
public static int _gintcurrentphoto = 0;
public static String _gstrcurrentphoto = "";
public static String[] _gstrmammal = null;
public static String[] _gstramphibian = null;
public static String[] _gstrbird = null;
public static String[] _gstrinsect = null;
public static String[] _gstrfish = null;
public static String[] _gstrreptile = null;
/**
 * Top positions of the ad panel when slid up and when slid down, worked out in activity_create
 * from the photo height.
 */
public static int _gintadmobtop_up = 0;
public static int _gintadmobtop_down = 0;
/**
 * State of the ad timer: 0 counts up while resting down, 1 slides up, 2 counts down while resting
 * up, 3 slides down.
 */
public static int _gintadmobaction = 0;
public static int _gintadmobcount = 0;
public Phone.PhoneWakeState _gphnwakestate = null;
public MediaPlayerWrapper _gmedmain = null;
public ImageViewWrapper _gimgphoto = null;
public ImageViewWrapper _gimgbtnspeaker = null;
public LabelWrapper _glblanimal = null;
public LabelWrapper _glblanimal_shadow = null;
public LabelWrapper _glblanimal_highlight = null;
public AdViewWrapper _gadvadmob1 = null;
public PanelWrapper _gpnladmob = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public common _common = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
int _intbuttonwidth = 0;
int _intbuttonheight = 0;
int _intlabelwidth = 0;
int _intlabelheight = 0;
int _x = 0;
String _strsign = "";
ImageViewWrapper _imggrass = null;
int _intgrassheight = 0;
ImageViewWrapper _imgprevious = null;
ImageViewWrapper _imghome = null;
ImageViewWrapper _imgplay = null;
ImageViewWrapper _imgnext = null;
int _intcenterbuttonleft = 0;
ImageViewWrapper _imganimalsign = null;
// Square buttons 75 dip wide; at a density of 2 that is 150 px, the size used in the button row
// example below.
_intbuttonwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75));
_intbuttonheight = _intbuttonwidth;
// Each instance gets a new player from _globals, so it is set up again on every create, not only
// the first time.
mostCurrent._gmedmain.Initialize2(processBA,"MainPlayer");
_intlabelwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA);
_intlabelheight = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA);
// Bitmaps and the font live in static fields and survive a new instance, so they are loaded only
// on the first create of the process.
if (_firsttime) { 
_pbmpbackground.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background.png");
_pbmpframe.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame_photo.png");
_pbmpgrass.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"grass.png");
_pbmpspeaker[(int) (0)] = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_speaker_off.png");
_pbmpspeaker[(int) (1)] = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_speaker_on.png");
_pbmpanimalsign.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sign_animal.png");
_pfntmain.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("GrilledCheese.ttf"));
{
final int step98 = 1;
// Loops from 0 to _pinttotalsigns - 1, so with 6 classes it loads sign_000 to sign_005 and
// class_000 to class_005.
final int limit98 = (int) (_pinttotalsigns-1);
for (_x = (int) (0); (step98 > 0 && _x <= limit98) || (step98 < 0 && _x >= limit98); _x = ((int)(0 + _x + step98))) {
// Zero-pad the index to three digits
_strsign = mostCurrent._common._reverse(mostCurrent.activityBA,("000"+BA.NumberToString(_x))).substring((int) (0),(int) (3));
_strsign = mostCurrent._common._reverse(mostCurrent.activityBA,_strsign);
_pbmpsign[_x] = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sign_"+_strsign+".png");
_pbmpclass[_x] = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"class_"+_strsign+".png");
 }
};
 }
// Names are filled on every create because _globals allocates new, empty arrays for each instance;
// each list must have exactly as many names as the matching _ginttotalanimals entry.
_gstrmammal[(int) (0)] = "Tiger";
_gstrmammal[(int) (1)] = "Elephant";
_gstrmammal[(int) (2)] = "Lion";
_gstrmammal[(int) (3)] = "Dolphin";
_gstrmammal[(int) (4)] = "Dog";
_gstrmammal[(int) (5)] = "Cow";
_gstrmammal[(int) (6)] = "Zebra";
_gstrmammal[(int) (7)] = "Donkey";
_gstrmammal[(int) (8)] = "Gorilla";
_gstrmammal[(int) (9)] = "Seal";
_gstramphibian[(int) (0)] = "Salamander";
_gstramphibian[(int) (1)] = "Frog";
_gstramphibian[(int) (2)] = "Toad";
_gstramphibian[(int) (3)] = "Newt";
_gstrbird[(int) (0)] = "Duck";
_gstrbird[(int) (1)] = "Goose";
_gstrbird[(int) (2)] = "Swallow";
_gstrinsect[(int) (0)] = "Bee";
_gstrinsect[(int) (1)] = "Butterfly";
_gstrinsect[(int) (2)] = "Ant";
_gstrfish[(int) (0)] = "Cod";
_gstrfish[(int) (1)] = "Shark";
_gstrfish[(int) (2)] = "Clown Fish";
_gstrreptile[(int) (0)] = "Chameleon";
_gstrreptile[(int) (1)] = "Caiman";
_gstrreptile[(int) (2)] = "Komodo Dragon";
// Views are drawn in the order they are added, so the background goes first and the labels last,
// on top.
mostCurrent._common._createbackground(mostCurrent.activityBA,mostCurrent._activity,_pbmpbackground);
_pbmpphoto = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"photo_default.png");
// The photo view fills the screen above the button row and is added first, so its height can be
// read below for the ad and grass positions.
_createscaledimage(mostCurrent._gimgphoto,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_intbuttonheight),_pbmpphoto,"NextPhoto");
mostCurrent._gpnladmob.Initialize(mostCurrent.activityBA,"");
mostCurrent._gpnladmob.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// With a photo height of 1770 px, 1770 / 17.5135 is about 101, so the down position is 1668; at a
// density of 3, 50 dip is 150 px, so the up position is 1518.
_gintadmobtop_up = (int) (mostCurrent._gimgphoto.getHeight()-mostCurrent._gimgphoto.getHeight()/17.5135-anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
_gintadmobtop_down = (int) (mostCurrent._gimgphoto.getHeight()-mostCurrent._gimgphoto.getHeight()/17.5135);
_gintadmobaction = (int) (0);
mostCurrent._gadvadmob1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000");
// The panel is 320 dip wide and starts 160 dip left of the centre, so it sits centred across the
// screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gpnladmob.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),_gintadmobtop_down,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._gpnladmob.AddView((android.view.View)(mostCurrent._gadvadmob1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._gadvadmob1.LoadAd();
_imggrass = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imggrass.Initialize(mostCurrent.activityBA,"");
_imggrass.setBitmap(_pbmpgrass.getObject());
_imggrass.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The grass covers the screen below the photo plus a strip of one 19.63th of the photo height
// overlapping its bottom edge; it is placed flush with the bottom of the screen.
_intgrassheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._gimgphoto.getHeight()+mostCurrent._gimgphoto.getHeight()/19.63);
mostCurrent._activity.AddView((android.view.View)(_imggrass.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_intgrassheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_intgrassheight);
// The frame is fitted to the same area as the photo and added after it, so it is drawn over the
// photo.
_createscaledimage(new anywheresoftware.b4a.objects.ImageViewWrapper(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_intbuttonheight),_pbmpframe,"");
_imgprevious = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imghome = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgplay = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgnext = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgprevious.Initialize(mostCurrent.activityBA,"PreviousPhoto");
_imgprevious.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_left.png").getObject());
_imgprevious.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imghome.Initialize(mostCurrent.activityBA,"GoHome");
_imghome.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_home.png").getObject());
_imghome.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._gimgbtnspeaker.Initialize(mostCurrent.activityBA,"ToggleSpeaker");
// The speaker button starts with the bitmap that matches the kept _pintspeaker state, so a muted
// speaker stays muted across new instances.
mostCurrent._gimgbtnspeaker.setBitmap(_pbmpspeaker[_pintspeaker].getObject());
mostCurrent._gimgbtnspeaker.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgplay.Initialize(mostCurrent.activityBA,"Play");
_imgplay.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_play.png").getObject());
_imgplay.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgnext.Initialize(mostCurrent.activityBA,"NextPhoto");
_imgnext.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_right.png").getObject());
_imgnext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Left edge of the centre button in the bottom button row
_intcenterbuttonleft = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_intbuttonwidth*0.5);
// With a width of 1080 px and 150 px buttons the centre button's left edge is 465. The row then
// spans 165 to 915: previous, home, speaker, play, next.
mostCurrent._activity.AddView((android.view.View)(_imgprevious.getObject()),_intcenterbuttonleft-_intbuttonwidth*2,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_intbuttonheight,_intbuttonwidth,_intbuttonheight);
mostCurrent._activity.AddView((android.view.View)(_imghome.getObject()),_intcenterbuttonleft-_intbuttonwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_intbuttonheight,_intbuttonwidth,_intbuttonheight);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gimgbtnspeaker.getObject()),_intcenterbuttonleft,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_intbuttonheight,_intbuttonwidth,_intbuttonheight);
mostCurrent._activity.AddView((android.view.View)(_imgplay.getObject()),_intcenterbuttonleft+_intbuttonwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_intbuttonheight,_intbuttonwidth,_intbuttonheight);
mostCurrent._activity.AddView((android.view.View)(_imgnext.getObject()),_intcenterbuttonleft+_intbuttonwidth*2,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_intbuttonheight,_intbuttonwidth,_intbuttonheight);
_imganimalsign = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imganimalsign.Initialize(mostCurrent.activityBA,"");
_imganimalsign.setBitmap(_pbmpanimalsign.getObject());
_imganimalsign.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(_imganimalsign.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_intlabelwidth*0.5),0,_intlabelwidth,_intlabelheight);
mostCurrent._glblanimal_shadow.Initialize(mostCurrent.activityBA,"");
mostCurrent._glblanimal_shadow.setTypeface(_pfntmain.getObject());
// All three labels start with the first mammal name; _showphoto at the end sets the name for the
// current class and photo.
mostCurrent._glblanimal_shadow.setText(_gstrmammal[(int) (0)]);
mostCurrent._glblanimal_shadow.setTextSize((float) (25));
mostCurrent._glblanimal_shadow.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (15),(int) (7),(int) (0)));
mostCurrent._glblanimal_shadow.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._glblanimal_highlight.Initialize(mostCurrent.activityBA,"");
mostCurrent._glblanimal_highlight.setTypeface(_pfntmain.getObject());
mostCurrent._glblanimal_highlight.setText(_gstrmammal[(int) (0)]);
mostCurrent._glblanimal_highlight.setTextSize((float) (25));
mostCurrent._glblanimal_highlight.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (251),(int) (234),(int) (215)));
mostCurrent._glblanimal_highlight.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._glblanimal.Initialize(mostCurrent.activityBA,"");
mostCurrent._glblanimal.setTypeface(_pfntmain.getObject());
mostCurrent._glblanimal.setText(_gstrmammal[(int) (0)]);
mostCurrent._glblanimal.setTextSize((float) (25));
mostCurrent._glblanimal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (139),(int) (82),(int) (28)));
mostCurrent._glblanimal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Shadow and highlight copies are offset by one dip to give the name an embossed look
mostCurrent._activity.AddView((android.view.View)(mostCurrent._glblanimal_shadow.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_intlabelwidth*0.5-anywheresoftware.b4a.keywords.Common.DipToCurrent(1)),0-anywheresoftware.b4a.keywords.Common.DipToCurrent(1),_intlabelwidth,_intlabelheight);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._glblanimal_highlight.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_intlabelwidth*0.5+anywheresoftware.b4a.keywords.Common.DipToCurrent(1)),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),_intlabelwidth,_intlabelheight);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._glblanimal.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_intlabelwidth*0.5),0,_intlabelwidth,_intlabelheight);
// Ticks every 30 ms; each tick moves the ad panel one step of its cycle in _tmradmob_tick.
_ptmradmob.Initialize(processBA,"tmrAdMob",(long) (30));
_ptmradmob.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Shows photo 0 of the class selected in main, its name and, if the speaker is on, its sound.
_showphoto();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Releases the keep-awake lock taken in activity_resume, so the two calls stay paired while the
// activity is in front.
mostCurrent._gphnwakestate.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._gphnwakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
return "";
}
// Adds the bitmap as an image view scaled to fit the given area, keeping its aspect ratio and centring it.
public static String  _createscaledimage(anywheresoftware.b4a.objects.ImageViewWrapper _theimage,int _imagewidth,int _imageheight,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapwrapper,String _eventname) throws Exception{
float _backgroundaspectratio = 0f;
float _imageaspectratio = 0f;
float _scaleratio = 0f;
int _x = 0;
int _y = 0;
int _newwidth = 0;
int _newheight = 0;
// Comparing width to height ratios decides which side limits the fit: the wider shape is fitted to
// the width, the taller one to the height.
_backgroundaspectratio = (float) (_imagewidth/(double)_imageheight);
_imageaspectratio = (float) (_bitmapwrapper.getWidth()/(double)_bitmapwrapper.getHeight());
_x = (int) (0);
_y = (int) (0);
_newwidth = 0;
_newheight = 0;
if (_imageaspectratio>_backgroundaspectratio) { 
// Bitmap wider than the area: for 2000 x 1000 in 1080 x 1770, scale is 0.54, height 540, and y =
// (1770 - 540) * 0.5 = 615.
_scaleratio = (float) (_imagewidth/(double)_bitmapwrapper.getWidth());
_newheight = (int) (_bitmapwrapper.getHeight()*_scaleratio);
_newwidth = _imagewidth;
_y = (int) ((_imageheight-_newheight)*0.5);
 }else if(_imageaspectratio<_backgroundaspectratio) { 
// Bitmap taller than the area: for 1000 x 2000 in 1080 x 1770, scale is 0.885, width 885, and x =
// (1080 - 885) * 0.5 = 97.
_scaleratio = (float) (_imageheight/(double)_bitmapwrapper.getHeight());
_newwidth = (int) (_bitmapwrapper.getWidth()*_scaleratio);
_newheight = _imageheight;
_x = (int) ((_imagewidth-_newwidth)*0.5);
 }else {
// Equal ratios need no offset, so the bitmap fills the area exactly.
_newheight = _imageheight;
_newwidth = _imagewidth;
 };
// The event name passed in becomes the click event prefix; an empty name gives a view with no
// click handler.
_theimage.Initialize(mostCurrent.activityBA,_eventname);
_theimage.setBitmap(_bitmapwrapper.getObject());
_theimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(_theimage.getObject()),_x,_y,_newwidth,_newheight);
return "";
}
public static String  _globals() throws Exception{
// Per-instance objects are created new here for each activity, before activity_create initializes
// them.
mostCurrent._gphnwakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._gmedmain = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_gintmammal = (int) (0);
_gintamphibian = (int) (0);
_gintbird = (int) (0);
_gintinsect = (int) (0);
_gintfish = (int) (0);
_gintreptile = (int) (0);
// The zero assignments above are replaced here; these values are the class indices used in the
// switch in _showtext.
_gintmammal = (int) (0);
_gintamphibian = (int) (1);
_gintbird = (int) (2);
_gintinsect = (int) (3);
_gintfish = (int) (4);
_gintreptile = (int) (5);
// Sized by _pinttotalsigns, so it must be at least 6 to hold the six class entries that follow.
_ginttotalanimals = new int[_pinttotalsigns];
_ginttotalanimals[_gintmammal] = (int) (10);
_ginttotalanimals[_gintamphibian] = (int) (4);
_ginttotalanimals[_gintbird] = (int) (3);
_ginttotalanimals[_gintinsect] = (int) (3);
_ginttotalanimals[_gintfish] = (int) (3);
_ginttotalanimals[_gintreptile] = (int) (3);
mostCurrent._gimgphoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._gimgbtnspeaker = new anywheresoftware.b4a.objects.ImageViewWrapper();
_gintcurrentphoto = (int) (0);
_gstrcurrentphoto = "";
// Each name array is as long as its class count and filled with empty strings until
// activity_create adds the names.
_gstrmammal = new String[(int) (_ginttotalanimals[_gintmammal])];
java.util.Arrays.fill(_gstrmammal,"");
_gstramphibian = new String[(int) (_ginttotalanimals[_gintamphibian])];
java.util.Arrays.fill(_gstramphibian,"");
_gstrbird = new String[(int) (_ginttotalanimals[_gintbird])];
java.util.Arrays.fill(_gstrbird,"");
_gstrinsect = new String[(int) (_ginttotalanimals[_gintinsect])];
java.util.Arrays.fill(_gstrinsect,"");
_gstrfish = new String[(int) (_ginttotalanimals[_gintfish])];
java.util.Arrays.fill(_gstrfish,"");
_gstrreptile = new String[(int) (_ginttotalanimals[_gintreptile])];
java.util.Arrays.fill(_gstrreptile,"");
mostCurrent._glblanimal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._glblanimal_shadow = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._glblanimal_highlight = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._gadvadmob1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._gpnladmob = new anywheresoftware.b4a.objects.PanelWrapper();
_gintadmobtop_up = (int) (0);
_gintadmobtop_down = (int) (0);
_gintadmobaction = (int) (0);
_gintadmobcount = (int) (0);
return "";
}
public static String  _gohome_click() throws Exception{
// Finishes this screen before starting main, so going home does not leave this activity on the
// back stack.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
return "";
}
public static String  _nextphoto_click() throws Exception{
_gintcurrentphoto = (int) (_gintcurrentphoto+1);
// Wraps past the last animal of the current class: in the mammal class with 10 animals, photo 9
// moves to 10, which is not below 10, so it goes back to 0.
if (_gintcurrentphoto>=_ginttotalanimals[mostCurrent._main._pintcurrentclass]) { 
_gintcurrentphoto = (int) (0);
 };
_showphoto();
return "";
}
public static String  _play_click() throws Exception{
_playsound();
return "";
}
public static String  _playsound() throws Exception{
// Sound plays only while the speaker is on; a playing clip is stopped first so a new one can be
// loaded.
if (_pintspeaker==1) { 
if (mostCurrent._gmedmain.IsPlaying()) { 
mostCurrent._gmedmain.Stop();
 };
try {
// File names follow the class and the padded photo index: class 2, photo 1 gives snd_2_001.mp3.
mostCurrent._gmedmain.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"snd_"+BA.NumberToString(mostCurrent._main._pintcurrentclass)+"_"+_gstrcurrentphoto+".mp3");
mostCurrent._gmedmain.Play();
 } 
       catch (Exception e) {
			// A missing or unreadable sound is recorded as the last exception and not thrown, so
			// the photo and name still show.
			processBA.setLastException(e);
 };
 };
return "";
}
public static String  _previousphoto_click() throws Exception{
_gintcurrentphoto = (int) (_gintcurrentphoto-1);
// Wraps before the first animal to the last one: with 4 amphibians, photo 0 moves to -1 and then
// to 3.
if (_gintcurrentphoto<=-1) { 
_gintcurrentphoto = (int) (_ginttotalanimals[mostCurrent._main._pintcurrentclass]-1);
// If the class count were 0, the index would be -1 again, so it is held at 0.
if (_gintcurrentphoto<=-1) { 
_gintcurrentphoto = (int) (0);
 };
 };
_showphoto();
return "";
}
public static String  _process_globals() throws Exception{
_pinttotalsigns = (int) (0);
// The zero assignments are replaced by the working values: 6 classes, and the speaker on.
_pinttotalsigns = (int) (6);
_pintspeaker = (int) (0);
_pintspeaker = (int) (1);
_pbmpbackground = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pbmpframe = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pbmpphoto = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Each array slot gets an empty wrapper so activity_create can load into it or replace it.
_pbmpsign = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[_pinttotalsigns];
{
int count = _pbmpsign.length;
for (int i = 0;i < count;i++) {
_pbmpsign[i] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
_pbmpclass = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[_pinttotalsigns];
{
int count = _pbmpclass.length;
for (int i = 0;i < count;i++) {
_pbmpclass[i] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
// Two speaker bitmaps, indexed by _pintspeaker.
_pbmpspeaker = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int count = _pbmpspeaker.length;
for (int i = 0;i < count;i++) {
_pbmpspeaker[i] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
_pbmpgrass = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pbmpanimalsign = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_ptmradmob = new anywheresoftware.b4a.objects.Timer();
_pfntmain = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
return "";
}
public static String  _showphoto() throws Exception{
// Zero-pad the photo index to three digits
_gstrcurrentphoto = "000"+BA.NumberToString(_gintcurrentphoto);
// The same pad-and-trim steps as the sign names: photo 12 gives "00012", then "21000", then "210",
// then "012".
_gstrcurrentphoto = mostCurrent._common._reverse(mostCurrent.activityBA,_gstrcurrentphoto);
_gstrcurrentphoto = _gstrcurrentphoto.substring((int) (0),(int) (3));
_gstrcurrentphoto = mostCurrent._common._reverse(mostCurrent.activityBA,_gstrcurrentphoto);
// Class 0, photo 3 loads photo_0_003.png; the photo is loaded before the text and sound, and shown
// last.
_pbmpphoto = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"photo_"+BA.NumberToString(mostCurrent._main._pintcurrentclass)+"_"+_gstrcurrentphoto+".png");
_showtext();
_playsound();
mostCurrent._gimgphoto.setBitmap(_pbmpphoto.getObject());
return "";
}
public static String  _showtext() throws Exception{
String _stranimal = "";
// Maps the current class index to its case, 0 for mammals up to 5 for reptiles; any other class
// matches no case and leaves the name empty.
switch (BA.switchObjectToInt(mostCurrent._main._pintcurrentclass,_gintmammal,_gintamphibian,_gintbird,_gintinsect,_gintfish,_gintreptile)) {
case 0:
// The photo index stays within the class count because next and previous wrap on
// _ginttotalanimals, which sizes these arrays.
_stranimal = _gstrmammal[_gintcurrentphoto];
 break;
case 1:
_stranimal = _gstramphibian[_gintcurrentphoto];
 break;
case 2:
_stranimal = _gstrbird[_gintcurrentphoto];
 break;
case 3:
_stranimal = _gstrinsect[_gintcurrentphoto];
 break;
case 4:
_stranimal = _gstrfish[_gintcurrentphoto];
 break;
case 5:
_stranimal = _gstrreptile[_gintcurrentphoto];
 break;
}
;
// All three labels get the same text so the shadow and highlight copies stay lined up with the
// main name.
mostCurrent._glblanimal_shadow.setText(_stranimal);
mostCurrent._glblanimal_highlight.setText(_stranimal);
mostCurrent._glblanimal.setText(_stranimal);
return "";
}
// Ad panel cycle: wait, slide up, wait, slide back down; skipped when there is no Wi-Fi address.
public static String  _tmradmob_tick() throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _serversocket1 = null;
_serversocket1 = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
if ((_serversocket1.GetMyWifiIP()).equals("127.0.0.1")) { 
return "";};
switch (BA.switchObjectToInt(_gintadmobaction,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0:
// Resting down: 200 ticks at 30 ms keep the panel still for about 6 seconds before it starts to
// rise.
_gintadmobcount = (int) (_gintadmobcount+1);
if (_gintadmobcount>=200) { 
_gintadmobaction = (int) (1);};
 break;
case 1:
// Moves up 1 dip per tick until it reaches the up position, so a 50 dip rise takes about 50 ticks.
mostCurrent._gpnladmob.setTop((int) (mostCurrent._gpnladmob.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
if (mostCurrent._gpnladmob.getTop()<=_gintadmobtop_up) { 
_gintadmobaction = (int) (2);};
 break;
case 2:
// Resting up: counts the same 200 ticks back down to 0, giving the same pause.
_gintadmobcount = (int) (_gintadmobcount-1);
if (_gintadmobcount<=0) { 
_gintadmobaction = (int) (3);};
 break;
case 3:
// Moves down 1 dip per tick until it is back at the down position, and then the cycle starts again
// from state 0.
mostCurrent._gpnladmob.setTop((int) (mostCurrent._gpnladmob.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
if (mostCurrent._gpnladmob.getTop()>=_gintadmobtop_down) { 
_gintadmobaction = (int) (0);};
 break;
}
;
return "";
}
public static String  _togglespeaker_click() throws Exception{
// Flips the speaker state; turning it off also stops any clip that is playing.
switch (BA.switchObjectToInt(_pintspeaker,(int) (0),(int) (1))) {
case 0:
_pintspeaker = (int) (1);
 break;
case 1:
_pintspeaker = (int) (0);
mostCurrent._gmedmain.Stop();
 break;
}
;
// The button image is updated after the switch so it always shows the new state.
mostCurrent._gimgbtnspeaker.setBitmap(_pbmpspeaker[_pintspeaker].getObject());
return "";
}
}
