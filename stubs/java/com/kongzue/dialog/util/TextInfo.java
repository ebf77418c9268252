// Stand-in for DialogV3's TextInfo.
package com.kongzue.dialog.util;

/**
 * Keeps only the font colour, unlike DialogV3's, which also sets size and boldness.
 */
public class TextInfo {
    private int fontColor;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public int getFontColor() {
        return fontColor;
    }
}
