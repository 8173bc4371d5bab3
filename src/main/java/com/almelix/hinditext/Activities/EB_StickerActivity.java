/*
 * Sticker picker: a ViewPager of eight tab fragments shows the stickers, and a choice comes back
 * through the EB_StickerTouch callback as a list number and a position. The activity looks up the
 * asset path in the matching static list of EB_StickerImageAdapter, decodes it into the static
 * sticker_bmp, and finishes with RESULT_OK. The bitmap travels only through that static field, not
 * through the result Intent. A Google banner and a Facebook banner load with a mutual fallback,
 * and the screen is kept on while open.
 */
package com.almelix.hinditext.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.almelix.hinditext.Adapter.EB_StickerImageAdapter;
import com.almelix.hinditext.R;
import com.almelix.hinditext.Stickers.EB_AnniversarySticker;
import com.almelix.hinditext.Stickers.EB_BalloonsSticker;
import com.almelix.hinditext.Stickers.EB_BirthdaySticker;
import com.almelix.hinditext.Stickers.EB_FestivalsSticker;
import com.almelix.hinditext.Stickers.EB_FlowersSticker;
import com.almelix.hinditext.Stickers.EB_SmileySticker;
import com.almelix.hinditext.Stickers.EB_StickerTabLayout;
import com.almelix.hinditext.Stickers.EB_StickerTouch;
import com.almelix.hinditext.Stickers.EB_TextStickersSticker;
import com.almelix.hinditext.Stickers.EB_WelcomeSticker;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class EB_StickerActivity extends AppCompatActivity implements EB_StickerTouch {
    ImageView btnBack;
    EB_StickerTabLayout sticker_tab_layout;
    /**
     * Static so the decoded sticker can still be read after this activity finishes; it holds the
     * last sticker picked and is replaced on each pick.
     */
    public static Bitmap sticker_bmp;
    /**
     * Asset path of the last sticker picked; being static, it keeps its value across instances
     * until the next pick.
     */
    static String str_name = "";

    LinearLayout FB_AdContainer;
    private SharedPreferences prefs;
    private AdView admob_banner;
    private com.facebook.ads.AdView fb_banner;
    private FrameLayout adFrameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eb_sticker);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        //Admob FrameLayout
        adFrameLayout = findViewById(R.id.bannersizes_fl_adframe);
        // Both banners load at once; each listener hides its own container on failure and shows
        // the other, so the Facebook banner covers a Google failure and the reverse.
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
        Window window = getWindow();
        // Keeps the display on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sticker_tab_layout = findViewById(R.id.sticker_tab_layout);
        ViewPager viewpager = findViewById(R.id.tabviewpager);
        // Tab titles and pages both come from CustomStickAdptr; setViewPager links the tab strip
        // to the pager before page 0 is selected.
        CustomStickAdptr adapter = new CustomStickAdptr(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        sticker_tab_layout.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    /**
     * listNum picks one of eight static lists in EB_StickerImageAdapter, 1 to 8, and pos indexes
     * into it; e.g. listNum 3 with pos 0 takes the first entry of sticker_list_3. Any other
     * listNum does nothing, and a pos past the list's end throws IndexOutOfBoundsException.
     */
    @Override
    public void onStickerTouch(int pos, int listNum) {

        if (listNum == 1) {
            str_name = EB_StickerImageAdapter.sticker_list_1.get(pos);
            change_sticker();
        } else if (listNum == 2) {
            str_name = EB_StickerImageAdapter.sticker_list_2.get(pos);
            change_sticker();
        } else if (listNum == 3) {
            str_name = EB_StickerImageAdapter.sticker_list_3.get(pos);
            change_sticker();
        } else if (listNum == 4) {
            str_name = EB_StickerImageAdapter.sticker_list_4.get(pos);
            change_sticker();
        } else if (listNum == 5) {
            str_name = EB_StickerImageAdapter.sticker_list_5.get(pos);
            change_sticker();
        } else if (listNum == 6) {
            str_name = EB_StickerImageAdapter.sticker_list_6.get(pos);
            change_sticker();
        } else if (listNum == 7) {
            str_name = EB_StickerImageAdapter.sticker_list_7.get(pos);
            change_sticker();
        } else if (listNum == 8) {
            str_name = EB_StickerImageAdapter.sticker_list_8.get(pos);
            change_sticker();
        }
    }

    /**
     * Decodes the chosen asset, then returns RESULT_OK with a boolean false under "imagName" and
     * finishes. If the asset cannot be opened, the IOException is only printed and the picker
     * stays open with sticker_bmp unchanged.
     */
    private void change_sticker() {
        try {
            sticker_bmp = fetchBitmapFromAsset(this, str_name);
            Intent data = new Intent();
            data.putExtra("imagName", false);
            setResult(RESULT_OK, data);
            finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the path exactly as given, relative to the assets root, and decodes it; BitmapFactory
     * returns null for data it cannot decode, so the result may be null without any exception.
     */
    public Bitmap fetchBitmapFromAsset(Context context, String bit) throws IOException {
        InputStream stream = context.getAssets().open(bit);
        Bitmap b = BitmapFactory.decodeStream(stream);
        stream.close();

        return b;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public class CustomStickAdptr extends FragmentPagerAdapter {

        /**
         * Titles in pager order: index i must name the page getItem(i) builds, e.g. index 2 is
         * "Flowers" for EB_FlowersSticker, and the array's length of 8 sets the page count.
         */
        private String[] name_array = new String[]{
                "Festivals",
                "Welcome",
                "Flowers",
                "Anniversary",
                "Birthday",
                "Text Stickers",
                "Smiley",
                "Balloons",
        };

        public CustomStickAdptr(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            // Each page's fragment is created when the FragmentPagerAdapter asks for that
            // position; positions outside 0 to 7 return null, and getCount of 8 keeps them from
            // being requested.
            switch (pos) {
                case 0:
                    return new EB_FestivalsSticker();
                case 1:
                    return new EB_WelcomeSticker();
                case 2:
                    return new EB_FlowersSticker();
                case 3:
                    return new EB_AnniversarySticker();
                case 4:
                    return new EB_BirthdaySticker();
                case 5:
                    return new EB_TextStickersSticker();
                case 6:
                    return new EB_SmileySticker();
                case 7:
                    return new EB_BalloonsSticker();
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return name_array[position];
        }

        @Override
        public int getCount() {
            return name_array.length;
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the Facebook banner before the activity is torn down.
        if (fb_banner != null) {
            fb_banner.destroy();
        }
        super.onDestroy();
    }
}
