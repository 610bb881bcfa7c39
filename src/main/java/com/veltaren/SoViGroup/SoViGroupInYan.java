/*
 * Runs a single-screen libGDX fortune app: a wheel idles slowly over a dragon backdrop, and a
 * touch spins it clockwise to a random stop. The landed angle sets the torch fire colour, and the
 * side chosen at the touch picks one of two 15-entry prophecy lists in Russian or English. create
 * loads assets, reconciles the daily counter in Preferences (firstStart, verifyDate, then
 * loadingPreference), builds the menu and prophecy widgets, and routes input through the Stage and
 * then MyInput. render drives the wheel through roundRotare or roundRotareVibor depending on
 * press; these methods share angle, rndAngle, fireColor, sideCurrent and kolDestinyFile with the
 * touch handler. At most three prophecies a day are counted and saved, and later spins show a
 * come-back-tomorrow text.
 */
package com.veltaren.SoViGroup;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.Date;
import java.util.Locale;

/**
 * Acts both as the ApplicationAdapter driving the app and as a Screen; the work happens in the
 * ApplicationAdapter callbacks create, render() and dispose, while the Screen methods only log or
 * do nothing.
 */
public class SoViGroupInYan extends ApplicationAdapter implements Screen {
	SpriteBatch spriteBatch;
	OrthographicCamera  camera;
	Texture fakel;
	Texture fon;
	Texture round;
	Texture dragon;
	Texture txt;

	ParticleEffect effectRed;
	ParticleEffect effectRed2;

	ParticleEffect effectBlack;
	ParticleEffect effectBlack2;

	ParticleEffect effectWhite;
	ParticleEffect effectWhite2;

	/**
	 * Virtual world size: the width is fixed at 720 units and the height is scaled to the screen's
	 * aspect ratio in create; every position below is in these units.
	 */
	float resY;
	float resX;

	/**
	 * Vertical gap unit for the menu buttons, (resY-400)/9.
	 */
	float posButton;

	/**
	 * Wheel rotation in degrees: 0 to 359 while idling, falling below 0 during a spin until
	 * roundRotareVibor wraps it back.
	 */
	int angle;

	boolean black;
	/**
	 * Torch fire colour code read by render: 0 red (the default), 1 white, 2 black.
	 */
	int fireColor;
	/**
	 * True while a touch-started spin runs; render then calls roundRotareVibor instead of
	 * roundRotare.
	 */
	Boolean press;
	Music music;
	Sound sound;
	/**
	 * Degrees the current spin turns: one or two full turns plus a side-dependent offset.
	 */
	int rndAngle;
	/**
	 * Idle steps counted since a prophecy coloured the fire; reaching 270 restores red.
	 */
	int kolProcced;
	int load;
	/**
	 * Nano time of the last wheel step, used to pace idle rotation to one degree per 20 ms.
	 */
	long lastRotare;
	//текст ру - англ
	String lang;
	int vis;
	/**
	 * Daily cap on counted prophecies, compared with kolDestinyFile.
	 */
	int maximumDestinyInDay;
	private BitmapFont font;
	private Skin buttonSkin;
	private TextureAtlas buttonsAtlas;
	TextButton.TextButtonStyle style;
	//кнопки


	TextButton buttonNEXT;
	TextButton buttonEXIT;
	TextButton buttonRATE;
	TextButton buttonBUY;
	TextButton buttonDes;
	Label labelText;
	/**
	 * Prophecy or limit text shown in labelText.
	 */
	String textDesteny;
	int sideInFile;
	/**
	 * Side for the next prophecy list: 1 or 2, or 0 after a reset, in which case the next touch
	 * picks a side at random.
	 */
	int sideCurrent;
	int kolCurrent;
	int dateInFile;
	int currentDate;
	/**
	 * Prophecies given today, loaded from and saved to Preferences under NumberOracul.
	 */
	int kolDestinyFile;
	/**
	 * Bottom y of the dragon art; the torches, fire and wheel are placed relative to it.
	 */
	float posDragon;
	/**
	 * Top margin, 3% of resY, between the screen top and the header image.
	 */
	float otstup;

	private Stage stage;
	//получить сегодняшну дату
	Date dataCur;
	private AdsController adsController;
	Preferences save;
	Locale locale;
	ShowMessage showMessage;
	InputMultiplexer inputMultiplexer;
	FitViewport viewport;
	/**
	 * Height kept free at the bottom for a banner when the layout leaves room (see create).
	 */
	float bannerHigh;

	int kolViewInDay;

	/**
	 * Stores the platform callbacks; showMessage is called each time a spin lands on either half
	 * of the dial.
	 */
	public SoViGroupInYan(ShowMessage showMessage, AdsController adsController) {
		this.showMessage = showMessage;
		this.adsController = adsController;
	}

	@Override
	public void create() {
		float x=Gdx.graphics.getWidth();
		float y=Gdx.graphics.getHeight();
		resX=720;
		// Example: a 1080×1920 screen gives resY = 720×1920/1080 = 1280.
		resY=resX*(y/x);

		maximumDestinyInDay=3;
		bannerHigh=50;
		angle=0;
		otstup=resY*0.03f;
		press=false;
		fireColor=0;
		kolProcced=0;
		// Splits the free height into 3 gaps below the buttons, 1 between each and 3 above: EXIT
		// starts at 3p and NEXT ends at 400+6p, which leaves 3p to the top. For resY 1280 this
		// gives p = 880/9 ≈ 97.8.
		posButton=(resY-400)/9;
		textDesteny="";
		vis=0;
		load=0;


		// Centres the 1050-unit dragon block between the header (100 plus otstup from the top) and
		// the banner strip when it fits; otherwise centres it in all the space below the header
		// and ignores the banner. Example: resY 1280 gives 1280-50-100-38.4 = 1091.6, so posDragon
		// = 41.6/2+50 = 70.8.
		if (resY-bannerHigh-100 - otstup>=1050){
			posDragon=(resY-bannerHigh-100-otstup-1050)/2+bannerHigh;

		}
		else {

			posDragon=(resY-100 - otstup-1050)/2;
		}
		//локал по умолчанию в телефоне
		lang=Locale.getDefault().getLanguage().toLowerCase();
		//инициализация камеры
		camera = new OrthographicCamera();
		// y-up camera with its origin at the bottom-left, sized to the virtual world.
		camera.setToOrtho(false, resX, resY);


		// инициализация сцены
		spriteBatch = new SpriteBatch();

		fon=new Texture(Gdx.files.internal("fon.jpg"));
		round=new Texture(Gdx.files.internal("round.png"));
		fakel=new Texture(Gdx.files.internal("fire.png"));
		// Any language other than Russian falls back to the English header image, and the same
		// test later picks the button captions and prophecy texts.
		if (lang.equals("ru")){

			txt=new Texture(Gdx.files.internal("txtRUS.png"));
		}
		else {
			txt=new Texture(Gdx.files.internal("txtENG.png"));
		}
		dragon=new Texture(Gdx.files.internal("dragon.png"));

		music= Gdx.audio.newMusic(Gdx.files.internal("fire.mp3"));
		music.setLooping(true);
		sound= Gdx.audio.newSound(Gdx.files.internal("bum.mp3"));



		// Captured once; firstStart and verifyDate both take today's day from it.
		dataCur = new Date();
		//доступ к хранилищу
		save= Gdx.app.getPreferences("Saves app");

		//первый запуск программы, если происходит то перезаписываем дату в файле на текущую и счетчик гадание на ноль
		firstStart();
		// проверка на текущую дату и дату в файле
		verifyDate();
		// Must follow firstStart and verifyDate so that it reads the values they may have just
		// reset.
		loadingPreference();
		//настройка частиц
		effectBlack = new ParticleEffect();
		effectBlack.load(Gdx.files.internal("black fire.p"), Gdx.files.internal("img"));
		// Each colour has a pair of emitters, one over each torch (x 83 and 638, 250 above
		// posDragon); all six start here, but render updates only the pair matching fireColor.
		effectBlack.setPosition(83, posDragon+30+220);
		effectBlack.scaleEffect(2.0f);
		effectBlack.start();

		effectBlack2 = new ParticleEffect();
		effectBlack2.load(Gdx.files.internal("black fire.p"), Gdx.files.internal("img"));
		effectBlack2.setPosition(638, posDragon+30+220);
		effectBlack2.scaleEffect(2.0f);
		effectBlack2.start();

		effectWhite = new ParticleEffect();
		effectWhite.load(Gdx.files.internal("white fire.p"), Gdx.files.internal("img"));
		effectWhite.setPosition(83,posDragon+30+220);
		effectWhite.scaleEffect(2.0f);
		effectWhite.start();

		effectWhite2 = new ParticleEffect();
		effectWhite2.load(Gdx.files.internal("white fire.p"), Gdx.files.internal("img"));
		effectWhite2.setPosition(638, posDragon+30+220);
		effectWhite2.scaleEffect(2.0f);
		effectWhite2.start();

		effectRed = new ParticleEffect();
		effectRed.load(Gdx.files.internal("red fire.p"), Gdx.files.internal("img"));
		effectRed.setPosition(638,posDragon+30+220);
		effectRed.scaleEffect(2.0f);
		effectRed.start();

		effectRed2 = new ParticleEffect();
		effectRed2.load(Gdx.files.internal("red fire.p"), Gdx.files.internal("img"));
		effectRed2.setPosition(83, posDragon+30+220);
		effectRed2.scaleEffect(2.0f);
		effectRed2.start();



		buttonsAtlas = new TextureAtlas("button/button.atlas");
		buttonSkin = new Skin();
		buttonSkin.addRegions(buttonsAtlas);
		font=new BitmapFont(Gdx.files.internal("font/font.fnt"),false);
		// The FitViewport uses the same camera and world size, so stage widgets share coordinates
		// with the sprite drawing.
		viewport=new FitViewport(resX,resY,camera);
		stage=new Stage(viewport);
		stage.clear();

		Gdx.input.setInputProcessor(stage);


		//настройка КНОПОК
		style=new TextButton.TextButtonStyle();
		// The regions "up" and "down" must exist in button.atlas.
		style.up=buttonSkin.getDrawable("up");
		style.down=buttonSkin.getDrawable("down");
		style.font=font;


		//настройка label

		Label.LabelStyle labelStyle=new Label.LabelStyle();
		labelStyle.font=font;
		labelStyle.fontColor=Color.WHITE;

		labelText=new Label("label",labelStyle);
		labelText.setPosition(50, resY/2);
		labelText.setWidth(620);
		labelText.setWrap(true);
		labelText.setAlignment(Align.center);

		//определение языка интерфейса
		Gdx.app.log("LANG=", "language");
		Gdx.app.log("LANG=", lang);
		// The button widgets are created here, after style is set, and must exist before the
		// positioning and listeners below.
		if(lang.equals("ru")){
			addButtonRUS();
		}else {

			addButtonENG();
		}
		//нажатие кнопок
		buttonNEXT.setPosition(110, 300+6*posButton);
		// Menu buttons sit at 3p, 100+4p, 200+5p and 300+6p with p = posButton, each 100 high and
		// 500 wide from x 110; CONTINUE only hides the menu and returns to the wheel.
		buttonNEXT.setHeight(100);
		buttonNEXT.setWidth(500);
		buttonNEXT.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)  {
				buttonVisibleFalse();
				// Returning true marks the touch as handled, so the Stage consumes it and MyInput
				// does not start a spin.
				return  true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {

			}
		});
		//оценить приложение
		buttonRATE.setPosition(110, 200+5*posButton);
		buttonRATE.setHeight(100);
		buttonRATE.setWidth(500);
		buttonRATE.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)  {
				// Opens the store page through the platform's URI handler.
				Gdx.net.openURI("market://details?id=com.veltaren.SoViGroup.android");

				return  true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {

			}
		});
		//покупка без рекламы
		buttonBUY.setPosition(110, 100+4*posButton);
		buttonBUY.setHeight(100);
		buttonBUY.setWidth(500);
		buttonBUY.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)  {
				Gdx.net.openURI("market://details?id=com.inyan.SoViGroup.android");

				return  true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {

			}
		});

		//закрыть приложение
		buttonEXIT.setPosition(110, 0+3*posButton);
		buttonEXIT.setHeight(100);
		buttonEXIT.setWidth(500);
		buttonEXIT.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)  {
				// Stops continuous rendering and releases the audio before asking the app to exit.
				Gdx.graphics.setContinuousRendering(false);
				music.dispose();
				sound.dispose();
				Gdx.app.exit();
				return  true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {

			}
		});

		// Text-less button drawn as a backdrop behind the prophecy label; its height and position
		// are recomputed whenever new text is set, because the label's preferred height depends on
		// the wrapped text.
		buttonDes=new TextButton("",style);
		buttonDes.setPosition(10, (resY-labelText.getPrefHeight())/2);
		buttonDes.setHeight(labelText.getPrefHeight()+40);
		buttonDes.setWidth(700);
		buttonDes.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)  {
				buttonVisibleFalse();

				return  true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {

			}
		});

		// Touching the prophecy text or its backdrop dismisses both.
		labelText.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)  {
				buttonVisibleFalse();
				Gdx.app.log("press=","ok");
				return  true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {

			}
		});

		// Everything starts hidden, so the first screen shows only the wheel.
		buttonVisibleFalse();
		stage.addActor(buttonNEXT);
		stage.addActor(buttonEXIT);
		stage.addActor(buttonBUY);
		stage.addActor(buttonRATE);
		stage.addActor(buttonDes);
		stage.addActor(labelText);

		// Lets the BACK key reach MyInput instead of closing the app.
		Gdx.input.setCatchBackKey(true);

		inputMultiplexer=new InputMultiplexer();
		// The Stage is asked first; only input it leaves unhandled falls through to MyInput.
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(new MyInput());


		Gdx.input.setInputProcessor(inputMultiplexer);

		// The looping fire sound starts together with the scene.
		music.play();
	}

	/**
	 * Handles the input the Stage leaves unhandled: BACK opens the menu, any other touch starts a
	 * spin, and every other event is ignored by returning false.
	 */
	class MyInput implements InputProcessor{

		@Override
		public boolean keyDown(int keycode) {
			// кнопка назад показывает меню
			if (keycode==Input.Keys.BACK){
				buttonVisibleTrue();
			}

			return false;
		}

		@Override
		public boolean keyUp(int keycode) {
			return false;
		}

		@Override
		public boolean keyTyped(char character) {
			return false;
		}

		@Override
		public boolean touchDown(int screenX, int screenY, int pointer, int button) {

			// Clears the menu and any shown prophecy before spinning.
			buttonVisibleFalse();

			// 360 or 720 degrees of full turns before the offset is added.
			int polnyOborot = MathUtils.random(1, 2) * 360;
			int oborot = 0;
			// случайный угол вне полных оборотов
			// если есть действие до этого, то при нажатии используем значение текущей стороны
			if (sideCurrent == 1) {
				// Side 1 draws its offset from 180 to 359, side 2 from 0 to 179.
				oborot = MathUtils.random(180, 359);
			}
			if (sideCurrent == 2) {
				oborot = MathUtils.random(0, 179);
			}
			// если произошла дата переключении, или запуск первый, то идет обнуление счетчика, и сторона, вызываемое предсказание случайно.
			// поэтому определяем по углу поворота стороны. 
			if (sideCurrent == 0) {
				// With no side yet, the offset also picks the side: 0 to 179 gives side 2 and 180
				// to 359 gives side 1; for example, 250 sets side 1.
				oborot = MathUtils.random(0, 359);
				if (oborot <= 179 & oborot >= 0) {
					sideCurrent = 2;
				}
				if (oborot <= 359 & oborot >= 180) {
					sideCurrent = 1;
				}

			}


			// A touch while angle is still 0 or more sets a new target; once a spin has taken
			// angle below 0, the old rndAngle stays and the touch only restarts the sound and the
			// fade count.
			if (angle >= 0) {
				rndAngle = polnyOborot + oborot;
			}
			Gdx.app.log("side current=", Integer.toString(sideCurrent));
			Gdx.app.log("random angle==", Integer.toString(rndAngle));
			press = true;


			// Restarts the fire fade-back count.
			kolProcced = 0;
			sound.play();

			return false;
		}

		@Override
		public boolean touchUp(int screenX, int screenY, int pointer, int button) {
			return false;
		}

		@Override
		public boolean touchDragged(int screenX, int screenY, int pointer) {
			return false;
		}

		@Override
		public boolean mouseMoved(int screenX, int screenY) {
			return false;
		}

		@Override
		public boolean scrolled(float amountX, float amountY) {
			return false;
		}
	}

	@Override
	public void render () {
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);



		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();

		// The background is stretched over the whole world; everything else is drawn at the
		// texture's own size.
		spriteBatch.draw(fon, 0, 0,resX,resY);
		// Top-aligned header: its bottom edge sits 100 plus otstup below the top.
		spriteBatch.draw(txt,0,resY-100 - otstup);
		spriteBatch.draw(dragon,0,posDragon);
		spriteBatch.draw(fakel,50,posDragon+30);
		spriteBatch.draw(fakel,605,posDragon+30);

		// Idle turn: at most one degree per 20,000,000 ns (20 ms), so about 50 degrees per second
		// when frames come fast enough; skipped while a spin runs.
		if (TimeUtils.nanoTime()-lastRotare>20000000&!press){

			roundRotare();
		}

		// Spin steps run every frame at 3 degrees each, so the spin speed follows the frame rate.
		if (press){
			roundRotareVibor();
		}

		// Draws the 400×400 wheel at x 160, 310 above posDragon, rotated by angle degrees
		// counterclockwise about its centre (origin 200,200); rising angle turns it
		// counterclockwise and a spin's falling angle turns it clockwise.
		spriteBatch.draw(round, 160, posDragon+310, 200, 200,400, 400, 1, 1, angle, 1, 1,400, 400, false, false);


				// Only the pair matching fireColor is updated and drawn, and the others stay
				// frozen; particles advance at two-thirds of real time (delta / 1.5).
				if (fireColor==0) {
					effectRed.update(Gdx.graphics.getDeltaTime() / 1.5f);
					effectRed.draw(spriteBatch);
					effectRed2.update(Gdx.graphics.getDeltaTime()/1.5f);
					effectRed2.draw(spriteBatch);
				}

		if (fireColor==2) {
			effectBlack.update(Gdx.graphics.getDeltaTime()/1.5f);
			effectBlack.draw(spriteBatch);
			effectBlack2.update(Gdx.graphics.getDeltaTime()/1.5f);
			effectBlack2.draw(spriteBatch);
		}

		if (fireColor==1) {
			effectWhite.update(Gdx.graphics.getDeltaTime()/1.5f);
			effectWhite.draw(spriteBatch);
			effectWhite2.update(Gdx.graphics.getDeltaTime()/1.5f);
			effectWhite2.draw(spriteBatch);
		}

		// The stage is drawn last, on top of the scene.
		stage.draw();

		spriteBatch.end();
	}



	/**
	 * One idle step: advances the wheel one degree, wrapping 359 to 0. While the fire is white or
	 * black, it also counts steps, so after 270 of them (about 5.4 s at 20 ms per step) the fire
	 * returns to red.
	 */
	public void roundRotare() {
		lastRotare=TimeUtils.nanoTime();
		angle++;
		if (angle >= 360) {
			angle = 0;
		}
		if (fireColor != 0) {
			kolProcced++;
			if (kolProcced == 270) {
				fireColor = 0;
				kolProcced = 0;
			}
		}

	}


	/**
	 * One spin step: turns the wheel back 3 degrees from wherever idling left it, and stops once
	 * angle reaches -rndAngle or below. The stop is measured from 0, not from the start, so a spin
	 * starting at 100 with rndAngle 560 runs from 100 down to -560 and lands on floorMod(-560,
	 * 360) = 160.
	 */
	public void roundRotareVibor(){

		lastRotare=TimeUtils.nanoTime();
		angle=angle-3;
		if (angle<=rndAngle*-1) {
			press=false;

			Gdx.app.log("angle=", Integer.toString(angle));
			Gdx.app.log("angle rndAngle=", Integer.toString(rndAngle));
			// Wraps the negative end angle back into one turn, 0 to 359; whole turns give 0.
			// Example: starting at 0 with rndAngle 560, steps of 3 stop at -561, which gives 159.
			angle = Math.floorMod(angle, 360);
			Gdx.app.log("angle in rotare=", Integer.toString(angle));


			// Under the daily cap, the landed angle sets the fire colour and calls showMessage (0
			// to 179 black, 180 to 359 white). The count goes up and is saved, and a prophecy from
			// the sideCurrent list is shown, so the colour follows the landed angle while the text
			// follows sideCurrent.
			if(kolDestinyFile<maximumDestinyInDay){


				if (angle >= 0 & angle <= 179) {
					fireColor=2;
					showMessage.showMessageBlack();
				}
				if (180 <= angle & angle <= 359) {
					fireColor=1;
					showMessage.showMessageWhite();
				}

				// The count rises before saveToFile, so the stored NumberOracul includes this
				// prophecy.
				kolDestinyFile++;


				if (lang.equals("ru")){
					chooseDestenyRUS();

				}else {

					chooseDestenyENG();
				}
				Gdx.app.log("kolDesteny=", Integer.toString(kolDestinyFile));
				saveToFile();
				// Stops the spin sound once a prophecy is chosen.
				sound.stop();


				labelText.setText(textDesteny);
				// Recomputes the backdrop for the new text: centred vertically and 40 units taller
				// than the label.
				buttonDes.setPosition(10, (resY-labelText.getPrefHeight())/2);
				buttonDes.setHeight(labelText.getPrefHeight()+40);
				labelText.setVisible(true);
				buttonDes.setVisible(true);
			}else if (kolDestinyFile==maximumDestinyInDay){
				if (angle >= 0 & angle <= 179) {
					fireColor=2;
					showMessage.showMessageBlack();
				}
				if (180 <= angle & angle <= 359) {
					fireColor=1;
					showMessage.showMessageWhite();
				}


				if (lang.equals("ru")){
					textDesteny="Сегодня Вы получили предсказание. Обратитесь к Оракулу завтра.";

				}else {
					textDesteny="You’ve had your prophecy for today. Ask the Oracle tomorrow.";
				}
				labelText.setText(textDesteny);
				buttonDes.setPosition(10, (resY-labelText.getPrefHeight())/2);
				buttonDes.setHeight(labelText.getPrefHeight()+40);
				labelText.setVisible(true);
				buttonDes.setVisible(true);

			}


		}

	}

	/**
	 * Picks one of 15 English prophecies with equal chance, since MathUtils.random(1, 15) includes
	 * both ends, and sideCurrent selects the list. If sideCurrent is neither 1 nor 2, textDesteny
	 * keeps its previous value.
	 */
	public void chooseDestenyENG(){


		int y=MathUtils.random(1, 15);
		Gdx.app.log("angle in desteny=", Integer.toString(angle));
		if (sideCurrent==1){
			switch (y) {
				case 1:
					textDesteny="The dark energy is prevailing; being passive is what you shouldn’t be afraid of";
					break;
				case 2:
					textDesteny="Feminine energy will prevail, just trust in your destiny";
					break;
				case 3:
					textDesteny="Gentleness and tact will help you to solve any problem";
					break;
				case 4:
					textDesteny="Today you will be the most sensitive to any case of injustice";
					break;
				case 5:
					textDesteny="The good fortune won’t smile on you today";
					break;
				case 6:
					textDesteny="Adjust to the circumstances";
					break;
				case 7:
					textDesteny="Look at the situation from a bird’s-eye view";
					break;
				case 8:
					textDesteny="Make a strategy plan, leaving all the actions for later";
					break;
				case 9:
					textDesteny="Show a great sincere interest to unfamiliar people";
					break;
				case 10:
					textDesteny="Observe the other people";
					break;
				case 11:
					textDesteny="Firstly, try to understand yourself";
					break;
				case 12:
					textDesteny="Learning is a key to success";
					break;
				case 13:
					textDesteny="Listen – and you will see the truth";
					break;
				case 14:
					textDesteny="Peace and rest should accompany you all day long";
					break;
				case 15:
					textDesteny="Be yourself";
					break;

			}		}

		if(sideCurrent==2){
			switch (y) {
				case 1:
					textDesteny="Go ahead! And you won’t wait long for success";
					break;
				case 2:
					textDesteny="Creative chaos will help you to create masterpiece";
					break;
				case 3:
					textDesteny="Pay your attention to the spiritual side of life";
					break;
				case 4:
					textDesteny="Successful result of the planned affairs";
					break;
				case 5:
					textDesteny="The good fortune will smile on you the whole day";
					break;
				case 6:
					textDesteny="You’ll become a Muse for someone";
					break;
				case 7:
					textDesteny="Your actions will influence your destiny";
					break;
				case 8:
					textDesteny="Don’t be afraid to make decisions";
					break;
				case 9:
					textDesteny="Motivate yourself";
					break;
				case 10:
					textDesteny="Your mood depends on you only";
					break;
				case 11:
					textDesteny="Positive thoughts cause positive energy";
					break;
				case 12:
					textDesteny="Take the initiative in your own hands";
					break;
				case 13:
					textDesteny="Don’t be afraid to experiment";
					break;
				case 14:
					textDesteny="Your faults are just an opportunity for a further development";
					break;
				case 15:
					textDesteny="Never give up";
					break;
			}
		}

	}
	/**
	 * Russian counterpart of chooseDestenyENG, with the same random draw, side test and case
	 * order.
	 */
	public void chooseDestenyRUS(){

		int y=MathUtils.random(1, 15);
		Gdx.app.log("angle in desteny=", Integer.toString(angle));
		if(sideCurrent==1){
			switch (y) {
				case 1:
					textDesteny="Темная энергия преобладает, пассивность – это то, чего не надо бояться";
					break;
				case 2:
					textDesteny="Женская энергетика возьмет вверх, просто доверься судьбе";
					break;
				case 3:
					textDesteny="Мягкость и тактичность помогут решить любые вопросы";
					break;
				case 4:
					textDesteny="Сегодня вы будете наиболее чувствительны к любым проявлениям несправедливости";
					break;
				case 5:
					textDesteny="Удача сегодня не хочет вам улыбаться";
					break;
				case 6:
					textDesteny="Адаптируйтесь под обстоятельства";
					break;
				case 7:
					textDesteny="Посмотри на ситуацию с высоты птичьего полета";
					break;
				case 8:
					textDesteny="Составь стратегию, действия оставь на потом";
					break;
				case 9:
					textDesteny="Прояви искренний интерес к посторонним людям";
					break;
				case 10:
					textDesteny="Наблюдай за окружающими";
					break;
				case 11:
					textDesteny="Попробуй сначала разобраться в себе";
					break;
				case 12:
					textDesteny="Обучение – залог успеха";
					break;
				case 13:
					textDesteny="Слушай и ты узришь истину";
					break;
				case 14:
					textDesteny="Умиротворение и покой твои спутники на сегодня";
					break;
				case 15:
					textDesteny="Будь собой";
					break;

			}		}

		if(sideCurrent==2){
			switch (y) {
				case 1:
					textDesteny="Действуй!  Успех не заставит себя ждать";
					break;
				case 2:
					textDesteny="Творческий беспорядок поможет создать шедевр";
					break;
				case 3:
					textDesteny="Удели внимание духовной стороне жизни";
					break;
				case 4:
					textDesteny="Положительный исход задуманного дела";
					break;
				case 5:
					textDesteny="Удача будет сопутствовать Вам на протяжении дня";
					break;
				case 6:
					textDesteny="Для кого-то Вы станете Музой";
					break;
				case 7:
					textDesteny="Ваши действия определяют судьбу";
					break;
				case 8:
					textDesteny="Не бойтесь принимать решения";
					break;
				case 9:
					textDesteny="Мотивируйте себя самими";
					break;
				case 10:
					textDesteny="Ваше настроение зависит только от Вас";
					break;
				case 11:
					textDesteny="Позитивные мысли рождают позитивную энергию";
					break;
				case 12:
					textDesteny="Возьмите инициативу в свои руки";
					break;
				case 13:
					textDesteny="Не бойтесь экспериментировать";
					break;
				case 14:
					textDesteny="Ваши неудачи, это всего лишь возможность для дальнейшего развития";
					break;
				case 15:
					textDesteny="Никогда не сдавайся";
					break;
			}
		}

	}

	/**
	 * Hides every widget: the four menu buttons, the prophecy label and its backdrop.
	 */
	public void buttonVisibleFalse(){

		buttonRATE.setVisible(false);
		buttonBUY.setVisible(false);
		buttonEXIT.setVisible(false);
		buttonNEXT.setVisible(false);
		buttonDes.setVisible(false);
		labelText.setVisible(false);

	}
	/**
	 * Shows the four menu buttons and hides the prophecy label and its backdrop.
	 */
	public void buttonVisibleTrue(){

		buttonRATE.setVisible(true);
		buttonBUY.setVisible(true);
		buttonEXIT.setVisible(true);
		buttonNEXT.setVisible(true);
		buttonDes.setVisible(false);
		labelText.setVisible(false);

	}

	/**
	 * Reads the date, count and side from Preferences. sideCurrent starts from the saved side, so
	 * every spin on the same day, even across launches, reuses the side of the first spin until
	 * verifyDate resets it to 0 on a new day.
	 */
	public void loadingPreference(){


		dateInFile=save.getInteger("DateOracul");
		kolDestinyFile=save.getInteger("NumberOracul");
		sideInFile=save.getInteger("SideOracul");
		sideCurrent=sideInFile;
		Gdx.app.log("LOADING DATA=", Integer.toString(dateInFile));
		Gdx.app.log("LOADING KOL=", Integer.toString(kolDestinyFile));
		Gdx.app.log("LOADING SIDE=", Integer.toString(sideInFile));



	}

	/**
	 * On the first launch, writes a zero count, side 0 and today's day, then sets Start to 1 so
	 * this branch runs once. Date.getDate gives the day of the month, 1 to 31, in the default time
	 * zone, and that number alone is stored and compared.
	 */
	public void firstStart(){
		//текущая дата
		currentDate=dataCur.getDate();

		//проверка 1го запуска и добавление в файл даты и ноль в счетчик гаданий
		// getInteger returns 0 for a missing key, so 0 marks a first launch.
		if (save.getInteger("Start")==0){
			save.putInteger("NumberOracul",0);
			save.putInteger("SideOracul",0);
			save.putInteger("DateOracul", currentDate);
			save.putInteger("Start", 1);
			save.flush();
		}
	}

	/**
	 * When the stored day differs from today's, resets the count and side to 0 and stores today,
	 * flushing at once. Example: stored 14 and today 15 sets the count back to 0, which allows
	 * three more prophecies.
	 */
	public void verifyDate(){

		currentDate=dataCur.getDate();
		dateInFile=save.getInteger("DateOracul");
		Gdx.app.log("verify do if=","ok");
		if (currentDate!=dateInFile){
			Gdx.app.log("verify posle if=","ok");
			save.putInteger("NumberOracul",0);
			save.putInteger("SideOracul",0);
			save.putInteger("DateOracul", currentDate);
			save.flush();

		}



	}

	/**
	 * Persists today's count and current side; the date key keeps the value verifyDate wrote.
	 */
	public void saveToFile(){
		Gdx.app.log("SAVE kolDes=", Integer.toString(kolDestinyFile));
		Gdx.app.log("SAVE side=", Integer.toString(sideCurrent));
		save.putInteger("NumberOracul",kolDestinyFile);
		save.putInteger("SideOracul",sideCurrent);
		save.flush();
	}

	/**
	 * Creates the four menu buttons with English captions; style must be set first, and create
	 * positions them afterwards.
	 */
	public void addButtonENG(){
		buttonNEXT = new TextButton("CONTINUE",style);
		buttonEXIT = new TextButton("EXIT",style);
		buttonRATE = new TextButton("APP RATE",style);
		buttonBUY=new TextButton("NO ADS",style);
	}

	/**
	 * Creates the same four buttons with Russian captions.
	 */
	public void addButtonRUS(){
		buttonNEXT = new TextButton("ПРОДОЛЖИТЬ",style);
		buttonEXIT = new TextButton("ВЫХОД",style);
		buttonRATE = new TextButton("ОЦЕНИТЬ",style);
		buttonBUY = new TextButton("БЕЗ РЕКЛАМЫ",style);
	}


	@Override
	public void show() {
		Gdx.app.log("SHOW=", "ok");
	}

	/**
	 * Screen's render(float) draws nothing; drawing happens in the no-argument render of the
	 * ApplicationAdapter lifecycle.
	 */
	@Override
	public void render(float delta) {

	}

	@Override
	public void hide() {
		Gdx.app.log("EXIT=", "ok");
	}

	/**
	 * Releases the textures, audio, particle effects, atlas, skin, font and stage built in create.
	 */
	@Override
	public void dispose() {
		spriteBatch.dispose();
		fon.dispose();
		round.dispose();
		fakel.dispose();
		txt.dispose();
		dragon.dispose();
		music.dispose();
		sound.dispose();
		effectBlack.dispose();
		effectBlack2.dispose();
		effectWhite.dispose();
		effectWhite2.dispose();
		effectRed.dispose();
		effectRed2.dispose();
		buttonsAtlas.dispose();
		buttonSkin.dispose();
		font.dispose();
		stage.dispose();
	}
}
