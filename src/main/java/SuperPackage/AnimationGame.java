/*
 * Game loop task: each run repaints the GameCanvas, then acts on GAME_STATE. The ready, level-up,
 * game-over and win states each wait a set number of runs before moving on. GAME_RESUME plays
 * music and starts the four missile timers and the bullet timer. The ready and game-over waits
 * share count, and each resets it when it finishes.
 */
package SuperPackage;

import java.util.TimerTask;

/**
 * Animation for sprite in the game.
 */
class AnimationGame extends TimerTask {

    GameCanvas GC;
    int count = 0;
    int count2 = 0;
    int countwin = 0;
    int readyTime;
    int gameOverTime;
    int levelUp;
    int winTime;
    int changeCount = 0;
    int changeTime;

    public AnimationGame(GameCanvas GC) {
        this.GC = GC;
        // Limits are counted in runs and use integer division: a gameTimerSpeed of 50 gives 16
        // runs for ready, game over and level up, and 20 for a win. gameTimerSpeed must not be 0.
        readyTime = 800 / GameCanvas.gameTimerSpeed;
        gameOverTime = 800 / GameCanvas.gameTimerSpeed;
        levelUp = 800 / GameCanvas.gameTimerSpeed;
        winTime = 1000 / GameCanvas.gameTimerSpeed;
    }

    @Override
    public void run() {
        GC.mypaint();
        // GAME_READY counts readyTime ticks and then moves to GAME_RESUME; LEVEL_UP counts levelUp
        // ticks and then moves back to GAME_RESUME.
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_READY) {
            count++;
            if (count == readyTime) {
                count = 0;
                GameCanvas.GAME_STATE = GameCanvas.GAME_RESUME;
                GC.selectedMenu = 1;
            }

        } else if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
            if (GC.soundIconFrame == 0) {
                GC.playMusic();
            }

            // These are called on every tick in GAME_RESUME, so each StartTimer must do nothing
            // once started.
            GC.MC.StartTimer();
            GC.MC2.StartTimer();
            GC.MC3.StartTimer();
            GC.MC4.StartTimer();
            GC.BC.StartTimer();
        } else if (GameCanvas.GAME_STATE == GameCanvas.GAME_OVER && GameCanvas.CurrentScreen != GameCanvas.RScreen) {
            count++;
            if (count == gameOverTime) {
                GC.stopMusic();
                count = 0;
                if (FullScreenAd.addImg != null) {
                    GameCanvas.CurrentScreen = GameCanvas.FSAScreen;
                } else {
                    GC.changeScreen();
                }

            }
        } else if (GameCanvas.GAME_STATE == GameCanvas.LEVEL_UP) {
            count2++;
            if (count2 == levelUp) {
                count2 = 0;
                GameCanvas.GAME_STATE = GameCanvas.GAME_RESUME;

            }
        } else if (GameCanvas.GAME_STATE == GameCanvas.WE_WIN && GameCanvas.CurrentScreen != GameCanvas.RScreen) {
            countwin++;
            if (countwin == winTime) {
                GC.stopMusic();
                countwin = 0;
                if (FullScreenAd.addImg != null) {
                    GameCanvas.CurrentScreen = GameCanvas.FSAScreen;
                } else {
                    GC.changeScreen();
                }
            }
        }
    }
}
