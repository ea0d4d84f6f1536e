package SuperPackage;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import SubPackage.playerClass;

/**
 * Starts the game in MicroEmulator's Headless mode in this JVM (one MIDlet a test class: surefire
 * gives each class a JVM of its own) and drives its canvases as the emulator's keys and taps do.
 */
class Emulator {

    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, OK = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    static final String REQUEST = "MIDlet requests that the device handle the following URL: ";
    /** The URLs the MIDlet asked the device to open, in order. */
    static final List<String> requests = new Vector<String>();

    static ApplicationMidlet start(String jad) {
        Message.addListener((level, title, text, throwable) -> {
            if (text.startsWith(REQUEST)) {
                requests.add(text.substring(REQUEST.length()));
            }
        });
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
            "SuperPackage.ApplicationMidlet", "--propertiesjad", jad});
        ApplicationMidlet midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
        waitFor("the menu", () -> current(midlet) == midlet.MC);
        return midlet;
    }

    static Displayable current(ApplicationMidlet midlet) {
        return Display.getDisplay(midlet).getCurrent();
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(5);
        }
    }

    /** The URL the MIDlet asks the device to open while action runs. */
    static String requestedBy(Runnable action) {
        int before = requests.size();
        action.run();
        waitFor("a URL request", () -> requests.size() > before);
        return requests.get(requests.size() - 1);
    }

    /** A private field of the game's, such as the pages MenuCanvas keeps to itself. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The colour at (x, y) of what canvas paints. */
    static int pixel(javax.microedition.lcdui.Canvas canvas, int x, int y) {
        Image image = Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        if (canvas instanceof MenuCanvas) {
            ((MenuCanvas) canvas).paint(image.getGraphics());
        } else {
            ((GameCanvas) canvas).paint(image.getGraphics());
        }
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    static DisplayAccess display(ApplicationMidlet m) {
        return MIDletBridge.getMIDletAccess(m).getDisplayAccess();
    }

    /** Presses keys as the emulator does, then waits until the MIDlet has handled them. */
    static void key(ApplicationMidlet m, int... codes) {
        for (int code : codes) {
            display(m).keyPressed(code);
        }
        settle(m);
    }

    static void tap(ApplicationMidlet m, int x, int y) {
        display(m).pointerPressed(x, y);
        display(m).pointerReleased(x, y);
        settle(m);
    }

    static void drag(ApplicationMidlet m, int x, int y) {
        display(m).pointerDragged(x, y);
        settle(m);
    }

    /** Waits until the MIDlet's event thread has handled what came before, or the MIDlet ended. */
    static void settle(ApplicationMidlet m) {
        CountDownLatch handled = new CountDownLatch(1);
        Display.getDisplay(m).callSerially(handled::countDown);
        waitFor("the MIDlet's events", () -> handled.getCount() == 0 || MIDletBridge.getMIDletContext(m) == null);
    }

    /** A tap inside the full-screen ad's close icon. */
    static final int CLOSE_X = 5, CLOSE_Y = 50;

    /** Closes the full-screen ad if the game shows one. */
    static void closeGameAd(ApplicationMidlet m) {
        if (GameCanvas.CurrentScreen == GameCanvas.FSAScreen) {
            tap(m, CLOSE_X, CLOSE_Y);
        }
    }

    /** Moves the menu's highlight down to item and presses OK. */
    static void select(ApplicationMidlet m, int item) {
        while (m.MC.selectedMenu != item) {
            key(m, DOWN);
        }
        key(m, OK);
    }

    /** From the menu: Start, then the game screen, past a full-screen ad if one comes first. */
    static void newGame(ApplicationMidlet m) {
        select(m, 1);
        waitFor("the game screen", () -> current(m) == m.GC);
        closeGameAd(m);
    }

    /** From the menu: Start, the plane (1 or 2), the opponent (0 to 3), until play begins. */
    static void play(ApplicationMidlet m, int plane, int opponent) {
        newGame(m);
        key(m, plane == 2 ? RIGHT : LEFT, OK, LEFT, LEFT, LEFT);
        for (int i = 0; i < opponent; i++) {
            key(m, RIGHT);
        }
        key(m, OK);
        waitFor("play", () -> GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME);
        m.GC.mypaint();
    }

    /** Drags the plane out of the row of the missile that comes first, to keep playing a while. */
    static void dodge(ApplicationMidlet m) {
        int missileY = m.GC.MC2.MisailSprite.getY();
        int planeY = missileY > 95 ? 45 : 130;
        drag(m, 0, planeY + playerClass.PlayerSprite1.getHeight() / 2);
    }

    /** Drags the plane into the row of missile, which fires one shot from where the bullet was. */
    static void dragPlaneInto(ApplicationMidlet m, Sprite missile) {
        drag(m, 0, missile.getY() + 4 + playerClass.PlayerSprite1.getHeight() / 2);
    }

    /** From play: lets the first missile, still off screen, hit the plane, until "game over". */
    static void hitPlane(ApplicationMidlet m) {
        dragPlaneInto(m, m.GC.MC.MisailSprite);
        waitFor("the game over", () -> GameCanvas.GAME_STATE == GameCanvas.GAME_OVER);
    }

    /** From "game over": the result page, past a full-screen ad if one comes first. */
    static void resultPage(ApplicationMidlet m) {
        waitFor("the result page", () -> {
            closeGameAd(m);
            return GameCanvas.CurrentScreen == GameCanvas.RScreen;
        });
    }
}
