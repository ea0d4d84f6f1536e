/*
 * Loads and draws the player's plane and its explosion. The sprites and the position are static,
 * so the missile classes test collisions against PlayerSprite1 and PlayerSprite2 directly. The
 * constructor loads both plane images and the blast strip before CreateSprite runs, because
 * CreateSprite reads their sizes.
 */
package SubPackage;

import SuperPackage.GameCanvas;
import SuperPackage.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class playerClass {
    public static Sprite PlayerSprite1, PlayerSprite2, BlastPlayerSprite;
    Image PlayerImage1, PlayerImage2;
    Image BlastPlayerImg;
    public static int PlayerX, PlayerY;
    GameCanvas GC;
    private int blastDraws;

    public playerClass(GameCanvas GC) {
        this.GC = GC;
        loadPlayer();
        loadBlastImg();
        CreateSprite();
    }

    public void loadBlastImg() {
        int maxCol = 4;
        int maxRow = 1;
        try {
            // Both sizes scale from the screen height. For screenH 320, the width of 50 is cut to
            // 48 so it divides by four, giving a 192 by 66 strip of four 48 px frames.
            int tempWidth = (int) ((GC.screenH) * 0.15625);
            int tempHeight = (int) ((GC.screenH) * 0.20833333333333337);

            if (tempWidth % maxCol != 0) {
                tempWidth = tempWidth - tempWidth % maxCol;
            }
            if (tempHeight % maxRow != 0) {
                tempHeight = tempHeight - tempHeight % maxRow;
            }
            tempWidth = tempWidth * maxCol;
            tempHeight = tempHeight * maxRow;

            BlastPlayerImg = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/blast.png"), tempWidth, tempHeight);
        } catch (Exception e) {
            System.out.println("Exception in Player Class===" + e);
        }
    }

    public void loadPlayer() {
        int maxCol = 1;
        int maxRow = 1;
        try {
            // With one column and one row the rounding changes nothing; for screenH 320 each plane
            // is 55 by 45.
            int tempWidth = (int) ((GC.screenH) * 0.171875);
            int tempHeight = (int) ((GC.screenH) * 0.140625);
            if (tempWidth % maxCol != 0) {
                tempWidth = tempWidth - tempWidth % maxCol;
            }
            if (tempHeight % maxRow != 0) {
                tempHeight = tempHeight - tempHeight % maxRow;
            }
            tempWidth = tempWidth * maxCol;
            tempHeight = tempHeight * maxRow;

            PlayerImage1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/plane1.png"), tempWidth, tempHeight);
            PlayerImage2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/plane2.png"), tempWidth, tempHeight);
        } catch (Exception e) {
            System.out.println("Exception in Player Class=" + e);
        }
    }

    public void CreateSprite() {
        // The plane sprites are single frames, while the blast strip is split into four equal
        // frames.
        PlayerSprite1 = new Sprite(PlayerImage1, PlayerImage1.getWidth(), PlayerImage1.getHeight());
        PlayerSprite2 = new Sprite(PlayerImage2, PlayerImage2.getWidth(), PlayerImage2.getHeight());
        BlastPlayerSprite = new Sprite(BlastPlayerImg, BlastPlayerImg.getWidth() / 4, BlastPlayerImg.getHeight());
    }

    public void PlayerSetPosition() {
        // Places the plane near the left edge, a third of the way down: y is 106 for screenH 320.
        PlayerX = 5;
        PlayerY = GC.screenH / 3;
    }

    public void drawPlayer(Graphics g) {
        // A viewRms of 2 selects the second plane image; any other value selects the first. The
        // missiles test both sprites, so the one not flown is hidden where it was last flown.
        PlayerSprite1.setVisible(GameCanvas.viewRms != 2);
        PlayerSprite2.setVisible(GameCanvas.viewRms == 2);
        if (GameCanvas.viewRms != 2) {
            PlayerSprite1.setPosition(PlayerX, PlayerY);
            PlayerSprite1.paint(g);
        } else {
            PlayerSprite2.setPosition(PlayerX, PlayerY);
            PlayerSprite2.paint(g);
        }

        // The blast is moved onto the plane on every draw, so whenever it shows it sits where the
        // plane is.
        BlastPlayerSprite.setPosition(PlayerX, PlayerY);
        // While GameOver is set, one blast frame advances per draw. After 40 draws the state
        // switches to GAME_OVER and the counter resets.
        if (GameCanvas.GameOver) {
            // GameOver is true inside this branch, so this line always makes the blast visible.
            BlastPlayerSprite.setVisible(GameCanvas.GameOver);
            BlastPlayerSprite.paint(g);
            // Advancing after paint shows the current frame first; nextFrame wraps around, so 40
            // draws play the four frames ten times.
            BlastPlayerSprite.nextFrame();
            blastDraws++;
            if (blastDraws == 40) {
                blastDraws = 0;
                GameCanvas.GAME_STATE = GameCanvas.GAME_OVER;
            }

        }
    }
}
