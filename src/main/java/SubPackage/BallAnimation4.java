package SubPackage;

import SuperPackage.GameCanvas;

import java.util.TimerTask;

class BallAnimation4 extends TimerTask
{
	MissileClass4 bc4;


        public BallAnimation4(MissileClass4 bc)
	{
		this.bc4 = bc;
	}

	public void run()
	{
		// Moves the missile only on the game screen in GAME_RESUME; otherwise each tick
		// does nothing.
		if(GameCanvas.CurrentScreen == GameCanvas.GScreen && GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME)
		{
			bc4.ballMove();
			bc4.MisailSprite.nextFrame();
		}
		
	}


}
