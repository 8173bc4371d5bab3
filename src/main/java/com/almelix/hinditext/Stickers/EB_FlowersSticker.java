package com.almelix.hinditext.Stickers;

/**
 * The Flowers stickers, list 6 of EB_StickerImageAdapter.
 */
public class EB_FlowersSticker extends EB_StickerFragment {

    public EB_FlowersSticker() {
        super("Flowers", 6);
    }
}
