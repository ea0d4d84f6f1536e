/*
 * Draws and drives the result screen that GameCanvas shows after a game: each repaint calls
 * GC.gameOver, then draws the scoreboard image with the best and current scores and a separator
 * above the bottom ad strip. Keys and taps arrive from the game canvas; the right soft key or the
 * back arrow returns to the menu through the midlet, and select or a tap on an ad strip opens the
 * ad link through the menu canvas.
 */
package SuperPackage;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DrawResultPage {

    public GameCanvas GC;
    int selectedMenu = 1;
    boolean isAdOn[] = {false, true};
    ApplicationMidlet AppMidlet;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;    
    Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public DrawResultPage(GameCanvas GC, ApplicationMidlet AppMidlet) {
        this.GC = GC;
        this.AppMidlet = AppMidlet;        
    }

    public void drawResultPage(Graphics g) {
        // Called on every draw of this page, so GC.gameOver runs again at each repaint.
        GC.gameOver();
        g.drawImage(GC.scoreboardimg, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setFont(ResultFont);
        g.setColor(255, 255, 255);
        // Both scores are centred on a column three font heights right of the screen middle; the
        // best score sits near the upper third and the current score 8 pixels above the middle.
        g.drawString("" + GC.MaxScore + "", screenW / 2 + 3* ResultFont.getHeight(), screenH / 3 - ResultFont.getHeight() / 3, Graphics.TOP | Graphics.HCENTER);
        g.drawString("" + GC.score + "", screenW / 2 + 3*ResultFont.getHeight(), screenH / 2 - 8, Graphics.TOP | Graphics.HCENTER);
        drawAdd(g);
    }

    private void drawAdd(Graphics g) {
        if (ApplicationMidlet.isAdOn) {
            try {
                if (MenuCanvas.addImg1 != null) {
                    g.setColor(246, 234, 46);
                    // The line lies just above the bottom ad image, shifted by the game canvas's
                    // ad displacement, and is drawn only once that image is loaded.
                    g.fillRect(0, screenH - MenuCanvas.addImg1.getHeight() - 2 + GC.AdsHeightDisplacement, screenW, 2);
                }
            } catch (Exception e) {
            }
        }
    }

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

        AppMidlet.MC.openURl();
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        AppMidlet.StartMenuScreen();
    }

    protected void pointerPressed(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
        // The back-arrow corner is tested first, so it wins over the ad strips it overlaps. The
        // ad-strip tests read MenuCanvas.addImg's height, so that image must be loaded for a tap
        // anywhere else.
        if ((x > (screenW - LoadingCanvas.back.getWidth())) && (y > (screenH - LoadingCanvas.back.getHeight()))) {
            AppMidlet.StartMenuScreen();
        } else if (x > 0 && x < screenW && y > screenH - MenuCanvas.addImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight() || (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - MenuCanvas.addImg.getHeight() && y < screenH)) {
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < screenW && y > 0 && y < MenuCanvas.addImg.getHeight()) {
            keyPressed(Constants.OK_KEY);
        }
    }

    protected void pointerDragged(int x, int y) {
    }
}
