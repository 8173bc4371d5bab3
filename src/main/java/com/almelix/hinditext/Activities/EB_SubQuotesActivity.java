/*
 * Shows every quote stored for one category in a list, fetched synchronously through the database
 * helper during onCreate using the category id passed as a string extra. It also places two banner
 * ads, one per network, each in its own container. Each network's failure listener hides its own
 * container and reveals the other one. The quote adapter handles all row actions. The activity
 * only sets up the title and list, and releases the Facebook banner in onDestroy.
 */
package com.almelix.hinditext.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.almelix.hinditext.Adapter.EB_QuotesAdapter;
import com.almelix.hinditext.Database.EB_DatabaseHelper;
import com.almelix.hinditext.R;
import com.almelix.hinditext.View.EB_CategoryItem;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class EB_SubQuotesActivity extends AppCompatActivity {
    ImageView back_img;
    TextView tv_title;
    ListView listview;
    EB_QuotesAdapter quoteAdapter;
    ArrayList<EB_CategoryItem> quotelist = new ArrayList<>();
    int categoryid;
    String categoryname;
    TextView text_view;
    EB_DatabaseHelper dabasehelper;
    private com.facebook.ads.AdView fb_banner;
    private FrameLayout adFrameLayout;
    private AdView admob_banner;
    private SharedPreferences prefs;
    ProgressBar progressbar;
    LinearLayout FB_AdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_eb_subquotes);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        adFrameLayout = findViewById(R.id.bannersizes_fl_adframe);
        admob_banner = new AdView(this);
        admob_banner.setAdSize(AdSize.BANNER);
        // The ad unit id comes from default shared preferences, with a fixed fallback when the key
        // has not been stored.
        admob_banner.setAdUnitId(prefs.getString("banner", "2"));
        admob_banner.loadAd(new AdRequest.Builder().build());
        adFrameLayout.addView(admob_banner);

        FB_AdContainer = findViewById(R.id.fb_banner_container);
        fb_banner = new com.facebook.ads.AdView(this, prefs.getString("fb_banner", "7"), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        FB_AdContainer.addView(fb_banner);
        fb_banner.loadAd();


        // If one network fails to deliver a banner, show the other one instead
        admob_banner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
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

        dabasehelper = new EB_DatabaseHelper(this);
        back_img = findViewById(R.id.iv_back);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listview = findViewById(R.id.quotesList);
        text_view = findViewById(R.id.tv_preview);
        tv_title = findViewById(R.id.title);
        progressbar = findViewById(R.id.progressBar);
        progressbar.setIndeterminate(true);
        // The caller must put "categoryid" as a numeric String extra, not an int. A missing or
        // non-numeric value makes Integer.parseInt throw NumberFormatException and onCreate fails.
        categoryid = Integer.parseInt(getIntent().getStringExtra("categoryid"));
        categoryname = getIntent().getStringExtra("categoryname");
        // Keeps only the text before the first "(", so "Love (120)" shows as "Love ". A name with
        // no "(" is kept whole. A missing "categoryname" extra throws NullPointerException here.
        tv_title.setText(categoryname.split("\\(")[0]);
        // The query runs on the calling thread. The progress bar is hidden right after it, whether
        // or not quotes were found.
        quotelist = dabasehelper.getAllQuotesCategory(categoryid);
        if (quotelist.size() > 0) {
            Log.e("quotelist.size()", "" + quotelist.size());
            quoteAdapter = new EB_QuotesAdapter(this, quotelist);
            listview.setAdapter(quoteAdapter);
        } else {
            Toast.makeText(this, R.string.no_quotes, Toast.LENGTH_SHORT).show();
        }
        progressbar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Only the Facebook banner gets an explicit destroy here.
        if (fb_banner != null) {
            fb_banner.destroy();
        }
        super.onDestroy();
    }
}
