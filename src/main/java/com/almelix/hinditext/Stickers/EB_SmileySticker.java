package com.almelix.hinditext.Stickers;

/**
 * The Smiley stickers, list 8 of EB_StickerImageAdapter.
 */
public class EB_SmileySticker extends EB_StickerFragment {

    public EB_SmileySticker() {
        super("Smiley", 8);
    }
}
