package com.veltaren.SoViGroup;

/**
 * The platform's ad service, handed to the game; the game calls none of it yet.
 */
public interface AdsController {
}
