// Stand-in for UpdateAppUtils (package update): the screen update() starts, a plain dialog that asks before the download.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

public class UpdateAppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpdateAppUtils utils = UpdateAppUtils.getInstance();
        new AlertDialog.Builder(this)
                .setTitle(utils.updateTitle)
                .setCancelable(!utils.updateConfig.isForce())
                .setOnCancelListener(dialog -> finish())
                .setPositiveButton("Update", (dialog, which) -> {
                    utils.download();
                    finish();
                })
                .show();
    }
}
