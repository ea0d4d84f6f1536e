/*
 * Tests the menu of one emulated MIDlet started from game.jad with ads on, shared by every test in
 * the class. Before each test, backToMenu closes a full-screen ad, presses the right soft key if a
 * page other than the menu is open, and puts the highlight back on Start. Each test then drives
 * keys and taps through Emulator and checks MenuCanvas's screen fields, selectedMenu, painted
 * pixels or the URLs the MIDlet asked the device to open.
 */
package SuperPackage;

import static SuperPackage.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 1 to 5 and 12 to 14, on the menu of a MIDlet with ads on. */
public class MenuTest {

    static ApplicationMidlet m;

    @BeforeClass
    public static void startMidlet() {
        m = start("game.jad");
    }

    @Before
    public void backToMenu() {
        // The ad is closed with a tap in its close icon before the back key is pressed.
        if (m.MC.FSAScreen) {
            tap(m, CLOSE_X, CLOSE_Y);
        }
        if (m.MC.Currentscreen != m.MC.MScreen) {
            key(m, RIGHT_SOFT);
        }
        // The highlight is set on Start directly, so select and open always step down from item 1.
        m.MC.selectedMenu = 1;
    }

    /** Opens menu item 2 to 4 with OK, closing the full-screen ad that may come first. */
    void open(int item) {
        select(m, item);
        if (m.MC.FSAScreen) {
            tap(m, CLOSE_X, CLOSE_Y);
        }
    }

    @Test
    public void startShowsTheLoadingScreenThenTheMenuBetweenAdBands() {
        // start has already waited for the menu, so the loading canvas has run its full count of
        // ticks.
        assertEquals(m.lc.LoadingTicks, m.lc.tick);
        assertEquals(1, ApplicationMidlet.ScreenNo);
        assertEquals(176, Constants.CANVAS_WIDTH);
        // A pixel in the middle of the screen is compared with pixels at y 10 and y 210, which lie
        // in the top and bottom ad bands.
        int background = pixel(m.MC, 2, 100);
        assertNotEquals(background, pixel(m.MC, 2, 10));
        assertNotEquals(background, pixel(m.MC, 2, 210));
    }

    @Test
    public void upAndDownWrapThroughTheAdSlotsAndATapOpensItsItem() {
        // From Start (1), Up reaches ad slot 0, and a second Up wraps round to slot 6. Down from 6
        // wraps back to 0.
        key(m, UP);
        assertEquals(0, m.MC.selectedMenu);
        key(m, UP);
        assertEquals(6, m.MC.selectedMenu);
        key(m, DOWN);
        assertEquals(0, m.MC.selectedMenu);
        // The fourth item, About, lies below the first three and their gaps.
        tap(m, 88, m.MC.StartPosYMenuItem + 3 * (m.MC.OneMenuHight + m.MC.MenuGap) + 2);
        assertEquals(m.MC.AScreen, m.MC.Currentscreen);
    }

    @Test
    public void helpScrollsAndGoesBackOrOpensTheAd() {
        open(3);
        assertEquals(m.MC.HScreen, m.MC.Currentscreen);
        HelpScreen help = field(m.MC, "HPage");
        // The text fits this screen; three times as much scrolls up and starts over.
        String text = help.HelpText;
        // Three copies of the text are too tall for the screen. Each paint scrolls the text, so
        // the loop below repaints until the scroll returns to 0.
        help.HelpText = text + text + text;
        m.MC.mypaint();
        assertTrue(help.ReduceHieghtBy > 0);
        waitFor("the help text to start over", () -> {
            m.MC.mypaint();
            return help.ReduceHieghtBy == 0;
        });
        help.HelpText = text;
        assertEquals(MenuCanvas.addURL, requestedBy(() -> key(m, OK)));
        requestedBy(() -> tap(m, 10, 10));
        key(m, RIGHT_SOFT);
        assertEquals(m.MC.MScreen, m.MC.Currentscreen);
        open(3);
        // The tap falls on the back arrow that is drawn at the bottom right of every page.
        tap(m, 170, 215);
        assertEquals(m.MC.MScreen, m.MC.Currentscreen);
    }

    @Test
    public void aboutOpensThePrivacyPolicyAndGoesBack() {
        open(4);
        assertEquals(m.MC.AScreen, m.MC.Currentscreen);
        assertEquals("http://www.sample-games.example/privacy-policy.html",
                requestedBy(() -> key(m, OK)));
        key(m, RIGHT_SOFT);
        assertEquals(m.MC.MScreen, m.MC.Currentscreen);
    }

    @Test
    public void disclaimerIsWrappedToTheScreenAndGoesBack() {
        open(2);
        assertEquals(m.MC.DScreen, m.MC.Currentscreen);
        DisclamerScreen page = field(m.MC, "DPage");
        m.MC.mypaint();
        assertTrue(page.Disclaimerarray.length > 3);
        for (String row : page.Disclaimerarray) {
            // Each wrapped row must fit within the screen width less 50 px.
            assertTrue(row, page.DisclaimerFont.stringWidth(row) <= 176 - 50);
        }
        key(m, RIGHT_SOFT);
        assertEquals(m.MC.MScreen, m.MC.Currentscreen);
    }

    @Test
    public void bannerAdsFillTheBandsAndOpenTheirUrl() {
        waitFor("a banner ad", () -> MenuCanvas.addURL.startsWith("http://ads.example/banner"));
        // Up from Start highlights ad slot 0, where OK opens the banner's URL.
        key(m, UP);
        assertEquals(MenuCanvas.addURL, requestedBy(() -> key(m, OK)));
        assertEquals(MenuCanvas.addURL, requestedBy(() -> tap(m, 10, 210)));
    }

    @Test
    public void fullScreenAdShowsBeforeAPageAndClosesOrOpens() {
        waitFor("a full-screen ad", () -> FullScreenAd.addImg != null);
        select(m, 3);
        assertTrue(m.MC.FSAScreen);
        // The arrow keys pressed on the full-screen ad leave it showing. OK then closes it onto
        // the Help page.
        key(m, DOWN);
        key(m, UP);
        key(m, DOWN);
        key(m, OK);
        assertFalse(m.MC.FSAScreen);
        assertEquals(m.MC.HScreen, m.MC.Currentscreen);
        key(m, RIGHT_SOFT);
        // Back on the menu with Help (3) still highlighted, Down moves to About (4).
        key(m, DOWN);
        key(m, OK);
        assertTrue(m.MC.FSAScreen);
        assertTrue(requestedBy(() -> tap(m, 100, 150)).startsWith("http://ads.example/full"));
        assertFalse(m.MC.FSAScreen);
        assertEquals(m.MC.AScreen, m.MC.Currentscreen);
    }

    @Test
    public void aCanvasOfAnotherSizeShowsTheNoticeAndIgnoresInput() {
        // With the two sides swapped, Down leaves the highlight on 1, and the corner pixel shows
        // the notice's 25,25,25 fill. Restoring 176 x 220 lets Down reach 2.
        m.MC.sizeChanged(220, 176);
        key(m, DOWN);
        assertEquals(1, m.MC.selectedMenu);
        assertEquals(0x191919, pixel(m.MC, 2, 2));
        m.MC.sizeChanged(176, 220);
        key(m, DOWN);
        assertEquals(2, m.MC.selectedMenu);
    }
}
