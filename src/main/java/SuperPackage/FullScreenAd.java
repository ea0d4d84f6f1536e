/*
 * Shows a full-screen ad over the game or menu. A background thread asks the ad library for a
 * banner every ten seconds, adsReceived stores what arrives, and DrawFullScreenAd draws the ad
 * with a close button whose image marks the selected item. Select, Up/Down and taps either open
 * the ad link or dismiss it; both paths then leave the ad according to ApplicationMidlet.ScreenNo,
 * going back to play or on to the result screen in the game, or clearing the menu canvas's ad
 * flag. LoadImages must run before drawing or taps, since it sets the screen size and close
 * images.
 */
package SuperPackage;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce {

    GameCanvas GC;
    GetAddsData getAds;
    public static Image addImg = null;
    public static Image addImg1 = null;
    public static Image close, close1;
    String addURL1 = "", addURL = "";
    ApplicationMidlet aMidlet;
    int SelectedMenu = 1;
    int MaxMenuItem = 2;
    int ScreenW, ScreenH;
    boolean screen_size = true;
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int FSAScreen = 3;
    public static int CurrentScreen = FSAScreen;

    public FullScreenAd(ApplicationMidlet midlet, GameCanvas GC) {
        this.GC = GC;
        aMidlet = midlet;
        // The polling thread starts as soon as the object is built.
        getAdd();
    }

    public void getAdd() {
        Thread thread = new Thread(new Runnable() {

            public void run() {
                // Exceptions are caught inside the loop, so a failed round is skipped and polling
                // goes on with no exit condition.
                while (true) {
                    try {
                        getAd();
                        Thread.sleep(10 * 1000);
                    } catch (Exception ee) {
                    }
                }
            }
        });
        thread.start();
    }

    public void getAd() {
        // A request goes out only while one of the two slots is empty; adsReceived always returns
        // with addImg1 null, so requests keep going out every ten seconds.
        if (addImg == null || addImg1 == null) {
            getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, Constants.AppStore, "true");
            getAds.getAdsBannerInThread();
        }
    }

    public void LoadImages(int w, int h) {
        ScreenH = h;
        ScreenW = w;
        try {
            close = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close.png"), 25, 25);
            close1 = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close1.png"), 25, 25);
        } catch (Exception ee) {
            System.out.println("Full Screen Ad Image Load Error " + ee);
        }
    }

    public void DrawFullScreenAd(Graphics g) {
        try {
            g.drawImage(addImg, ScreenW / 2, ScreenH / 3, Graphics.HCENTER | Graphics.VCENTER);
            if (SelectedMenu == 1) {
                // The close button sits at the left edge, centred vertically in the top half of
                // the screen; close1 is drawn while item 1 (open the ad) is selected and close
                // while item 2 (dismiss) is.
                g.drawImage(close1, 0, (ScreenH / 2 - close.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(close, 0, (ScreenH / 2 - close.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            }
        } catch (Exception e) {
            System.out.println("Exception in drawing full screen ads  - -  " + e);
        }
    }

    public void keyPressed(int keyCode) {
        // Keys are handled only while the game canvas is showing this ad.
        if (screen_size && GC.CurrentScreen == GC.FSAScreen) {
            keyPresssedMenu(keyCode);
        }
    }

    public void keyPresssedMenu(int keyCode) {
        switch (keyCode) {
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.UP_KEY:
                HandleUp();
                break;
        }
    }

    /**
     * With two items, Up and Down both just toggle between 1 and 2.
     */
    public void HandleUp() {
        if (SelectedMenu == 1) {
            SelectedMenu = 2;
        } else {
            SelectedMenu = 1;
        }
    }

    public void HandleDown() {
        if (SelectedMenu == 1) {
            SelectedMenu = 2;
        } else {
            SelectedMenu = 1;
        }
    }

    public void HandelOKKey() {
        if (SelectedMenu == 1) {
            OpenAd();
        } else {
            CancelAd();
        }
    }

    public void pointerReleased(int x, int y) {
        // Only a tap inside the close button's box dismisses; any other tap opens the ad. With a
        // 320-pixel-high screen and a 25-pixel button the box spans x 0 to 25 and y 67 to 92.
        if ((x < close1.getWidth()) && (x > 0) && (y > ((ScreenH / 2 - close.getHeight()) / 2)) && (y < ((ScreenH / 2 - close.getHeight()) / 2) + close.getHeight())) {
            CancelAd();
        } else {
            OpenAd();
        }
    }

    public void OpenAd() {
        try {
            // If the request fails with ConnectionNotFoundException the catch only logs it, so the
            // screen stays on the ad.
            aMidlet.platformRequest(addURL);
            if (ApplicationMidlet.ScreenNo == 2) {
                // GAME_OVER goes on to the result screen as a game over without an ad does,
                // counting the game for the rate prompt; any other state returns to play.
                if (GameCanvas.GAME_STATE == GameCanvas.GAME_OVER) {
                    GC.changeScreen();
                } else {
                    GC.CurrentScreen = GC.GScreen;
                }
                // Clearing the shown image lets the next poll fetch a fresh ad.
                addImg = null;
            } else if (ApplicationMidlet.ScreenNo == 1) {
                aMidlet.MC.FSAScreen = false;
            }
        } catch (ConnectionNotFoundException ex) {
            System.out.println("Exception OpenAd " + ex);
        }
    }

    public void CancelAd() {
        if (ApplicationMidlet.ScreenNo == 2) {
            if (GameCanvas.GAME_STATE == GameCanvas.GAME_OVER) {
                GC.changeScreen();
            } else {
                GC.CurrentScreen = GC.GScreen;
            }
            addImg = null;
        } else if (ApplicationMidlet.ScreenNo == 1) {
            aMidlet.MC.FSAScreen = false;
        }
    }

    /**
     * A delivery is taken only into an empty second slot, with element 0 as the image and element
     * 1 as the link, and is then moved straight into the shown slot, so each new ad with an image
     * replaces the current one.
     */
    public void adsReceived(Vector vector) {
        if (addImg1 == null) {
            addImg1 = (Image) vector.elementAt(0);
            addURL1 = (String) vector.elementAt(1);
        }
        if (addImg1 != null || addImg == null) {
            addImg = addImg1;
            addURL = addURL1;

            addImg1 = null;
            addURL1 = "";
        }
    }

    public void adsReceivedError(int i) {
    }
}
