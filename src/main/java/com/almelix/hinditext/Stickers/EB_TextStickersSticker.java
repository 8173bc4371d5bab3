package com.almelix.hinditext.Stickers;

/**
 * The TextStickers stickers, list 5 of EB_StickerImageAdapter.
 */
public class EB_TextStickersSticker extends EB_StickerFragment {

    public EB_TextStickersSticker() {
        super("TextStickers", 5);
    }
}
