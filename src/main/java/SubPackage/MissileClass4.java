/*
 * The same kind of missile obstacle, drawn from missile4.png and placed four screen widths out so
 * it arrives later. The constructor loads the five-frame strip and places the missile. StartTimer
 * schedules a BallAnimation4 task. ballMove shifts it left and checks pixel collisions with both
 * player sprites. drawImage paints it at the current x and y.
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

public class MissileClass4 {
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

    public MissileClass4(GameCanvas GC) {
        this.GC = GC;
        random = new Random();
        LoadImg();
        minimum = 50 - GameCanvas.AdsHeightDisplacement;
        // This uses the image height, so it needs LoadImg to have run; nextInt throws if maximum
        // ends up below minimum.
        maximum = screenH - 50 + GameCanvas.AdsHeightDisplacement - MisailImg.getHeight();
        SetPosition();

    }

    public void SetPosition() {
        y = random.nextInt((maximum - minimum) + 1) + minimum;
        // On a 240 px screen x is 960, so the missile travels 960 + 240 = 1200 px, or 600 moves,
        // before it is placed again.
        x = (screenW * 4);
    }

    void LoadImg() {
        int maxCol = 5;
        int maxRow = 1;
        try {
            // The frame width is 13.75% of the screen width, trimmed to a multiple of five; the
            // strip is five frames wide and one frame high.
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
            MisailImg = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/missile4.png"), tempWidth, tempHeight);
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
            // 10 ms delay, 20 ms period. Repeat calls are ignored once the timer exists.
            timer.schedule(new BallAnimation4(this), 10, 20);
        }
    }

    public void drawImage(Graphics g) {
        MisailSprite.setPosition(x, y);
        MisailSprite.paint(g);
    }

    void ballMove() {
        if (x > -screenW) {
            if (!GameCanvas.GameOver) {
                // Movement and collision checks stop while GameOver is set, which holds the
                // missile where it is.
                x -= 2;

                if (playerClass.PlayerSprite1.collidesWith(MisailSprite, true) || playerClass.PlayerSprite2.collidesWith(MisailSprite, true)) {
                    if (GC.soundIconFrame == 0) {
                        GC.playMusic1();
                    }
                    // On a hit the missile is sent back off screen first, so it does not stay
                    // overlapping the player.
                    SetPosition();
                    GameCanvas.GameOver = true;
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
