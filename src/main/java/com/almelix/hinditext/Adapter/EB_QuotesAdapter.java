/*
 * Renders each quote as a coloured card. The colour cycles through five fixed colours by position.
 * Each row has three actions: copy the quote plus a store link to the clipboard, share it through
 * a chooser, or tap the card to return the quote text to the calling activity and finish it. The
 * adapter needs the hosting Activity, not just a Context, because it inflates with that activity's
 * inflater and calls setResult and finish on it.
 */
package com.almelix.hinditext.Adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.almelix.hinditext.R;
import com.almelix.hinditext.View.EB_CategoryItem;
import com.almelix.hinditext.View.EB_Constants;

import java.util.ArrayList;

public class EB_QuotesAdapter extends BaseAdapter
{

    Activity context;
    ArrayList<EB_CategoryItem> quoteList;

    public EB_QuotesAdapter(Activity context, ArrayList<EB_CategoryItem> quoteList) {
        this.context = context;
        this.quoteList = quoteList;
    }

    @Override
    public int getCount() {
        return quoteList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup viewgroup) {
        final VewHolder vh;
        if (convertView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            convertView = inflater.inflate(R.layout.eb_quotesview, viewgroup, false);
            vh = new VewHolder();
            vh.categoryName = convertView.findViewById(R.id.categoryName);
            vh.categoryID = convertView.findViewById(R.id.categoryID);
            vh.copy_quotes = convertView.findViewById(R.id.copy_quotes);
            vh.category_ly = convertView.findViewById(R.id.category_ly);
            vh.share_quotes = convertView.findViewById(R.id.share_quotes);
            convertView.setTag(vh);
        } else {
            vh = (VewHolder) convertView.getTag();
        }

        String[] colors = new String[]{"#448AFF", "#FFC107", "#009688", "#E91E63", "#FF5722"};
        vh.categoryName.setText(String.valueOf(quoteList.get(pos)));

        // Colour index is position modulo 5. Row 0 gets "#448AFF", and row 7 gets index 2,
        // "#009688".
        vh.category_ly.setBackgroundColor(Color.parseColor(colors[pos % colors.length]));

        vh.categoryName.setText(quoteList.get(pos).getCategoryName());
        vh.categoryID.setText(quoteList.get(pos).getCategoryID());

        // Listeners are set again on every bind and read the text from the row's views at click
        // time, so a recycled row acts on the quote it currently shows.
        vh.copy_quotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has the label "Jokes". Its text is the quote, a dashed separator, a
                // Play Store link built from this app's package name, and another separator.
                ClipData clip = ClipData.newPlainText("Jokes", vh.categoryName.getText().toString() + "\n----------------\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n----------------\n");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        vh.category_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The quote is padded with one space on each side. It is returned with the row's
                // current text colour and an empty font name.
                intent.putExtra(EB_Constants.add_name, " " + vh.categoryName.getText().toString() + " ");
                intent.putExtra(EB_Constants.text_color, vh.categoryName.getCurrentTextColor());
                intent.putExtra(EB_Constants.text_font, "");
                // The caller must check for result code -2. Finishing closes the activity hosting
                // the list, such as the sub-quotes screen that builds this adapter.
                context.setResult(-2, intent);
                context.finish();
            }
        });
        vh.share_quotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, vh.categoryName.getText().toString());
                context.startActivity(Intent.createChooser(sendIntent, "Share using"));
            }
        });
        return convertView;
    }

    static class VewHolder {
        public TextView categoryName, categoryID;
        LinearLayout category_ly;
        ImageView copy_quotes, share_quotes;

    }
}
