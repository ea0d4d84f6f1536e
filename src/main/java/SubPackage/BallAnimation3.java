package SubPackage;

import SuperPackage.GameCanvas;

import java.util.TimerTask;

class BallAnimation3 extends TimerTask
{
	MissileClass3 bc3;

	public BallAnimation3(MissileClass3 bc3)
	{
		this.bc3 = bc3;
	}

	public void run()
	{
		// Moves the missile only on the game screen in GAME_RESUME; otherwise each tick
		// does nothing.
		if(GameCanvas.CurrentScreen == GameCanvas.GScreen && GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME)
		{
			bc3.ballMove();
			bc3.MisailSprite.nextFrame();
			
			
		}
		
	}
}
