package com.galdador.ehealth;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galdador.ehealth.ui.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric against the stub server that is already running on http_url's
 * port: opens the launcher screen, LoginActivity, and saves a screenshot to target/login.png.
 * Not part of the test suite: run it with  mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        View root = activity.getWindow().getDecorView();
        // setupActivity has laid out the decor view at the qualifiers' size: 360x640 dp at xhdpi
        // (2x) is 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing gives real pixels only under the NATIVE graphics mode set on the class.
        root.draw(new Canvas(bitmap));
        // Relative to the working directory. If target does not exist there, FileOutputStream
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/login.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/login.png");
    }
}
