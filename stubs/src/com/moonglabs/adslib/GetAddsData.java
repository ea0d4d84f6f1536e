/*
 * Stand-in for the outside ad service, which can't be had here. It serves no real ads: on a
 * thread of its own it draws a plain ad image and hands it on with a URL under an .example host.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData implements Runnable {

    /** adsReceivedError's code where the screen size asked for has no room for an ad. */
    public static final int ERROR_NO_SIZE = 1;
    private static final int BANNER_HEIGHT = 50;

    private final String appId;
    private final int width;
    private final int height;
    private final AddsResponce listener;
    private final boolean fullScreen;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce listener,
            String store, String fullScreen) {
        this.appId = appId;
        this.width = width;
        this.height = height;
        this.listener = listener;
        this.fullScreen = "true".equals(fullScreen);
    }

    public void getAdsBannerInThread() {
        new Thread(this).start();
    }

    public void run() {
        if (width <= 0 || height <= 0) {
            listener.adsReceivedError(ERROR_NO_SIZE);
            return;
        }
        // A banner spans the width; a full-screen ad takes most of the screen.
        int w = fullScreen ? width * 4 / 5 : width;
        int h = fullScreen ? height / 2 : BANNER_HEIGHT;
        Image image = Image.createImage(w, h);
        Graphics g = image.getGraphics();
        g.setColor(fullScreen ? 0x2060A0 : 0x606060);
        g.fillRect(0, 0, w, h);
        g.setColor(0xFFFFFF);
        g.drawString("AD", w / 2, h / 2, Graphics.HCENTER | Graphics.BASELINE);
        Vector ad = new Vector();
        ad.addElement(image);
        ad.addElement("http://ads.example/" + (fullScreen ? "full" : "banner") + "?app=" + appId);
        listener.adsReceived(ad);
    }
}
