/*
 * Runs the main menu and hosts the help, about and disclaimer pages on one full-screen canvas,
 * choosing what to draw and where input goes from the Currentscreen id. While FSAScreen is set on
 * a page, drawing and input go to the game canvas's full-screen ad instead of the page. The cursor
 * selectedMenu runs from 0 (top ad) through the menu items to MaxMenuItem + 1 (bottom ad), with ad
 * slots dropped when ads are off. Banner images and URLs are static, begin as a placeholder and
 * are replaced by the ad callbacks. Every handled key or pointer event ends in a synchronous
 * repaint.
 */
package SuperPackage;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

    /**
     * Screen ids stored in Currentscreen; paint and the input callbacks branch on MScreen,
     * HScreen, AScreen and DScreen.
     */
    int MScreen = 1;
    int HScreen = 2;
    int AScreen = 3;
    int DScreen = 4;
    int MOScreen = 5;
    int AdsHight = 50;
    Timer AnimationTimer;
    /**
     * Changed by the Show methods and by the pages themselves, for example HelpScreen's back
     * action.
     */
    int Currentscreen = MScreen;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    /**
     * * menu item height.*
     */
    int OneMenuHight = 30;
    /**
     * height between two menu . *
     */
    int MenuGap = 10;
    /**
     * Maximum menu in menu screen.*
     */
    int MaxMenuItem = 5;
    /**
     * Menu item starting form X axis .*
     */
    int StartPosXMenuItem = screenW / 2;
    /**
     * menu item starting position form Y axis.*
     */
    int StartPosYMenuItem = (screenH / 2) - ((OneMenuHight * MaxMenuItem) + (MenuGap * (MaxMenuItem - 1))) / 2;
    /**
     * selected menu item..*
     */
    int selectedMenu = 1;
    /**
     * Is add panel on/off ?.*
     */
    boolean isAdOn[] = {true, true};
    /**
     * add url opened on selection.*
     */
    static String addURL = "";
    /**
     * second add url .*
     */
    static String addURL1 = "";
    /**
     * Bottom add image.*
     */
    public static Image addImg = null;
    /**
     * Top add image.*
     */
    public static Image addImg1 = null;
    /**
     * Temporary image for initialisation,lest it give error.*
     */
    public static Image tempImg;
    /**
     * * this will reduce displacement in the starting pos and screen height if
     * screen height is small,,*
     */
    int AdsHeightDisplacement = 0;
    /**
     * * Ad fetch class instance.*
     */
    private GetAddsData getAds = null;
    /**
     * * Table for all menu images with normal menu state.*
     */
    Image[] MenuImage;
    /**
     * Table for all menu images with selected menu state .*
     */
    Image[] MenuImageSelected;
    Image helpBackGround;
    /**
     * background image.*
     */
    Image background;
    /**
     * Gives access to platform requests, game start, shutdown, the wrapper ad form and the game
     * canvas's full-screen ad.
     */
    ApplicationMidlet AppMidlet;
    /**
     * Help screen.*
     */
    private final HelpScreen HPage;
    /**
     * About screen.*
     */
    private final Aboutscreen APage;
    /**
     * Disclamer screen.*
     */
    private final DisclamerScreen DPage;
    /**
     * TextWriterInstance.*
     */
    public final TextWriter textWrite;
    /**
     * top add image.*
     */
    public static Image topAdd;
    /**
     * Bottom add image.*
     */
    public static Image bottomAdd;
    /**
     * messagebox.*
     */
    public static Image messageBox;
    public static String topAddURL = "";
    public static String bottomAddURL = "";
    Image ad;
    /**
     * Set by sizeChanged: true only while the reported size equals the Constants canvas size.
     * While false, paint shows the orientation notice and the input callbacks do nothing.
     */
    boolean screen_size;
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
            Font.SIZE_LARGE);
    /**
     * Labels drawn over the item images; entry i labels item i + 1, in the order HandelOKKey acts
     * on: Start, Disclaimer, Help, About, Exit.
     */
    String MenuData[][] = {
        {"Start", "Disclaimer", "Help", "About", "Exit"}
    };
    Image iFScreen;
    /**
     * Set by HandelOKKey when FullScreenAd has an image; while set on a page screen, paint, keys
     * and presses go to the full-screen ad instead of the page, and the banners are not drawn.
     */
    public boolean FSAScreen = false;

    public MenuCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        // Screens at most 240 pixels high get a 15-pixel displacement, which moves both ad bands
        // 15 pixels toward the screen edges, plus no menu gap and a smaller font.
        if (screenH <= 240) {
            AdsHeightDisplacement = 15;
            MenuGap = 0;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
                    Font.SIZE_SMALL);
        } else {
            AdsHeightDisplacement = 0;
            MenuGap = 5;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
                    Font.SIZE_LARGE);
        }
        // The arrays must exist before LoadImage fills them.
        this.MenuImage = new Image[MaxMenuItem];
        this.MenuImageSelected = new Image[MaxMenuItem];

        screen_size = true;
        textWrite = new TextWriter();
        AppMidlet = appMidlet;
        // Pages are created before LoadImage, which calls their loadImage methods.
        HPage = new HelpScreen(this);
        APage = new Aboutscreen(this);
        DPage = new DisclamerScreen(this);
        LoadImage();
        // Both banners start as the placeholder LoadImage scaled, until an ad callback replaces
        // them.
        addImg = addImg1 = tempImg;
        addURL1 = "http://www.studio.example";
        addURL = "http://www.studio.example";
        // Item height comes from the loaded image, so LoadImage must have filled MenuImage before
        // this line.
        OneMenuHight = MenuImage[0].getHeight();

        StartPosXMenuItem = screenW / 2;
        // Centres the block of items vertically. Example: 320-pixel screen, 40-pixel items, gap 5
        // gives block 5 * 40 + 4 * 5 = 220 and start 160 - 110 = 50; 240 pixels, 30-pixel items,
        // gap 0 gives 150 and 120 - 75 = 45.
        StartPosYMenuItem = (screenH / 2)
                - ((OneMenuHight * MaxMenuItem) + (MenuGap * (MaxMenuItem - 1)))
                / 2;
        // Schedules an Animation task on this canvas, first after 5000 ms and then every 500 ms.
        startTimer();
        if (ApplicationMidlet.isAdOn) {
            isAdOn[0] = true;
            isAdOn[1] = true;
        } else {
            isAdOn[0] = false;
            isAdOn[1] = false;

        }
        // Needs isAdOn set above to include or exclude the ad slots.
        selectedMenuMinMaxValue();
        FSAScreen = false;
    }

    /**
     * Starts a background ad request with this canvas as the callback; the result arrives in
     * adsReceived or adsReceivedError.
     */
    public void getAd() {
        getAds = new GetAddsData(AppMidlet, Constants.MLID, getWidth(),
                getHeight(), MenuCanvas.this, Constants.AppStore, "false");
        getAds.getAdsBannerInThread();
    }

    /**
     * Draws a highlight when an ad slot is selected, then the banners: addImg1 hangs above y = 50
     * - AdsHeightDisplacement, and addImg starts at screenH - 50 + AdsHeightDisplacement. The
     * bottom highlight starts 2 pixels above its banner and is drawn first, so only a 2-pixel
     * strip stays visible. Any exception, such as a null image, silently skips the rest.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0 && isAdOn[0]) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - AdsHeightDisplacement, addImg.getWidth(), 2);
            }
            if (selectedMenu == MaxMenuItem + 1 && isAdOn[1]) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement,
                        addImg1.getWidth(), addImg1.getHeight());
            }
            if (isAdOn[0]) {
                g.drawImage(addImg1, 0, 50 - AdsHeightDisplacement,
                        Graphics.BOTTOM | Graphics.LEFT);
            }
            if (isAdOn[1]) {
                g.drawImage(addImg, 0,
                        screenH - 50 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
            }
        } catch (Exception eeee) {
        }
    }

    /**
     * Element 0 is taken as the image and element 1 as the URL, and both slots get the same ad. A
     * null image puts the placeholder and default URL back in that slot.
     */
    public void adsReceived(Vector vector) {
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
        addImg1 = (Image) vector.elementAt(0);
        addURL1 = (String) vector.elementAt(1);
        if (addImg == null) {
            addImg = tempImg;
            addURL = "http://www.studio.example";
        }
        if (addImg1 == null) {
            addImg1 = tempImg;
            addURL1 = "http://www.studio.example";
        }

    }

    /**
     * Any failure code resets both slots to the placeholder.
     */
    public void adsReceivedError(int i) {
        try {
            addImg1 = addImg = tempImg;
            addURL = "http://www.studio.example";
            addURL1 = "http://www.studio.example";
        } catch (Exception imageException) {
            imageException.printStackTrace();
        }
    }

    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    /**
     * selectedMenu range: 0 is the top ad, 1 to MaxMenuItem the menu items, MaxMenuItem + 1 the
     * bottom ad. An ad slot is included only while its isAdOn entry is true.
     */
    int selectedMenuMinValue;
    int selectedMenuMaxValue;

    /**
     * With both ads on the cursor range is 0 to 6; with both off it is 1 to 5.
     */
    void selectedMenuMinMaxValue() {
        if (isAdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Every menu slot shares one normal and one selected image, scaled to fractions of the screen
     * size. An exception at any step is printed and the remaining loads are skipped.
     */
    void LoadImage() {
        try {
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"),
                    screenW, 50);
            Image temp = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"),
                    (int) (0.5833333333333334 * screenW),
                    (int) (0.125 * screenH));
            Image tempSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"),
                    (int) (0.5833333333333334 * screenW),
                    (int) (0.125 * screenH));
            for (int i = 0; i < MaxMenuItem; i++) {
                System.out.println("Loading " + i);
                MenuImage[i] = temp;
                MenuImageSelected[i] = tempSelected;
            }
            iFScreen = LoadingCanvas.scaleImage(Image.createImage(
                    "/res/item/background/background1.png"), screenW, screenH);
            HPage.loadImage();
            APage.loadImage();
            DPage.loadImage();

        } catch (Exception es) {
            System.out.println("Exception in menuCanvas.." + es);
        }
    }

    /**
     * The null check keeps repeated calls from scheduling a second timer.
     */
    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new Animation(this), 5000, 500);
        }
    }

    /**
     * Draw order: white fill, background, banners unless a full-screen ad is on, full clip
     * restored, then the current screen. The menu screen is drawn even while FSAScreen is set.
     */
    public void paint(Graphics g) {
        if (!screen_size) {
            showisOrientationChange(g);
            return;
        }
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        if (!FSAScreen) {
            drawAdd(g);
        }
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        if (Currentscreen == MScreen) {
            drawMenuItem(g);
        } else if (Currentscreen == HScreen) {
            
            if (!FSAScreen) {
                HPage.draw(g);
            } else if (FSAScreen) {
                AppMidlet.GC.fsa.DrawFullScreenAd(g);
            }
        } else if (Currentscreen == AScreen) {
            if (!FSAScreen) {
                APage.draw(g);
            } else if (FSAScreen) {
                AppMidlet.GC.fsa.DrawFullScreenAd(g);
            }
        } else if (Currentscreen == DScreen) {
            if (!FSAScreen) {
                DPage.draw(g);
            } else if (FSAScreen) {
                AppMidlet.GC.fsa.DrawFullScreenAd(g);
            }
        }
    }

    private void drawBackground(Graphics g) {
        g.drawImage(iFScreen, screenW / 2, screenH / 2, Graphics.VCENTER
                | Graphics.HCENTER);
    }

    /**
     * Items are spaced OneMenuHight + MenuGap apart from StartPosYMenuItem, and each label is
     * centred by offsetting half the image height minus half the font height. No item is
     * highlighted while selectedMenu is on an ad slot (0 or 6).
     */
    private void drawMenuItem(Graphics g) {
        int menuYPosition = StartPosYMenuItem;
        for (int i = 0; i < MaxMenuItem; i++) {
            if (selectedMenu == (i + 1)) {
                g.drawImage(MenuImageSelected[i], screenW / 2, menuYPosition,
                        Graphics.TOP | Graphics.HCENTER);
            } else {
                g
                        .drawImage(MenuImage[i], screenW / 2, menuYPosition,
                        Graphics.TOP | Graphics.HCENTER);
            }
            g.setFont(MenuFont);
            g.setColor(255, 255, 255);
            g.drawString(MenuData[0][i], screenW / 2, menuYPosition
                    + (MenuImage[0].getHeight() / 2) - (MenuFont.getHeight() / 2),
                    Graphics.TOP | Graphics.HCENTER);
            menuYPosition = menuYPosition + MenuGap + OneMenuHight;
        }
    }

    /**
     * Uses the live canvas size rather than screenW and screenH, since the size no longer matches
     * them.
     */
    private void showisOrientationChange(Graphics g) {
        int W = this.getWidth();
        int H = this.getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.TOP
                | Graphics.HCENTER);
        g.drawString("is not supported", W / 2, 75, Graphics.TOP
                | Graphics.HCENTER);
        g.drawString("Please switch back to", W / 2, 95, Graphics.TOP
                | Graphics.HCENTER);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP
                | Graphics.HCENTER);
    }

    /**
     * serviceRepaints blocks until the queued paint has run, so the screen is current when this
     * returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Only up, down and OK move or act on the cursor; other keys are ignored.
     */
    public void keyPresssedMenu(int keyCode) {

        System.out.println("selectedMenu =" + selectedMenu);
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
        }
    } // keyPresssedMenu(int keyCode)

    /**
     * Nothing happens while screen_size is false. On the menu, keys are dropped while FSAScreen is
     * set; on pages they go to the full-screen ad instead.
     */
    protected void keyPressed(int keyCode) {

        if (screen_size) {
            if (Currentscreen == MScreen) {
                if (!FSAScreen) {
                    keyPresssedMenu(keyCode);
                }
            } else if (Currentscreen == HScreen) {
                if (!FSAScreen) {
                    HPage.keyPressed(keyCode);
                } else if (FSAScreen) {
                    AppMidlet.GC.fsa.keyPresssedMenu(keyCode);
                }
            } else if (Currentscreen == AScreen) {
                if (!FSAScreen) {
                    APage.keyPressed(keyCode);
                } else if (FSAScreen) {
                    AppMidlet.GC.fsa.keyPresssedMenu(keyCode);
                }
            } else if (Currentscreen == DScreen) {
                if (!FSAScreen) {
                    DPage.keyPressed(keyCode);
                } else if (FSAScreen) {
                    AppMidlet.GC.fsa.keyPresssedMenu(keyCode);
                }
            }
            mypaint();
        }
    } // keyPressed(int keyCode)

    /**
     * Wraps around: with ads on, stepping up from 0 gives -1, which becomes 6, the bottom ad.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    /**
     * Same wrap as HandleUp.
     */
    private void HandleLeft() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleRight() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    void ShowHelp() {
        Currentscreen = HScreen;
    }

    void ShowAbout() {
        Currentscreen = AScreen;
    }

    void ShowDisclamer() {
        Currentscreen = DScreen;
    }

    /**
     * With ads on, switches the display to the wrapper ad form, whose Exit ends the MIDlet; with
     * ads off, ends the MIDlet at once.
     */
    void ExitApp() {
        if (ApplicationMidlet.isAdOn) {
            AppMidlet.wrapperAd.AdsForm(false);
            Display.getDisplay(AppMidlet).setCurrent(AppMidlet.wrapperAd);
        } else {
            AppMidlet.midpStop();
        }
    }

    /**
     * Maps the cursor to actions: 0 and 6 open the ad URL, 1 starts the game, 2 to 4 open the
     * disclaimer, help or about page, 5 exits. For pages, FSAScreen is set first whenever
     * FullScreenAd has an image, so the ad shows in place of the page.
     */
    private void HandelOKKey() {

        if (selectedMenu == 0) {
            openURl();
        } else if (selectedMenu == 1) {
            if (!FSAScreen) {
                ShowGame();
            }
        } else if (selectedMenu == 2) {
            
            if (FullScreenAd.addImg != null) {

                FSAScreen = true;
            }
            ShowDisclamer();
        } else if (selectedMenu == 3) {
            
            if (FullScreenAd.addImg != null) {

                FSAScreen = true;
            }
            ShowHelp();
        } else if (selectedMenu == 4) {
            
            if (FullScreenAd.addImg != null) {

                FSAScreen = true;
            }
            ShowAbout();
        } else if (selectedMenu == 5) {
            ExitApp();
        } else if (selectedMenu == 6) {

            openURl();
        }

    }

    /**
     * Both ad slots open addURL, which adsReceived fills from the same element as addURL1. Nothing
     * happens with ads off, and a failing platformRequest is only logged.
     */
    public void openURl() {
        if (ApplicationMidlet.isAdOn) {
            try {
                AppMidlet.platformRequest(addURL);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        }
    }

    /**
     * HandelOKKey calls this only while FSAScreen is false, so from there it always starts the
     * game screen.
     */
    void ShowGame() {
        if (!FSAScreen) {
            AppMidlet.StartGameScreen();
        } else if (FSAScreen) {
            AppMidlet.GC.fsa.keyPresssedMenu(Constants.OK_KEY);
        }
    }

    /**
     * Turns a y coordinate into a cursor value; x is ignored. Bands above 50 -
     * AdsHeightDisplacement and from screenH - 50 + AdsHeightDisplacement select the ad slots,
     * even with ads off. Otherwise, with start 50, 40-pixel items and gap 5, y = 140 gives 90 / 45
     * + 1 = 3, Help; a tap in a gap counts for the item above.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < 50 - AdsHeightDisplacement) {
            System.out.println("Top ADS");
            selectedMenu = 0;
        } else if (y >= (screenH - 50 + AdsHeightDisplacement)) {
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
        } else {
            selectedMenu = (y - StartPosYMenuItem) / (OneMenuHight + MenuGap) + 1;
            System.out.println("selectedMenu = " + selectedMenu);
        }

    }

    /**
     * On the menu a press selects by y and then acts as OK at once, so one tap both moves the
     * cursor and triggers the item. On pages showing a full-screen ad, the press goes to the ad's
     * pointerReleased.
     */
    protected void pointerPressed(int x, int y) {
        if (screen_size) {
            System.out.println("menu X = " + x + " y = " + y);

            if (Currentscreen == MScreen) {
                if (!FSAScreen) {
                    calculateSelectionitem(x, y);
                    keyPressed(Constants.OK_KEY);
                } else if (FSAScreen) {
                    AppMidlet.GC.fsa.pointerReleased(x, y);
                }
            } else if (Currentscreen == HScreen) {
                if (!FSAScreen) {
                    HPage.pointerPressed(x, y);
                } else if (FSAScreen) {
                    AppMidlet.GC.fsa.pointerReleased(x, y);
                }
            } else if (Currentscreen == AScreen) {
                if (!FSAScreen) {
                    APage.pointerPressed(x, y);
                } else if (FSAScreen) {
                    AppMidlet.GC.fsa.pointerReleased(x, y);
                }
            } else if (Currentscreen == DScreen) {
                if (!FSAScreen) {
                    DPage.pointerPressed(x, y);
                } else if (FSAScreen) {
                    AppMidlet.GC.fsa.pointerReleased(x, y);
                }
            }
            mypaint();
        }
    }

    /**
     * The menu acts on press, so release does nothing there, nor on pages while a full-screen ad
     * is shown.
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            if (Currentscreen == MScreen) {
            } else if (Currentscreen == HScreen) {
                if (!FSAScreen) {
                    HPage.pointerReleased(x, y);
                } else if (FSAScreen) {
                }
            } else if (Currentscreen == AScreen) {
                if (!FSAScreen) {
                    APage.pointerReleased(x, y);
                } else if (FSAScreen) {
                }
            } else if (Currentscreen == DScreen) {
                if (!FSAScreen) {
                    DPage.pointerReleased(x, y);
                } else if (FSAScreen) {
                }
            }
            mypaint();
        }
    }

    /**
     * Drags go to the page even while FSAScreen is set.
     */
    protected void pointerDragged(int x, int y) {
        if (screen_size) {
            if (Currentscreen == MScreen) {
            } else if (Currentscreen == HScreen) {
                HPage.pointerDragged(x, y);
            } else if (Currentscreen == AScreen) {
                APage.pointerDragged(x, y);
            } else if (Currentscreen == DScreen) {
                DPage.pointerDragged(x, y);
            }
            mypaint();
        }
    }
} // MenuCanvas
