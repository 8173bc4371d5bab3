package com.almelix.hinditext.View;

/**
 * Extra keys of a picked text: the text, its colour and its font.
 */
public class EB_Constants {
    public static final String add_name = "add_name";
    public static final String text_color = "text_color";
    public static final String text_font = "text_font";
}
