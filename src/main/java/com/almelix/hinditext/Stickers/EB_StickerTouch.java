package com.almelix.hinditext.Stickers;

/**
 * Told of a tap on a sticker: its position in the list numbered listNum.
 */
public interface EB_StickerTouch {
    void onStickerTouch(int pos, int listNum);
}
