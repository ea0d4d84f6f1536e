package SubPackage;

import SuperPackage.GameCanvas;

import java.util.TimerTask;

class BallAnimation extends TimerTask
{
	MissileClass bc;

	public BallAnimation(MissileClass bc)
	{
		this.bc = bc;
	}

	public void run()
	{
		
		// Moves the missile only on the game screen in GAME_RESUME; otherwise the tick
		// does nothing.
		if(GameCanvas.CurrentScreen == GameCanvas.GScreen && GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME)
		{
			bc.ballMove();
			bc.MisailSprite.nextFrame();
			
			
		}
		
	}
}
