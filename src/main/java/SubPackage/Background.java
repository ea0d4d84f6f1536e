/*
 * Draws a background that scrolls left by painting the same image twice, one canvas width apart.
 * drawBg both paints and advances the scroll, so the scroll speed follows how often it is called.
 * The scroll only moves while the game is resumed and not over.
 */
package SubPackage;

import SuperPackage.Constants;
import SuperPackage.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Background
{
    Image Img;
    Image[]imagebackground;
    Sprite  bgSprite;
    Timer timer;

    public int movX=0;
    public int movY=0;
    public int movX2=movX+Constants.CANVAS_WIDTH;

    public Background()
    {
        movY=0;
        imagebackground=new Image[2];
        
    }

    public void CreateBgSprite(Image img,int w,int h)
    {   
        // drawBg needs CreateBgSprite to have run first, so that both array slots hold an image.
        bgSprite=new Sprite(img,w,h);
        imagebackground[0] = img;
        imagebackground[1] = img;
    }

    public void drawBg(Graphics g)
    {
        g.drawImage(imagebackground[0],movX,0,Graphics.TOP | Graphics.LEFT);        
        g.drawImage(imagebackground[1],movX+Constants.CANVAS_WIDTH,0,Graphics.TOP | Graphics.LEFT);

    // scroll left while playing, wrapping after one full screen width
    if(GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME && !GameCanvas.GameOver)
 {
                // Example with a canvas width of 240: movX goes 0, -1, ... -240 and then resets to
                // 0, where the second copy had just been.
                if (movX <= -Constants.CANVAS_WIDTH)
                {
                    movX +=Constants.CANVAS_WIDTH;
                }
                else 
                {
                    movX--;
                }
      }
       

    }
}
