/*
 * Shows one saved photo full screen. The "position" extra (default 0) indexes the static path list
 * that EB_MyPhotosActivity fills. The file URI stored there is turned back into a filesystem path
 * for BitmapFactory.
 */
package com.almelix.hinditext.Activities;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.almelix.hinditext.R;

/**
 * Shows the saved photo at the "position" extra of EB_MyPhotosActivity.image_pathuri.
 */
public class EB_PreviewActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eb_preview);
        ImageView preview_img = findViewById(R.id.iv_preview);
        Uri photo = Uri.parse(EB_MyPhotosActivity.image_pathuri.get(getIntent().getIntExtra("position", 0)));
        preview_img.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
    }
}
