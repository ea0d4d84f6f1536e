package SuperPackage;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;

/**
 * The exit form shown while ads are on: the current banner ad and an Exit command that ends the
 * MIDlet. It is built before any canvas, so it sizes nothing itself.
 */
public class WrapperAd extends Form implements CommandListener {

    ApplicationMidlet AppMidlet;
    Command ExitCommand = new Command("Exit", Command.EXIT, 1);

    public WrapperAd(ApplicationMidlet appMidlet) {
        super("");
        AppMidlet = appMidlet;
        addCommand(ExitCommand);
        setCommandListener(this);
    }

    /**
     * Fills the form with the banner on show. MenuCanvas.ExitApp, the only caller, passes false.
     */
    void AdsForm(boolean isStart) {
        deleteAll();
        if (MenuCanvas.addImg != null) {
            append(new ImageItem(null, MenuCanvas.addImg, Item.LAYOUT_CENTER, "Ad"));
        }
    }

    public void commandAction(Command c, Displayable d) {
        if (c == ExitCommand) {
            AppMidlet.midpStop();
        }
    }
}
