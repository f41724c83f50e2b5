/*
 * Wraps an AudioClip so that start() calls its play() on a separate maximum-priority thread.
 */
package com.lorvito.sendsms;

import java.applet.AudioClip;

class playThread extends Thread
	{
	AudioClip clip;

	public playThread( AudioClip c)
		{
		super();
		clip = c;
		setPriority(Thread.MAX_PRIORITY);
		}

	public void run()
		{
		clip.play();
		}

	}
