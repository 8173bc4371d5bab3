/*
 * Shows the sticker images of one named category in a grid. The constructor reads the file names
 * under the assets folder stickers/<category>, and each image is loaded through Glide within
 * 200x200. Each of the eight known category names has its own static list. getCount and getView
 * pick the list by comparing the category string, so this string comparison must stay in step with
 * the constructor's switch. An unknown category yields zero items.
 */
package com.almelix.hinditext.Adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.almelix.hinditext.R;
import com.almelix.hinditext.Stickers.EB_SquareImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EB_StickerImageAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater inflater;
    String category;

    public class ViewHolder {
        EB_SquareImage image;
    }

    public EB_StickerImageAdapter(Context c, String category) {
        this.context = c;
        this.category = category;
        inflater = LayoutInflater.from(this.context);
        try {
            // A null category makes the switch throw NullPointerException, which the catch below
            // only logs. A failed asset listing likewise leaves that category's list at its
            // earlier value, which is null if it was never filled.
            switch (category) {

                case "Birthday":
                    sticker_list_1 = sticker_path(context, "Birthday");
                    break;

                case "Anniversary":
                    //Sticker path contains the stcker images path.
                    sticker_list_2 = sticker_path(context, "Anniversary");
                    break;

                case "Festivals":
                    sticker_list_3 = sticker_path(context, "Festivals");
                    break;

                case "Welcome":
                    sticker_list_4 = sticker_path(context, "Welcome");
                    break;

                case "TextStickers":
                    sticker_list_5 = sticker_path(context, "TextStickers");
                    break;

                case "Flowers":
                    sticker_list_6 = sticker_path(context, "Flowers");
                    break;

                case "Balloons":
                    sticker_list_7 = sticker_path(context, "Balloons");
                    break;

                case "Smiley":
                    sticker_list_8 = sticker_path(context, "Smiley");
                    break;

            }
        } catch (Exception e) {
            Log.e("Error:", e.toString());
        }
    }

    @Override
    public int getCount() {
        // This chain must name the same eight categories as the constructor's switch. A category
        // added only to the switch would still report 0 items.
        if (category.equals("Birthday"))
            return sticker_list_1.size();
        else if (category.equals("Anniversary"))
            return sticker_list_2.size();
        else if (category.equals("Festivals"))
            return sticker_list_3.size();
        else if (category.equals("Welcome"))
            return sticker_list_4.size();
        else if (category.equals("TextStickers"))
            return sticker_list_5.size();
        else if (category.equals("Flowers"))
            return sticker_list_6.size();
        else if (category.equals("Balloons"))
            return sticker_list_7.size();
        else if (category.equals("Smiley"))
            return sticker_list_8.size();
        else
            return 0;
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the item layout's root layout parameters are not applied
            // from a parent here.
            view = layoutInflater.inflate(R.layout.eb_stickeradapteritem, null);
            viewHolder = new ViewHolder();
            viewHolder.image = view.findViewById(R.id.imgsqre);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // An unknown category leaves a recycled view showing whatever image it had before.
        if (category.equals("Birthday")) {
            fillImage(sticker_list_1.get(position), viewHolder.image);
        } else if (category.equals("Anniversary")) {
            fillImage(sticker_list_2.get(position), viewHolder.image);
        } else if (category.equals("Festivals")) {
            fillImage(sticker_list_3.get(position), viewHolder.image);
        } else if (category.equals("Welcome")) {
            fillImage(sticker_list_4.get(position), viewHolder.image);
        } else if (category.equals("TextStickers")) {
            fillImage(sticker_list_5.get(position), viewHolder.image);
        } else if (category.equals("Flowers")) {
            fillImage(sticker_list_6.get(position), viewHolder.image);
        } else if (category.equals("Balloons")) {
            fillImage(sticker_list_7.get(position), viewHolder.image);
        } else if (category.equals("Smiley")) {
            fillImage(sticker_list_8.get(position), viewHolder.image);
        }
        return view;
    }

    /**
     * These lists are static. A new adapter for the same category reloads and replaces that list,
     * while lists of other categories keep their earlier contents.
     */
    public static List<String> sticker_list_1;
    public static List<String> sticker_list_2;
    public static List<String> sticker_list_3;
    public static List<String> sticker_list_4;
    public static List<String> sticker_list_5;
    public static List<String> sticker_list_6;
    public static List<String> sticker_list_7;
    public static List<String> sticker_list_8;

    // Loads an asset image into the given view
    public void fillImage(String path, ImageView imageView) {
        // The asset path is prefixed with "//android_asset/" to form a file URI. The image is
        // fitted within a 200x200 target and cached on disk.
        Glide.with(context)
                .load(Uri.fromFile(new File("//android_asset/" + path))).fitCenter()
                .override(200, 200)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public List<String> sticker_path(Context context, String folder_name) throws IOException {
        List<String> Sticker_array = new ArrayList<String>();
        // AssetManager.list returns bare names, so the folder is prefixed to each. A file
        // "cake.png" in Birthday becomes "stickers/Birthday/cake.png". An empty or absent folder
        // gives an empty list and a count of 0.
        List<String> PathArray = Arrays.asList(context.getAssets().list("stickers/" + folder_name));
        for (int i = 0; i < PathArray.size(); i++) {
            Sticker_array.add("stickers/" + folder_name + "/" + PathArray.get(i));
        }
        return Sticker_array;
    }
}
