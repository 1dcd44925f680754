/*
 * Holds the styling attributes of a subtitle span; each attribute can be unset so that styles can
 * be layered. mergeFrom fills only the unset attributes from another style and returns this, so
 * chained calls let the first style that sets an attribute win. getStyleFlags folds bold and
 * italic into one bit set.
 */
package app.subtitle;

import android.text.Layout;

@Deprecated
public final class TextStyle {
    public int foregroundColor;
    public int backgroundColor;
    public String fontFamily;
    /**
     * Color presence is tracked by these flags, since any int, zero included, is a valid color.
     */
    public boolean hasForegroundColor;
    public boolean hasBackgroundColor;
    /**
     * -1 means unset for these int attributes; getStyleFlags treats a bold or italic value of 1 as
     * on.
     */
    public int bold = -1;
    public int italic = -1;
    public int underline = -1;
    public int lineThrough = -1;
    public int verticalType = -1;
    public int rubyPosition = -1;
    public int textCombine = -1;
    /**
     * Float.MAX_VALUE marks the shear factor as unset.
     */
    public float shearFactor = Float.MAX_VALUE;
    /**
     * fontSize has no unset marker of its own; it counts as set only together with fontSizeUnit.
     */
    public int fontSizeUnit = -1;
    public float fontSize;
    public Layout.Alignment multiRowAlignment;
    public Layout.Alignment textAlignment;
    public String rubyText;
    public TextShadow shadow;

    /** Copies every attribute that is still unset here from {@code textStyle}. */
    public final TextStyle mergeFrom(TextStyle textStyle) {
        if (textStyle != null) {
            if (!this.hasForegroundColor && textStyle.hasForegroundColor) {
                this.foregroundColor = textStyle.foregroundColor;
                this.hasForegroundColor = true;
            }
            // Copying an unset -1 from the source leaves this attribute unset, so no extra test is
            // needed; the rubyPosition test below checks the source anyway, with the same effect.
            if (this.bold == -1) {
                this.bold = textStyle.bold;
            }
            if (this.italic == -1) {
                this.italic = textStyle.italic;
            }
            if (this.fontFamily == null && textStyle.fontFamily != null) {
                this.fontFamily = textStyle.fontFamily;
            }
            if (this.underline == -1) {
                this.underline = textStyle.underline;
            }
            if (this.lineThrough == -1) {
                this.lineThrough = textStyle.lineThrough;
            }
            if (this.textCombine == -1) {
                this.textCombine = textStyle.textCombine;
            }
            if (this.textAlignment == null && textStyle.textAlignment != null) {
                this.textAlignment = textStyle.textAlignment;
            }
            if (this.multiRowAlignment == null && textStyle.multiRowAlignment != null) {
                this.multiRowAlignment = textStyle.multiRowAlignment;
            }
            if (this.verticalType == -1) {
                this.verticalType = textStyle.verticalType;
            }
            // fontSize is copied with fontSizeUnit so the pair stays matched; a size set here
            // while the unit is -1 is overwritten.
            if (this.fontSizeUnit == -1) {
                this.fontSizeUnit = textStyle.fontSizeUnit;
                this.fontSize = textStyle.fontSize;
            }
            if (this.shadow == null) {
                this.shadow = textStyle.shadow;
            }
            if (this.shearFactor == Float.MAX_VALUE) {
                this.shearFactor = textStyle.shearFactor;
            }
            if (!this.hasBackgroundColor && textStyle.hasBackgroundColor) {
                this.backgroundColor = textStyle.backgroundColor;
                this.hasBackgroundColor = true;
            }
            if (this.rubyPosition == -1 && textStyle.rubyPosition != -1) {
                this.rubyPosition = textStyle.rubyPosition;
            }
        }
        return this;
    }

    /** Returns -1 when neither bold nor italic is set, else bit 1 for bold and bit 2 for italic. */
    public final int getStyleFlags() {
        // Example: bold 1 and italic -1 give 1; bold 0 and italic 1 give 2; bold 1 and italic 1
        // give 3; bold 0 and italic 0 give 0.
        if (this.bold == -1 && this.italic == -1) {
            return -1;
        }
        return (this.italic == 1 ? 2 : 0) | (this.bold == 1 ? 1 : 0);
    }
}
