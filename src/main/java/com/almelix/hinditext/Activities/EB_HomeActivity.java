/*
 * Runs the photo editor screen. onCreate routes six buttons to onClick, which either starts the
 * gallery picker, text editor, quotes list or sticker screen for a result, saves, or opens My
 * Photos. onActivityResult applies each result to one of the three views stacked inside
 * photo_area. savePhoto renders that whole frame, so the saved image holds whatever photo, text,
 * colour and sticker were last applied.
 */
package com.almelix.hinditext.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.almelix.hinditext.R;
import com.almelix.hinditext.View.EB_Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The photo editor: a photo from the gallery with the picked text and sticker over it. Save writes
 * the photo area as an image into the app's folder, which My Photos lists.
 */
public class EB_HomeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request codes for the screens started for a result. The quotes screen reuses ADD_TEXT
     * because text results are matched by result code -2, not by request code.
     */
    static final int PICK_PHOTO = 1;
    static final int ADD_TEXT = 2;
    static final int ADD_STICKER = 3;
    FrameLayout photo_area;
    ImageView photo_img;
    ImageView sticker_img;
    TextView photo_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eb_home);
        photo_area = findViewById(R.id.photo_area);
        photo_img = findViewById(R.id.iv_photo);
        sticker_img = findViewById(R.id.iv_sticker);
        photo_text = findViewById(R.id.tv_text);
        for (int id : new int[]{R.id.btn_photo, R.id.btn_text, R.id.btn_quotes, R.id.btn_stickers, R.id.btn_save, R.id.btn_myphotos}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_photo:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
                break;
            case R.id.btn_text:
                startActivityForResult(new Intent(this, EB_AddTextActivity.class), ADD_TEXT);
                break;
            case R.id.btn_quotes:
                startActivityForResult(new Intent(this, EB_QuotesCategoryActivity.class), ADD_TEXT);
                break;
            case R.id.btn_stickers:
                startActivityForResult(new Intent(this, EB_StickerActivity.class), ADD_STICKER);
                break;
            case R.id.btn_save:
                savePhoto();
                break;
            // Of the six registered buttons, only btn_myphotos reaches this branch, so a newly
            // registered button without its own case would open My Photos.
            default:
                startActivity(new Intent(this, EB_MyPhotosActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A text or a quote comes back with -2, a sticker in EB_StickerActivity.sticker_bmp.
        if (resultCode == -2 && data != null) {
            photo_text.setText(data.getStringExtra(EB_Constants.add_name));
            // If the colour extra is missing, the text falls back to white.
            photo_text.setTextColor(data.getIntExtra(EB_Constants.text_color, Color.WHITE));
        } else if (resultCode == RESULT_OK && requestCode == ADD_STICKER) {
            // The bitmap is read from a static field, not from the result Intent, so
            // EB_StickerActivity has to set it before it returns RESULT_OK.
            sticker_img.setImageBitmap(EB_StickerActivity.sticker_bmp);
        } else if (resultCode == RESULT_OK && requestCode == PICK_PHOTO && data != null) {
            // The picked content URI is opened through the ContentResolver. decodeStream returns
            // null for data it can't decode.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                photo_img.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the photo area, with its text and sticker, into a JPEG in <external storage>/<app_name>/.
     */
    private void savePhoto() {
        // The bitmap takes the frame's current laid-out size. Before layout both sizes are zero,
        // and createBitmap throws for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(photo_area.getWidth(), photo_area.getHeight(), Bitmap.Config.ARGB_8888);
        photo_area.draw(new Canvas(bitmap));
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        // The result of mkdirs is ignored. If the folder can't be created, opening the file throws
        // and the error toast is shown instead.
        folder.mkdirs();
        // Each save is named IMG_<millis>.jpg, so two saves within the same millisecond would
        // write the same file.
        File photo = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // JPEG quality is 95 of 100. The toast shows the full file path through the "saved"
            // format string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            Toast.makeText(this, getString(R.string.saved, photo.getPath()), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        }
    }
}
