/*
 * Robolectric tests of the quotes flow against the bundled database. The first checks the category
 * list's order, names and images. It then drives one category's quotes screen through copy, share
 * and pick, and feeds the pick back to the category screen. The other tests cover a title without
 * a bracket, the banner fallback and a back press.
 */
package com.almelix.hinditext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.almelix.hinditext.Activities.EB_QuotesCategoryActivity;
import com.almelix.hinditext.Activities.EB_SubQuotesActivity;
import com.almelix.hinditext.View.EB_Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EB_QuotesTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds a row straight from the adapter, so rows can be checked without laying out the
     * ListView.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void categoriesAreSortedWithTheirImagesAndPickedQuoteGoesBackToTheCaller() {
        EB_QuotesCategoryActivity categories = Robolectric.buildActivity(EB_QuotesCategoryActivity.class).setup().get();
        ListView catView = categories.findViewById(R.id.catView);
        // The expected names are in sorted order, and the bracketed parts are part of each name.
        String[] names = {"Friendship (दोस्ती)", "Life", "Love (प्यार)", "Motivation (प्रेरणा)"};
        assertEquals(names.length, catView.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            View row = row(catView, i);
            assertEquals(names[i], text(row, R.id.categoryName));
            // the images differ in colour: each row shows the image named like its category
            int colour = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.categoryImage)).getDrawable()).getBitmap().getPixel(1, 1);
            // Each expected pixel colour belongs to one category image, in the same order as the
            // names.
            assertEquals(new int[]{0xFFF57C00, 0xFF43A047, 0xFFD81B60, 0xFF1E88E5}[i], colour);
        }

        // Position 3 is the Motivation category. The quotes screen is started for a result and
        // read back here.
        catView.performItemClick(row(catView, 3), 3, 0);
        ShadowActivity.IntentForResult move = shadowOf(categories).getNextStartedActivityForResult();
        EB_SubQuotesActivity quotes = Robolectric.buildActivity(EB_SubQuotesActivity.class, move.intent).setup().get();
        // The title keeps only the text before the bracket, trailing space included, so
        // "Motivation (प्रेरणा)" becomes "Motivation ".
        assertEquals("Motivation ", ((TextView) quotes.findViewById(R.id.title)).getText().toString());
        ListView quotesList = quotes.findViewById(R.id.quotesList);
        // In the bundled data, Motivation has three quotes and Life has two (checked in the next
        // test).
        assertEquals(3, quotesList.getAdapter().getCount());
        View quoteRow = row(quotesList, 0);
        String quote = text(quoteRow, R.id.categoryName);
        assertEquals("हर सुबह एक नया मौका लेकर आती है।", quote);

        quoteRow.findViewById(R.id.copy_quotes).performClick();
        ClipboardManager clipboard = quotes.getSystemService(ClipboardManager.class);
        // The copied text is the quote, a divider line, the app's store link and another divider,
        // each followed by a newline.
        assertEquals(quote + "\n----------------\nhttps://play.google.com/store/apps/details?id=com.almelix.hinditext\n----------------\n",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        quoteRow.findViewById(R.id.share_quotes).performClick();
        Intent chooser = shadowOf(quotes).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing starts a chooser. The wrapped Intent's EXTRA_TEXT is the bare quote.
        assertEquals(quote, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Tapping the row itself picks the quote. The result pads the quote with a space on each
        // side, fixes the colour to white and leaves the font empty, all under code -2 like
        // EB_AddTextActivity.
        quoteRow.findViewById(R.id.category_ly).performClick();
        assertTrue(quotes.isFinishing());
        assertEquals(-2, shadowOf(quotes).getResultCode());
        Intent picked = shadowOf(quotes).getResultIntent();
        assertEquals(" " + quote + " ", picked.getStringExtra(EB_Constants.add_name));
        assertEquals(0xFFFFFFFF, picked.getIntExtra(EB_Constants.text_color, 0));
        assertEquals("", picked.getStringExtra(EB_Constants.text_font));

        // When the pick is passed back, the category screen finishes with the same code and
        // Intent, so the quote travels through both screens to EB_HomeActivity.
        shadowOf(categories).receiveResult(move.intent, -2, picked);
        assertTrue(categories.isFinishing());
        assertEquals(-2, shadowOf(categories).getResultCode());
        assertEquals(picked, shadowOf(categories).getResultIntent());
    }

    @Test
    public void aTitleWithoutBracketsIsShownWhole() {
        // The extras are built by hand: the id as a string and a name with no bracket.
        Intent intent = new Intent().putExtra("categoryid", "3").putExtra("categoryname", "Life");
        EB_SubQuotesActivity quotes = Robolectric.buildActivity(EB_SubQuotesActivity.class, intent).setup().get();
        assertEquals("Life", ((TextView) quotes.findViewById(R.id.title)).getText().toString());
        assertEquals(2, ((ListView) quotes.findViewById(R.id.quotesList)).getAdapter().getCount());
    }

    @Test
    public void bannersFallBackAndBackWithoutAnInterstitialFinishes() {
        EB_QuotesCategoryActivity categories = Robolectric.buildActivity(EB_QuotesCategoryActivity.class).setup().get();
        // Idling the main looper lets the banner loads fail and their callbacks run before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // AdMob fails first and shows the Facebook container; Facebook fails next and shows AdMob again
        assertEquals(View.VISIBLE, categories.findViewById(R.id.bannersizes_fl_adframe).getVisibility());
        assertEquals(View.GONE, categories.findViewById(R.id.fb_banner_container).getVisibility());

        // A full back press, key down then key up. With no interstitial loaded, the screen simply
        // finishes.
        categories.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        categories.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(categories.isFinishing());
    }
}
