package SubPackage;

import SuperPackage.GameCanvas;

import java.util.TimerTask;

class BallAnimation2 extends TimerTask
{
	MissileClass2 bc;

	public BallAnimation2(MissileClass2 bc)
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
