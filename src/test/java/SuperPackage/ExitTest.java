package SuperPackage;

import static SuperPackage.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 6 while ads are on: the exit ad form, whose Exit ends the MIDlet. */
public class ExitTest {

    @Test
    public void exitShowsTheAdFormWhoseExitCommandEndsTheMidlet() {
        ApplicationMidlet m = start("game.jad");
        select(m, 5);
        waitFor("the exit ad form", () -> current(m) == m.wrapperAd);
        assertEquals(1, m.wrapperAd.size());
        assertNotNull(MIDletBridge.getMIDletContext(m));
        m.wrapperAd.commandAction(m.wrapperAd.ExitCommand, m.wrapperAd);
        assertNull(MIDletBridge.getMIDletContext(m));
    }
}
