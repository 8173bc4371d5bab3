package com.almelix.hinditext.Stickers;

/**
 * The Welcome stickers, list 4 of EB_StickerImageAdapter.
 */
public class EB_WelcomeSticker extends EB_StickerFragment {

    public EB_WelcomeSticker() {
        super("Welcome", 4);
    }
}
