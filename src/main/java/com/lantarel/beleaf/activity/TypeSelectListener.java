/*
 * Handles a pick in the isBHE device type picker opened by swithType. It shows an OK/Cancel prompt
 * naming the chosen type.
 */
package com.lantarel.beleaf.activity;

import android.view.View;

import com.lantarel.beleaf.R;

import java.util.List;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import app.util2.DialogUtils;

public class TypeSelectListener implements OnOptionsSelectListener {
    public final GeneralDeviceActivity activity;
    public final List types;
    public final String[] names;
    public final int[] typeCodes;
    public TypeSelectListener(GeneralDeviceActivity activity, String[] names, List items, int[] typeCodes) {
        this.activity = activity;
        this.names = names;
        this.types = items;
        this.typeCodes = typeCodes;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Only TypeConfirmListener sends the change. options1 is passed on so it reads the same
        // index from types and typeCodes.
        DialogUtils.showOkCancelDialog(activity, "",
                String.format(activity.getString(R.string.devicetypechangetip), names[options1]), activity.getString(R.string.confirm), new TypeConfirmListener(this, options1));

    }
}
