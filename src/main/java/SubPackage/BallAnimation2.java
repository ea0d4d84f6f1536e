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
		// Moves the missile only on the game screen in state 1; otherwise the tick does nothing.
		if(GameCanvas.CurrentScreen == GameCanvas.GScreen && GameCanvas.GAME_STATE == 1)
		{
		
			bc.ballMove();
			bc.MisailSprite.nextFrame();
		}
		
	}
}
