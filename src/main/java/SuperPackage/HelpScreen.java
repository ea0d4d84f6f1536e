/*
 * Draws the help text as a scrolling block for the menu canvas, and turns keys and taps on it into
 * menu-canvas actions. Each draw call rewraps HelpText into rows and paints them inside a clip
 * between the ad strips. It then moves the ReduceHieghtBy offset 5 pixels, so successive draws
 * scroll the text up until it starts over. OK asks MC to open the ad URL and the right soft key
 * sets MC.Currentscreen back to the menu. pointerReleased treats taps in the ad bands as OK and a
 * tap on the back image as a return to the menu.
 */
package SuperPackage;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {

    public MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    /**
     * Helpj indexes the row being drawn and Helpy is its y before scrolling; draw resets both at
     * the start of every call.
     */
    int Helpj, Helpy;
    /**
     * Scroll offset in pixels; unlike Helpy it survives between draw calls, which is what makes
     * the text move.
     */
    int ReduceHieghtBy = 0;
    String HelpText = "How to use application : "
            + "!1. Press ok key or touch start to begi "
            + "n. ! 2. Press 2, 4, 6 and 8 key or Drag "
            + " on screen to move in any directions. "
            + " ! 3. Shoot enemy to increase score.";
    String[] Helparray;
    Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);

    public HelpScreen(MenuCanvas MC) {
        this.MC = MC;
    }

    void draw(Graphics g) {

        // The text is rewrapped on every draw, to the full screen width.
        Helparray = DisclamerScreen.getTextRows(HelpText, HelpFont, screenW);
        Helpy = 55;
        Helpj = 0;
        g.setFont(HelpFont);
        g.setColor(255, 255, 255);
        // Confines the text to the band between the ad strips: top at 55 - AdsHeightDisplacement,
        // height screenH minus twice that, e.g. 55 to 265 on a 320-pixel screen with no
        // displacement.
        g.setClip(0, 55 - MC.AdsHeightDisplacement, screenW,
                (screenH - 2 * (55 - MC.AdsHeightDisplacement)));
        while (Helpj < Helparray.length) {
            g.drawString(Helparray[Helpj], 2, Helpy - ReduceHieghtBy,
                    0);
            Helpy += HelpFont.getHeight();
            Helpj++;
        }
        // Scroll the text upwards while it does not fit, then start over
        if (Helpy > screenH - 50 + MC.AdsHeightDisplacement)
        {
            // Example with screenH 320, no displacement and Helpy ending at 315: the limit is 270,
            // so each draw adds 5 until 315 - 265 falls below 55 on the 53rd draw and the offset
            // snaps back to 0.
            ReduceHieghtBy += 5;
            if (Helpy - ReduceHieghtBy < 55 - MC.AdsHeightDisplacement) {
                ReduceHieghtBy = 0;
                Helpy = 55;
            }
        }
        // Restores the full clip so the ad lines and back button outside the text band are
        // visible.
        g.setClip(0, 0, screenW, screenH);
        drawAdd(g);
        drawBack(g);
    }

    /**
     * Draws a 2-pixel separator at the inner edge of each ad band, only while ads are on and that
     * banner image exists; exceptions are swallowed.
     */
    private void drawAdd(Graphics g) {
        if (ApplicationMidlet.isAdOn) {
            try {
                if (MenuCanvas.addImg != null) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, 50 - MC.AdsHeightDisplacement, screenW, 2);

                }
                if (MenuCanvas.addImg1 != null) {
                    g.setColor(0, 0, 0);
                    g.fillRect(0, screenH - 50 + MC.AdsHeightDisplacement - 2,
                            screenW, 2);
                }

            } catch (Exception ee) {
            }
        }
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW
                - LoadingCanvas.back.getWidth(), screenH
                - LoadingCanvas.back.getHeight(), Graphics.TOP
                | Graphics.LEFT);
    }

    void loadImage() {
    }

    /**
     * Only OK and the right soft key have an effect: OK opens the ad URL, the right soft key
     * returns to the menu screen.
     */
    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.UP_KEY:
                HandleUp();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;
            case Constants.RIGHT_SOFT_KEY:

                HandleRight();

                break;
        }
    }

    private void HandleUp() {
    }

    private void HandleDown() {
    }

    private void HandelOKKey() {
        MC.openURl();
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        // Only sets the screen id; MenuCanvas.keyPressed repaints after dispatching, which brings
        // up the menu.
        MC.Currentscreen = MC.MScreen;
    }

    void calculateSelectionitem(int x, int y) {

        if (y < 50) {
            System.out.println("Top ADS");
        } else if (y >= screenH - 50) {
            System.out.println("Bottum ADS");
        }

    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerReleased(int x, int y) {
        // && binds tighter than ||: the first clauses cover the bottom band above the back image
        // across the full width, the next the full band height left of it, so a tap on the back
        // image falls to the last branch. Example: 240x320 screen, 40x30 back image, tap at (220,
        // 300) returns to the menu.
        if (x > 0 && x < screenW && y > screenH - 50
                && y < screenH - LoadingCanvas.back.getHeight()
                || x > 0 && x < screenW - LoadingCanvas.back.getWidth()
                && y > screenH - 50 && y < screenH) {
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < screenW && y > 0 && y < 50) {
            keyPressed(Constants.OK_KEY);
        } else if (x > screenW - LoadingCanvas.back.getWidth()
                && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Word-wraps text into rows no wider than width, splitting at single spaces and counting one
     * space width between words; a row's first word is kept even if wider. When the character
     * after a space is '!', the current word ends its row. Empty text gives an empty array.
     */
    public static String[] getTextRows(String text, Font font, int width) {
        final char spaceChar = ' ';
        String nextChar = "";
        String breakMarker = "!";
        final Vector rowsVector = new Vector();
        final StringBuffer currentRowText = new StringBuffer();
        int prevIndex = 0;
        int currIndex = text.indexOf(spaceChar);
        // Handle case when text does not have any spaces (or maybe just one
        // word).
        if (currIndex == -1) {
            currIndex = text.length();
        }

        int rowWidth = 0;
        int tokenWidth = 0;
        final int whitespaceWidth = font.stringWidth(" ");
        String currentToken = null;
        while (currIndex != -1) {
            currentToken = text.substring(prevIndex, currIndex);
            // The lookahead is read only when more than three characters follow the space, so a
            // '!' among the last three is not seen as a break.
            if (currIndex < (text.length() - 3)) {
                nextChar = text.substring(currIndex + 1, currIndex + 2);
            } else {
                nextChar = "";
            }
            tokenWidth = font.stringWidth(currentToken);
            rowWidth += tokenWidth;
// Add the width of the space character, except on the 1st token in a row.
            if ((currentRowText.length() > 0)) {
                rowWidth += whitespaceWidth;
            }

            // Example with a wide width: for "ab !cd ef" the token "ab" sees '!' next and becomes
            // its own row, then "cd" and "ef" join as "cd ef", giving two rows.
            if ((currentRowText.length() > 0) && (rowWidth > width) || breakMarker.equalsIgnoreCase(nextChar)) {

                if (breakMarker.equalsIgnoreCase(nextChar)) {
                    currentRowText.append(currentToken);
                }
                rowsVector.addElement(currentRowText.toString());
                currentRowText.setLength(0);
                // Reset the row width to the width of the token, or to 0 when a forced break
                // leaves the new row empty.
                if (!breakMarker.equalsIgnoreCase(nextChar)) {
                    rowWidth = tokenWidth;
                    currentRowText.append(currentToken);
                } else {
                    rowWidth = 0;
                }

            } else {
                if (currentRowText.length() > 0) {
                    currentRowText.append(spaceChar);
                }

                currentRowText.append(currentToken);
            }

            if (currIndex == text.length()) {
                break;
            }
            if (breakMarker.equalsIgnoreCase(nextChar)) {
                // Skips the space and the '!' so the marker never reaches a row.
                prevIndex = currIndex + 2;
            } else {
                prevIndex = currIndex + 1;
            }
            currIndex = text.indexOf(spaceChar, prevIndex);
            // Handle case when there are no more spaces left in the string.
            if (currIndex == -1) {
                currIndex = text.length();
            }
        }

// If any text is left in the currentRowText, add it as the last row.
        if (currentRowText.length() > 0) {
            rowsVector.addElement(currentRowText.toString());
        }
// Now copy the String-s from the Vector into a String array.
        final String[] rowsArray = new String[rowsVector.size()];
        rowsVector.copyInto(rowsArray);
        return (rowsArray);
    }
}
