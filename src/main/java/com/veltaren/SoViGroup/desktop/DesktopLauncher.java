package com.veltaren.SoViGroup.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.veltaren.SoViGroup.AdsController;
import com.veltaren.SoViGroup.ShowMessage;
import com.veltaren.SoViGroup.SoViGroupInYan;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the phone the game was written for: a desktop start under LWJGL3. Its ShowMessage
 * only logs the side, and as AdsController it is the ad service's stand-in: no ads here. Escape
 * plays the phone's BACK key.
 */
public class DesktopLauncher implements ShowMessage, AdsController {

	public static void main(String[] arg) {
		DesktopLauncher launcher = new DesktopLauncher();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("SoViGroupInYan");
		// Portrait 9:16 like a phone; create() then gets resY 1280.
		config.setWindowedMode(450, 800);
		// The spin turns 3 degrees a frame, so the frame rate is held as on a phone.
		config.setForegroundFPS(60);
		new Lwjgl3Application(new SoViGroupInYan(launcher, launcher), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					@Override
					public int getGdxKeyCode(int lwjglKeyCode) {
						if (lwjglKeyCode == GLFW.GLFW_KEY_ESCAPE) {
							return Input.Keys.BACK;
						}
						return super.getGdxKeyCode(lwjglKeyCode);
					}
				};
			}
		};
	}

	@Override
	public void showMessageBlack() {
		Gdx.app.log("MESSAGE=", "black");
	}

	@Override
	public void showMessageWhite() {
		Gdx.app.log("MESSAGE=", "white");
	}
}
