/*
 * A missile obstacle that crosses the screen right to left at a random height. The constructor
 * loads a five-frame image strip and places the missile. StartTimer schedules a BallAnimation3
 * task. ballMove moves the missile and tests pixel collisions with both static player sprites.
 * drawImage paints it at the shared x and y. A missile that leaves the screen or hits the player
 * is placed again by SetPosition.
 */
package SubPackage;

import SuperPackage.Constants;
import SuperPackage.GameCanvas;
import SuperPackage.LoadingCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MissileClass3 {
    public Sprite MisailSprite;
    Image MisailImg;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int x, y;
    int minimum, maximum;
    int hitCount;
    Timer timer;
    Random random;
    GameCanvas GC;

    public MissileClass3(GameCanvas GC) {
        this.GC = GC;
        random = new Random();
        LoadImg();
        // LoadImg must run first, because maximum subtracts the image height so the whole missile
        // stays inside the band.
        minimum = 50 - GameCanvas.AdsHeightDisplacement;
        maximum = screenH - 50 + GameCanvas.AdsHeightDisplacement - MisailImg.getHeight();
        SetPosition();

    }

    public void SetPosition() {
        // Picks y in the inclusive range from minimum to maximum; with screenH 320, no ad
        // displacement and a 40 px image, that is 50 to 230. Setting x to three screen widths
        // starts the missile two screens past the right edge.
        y = random.nextInt((maximum - minimum) + 1) + minimum;
        x = (screenW * 3);
    }

    void LoadImg() {
        int maxCol = 5;
        int maxRow = 1;
        try {
            // For screenW 240 this gives 33 px, which is cut to 30 so it divides by five, then
            // multiplied to 150 px for the five-frame strip.
            int tempWidth = (int) ((screenW) * 0.1375);
            int tempHeight = (int) ((screenH) * 0.125);
            if (tempWidth % maxCol != 0) {
                tempWidth = tempWidth - tempWidth % maxCol;
            }
            if (tempHeight % maxRow != 0) {
                tempHeight = tempHeight - tempHeight % maxRow;
            }
            tempWidth = tempWidth * maxCol;
            tempHeight = tempHeight * maxRow;
            MisailImg = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/missile3.png"), tempWidth, tempHeight);
        } catch (Exception e) {

        }
        CreateBall(MisailImg, MisailImg.getWidth(), MisailImg.getHeight());
    }

    void CreateBall(Image img, int width, int height) {
        MisailSprite = new Sprite(img, width / 5, height);
    }

    public void StartTimer() {
        if (timer == null) {
            timer = new Timer();
            // The first run comes after 10 ms, then one run every 20 ms. AnimationGame calls this
            // on every tick, so the null check keeps it to one timer.
            timer.schedule(new BallAnimation3(this), 10, 20);
        }
    }

    public void drawImage(Graphics g) {
        MisailSprite.setPosition(x, y);
        MisailSprite.paint(g);
    }

    void ballMove() {
        // On a 240 px screen the missile goes from 720 down to -240, which is 480 moves of 2 px
        // before it is placed again.
        if (x > -screenW) {
            if (!GameCanvas.GameOver) {
                x -= 2;


                if (playerClass.PlayerSprite1.collidesWith(MisailSprite, true) || playerClass.PlayerSprite2.collidesWith(MisailSprite, true)) {
                    if (GC.soundIconFrame == 0) {
                        GC.playMusic1();
                    }
                    SetPosition();
                    GameCanvas.GameOver = true;
                    // hitCount is kept across respawns; the 40th hit resets it to 0 and sets
                    // GAME_OVER.
                    hitCount++;
                    if (hitCount == 40) {
                        hitCount = 0;
                        GameCanvas.GAME_STATE = GameCanvas.GAME_OVER;
                    }

                }
            }
        } else {
            SetPosition();
        }
    }
}
