package com.veltaren.SoViGroup;

/**
 * Told which side the wheel stopped on, for the platform to show.
 */
public interface ShowMessage {
	void showMessageBlack();

	void showMessageWhite();
}
