/*
 * Callback interface: two methods pass strings, two pass long differences, one passes nothing, and
 * one passes a call-or-video string.
 */
package com.elnovik.corporate.tracking;

public interface TrackingCodeListener 
{

	public void currentLocation(String currlatlong);
	public void sipTrackerCode(String trackercode);
	public void SeriesNType();
	public void SeriesTType(long diff);
	public void SeriesEType(long diff1);
	public void AudioVideoType(String CallorVideo);
}
