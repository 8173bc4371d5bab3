/*
 * Robolectric tests of the editor flow. The first checks that the text screen is pre-filled and
 * returns the edited text with code -2. The second takes the home screen through picking a photo,
 * opening quotes, adding text and a sticker, saving, and opening My Photos. It passes each started
 * screen's result back by hand with receiveResult.
 */
package com.almelix.hinditext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelix.hinditext.Activities.EB_AddTextActivity;
import com.almelix.hinditext.Activities.EB_HomeActivity;
import com.almelix.hinditext.Activities.EB_MyPhotosActivity;
import com.almelix.hinditext.Activities.EB_QuotesCategoryActivity;
import com.almelix.hinditext.Activities.EB_StickerActivity;
import com.almelix.hinditext.View.EB_Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class EB_HomeActivityTest {

    @Test
    public void addTextIsPrefilledAndDoneReturnsTheEditedText() {
        Intent start = new Intent().putExtra("quotes", "नमस्ते");
        EB_AddTextActivity add = Robolectric.buildActivity(EB_AddTextActivity.class, start).setup().get();
        EditText text = add.findViewById(R.id.et_text);
        assertEquals("नमस्ते", text.getText().toString());

        text.setText("नमस्ते दुनिया");
        add.findViewById(R.id.btn_done).performClick();
        assertTrue(add.isFinishing());
        assertEquals(-2, shadowOf(add).getResultCode());
        Intent result = shadowOf(add).getResultIntent();
        assertEquals("नमस्ते दुनिया", result.getStringExtra(EB_Constants.add_name));
        // The returned colour is whatever the field shows, so the check compares it with the
        // view's colour, not with a fixed value.
        assertEquals(text.getCurrentTextColor(), result.getIntExtra(EB_Constants.text_color, 0));
        assertEquals("", result.getStringExtra(EB_Constants.text_font));
    }

    @Test
    public void photoWithTextAndStickerIsSavedIntoTheFolderThatMyPhotosLists() throws IOException {
        EB_HomeActivity home = Robolectric.buildActivity(EB_HomeActivity.class).setup().get();
        ShadowActivity shadowHome = shadowOf(home);

        home.findViewById(R.id.btn_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowHome.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 40-pixel-wide PNG is written to the cache folder. Its decoded width, checked below,
        // shows that the picked URI was actually read.
        File photo = EB_MyPhotosActivityTest.writePng(new File(home.getCacheDir(), "photo.png"), 40);
        shadowHome.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(40, ((BitmapDrawable) ((ImageView) home.findViewById(R.id.iv_photo)).getDrawable()).getBitmap().getWidth());

        home.findViewById(R.id.btn_quotes).performClick();
        // The quotes screen is only checked to be started. Its own flow is covered in
        // EB_QuotesTest.
        assertEquals(EB_QuotesCategoryActivity.class.getName(), shadowHome.getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.btn_text).performClick();
        ShadowActivity.IntentForResult text = shadowHome.getNextStartedActivityForResult();
        // The text screen is built from the very Intent the home screen started. Its result code
        // and Intent are handed back as the system would, so -2 reaches onActivityResult.
        EB_AddTextActivity add = Robolectric.buildActivity(EB_AddTextActivity.class, text.intent).setup().get();
        ((EditText) add.findViewById(R.id.et_text)).setText("शुभ दिन");
        add.findViewById(R.id.btn_done).performClick();
        shadowHome.receiveResult(text.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        TextView photoText = home.findViewById(R.id.tv_text);
        assertEquals("शुभ दिन", photoText.getText().toString());
        assertEquals(((EditText) add.findViewById(R.id.et_text)).getCurrentTextColor(), photoText.getCurrentTextColor());

        home.findViewById(R.id.btn_stickers).performClick();
        ShadowActivity.IntentForResult sticker = shadowHome.getNextStartedActivityForResult();
        EB_StickerActivity stickers = Robolectric.buildActivity(EB_StickerActivity.class, sticker.intent).setup().get();
        // onStickerTouch is called directly with position 0 of list 3, the values a tap in that
        // grid would pass.
        stickers.onStickerTouch(0, 3);
        shadowHome.receiveResult(sticker.intent, shadowOf(stickers).getResultCode(), shadowOf(stickers).getResultIntent());
        // assertSame shows that the home screen displays the very static bitmap, not a copy of it.
        assertSame(EB_StickerActivity.sticker_bmp, ((BitmapDrawable) ((ImageView) home.findViewById(R.id.iv_sticker)).getDrawable()).getBitmap());

        home.findViewById(R.id.btn_save).performClick();
        // The folder is looked up by its literal name, which savePhoto takes from the app_name
        // string.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "HindiText").listFiles();
        assertEquals(1, saved.length);
        // The saved JPEG is as wide as photo_area, not 40 pixels, because savePhoto renders the
        // whole frame.
        assertEquals(home.findViewById(R.id.photo_area).getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());

        home.findViewById(R.id.btn_myphotos).performClick();
        EB_MyPhotosActivity photos = Robolectric.buildActivity(EB_MyPhotosActivity.class, shadowHome.getNextStartedActivity()).setup().get();
        // The grid has one item because the save just made is the only file in the folder.
        assertEquals(1, ((GridView) photos.findViewById(R.id.gallery)).getAdapter().getCount());
    }
}
