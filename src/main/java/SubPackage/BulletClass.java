/*
 * Manages three player bullets and their blast effects, moved on each tick of the timer started in
 * StartTimer. Accelarate advances every fired bullet and tests it against the four missiles GC.MC
 * to GC.MC4. On a hit it scores a point, shows a blast at the missile, resets that missile and
 * returns the bullet to the player. The fire flags and the score are static fields of GameCanvas,
 * set elsewhere and cleared here. Bullets two and three take part only once the score reaches 100.
 * drawBullet paints whatever positions the timer has left.
 */
package SubPackage;

import SuperPackage.GameCanvas;
import SuperPackage.LoadingCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class BulletClass
{
    /**
     * sprite1 to sprite3 are the bullets. blastSprt to blastSprt3 are their matching blast
     * effects, each cut from a four-frame strip.
     */
    public Sprite sprite1,sprite2,sprite3,blastSprt,blastSprt2,blastSprt3;
    Image Img,blastImg;
    Timer timer;

    /**
     * Top-left corners of the three bullets. Accelarate and the setPosition methods write them,
     * and drawBullet applies them to the sprites.
     */
    int movX;
    int movY;
    int movX2;
    int movY2;

    int movX3;
    int movY3;

    /**
     * Static blast flags, set on a hit and read by drawBullet for blast visibility. In this class
     * only the constructor sets them back to false.
     */
    public static boolean showBlast=false;
    public static boolean showBlast2=false;
    public static boolean showBlast3=false;

    GameCanvas GC;

    /**
     * Count ticks once bullets two and three are past mid-screen, so that from then on they move
     * only on every fifth tick.
     */
    private int bullet2Ticks=0;
    private int bullet3Ticks=0;

        public BulletClass(GameCanvas gc)
        {
        this.GC=gc;
        movY=0;
        bullet2Ticks = 0;
        bullet3Ticks = 0;
		 showBlast=false;
        showBlast2=false;
        showBlast3=false;
        // The blast image must load first, because LoadImg ends in CreateBullet, which builds the
        // blast sprites from blastImg.
        loadBlastImg();
		LoadImg();
	}

    public void loadBlastImg()
    {
        int Tempx;
        int Tempy;
        int maxCol = 4;
        int maxRow = 1;
        try
        {
             // Both sizes come from the screen height. Example with screenH 320: Tempx is 50,
             // trimmed to 48 so it divides by four columns, then 192 for the whole strip, giving
             // 48-pixel frames. Tempy is 66.
             Tempx = (int) (GC.screenH * 0.15625);
             Tempy = (int) (GC.screenH * 0.20833333333333337);

            if (Tempx % maxCol != 0) {
                Tempx -= Tempx % maxCol;
            }
            if (Tempy % maxRow != 0) {
                Tempy -= Tempy % maxRow;
            }
            Tempx *= maxCol;
            Tempy *= maxRow;
		blastImg = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/blast.png"), Tempx, Tempy);
        }catch (Exception e) {
			System.out.println("Exception in Player Class===" + e);

        }
    }

	void LoadImg()
	{
            int Tempx;
            int Tempy;
            // With one column and one row, the trim and multiply steps change nothing. Example
            // with screenW 240 and screenH 320: the bullet is 18 by 16 pixels.
            int maxCol = 1;
        int maxRow = 1;

	try {
                 Tempx = (int) (GC.screenW * 0.078125);
                 Tempy = (int) (GC.screenH * 0.0525);

            if (Tempx % maxCol != 0) {
                Tempx -= Tempx % maxCol;
            }
            if (Tempy % maxRow != 0) {
                Tempy -= Tempy % maxRow;
            }
            Tempx *= maxCol;
            Tempy *= maxRow;

			Img = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/bullet.png"), Tempx, Tempy);
			}
			catch (Exception e) {
			}

			

		// This still runs when loading failed; Img is then null and getWidth throws here.
		CreateBullet(Img, Img.getWidth(), Img.getHeight());
	}

    /**
     * All three bullets share one image. Each blast frame is a quarter of the strip width, which
     * matches the four columns built in loadBlastImg.
     */
    public void CreateBullet(Image img, int width, int height)
    	{
        	   sprite1 = new Sprite(img, width, height);
               sprite2 = new Sprite(img, width, height);
               sprite3 = new Sprite(img, width, height);
               
               blastSprt=new Sprite(blastImg,blastImg.getWidth()/4,blastImg.getHeight());
               blastSprt2=new Sprite(blastImg,blastImg.getWidth()/4,blastImg.getHeight());
               blastSprt3=new Sprite(blastImg,blastImg.getWidth()/4,blastImg.getHeight());

	}

    /**
     * Puts every bullet a fifth of a bullet width right of the player's stored X and a quarter of
     * the player sprite height below its Y. Both branches compute the same offsets.
     */
    public void setInitialPosition()
    {
        if (GameCanvas.viewRms != 2)
        {
            movX =playerClass.PlayerX+ sprite1.getWidth()/5 ;
            movY = playerClass.PlayerY+playerClass.PlayerSprite1.getHeight()/4;
            movX2 =playerClass.PlayerX+ sprite1.getWidth()/5 ;
            movY2 = playerClass.PlayerY+playerClass.PlayerSprite1.getHeight()/4;
            movX3 =playerClass.PlayerX+ sprite1.getWidth()/5 ;
            movY3 = playerClass.PlayerY+playerClass.PlayerSprite1.getHeight()/4;
        }
        else
         {
            movX =playerClass.PlayerX+ sprite1.getWidth()/5 ;
            movY = playerClass.PlayerY+playerClass.PlayerSprite1.getHeight()/4;
            movX2 =playerClass.PlayerX+ sprite1.getWidth()/5 ;
            movY2 = playerClass.PlayerY+playerClass.PlayerSprite1.getHeight()/4;
            movX3 =playerClass.PlayerX+ sprite1.getWidth()/5 ;
            movY3 = playerClass.PlayerY+playerClass.PlayerSprite1.getHeight()/4;
         }
       
    }
    /**
     * Returns bullet one to whichever player sprite is active: PlayerSprite2 when viewRms is 2,
     * otherwise PlayerSprite1. Accelarate calls it after a hit or when the bullet leaves the
     * screen.
     */
    public void setPosition()
    {
        if (GameCanvas.viewRms != 2)
        {
             movX = playerClass.PlayerSprite1.getX() + sprite1.getWidth() / 5;
             movY = playerClass.PlayerSprite1.getY() + playerClass.PlayerSprite1.getHeight() / 4;
            
        }
        else
        {
             movX = playerClass.PlayerSprite2.getX() + sprite1.getWidth() / 5;
             movY = playerClass.PlayerSprite2.getY() + playerClass.PlayerSprite2.getHeight() / 4;
        }
    }

    /**
     * Same placement as setPosition, but for bullet two.
     */
    public void setPosition2()
    {
        if (GameCanvas.viewRms != 2)
        {
             movX2 = playerClass.PlayerSprite1.getX() + sprite1.getWidth() / 5;
             movY2 = playerClass.PlayerSprite1.getY() + playerClass.PlayerSprite1.getHeight() / 4;

        }
        else
        {
             movX2 = playerClass.PlayerSprite2.getX() + sprite1.getWidth() / 5;
             movY2 = playerClass.PlayerSprite2.getY() + playerClass.PlayerSprite2.getHeight() / 4;
        }
    }
    /**
     * Same placement as setPosition, but for bullet three.
     */
    public void setPosition3()
    {
        if (GameCanvas.viewRms != 2)
        {
             movX3 = playerClass.PlayerSprite1.getX() + sprite1.getWidth() / 5;
             movY3 = playerClass.PlayerSprite1.getY() + playerClass.PlayerSprite1.getHeight() / 4;

        }
        else
        {
             movX3 = playerClass.PlayerSprite2.getX() + sprite1.getWidth() / 5;
             movY3 = playerClass.PlayerSprite2.getY() + playerClass.PlayerSprite2.getHeight() / 4;
        }
    }
    
	/**
	 * Bullet one is always painted, so it rests at the player when it is not fired. Bullets two
	 * and three appear only from a score of 100. Each blast sprite is painted on every call; an
	 * invisible Sprite draws nothing.
	 */
	public void drawBullet(Graphics g)
	{
		
		sprite1.setPosition(movX,movY);
                sprite1.paint(g);


                if(GameCanvas.score>=100)
                {
                    
                sprite2.setPosition(movX2,movY2);
                sprite2.paint(g);

                sprite3.setPosition(movX3,movY3);
                sprite3.paint(g);

                }

                		blastSprt.setVisible(showBlast);
                		blastSprt.paint(g);

                                blastSprt2.setVisible(showBlast2);
                		blastSprt2.paint(g);

                                blastSprt3.setVisible(showBlast3);
                		blastSprt3.paint(g);
		
	}
	/**
	 * Called on each timer tick. Missiles are tested in the order MC, MC2, MC3, MC4 with
	 * pixel-level collision, and only the first hit counts for each bullet.
	 */
	public void Accelarate()
	{
                if(GameCanvas.boolfire==true)
		{
                
                     if(sprite1.collidesWith(GC.MC.MisailSprite,true))
                     {	
                     		blastSprt.setPosition(GC.MC.MisailSprite.getX(),GC.MC.MisailSprite.getY());
				// The score is a shared static, so these points also unlock bullets two and three
				// at 100.
				GameCanvas.score+=1;
                                // Sends the missile back to its random start row, off the right
                                // edge.
                                GC.MC.SetPosition();
                                GameCanvas.boolfire=false;
                                setPosition();
                                showBlast=true;

                 		// The sound plays only when GC.soundIconFrame is 0.
                 		if(GC.soundIconFrame==0)
			 	{
          				GC.playMusic1();
					
				}

                                
			
                     }
                     else if(sprite1.collidesWith(GC.MC2.MisailSprite,true))
                     {	
                     		blastSprt.setPosition(GC.MC2.MisailSprite.getX(),GC.MC2.MisailSprite.getY());
				GameCanvas.score+=1;
                                GC.MC2.SetPosition();
                                GameCanvas.boolfire=false;
                                setPosition();
                                 showBlast=true;

                 			if(GC.soundIconFrame==0)
			 	{
          				GC.playMusic1();
					
				}	
			
                     }
                           else if(sprite1.collidesWith(GC.MC3.MisailSprite,true))
                     {	
                     		blastSprt.setPosition(GC.MC3.MisailSprite.getX(),GC.MC3.MisailSprite.getY());
				GameCanvas.score+=1;
                                GC.MC3.SetPosition();
                                GameCanvas.boolfire=false;
                                setPosition();
                                 showBlast=true;

                 			if(GC.soundIconFrame==0)
			 	{
          				GC.playMusic1();
					
				}
			
                     }
                      else if(sprite1.collidesWith(GC.MC4.MisailSprite,true))
                     {
                     		
                     		blastSprt.setPosition(GC.MC4.MisailSprite.getX(),GC.MC4.MisailSprite.getY());
				GameCanvas.score+=1;
                                GC.MC4.SetPosition();
                                GameCanvas.boolfire=false;
                                setPosition();
                                 showBlast=true;

                     		if(GC.soundIconFrame==0)
			 	{
          				GC.playMusic1();
					
				}
			
                     }
                     else
                     {
                         // A bullet that hit nothing moves 20 pixels per tick, and the tick period
                         // is 20 ms.
                         movX+=20;
                     }

                     // Leaving the right edge ends the shot the same way as a hit, but without
                     // scoring.
                     if(movX+sprite1.getWidth()>GC.screenW)
                     {
                             GameCanvas.boolfire=false;
                            setPosition();
                     }


            

		}

                // Bullet two needs its own fire flag and a score of at least 100; bullet three
                // below has the same gate.
                if(GameCanvas.boolfire2 && GameCanvas.score>=100)
                {
                     // Each branch repeats the hit handling of bullet one, but without the sound.
                     if(sprite2.collidesWith(GC.MC.MisailSprite,true))
                     {
                         
                                showBlast2=true;
                            
                     GameCanvas.score+=1;
                     blastSprt2.setPosition(GC.MC.MisailSprite.getX(),GC.MC.MisailSprite.getY());
                      GC.MC.SetPosition();
                     GameCanvas.boolfire2=false;
                     



                     setPosition2();
                     }
                     else if(sprite2.collidesWith(GC.MC2.MisailSprite,true))
                     {
                         
                                showBlast2=true;
                            
                     GameCanvas.score+=1;
                     blastSprt2.setPosition(GC.MC2.MisailSprite.getX(),GC.MC2.MisailSprite.getY());
                      GC.MC2.SetPosition();
                     GameCanvas.boolfire2=false;
                     



                     setPosition2();
                     }
                     else if(sprite2.collidesWith(GC.MC3.MisailSprite,true))
                     {
                         
                                showBlast2=true;
                            
                     GameCanvas.score+=1;
                     blastSprt2.setPosition(GC.MC3.MisailSprite.getX(),GC.MC3.MisailSprite.getY());
                      GC.MC3.SetPosition();
                     GameCanvas.boolfire2=false;
                     



                     setPosition2();
                     }

                      else if(sprite2.collidesWith(GC.MC4.MisailSprite,true))
                     {
                         
                                showBlast2=true;
                            
                     GameCanvas.score+=1;
                     blastSprt2.setPosition(GC.MC4.MisailSprite.getX(),GC.MC4.MisailSprite.getY());
                      GC.MC4.SetPosition();
                     GameCanvas.boolfire2=false;
                     



                     setPosition2();
                     }
                     else
                     {
                        // straight ahead to mid-screen, then drift diagonally downward
                          if((movX2+sprite2.getWidth()/2)<GC.screenW/2)
                          {
                              movX2+=20;
                               
                          }
                          else
                          {
                              // Example: past mid-screen, bullet two moves 20 right and 20 down
                              // only on every fifth tick, which is one step per 100 ms instead of
                              // per 20 ms.
                              bullet2Ticks++;
                              if(bullet2Ticks==5)
                              {
                                movX2+=20;
                                movY2+=20;
                               bullet2Ticks=0;
                              }

                          }

                     }
                     // Bullet two ends its shot at the right edge, or once its bottom reaches the
                     // screen height.
                     if(movX2+sprite2.getWidth()>GC.screenW ||  movY2+sprite2.getHeight()>=GC.screenH)
                      {
                          GameCanvas.boolfire2=false;
                           setPosition2();
                      }
                }

                if(GameCanvas.boolfire3 && GameCanvas.score>=100)
                {
                     // Same hit handling as for bullet two, with setPosition3 and showBlast3.
                     if(sprite3.collidesWith(GC.MC.MisailSprite,true))
                     {
                         
                                showBlast3=true;
                            
                     GameCanvas.score+=1;
                     blastSprt3.setPosition(GC.MC.MisailSprite.getX(),GC.MC.MisailSprite.getY());
                      GC.MC.SetPosition();
                     GameCanvas.boolfire3=false;
                     



                     setPosition3();
                     }
                     else if(sprite3.collidesWith(GC.MC2.MisailSprite,true))
                     {
                         
                                showBlast3=true;
                            
                     GameCanvas.score+=1;
                     blastSprt3.setPosition(GC.MC2.MisailSprite.getX(),GC.MC2.MisailSprite.getY());
                      GC.MC2.SetPosition();
                     GameCanvas.boolfire3=false;
                     



                     setPosition3();
                     }
                     else if(sprite3.collidesWith(GC.MC3.MisailSprite,true))
                     {
                         
                                showBlast3=true;
                            
                     GameCanvas.score+=1;
                     blastSprt3.setPosition(GC.MC3.MisailSprite.getX(),GC.MC3.MisailSprite.getY());
                      GC.MC3.SetPosition();
                     GameCanvas.boolfire3=false;
                     



                     setPosition3();
                     }

                      else if(sprite3.collidesWith(GC.MC4.MisailSprite,true))
                     {
                         
                                showBlast3=true;
                            
                     GameCanvas.score+=1;
                     blastSprt3.setPosition(GC.MC4.MisailSprite.getX(),GC.MC4.MisailSprite.getY());
                      GC.MC4.SetPosition();
                     GameCanvas.boolfire3=false;
                     



                     setPosition3();
                     }
                     else
                     {
                        // straight ahead to mid-screen, then drift diagonally upward
                          if((movX3+sprite3.getWidth()/2)<GC.screenW/2)
                          {
                              movX3+=20;
                               
                          }
                          else
                          {
                              // Same five-tick rhythm as bullet two, but the Y step goes upward.
                              bullet3Ticks++;
                              if(bullet3Ticks==5)
                              {
                                movX3+=20;
                                movY3-=20;
                               bullet3Ticks=0;
                              }

                          }

                     }
                     // Bullet three ends at the right edge, or once its bottom edge is at or above
                     // zero, meaning it is fully above the top.
                     if(movX3+sprite3.getWidth()>GC.screenW ||  movY3+sprite3.getHeight()<=0)
                      {
                          GameCanvas.boolfire3=false;
                           setPosition3();
                      }
                }

             
	}
	/**
	 * Only the first call creates a timer. The task repeats every 20 ms after a 1 ms delay.
	 */
	public void StartTimer()
	{
		if(timer==null)
		{
			timer=new Timer();
			timer.schedule(new bulletAnimation(this),1,20);
		}
	}
}
