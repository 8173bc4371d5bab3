package com.almelix.hinditext.Stickers;

/**
 * The Festivals stickers, list 3 of EB_StickerImageAdapter.
 */
public class EB_FestivalsSticker extends EB_StickerFragment {

    public EB_FestivalsSticker() {
        super("Festivals", 3);
    }
}
