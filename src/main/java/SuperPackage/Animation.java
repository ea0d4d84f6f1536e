/*
 * Menu timer task: each run repaints the menu, fills any empty ad slot with MenuCanvas.tempImg and
 * a default address, and, with ads on, calls getAd every 25th run.
 */
package SuperPackage;

import java.util.TimerTask;

/**
 * Menu timer task: repaints the menu and refreshes the ads.
 */
class Animation extends TimerTask {
    MenuCanvas MC;
    int adscount = 1;

    public Animation(MenuCanvas MC) {
        this.MC = MC;
    }

    public void run() {
        MC.mypaint();
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = MenuCanvas.tempImg;
            MenuCanvas.addURL = "http://www.sample-games.example";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = MenuCanvas.tempImg;
            MenuCanvas.addURL1 = "http://www.sample-games.example";
        }
        // adscount starts at 1 and returns to 1 after each fetch, so fetches fall on runs 25, 50
        // and 75.
        if (adscount % 25 == 0 && ApplicationMidlet.isAdOn) {
            MC.getAd();
            adscount = 0;
        }
        adscount++;
    }
}
