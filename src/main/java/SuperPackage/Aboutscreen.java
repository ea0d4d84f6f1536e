/*
 * Draws the About text, a privacy policy link and a back image, and tracks the selected item: 0 is
 * the top ad, 1 the link and 2 the bottom ad. Keys step the selection within a range fixed in the
 * constructor from ApplicationMidlet.isAdOn. A touch press picks an item by height, and the
 * release either fires OK or returns to the menu screen.
 */
package SuperPackage;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws the About screen and handles its input.
 */
public class Aboutscreen {

    public MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    int SelectedItem = 1;
    int MaxItem = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    boolean[] isAdOn = {true, true};

    public Aboutscreen(MenuCanvas MC) {
        this.MC = MC;
        if (ApplicationMidlet.isAdOn) {
            isAdOn[0] = true;
            isAdOn[1] = true;
        } else {
            isAdOn[0] = false;
            isAdOn[1] = false;
        }
        selectedMenuMinMaxValue();
    }

    void selectedMenuMinMaxValue() {
        // With ads on the range is 0 to 2; with ads off it is 1 to 1, so only the link can be
        // selected.
        if (isAdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdOn[1]) {
            selectedMenuMaxValue = MaxItem + 1;
        } else {
            selectedMenuMaxValue = MaxItem;
        }
    }

    void draw(Graphics g) {
        g.setColor(255, 255, 255);
        g.setFont(Aboutfont);
        g.drawString("Extreme Allies War", (screenW / 2), 55 - MC.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
        // Each line sits one font height plus 5 below the previous one; with a 12 px font the four
        // lines start at 55, 72, 89 and 106, shifted up by the ad displacement.
        g.drawString("Version: 1.0.0", (screenW / 2), 55 + 1 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Developed By:", (screenW / 2), 55 + 2 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Sample Games", (screenW / 2), 55 + 3 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
        drawHyperLink(g);

        drawBack(g);
        drawAdd(g);
        drawBack(g);
    }

    private void drawHyperLink(Graphics g) {
        g.setColor(255, 255, 255);
        // The link sits one line above the bottom ad band: for screenH 320 and a 12 px font, y is
        // 253 plus the displacement.
        g.drawString("Read Privacy policy", (screenW / 2), (screenH - 50) - (Aboutfont.getHeight() + 5) + MC.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
    }

    private void drawAdd(Graphics g) {
        try {
            if (MenuCanvas.addImg != null && SelectedItem == 0 && isAdOn[0]) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - MC.AdsHeightDisplacement, screenW, 2);
            } else if (MenuCanvas.addImg1 != null && SelectedItem == MaxItem + 1 && isAdOn[0]) {
                g.setColor(246, 234, 46);
                g.fillRect(0, (screenH - 50 - 2 + MC.AdsHeightDisplacement), screenW, 2);
            } else {
                // No color is set here, so the underline takes the white left by drawHyperLink,
                // which means draw must call drawHyperLink first.
                g.fillRect((screenW / 2) - Aboutfont.stringWidth("Read Privacy policy") / 2, (screenH - 50 - 5 + MC.AdsHeightDisplacement), Aboutfont.stringWidth("Read Privacy policy"), 2);
            }
        } catch (Exception e) {
        }
    }

    void drawBack(Graphics g) {
        // Anchored so the image's bottom-right corner meets the screen's bottom-right corner.
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.LEFT | Graphics.TOP);
    }

    void loadImage() {

    }

    /**
     * Handles navigation and soft key codes.
     *
     * @param keyCode key code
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
        SelectedItem--;
        // Wraps from the minimum to the maximum: with ads on, pressing up from 0 goes to 2.
        if (SelectedItem < selectedMenuMinValue) {
            SelectedItem = selectedMenuMaxValue;
        }
    }

    private void HandleDown() {
        SelectedItem++;
        if (SelectedItem > selectedMenuMaxValue) {
            SelectedItem = selectedMenuMinValue;
        }
    }

    private void HandelOKKey() {
        // Both ad items call openURl; the link item asks the platform to open the privacy page.
        if (SelectedItem == 0) {
            MC.openURl();
        } else if (SelectedItem == 1) {
            try {
                MC.AppMidlet.platformRequest("http://www.sample-games.example/privacy-policy.html");
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else if (SelectedItem == MaxItem + 1) {
            MC.openURl();
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        // Has the same effect as tapping the back image in pointerReleased.
        MC.Currentscreen = MC.MScreen;
    }

    /**
     * Selects the top ad, bottom ad or privacy link from the touch position.
     */
    void calculateSelectionitem(int x, int y) {
        // Only y is tested. Above the top band selects 0, the bottom 50 px select 2, and the link
        // line just above them selects 1; for screenH 320 with a 12 px font, that line runs from y
        // 253 to 269. Other heights keep the previous selection.
        if (y < (50 - MC.AdsHeightDisplacement)) {
            System.out.println("Top ADS");
            SelectedItem = 0;

        } else if (y >= screenH - 50) {
            System.out.println("Bottum ADS");
            SelectedItem = 2;

        } else if ((y >= (screenH - 50 - (Aboutfont.getHeight() + 5))) && y < (screenH - 50)) {
            System.out.println("HyperLink");
            SelectedItem = 1;

        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerReleased(int x, int y) {
        // Fires OK on the item chosen at press time, checking first the bottom band outside the
        // back image, then the link line, then the top 50 px. Only a release in the back image's
        // corner outside those areas returns to the menu.
        if ((x > 0 && x < screenW && y > screenH - 50 && y < screenH - (LoadingCanvas.back.getHeight())) || (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - 50 && y < screenH)) {
            keyPressed(Constants.OK_KEY);

        } else if ((y >= (screenH - 50 - (Aboutfont.getHeight() + 5))) && y < (screenH - 50)) {
            keyPressed(Constants.OK_KEY);

        } else if (x > 0 && x < screenW && y > 0 && y < 50) {
            keyPressed(Constants.OK_KEY);

        } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
        }
    }

    protected void pointerDragged(int x, int y) {
    }
}
