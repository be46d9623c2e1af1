package com.example.duia.olqbank.view.tiku_data_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The older question bank's picture page: a question's picture (tapped in its text) shows on the
 * whole screen, and a tap closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowImageActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void pictureOpensInThePicturePageAndATapClosesIt() throws Exception {
        File picture = new File(app.getCacheDir(), "q.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShowImageActivity page = Robolectric.buildActivity(ShowImageActivity.class,
                new Intent(app, ShowImageActivity.class).putExtra("url_string", picture.getPath())).setup().get();
        android.view.ViewGroup content = page.findViewById(android.R.id.content);
        ImageView shown = (ImageView) content.getChildAt(0);
        assertTrue(shown.getDrawable() != null);
        shown.performClick();
        assertTrue(page.isFinishing());
    }
}
