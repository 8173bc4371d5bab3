package com.almelix.hinditext.Stickers;

/**
 * The Birthday stickers, list 1 of EB_StickerImageAdapter.
 */
public class EB_BirthdaySticker extends EB_StickerFragment {

    public EB_BirthdaySticker() {
        super("Birthday", 1);
    }
}
