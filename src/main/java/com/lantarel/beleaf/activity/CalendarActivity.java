/*
 * Lets the user view and edit a hub's calendar schedule, a list of recipe and duration steps with
 * an on/off flag and a start time. Each time the screen resumes it sends "getCalendarSchedule".
 * When message 109 arrives, the reply is stored in schedule, bindSchedule draws it, and the recipe
 * list is then requested; message 118 hands the recipe names to both adapters. The schedule field
 * is shared state: adapter callbacks and the date picker change it and then redraw both lists from
 * it. Saving joins both adapters' items back in order, checks each one, and sends the schedule as
 * UTF-8 JSON.
 */
package com.lantarel.beleaf.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.HubCalendarSchedule;
import com.lantarel.beleaf.mode.HubCalendarScheduleItem;
import com.lantarel.beleaf.mode.HubRecipeNameList;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util2.AppUtils;
import app.util2.CommandFactory;
import app.util2.PickerDialogs;
import app.util2.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarActivity extends BaseActivity {

    @BindView( R.id.mb_save )
    SaveMaterialButton mb_save;

    @BindView( R.id.segment_calendar_onoff )
    SegmentView segment_calendar_onoff;

    @BindView( R.id.tv_startat )
    TextView tv_startat;

    @BindView( R.id.recyclerview_left )
    RecyclerView recyclerview_left;

    @BindView( R.id.recyclerview_right )
    RecyclerView recyclerview_right;

    /**
     * Null until message 109 arrives. bindSchedule and the adapter callbacks assume it is already
     * set, while the picker and save paths check for null first.
     */
    private HubCalendarSchedule schedule;
    /**
     * Set by message 118 and passed to HubRecipeActivity; it is still null if the recipe link is
     * tapped before the names arrive.
     */
    private HubRecipeNameList recipeList;

    /**
     * leftAdapter shows schedule items 0 and 1, rightAdapter shows index 2 onward, so a right-list
     * position p is schedule index p + 2.
     */
    private CalendarScheduleAdapter leftAdapter;
    private CalendarScheduleAdapter rightAdapter;

    // Opens the date/time picker when the start field gains focus
    public View.OnFocusChangeListener startAtFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange( View view, boolean hasFocus ) {
            if ( hasFocus ) {
                showDateTimePicker( view );
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register( this );

        // Segment index 0 is "on" and index 1 is "off"; bindSchedule and saveSetting convert with
        // 1 - value, so en 1 selects index 0.
        segment_calendar_onoff.initWithTitles( new String[]{getString( R.string.on ),
                getString( R.string.off )}, R.drawable.segment_quote_round_blue );

        // Each RecyclerView gets its own LayoutManager and animator, because one LayoutManager
        // instance cannot be attached to two RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( this );
        linearLayoutManager.setOrientation( RecyclerView.VERTICAL );
        recyclerview_left.setLayoutManager( linearLayoutManager );

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager( this );
        linearLayoutManager2.setOrientation( RecyclerView.VERTICAL );
        recyclerview_right.setLayoutManager( linearLayoutManager2 );

        DefaultItemAnimator defaultItemAnimator
                = new DefaultItemAnimator();
        recyclerview_left.setItemAnimator( defaultItemAnimator );

        DefaultItemAnimator defaultItemAnimator2
                = new DefaultItemAnimator();
        recyclerview_right.setItemAnimator( defaultItemAnimator2 );

        // Every callback edits schedule.list and then rebuilds both lists from it. onAdd appends
        // at the end, so once two items exist a new item shows up in the right list. Left
        // positions are schedule indices as they are.
        leftAdapter
                = new CalendarScheduleAdapter( this, 2
                , new CalendarScheduleAdapter.ScheduleListener() {
            @Override
            public void onAdd() {
                schedule.list.add( new HubCalendarScheduleItem() );
                refreshViews( CalendarActivity.this );
            }

            @Override
            public void onInputDone() {
                refreshViews( CalendarActivity.this );
            }

            @Override
            public void onDelete( int position ) {
                schedule.list.remove( position );
                refreshViews( CalendarActivity.this );
            }
        } );
        recyclerview_left.setAdapter( leftAdapter );

        rightAdapter = new CalendarScheduleAdapter( this, 3, new CalendarScheduleAdapter.ScheduleListener() {
            @Override
            public void onAdd() {
                schedule.list.add( new HubCalendarScheduleItem() );
                refreshViews( CalendarActivity.this );
            }

            @Override
            public void onInputDone() {
                refreshViews( CalendarActivity.this );
            }

            @Override
            public void onDelete( int position ) {
                // the right list starts at the third schedule item
                schedule.list.remove( position + 2 );
                refreshViews( CalendarActivity.this );
            }
        } );
        recyclerview_right.setAdapter( rightAdapter );
    }

    private static void refreshViews( CalendarActivity calendarActivity ) {
        calendarActivity.bindSchedule();
    }

    private void bindSchedule() {
        // For example, en 1 gives index 0 (on) and en 0 gives index 1 (off).
        segment_calendar_onoff.setSelectedIndex( 1 - schedule.en );

        // starts is kept in the wire form yyyyMMddHHmmss. It is shown with 12-hour time and AM/PM
        // when the timeFormat preference is 1, and with 24-hour time otherwise.
        Date startat = AppUtils.parseDate( schedule.starts, "yyyyMMddHHmmss" );
        if ( ShareInfo.getInstance().getPrefer().timeFormat == 1 ) {
            tv_startat.setText( AppUtils.formatDate( startat, "yyyy-MM-dd hh:mm:ss aa" ) );
        } else {
            tv_startat.setText( AppUtils.formatDate( startat, "yyyy-MM-dd HH:mm:ss" ) );
        }

        // With zero or one item, everything goes to the left list and the right list is emptied
        // and made INVISIBLE, which keeps its layout space.
        int nSize = schedule.list.size();
        if ( nSize < 2 ) {
            leftAdapter.updateSchedule( schedule.list, schedule.starts );
            rightAdapter.updateSchedule( new ArrayList<>(), null );
            recyclerview_right.setVisibility( View.INVISIBLE );
        } else {
            // The new lists hold the same item objects as schedule.list, so field edits made
            // inside an adapter change the schedule's items directly.
            List< HubCalendarScheduleItem > listItems = new ArrayList<>();
            listItems.add( schedule.list.get( 0 ) );
            listItems.add( schedule.list.get( 1 ) );
            leftAdapter.updateSchedule( listItems, schedule.starts );

            recyclerview_right.setVisibility( View.VISIBLE );
            List< HubCalendarScheduleItem > listItems2 = new ArrayList<>();
            for ( int i = 2; i < schedule.list.size(); i++ ) {
                listItems2.add( schedule.list.get( i ) );
            }

            // the right list starts after the first two items have run
            int nTotalDuration
                    = schedule.list.get( 0 ).duration + schedule.list.get( 1
                    ).duration;
            // The right list's start is the schedule start shifted by the first two durations. For
            // example, durations 30 and 45 shift it by 75 in whatever unit shiftDate takes. If
            // starts fails to parse, the right adapter gets its items with the unshifted starts.
            try {
                Date rightStarts = AppUtils.shiftDate( nTotalDuration, schedule.starts );
                rightAdapter.updateSchedule( listItems2, AppUtils.formatDate( rightStarts, "yyyyMMddHHmmss" ) );
            } catch ( ParseException e ) {
                e.printStackTrace();
                rightAdapter.updateSchedule( listItems2, schedule.starts );
            }
        }
    }

    private void requestRecipeList() {
        // Sent only after a schedule has been received, so the recipe names come after the lists
        // they fill.
        ShareInfo.getInstance().sendData( CommandFactory.buildSimpleCommand( "getRecipeList" ) );
    }

    @OnClick( {R.id.tv_startat} )
    void showDateTimePicker( View view ) {
        AppUtils.hideKeyboard( this, view );
        if ( null == schedule ) {
            return;
        }
        showDatePicker( AppUtils.parseDate( schedule.starts, "yyyyMMddHHmmss" ) );
    }

    private void showDatePicker( Date date ) {
        // Starts the picker at the current time when the stored start fails to parse to a date.
        Calendar calendar = Calendar.getInstance();
        if ( date != null ) {
            calendar.setTime( date );
        }
        PickerDialogs.showDateTimePicker( this, calendar,  new OnTimeSelectListener() {
            @Override
            public void onTimeSelect( Date date, View v ) {
                String reModel = AppUtils.formatDate( date, "yyyy-MM-dd HH:mm:ss" );
                // Stores the new start in wire format before redrawing, so refreshViews also works
                // out the right list's shifted start from it.
                schedule.starts = AppUtils.formatDate( date, "yyyyMMddHHmmss" );

                if ( ShareInfo.getInstance().getPrefer().timeFormat == 1 ) {
                    reModel = AppUtils.formatDate( date, "yyyy-MM-dd hh:mm:ss aa" );
                    tv_startat.setText( reModel );
                } else {
                    tv_startat.setText( reModel );
                }

                refreshViews( CalendarActivity.this );
            }
        } );
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister( this );
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, so a later message 109 replaces the schedule and any edits
        // that were not saved.
        ShareInfo.getInstance().sendData( CommandFactory.buildSimpleCommand( "getCalendarSchedule" ) );
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onMessageEvent( Message msg ) {
        switch ( msg.what ) {
            // calendar schedule received
            case 109:
                // Replaces the whole schedule object. Save stays disabled until the first schedule
                // arrives.
                schedule = ( HubCalendarSchedule ) msg.obj;
                bindSchedule();
                mb_save.setEnabled( true );
                requestRecipeList();
                break;

            // save acknowledged
            case 136:
                ToastHelper.showResToast( CalendarActivity.this, R.string.savetip );
                // After the save is confirmed, a state command is sent to the hub.
                ShareInfo.getInstance().sendData( CommandFactory.buildStateCommand() );
                break;

            // recipe names received
            case 118:
                recipeList = ( HubRecipeNameList ) msg.obj;
                // Both adapters get the same list of names.
                leftAdapter.updateRecipeNames( recipeList.list );
                rightAdapter.updateRecipeNames( recipeList.list );
                break;
        }
    }

    @OnClick( {R.id.mb_save} )
    public void saveSetting( View v ) {
        if ( null == schedule ) {
            // If save is pressed before any schedule has loaded, an empty schedule object is
            // filled from the form instead.
            schedule = new HubCalendarSchedule();
        }
        schedule.cmd = "setCalendarSchedule";
        schedule.msgid = "123456";
        // Turns the segment index back into en: index 0 becomes 1 and index 1 becomes 0.
        schedule.en = 1 - segment_calendar_onoff.getCurrentSelectPosition();
        List< HubCalendarScheduleItem > listTotal = new ArrayList<>();
        List< HubCalendarScheduleItem > listLeft = leftAdapter.getScheduleItems();
        List< HubCalendarScheduleItem > listRight = rightAdapter.getScheduleItems();

        // Left items then right items rebuild schedule.list in its original order.
        listTotal.addAll( listLeft );
        listTotal.addAll( listRight );

        // Stops at the first item whose recipeId or duration is 0, shows the matching toast and
        // sends nothing. An empty list passes and is sent.
        for ( HubCalendarScheduleItem scheduleItem : listTotal ) {
            if ( scheduleItem.recipeId == 0 ) {
                ToastHelper.showResToast( this, R.string.calendarrecipetip );
                return;
            }

            if ( scheduleItem.duration == 0 ) {
                ToastHelper.showResToast( this, R.string.calendardurationtip );
                return;
            }
        }

        // schedule.list is replaced only after every item passes the check.
        schedule.list = listTotal;
        String sUpdateConfig = new Gson().toJson( schedule );
        byte[] data = sUpdateConfig.getBytes( StandardCharsets.UTF_8 );

        ShareInfo.getInstance().sendData( data );
    }

    @OnClick( {R.id.tv_recipe} )
    public void onRecipeClicked( View view ) {
        if ( view.getId() == R.id.tv_recipe ) {
            // The recipe list may be null here if message 118 has not yet arrived.
            Intent recipeIntent = new Intent( this, HubRecipeActivity.class );
            recipeIntent.putExtra( "recipelist", recipeList );
            startActivity( recipeIntent );
        }
    }
}
