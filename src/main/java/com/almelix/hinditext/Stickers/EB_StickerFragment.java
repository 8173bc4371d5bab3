package com.almelix.hinditext.Stickers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.almelix.hinditext.Adapter.EB_StickerImageAdapter;
import com.almelix.hinditext.R;

/**
 * A grid of the stickers named name. A tap passes the sticker's position and listNum, the number of
 * the list that EB_StickerImageAdapter fills for that name, to the screen's EB_StickerTouch.
 */
public class EB_StickerFragment extends Fragment {
    private final String name;
    private final int listNum;

    EB_StickerFragment(String name, int listNum) {
        this.name = name;
        this.listNum = listNum;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView sticker_grid = (GridView) inflater.inflate(R.layout.eb_stickergrid, container, false);
        sticker_grid.setAdapter(new EB_StickerImageAdapter(getContext(), name));
        sticker_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((EB_StickerTouch) getActivity()).onStickerTouch(position, listNum);
            }
        });
        return sticker_grid;
    }
}
