/*
 * Timer task for BulletClass: each run steps up to three blast animations whose static flags are
 * on, then calls Accelarate only during active play.
 */
package SubPackage;

import SuperPackage.GameCanvas;

import java.util.TimerTask;

/**
 * Animation for sprite in the game.
 */
class bulletAnimation extends TimerTask {

    BulletClass bc;
    int count = 0;
    int count2 = 0;
    int count3 = 0;

    public bulletAnimation(BulletClass bc) {
        this.bc = bc;
    }

    @Override
    public void run() {
        if (BulletClass.showBlast) {
            bc.blastSprt.nextFrame();
            count++;
            // A blast shows for 25 runs; clearing the flag and zeroing the counter lets the next
            // blast start from the beginning.
            if (count == 25) {
                BulletClass.showBlast = false;
                count = 0;
            }
        }
        if (BulletClass.showBlast2) {
            bc.blastSprt2.nextFrame();
            count2++;
            if (count2 == 25) {
                BulletClass.showBlast2 = false;
                count2 = 0;
            }
        }
        if (BulletClass.showBlast3) {
            bc.blastSprt3.nextFrame();
            count3++;
            if (count3 == 25) {
                BulletClass.showBlast3 = false;
                count3 = 0;
            }
        }
        // Accelarate runs only on the game screen, in GAME_RESUME and with no game over, while
        // blasts keep stepping in any state.
        if (GameCanvas.CurrentScreen == GameCanvas.GScreen && GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME && !GameCanvas.GameOver) {
            bc.Accelarate();
        }
    }
}
