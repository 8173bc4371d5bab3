/*
 * On each setViewPager call, builds a row of plain text tabs, one per adapter page and titled by
 * getPageTitle, replacing any earlier row. Each tab's click selects its page on the given
 * ViewPager.
 */
package com.almelix.hinditext.Stickers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A strip with the title of each page of a ViewPager. Tapping a title selects its page.
 */
public class EB_StickerTabLayout extends HorizontalScrollView {

    public EB_StickerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pager must already have an adapter. The tabs match its page count at this call only, so
     * pages added later get no tab.
     */
    public void setViewPager(final ViewPager viewPager) {
        LinearLayout tab_strip = new LinearLayout(getContext());
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy is needed because the anonymous listener can't capture the changing
            // loop variable.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setPadding(24, 16, 24, 16);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tab_strip.addView(tab);
        }
        removeAllViews();
        addView(tab_strip);
    }
}
