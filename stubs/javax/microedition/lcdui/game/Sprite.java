/*
 * Stand-in for MicroEmulator 2.0.4's Sprite, which this build puts ahead of the emulator's own.
 * The emulator's pixel-level collidesWith reads any frame but the first of a one-row strip from
 * below the image and throws, which stops the game's missile and bullet timers. This one keeps to
 * the members the game calls: frames laid out left to right, then top to bottom; no transforms,
 * frame sequences or reference pixel.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {

    public static final int TRANS_NONE = 0;

    private final Image image;
    private final int columns;
    private final int frames;
    private int frame;

    public Sprite(Image image, int frameWidth, int frameHeight) {
        super(0, 0, frameWidth, frameHeight, true);
        this.image = image;
        columns = image.getWidth() / frameWidth;
        frames = columns * (image.getHeight() / frameHeight);
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int index) {
        if (index < 0 || index >= frames) {
            throw new IndexOutOfBoundsException("frame " + index);
        }
        frame = index;
    }

    public void nextFrame() {
        frame = (frame + 1) % frames;
    }

    public void paint(Graphics g) {
        if (isVisible()) {
            g.drawRegion(image, frameX(), frameY(), getWidth(), getHeight(), TRANS_NONE, getX(), getY(),
                    Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Both sprites visible and their frames overlapping; at pixel level, only where both pixels
     * there are not fully transparent.
     */
    public boolean collidesWith(Sprite other, boolean pixelLevel) {
        if (!isVisible() || !other.isVisible()) {
            return false;
        }
        int left = Math.max(getX(), other.getX());
        int top = Math.max(getY(), other.getY());
        int width = Math.min(getX() + getWidth(), other.getX() + other.getWidth()) - left;
        int height = Math.min(getY() + getHeight(), other.getY() + other.getHeight()) - top;
        if (width <= 0 || height <= 0) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        int[] mine = pixels(left, top, width, height);
        int[] theirs = other.pixels(left, top, width, height);
        for (int i = 0; i < mine.length; i++) {
            if ((mine[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0) {
                return true;
            }
        }
        return false;
    }

    /** The current frame's pixels under the given area of the screen. */
    private int[] pixels(int left, int top, int width, int height) {
        int[] argb = new int[width * height];
        image.getRGB(argb, 0, width, frameX() + left - getX(), frameY() + top - getY(), width, height);
        return argb;
    }

    private int frameX() {
        return (frame % columns) * getWidth();
    }

    private int frameY() {
        return (frame / columns) * getHeight();
    }
}
