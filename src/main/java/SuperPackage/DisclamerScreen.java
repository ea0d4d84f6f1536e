/*
 * Draws the disclaimer page: the fixed text is word-wrapped to fit the screen and drawn below the
 * top ad strip, with separator lines and a back arrow. MenuCanvas forwards key and pointer events
 * here; select and taps on either ad strip open the ad link through MC.openURl, while the right
 * soft key or a tap on the back arrow sets MC back to its main screen. getTextRows is a static
 * word-wrapper that breaks rows at spaces and at a "!" that follows a space.
 */
package SuperPackage;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The disclaimer page, drawn and driven by MenuCanvas. Here MC is that menu canvas.
 */
public class DisclamerScreen {

    public MenuCanvas MC;
    /**
     * Copied from Constants at construction, so later changes to the canvas size do not reach an
     * existing screen.
     */
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int Disclaimerj, Disclaimery;
    String DisclaimerText = "The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
    String[] Disclaimerarray;
    Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public DisclamerScreen(MenuCanvas MC) {
        this.MC = MC;
    }

    void draw(Graphics g) {
        g.setColor(255, 255, 255);
        // The text is re-wrapped on every repaint, to a width 50 pixels narrower than the screen.
        Disclaimerarray = getTextRows(DisclaimerText, DisclaimerFont, screenW - 50);
        // Text starts at 55, just below the 50-pixel top ad strip and its 2-pixel separator, and
        // moves up by the menu canvas's ad displacement.
        Disclaimery = 55 - MC.AdsHeightDisplacement;
        Disclaimerj = 0;
        g.setFont(DisclaimerFont);
        while (Disclaimerj < Disclaimerarray.length) {
            g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, Graphics.LEFT | Graphics.TOP);
            Disclaimery += DisclaimerFont.getHeight();
            Disclaimerj++;
        }
        drawAdd(g);
        drawBack(g);
    }

    /**
     * The 2-pixel lines mark the inner edge of each 50-pixel ad strip and are drawn only for the
     * ad images that are loaded.
     */
    private void drawAdd(Graphics g) {
        if (ApplicationMidlet.isAdOn) {
            try {
                if (MC.addImg != null) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, 50 - MC.AdsHeightDisplacement, screenW, 2);
                }
                if (MC.addImg1 != null) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, screenH - 50 - 2 + MC.AdsHeightDisplacement, screenW, 2);
                }
            } catch (Exception e) {
            }
        }
    }

    void drawBack(Graphics g) {
        // Placed so the image's bottom-right corner meets the screen's.
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    void loadImage() {
    }
    //Interfaces

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY: {
                HandleRight();
            }
            break;
            case Constants.LEFT_SOFT_KEY: {
                HandleLeft();
            }
            break;
            case Constants.OK_KEY: {
                HandelOKKey();
            }
            break;
            case Constants.DOWN_KEY: {
                HandleDown();
            }
            break;
            case Constants.UP_KEY: {
                HandleUp();
            }
            break;
            default:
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
        // The bottom 50-pixel strip counts as an ad tap everywhere except the back arrow's corner.
        // With a 240x320 screen and a 40x30 arrow, a tap at (100, 300) matches the second test,
        // while (220, 300) fails both tests and the top-strip test, and falls through to the
        // back-arrow branch.
        if (x > 0 && x < screenW && y > screenH - 50 && y < screenH - LoadingCanvas.back.getHeight() || (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - 50 && y < screenH)) {
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < screenW && y > 0 && y < 50) {
            keyPressed(Constants.OK_KEY);
        } else if ((x > (screenW - LoadingCanvas.back.getWidth())) && (y > (screenH - LoadingCanvas.back.getHeight()))) { // BackArrow
            MC.Currentscreen = MC.MScreen;
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Splits text into rows no wider than rowWidth, breaking only at single spaces, so a word
     * wider than rowWidth still gets a row of its own. An empty text gives an empty array.
     */
    public static String[] getTextRows(String text, Font font, int rowWidth) {
        final char separatorChar = ' ';
        String nextChar = "";
        String breakMarker = "!";
        Vector rowsVector = new Vector();
        StringBuffer currentRowText = new StringBuffer();
        int prevIndex = 0;
        int currIndex = text.indexOf(separatorChar);
        if (currIndex == -1) {
            currIndex = text.length();
        }
        int rowWidthSum = 0;
        int tokenWidth = 0;
        final int whitespaceWidth = font.stringWidth(" ");
        String currentToken = null;
        while (currIndex != -1) {
            currentToken = text.substring(prevIndex, currIndex);
            // A "!" is recognised only when at least three characters follow the space before it.
            if (currIndex < text.length() - 3) {
                nextChar = text.substring(currIndex + 1, currIndex + 2);
            } else {
                nextChar = "";
            }

            tokenWidth = font.stringWidth(currentToken);
            // Example: with rowWidth 100, a space 5 wide and words 40, 40 and 30 wide, the second
            // word gives 40+40+5=85 and joins the row; the third gives 85+30+5=120, so the first
            // two words are emitted and the third opens a new row with a sum of 30.
            rowWidthSum += tokenWidth;
            if (currentRowText.length() > 0) {
                rowWidthSum += whitespaceWidth;
            }

            // When the next character is the "!" marker, the current word goes on the end of the
            // row and the row is emitted at once, whatever its width.
            if ((currentRowText.length() > 0 && rowWidthSum > rowWidth) || breakMarker.equalsIgnoreCase(nextChar)) {
                if (breakMarker.equalsIgnoreCase(nextChar)) {
                    currentRowText.append(currentToken);
                }
                rowsVector.addElement(currentRowText.toString());
                currentRowText.setLength(0);
                if (!breakMarker.equalsIgnoreCase(nextChar)) {
                    currentRowText.append(currentToken);
                }
                // The new row starts with the width of the word just moved onto it, or empty after
                // a forced break.
                rowWidthSum = breakMarker.equalsIgnoreCase(nextChar) ? 0 : tokenWidth;
            } else {
                if (currentRowText.length() > 0) {
                    currentRowText.append(separatorChar);
                }
                currentRowText.append(currentToken);
            }

            // Once the scan reaches the end of the text the last word has been placed; any
            // leftover row text is emitted after the loop.
            if (currIndex == text.length()) {
                break;
            }
            // After a forced break both the space and the "!" are skipped, so "one !two" yields
            // the rows "one" and "two".
            if (breakMarker.equalsIgnoreCase(nextChar)) {
                prevIndex = currIndex + 2;

            } else {
                prevIndex = currIndex + 1;
            }
            currIndex = text.indexOf(separatorChar, prevIndex);
            if (currIndex == -1) {
                currIndex = text.length();
            }
        }
        if (currentRowText.length() > 0) {
            rowsVector.addElement(currentRowText.toString());
        }

        String[] rowsArray = new String[rowsVector.size()];
        rowsVector.copyInto(rowsArray);
        return rowsArray;
    }
}
