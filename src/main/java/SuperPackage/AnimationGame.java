package SuperPackage;

import java.util.TimerTask;

/**
 * Animation for sprite in the game.
 */
class AnimationGame extends TimerTask {

    GameCanvas lc;
    int count = 0;
    int count2 = 0;
    int countwin = 0;
    int readyTime;
    int gameOverTime;
    int levelUp;
    int winTime;
    int changeCount = 0;
    int changeTime;

    public AnimationGame(GameCanvas lc) {
        this.lc = lc;
        // Durations are converted from milliseconds to ticks. With a speed of 20, 800 gives 40
        // ticks. gameTimerSpeed must be nonzero.
        readyTime = 800 / GameCanvas.gameTimerSpeed;
        gameOverTime = 800 / GameCanvas.gameTimerSpeed;
        levelUp = 800 / GameCanvas.gameTimerSpeed;
        winTime = 1000 / GameCanvas.gameTimerSpeed;
    }

    @Override
    public void run() {
        lc.mypaint();
        // State 2 counts readyTime ticks and then moves to 1; state 4 counts levelUp ticks and
        // then moves back to 1.
        if (GameCanvas.GAME_STATE == 2) {
            count++;
            if (count == readyTime) {
                count = 0;
                GameCanvas.GAME_STATE = 1;
                lc.selectedMenu = 1;
            }

        } else if (GameCanvas.GAME_STATE == 1) {
            if (lc.t == 0) {
                lc.playMusic();
            }

            // These are called on every tick in state 1, so each StartTimer must do nothing once
            // started.
            lc.MC.StartTimer();
            lc.MC2.StartTimer();
            lc.MC3.StartTimer();
            lc.MC4.StartTimer();
            lc.BC.StartTimer();
        } else if (GameCanvas.GAME_STATE == 3 && GameCanvas.CurrentScreen != GameCanvas.RScreen) {
            count++;
            if (count == gameOverTime) {
                lc.stopMusic();
                count = 0;
                if (FullScreenAd.addImg != null) {
                    GameCanvas.CurrentScreen = GameCanvas.FSAScreen;
                } else {
                    lc.changeScreen();
                }

            }
        } else if (GameCanvas.GAME_STATE == 4) {
            count2++;
            if (count2 == levelUp) {
                count2 = 0;
                GameCanvas.GAME_STATE = 1;

            }
        } else if (GameCanvas.GAME_STATE == 5 && GameCanvas.CurrentScreen != GameCanvas.RScreen) {
            countwin++;
            if (countwin == winTime) {
                lc.stopMusic();
                countwin = 0;
                if (FullScreenAd.addImg != null) {
                    GameCanvas.CurrentScreen = GameCanvas.FSAScreen;
                } else {
                    lc.changeScreen();
                }
            }
        }
    }
}
