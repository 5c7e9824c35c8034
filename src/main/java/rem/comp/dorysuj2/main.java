/*
 * Runs a server-backed drawing board as an Android activity on the B4A runtime: Android callbacks
 * go to processBA, which raises named events handled by the underscore-prefixed static methods
 * below. Refreshing posts a SELECT to _serverurl as Job1, and _jobdone parses the JSON reply into
 * the static _x, _y and _znacznik arrays and redraws them as green points and lines on the _plotno
 * canvas. Touches are drawn at once and uploaded to _serverur2 as Job2. Clicking ImageView1 turns
 * the canvas into a cellular-automaton grid. afterFirstLayout must run _globals before
 * activity_create, because the handlers use the objects it allocates.
 */
package rem.comp.dorysuj2;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;

/**
 * Acts both as the Android activity and as the holder of its event handlers: the handlers are
 * static and reach the live instance's views, canvas and jobs only through mostCurrent, so they
 * assume an instance is current when an event fires.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every lifecycle
	 * step and posted runnable compares itself with this to ignore instances that have already
	 * been replaced.
	 */
	public static main mostCurrent;
	/**
	 * False until WaitForLayout sees a non-zero layout width; guards against running
	 * afterFirstLayout twice for the same creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; afterFirstLayout passes it to the
	 * handler and then clears it.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run _process_globals only once per process, even when the
     * activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, created by the first onCreate and reused by later instances;
	 * events are raised through it.
	 */
	public static BA processBA;
    /**
     * Per-instance context bound to the layout; stays null until afterFirstLayout, which onResume
     * uses to tell whether creation has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it instead of leaving two copies alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    public Common __c = null;
public CanvasWrapper _plotno = null;
public ButtonWrapper _button1 = null;
public httpjob _job = null;
public httpjob _job2 = null;
/**
 * Point coordinates from the last Job1 reply, stored from index 1; _globals starts them at 10000
 * entries and _jobdone resizes them to the row count plus one.
 */
public static double[] _x = null;
public static double[] _y = null;
/**
 * Per-point flag: true means the point is joined by a line to the point before it, false means it
 * is drawn as a lone point.
 */
public static boolean[] _znacznik = null;
/**
 * Number of rows in the last Job1 reply; drawing loops run from 2 to this value inclusive, so 0
 * draws nothing.
 */
public static int _max_size = 0;
/**
 * Multipliers from stored coordinates to canvas pixels; _jobdone sets both to 1 once a reply has
 * at least one row.
 */
public static double _x_skala = 0;
public static double _y_skala = 0;
public static int _max_x = 0;
public static int _max_y = 0;
/**
 * Holds the raw znacznik value of the row being parsed in _jobdone before it becomes a boolean.
 */
public static int _znacznikq = 0;
public httputils2service _httputils2service = null;
public Map _map1 = null;
/**
 * Activity size in pixels and the size of one grid cell; the cell size is the screen size divided
 * by 100, rounded in activity_create and floored in the ImageView1 routine.
 */
public static int _ekran_x = 0;
public static int _ekran_y = 0;
public static int _krok_x = 0;
public static int _krok_y = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext2 = null;
/**
 * 100 by 100 grids of 0/1 cells for the ImageView1 routine: _ekr holds the current generation and
 * _ekr2 the next.
 */
public static int[][] _ekr = null;
public static int[][] _ekr2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _location = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
/**
 * Endpoints: _serverurl receives the SELECT query as Job1 and _serverur2 the uploaded touch points
 * as Job2.
 */
public static String _serverurl = "";
public static String _serverur2 = "";
public static String _serverur3 = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA and records the screen density;
		// later instances instead finish the previous instance still referenced by previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "rem.comp.dorysuj2", "rem.comp.dorysuj2.main");
			processBA.loadHtSubs(this.getClass());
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
        // Marked paused until afterFirstLayout has created the activity context and raised
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Clears the old instance's activity context so nothing is routed to it while the new
        // layout is pending.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout runs for this creation even if an earlier instance already set
		// it.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, because the views and canvas sizes in
	 * activity_create depend on the real activity size.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width 0 means the first layout pass has not happened yet, so the check is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the root layout's params to its first measured size before activity_create
			// runs.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance context, runs the globals and then raises activity_create followed
	 * by activity_resume, the same pair onResume later raises through ResumeMessage.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout poll was waiting; this stale
        // one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "rem.comp.dorysuj2", "rem.comp.dorysuj2.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL on the first creation and CREATE with the
        // contexts, and the activity wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "rem.comp.dorysuj2.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then _globals, so that activity_create finds the canvas, jobs,
        // map and arrays already allocated.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can cause this instance to be paused or replaced (onPause clears
		// mostCurrent), so resume is raised only if it is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called reflectively on API 11 and later to rebuild the options menu, so items
				// added through addMenuItem during activity_create appear.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are collected until onCreateOptionsMenu turns them into real menu entries.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The ActionBar home button is enabled only when a handler for
            // activity_actionbarhomeclick exists; onOptionsItemSelected then routes
            // android.R.id.home to it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
		}
        // A hook that returns true takes over menu creation entirely, and the collected items are
        // not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<event name>_click" with the name lower-cased in the runtime's
			// locale.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so the menu is shown after hooks have had a chance to change it.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists, so apps without one pay no event cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// Raised from the UI thread with the item title as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Null means not yet checked; the first key event looks up the handler once and caches the
     * answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any handler is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is handled in a posted runnable and reported as consumed
			// at once; the handler then decides later whether to finish the activity.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously so the handler's answer decides whether
				// Android also processes the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either directly or from a handler post and turns its result into
	 * consumed or not consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as consumed just like true, so only an explicit false lets the
			// key through.
			if (res == null || res == true)
				return true;
			// When the handler returns false for Back, the activity is finished here, since the
			// key was already swallowed in the deferred path.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key presses: only an explicit false from activity_keyup falls through
			// to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so a later getIntent returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Null before afterFirstLayout has run; a pause during the layout wait raises no event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set the pause event is still raised, but the instance stays current and
        // the runtime is not marked paused.
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
              processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs to be finished by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null while creation waits for the first layout; afterFirstLayout raises
        // resume itself in that case.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume that fires only if the instance that posted it is still current when the
     * handler runs, since another pause may come in between.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (main) Resume **");
		    // Checked again after marking the runtime active, in case mostCurrent changed
		    // meanwhile.
		    if (mc != mostCurrent)
		        return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime receives the result first; the hook is passed only the codes, not the
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, pairing permissions[i] with
        // grantResults[i] as a name and granted flag.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
            
    }
    /**
     * True exactly when an instance of this activity is current, that is not paused.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
        return vis;}
/**
 * Prepares the upload map and Job2, loads the lp layout, pins Button1 as a 40 dip bar along the
 * bottom, clears the canvas to black and then posts the initial Job1 query whose reply _jobdone
 * draws.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rrect = null;
mostCurrent._map1.Initialize();
mostCurrent._job2._initialize(processBA,"Job2",main.getObject());
mostCurrent._activity.LoadLayout("lp",mostCurrent.activityBA);
mostCurrent._button1.setLeft(0);
mostCurrent._button1.setWidth(mostCurrent._activity.getWidth());
// Top equals activity height minus 40 dip, so the button's bottom edge meets the screen's bottom
// edge.
mostCurrent._button1.setTop(mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._button1.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_ekran_x = mostCurrent._activity.getWidth();
_ekran_y = mostCurrent._activity.getHeight();
// Rounded to the nearest pixel: a 1080 pixel wide screen gives Round(10.8) = 11.
_krok_x = (int) (anywheresoftware.b4a.keywords.Common.Round(_ekran_x/100.0));
_krok_y = (int) (anywheresoftware.b4a.keywords.Common.Round(_ekran_y/100.0));
_rrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The canvas draws on the activity's own background, so everything drawn covers the whole screen
// under the views.
mostCurrent._plotno.Initialize(mostCurrent._activity.getObject());
_rrect.Initialize(0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
// A filled black rectangle over the whole activity wipes the canvas.
mostCurrent._plotno.DrawRect(_rrect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
mostCurrent._edittext1.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._edittext2.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._job._initialize(processBA,"Job1",main.getObject());
mostCurrent._job._poststring(_serverurl,"SELECT poz_x, poz_y,znacznik,color,user,level FROM punkty");
mostCurrent._job._release();
return "";
}
/**
 * Each resume repaints and refetches by reusing Button1's handler.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._activity.Invalidate();
_button1_click();
return "";
}
/**
 * Draws each touch as a green dot and uploads it as Job2; the sent coordinates are the touch
 * position plus the offsets typed in EditText1 and EditText2, and the start field marks the stroke
 * phase.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
int _poz_x = 0;
int _poz_y = 0;
mostCurrent._map1 = new anywheresoftware.b4a.objects.collections.Map();
DateTime.SetTimeZone(0);
DateTime.setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
DateTime.getNow();
// Empty fields mean zero offset; other text is parsed with Double.parseDouble and truncated, so
// "12.7" gives 12, and non-numeric text makes parseDouble throw.
if ((mostCurrent._edittext1.getText()).equals("") == false) { 
_poz_x = (int) (Double.parseDouble(mostCurrent._edittext1.getText()));
 }else {
_poz_x = 0;
 };
if ((mostCurrent._edittext2.getText()).equals("") == false) { 
_poz_y = (int) (Double.parseDouble(mostCurrent._edittext2.getText()));
 }else {
_poz_y = 0;
 };
double _d1 = 0;
double _d2 = 0;
// Example: a touch at x = 100.4 with an offset of 50 gives 150.4, sent as 150; _jobdone subtracts
// the same offset again, so that point is redrawn at x = 100.
_d1 = _x*1.0+_poz_x;
_d2 = _y*1.0+_poz_y;
mostCurrent._map1.Initialize();
// Down sends start "0", move sends "1" and up sends "3"; other actions are neither drawn nor sent.
if ((_action == android.view.MotionEvent.ACTION_DOWN)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("6458790",BA.NumberToString(_x),0);
mostCurrent._map1.Put("dane",anywheresoftware.b4a.keywords.Common.Round(_d1));
mostCurrent._map1.Put("daneY",anywheresoftware.b4a.keywords.Common.Round(_d2));
mostCurrent._map1.Put("start","0");
mostCurrent._plotno.DrawCircle(_x,_y,anywheresoftware.b4a.keywords.Common.DipToCurrent(3),anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
// The map is cleared right after each post, so the next touch phase fills it from scratch.
mostCurrent._job2._postmultipart(_serverur2,mostCurrent._map1,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._map1.Clear();
mostCurrent._activity.Invalidate();
 };
if ((_action == android.view.MotionEvent.ACTION_MOVE)) { 
mostCurrent._map1.Put("dane",anywheresoftware.b4a.keywords.Common.Round(_d1));
mostCurrent._map1.Put("daneY",anywheresoftware.b4a.keywords.Common.Round(_d2));
mostCurrent._map1.Put("start","1");
mostCurrent._plotno.DrawCircle(_x,_y,anywheresoftware.b4a.keywords.Common.DipToCurrent(3),anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
mostCurrent._job2._postmultipart(_serverur2,mostCurrent._map1,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._map1.Clear();
mostCurrent._activity.Invalidate();
 };
if ((_action == android.view.MotionEvent.ACTION_UP)) { 
mostCurrent._map1.Put("dane",anywheresoftware.b4a.keywords.Common.Round(_d1));
mostCurrent._map1.Put("daneY",anywheresoftware.b4a.keywords.Common.Round(_d2));
mostCurrent._map1.Put("start","3");
mostCurrent._plotno.DrawCircle(_x,_y,anywheresoftware.b4a.keywords.Common.DipToCurrent(3),anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
mostCurrent._job2._postmultipart(_serverur2,mostCurrent._map1,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._map1.Clear();
mostCurrent._activity.Invalidate();
// Lifting the finger triggers a full refetch and redraw through Button1's handler.
_button1_click();
 };
return "";
}
/**
 * Starts a fresh Job1 SELECT and repaints the canvas from the current arrays; the rows that query
 * returns are drawn later by _jobdone when it handles the reply.
 */
public static String  _button1_click() throws Exception{
double _poz_x = 0;
double _poz_y = 0;
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rrect = null;
// A new job object is made on each click, so every refresh has its own request.
mostCurrent._job = new httpjob();
mostCurrent._job._initialize(processBA,"Job1",main.getObject());
mostCurrent._job._poststring(_serverurl,"SELECT poz_x, poz_y,znacznik,color,user,level FROM punkty");
mostCurrent._job._release();
anywheresoftware.b4a.keywords.Common.LogImpl("6393222",BA.NumberToString(_max_size),0);
_rrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
if ((mostCurrent._edittext1.getText()).equals("") == false) { 
_poz_x = Double.parseDouble(mostCurrent._edittext1.getText());
 }else {
_poz_x = 0;
 };
if ((mostCurrent._edittext2.getText()).equals("") == false) { 
_poz_y = Double.parseDouble(mostCurrent._edittext2.getText());
 }else {
_poz_y = 0;
 };
_rrect.Initialize(0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._plotno.DrawRect(_rrect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
// Starts at 2 because rows are stored from index 1 and a line needs the previous point; before the
// first reply _max_size is 0 and the loop does nothing.
for (_i = 2; _i <= _max_size; _i++) {
// Example: flags false, true, true for rows 1 to 3 draw row 2 as a single point and row 3 as a
// line from row 2.
if ((_znacznik[_i]==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._plotno.DrawPoint((float) (_x[_i]*_x_skala),(float) (_y[_i]*_y_skala),anywheresoftware.b4a.keywords.Common.Colors.Green);
 };
if ((_znacznik[_i])) { 
mostCurrent._plotno.DrawLine((float) (_x[_i-1]*_x_skala),(float) (_y[_i-1]*_y_skala),(float) (_x[_i]*_x_skala),(float) (_y[_i]*_y_skala),anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
 };
 }
mostCurrent._activity.Invalidate();
return "";
}
// Counts the occupied neighbours of a grid cell; cells outside the grid are skipped.
public static String  _check(int _xx,int _yy) throws Exception{
// The count starts at 0 and rises by one for each of the eight neighbours holding a value above 0,
// so the result is "0" to "8".
int _suma = 0;
try { 
// Each neighbour has its own try block, so an index outside the array skips only that neighbour
// while the rest are still counted.
if ((_ekr[_xx-1][_yy]>0)) { 
_suma = (int) (_suma+1);
 };
 } 
       catch (Exception e12) {
			// The exception is only recorded in the runtime, and counting goes on.
			processBA.setLastException(e12); };
try { 
if ((_ekr[_xx+1][_yy]>0)) { 
_suma = (int) (_suma+1);
 };
 } 
       catch (Exception e16) {
			processBA.setLastException(e16); };
try { 
if ((_ekr[_xx][_yy-1]>0)) { 
_suma = (int) (_suma+1);
 };
 } 
       catch (Exception e20) {
			processBA.setLastException(e20); };
try { 
if ((_ekr[_xx][_yy+1]>0)) { 
_suma = (int) (_suma+1);
 };
 } 
       catch (Exception e24) {
			processBA.setLastException(e24); };
try { 
if ((_ekr[_xx-1][_yy-1]>0)) { 
_suma = (int) (_suma+1);
 };
 } 
       catch (Exception e28) {
			processBA.setLastException(e28); };
try { 
if ((_ekr[_xx+1][_yy-1]>0)) { 
_suma = (int) (_suma+1);
 };
 } 
       catch (Exception e32) {
			processBA.setLastException(e32); };
try { 
if ((_ekr[_xx-1][_yy+1]>0)) { 
_suma = (int) (_suma+1);
 };
 } 
       catch (Exception e36) {
			processBA.setLastException(e36); };
try { 
if ((_ekr[_xx+1][_yy+1]>0)) { 
_suma = (int) (_suma+1);
 };
 } 
       catch (Exception e40) {
			processBA.setLastException(e40); };
// Returned as text; the caller parses it back into an int.
return BA.NumberToString(_suma);
}
/**
 * Allocates every object the handlers use; until the first reply the point arrays have 10000 zero
 * entries and the grids are empty.
 */
public static String  _globals() throws Exception{
mostCurrent._plotno = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_x = new double[(int) (10000)];
_y = new double[(int) (10000)];
_znacznik = new boolean[(int) (10000)];
_max_size = (int) (0);
_x_skala = 0;
_y_skala = 0;
_max_x = (int) (0);
_max_y = (int) (0);
_znacznikq = (int) (0);
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._job = new httpjob();
mostCurrent._job2 = new httpjob();
_ekran_x = 0;
_ekran_y = 0;
_krok_x = 0;
_krok_y = 0;
mostCurrent._map1 = new anywheresoftware.b4a.objects.collections.Map();
// Zero-sized grids; the ImageView1 routine reallocates them at 100 by 100 before use.
_ekr = new int[(int) (0)][];
{
final int d0 = _ekr.length;
for (int i0 = 0;i0 < d0;i0++) {
_ekr[i0] = new int[(int) (0)];
}
}
;
_ekr2 = new int[(int) (0)][];
{
final int d0 = _ekr2.length;
for (int i0 = 0;i0 < d0;i0++) {
_ekr2[i0] = new int[(int) (0)];
}
}
;
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._location = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
// Samples the canvas into a coarse grid and then runs 600 generations of Conway's Game of Life on it.
public static void  _imageview1_click() throws Exception{
// The routine is constructed with a null parent and reaches views only through mostCurrent and the
// statics.
ResumableSub_ImageView1_Click rsub = new ResumableSub_ImageView1_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the ImageView1 routine: the loop counters and bounds live in fields so they
 * keep their values across the Sleep, which returns from resume and later re-enters it.
 */
public static class ResumableSub_ImageView1_Click extends BA.ResumableSub {
public ResumableSub_ImageView1_Click(rem.comp.dorysuj2.main parent) {
this.parent = parent;
}
rem.comp.dorysuj2.main parent;
/**
 * Count of green pixels found in the cell being sampled; reset to 0 before each cell.
 */
int _gestosc = 0;
int _j = 0;
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rrect = null;
int _k = 0;
int _kk = 0;
int _petla = 0;
int _war_check = 0;
/**
 * Each stepN/limitN pair holds one loop's step and inclusive bound; every step is 1, so only the
 * upward test applies.
 */
int step13;
int limit13;
int step14;
int limit14;
int step16;
int limit16;
int step17;
int limit17;
int step32;
int limit32;
int step35;
int limit35;
int step36;
int limit36;
int step38;
int limit38;
int step39;
int limit39;
int step51;
int limit51;
int step52;
int limit52;
int step70;
int limit70;
int step71;
int limit71;
int step73;
int limit73;
int step74;
int limit74;
int step82;
int limit82;
int step83;
int limit83;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks out of the switch to go round again; state -1 ends
    // the routine and state 100 returns to wait for Sleep.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Both grids are new on each click, so _ekr2 starts all zero.
_ekr = new int[(int) (100)][];
{
final int d0 = _ekr.length;
for (int i0 = 0;i0 < d0;i0++) {
_ekr[i0] = new int[(int) (100)];
}
}
;
_ekr2 = new int[(int) (100)][];
{
final int d0 = _ekr2.length;
for (int i0 = 0;i0 < d0;i0++) {
_ekr2[i0] = new int[(int) (100)];
}
}
;
_ekran_x = mostCurrent._activity.getWidth();
_ekran_y = mostCurrent._activity.getHeight();
// Floored here: a 1080 by 1920 screen gives cells of 10 by 19 pixels.
_krok_x = (int) (anywheresoftware.b4a.keywords.Common.Floor((double) (_ekran_x)/(double)100));
_krok_y = (int) (anywheresoftware.b4a.keywords.Common.Floor((double) (_ekran_y)/(double)100));
mostCurrent._plotno.Initialize((android.view.ViewGroup)(mostCurrent._activity.getObject()));
_gestosc = (int) (0);
// Example of the loop pattern used throughout: state 102 tests j against limit13 and enters the
// body at 3 or exits to 25, and state 103 adds step13 and goes back to 102.
if (true) break;

case 1:
// sample the canvas into the grid
this.state = 25;
step13 = 1;
limit13 = (int) (98);
_j = (int) (0) ;
// The column index j runs 0 to 98 and the row index i runs 0 to 97.
this.state = 102;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 24;
step14 = 1;
limit14 = (int) (97);
_i = (int) (0) ;
this.state = 104;
if (true) break;

case 6:
this.state = 7;
_gestosc = (int) (0);
if (true) break;

case 7:
this.state = 18;
step16 = 1;
// The pixel range is inclusive at both ends, so with a cell width of 10, j = 3 samples x = 30 to
// 40, sharing its edge column with the next cell.
limit16 = (int) ((_j+1)*_krok_x);
_k = (int) (_j*_krok_x) ;
this.state = 106;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 17;
step17 = 1;
limit17 = (int) ((_i+1)*_krok_y);
_kk = (int) (_i*_krok_y) ;
this.state = 108;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 16;
// Only pixels exactly equal to Colors.Green count; any other colour is treated as empty.
if (mostCurrent._plotno.getBitmap().GetPixel(_k,_kk)==anywheresoftware.b4a.keywords.Common.Colors.Green) { 
this.state = 15;
}
if (true) break;

case 15:
this.state = 16;
_gestosc = (int) (_gestosc+1);
if (true) break;

case 16:
this.state = 109;
if (true) break;

case 17:
this.state = 107;
if (true) break;

case 18:
this.state = 23;
// A single green pixel in the sampled block makes the cell alive.
if (_gestosc>=1) { 
this.state = 20;
}else {
this.state = 22;
}
if (true) break;

case 20:
this.state = 23;
_ekr[_j][_i] = (int) (1);
if (true) break;

case 22:
this.state = 23;
_ekr[_j][_i] = (int) (0);
if (true) break;

case 23:
this.state = 105;
if (true) break;

case 24:
this.state = 103;
if (true) break;

case 25:
this.state = 26;
_rrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
if (true) break;

case 26:
// generation loop
this.state = 101;
step32 = 1;
// _petla runs from 1 to 600 inclusive, one pass per generation.
limit32 = (int) (600);
_petla = (int) (1) ;
this.state = 110;
if (true) break;

case 28:
this.state = 29;
// Each generation starts by wiping the canvas to black before drawing the live cells of _ekr.
_rrect.Initialize((int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._plotno.DrawRect((android.graphics.Rect)(_rrect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(5)));
if (true) break;

case 29:
this.state = 50;
step35 = 1;
limit35 = (int) (98);
_j = (int) (0) ;
this.state = 112;
if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
this.state = 49;
step36 = 1;
limit36 = (int) (97);
_i = (int) (0) ;
this.state = 114;
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 48;
if (_ekr[_j][_i]==1) { 
this.state = 37;
}else {
this.state = 47;
}
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 45;
step38 = 1;
limit38 = (int) ((_j+1)*_krok_x);
// Drawing starts one pixel into the cell, so with a width of 10, j = 3 fills x = 31 to 40 and
// leaves a one-pixel black gap between cells.
_k = (int) (_j*_krok_x+1) ;
this.state = 116;
if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 44;
step39 = 1;
limit39 = (int) ((_i+1)*_krok_y);
_kk = (int) (_i*_krok_y+1) ;
this.state = 118;
if (true) break;

case 43:
this.state = 119;
mostCurrent._plotno.DrawPoint((float) (_k),(float) (_kk),anywheresoftware.b4a.keywords.Common.Colors.Green);
if (true) break;

case 44:
this.state = 117;
if (true) break;

case 45:
this.state = 48;
if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = 115;
if (true) break;

case 49:
this.state = 113;
if (true) break;

case 50:
this.state = 51;
_rrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Shows the current generation before the next one is computed.
mostCurrent._activity.Invalidate();
_war_check = 0;
if (true) break;

case 51:
// apply the Game of Life rules into ekr2
this.state = 71;
step51 = 1;
limit51 = (int) (97);
// Only cells 1 to 97 on both axes are updated, so the neighbours _check reads stay inside the grid
// and the border cells of _ekr2 never change.
_j = (int) (1) ;
this.state = 120;
if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
this.state = 70;
step52 = 1;
limit52 = (int) (97);
_i = (int) (1) ;
this.state = 122;
if (true) break;

case 56:
this.state = 57;
// The neighbour count comes back from _check as text and is parsed back into an int.
_war_check = (int) (Double.parseDouble(_check(_j,_i)));
if (true) break;

case 57:
this.state = 60;
// A dead cell with exactly 3 live neighbours becomes alive in _ekr2.
if (_ekr[_j][_i]==0 && _war_check==3) { 
this.state = 59;
}
if (true) break;

case 59:
this.state = 60;
_ekr2[_j][_i] = (int) (1);
if (true) break;

case 60:
this.state = 63;
// A live cell with 2 or 3 neighbours stays alive.
if (_ekr[_j][_i]==1 && (_war_check==2 || _war_check==3)) { 
this.state = 62;
}
if (true) break;

case 62:
this.state = 63;
_ekr2[_j][_i] = (int) (1);
if (true) break;

case 63:
this.state = 66;
// A live cell with 4 or more neighbours dies.
if (_ekr[_j][_i]==1 && _war_check>=4) { 
this.state = 65;
}
if (true) break;

case 65:
this.state = 66;
_ekr2[_j][_i] = (int) (0);
if (true) break;

case 66:
this.state = 69;
// A live cell with 0 or 1 neighbours dies; a cell matching none of these tests keeps whatever
// _ekr2 held from the previous generation.
if (_ekr[_j][_i]==1 && (_war_check==1 || _war_check==0)) { 
this.state = 68;
}
if (true) break;

case 68:
this.state = 69;
_ekr2[_j][_i] = (int) (0);
if (true) break;

case 69:
this.state = 123;
if (true) break;

case 70:
this.state = 121;
if (true) break;

case 71:
this.state = 72;
// The screen is wiped again and the freshly computed _ekr2 is drawn, so each generation shows two
// frames: the current grid, then the next.
_rrect.Initialize((int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._plotno.DrawRect((android.graphics.Rect)(_rrect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(5)));
if (true) break;

case 72:
this.state = 93;
step70 = 1;
limit70 = (int) (98);
_j = (int) (0) ;
this.state = 124;
if (true) break;

case 74:
this.state = 75;
if (true) break;

case 75:
this.state = 92;
step71 = 1;
limit71 = (int) (97);
_i = (int) (0) ;
this.state = 126;
if (true) break;

case 77:
this.state = 78;
if (true) break;

case 78:
this.state = 91;
if (_ekr2[_j][_i]==1) { 
this.state = 80;
}else {
this.state = 90;
}
if (true) break;

case 80:
this.state = 81;
if (true) break;

case 81:
this.state = 88;
step73 = 1;
limit73 = (int) ((_j+1)*_krok_x);
_k = (int) (_j*_krok_x+1) ;
this.state = 128;
if (true) break;

case 83:
this.state = 84;
if (true) break;

case 84:
this.state = 87;
step74 = 1;
limit74 = (int) ((_i+1)*_krok_y);
_kk = (int) (_i*_krok_y+1) ;
this.state = 130;
if (true) break;

case 86:
this.state = 131;
mostCurrent._plotno.DrawPoint((float) (_k),(float) (_kk),anywheresoftware.b4a.keywords.Common.Colors.Green);
if (true) break;

case 87:
this.state = 129;
if (true) break;

case 88:
this.state = 91;
if (true) break;

case 90:
this.state = 91;
if (true) break;

case 91:
this.state = 127;
if (true) break;

case 92:
this.state = 125;
if (true) break;

case 93:
// copy the next generation back into ekr
this.state = 100;
step82 = 1;
limit82 = (int) (98);
_j = (int) (0) ;
this.state = 132;
if (true) break;

case 95:
this.state = 96;
if (true) break;

case 96:
this.state = 99;
step83 = 1;
limit83 = (int) (97);
_i = (int) (0) ;
this.state = 134;
if (true) break;

case 98:
this.state = 135;
// The whole range 0 to 98 by 0 to 97 is copied, so cells the rules did not touch are carried over
// as well.
_ekr[_j][_i] = _ekr2[_j][_i];
if (true) break;

case 99:
this.state = 133;
if (true) break;

case 100:
this.state = 111;
mostCurrent._activity.Invalidate();
// Sleep yields to the UI thread for 5 ms so the frame is painted; the state is set to 136 first so
// that resuming goes on to the next generation.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (5));
this.state = 136;
return;

case 101:
this.state = -1;
if (true) break;

case 102:
this.state = 25;
if ((step13 > 0 && _j <= limit13) || (step13 < 0 && _j >= limit13)) this.state = 3;
if (true) break;

case 103:
this.state = 102;
_j = (int) ((0 + _j + step13)) ;
if (true) break;

case 104:
this.state = 24;
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 6;
if (true) break;

case 105:
this.state = 104;
_i = (int) ((0 + _i + step14)) ;
if (true) break;

case 106:
this.state = 18;
if ((step16 > 0 && _k <= limit16) || (step16 < 0 && _k >= limit16)) this.state = 9;
if (true) break;

case 107:
this.state = 106;
_k = (int) ((0 + _k + step16)) ;
if (true) break;

case 108:
this.state = 17;
if ((step17 > 0 && _kk <= limit17) || (step17 < 0 && _kk >= limit17)) this.state = 12;
if (true) break;

case 109:
this.state = 108;
_kk = (int) ((0 + _kk + step17)) ;
if (true) break;

case 110:
this.state = 101;
// Once _petla passes 600, state 101 ends the routine.
if ((step32 > 0 && _petla <= limit32) || (step32 < 0 && _petla >= limit32)) this.state = 28;
if (true) break;

case 111:
this.state = 110;
_petla = (int) ((0 + _petla + step32)) ;
if (true) break;

case 112:
this.state = 50;
if ((step35 > 0 && _j <= limit35) || (step35 < 0 && _j >= limit35)) this.state = 31;
if (true) break;

case 113:
this.state = 112;
_j = (int) ((0 + _j + step35)) ;
if (true) break;

case 114:
this.state = 49;
if ((step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36)) this.state = 34;
if (true) break;

case 115:
this.state = 114;
_i = (int) ((0 + _i + step36)) ;
if (true) break;

case 116:
this.state = 45;
if ((step38 > 0 && _k <= limit38) || (step38 < 0 && _k >= limit38)) this.state = 40;
if (true) break;

case 117:
this.state = 116;
_k = (int) ((0 + _k + step38)) ;
if (true) break;

case 118:
this.state = 44;
if ((step39 > 0 && _kk <= limit39) || (step39 < 0 && _kk >= limit39)) this.state = 43;
if (true) break;

case 119:
this.state = 118;
_kk = (int) ((0 + _kk + step39)) ;
if (true) break;

case 120:
this.state = 71;
if ((step51 > 0 && _j <= limit51) || (step51 < 0 && _j >= limit51)) this.state = 53;
if (true) break;

case 121:
this.state = 120;
_j = (int) ((0 + _j + step51)) ;
if (true) break;

case 122:
this.state = 70;
if ((step52 > 0 && _i <= limit52) || (step52 < 0 && _i >= limit52)) this.state = 56;
if (true) break;

case 123:
this.state = 122;
_i = (int) ((0 + _i + step52)) ;
if (true) break;

case 124:
this.state = 93;
if ((step70 > 0 && _j <= limit70) || (step70 < 0 && _j >= limit70)) this.state = 74;
if (true) break;

case 125:
this.state = 124;
_j = (int) ((0 + _j + step70)) ;
if (true) break;

case 126:
this.state = 92;
if ((step71 > 0 && _i <= limit71) || (step71 < 0 && _i >= limit71)) this.state = 77;
if (true) break;

case 127:
this.state = 126;
_i = (int) ((0 + _i + step71)) ;
if (true) break;

case 128:
this.state = 88;
if ((step73 > 0 && _k <= limit73) || (step73 < 0 && _k >= limit73)) this.state = 83;
if (true) break;

case 129:
this.state = 128;
_k = (int) ((0 + _k + step73)) ;
if (true) break;

case 130:
this.state = 87;
if ((step74 > 0 && _kk <= limit74) || (step74 < 0 && _kk >= limit74)) this.state = 86;
if (true) break;

case 131:
this.state = 130;
_kk = (int) ((0 + _kk + step74)) ;
if (true) break;

case 132:
this.state = 100;
if ((step82 > 0 && _j <= limit82) || (step82 < 0 && _j >= limit82)) this.state = 95;
if (true) break;

case 133:
this.state = 132;
_j = (int) ((0 + _j + step82)) ;
if (true) break;

case 134:
this.state = 99;
if ((step83 > 0 && _i <= limit83) || (step83 < 0 && _i >= limit83)) this.state = 98;
if (true) break;

case 135:
this.state = 134;
_i = (int) ((0 + _i + step83)) ;
if (true) break;

case 136:
this.state = 111;
if (true) break;

default:
if (true) break;
}
        }
    }
}
/**
 * Shows both offset fields so the user can enter an x and y offset.
 */
public static String  _imageview2_click() throws Exception{
mostCurrent._edittext1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Handles finished jobs: a successful Job2 is released, while a Job1 reply is parsed into the
 * point arrays and the canvas is redrawn from them.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser1 = null;
anywheresoftware.b4a.objects.collections.List _lis = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
double _poz_x = 0;
double _poz_y = 0;
int _j = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rrect = null;
// Job2 replies carry nothing to draw, so the job is released and no other branch applies to them.
if ((_job._jobname).equals("Job2") && _job._success) { 
_job._release();
 };
if ((mostCurrent._edittext1.getText()).equals("") == false) { 
_poz_x = Double.parseDouble(mostCurrent._edittext1.getText());
 }else {
_poz_x = 0;
 };
if ((mostCurrent._edittext2.getText()).equals("") == false) { 
_poz_y = Double.parseDouble(mostCurrent._edittext2.getText());
 }else {
_poz_y = 0;
 };
// The redraw below runs for any Job1 reply; after a failed request it repaints the arrays left
// from the previous reply.
if ((_job._jobname).equals("Job1")) { 
if (_job._success) { 
_parser1 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser1.Initialize(_job._getstring());
_lis = _parser1.NextArray();
// One extra slot because rows are stored from index 1; index 0 stays 0 and false.
_x = new double[_lis.getSize()+1];
_y = new double[_lis.getSize()+1];
_znacznik = new boolean[_lis.getSize()+1];
for (_i = 0; _i < _lis.getSize(); _i++) {
_m = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _lis.Get(_i));
if ((mostCurrent._edittext1.getText()).equals("") == false) { 
_j = (int) (Double.parseDouble(mostCurrent._edittext1.getText()));
// Example: a stored poz_x of 150 with "50" in EditText1 gives 100.
_x[_i+1] = BA.ObjectToNumber(_m.Get("poz_x"))-_j;
// A stored coordinate smaller than the offset would go negative and is moved to 1 instead: 30 with
// an offset of 50 becomes 1.
if (_x[_i+1]<0) { 
_x[_i+1] = 1;
 };
 }else {
_x[_i+1] = BA.ObjectToNumber(_m.Get("poz_x"));
 };
if ((mostCurrent._edittext2.getText()).equals("") == false) { 
_j = (int) (Double.parseDouble(mostCurrent._edittext2.getText()));
_y[_i+1] = BA.ObjectToNumber(_m.Get("poz_y"))-_j;
if (_y[_i+1]<0) { 
_y[_i+1] = 1;
 };
 }else {
_y[_i+1] = BA.ObjectToNumber(_m.Get("poz_y"));
 };
// A znacznik of 1 marks a point joined to the one before it; any other value gives a lone point.
_znacznikq = (int) (BA.ObjectToNumber(_m.Get("znacznik")));
anywheresoftware.b4a.keywords.Common.LogImpl("6327742",BA.NumberToString(_znacznikq),0);
if ((_znacznikq==1)) { 
_znacznik[_i+1] = anywheresoftware.b4a.keywords.Common.True;
 }else {
_znacznik[_i+1] = anywheresoftware.b4a.keywords.Common.False;
 };
 }
// Set only after the arrays are filled, so the draw loops never index past the new array length.
_max_size = _lis.getSize();
_max_x = 0;
_max_y = 0;
// Tracks the largest x and y in the reply, cut to int.
for (_i = 1; _i <= _max_size; _i++) {
if (_x[_i]>_max_x) { 
_max_x = (int) (_x[_i]);
 };
if (_y[_i]>_max_y) { 
_max_y = (int) (_y[_i]);
 };
// Set inside the loop, so any reply with at least one row leaves both scales at 1.
_x_skala = 1;
_y_skala = 1;
 }
// The canvas is rebound to the activity after a successful parse, before the screen is wiped and
// redrawn.
mostCurrent._plotno.Initialize(mostCurrent._activity.getObject());
 };
_rrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rrect.Initialize(0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._plotno.DrawRect(_rrect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
// Same drawing rule as Button1's handler: lone points for false flags and lines from the previous
// row for true flags.
for (_i = 2; _i <= _max_size; _i++) {
if ((_znacznik[_i]==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._plotno.DrawPoint((float) (_x[_i]*_x_skala),(float) (_y[_i]*_y_skala),anywheresoftware.b4a.keywords.Common.Colors.Green);
 };
if ((_znacznik[_i])) { 
mostCurrent._plotno.DrawLine((float) (_x[_i-1]*_x_skala),(float) (_y[_i-1]*_y_skala),(float) (_x[_i]*_x_skala),(float) (_y[_i]*_y_skala),anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
 };
 }
mostCurrent._activity.Invalidate();
_job._release();
 };
return "";
}
/**
 * Hides the offset fields and refetches, so the next drawing uses whatever offsets the fields
 * still contain.
 */
public static String  _location_click() throws Exception{
mostCurrent._edittext1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_button1_click();
return "";
}
public static void initializeProcessGlobals() {
    
    // The flag is set before running, so a failure is not retried on the next creation.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			// Any checked exception from the globals is rethrown unchecked and aborts activity
			// creation.
			throw new RuntimeException(e);
		}
    }
}
/**
 * Sets the three server addresses once per process.
 */
public static String  _process_globals() throws Exception{
_serverurl = "https://www.sketchboard.example/pobierz.php";
_serverur2 = "https://www.sketchboard.example/wyslij.php";
_serverur3 = "https://www.sketchboard.example/kasuj.php";
return "";
}
/**
 * Nothing is saved on pause; state lives in the statics and the server.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _edittext1_enterpressed() throws Exception{
return "";
}
public static String  _edittext2_enterpressed() throws Exception{
return "";
}
}
