/*
 * Drives one enemy missile that starts off the right edge and moves left two pixels per tick on
 * its own timer. Touching either player sprite ends the round. SetPosition picks a random row and
 * parks the missile two screen widths out, and BulletClass also calls it after a hit. ballMove
 * runs on the timer thread and drawImage during painting, and the two share x and y.
 */
package SubPackage;

import SuperPackage.Constants;
import SuperPackage.GameCanvas;
import SuperPackage.LoadingCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MissileClass
{
	public  Sprite MisailSprite;
	Image MisailImg;
	int screenH=Constants.CANVAS_HEIGHT;
    int screenW=Constants.CANVAS_WIDTH;
	int x;
	int y;
        int minimum;
        int maximum;
        int hitCount;
	Timer timer;
	Random random;
	GameCanvas GC;

	public MissileClass(GameCanvas gc)
	{
                this.GC=gc;
                 random=new Random(); 
                LoadImg();
                // LoadImg must come first, because maximum reads the image height. Example with
                // screenH 320, displacement 0 and a 40-pixel image: y falls between 50 and 230
                // inclusive.
                minimum = 50-GameCanvas.AdsHeightDisplacement;
                maximum =  screenH - 50+GameCanvas.AdsHeightDisplacement-MisailImg.getHeight();
		SetPosition();   
	}
	public void SetPosition()
	{
            // nextInt needs a positive bound, so maximum must not be below minimum.
            y = random.nextInt(maximum - minimum + 1) + minimum;
         
            x = screenW*2;
	}
	void LoadImg()
	{
            int Tempx;
            int Tempy;
            int maxCol = 2;
            int maxRow = 1;
		try
		{


             // Two frames sit side by side. Example with screenW 240: Tempx is 60, already even,
             // and doubles to 120, so CreateBall cuts 60-pixel frames.
             Tempx = (int) (screenW * 0.25);
             Tempy = (int) (screenH * 0.125);

            if (Tempx % maxCol != 0)
            {
                Tempx -= Tempx % maxCol;
            }
            if (Tempy % maxRow != 0)
            {
                Tempy -= Tempy % maxRow;
            }
            Tempx *= maxCol;
            Tempy *= maxRow;

            MisailImg = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/missile.png"), Tempx, Tempy);
             }
	catch (Exception e) {
		}

	
	CreateBall(MisailImg,MisailImg.getWidth(),MisailImg.getHeight());
	
	}

	void CreateBall(Image img,int width,int height)
	{
		
		MisailSprite = new Sprite(img,width/2,height);
	}

	public void StartTimer()
	{
		if(timer==null)
		{
		timer = new Timer();
		timer.schedule(new BallAnimation(this),10,20);
		}
		
	}

	public void drawImage(Graphics g)
	{
			MisailSprite.setPosition(x,y);
			MisailSprite.paint(g);
                      
	}
	
	void ballMove()
    {
		
                // Once x is no longer greater than minus one screen width, the missile respawns on
                // the right. While GameOver is true it stays frozen in place.
                if (x > -screenW)
                {
                    if (!GameCanvas.GameOver)
                    {
                        x -= 2;

                        // A hit on either player sprite counts, whichever one is on screen.
                        if (playerClass.PlayerSprite1.collidesWith(MisailSprite, true)
                                || playerClass.PlayerSprite2.collidesWith(MisailSprite, true))
                        {

                            if (GC.soundIconFrame == 0)
                            {
                                GC.playMusic1();
                            }
                            SetPosition();
                            GameCanvas.GameOver = true;
                            // hitCount counts collisions and switches GAME_STATE to GAME_OVER only
                            // on the 40th.
                            // While GameOver stays true this branch does not run again.
                            hitCount++;
                            if (hitCount == 40)
                            {
                                hitCount = 0;
                                GameCanvas.GAME_STATE = GameCanvas.GAME_OVER;
                            }
                        }
                    }

                }
                else
                {

                    SetPosition();
                }

	}



}
