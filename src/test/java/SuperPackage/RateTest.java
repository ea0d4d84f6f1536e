package SuperPackage;

import static SuperPackage.Emulator.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

/** Job 11: the rate prompt on the fifth finished game. */
public class RateTest {

    ApplicationMidlet m = start("game.jad");

    /** Finished games, as the result page counts them. */
    void finishGames(int games) {
        for (int i = 0; i < games; i++) {
            m.checkRateMe();
        }
        sleep(200);
    }

    Alert prompt() {
        waitFor("the rate prompt", () -> current(m) instanceof Alert);
        return (Alert) current(m);
    }

    @Test
    public void theFifthFinishedGameAsksToRateCancelStartsOverAndRateNowEndsThePrompts() {
        // Four games finished before, in runs whose count RMS kept.
        finishGames(4);
        assertSame(m.MC, current(m));
        // The fifth ends behind a full-screen ad, which goes on to the result page.
        play(m, 1, 0);
        hitPlane(m);
        m.GC.fsa.getAd();
        waitFor("the full-screen ad", () -> GameCanvas.CurrentScreen == GameCanvas.FSAScreen);
        tap(m, CLOSE_X, CLOSE_Y);
        assertEquals(GameCanvas.RScreen, GameCanvas.CurrentScreen);
        Alert alert = prompt();
        assertEquals("Rate this game", alert.getTitle());

        m.commandAction(ApplicationMidlet.RATEME_CANCEL, alert);
        waitFor("the result page", () -> current(m) == m.GC);
        finishGames(4);
        assertSame(m.GC, current(m));
        finishGames(1);
        Alert again = prompt();

        String url = requestedBy(() -> m.commandAction(ApplicationMidlet.RATEME_NOW, again));
        assertTrue(url, url.endsWith("/content/000000/comments/add"));
        waitFor("the result page", () -> current(m) == m.GC);
        finishGames(10);
        assertSame(m.GC, current(m));
    }
}
