package SuperPackage;

import static SuperPackage.Emulator.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import SubPackage.playerClass;

/** Jobs 7 to 10 and 15: a game from the choice of plane to the result page. */
public class GameTest {

    static ApplicationMidlet m;

    @BeforeClass
    public static void startMidlet() {
        m = start("game.jad");
    }

    @Before
    public void backToMenu() {
        if (current(m) == m.GC) {
            closeGameAd(m);
            key(m, RIGHT_SOFT);
        }
        waitFor("the menu", () -> current(m) == m.MC);
    }

    @Test
    public void theConfirmedPlaneIsFlownAndTheChosenOpponentShowsBesideTheScore() {
        newGame(m);
        assertEquals(GameCanvas.SELECT_PLAYER, GameCanvas.GAME_STATE);
        key(m, RIGHT, LEFT, OK);
        assertEquals(GameCanvas.LEVEL_SCREEN, GameCanvas.GAME_STATE);
        key(m, RIGHT, RIGHT, OK);
        assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
        waitFor("play", () -> GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME);
        assertNotEquals(2, GameCanvas.viewRms);
        waitFor("the opponent icon beside the score", () -> m.GC.LevelLock3.getX() == 176 - m.GC.LevelLock3.getWidth()
                && m.GC.LevelLock3.getY() == 30 - GameCanvas.AdsHeightDisplacement);
    }

    @Test
    public void aMissileCrossingWherePlaneTwoWasLastFlownLeavesPlaneOneFlying() throws ReflectiveOperationException {
        play(m, 2, 0);
        int y = playerClass.PlayerSprite2.getY();
        key(m, RIGHT_SOFT);
        waitFor("the menu", () -> current(m) == m.MC);
        play(m, 1, 0);
        // Plane 1 leaves that place and its shot is let go by; then a missile is sent along it.
        drag(m, 0, 150);
        waitFor("the shot to end", () -> !GameCanvas.boolfire);
        java.lang.reflect.Field row = m.GC.MC2.getClass().getDeclaredField("y");
        row.setAccessible(true);
        row.setInt(m.GC.MC2, y);
        waitFor("the missile past the place", () -> GameCanvas.GameOver || m.GC.MC2.MisailSprite.getX() < 0);
        assertFalse(GameCanvas.GameOver);
    }

    @Test
    public void tapsChooseThePlaneAndTheOpponent() {
        newGame(m);
        assertEquals(GameCanvas.SELECT_PLAYER, GameCanvas.GAME_STATE);
        tap(m, 175, 110);
        assertEquals(1, m.GC.ScrnViewSprt.getFrame());
        waitFor("the button drawn", () -> m.GC.BuyPlay[0].getX() > 0);
        tap(m, m.GC.BuyPlay[0].getX() + 2, m.GC.BuyPlay[0].getY() + 2);
        assertEquals(GameCanvas.LEVEL_SCREEN, GameCanvas.GAME_STATE);
        assertEquals(2, GameCanvas.viewRms);
        waitFor("the icons drawn", () -> m.GC.LevelLock4.getX() == GameCanvas.gap + 3 * GameCanvas.position);
        tap(m, m.GC.LevelLock4.getX() + 2, m.GC.LevelLock4.getY() + 2);
        assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
        assertEquals(3, GameCanvas.LevelDisplay);
    }

    @Test
    public void keysAndDragMoveThePlaneWhichCanAlwaysMoveBackFromTheEdgesOfItsBand() {
        play(m, 1, 0);
        dodge(m);
        int x = playerClass.PlayerX, y = playerClass.PlayerY;
        key(m, '6', 'h', '8', 'b');
        assertEquals(x + 10, playerClass.PlayerX);
        assertEquals(y + 10, playerClass.PlayerY);
        key(m, '4', 'f', '2', 't');
        assertEquals(x, playerClass.PlayerX);
        assertEquals(y, playerClass.PlayerY);
        // A drag can leave the plane half its height above the band; Up keeps it there, Down
        // brings it back.
        int top = 50 - GameCanvas.AdsHeightDisplacement, bottom = 220 - top;
        drag(m, 20, top + 1);
        assertEquals(20 + playerClass.PlayerSprite1.getWidth(), playerClass.PlayerX);
        y = playerClass.PlayerY;
        assertTrue(y < top);
        key(m, '2');
        assertEquals(y, playerClass.PlayerY);
        key(m, '8');
        assertEquals(y + 5, playerClass.PlayerY);
        // Down stops inside the band and Up moves back from there.
        drag(m, 20, bottom - 1);
        key(m, '8', '8', '8', '8', '8');
        y = playerClass.PlayerY;
        assertTrue(y < bottom && y + 5 >= bottom);
        key(m, '2');
        assertEquals(y - 5, playerClass.PlayerY);
    }

    @Test
    public void aBulletThatHitsAMissileScoresShowsABlastAndSendsTheMissileBack() {
        play(m, 1, 0);
        // The blast shows for half a second, so it is looked at as soon as the score moves.
        boolean[] blast = {false};
        waitFor("a hit", () -> {
            if (GameCanvas.score == 1) {
                blast[0] = SubPackage.BulletClass.showBlast;
                return true;
            }
            dragPlaneInto(m, m.GC.MC2.MisailSprite);
            return false;
        });
        assertTrue(blast[0]);
        assertTrue(m.GC.MC2.MisailSprite.getX() > 176 / 2);
        assertFalse(GameCanvas.GameOver);
    }

    @Test
    public void fromOneHundredPointsThreeBulletsFly() {
        play(m, 1, 0);
        dodge(m);
        GameCanvas.score = 99;
        key(m, OK);
        assertFalse(GameCanvas.boolfire2 || GameCanvas.boolfire3);
        GameCanvas.score = 100;
        waitFor("the second and third bullets drawn beside the plane",
                () -> m.GC.BC.sprite2.getX() > 0 && m.GC.BC.sprite3.getX() > 0);
        int x2 = m.GC.BC.sprite2.getX(), x3 = m.GC.BC.sprite3.getX();
        key(m, OK);
        waitFor("the second and third bullets to fly",
                () -> m.GC.BC.sprite2.getX() > x2 && m.GC.BC.sprite3.getX() > x3);
    }

    @Test
    public void missilesCrossTheScreenAtAPaceAPlayerCanFollowAndTheBackgroundScrolls() {
        play(m, 1, 0);
        int movX = m.GC.BGobj.movX;
        // How far the first missile moves a tick of the game's own timer, over half a second.
        long start = System.currentTimeMillis();
        int travelled = 0;
        int x = m.GC.MC.MisailSprite.getX();
        while (System.currentTimeMillis() - start < 500) {
            int now = m.GC.MC.MisailSprite.getX();
            travelled += Math.max(0, x - now);
            x = now;
            sleep(1);
        }
        double ticks = (System.currentTimeMillis() - start) / (double) GameCanvas.gameTimerSpeed;
        assertTrue("moved " + travelled, travelled > 0);
        // 20 px a tick or less: the 176 px screen takes a missile ten ticks or more to cross.
        assertTrue("moved " + travelled + " px in " + ticks + " ticks", travelled / ticks <= 20);
        // The background steps on every paint and the paints come back to back, so after half a
        // second it may have come round to where it stood: it is watched until it moves.
        waitFor("the background to scroll", () -> m.GC.BGobj.movX != movX);
    }

    @Test
    public void pausesOnAnAdSlotOrWhenHiddenAndResumesWithoutTouchingTheSound() {
        play(m, 1, 0);
        dodge(m);
        waitFor("the music", () -> m.GC.SoundGame.getState() == Player.STARTED);
        // The silent track is long, so the music has not looped back after a second of play.
        sleep(1100);
        assertTrue(m.GC.SoundGame.getMediaTime() > 1000000);
        key(m, UP);
        assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
        assertEquals(Player.PREFETCHED, m.GC.SoundGame.getState());
        key(m, DOWN);
        assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);

        Display.getDisplay(m).setCurrent(new Form("over the game"));
        waitFor("the pause", () -> GameCanvas.GAME_STATE == GameCanvas.GAME_PAUSE);
        Display.getDisplay(m).setCurrent(m.GC);
        waitFor("the game screen", () -> current(m) == m.GC);
        key(m, OK);
        assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
        assertEquals(0, m.GC.soundIconFrame);
        key(m, UP);
        tap(m, 100, 100);
        assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
        assertEquals(0, m.GC.soundIconFrame);

        key(m, LEFT_SOFT);
        assertEquals(1, m.GC.soundIconFrame);
        assertEquals(1, m.GC.soundsprite.getFrame());
        assertEquals(Player.PREFETCHED, m.GC.SoundGame.getState());
        key(m, LEFT_SOFT);
        assertEquals(0, m.GC.soundIconFrame);
        assertEquals(0, m.GC.soundsprite.getFrame());
        assertEquals(Player.STARTED, m.GC.SoundGame.getState());
    }

    @Test
    public void aHitEndsTheGameAndTheResultPageKeepsTheBestScoreAcrossARestart() {
        play(m, 1, 0);
        GameCanvas.score = 12;
        hitPlane(m);
        assertEquals(0x802020, pixel(m.GC, 88, 110));
        resultPage(m);
        // The plane's shot on its way may have hit a missile too.
        double best = GameCanvas.score;
        waitFor("the best score", () -> GameCanvas.MaxScore == best);
        assertEquals(MenuCanvas.addURL, requestedBy(() -> key(m, OK)));
        key(m, RIGHT_SOFT);
        waitFor("the menu", () -> current(m) == m.MC);

        // A restart begins with no best score in memory; the next game reads the stored one.
        GameCanvas.MaxScore = 0;
        play(m, 1, 0);
        assertEquals(best, GameCanvas.MaxScore, 0);
        GameCanvas.score = 5;
        hitPlane(m);
        resultPage(m);
        assertEquals(best, GameCanvas.MaxScore, 0);
        tap(m, 175, 215);
        waitFor("the menu", () -> current(m) == m.MC);
        assertEquals(best, Double.parseDouble(rms_counter.Get("MaxScore")), 0);
    }

    @Test
    public void startAppAfterAPauseShowsTheMenuOrResumesTheGameWhereItStood() {
        Form other = new Form("another application");
        Display.getDisplay(m).setCurrent(other);
        waitFor("the other screen", () -> current(m) == other);
        m.startApp();
        waitFor("the menu", () -> current(m) == m.MC);

        play(m, 1, 0);
        dodge(m);
        GameCanvas.score = 7;
        Display.getDisplay(m).setCurrent(other);
        waitFor("the pause", () -> GameCanvas.GAME_STATE == GameCanvas.GAME_PAUSE);
        m.startApp();
        waitFor("the game screen", () -> current(m) == m.GC);
        assertEquals(7, GameCanvas.score, 0);
        key(m, OK);
        assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
    }
}
