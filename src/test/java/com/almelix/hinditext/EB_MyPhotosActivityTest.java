/*
 * Tests the My Photos gallery against files in the external HindiText folder. The first test
 * writes three PNGs with rising modification times plus one text file, then checks order,
 * filtering, the hidden info text and the preview opened by a tap. The second test runs with no
 * folder and checks that nothing is listed and the screen stays open.
 */
package com.almelix.hinditext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.almelix.hinditext.Activities.EB_MyPhotosActivity;
import com.almelix.hinditext.Activities.EB_PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EB_MyPhotosActivityTest {

    /**
     * Writes a blank bitmap of the given width and height 10 as a PNG and returns the file. Tests
     * recognise each image by its decoded width.
     */
    static File writePng(File file, int width) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void imagesNewestFirstAndATapOpensItsPreview() throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "HindiText");
        folder.mkdirs();
        for (int i = 1; i <= 3; i++) {
            // photoN is 10·N pixels wide and last modified at N million milliseconds, so photo3 is
            // the newest.
            writePng(new File(folder, "photo" + i + ".png"), 10 * i).setLastModified(1000000L * i);
        }
        // This non-image file must not show up in the list.
        new File(folder, "notes.txt").createNewFile();

        EB_MyPhotosActivity photos = Robolectric.buildActivity(EB_MyPhotosActivity.class).setup().get();
        String path = "file://" + folder.getPath() + "/photo";
        assertEquals(Arrays.asList(path + "3.png", path + "2.png", path + "1.png"), EB_MyPhotosActivity.image_pathuri);
        GridView gallery = photos.findViewById(R.id.gallery);
        assertEquals(3, gallery.getAdapter().getCount());
        assertEquals(View.GONE, photos.findViewById(R.id.info_txt).getVisibility());

        // Position 1 is the second-newest image, photo2.
        gallery.performItemClick(null, 1, 1);
        Intent preview = shadowOf(photos).getNextStartedActivity();
        assertEquals(1, preview.getIntExtra("position", -1));
        EB_PreviewActivity previewActivity = Robolectric.buildActivity(EB_PreviewActivity.class, preview).setup().get();
        // A width of 20 confirms that the preview decoded photo2.
        assertEquals(20, ((ImageView) previewActivity.findViewById(R.id.iv_preview)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void withoutTheFolderNothingIsListedAndTheScreenStays() {
        EB_MyPhotosActivity photos = Robolectric.buildActivity(EB_MyPhotosActivity.class).setup().get();
        assertTrue(EB_MyPhotosActivity.image_pathuri.isEmpty());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.info_txt).getVisibility());
        assertFalse(photos.isFinishing());
    }
}
