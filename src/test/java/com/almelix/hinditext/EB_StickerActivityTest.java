/*
 * Robolectric test of the sticker picker: it checks the tab strip, then taps a sticker in two tabs
 * and checks that each tap finishes the activity with RESULT_OK and leaves the chosen image,
 * sampled by pixel, in the static sticker_bmp.
 */
package com.almelix.hinditext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.almelix.hinditext.Activities.EB_StickerActivity;
import com.almelix.hinditext.Stickers.EB_BirthdaySticker;
import com.almelix.hinditext.Stickers.EB_FestivalsSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EB_StickerActivityTest {

    /**
     * Clicks the position in each attached fragment of the tab's class, whose root must be a
     * GridView; with none attached, nothing is clicked and the checks below fail.
     */
    private static void tapSticker(EB_StickerActivity stickers, Class<? extends Fragment> tab, int position) {
        for (Fragment fragment : stickers.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                ((GridView) fragment.getView()).performItemClick(null, position, 0);
            }
        }
        assertTrue(stickers.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(stickers).getResultCode());
    }

    @Test
    public void eightTabsAndATapOnAStickerReturnsItsImage() {
        EB_StickerActivity stickers = Robolectric.buildActivity(EB_StickerActivity.class).setup().get();
        // Child 0 of the tab layout holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) stickers.findViewById(R.id.sticker_tab_layout)).getChildAt(0);
        assertEquals(8, tabs.getChildCount());
        assertEquals("Text Stickers", ((TextView) tabs.getChildAt(5)).getText().toString());

        // the first tab: Festivals' second sticker, an orange square
        tapSticker(stickers, EB_FestivalsSticker.class, 1);
        // sticker_bmp is static and outlives each activity, so each check reads the image from the
        // latest tap.
        assertEquals(0xFFFB8C00, EB_StickerActivity.sticker_bmp.getPixel(8, 8));

        // the Birthday tab: its first sticker, a red circle
        stickers = Robolectric.buildActivity(EB_StickerActivity.class).setup().get();
        tabs = (ViewGroup) ((ViewGroup) stickers.findViewById(R.id.sticker_tab_layout)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        tapSticker(stickers, EB_BirthdaySticker.class, 0);
        // (8,8) is transparent and (32,32) is red: the bitmap keeps the clear area around the
        // circle instead of filling it.
        assertEquals(0, EB_StickerActivity.sticker_bmp.getPixel(8, 8));
        assertEquals(0xFFE53935, EB_StickerActivity.sticker_bmp.getPixel(32, 32));
    }
}
