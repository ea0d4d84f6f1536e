/*
 * Timer task that calls the loading canvas's mypaint on every run.
 */
package SuperPackage;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask
{
	LoadingCanvas lc;

	public LoadingAnimation(LoadingCanvas lc)
	{
		this.lc=lc;
	}
	public void run()
	{
		lc.mypaint();
	}
}
