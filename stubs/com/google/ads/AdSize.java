/*
 * Stand-in for the AdMob SDK's AdSize, so that the banner code builds and runs without the ad
 * service. Only the size that this app asks for.
 */
package com.google.ads;

public class AdSize {
	/**
	 * Only BANNER exists here. The SDK class also offers other sizes.
	 */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int widthDp;
	final int heightDp;

	private AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
