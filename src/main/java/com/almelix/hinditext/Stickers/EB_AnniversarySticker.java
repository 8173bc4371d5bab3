package com.almelix.hinditext.Stickers;

/**
 * The Anniversary stickers, list 2 of EB_StickerImageAdapter.
 */
public class EB_AnniversarySticker extends EB_StickerFragment {

    public EB_AnniversarySticker() {
        super("Anniversary", 2);
    }
}
