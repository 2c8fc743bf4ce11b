/*
 * Confirms a pump/valve type change picked in swithType. On OK it shows the chosen label on
 * tv_type and sends setDeviceType with the matching code for the activity's device.
 */
package com.lantarel.beleaf.activity;

import android.content.DialogInterface;

import com.lantarel.beleaf.utils.ShareInfo;

import app.util2.CommandFactory;

public class PumpValveConfirmListener implements DialogInterface.OnClickListener {
    public final PumpValveSelectListener selectListener;
    public final int index;

    public PumpValveConfirmListener(PumpValveSelectListener typeSelectListener, int options1) {
        this.selectListener = typeSelectListener;
        this.index = options1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // index is the picker position and indexes both the label list and typeCodes.
        selectListener.activity.tv_type.setText((String) selectListener.types.get(index));
        ShareInfo.getInstance().sendData(CommandFactory.buildSetDeviceTypeCommand(selectListener.activity.deviceId, selectListener.typeCodes[index]));
    }
}
