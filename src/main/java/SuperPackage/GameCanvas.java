/*
 * Runs the game screen of a plane shooter as a full-screen canvas. The constructor scales images
 * to the fixed screen size, builds the sprites and sound players, and starts a repeating timer
 * task. After that, paint and the key and pointer handlers act on shared static state.
 * CurrentScreen picks one of three screens: the game, the result page or a full-screen ad. Inside
 * the game screen, GAME_STATE moves from player selection to opponent selection to ready, then
 * between running and paused, and on to over. Input moves playerClass.PlayerX/PlayerY and sets the
 * static fire flags. SetInitialValue needs the sprites that createSprite builds.
 */
package SuperPackage;

import SubPackage.Background;
import SubPackage.BulletClass;
import SubPackage.MissileClass;
import SubPackage.MissileClass2;
import SubPackage.MissileClass3;
import SubPackage.MissileClass4;
import SubPackage.playerClass;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class GameCanvas extends Canvas {

    /**
     * Static and replaced with a new system or proportional font by drawGamesection and drawScore
     * whenever they draw, so this starting value lasts only until the first such frame.
     */
    public static Font ScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * Small plain font that drawWin sets before drawing the win banner.
     */
    Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Layout uses the constant design size, not getWidth()/getHeight(); sizeChanged reports any
     * other size through screen_size.
     */
    public int screenH = Constants.CANVAS_HEIGHT;
    public int screenW = Constants.CANVAS_WIDTH;
    /**
     * Screen size reordered so the width is the smaller side, e.g. 240x320 and 320x240 both give
     * 240 and 320; passed to FullScreenAd.LoadImages.
     */
    int tempScreenW = 0;
    int tempScreenH = 0;
    /**
     * Screen ids tested by paint, keyPressed, pointerPressed and pointerReleased to choose what is
     * drawn and who gets input.
     */
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int FSAScreen = 3;
    public static int CurrentScreen = GScreen;
    /**
     * Focus index: 0 is the top ad band, MaxMenuItem (1) is the play area and MaxMenuItem + 1 is
     * the bottom ad band; the bounds come from selectedMenuMinMaxValue.
     */
    int MaxMenuItem = 1;
    int selectedMenu = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Slot 0 controls the top banner and slot 1 the bottom banner; both copy
     * ApplicationMidlet.isAdOn in the constructor.
     */
    public static boolean isAdOn[] = {true, true};
    public static boolean GameOver = false;
    /**
     * While false, paint draws only the orientation message and the key and pointer handlers
     * ignore input.
     */
    boolean screen_size = true;
    /**
     * Fire requests set by movement, OK and touches; boolfire2 and boolfire3 are set only once
     * score reaches 100. SetInitialValue clears them, and so does a pointer release on the ad
     * screen.
     */
    public static boolean boolfire, boolfire2, boolfire3;

    /**
     * Any size other than the constant design size counts as a mismatch, e.g. a 320x240 report on
     * a 240x320 design.
     */
    protected void sizeChanged(int w, int h) {

        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {

            screen_size = true;

        } else {

            screen_size = false;

        }

    }

    /**
     * Order matters: AdsHeightDisplacement is set before createSprite places the sound icon, the
     * images load before createSprite slices them, and BuyPlay is allocated before createSprite
     * fills it. The timer starts last, so its task runs only after everything is built.
     */
    public GameCanvas(ApplicationMidlet appMidlet) {
        this.setFullScreenMode(true);

        // On short screens the ad bands shrink by 10 px. With height 240, the top band is y < 40
        // and the bottom band starts at 200; with height 320 they are y < 50 and y >= 270.
        if (screenH < 320) {
            AdsHeightDisplacement = 10;
        } else {
            AdsHeightDisplacement = 0;
        }
        // Keeps the smaller dimension as the width whatever the orientation of the constant size.
        if (screenW < screenH) {
            tempScreenW = screenW;
            tempScreenH = screenH;
        } else {
            tempScreenW = screenH;
            tempScreenH = screenW;
        }
        AppMidlet = appMidlet;
        drawResult = new DrawResultPage(this, appMidlet);
        LevelDisplay = 0;
        screen_size = true;
        // Both banner slots follow the midlet's single ad switch; selectedMenuMinMaxValue below
        // reads them, so this must come first.
        if (ApplicationMidlet.isAdOn) {
            isAdOn[0] = true;
            isAdOn[1] = true;
        } else {

            isAdOn[0] = false;
            isAdOn[1] = false;
        }
        selectedMenuMinMaxValue();
        BGobj = new Background();
        PC = new playerClass(this);
        BC = new BulletClass(this);
        MC = new MissileClass(this);
        MC2 = new MissileClass2(this);
        MC3 = new MissileClass3(this);
        MC4 = new MissileClass4(this);
        // Two frame sprites for the buy/play button; createSprite creates both and only slot 0 is
        // ever positioned and painted.
        BuyPlay = new Sprite[2];

        LoadImage();

        createSprite();

        soundInstantiation();

        // The timer is created only once, because startTimer skips when AnimationTimer already
        // exists.
        startTimer();
    }
    ////////////////////////////////// GAME SOUND /////////////////////////////
    Player SoundGame;
    Player SoundGame1;
    Player SoundGame2;

    /**
     * Starts the looping background music. Any exception, including a NullPointerException when
     * the player was never created, is printed and ignored.
     */
    public void playMusic() {
        try {
            SoundGame.start();
        } catch (Exception ex) {
            System.out.println("SoundMediaException1=" + ex);
        }
    }

    /**
     * Stops all three players in one try block, so a failure on the music player skips stopping
     * the two effects.
     */
    void stopMusic() {
        try {
            SoundGame.stop();
            SoundGame1.stop();
            SoundGame2.stop();
        } catch (Exception ex) {
            System.out.println("SoundMediaException2=" + ex);
        }
    }

    /**
     * Starts the bomb sound once; errors print a stack trace and are otherwise ignored.
     */
    public void playMusic1() {
        try {
            SoundGame1.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts the fire sound once; the touch handlers call it while sound is on.
     */
    public void playMusic2() {
        try {
            SoundGame2.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Background music loops without end (-1) and the effects play once. realize must come before
     * prefetch. Each stage has its own try block: a failure, or a player that could not be made,
     * skips the remaining players in that stage, but the next stage is still attempted.
     */
    void soundInstantiation() {
        // A null stream from getResourceAsStream or a creation failure leaves this and the later
        // players null; the later stages then fail inside their own try blocks.
        try {
            SoundGame = Manager.createPlayer(getClass().getResourceAsStream("/sound/bgsound.mid"), "audio/midi");
            SoundGame1 = Manager.createPlayer(getClass().getResourceAsStream("/sound/bomb.wav"), "audio/x-wav");
            SoundGame2 = Manager.createPlayer(getClass().getResourceAsStream("/sound/fire.wav"), "audio/x-wav");

        } catch (IOException ex) {
            System.out.println("SoundIOException=" + ex);
        } catch (javax.microedition.media.MediaException ex) {
            System.out.println("SoundMediaException=" + ex);
        }
        try {
            SoundGame.setLoopCount(-1);
            SoundGame1.setLoopCount(1);
            SoundGame2.setLoopCount(1);
        } catch (Exception ex) {
            System.out.println("SoundException=" + ex);
        }
        try {

            SoundGame.realize();
            SoundGame1.realize();
            SoundGame2.realize();
        } catch (Exception ex) {
            System.out.println("SoundMediaException=" + ex);
        }
        try {
            SoundGame.prefetch();
            SoundGame1.prefetch();
            SoundGame2.prefetch();
        } catch (Exception ex) {
            System.out.println("SoundMediaException=" + ex);
        }
    }
    ////////////////////////////////// IMAGES ////////////////////////////////
    public static final int GAME_PAUSE = 0;
    /**
     * GAME_STATE values. SetInitialValue sets SELECT_PLAYER, choosing a view moves to
     * LEVEL_SCREEN, and choosing an opponent moves to GAME_READY. In a GAME_OVER state the OK key
     * restarts through SetInitialValue.
     */
    public static final int GAME_RESUME = 1;
    public static final int GAME_READY = 2;
    public static final int GAME_OVER = 3;
    public static final int LEVEL_UP = 4;
    public static final int WE_WIN = 5;
    public static final int SELECT_PLAYER = 6;
    public static final int LEVEL_SCREEN = 7;
    public static int GAME_STATE = GAME_PAUSE;
    public Image soundimg, leftAroImg, rightAroImg, ScrnViewImg, BuyPlayImg, levellock1, levellock2, levellock3, levellock4;
    public Sprite soundsprite, ScrnViewSprt, LevelLock1, LevelLock2, LevelLock3, LevelLock4;
    public Sprite BuyPlay[];
    public Image imgBackground, imgBackground2, tempImg, imgReady, imgGameOver, WinImg, imgPause, scoreboardimg;
    /**
     * Vertical shift of the ad bands, 10 on screens under 320 px high and 0 otherwise; it is
     * static and set by each constructor.
     */
    public static int AdsHeightDisplacement = 0;
//////////////////////Variables

    public static double score = 0;
    public static int life;
    /**
     * score is kept as a double but shown truncated to an int; MaxScore is the stored best, loaded
     * in SetInitialValue and updated by gameOver.
     */
    public static double MaxScore = 0;
    /**
     * Period in milliseconds of the animation timer. It is read once in startTimer, so changing it
     * later does not change the running timer.
     */
    public static int gameTimerSpeed = 100;
    /**
     * Opponent index 0 to 3. It chooses which lock sprite drawScore shows, and where the yellow
     * highlight sits on the level screen.
     */
    public static int LevelDisplay = 0;
    /**
     * Values read through rms_counter under the keys "LevelRms1" and "viewRms" by setLevel;
     * viewRms is set to 2 by the right arrow and by choosing the second view.
     */
    public static int LevelRms1 = 0, viewRms = 0;
    String str_score = "";
    String levelrms1 = "";
    String viewrms = "";
    /**
     * soundOff and soundIconFrame change together in HandleLeftSoft; okKeyPressed is the flag that
     * HandelOKKey checks before selecting or firing.
     */
    public boolean soundOff = true;
    public boolean okKeyPressed;
    public int soundIconFrame;
    /**
     * Reset to 1 by SetInitialValue; nothing else in this class reads it.
     */
    public static int initialValue = 1;
    /**
     * Layout of the opponent row, computed in SetInitialValue from the lock sprite widths: gap is
     * the left margin and position is the step between sprites.
     */
    public static int gap, position;
    ////////////////////////Instances
    Timer AnimationTimer;
    /**
     * Owning midlet, used to open ad links, return to the menu and ask for a rating.
     */
    ApplicationMidlet AppMidlet;
    DrawResultPage drawResult;
    FullScreenAd fsa;
    Background BGobj;
    public playerClass PC;
    public MissileClass MC;
    public MissileClass2 MC2;
    public MissileClass3 MC3;
    public MissileClass4 MC4;
    public BulletClass BC;

    /**
     * Resets the game screen to player selection. It needs the lock, view and buy sprites from
     * createSprite and the actor objects from the constructor. With 40 px locks and a width of
     * 240, gap = 20 + 10 = 30 and position = 40 + 24 = 64, so the locks start at x 30, 94, 158 and
     * 222.
     */
    void SetInitialValue() {
        GameOver = false;
        GAME_STATE = SELECT_PLAYER;
        gap = (LevelLock1.getWidth() / 2 + LevelLock1.getWidth() / 4);
        position = LevelLock2.getWidth() + screenW / 10;
        setLevel();
        BuyPlay[0].setFrame(1);
        // An empty stored value gives 0. A value that fails to parse leaves MaxScore unchanged,
        // because the exception is swallowed.
        str_score = rms_counter.Get("MaxScore");
        if (str_score.length() == 0) {
            MaxScore = 0;
        } else {
            try {
                MaxScore = Double.parseDouble(str_score);
            } catch (Exception err) {
            }
        }
        // If the full-screen ad image loaded, the ad is shown first, drawn over the game section.
        if (FullScreenAd.addImg != null) {
            CurrentScreen = FSAScreen;
        } else {
            CurrentScreen = GScreen;
        }
        score = 0;
        life = 0;
        LevelRms1 = 1;
        // soundOff false together with soundIconFrame 0 means the sound is on: the next
        // HandleLeftSoft turns it off. The icon frame is 0 for on and 1 for off.
        soundOff = false;// Game Sound
        soundIconFrame = 0; // Game Sound Icon
        boolfire = false;
        boolfire2 = false;
        boolfire3 = false;
        okKeyPressed = false;
        initialValue = 1;
        // Frame 0 of the view sprite is the first player; BuyPlay frame 1 is the only frame this
        // class ever sets.
        ScrnViewSprt.setFrame(0);
        BuyPlay[0].setFrame(1);
        BuyPlay[1].setFrame(1);
        // Puts the player, bullets and all four missile groups back at their starting positions.
        PC.PlayerSetPosition();
        BC.setInitialPosition();
        MC.SetPosition();
        MC2.SetPosition();
        MC3.SetPosition();
        MC4.SetPosition();
    }

    /**
     * For each key, an empty stored string gives 0 and an unparsable one keeps the previous static
     * value.
     */
    public void setLevel() {
        levelrms1 = rms_counter.Get("LevelRms1");
        if (levelrms1.length() == 0) {
            LevelRms1 = 0;
        } else {
            try {
                LevelRms1 = Integer.parseInt(levelrms1);
            } catch (Exception e) {
            }
        }
        viewrms = rms_counter.Get("viewRms");
        if (viewrms.length() == 0) {
            viewRms = 0;
        } else {
            try {
                viewRms = Integer.parseInt(viewrms);
            } catch (Exception e) {
            }
        }
    }

    /**
     * When the canvas is hidden, all sound stops and a running game pauses; other states are left
     * as they are.
     */
    protected void hideNotify() {
        super.hideNotify();
        stopMusic();
        if (GAME_STATE == GAME_RESUME) {
            GAME_STATE = GAME_PAUSE;
        }
    }

    /**
     * Builds a two-frame horizontal strip. With a width of 240, the frame width is (int)(0.1083 ×
     * 240) = 26, already even, so the strip is 52 wide; a height of 320 gives 25 px. Failures are
     * swallowed and leave soundimg null.
     */
    void loadSoundimg() {
        try {
            int maxCol = 2;
            int maxRow = 1;
            // The frame size is rounded down to a multiple of the column count, then multiplied by
            // it, so the strip divides evenly into frames.
            int Tempx = (int) (0.10833333333333334 * screenW);
            int Tempy = (int) (0.078125 * screenH);
            if (Tempx % maxCol != 0) {
                Tempx = Tempx - Tempx % maxCol;
            }
            if (Tempy % maxRow != 0) {
                Tempy = Tempy - Tempy % maxRow;
            }
            Tempx = Tempx * maxCol;
            Tempy = Tempy * maxRow;
            this.soundimg = LoadingCanvas.scaleImage(Image.createImage("/res/sound.png"), Tempx, Tempy);
        } catch (Exception e) {
        }
    }

    /**
     * The four opponent images are squares 1/8 of the larger screen side, e.g. 40x40 for 320. With
     * one column and one row the rounding steps change nothing.
     */
    public void loadLockImages() {
        try {
            int maxCol = 1, maxRow = 1;
            int Tempx = (int) (tempScreenH * 0.125);
            int Tempy = (int) (tempScreenH * 0.125);
            Tempx = Tempx * maxCol;
            Tempy = Tempy * maxRow;
            if (Tempx % maxCol != 0) {
                Tempx = Tempx - Tempx % maxCol;
            }
            if (Tempy % maxRow != 0) {
                Tempy = Tempy - Tempy % maxRow;
            }
            this.levellock1 = LoadingCanvas.scaleImage(Image.createImage("/res/l1.png"), Tempx, Tempy);
            this.levellock2 = LoadingCanvas.scaleImage(Image.createImage("/res/l2.png"), Tempx, Tempy);
            this.levellock3 = LoadingCanvas.scaleImage(Image.createImage("/res/l3.png"), Tempx, Tempy);
            this.levellock4 = LoadingCanvas.scaleImage(Image.createImage("/res/l4.png"), Tempx, Tempy);
        } catch (java.lang.Exception e) {
        }
    }

    /**
     * Two square views side by side: a height of 320 gives 133, rounded down to 132 per frame, so
     * the image is 264x133. Frame 0 and frame 1 are the two selectable players.
     */
    void loadScrnViewImg() {
        try {
            int maxCol = 2;
            int maxRow = 1;
            int Tempx = (int) (0.4166666666666667 * screenH);
            int Tempy = (int) (0.4166666666666667 * screenH);
            if (Tempx % maxCol != 0) {
                Tempx = Tempx - Tempx % maxCol;
            }
            if (Tempy % maxRow != 0) {
                Tempy = Tempy - Tempy % maxRow;
            }
            Tempx = Tempx * maxCol;
            Tempy = Tempy * maxRow;
            this.ScrnViewImg = LoadingCanvas.scaleImage(Image.createImage("/res/actors/View.png"), Tempx, Tempy);
        } catch (Exception ec) {
            System.out.println("Exception in load car view" + ec);
        }
    }

    /**
     * A two-frame button strip: width 240 gives 48 per frame (96 in all) and height 320 gives 32.
     */
    void loadBuyPlayImg() {
        try {
            int maxCol = 2;
            int maxRow = 1;
            int Tempx = (int) (0.2 * screenW);
            int Tempy = (int) (0.1 * screenH);
            if (Tempx % maxCol != 0) {
                Tempx = Tempx - Tempx % maxCol;
            }
            if (Tempy % maxRow != 0) {
                Tempy = Tempy - Tempy % maxRow;
            }
            Tempx = Tempx * maxCol;
            Tempy = Tempy * maxRow;
            this.BuyPlayImg = LoadingCanvas.scaleImage(Image.createImage("/res/actors/B&P.png"), Tempx, Tempy);
        } catch (Exception e) {
            System.out.println("Exception in BuyImg" + e);
        }
    }

    /**
     * The four helpers each catch their own errors. The remaining images share one try block, so
     * the first failure leaves every later image in the list null. The ad images load at the
     * portrait-ordered size.
     */
    void LoadImage() {
        loadBuyPlayImg();
        loadSoundimg();
        loadScrnViewImg();
        loadLockImages();
        try {
            imgBackground = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/background1.png"), screenW, screenH);
            imgBackground2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/background2.png"), screenW, screenH);
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/ready.png"), (int) (0.5033333333333334 * screenW), (int) (0.2525 * screenH));
            imgGameOver = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gameover.png"), (int) (0.5033333333333334 * screenW), (int) (0.2525 * screenH));
            WinImg = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/youwin.png"), screenW, (int) (0.35625 * screenH));
            scoreboardimg = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/scoreboard.png"), screenW, screenH);
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/pause.png"), (int) (0.5033333333333334 * screenW), (int) (0.2525 * screenH));
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, (int) (0.15625 * screenH));
            leftAroImg = LoadingCanvas.scaleImage(Image.createImage("/res/actors/left.png"), (int) (0.125 * screenW), (int) (0.12916666666666668 * screenH));
            rightAroImg = LoadingCanvas.scaleImage(Image.createImage("/res/actors/right.png"), (int) (0.125 * screenW), (int) (0.12916666666666668 * screenH));
        } catch (Exception e) {
            System.out.println("Exception in Lod Img GC=" + e);
        }
        // Created here rather than in the constructor, so fsa exists before createSprite and the
        // timer run.
        fsa = new FullScreenAd(AppMidlet, this);
        fsa.LoadImages(tempScreenW, tempScreenH);
    }

    /**
     * Slices the loaded images into sprites. The sound icon sits at the bottom left: y = 320 − 80
     * = 240 on a 480-high screen, 320 − 50 − 0 = 270 at 320, and 240 − 50 − 10 = 180 at 240.
     */
    void createSprite() {
        BGobj.CreateBgSprite(imgBackground2, imgBackground2.getWidth(), imgBackground2.getHeight());
        for (int i = 0; i < 2; i++) {
            BuyPlay[i] = new Sprite(BuyPlayImg, BuyPlayImg.getWidth() / 2, BuyPlayImg.getHeight());
        }
        ScrnViewSprt = new Sprite(ScrnViewImg, ScrnViewImg.getWidth() / 2, ScrnViewImg.getHeight());
        soundsprite = new Sprite(soundimg, soundimg.getWidth() / 2, soundimg.getHeight());
        if (screenH <= 320) {
            soundsprite.setPosition(0, screenH - 50 - AdsHeightDisplacement);
        } else {
            soundsprite.setPosition(0, screenH - 80 - AdsHeightDisplacement);
        }
        // Each lock image is a single frame the size of the whole image.
        LevelLock1 = new Sprite(levellock1, levellock1.getWidth(), levellock1.getHeight());
        LevelLock2 = new Sprite(levellock2, levellock2.getWidth(), levellock2.getHeight());
        LevelLock3 = new Sprite(levellock3, levellock3.getWidth(), levellock3.getHeight());
        LevelLock4 = new Sprite(levellock4, levellock4.getWidth(), levellock4.getHeight());
        System.out.println("Hello  ....");
    }

    /**
     * With both ads on, the focus range is 0 to 2. With ads off it is 1 to 1, so Up and Down
     * cannot move the focus off the play area.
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
     * A size mismatch forces a pause and shows only the message. Otherwise the canvas is cleared
     * to white, the scrolling background is drawn and the current screen is drawn over it. The ad
     * bands are drawn except in GAME_OVER, but always on the result page. The back button is drawn
     * last so it stays on top.
     */
    public void paint(Graphics g) {
        if (!screen_size) {
            GAME_STATE = GAME_PAUSE;
            showisOrientationChange(g);
        } else {
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, screenW, screenH);
            BGobj.drawBg(g);
            g.setClip(0, 0, screenW, screenH);
            g.setColor(255, 255, 255);
            if (CurrentScreen == GScreen) {
                drawGamesection(g);
            } else if (CurrentScreen == RScreen) {
                drawResult.drawResultPage(g);
            } else if (CurrentScreen == FSAScreen) {
                drawGamesection(g);
                fsa.DrawFullScreenAd(g);
            } else if (CurrentScreen == FSAScreen) {
                drawWin(g);
                fsa.DrawFullScreenAd(g);
            }
            if (GAME_STATE != GAME_OVER) {
                drawAdd(g);
            }
            if (CurrentScreen == RScreen) {
                drawAdd(g);
            }
            drawBack(g);
            g.setColor(0x191919);
            repaint();
        }
    }

    /**
     * Adds nothing to the platform behaviour; sound and state are left as hideNotify set them.
     */
    protected void showNotify() {
        super.showNotify();
    }

    /**
     * Records a new best score through gameOver each time the win banner is drawn.
     */
    public void drawWin(Graphics g) {
        g.setFont(ResultFont);
        g.setColor(255, 255, 255);
        g.drawImage(WinImg, 0, screenH / 2, Graphics.TOP | Graphics.LEFT);
        gameOver();
    }

    /**
     * Uses the real canvas size for centring, because the layout fields assume the other
     * orientation.
     */
    private void showisOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", (W / 2), 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", (W / 2), 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", (W / 2), 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", (W / 2), 115, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Draws the game section for the current GAME_STATE. In GAME_PAUSE and GAME_OVER it stops the
     * music on every frame drawn.
     */
    void drawGamesection(Graphics g) {
        g.setColor(255, 255, 255);

        g.drawImage(imgBackground, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        if (GAME_STATE == SELECT_PLAYER) {
            ScrnViewSprt.setPosition(screenW / 2 - ScrnViewSprt.getWidth() / 2, screenH / 2 - ScrnViewSprt.getHeight() / 2);
            ScrnViewSprt.paint(g);
            ScreenFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
            g.setFont(ScreenFont);
            g.setColor(255, 255, 255);
            g.drawString("SELECT PLAYER :", screenW / 4, 50, Graphics.TOP | Graphics.LEFT);
            g.drawImage(leftAroImg, 0, screenH / 2 - leftAroImg.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
            g.drawImage(rightAroImg, screenW - rightAroImg.getWidth(), screenH / 2 - rightAroImg.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
            BuyPlay[0].setPosition(screenW / 2 - BuyPlay[0].getWidth() / 2, screenH - 50 - BuyPlay[0].getHeight());
            BuyPlay[0].paint(g);
        } else if (GAME_STATE == LEVEL_SCREEN) {
            ScreenFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
            g.setFont(ScreenFont);
            g.setColor(255, 255, 255);
            g.drawString("SELECT OPPONENT COUNTRY :", screenW / 4, 50, Graphics.TOP | Graphics.LEFT);
            LevelLock1.setPosition(gap, screenH / 2 - LevelLock1.getHeight() / 4);
            LevelLock1.paint(g);
            LevelLock2.setPosition(gap + position, screenH / 2 - LevelLock1.getHeight() / 4);
            LevelLock2.paint(g);
            LevelLock3.setPosition(gap + (2 * position), screenH / 2 - LevelLock1.getHeight() / 4);
            LevelLock3.paint(g);
            LevelLock4.setPosition(gap + (3 * position), screenH / 2 - LevelLock1.getHeight() / 4);
            LevelLock4.paint(g);
            g.setColor(255, 255, 0);
            g.drawRect(gap + (position * LevelDisplay), screenH / 2 - LevelLock1.getHeight() / 4, LevelLock1.getWidth() + 1, LevelLock1.getHeight() + 1);

        } else if (GAME_STATE == GAME_READY) {
            drawReady(g);
        } else if (GAME_STATE == GAME_RESUME) {

            // Drawing order sets the layering: background, bullets, player, the four missile
            // groups, then the score and icons on top.
            BGobj.drawBg(g);
            BC.drawBullet(g);
            PC.drawPlayer(g);
            MC.drawImage(g);
            MC2.drawImage(g);
            MC3.drawImage(g);
            MC4.drawImage(g);
            drawScore(g);

        } else if (GAME_STATE == GAME_PAUSE) {
            stopMusic();
            drawPause(g);
        } else if (GAME_STATE == LEVEL_UP) {
            drawLevelUP(g);
        } else if (GAME_STATE == WE_WIN) {
            drawWin(g);
        } else if (GAME_STATE == GAME_OVER) {
            stopMusic();
            drawGameOver(g);
        }
    }
    ////////////////////////////Draw Level Up//////////////////////////////

    public void drawLevelUP(Graphics g) {
    }

    /**
     * Draws the truncated score, the sound icon in its current frame and the badge of the chosen
     * opponent at the top right. Every badge is placed using LevelLock1's width, since all four
     * are scaled alike.
     */
    public void drawScore(Graphics g) {
        ScreenFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(ScreenFont);
        g.setColor(255, 255, 255);
        g.drawString("SCORE:" + (int) score + "", screenW / 2, 50 - AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
        soundsprite.setFrame(soundIconFrame);
        soundsprite.paint(g);
        // LevelDisplay outside 0 to 3 draws no badge.
        switch (LevelDisplay) {
            case 0:
                LevelLock1.setPosition(screenW - LevelLock1.getWidth(), 30 - AdsHeightDisplacement);
                LevelLock1.paint(g);
                break;
            case 1:
                LevelLock2.setPosition(screenW - LevelLock1.getWidth(), 30 - AdsHeightDisplacement);
                LevelLock2.paint(g);
                break;
            case 2:
                LevelLock3.setPosition(screenW - LevelLock1.getWidth(), 30 - AdsHeightDisplacement);
                LevelLock3.paint(g);
                break;
            case 3:
                LevelLock4.setPosition(screenW - LevelLock1.getWidth(), 30 - AdsHeightDisplacement);
                LevelLock4.paint(g);
                break;
        }
    }

    public void drawReady(Graphics g) {

        g.drawImage(imgReady, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Drawn only on the game screen, so the pause banner is hidden while the full-screen ad is up.
     */
    public void drawPause(Graphics g) {
        if (CurrentScreen == GScreen) {
            g.drawImage(imgPause, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    public void drawGameOver(Graphics g) {

        g.drawImage(imgGameOver, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Ties also save. The value is stored as the double's string form, e.g. "120.0", which
     * SetInitialValue reads back with parseDouble.
     */
    public void gameOver() {
        if (score >= MaxScore) {
            MaxScore = score;
            rms_counter.Set("MaxScore", "" + MaxScore);
        }
    }

    /**
     * After this, paint and input go to the result page.
     */
    public void changeScreen() {
        stopMusic();
        CurrentScreen = RScreen;
        AppMidlet.checkRateMe();
    }

    /**
     * Bottom-right back button; pointerPressed, pointerReleased and calculateSelectionitem test
     * this same rectangle.
     */
    void drawBack(Graphics g) {

        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), (screenH - LoadingCanvas.back.getHeight()), Graphics.TOP | Graphics.LEFT);

    }

    /**
     * Requests a repaint and waits for it, so the effect of an input shows before the handler
     * returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * The direction and soft keys map as the handler names show. The keypad digits 2, 4, 6 and 8
     * move the plane, and so do their letters t, b, f and h on a letter keyboard.
     */
    public void keyPresssedMenu(int keyCode) {
        // Keys not listed here fall through and do nothing.
        switch (keyCode) {

            case Constants.LEFT_KEY:
                leftAroPress();
                break;
            case Constants.RIGHT_KEY:
                rightAroPress();
                break;
            case Constants.UP_KEY:
                HandleUp();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.OK_KEY:
                okKeyPressed = true;
                HandelOKKey();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeftSoft();
                break;
            case Constants.RIGHT_SOFT_KEY:
                HandleRightSoft();
                break;
            case Constants.EIGHT_KEY:
                handlePointerDown();
                break;
            case Constants.SIX_KEY:
                handlePointerRight();
                break;
            case Constants.FOUR_KEY:
                handlePointerLeft();
                break;
            case Constants.TWO_KEY:
                handlePointerUp();
                break;
            case Constants.Q_EIGHT_KEY:
                handlePointerDown();
                break;
            case Constants.Q_SIX_KEY:
                handlePointerRight();
                break;
            case Constants.Q_FOUR_KEY:
                handlePointerLeft();
                break;
            case Constants.Q_TWO_KEY:
                handlePointerUp();
                break;

        }
    }

    /**
     * Input is ignored during a size mismatch. The game screen handles keys itself, the result
     * page gets them on its screen, and any other screen (the full-screen ad) gets them there. A
     * repaint is then forced.
     */
    protected void keyPressed(int keyCode) {
        if (screen_size) {

            if (CurrentScreen == GScreen) {
                keyPresssedMenu(keyCode);
            } else if (CurrentScreen == RScreen) {
                drawResult.keyPressed(keyCode);
            } else {
                fsa.keyPressed(keyCode);
            }
            mypaint();
        }
    }

    protected void keyReleased(int keyCode) {
    }

    /**
     * Moves the focus up with wraparound. With both ads on: 1 → 0 pauses a running game, 0 wraps
     * to 2 and stays paused, and 2 → 1 resumes.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
        if (selectedMenu != MaxMenuItem && GAME_STATE == GAME_RESUME) {
            GAME_STATE = GAME_PAUSE;
            stopMusic();
        }
        if (selectedMenu == MaxMenuItem && GAME_STATE == GAME_PAUSE) {
            GAME_STATE = GAME_RESUME;
        }

    }

    /**
     * Mirror of HandleUp. Leaving the play area pauses a running game, and coming back to it
     * resumes a paused one.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
        if (selectedMenu != MaxMenuItem && GAME_STATE == GAME_RESUME) {
            GAME_STATE = GAME_PAUSE;
            stopMusic();
        }
        if (selectedMenu == MaxMenuItem && GAME_STATE == GAME_PAUSE) {
            GAME_STATE = GAME_RESUME;
        }

    }

    /**
     * Movement keys act only when the focus is on the play area, the game screen is up and the
     * game is running; each press moves 5 px and requests fire.
     */
    private void handlePointerRight() {
        if (selectedMenu == 1 && CurrentScreen == GScreen && GAME_STATE == GAME_RESUME) {
            if (playerClass.PlayerX < screenW && !GameOver) {
                playerClass.PlayerX += 5;
                boolfire = true;
                if (score >= 100) {
                    boolfire2 = true;
                    boolfire3 = true;
                }
            }
        }
    }

    private void handlePointerLeft() {
        if (selectedMenu == 1 && CurrentScreen == GScreen && GAME_STATE == GAME_RESUME) {
            if (playerClass.PlayerX > 0 && !GameOver) {

                playerClass.PlayerX -= 5;
                boolfire = true;
                if (score >= 100) {
                    boolfire2 = true;
                    boolfire3 = true;
                }
            }
        }
    }

    private void handlePointerUp() {
        if (selectedMenu == 1 && CurrentScreen == GScreen && GAME_STATE == GAME_RESUME) {
            // The 5 px step is taken only if it keeps the plane below the top of the band.
            if (playerClass.PlayerY - 5 > (50 - AdsHeightDisplacement) && !GameOver) {
                playerClass.PlayerY -= 5;
                boolfire = true;
                if (score >= 100) {
                    boolfire2 = true;
                    boolfire3 = true;
                }
            }
        }
    }

    /**
     * Moves only while the new Y stays above the bottom band. At a height of 320 that means
     * PlayerY + 5 < 270, so 264 moves to 269 and 269 stays put.
     */
    private void handlePointerDown() {
        if (selectedMenu == 1 && CurrentScreen == GScreen && GAME_STATE == GAME_RESUME) {
            if (playerClass.PlayerY + 5 < (screenH - 50 + AdsHeightDisplacement) && !GameOver) {
                playerClass.PlayerY += 5;
                boolfire = true;
                if (score >= 100) {
                    boolfire2 = true;
                    boolfire3 = true;
                }
            }
        }
    }

    /**
     * Handles OK and the touches routed through calculateSelectionitem. Focus on either ad band
     * pauses a running game and, if ads are on, opens MenuCanvas.addURL through platformRequest.
     * Otherwise a finished game restarts, a paused game resumes, and the current state decides
     * what happens next.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0) {
            if (GAME_STATE == GAME_RESUME) {
                GAME_STATE = GAME_PAUSE;
                stopMusic();
            }
            if (ApplicationMidlet.isAdOn) {
                try {
                    AppMidlet.platformRequest(MenuCanvas.addURL);

                } catch (Exception ee) {
                    System.out.println("Add=" + ee);
                }
            }
        } else if (selectedMenu == 2) {
            if (GAME_STATE == GAME_RESUME) {
                GAME_STATE = GAME_PAUSE;
                stopMusic();
            }
            if (ApplicationMidlet.isAdOn) {
                try {
                    AppMidlet.platformRequest(MenuCanvas.addURL);

                } catch (Exception ee) {
                    System.out.println("Add" + ee);
                }
            }
        } else if (GAME_STATE == GAME_OVER) {
            // Restarts at player selection and clears okKeyPressed; the selection and fire actions
            // below then need the OK key again.
            SetInitialValue();
        } else {
            if (GAME_STATE == GAME_PAUSE) {
                GAME_STATE = GAME_RESUME;
            }
            // okKeyPressed is set only by the OK key and cleared only by SetInitialValue. Selecting
            // and firing from this branch need it to be true.
            if (okKeyPressed) {
                // The pause-to-resume step above runs first, so one OK press on a paused game both
                // resumes it and fires.
                if (CurrentScreen == GScreen && GAME_STATE == SELECT_PLAYER) {
                    selectChracter();

                } else if (CurrentScreen == GScreen && GAME_STATE == LEVEL_SCREEN) {
                    GAME_STATE = GAME_READY;

                } else if (CurrentScreen == GScreen && GAME_STATE == GAME_RESUME && !GameOver) {

                    boolfire = true;
                    if (score >= 100) {
                        boolfire2 = true;
                        boolfire3 = true;
                    }
                }
            }
        }
    }

    ///////////////////////Game sound Setup/////////////////////////////////
    void HandleLeftSoft() {
        // Toggles sound only while the game runs, keeping soundIconFrame and soundOff in
        // step.
        if (GAME_STATE == GAME_RESUME) {
            // Turning sound on applies the icon frame at once; turning it off relies on drawScore
            // to apply frame 1 on the next frame.
            if (soundOff) {
                soundIconFrame = 0;
                soundsprite.setFrame(soundIconFrame);
                playMusic();
                soundOff = false;

            } else {
                soundIconFrame = 1;
                soundOff = true;
                stopMusic();
            }
        }
    }

    /**
     * Stops all sound and returns to the menu, whatever the current state.
     */
    void HandleRightSoft() {
        stopMusic();
        AppMidlet.StartMenuScreen();
    }
///////////////////////////GAME TIMER Setup/////////////////////

    void startTimer() {
        // The first tick comes after 1 ms and later ticks every gameTimerSpeed ms, each running
        // AnimationGame with this canvas.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationGame(this), 1, gameTimerSpeed);
        }
    }

    void endTimer() {
    }

    /**
     * Maps a touch on the running game to a region. The back corner pauses and leaves for the
     * menu, the bottom band focuses the bottom ad and the top band the top ad, each then opened
     * through HandelOKKey. The middle area requests fire. With height 320 and displacement 0, y ≥
     * 270 is the bottom band and y < 50 the top.
     */
    void calculateSelectionitem(int x, int y) {
        if ((x > screenW - LoadingCanvas.back.getWidth()) && (y > screenH - LoadingCanvas.back.getHeight())) {
            GAME_STATE = GAME_PAUSE;
            HandleRightSoft();
        } else if (y >= (screenH - 50 + AdsHeightDisplacement)) {
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
            HandelOKKey();

        } else if (y < (50 - AdsHeightDisplacement)) {
            System.out.println("top ADS");
            selectedMenu = 0;
            HandelOKKey();
        } else {
            if (!GameOver) {

                boolfire = true;
                if (score >= 100) {
                    boolfire2 = true;
                    boolfire3 = true;

                }
            }
            // Touches do not set okKeyPressed, so HandelOKKey's fire branch may not run; for this
            // reason the fire flags are set directly above.
            selectedMenu = 1;
            HandelOKKey();
        }
        mypaint();
    }

    /**
     * On the selection screen this picks the first view; on the level screen it moves the
     * highlight left, stopping at 0.
     */
    public void leftAroPress() {
        if (GAME_STATE == SELECT_PLAYER) {
            viewRms = 0;
            BuyPlay[0].setFrame(1);
            ScrnViewSprt.setFrame(0);
        } else if (GAME_STATE == LEVEL_SCREEN) {
            if (LevelDisplay != 0) {
                LevelDisplay--;
            }
        }
    }

    /**
     * On the selection screen this picks the second view and sets viewRms to 2; on the level
     * screen it moves the highlight right, stopping at 3.
     */
    public void rightAroPress() {
        if (GAME_STATE == SELECT_PLAYER) {
            viewRms = 2;
            BuyPlay[0].setFrame(1);
            ScrnViewSprt.setFrame(1);
        } else if (GAME_STATE == LEVEL_SCREEN) {
            if (LevelDisplay < 3) {
                LevelDisplay++;
            }
        }
    }

    /**
     * Either view moves on to the level screen; choosing the second one also sets viewRms to 2.
     */
    public void selectChracter() {
        if (ScrnViewSprt.getFrame() == 0) {
            GAME_STATE = LEVEL_SCREEN;
        } else {
            viewRms = 2;
            if (viewRms == 2) {
                BuyPlay[0].setFrame(1);
                GAME_STATE = LEVEL_SCREEN;
            }
        }
    }

    /**
     * On player selection, taps on the arrow images or the buy/play button act as the keys would.
     * Any tap on a paused game resumes it. Because the next check reads the state again, that same
     * tap is then handled as play input. On the result page the press is forwarded as a release.
     */
    protected void pointerPressed(int x, int y) {
        if (screen_size) {

            if (CurrentScreen == GScreen && GAME_STATE == SELECT_PLAYER) {
                if (0 < x && x < leftAroImg.getWidth() && y > screenH / 2 - leftAroImg.getHeight() / 2 && y < screenH / 2 + leftAroImg.getHeight() / 2) {
                    leftAroPress();
                } else if (screenW - leftAroImg.getWidth() < x && x < screenW && y > screenH / 2 - leftAroImg.getHeight() / 2 && y < screenH / 2 + leftAroImg.getHeight() / 2) {
                    rightAroPress();
                }
                if (BuyPlay[0].getX() < x && x < BuyPlay[0].getX() + BuyPlay[0].getWidth() && BuyPlay[0].getY() < y && y < BuyPlay[0].getY() + BuyPlay[0].getHeight()) {
                    selectChracter();
                }
            } else if (CurrentScreen == GScreen && GAME_STATE == GAME_PAUSE) {
                GAME_STATE = GAME_RESUME;
            }
            if (CurrentScreen == GScreen && GAME_STATE == GAME_RESUME) {
                // While sound is on, a tap between the fixed 50 px margins restarts the music and
                // plays the fire sound.
                if (soundIconFrame == 0 && y > 50 && y < screenH - 50) {
                    playMusic();
                    playMusic2();
                }
                if (soundsprite.getX() < x && soundsprite.getX() + soundsprite.getWidth() > x && y > soundsprite.getY() && y < soundsprite.getY() + soundimg.getHeight()) {
                    HandleLeftSoft();
                }
                // calculateSelectionitem also forces a repaint, so this branch needs no repaint of
                // its own.
                calculateSelectionitem(x, y);
            } else if (CurrentScreen == RScreen) {
                drawResult.pointerReleased(x, y);
            } else if (y < (50 - AdsHeightDisplacement)) {
                // Reached on the ad screen and on the game screen in any state other than running,
                // including player selection: taps in the top band, or in the bottom band left of
                // the back button, open the link through the menu canvas.
                AppMidlet.MC.openURl();
            } else if (y > (screenH - 50 + AdsHeightDisplacement) && x < screenW - LoadingCanvas.back.getWidth()) {
                AppMidlet.MC.openURl();
            } else if ((x > (screenW - LoadingCanvas.back.getWidth())) && (y > (screenH - LoadingCanvas.back.getHeight()))) {
                AppMidlet.StartMenuScreen();
            }
        }
    }

    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            // On the ad screen a release clears the fire flags before the ad handles it; boolfire2
            // and boolfire3 are cleared only when score is at least 100.
            if (CurrentScreen != GScreen && CurrentScreen != RScreen) {

                boolfire = false;
                if (score >= 100) {
                    boolfire2 = false;
                    boolfire3 = false;
                }
                fsa.pointerReleased(x, y);
            } else if ((x > (screenW - LoadingCanvas.back.getWidth())) && (y > (screenH - LoadingCanvas.back.getHeight()))) {
                // The back corner is checked before the level row, so it wins even over an
                // overlapping lock.
                AppMidlet.StartMenuScreen();
            } else if (CurrentScreen == GScreen && GAME_STATE == LEVEL_SCREEN) {

                // Each hit test uses strict bounds, so a tap exactly on a sprite edge misses. A
                // tap on a lock sets LevelDisplay to that index and moves to GAME_READY.
                if (x > LevelLock1.getX() && x < LevelLock1.getX() + LevelLock1.getWidth() && y > LevelLock1.getY() && y < LevelLock1.getY() + LevelLock1.getHeight()) {
                    LevelDisplay = 0;
                    GAME_STATE = GAME_READY;
                }
                if (x > LevelLock2.getX() && x < LevelLock2.getX() + LevelLock2.getWidth() && y > LevelLock2.getY() && y < LevelLock2.getY() + LevelLock2.getHeight()) {
                    GAME_STATE = GAME_READY;
                    LevelDisplay = 1;
                }
                if (x > LevelLock3.getX() && x < LevelLock3.getX() + LevelLock3.getWidth() && y > LevelLock3.getY() && y < LevelLock3.getY() + LevelLock3.getHeight()) {
                    GAME_STATE = GAME_READY;
                    LevelDisplay = 2;
                }
                if (x > LevelLock4.getX() && x < LevelLock4.getX() + LevelLock4.getWidth() && y > LevelLock4.getY() && y < LevelLock4.getY() + LevelLock4.getHeight()) {
                    GAME_STATE = GAME_READY;
                    LevelDisplay = 3;
                }
            }
        }
    }

    /**
     * Stores 2 under "viewRms", the value setLevel later reads back.
     */
    public void setValueRMSview() {
        viewRms = 2;
        rms_counter.Set("viewRms", "" + viewRms);
    }

    /**
     * Drags steer the plane only inside the play band and left of three sprite heights from the
     * right edge. With a 30x20 sprite and a width of 240, x must be below 180. A drag at (100,
     * 150) puts the plane at X 130 and Y 140, so the plane sits right of the finger and centred on
     * it vertically.
     */
    protected void pointerDragged(int x, int y) {
        if (CurrentScreen == GScreen && GAME_STATE == GAME_RESUME && x < (screenW - (playerClass.PlayerSprite1.getHeight() * 3)) && y > (50 - AdsHeightDisplacement) && y < (screenH - 50 + AdsHeightDisplacement)) {
            if (!GameOver) {
                playerClass.PlayerX = (x + playerClass.PlayerSprite1.getWidth());
                playerClass.PlayerY = (y - playerClass.PlayerSprite1.getHeight() / 2);
                boolfire = true;
                // Like a tap, a drag replays the fire sound while sound is on and y lies between
                // the fixed 50 px margins.
                if (soundIconFrame == 0 && y > 50 && y < screenH - 50) {
                    playMusic2();
                }
                if (score >= 100) {
                    boolfire2 = true;
                    boolfire3 = true;
                }
            }
        }
    }

    /**
     * Draws the ad banners and the yellow focus marks. The top banner is anchored at its bottom
     * edge, so it ends at y = 50 − displacement. The bottom banner starts at y = screenH − 50 +
     * displacement. Any exception, such as a banner image that was not loaded, is printed and the
     * rest is skipped.
     */
    private void drawAdd(Graphics g) {
        if (ApplicationMidlet.isAdOn) {
            try {
                // Focus on the top band draws a 2 px bar on the band's lower edge. Focus on the
                // bottom band fills a rectangle starting 2 px above the bottom banner, which the
                // banner then mostly covers, leaving a 2 px bar.
                if (selectedMenu == 0) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), 2);
                }
                if (selectedMenu == MaxMenuItem + 1) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
                }
                if (isAdOn[0]) {
                    g.drawImage(MenuCanvas.addImg1, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
                }
                if (isAdOn[1]) {
                    g.drawImage(MenuCanvas.addImg, 0, screenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
                }
            } catch (Exception e) {
                System.out.println("Exception in draw Add......" + e);
            }
        }
    }
}
