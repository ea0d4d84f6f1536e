/*
 * Drives a second enemy missile with the same movement and collision rules as MissileClass. It
 * differs in starting one screen width out and in using a five-frame sprite. BallAnimation2 calls
 * ballMove on a 20 ms timer, while drawImage paints the current x and y. A touch on either player
 * sprite sets GameOver, and BulletClass resets the missile through SetPosition after a hit.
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

public class MissileClass2
{
	
	public Sprite MisailSprite;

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
	
	

	public MissileClass2(GameCanvas gc)
	{
        this.GC=gc;

		random=new Random();
		
		LoadImg();
		// LoadImg must come first, because maximum reads the image height, which keeps the whole
		// missile inside the widened vertical band.
		minimum = 50-GameCanvas.AdsHeightDisplacement;
	    maximum = screenH - 50+GameCanvas.AdsHeightDisplacement-MisailImg.getHeight();

		SetPosition();


	}
	public void SetPosition()
	{
           y = random.nextInt(maximum - minimum + 1) + minimum;
           // At x equal to screenW the left edge sits on the right border, so the missile shows
           // after one tick; MissileClass starts a full width further out.
           x = screenW*1;
		
	}
	void LoadImg()
	{
		try
		{
			 int Tempx;
				int Tempy;
			 int maxCol = 5;
    	int maxRow = 1;
			 // Example with screenW 240: Tempx is 33, trimmed to 30 so it divides by five, then
			 // 150 for the strip, so CreateBall cuts 30-pixel frames.
			 Tempx = (int) (screenW * 0.1375);
        	 Tempy = (int) (screenH * 0.125);

        	if (Tempx % maxCol != 0) 
        	{
                Tempx -= Tempx % maxCol;
            }
            if (Tempy % maxRow != 0) {
                Tempy -= Tempy % maxRow;
            }
            Tempx *= maxCol;
            Tempy *= maxRow;
			MisailImg=LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/missile2.png"),Tempx,Tempy);
			}
			catch (Exception e) {
			}

			

		CreateBall(MisailImg,MisailImg.getWidth(),MisailImg.getHeight());
	}
	void CreateBall(Image img,int width,int height)
	{
		
		// The frame width is a fifth of the strip, matching the five columns built in LoadImg.
		MisailSprite = new Sprite(img,width/5,height);
	}

	public void StartTimer()
	{
		if(timer==null)
		{
		timer = new Timer();
		timer.schedule(new BallAnimation2(this),10,20);
		}
		
	}

	public void drawImage(Graphics g)
	{
              MisailSprite.setPosition(x,y);
              MisailSprite.paint(g);
	
	}
	
	void ballMove()
	{
                // Example with screenW 240: starting at 240 and losing 2 per tick, x reaches -240
                // after 240 ticks, about 4.8 s, and then respawns.
                if (x > -screenW)
                {
                    if (!GameCanvas.GameOver)
                    {

                        x -= 2;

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
