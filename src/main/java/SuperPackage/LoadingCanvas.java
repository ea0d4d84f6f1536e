package SuperPackage;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The first canvas built and shown (ScreenNo 0). It fixes the canvas size in Constants, loads the
 * shared back arrow, and once shown, LoadingAnimation repaints it until it hands over to the menu.
 */
public class LoadingCanvas extends Canvas {

    /**
     * Back arrow drawn at the bottom right of every page.
     */
    public static Image back;
    ApplicationMidlet AppMidlet;
    Timer AnimationTimer;
    /**
     * Ticks of 100 ms shown so far; the menu follows after LoadingTicks.
     */
    int tick = 0;
    int LoadingTicks = 15;

    public LoadingCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        Constants.CANVAS_WIDTH = getWidth();
        Constants.CANVAS_HEIGHT = getHeight();
        AppMidlet = appMidlet;
        try {
            int size = Constants.CANVAS_WIDTH / 6;
            back = scaleImage(Image.createImage("/res/back.png"), size, size);
        } catch (Exception e) {
            System.out.println("Exception in LoadingCanvas " + e);
        }
    }

    protected void showNotify() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new LoadingAnimation(this), 100, 100);
        }
    }

    public void mypaint() {
        tick++;
        repaint();
        serviceRepaints();
        if (tick == LoadingTicks) {
            AnimationTimer.cancel();
            AppMidlet.StartMenuScreen();
        }
    }

    protected void paint(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, w, h);
        g.setColor(255, 255, 255);
        g.drawString("Loading...", w / 2, h / 2 - 20, Graphics.TOP | Graphics.HCENTER);
        g.drawRect(w / 8, h / 2 + 5, w * 3 / 4, 6);
        g.fillRect(w / 8, h / 2 + 5, w * 3 / 4 * tick / LoadingTicks, 6);
    }

    /**
     * Resamples img to width x height (nearest pixel), keeping its transparency.
     */
    public static Image scaleImage(Image img, int width, int height) {
        int srcW = img.getWidth();
        int srcH = img.getHeight();
        int[] src = new int[srcW * srcH];
        img.getRGB(src, 0, srcW, 0, 0, srcW, srcH);
        int[] dst = new int[width * height];
        for (int y = 0; y < height; y++) {
            int row = (y * srcH / height) * srcW;
            for (int x = 0; x < width; x++) {
                dst[y * width + x] = src[row + x * srcW / width];
            }
        }
        return Image.createRGBImage(dst, width, height, true);
    }
}
