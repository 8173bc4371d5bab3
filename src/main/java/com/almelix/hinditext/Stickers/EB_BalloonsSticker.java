package com.almelix.hinditext.Stickers;

/**
 * The Balloons stickers, list 7 of EB_StickerImageAdapter.
 */
public class EB_BalloonsSticker extends EB_StickerFragment {

    public EB_BalloonsSticker() {
        super("Balloons", 7);
    }
}
