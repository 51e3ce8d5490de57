/*
 * Runs one level of a hidden object game: a square picture fills the top of the screen, nine
 * invisible touch rectangles mark objects on it, and their names are listed in columns below. The
 * engine's activity calls onLoadEngine, onLoadResources and onLoadScene in that order, so the
 * camera size set first shapes every later layout. A tap on a rectangle goes to találat, which
 * records the name and strikes it out in the list, and to bekeretez, which draws a red box and
 * stops the area taking touches. A half-second timer compares found and hidden counts, shows the
 * elapsed time and, on completion, saves progress and shows a menu that starts Level11.
 */
package hu.cyderix.hiddenobject2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

public class Level10 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {

	private static final int LAYER_BACKGROUND = 0;
	protected static final int MENU_NEXTLEVEL = 0;

	/**
	 * Replaced in onLoadEngine by the display width and the display height less 50, so these
	 * starting values only hold until then.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;

	private Camera mCamera;
	private Texture mFontTexture;
	private Texture mFontTexture2;
	private Font mFont2;
	private Font mFont;
	private Texture mFontTextureRed;
	private Font mFontRed;
	private Rectangle rect1;
	private Rectangle rect2;
	private Rectangle rect3;
	private Rectangle rect4;
	private Rectangle rect5;
	private Rectangle rect6;
	private Rectangle rect7;
	private Rectangle rect8;
	private Rectangle rect9;

	protected MenuScene mMenuScene;

	private Texture mTextureBackground;

	private AdView adView;

	private TextureRegion mTextureRegionBackground;

	/**
	 * Names in the order the rectangles are made; createTexts lists them in this order and találat
	 * turns a name's index here into its column and row, so the two must stay in step.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);

	/**
	 * Names tapped so far, each at most once; the level counts as finished when this reaches the
	 * size of hiddenObjectNames.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);

	/**
	 * Shared with the anonymous rectangles and the timer callback, which use it when touched or
	 * fired.
	 */
	Scene scene;

	private static final String fileName = "save.dat";

	/**
	 * Puts the render surface and an ad banner in one RelativeLayout: the surface aligned to the
	 * bottom, the banner to the top at its own height. It hands mEngine to the surface, so the
	 * engine from onLoadEngine must already exist.
	 */
	protected void onSetContentView() {
		RelativeLayout relativeLayout = new RelativeLayout(this);

		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);

		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height = LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = LayoutParams.FILL_PARENT;

		relativeLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(adView, adViewLayoutParams);

		this.setContentView(relativeLayout, relativeLayoutLayoutParams);

		adView.loadAd(new AdRequest());

	}

	@Override
	public Engine onLoadEngine() {
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		// The camera is 50 pixels shorter than the display; for example a 480 by 800 display gives
		// a 480 by 750 camera, with the surface aligned under the top-aligned banner.
		int height = display.getHeight() - 50;
		CAMERA_WIDTH = width;
		CAMERA_HEIGHT = height;
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the camera's width to height ratio when the surface is
		// sized.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(width, height), mCamera));
	}

	@Override
	public void onLoadResources() {
		// Three fonts, each on its own 256 square texture: black 16 point bold for the object
		// list, red 18 point bold for the timer and closing message, and a 24 point white asset
		// font for the menu item.
		this.mFontTexture = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		this.mFontTextureRed = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontRed = new Font(mFontTextureRed, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);

		this.mFontTexture2 = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The base path must be set before createFromAsset, which looks Plok.ttf up under font/.
		FontFactory.setAssetBasePath("font/");
		this.mFont2 = FontFactory.createFromAsset(mFontTexture2, this,
				"Plok.ttf", 24, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		this.mEngine.getFontManager().loadFont(this.mFont2);

		// The picture is read into a 256 square texture at its origin and later stretched to the
		// camera width.
		mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		mTextureRegionBackground = TextureRegionFactory.createFromAsset(
				mTextureBackground, this, "gfx/lvl10.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mTextureBackground);

	}

	@Override
	public Scene onLoadScene() {

		this.mEngine.registerUpdateHandler(new FPSLogger());
		// One layer, so getChild(LAYER_BACKGROUND) and getLastChild both refer to it.
		scene = new Scene(1);
		scene.setBackground(new ColorBackground(1, 1, 1));

		// The picture is drawn as a square of side CAMERA_WIDTH at the top, leaving the area from
		// y = CAMERA_WIDTH down for the name list.
		final Sprite background = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH,
				this.mTextureRegionBackground);

		scene.getChild(LAYER_BACKGROUND).attachChild(background);

		// createRects fills hiddenObjectNames, which createTexts then reads, so this order is
		// needed.
		createRects();

		createTexts();

		scene.setTouchAreaBindingEnabled(true);

		// Placed at the top right: its x is the camera width less the width of "Time:  " and 2
		// more pixels.
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH
				- this.mFontRed.getStringWidth("Time:  ") - 2,
				mFontRed.getLineHeight() / 2 + 2, this.mFontRed, "Time:",
				this.mFontRed.getStringWidth("Time:  "));

		scene.getLastChild().attachChild(elapsedText);
		// Fires every 0.5 seconds for the life of the scene, so completion is noticed within half
		// a second of the last tap.
		scene.registerUpdateHandler(new TimerHandler(0.5f, true,
				new ITimerCallback() {
					Text text = null;

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						String congratulations = "Congratulations!";
						// While any name is still unfound, only the total engine seconds are
						// shown, cut to a whole number.
						if (hiddenObjectNames.size() > foundObjectNames.size()) {
							elapsedText.setText("Time: " + "\n"
									+ (int) mEngine.getSecondsElapsedTotal());
						} else {
							// text stays set after the first completed tick, so the message, the
							// save and the menu happen once although the timer keeps repeating.
							if (text == null) {
								text = new Text(CAMERA_WIDTH / 2
										- mFontRed.getStringWidth(congratulations)
										/ 2, CAMERA_WIDTH / 2
										- mFontRed.getLineHeight() / 2, mFontRed,
										congratulations, HorizontalAlign.CENTER);
								scene.getLastChild().attachChild(text);
								saveLastLevel();
								mMenuScene = createMenuScene();
								// Modal draw off, modal update and touch on: the level stays drawn
								// under the menu while its own updates and touches stop.
								scene.setChildScene(mMenuScene, false, true, true);
							}
						}
					}

				}));
		return scene;
	}

	private void createRects() {
		// The values below are for a 320 pixel wide picture; arány fits them to CAMERA_WIDTH.
		final float arány = CAMERA_WIDTH / 320f;
		// Worked example: with CAMERA_WIDTH 480, arány is 1.5, so this box sits at 298.125,
		// 136.875 with sides of 45.
		rect1 = new Rectangle(198.75f*arány, 91.25f*arány, 30f*arány, 30f*arány) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Detaching takes the box out of the layer only; its touch area stays registered
				// until bekeretez removes it.
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("bowling ball");
				bekeretez(this);
				return true;
			}
		};

		// Hidden so the picture shows through; taps still reach it because it is registered as a
		// touch area.
		rect1.setVisible(false);

		hiddenObjectNames.add("bowling ball");
		scene.getLastChild().attachChild(rect1);
		scene.registerTouchArea(rect1);

		rect2 = new Rectangle(137.5f*arány, 97.5f*arány, 36.25f*arány, 25f*arány) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("ant");
				bekeretez(this);
				return true;
			}
		};

		rect2.setVisible(false);
		hiddenObjectNames.add("ant");
		scene.getLastChild().attachChild(rect2);
		scene.registerTouchArea(rect2);

		rect3 = new Rectangle(28.75f*arány, 92.5f*arány, 23.75f*arány, 31.25f*arány) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("white vase");
				bekeretez(this);
				return true;
			}
		};

		rect3.setVisible(false);

		hiddenObjectNames.add("white vase");
		scene.getLastChild().attachChild(rect3);
		scene.registerTouchArea(rect3);

		rect4 = new Rectangle(196.25f*arány, 241.25f*arány, 23.75f*arány, 26.25f*arány) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("money");
				bekeretez(this);
				return true;
			}
		};

		rect4.setVisible(false);

		hiddenObjectNames.add("money");
		scene.getLastChild().attachChild(rect4);
		scene.registerTouchArea(rect4);

		rect5 = new Rectangle(45f*arány, 245f*arány, 70f*arány, 47.5f*arány) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("foot-print");
				bekeretez(this);
				return true;
			}
		};

		rect5.setVisible(false);

		hiddenObjectNames.add("foot-print");
		scene.getLastChild().attachChild(rect5);
		scene.registerTouchArea(rect5);

		rect6 = new Rectangle(45f*arány, 182.5f*arány, 41.25f*arány, 53.75f*arány) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("bag");
				bekeretez(this);
				return true;
			}
		};

		rect6.setVisible(false);

		hiddenObjectNames.add("bag");
		scene.getLastChild().attachChild(rect6);
		scene.registerTouchArea(rect6);

		rect7 = new Rectangle(0f*arány, 237.5f*arány, 28.75f*arány, 20f*arány) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("slippers");
				bekeretez(this);
				return true;
			}
		};

		rect7.setVisible(false);

		hiddenObjectNames.add("slippers");
		scene.getLastChild().attachChild(rect7);
		scene.registerTouchArea(rect7);

		rect8 = new Rectangle(90f*arány, 142.5f*arány, 30f*arány, 20f*arány) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("hat");
				bekeretez(this);
				return true;
			}
		};

		rect8.setVisible(false);

		hiddenObjectNames.add("hat");
		scene.getLastChild().attachChild(rect8);
		scene.registerTouchArea(rect8);

		rect9 = new Rectangle(81.25f*arány, 162.5f*arány, 30f*arány, 38.75f*arány) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("bong pipe");
				bekeretez(this);
				return true;
			}
		};

		rect9.setVisible(false);

		hiddenObjectNames.add("bong pipe");
		scene.getLastChild().attachChild(rect9);
		scene.registerTouchArea(rect9);
	}

	protected void bekeretez(Rectangle rect) {
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(rect);
		Line t = new Line(rect.getInitialX(), rect.getInitialY(),
				rect.getInitialX() + rect.getWidth(), rect.getInitialY(), 2);
		t.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(t);
		Line b = new Line(rect.getInitialX(), rect.getInitialY()
				+ rect.getHeight(), rect.getInitialX() + rect.getWidth(),
				rect.getInitialY() + rect.getHeight(), 2);
		b.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(b);
		Line l = new Line(rect.getInitialX(), rect.getInitialY(),
				rect.getInitialX(), rect.getInitialY() + rect.getHeight(), 2);
		l.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(l);
		Line r = new Line(rect.getInitialX() + rect.getWidth(),
				rect.getInitialY(), rect.getInitialX() + rect.getWidth(),
				rect.getInitialY() + rect.getHeight(), 2);
		r.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(r);
	}

	/**
	 * Lays the names out in columns of three, starting 1 pixel below the picture: each name moves
	 * down one line height plus 1, and after the third the column resets to the top and moves
	 * right by a third of the camera width. With width 480 the columns start at x 2, 162 and 322.
	 */
	private void createTexts() {
		int posY = CAMERA_WIDTH + 1;
		int posX = 2;

		int darab = 1;
		for (String hiddenObjectName : hiddenObjectNames) {
			Text t = new Text(posX, posY, mFont, hiddenObjectName,
					HorizontalAlign.RIGHT);
			scene.getLastChild().attachChild(t);
			if (darab == 3) {
				darab = 1;
				posY = CAMERA_WIDTH + 1;
				posX += CAMERA_WIDTH / 3;
			} else {
				posY += mFont.getLineHeight() + 1;
				darab++;
			}
		}

	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * Back closes this level and opens LevelsMenu2 by class name; other keys get the default
	 * handling.
	 */
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			Intent myIntent = new Intent();
			myIntent.setClassName("hu.cyderix.hiddenobject2",
					"hu.cyderix.hiddenobject2.LevelsMenu2");
			startActivity(myIntent);
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	/**
	 * The indexOf check keeps a name from being added twice, so the found count can't run past the
	 * hidden count.
	 */
	public void találat(String név) {
		if (foundObjectNames.indexOf(név) == -1) {
			foundObjectNames.add(név);
		}
		int index = hiddenObjectNames.indexOf(név);
		// Column is index / 3 and row is index % 3, matching createTexts. Index 4, foot-print,
		// gives column 1 and row 1; with width 480 the strike line runs from x 162 to 320 one row
		// down, half a line height into the text.
		int vonaloszlop = index / 3;
		int vonalsor = index - (index / 3) * 3;
		Line b = new Line(CAMERA_WIDTH / 3 * vonaloszlop + 2, CAMERA_WIDTH
				+ 2 + mFont.getLineHeight() / 2 + (mFont.getLineHeight() + 1)
				* vonalsor, CAMERA_WIDTH / 3 * vonaloszlop + CAMERA_WIDTH / 3,
				CAMERA_WIDTH + 2 + mFont.getLineHeight() / 2
						+ (mFont.getLineHeight() + 1) * vonalsor, 3);
		b.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(b);
	}

	/**
	 * Keeps the highest level reached in save.dat as one int: a stored 12 is written back as 12,
	 * while a stored 7, a missing file or a failed read gives 10.
	 */
	public void saveLastLevel() {
		DataInputStream in = null;
		DataOutputStream out = null;
		int levelState = 0;
		// Any read failure is ignored and leaves levelState at 0, which the check below turns into
		// 10.
		try (FileInputStream input = this.openFileInput(fileName)) {
			in = new DataInputStream(input);
			levelState = in.readInt();
			in.close();
		}
		catch (FileNotFoundException e) {
		} catch (ObjectStreamException e) {
		} catch (IOException e) {
		}

		// Here we do the saving of the file.
		int levelNumber = 10;

		// MODE_PRIVATE overwrites earlier contents rather than appending, so the new int replaces
		// the old one.
		try (FileOutputStream fos = this.openFileOutput(fileName,
					Context.MODE_PRIVATE)) {
			out = new DataOutputStream(fos);

			if (levelState >= 10) {
				levelNumber = levelState;
			}

			out.writeInt(levelNumber);
			out.close();
			fos.close();

		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}

	}

	/**
	 * Builds one item, Next Level, with the MENU_NEXTLEVEL id that onMenuItemClicked checks; the
	 * decorator shows it red when selected and black otherwise.
	 */
	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);

		final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(
				new TextMenuItem(MENU_NEXTLEVEL, this.mFont2, "Next Level"),
				1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
		nextLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(nextLevelMenuItem);

		// Lays out the items already added, so it comes after addMenuItem.
		menuScene.buildAnimations();

		// No background, so the picture and the message stay visible behind the item.
		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);

		return menuScene;
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		// Next Level finishes this activity and starts Level11 by class name; any other id is left
		// unhandled and returns false.
		switch (pMenuItem.getID()) {
		case MENU_NEXTLEVEL:
			finish();
			Intent myIntent = new Intent();
			myIntent.setClassName("hu.cyderix.hiddenobject2",
					"hu.cyderix.hiddenobject2.Level11");
			startActivity(myIntent);
			return true;
		default:
			return false;
		}
	}

}
