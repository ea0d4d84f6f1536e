package SuperPackage;

import static SuperPackage.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 6 while ads are off: Exit ends the MIDlet at once. */
public class AdsOffTest {

    @Test
    public void exitEndsTheMidletAtOnce() {
        ApplicationMidlet m = start("src/test/resources/ads-off.jad");
        assertFalse(ApplicationMidlet.isAdOn);
        // Without the ad slots, Up wraps from Start straight to Exit.
        key(m, UP);
        assertEquals(5, m.MC.selectedMenu);
        key(m, OK);
        waitFor("the MIDlet to end", () -> MIDletBridge.getMIDletContext(m) == null);
    }
}
