/*
 * Shows the app's saved images as a newest-first grid and opens a preview when one is tapped, with
 * a banner area that switches between two ad networks. getphotos rebuilds the image list in
 * onCreate and again on every onResume, reading the folder named after the app under external
 * storage. It fills the static image_pathuri list, which the grid adapter holds by reference. A
 * tap passes only the cell position to EB_PreviewActivity, so the grid order and that list have to
 * match.
 */
package com.almelix.hinditext.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.almelix.hinditext.Adapter.EB_GridViewAdapter;
import com.almelix.hinditext.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EB_MyPhotosActivity extends Activity {
    GridView photo_grid;
    TextView info_txt;
    EB_GridViewAdapter grid_adapter;
    private String photolocation;
    /**
     * These are matched as substrings anywhere in the path, not only as the file extension.
     */
    private static String[] image_format={"jpg", "png"};
    /**
     * Public and static, so the list outlives this activity. getphotos clears and refills this
     * same object rather than replacing it, which keeps the adapter's reference current.
     */
    public static ArrayList<String> image_pathuri = new ArrayList<>();
    ImageView back_btn;
    private SharedPreferences prefs;

    private FrameLayout adFrameLayout;
    private AdView admob_banner;
    private com.facebook.ads.AdView fb_banner;
    LinearLayout FB_AdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eb_myphotos);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        adFrameLayout = findViewById(R.id.bannersizes_fl_adframe);

        // Both banners are requested at once, and the listeners below choose which container stays
        // visible. An AdMob failure hides its frame and shows the Facebook container, and a
        // Facebook error does the reverse.
        admob_banner = new AdView(this);
        admob_banner.setAdSize(AdSize.BANNER);
        // The unit id is read from shared preferences under "banner", with a fallback value when
        // the key is absent.
        admob_banner.setAdUnitId(prefs.getString("banner", "2"));
        admob_banner.loadAd(new AdRequest.Builder().build());
        adFrameLayout.addView(admob_banner);


        FB_AdContainer = findViewById(R.id.fb_banner_container);
        fb_banner = new com.facebook.ads.AdView(this, prefs.getString("fb_banner", "7"), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        FB_AdContainer.addView(fb_banner);
        fb_banner.loadAd();


        admob_banner.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        adFrameLayout.setVisibility(View.GONE);
                        FB_AdContainer.setVisibility(View.VISIBLE);
                    }

                });

        fb_banner.setAdListener(new com.facebook.ads.AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                FB_AdContainer.setVisibility(View.GONE);
                adFrameLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });



        photo_grid = findViewById(R.id.gallery);
        info_txt = findViewById(R.id.info_txt);
        back_btn = findViewById(R.id.iv_back);

        // The position passed is the index in image_pathuri, because the adapter is built on that
        // list.
        photo_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.setClass(EB_MyPhotosActivity.this, EB_PreviewActivity.class);
                startActivity(intent);
            }
        });

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The on-screen back button goes through onBackPressed, which just defers to the
              // default behaviour.
              onBackPressed();
            }
        });

        // The folder is the external storage root plus app_name plus a trailing slash. Any
        // exception while loading or building the adapter shows a short "Error" toast instead of
        // crashing.
        try {
            photolocation = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/";
            getphotos(photolocation);
            grid_adapter = new EB_GridViewAdapter(EB_MyPhotosActivity.this, image_pathuri);
            photo_grid.setAdapter(grid_adapter);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
        }

    }

    private void getphotos(String pathname) {
        if (!image_pathuri.isEmpty()) {
            image_pathuri.clear();
        }
        try {

            ArrayList<File> arraylist = new ArrayList<File>();
            File[] files = new File(pathname).listFiles();
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (isitImageFile(file.getPath())) //file is a image file
                    arraylist.add(file);
            }

            // Sorting is ascending by modification time; files with equal times keep their listing
            // order because Collections.sort is stable.
            Collections.sort(arraylist, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    return Long.compare(file1.lastModified(), file2.lastModified());
                }
            });


            for (int x = 0; x < arraylist.size(); x++) {
                image_pathuri.add("file://" + arraylist.get(x).getPath());
            }

            // reverse works in place and returns the same list, so the adapter still points at the
            // updated data.
            image_pathuri = reverse(image_pathuri);

            // The empty-folder message shows only when no image was found.
            if (image_pathuri.size() > 0)
                info_txt.setVisibility(View.GONE);
            else
                info_txt.setVisibility(View.VISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matching is case-sensitive and substring-based. For example, a.png matches, while a.jpeg and
     * A.JPG do not.
     */
    private static boolean isitImageFile(String filepath) {
        for (String format : image_format) {
            if (filepath.contains(format))
                return true;
            else continue;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The hardware back key finishes directly and returns true, so it never reaches
            // onBackPressed.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Rescanning on each resume makes images saved elsewhere appear on return. On first launch
        // this runs right after onCreate, so the folder is read twice.
        photolocation = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/";
        getphotos(photolocation);

        // The adapter is still null if setup in onCreate threw.
        if (grid_adapter != null) {
            grid_adapter.notifyDataSetChanged();

        }
    }


    /**
     * Reverses in place by moving the last element to index i each step. For example, [a,b,c]
     * becomes [c,a,b] at i=0 and [c,b,a] at i=1, then stops because i is no longer below 2.
     */
    public ArrayList<String> reverse(ArrayList<String> list) {
        for (int i = 0, j = list.size() - 1; i < j; i++) {
            //Move the last element of the list to the ith position
            list.add(i, list.remove(j));
        }
        return list;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the Facebook banner before the activity is torn down.
        if(fb_banner!=null) fb_banner.destroy();
        super.onDestroy();
    }

}
