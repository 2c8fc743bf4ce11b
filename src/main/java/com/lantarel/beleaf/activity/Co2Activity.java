/*
 * Edits the hub's CO2 settings: day and night ppm targets, a ppm correction, three on/off
 * switches, and a deadband shown read-only. Each resume sends "getCo2Setting". Message 105 fills
 * the form from the reply and enables save, and message 136 confirms a save with a toast. Tapping
 * a numeric field opens a RangeInputDialog on that field, using the same bounds that saveSetting
 * checks later. Save reads the form into co2Data, checks the ranges, and sends the object as UTF-8
 * JSON.
 */
package com.lantarel.beleaf.activity;

import android.app.Dialog;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.HubCo2;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.RangeInputDialog;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import app.util2.AppUtils;
import app.util2.CommandFactory;
import app.util2.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Co2Activity extends BaseActivity {

    @BindView( R.id.et_day_ppm )
    TextInputEditText et_day_ppm;
    @BindView( R.id.et_night_ppm )
    TextInputEditText et_night_ppm;
    @BindView( R.id.fuzzylogicswitch )
    SwitchMaterial fuzzylogicswitch;
    @BindView( R.id.co2coolinglockswitch )
    SwitchMaterial co2coolinglockswitch;
    @BindView( R.id.co2dehumidifylockswitch )
    SwitchMaterial co2dehumidifylockswitch;
    @BindView( R.id.tv_co2deadband )
    TextView tv_co2deadband;
    @BindView( R.id.et_corrected )
    TextInputEditText et_corrected;
    @BindView( R.id.mb_save )
    SaveMaterialButton mb_save;

    /**
     * Null until message 105 arrives. Save then creates a new object, so fields the form never
     * writes, such as co2Deadband, stay at a new HubCo2's values.
     */
    private HubCo2 co2Data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_co2;
    }

    @Override
    public void initData() {
        setTitle( R.string.co2setpoint );
        EventBus.getDefault().register( this );
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister( this );
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ShareInfo.getInstance().sendData( CommandFactory.buildSimpleCommand( "getCo2Setting" ) );
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onMessageEvent( Message msg ) {
        switch ( msg.what ) {
            // CO2 settings received
            case 105:
                co2Data = ( HubCo2 ) msg.obj;
                et_day_ppm.setText( String.format( "%d", co2Data.dayCo2Target ) );
                et_night_ppm.setText( String.format( "%d", co2Data.nightCo2Target ) );
                // The hub sends flags as ints; only the value 1 counts as on.
                fuzzylogicswitch.setChecked( co2Data.isFuzzyLogic == 1 );
                co2coolinglockswitch.setChecked( co2Data.coolingLock == 1 );
                co2dehumidifylockswitch.setChecked( co2Data.dehumidifyLock == 1 );
                et_corrected.setText( String.valueOf( co2Data.co2Corrected ) );
                // The deadband is only shown here and is never read back when saving.
                tv_co2deadband.setText( AppUtils.formatInt( co2Data.co2Deadband ) );
                mb_save.setEnabled( true );
                break;

            // save acknowledged
            case 136:
                ToastHelper.showResToast( Co2Activity.this, R.string.savetip );
                break;

            default:
                break;
        }
    }

    @OnClick( {R.id.et_day_ppm, R.id.et_night_ppm, R.id.et_corrected} )
    void pickValue( View view ) {
        Dialog dialog = null;
        // Returns early on an empty field so the parseInt calls below always get text to parse.
        if ( ( ( TextView ) view ).getText().length() == 0 ) {
            return;
        }
        if ( view.getId() == R.id.et_day_ppm ) {
            int daydefaultvalue = Integer.parseInt( et_day_ppm.getText().toString() );
            // The 400 to 2100 bounds here match the range checks in saveSetting.
            dialog = new RangeInputDialog( Co2Activity.this, et_day_ppm, 400, 2100, 10, daydefaultvalue );
        } else if ( view.getId() == R.id.et_night_ppm ) {
            int nightdefaultvalue = Integer.parseInt( et_night_ppm.getText().toString() );
            dialog = new RangeInputDialog( Co2Activity.this, et_night_ppm, 400, 2100, 10, nightdefaultvalue );
        } else if ( view.getId() == R.id.et_corrected ) {
            int correctedvalue = Integer.parseInt( et_corrected.getText().toString() );
            // The correction allows negative values, from -500 to 500, which also matches
            // saveSetting.
            dialog = new RangeInputDialog( Co2Activity.this, et_corrected, -500, 500, 10, correctedvalue );
        } else {
            return;
        }

        dialog.setCanceledOnTouchOutside( true );
        dialog.show();

        // The window is sized after show() so the 500 by 300 dp size, turned into pixels for this
        // screen, applies to the dialog being shown.
        dialog.getWindow().setLayout( AppUtils.dpToPx( this, 500 ), AppUtils.dpToPx( this, 300 ) );
    }

    @OnClick( {R.id.mb_save} )
    public void saveSetting( View v ) {
        if ( null == co2Data ) {
            co2Data = new HubCo2();
        }

        co2Data.cmd = "setCo2Setting";
        co2Data.msgid = "123456";

        final int upPPM = Integer.parseInt( et_day_ppm.getText().toString() );
        final int downPPM = Integer.parseInt( et_night_ppm.getText().toString() );

        // Each check stops at the first value out of range and shows its own toast, and nothing is
        // sent.
        if ( !AppUtils.isInRangeInt( 400, 2100, upPPM ) ) {
            ToastHelper.showResToast( this, R.string.upppmerrortip );
            return;
        }

        if ( !AppUtils.isInRangeInt( 400, 2100, downPPM ) ) {
            ToastHelper.showResToast( this, R.string.downppmerrortip );
            return;
        }

        final int corrected = Integer.parseInt( et_corrected.getText().toString() );
        if ( !AppUtils.isInRangeInt( -500, 500, corrected ) ) {
            ToastHelper.showResToast( this, R.string.correctedppmerrortip );
            return;
        }

        // Values are copied only after all three checks pass, so a rejected save leaves co2Data's
        // settings as they were, apart from cmd and msgid.
        co2Data.dayCo2Target = upPPM;
        co2Data.nightCo2Target = downPPM;
        // Switch states go out as 1 or 0, the same encoding message 105 reads.
        co2Data.isFuzzyLogic = fuzzylogicswitch.isChecked() ? 1 : 0;
        co2Data.coolingLock = co2coolinglockswitch.isChecked() ? 1 : 0;
        co2Data.dehumidifyLock = co2dehumidifylockswitch.isChecked() ? 1 : 0;
        co2Data.co2Corrected = corrected;

        String sUpdateConfig = new Gson().toJson( co2Data );

        byte[] data = sUpdateConfig.getBytes( StandardCharsets.UTF_8 );
        ShareInfo.getInstance().sendData( data );
    }
}
