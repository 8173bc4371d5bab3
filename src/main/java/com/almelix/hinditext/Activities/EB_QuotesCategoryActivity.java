/*
 * Lists quote categories from the database, each paired with an icon from the app's
 * quotescategories assets, and hands the chosen category on to EB_SubQuotesActivity. onCreate
 * first sets up ads: Google and Facebook interstitials are preloaded for the back press, and a
 * Google banner and a Facebook banner are both loaded, each one's failure listener hiding its own
 * container and showing the other. The icon file names and the category rows are each sorted
 * case-insensitively before both go to EB_CategoryAdapter. Results from later screens all arrive
 * in onActivityResult under one request code and either open EB_AddTextActivity with the picked
 * quote or pass a -2 result back up and close.
 */
package com.almelix.hinditext.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.almelix.hinditext.Adapter.EB_CategoryAdapter;
import com.almelix.hinditext.Database.EB_DatabaseHelper;
import com.almelix.hinditext.R;
import com.almelix.hinditext.View.EB_CategoryItem;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.adsbase.StartAppAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EB_QuotesCategoryActivity extends AppCompatActivity {
    EB_DatabaseHelper mydbHelper;
    ArrayList<EB_CategoryItem> category_list = new ArrayList<>();
    EB_CategoryAdapter tempCategoryAdapter;
    ListView listview;
    List<Drawable> drawableList;
    ImageView back_btn;
    ProgressBar progress_bar;
    /**
     * One request code is used for both EB_SubQuotesActivity and EB_AddTextActivity, so
     * onActivityResult tells their results apart only by result code, not by request code.
     */
    int request = 100;

    LinearLayout FB_AdContainer;
    private Dialog dialog;
    private SharedPreferences prefs;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private com.facebook.ads.InterstitialAd fb_interstitialAd;
    private AdView admob_banner;
    private com.facebook.ads.AdView fb_banner;
    private FrameLayout adFrameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eb_quotecategory);

        // Ad unit ids come from the default shared preferences, and each lookup supplies its own
        // fallback string for when the key is absent.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        //Admob_Inter
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(prefs.getString("interstitial", "3"));
        // Loading starts here so that onBackPressed can test isLoaded() later; if loading has not
        // finished by then, the back press falls through to the next ad network.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        //FBInter
        fb_interstitialAd = new com.facebook.ads.InterstitialAd(this, prefs.getString("fb_interstitial", "8"));
        fb_interstitialAd.loadAd();
        //Admob FrameLayout
        adFrameLayout = findViewById(R.id.bannersizes_fl_adframe);
        admob_banner = new AdView(this);
        admob_banner.setAdSize(AdSize.BANNER);
        admob_banner.setAdUnitId(prefs.getString("banner", "2"));
        admob_banner.loadAd(new AdRequest.Builder().build());
        adFrameLayout.addView(admob_banner);
        //FB LinearLayout
        FB_AdContainer = findViewById(R.id.fb_banner_container);
        fb_banner = new com.facebook.ads.AdView(this, prefs.getString("fb_banner", "7"), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        FB_AdContainer.addView(fb_banner);
        fb_banner.loadAd();
        // ADMOB To FB LISTENER
        admob_banner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adFrameLayout.setVisibility(View.GONE);
                FB_AdContainer.setVisibility(View.VISIBLE);
            }
        });
        // FB To ADMOB Listener
        fb_banner.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                FB_AdContainer.setVisibility(View.GONE);
                adFrameLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        mydbHelper = new EB_DatabaseHelper(this);
        drawableList = new ArrayList<>();
        try {
            // The names are sorted ignoring case so the drawable order does not depend on the
            // order list() returns; category_list below is sorted by the same rule on category
            // names.
            ArrayList<String> imnames = new ArrayList<String>(Arrays.asList(getAssets().list("quotescategories")));

            Collections.sort(imnames, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o1.compareToIgnoreCase(o2);
                }
            });

            for (int i = 0; i < imnames.size(); i++) {
                Log.e("Image:" + i, imnames.get(i));
                String imageName = imnames.get(i);
                InputStream stream = getAssets().open("quotescategories/" + imageName);
                Drawable d = Drawable.createFromStream(stream, null);
                // Each stream is closed right after decoding. If any open throws, the catch below
                // ends the loop, and drawableList keeps only the images read before the failure.
                stream.close();
                drawableList.add(d);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        listview = findViewById(R.id.catView);
        back_btn = findViewById(R.id.iv_back);
        progress_bar = findViewById(R.id.progressBar);

        // The bar spins only during the synchronous setup below and is hidden before onCreate
        // returns.
        progress_bar.setIndeterminate(true);

        // Replaces the empty list made at field initialisation with the database's categories,
        // which are then sorted by name ignoring case, e.g. "love" comes before "Motivation".
        category_list = mydbHelper.getAllCategories();

        Collections.sort(category_list, new Comparator<EB_CategoryItem>() {
            public int compare(EB_CategoryItem o1, EB_CategoryItem o2) {
                return o1.getCategoryName().compareToIgnoreCase(o2.getCategoryName());
            }
        });

        tempCategoryAdapter = new EB_CategoryAdapter(EB_QuotesCategoryActivity.this, category_list, drawableList);
        listview.setAdapter(tempCategoryAdapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The id comes from the row's categoryID TextView text rather than from position,
                // so that text must be a decimal integer or parseInt below throws
                // NumberFormatException.
                TextView categoryID = view.findViewById(R.id.categoryID);

                String strCategory = categoryID.getText().toString();

                Intent move = new Intent(EB_QuotesCategoryActivity.this, EB_SubQuotesActivity.class);
                move.putExtra("categoryid", strCategory);
                // The category name is fetched again from the database by the parsed id and sent
                // together with the id string.
                move.putExtra("categoryname", mydbHelper.getQuotesCategory(Integer.parseInt(strCategory)));
                startActivityForResult(move, request);
            }
        });
        progress_bar.setVisibility(View.GONE);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK carries the chosen quote under "quote"; it is forwarded as "quotes" to
        // EB_AddTextActivity with caller "qca", under the same request code, so that screen's
        // result also comes back here.
        if (resultCode == RESULT_OK) {
            if (requestCode == request) {
                String strQuotes = data.getStringExtra("quote");
                Intent i = new Intent(EB_QuotesCategoryActivity.this, EB_AddTextActivity.class);
                i.putExtra("quotes", strQuotes);
                i.putExtra("caller", "qca");
                startActivityForResult(i, request);
            }
        }
        // Result code -2 (distinct from RESULT_OK, which is -1) is passed up: data is attached
        // only when present, and this screen finishes either way, so a -2 from either child screen
        // closes this one too.
        if (resultCode == -2) {
            if (requestCode == request) {
                if (data != null) {
                    setResult(-2, data);
                }
                finish();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Tries the Google interstitial first, then the Facebook one; only when neither has loaded
        // does the activity finish at once, with a StartApp ad shown after finish.
        if (mInterstitialAd.isLoaded()) {
            googleInterShow();
            // Setting the listener after googleInterShow still works because the ad is shown 800
            // ms later from a posted Runnable. On close the ad is reloaded and the activity
            // finishes.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    finish();
                }
            });
        } else if (fb_interstitialAd.isAdLoaded()) {
            fbInterShow();
            // Only dismissal does any work, reloading the ad and finishing the activity; onError
            // is empty, so nothing here finishes the screen if the Facebook ad reports an error.
            fb_interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    fb_interstitialAd.loadAd();
                    finish();
                }

                @Override
                public void onError(Ad ad, AdError adError) {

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
        } else {
            finish();
            StartAppAd.showAd(getApplicationContext());
        }
    }

    /**
     * Shows a transparent, untitled dialog from eb_ad_dialog, then after 800 ms dismisses it and
     * shows the preloaded Google interstitial. The Handler uses the calling thread's looper, here
     * the UI thread, since onBackPressed calls this.
     */
    private void googleInterShow() {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.eb_ad_dialog);
        dialog.show();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                mInterstitialAd.show();
            }
        }, 800);
    }

    /**
     * Same 800 ms dialog-then-show sequence as googleInterShow, for the Facebook interstitial;
     * both methods store their dialog in the one shared field.
     */
    private void fbInterShow() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.eb_ad_dialog);
        dialog.show();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                fb_interstitialAd.show();
            }
        }, 800);

    }

    @Override
    protected void onDestroy() {
        // Releases the Facebook banner and interstitial before teardown; the null checks skip any
        // that were never assigned.
        if (fb_banner != null) {
            fb_banner.destroy();
        }
        if (fb_interstitialAd != null) {
            fb_interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
