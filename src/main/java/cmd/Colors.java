/*
 * Keeps seven named AWT colors, each starting at a fixed RGB value, that callers can read or
 * replace one at a time through matching getter and setter pairs.
 */
package cmd;

import java.awt.Color;

public class Colors {

    /**
     * Each RGB part must lie in 0 to 255, or the Color constructor throws IllegalArgumentException
     * when the object is built.
     */
    private Color orange = new Color(239, 139, 0);
    private Color black = new Color(0, 0, 0);
    private Color white = new Color(255, 255, 255);
    private Color darkGreen = new Color(0, 100, 0);
    private Color darkBlue = new Color(0, 0, 150);
    private Color darkRed = new Color(150, 0, 0);
    /**
     * Red channel 110 makes this darker than darkRed at 150.
     */
    private Color mateRed = new Color(110, 0, 0);

    /**
     * Stores the argument with no check, so a null passed here is what getOrange later returns.
     */
    public void setOrange(Color orange) {
        this.orange = orange;
    }

    /**
     * Returns the stored instance itself rather than a copy.
     */
    public Color getOrange() {
        return this.orange;
    }

    public void setBlack(Color black) {
        this.black = black;
    }

    public Color getBlack() {
        return this.black;
    }

    public void setWhite(Color white) {
        this.white = white;
    }

    public Color getWhite() {
        return this.white;
    }

    public void setDarkGreen(Color darkGreen) {
        this.darkGreen = darkGreen;
    }

    public Color getDarkGreen() {
        return this.darkGreen;
    }

    public void setDarkBlue(Color darkBlue) {
        this.darkBlue = darkBlue;
    }

    public Color getDarkBlue() {
        return this.darkBlue;
    }

    public void setDarkRed(Color darkRed) {
        this.darkRed = darkRed;
    }

    public Color getDarkRed() {
        return this.darkRed;
    }

    public void setMateRed(Color mateRed) {
        this.mateRed = mateRed;
    }

    public Color getMateRed() {
        return this.mateRed;
    }

}
