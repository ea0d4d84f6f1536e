/*
 * Stand-in for the outside ad library, which can't be had here: the listener that an ad request
 * answers.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /** Element 0 is the ad's Image, element 1 the URL it opens. */
    void adsReceived(Vector ad);

    void adsReceivedError(int code);
}
