package com.lantarel.beleaf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lantarel.beleaf.mode.HubInfo;
import com.lantarel.beleaf.mode.HubResonse;
import com.lantarel.beleaf.utils.ShareInfo;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import updateserver.UpdateServer;

/**
 * Starts the app the way its host does (Robolectric creates BeleafApp from the manifest, then the
 * launcher MainActivity), connects the stand-in hubs and the stand-in update server, runs the main
 * looper for a while, then writes target/main-screen.png and prints the room tiles.
 * Run: mvn -q test -Dtest=Launch   (-Dlaunch.seconds=N to run longer)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void run() throws Exception {
        UpdateServer updates = new UpdateServer("1.0.0");
        System.setProperty("beleaf.update.url", updates.start());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.startHubs();
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("launch.seconds", 12);
        AppHarness.idleUntil(() -> System.currentTimeMillis() > end, 600000);

        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        for (HubInfo info : ShareInfo.getInstance().getHubInfos()) {
            HubResonse r = info.hubResonse;
            System.out.println("Room tile: " + r.getName() + " (" + r.getSn() + ", " + info.client.getHostIp() + ")"
                    + (r.isBHE() ? " temp " + r.getTemp() / 10.0 + " C, RH " + r.getHumid() / 10.0 + " %, CO2 " + r.getCo2() + " ppm"
                    : " pools " + r.getPool().size()));
        }
        AppHarness.reset();
        updates.stop();
    }
}
