/*
 * Supplies a shared landscape, full-screen base for the app's activities. onCreate prepares the
 * window, inflates the subclass layout from getLayoutId, binds views with ButterKnife and wires an
 * optional toolbar and gesture detector, then calls initData last so subclasses see a fully
 * prepared screen. Key presses go through onKeyDown, which filters early and repeated events and
 * then offers each key to handleKeyDown before any default behaviour. The paused flag and
 * lastResumeTime are kept by onPause and onResume, and lastResumeTime is read by the key filter.
 * The setRequestedOrientation override turns every orientation request into landscape.
 */
package com.lantarel.beleaf.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lantarel.beleaf.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.util2.AppExitHelper;
import palette.ColorPalette;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * False only between onResume and onPause; it starts true, so an activity that has not yet
     * resumed counts as paused.
     */
    public boolean paused = true;
    public boolean enabled = true;
    public Toolbar toolbar;
    /**
     * Root view of the current layout, refreshed by each setContentView overload.
     */
    public View contentView;
    public TextView titleView;
    public Unbinder unbinder;
    /**
     * Uptime in milliseconds of the latest onResume, on the same clock as KeyEvent event times, so
     * onKeyDown can compare the two directly.
     */
    public long lastResumeTime;
    /**
     * Stays null unless a subclass returns a listener from createGestureListener.
     */
    public GestureDetector gestureDetector;

    /**
     * Sets visibility only when it differs from the current value; view must be non-null.
     */
    public static void setViewVisible(final View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same guard as setViewVisible, applied to GONE.
     */
    public static void setViewGone(final View view) {
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Layout resource inflated in onCreate through setContentView(int), before views are bound.
     */
    public abstract int getLayoutId();

    /**
     * Reaches Activity's private mActivityInfo by reflection and marks its orientation
     * unspecified, so the activity no longer holds a fixed orientation. If the field is missing or
     * inaccessible it prints the stack trace and returns false; onCreate only logs the result.
     */
    public final boolean resetScreenOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(this);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * API 21 and up get immersive sticky full screen, with layout drawn behind transparent status
     * and navigation bars. API 16 to 20 get only the fullscreen flag, and below 16 nothing
     * changes.
     */
    public final void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= 16) {
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Subclass hook that runs at the very end of onCreate, after views are bound and the toolbar
     * is set up.
     */
    public abstract void initData();

    /**
     * Layouts without an R.id.toolbar view skip all of this and leave toolbar and titleView null.
     * The platform title is hidden, so tv_title inside the toolbar is the only visible title;
     * setTitleText and setTitle write to it.
     */
    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            titleView = toolbar.findViewById(R.id.tv_title);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            setupHomeButton();
        }
    }

    /**
     * Asks the platform whether the theme is translucent or floating. It reads the internal Window
     * styleable array, resolves those attributes against this activity's theme and calls the
     * hidden static ActivityInfo.isTranslucentOrFloating. Any reflection failure is printed and
     * the method returns false.
     */
    public final boolean isWindowTranslucent() {
        boolean translucent = false;
        try {
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            int[] windowStyleables = (int[]) windowField.get(null);
            TypedArray typedArray = obtainStyledAttributes(windowStyleables);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            translucent = (boolean) method.invoke(null, typedArray);
            typedArray.recycle();
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return translucent;
    }

    /**
     * A subclass that returns a listener here gets a GestureDetector, which dispatchTouchEvent
     * feeds with every touch; the default null leaves gestures off.
     */
    public GestureDetector.OnGestureListener createGestureListener() {
        return null;
    }

    /**
     * Called from onKeyDown for first presses only; return true to consume the key. The settings
     * key is swallowed and back goes to onBackPressed, so the back branch in onKeyDown is reached
     * only when an override returns false for back.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SETTINGS) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Needs setupToolbar to have run first. A click calls ColorPalette.backToHome rather than
     * finishing this activity.
     */
    public void setupHomeButton() {
        if (toolbar != null) {
            ImageView home = findViewById(R.id.iv_toolbar_home);
            if (home != null) {
                home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ColorPalette.backToHome();
                    }
                });
            }
        }
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Does not call the platform version: it only updates the toolbar title text and does nothing
     * when there is no toolbar.
     */
    @Override
    public void setTitle(int titleId) {
        if (titleView != null) {
            titleView.setText(titleId);
        }
    }

    /**
     * The detector sees each event before normal dispatch, but its result is ignored, so a gesture
     * never stops views from also receiving the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * AppExitHelper.handleBack runs before the default back handling.
     */
    @Override
    public void onBackPressed() {
        AppExitHelper.handleBack(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 26 a translucent or floating activity may not request a fixed orientation, so the
        // orientation stored for it is cleared before super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            Log.i(BaseActivity.class.getSimpleName(),
                    "onCreate fixOrientation when Oreo, result = " + resetScreenOrientation());
        }
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        // Goes through this class's setContentView(int) override, which records contentView;
        // ButterKnife binding on the next line needs the layout to be in place.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Keeps the screen on while this activity's window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hides any action bar that comes from the theme; setupToolbar later installs the toolbar
        // as the support action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Same API 26 translucency check as above. Otherwise a portrait start is switched to
        // landscape, and the 0 passed here is replaced anyway by the override, which always asks
        // for landscape.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            Log.i(BaseActivity.class.getSimpleName(), "avoid calling setRequestedOrientation when Oreo.");
        } else {
            if (getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(0);
            }
        }
        GestureDetector.OnGestureListener gestureListener = createGestureListener();
        if (gestureListener != null) {
            gestureDetector = new GestureDetector(this, gestureListener);
        }
        // Registers this activity with ColorPalette on every create.
        ColorPalette.register(this);
        // Installs a process-wide VM policy that logs leaked activities, SQLite objects and
        // closeables; it is set again on each activity creation.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectActivityLeaks()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        // Toolbar setup comes before initData so that subclasses can set titles inside initData.
        setupToolbar();
        initData();
    }

    @Override
    public void onDestroy() {
        // unbinder is assigned in onCreate, so this assumes onCreate completed; views are unbound
        // before the platform teardown.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the activity is finishing, every key is consumed.
        if (!isFinishing()) {
            // Ignore back presses right after the activity resumed
            if (keyCode == KeyEvent.KEYCODE_BACK && Math.abs(event.getEventTime()
                    - lastResumeTime) < 400) {
                // For example, if the activity resumed at uptime 10000 ms, a back press stamped
                // 10250 gives 250 < 400 and is swallowed, while one stamped 10500 passes on.
                return true;
            }
            // Repeats (repeat count above zero) fall through to return true, so a held key acts
            // once. A first press that handleKeyDown does not consume goes to
            // AppExitHelper.handleBack if it is back, and to the platform otherwise.
            if (event.getRepeatCount() <= 0 && !handleKeyDown(keyCode, event)) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    AppExitHelper.handleBack(this);
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes the release of the settings key, matching handleKeyDown's handling of the
        // press.
        if (keyCode == KeyEvent.KEYCODE_SETTINGS) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes this activity, and the item is still passed to super, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        lastResumeTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sets the bar flags again on every focus change so that full screen is restored when the
        // window regains focus.
        setTransparentStatusBar();

    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with no parent so the root can be kept in contentView before it is handed to
        // the platform.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(layoutResID, null);
        super.setContentView(this.contentView);
    }

    @Override
    public void setContentView(View view) {
        // Each view-based overload records the view it is given as contentView.
        this.contentView = view;
        super.setContentView(this.contentView);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        this.contentView = view;
        super.setContentView(this.contentView, params);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Ignores the argument: every request, from this class or a subclass, becomes
        // SCREEN_ORIENTATION_LANDSCAPE.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }
}
