/*
 * Runs one hidden-object level: the player taps invisible rectangles laid over a square picture,
 * and each find strikes its name out in a list under the picture and frames the object in red.
 * AndEngine calls onLoadEngine first, which sizes the camera from the display. onSetContentView
 * then puts the render surface under an ad banner, onLoadResources loads three fonts and the
 * picture, and onLoadScene builds the rectangles, the name list and a half-second timer. The timer
 * shows elapsed seconds until the found list is as long as the hidden list. It then shows a
 * message, raises the saved level to at least 8 and opens a menu whose one item starts Level9.
 */
package hu.cyderix.hiddenobject2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.KeyEvent;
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

/**
 * Implements the menu click listener so the Next Level menu built in createMenuScene reports back
 * to onMenuItemClicked here.
 */
public class Level8 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {

	// ===========================================================
	// Constants
	// ===========================================================

	protected static final int MENU_NEXTLEVEL = 0;
	/**
	 * These defaults are replaced in onLoadEngine, and CAMERA_WIDTH also serves as the side of the
	 * square picture and the top edge of the name list.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;
	/**
	 * Index of the scene's only layer; the picture, rectangles, texts and red lines all go to it.
	 */
	private static final int LAYER_BACKGROUND = 0;

	private Texture mTextureBackground;
	private TextureRegion mTextureRegionBackground;
	Scene scene;

	private Texture mFontTexture;
	private Font mFont;
	private Texture mFontTextureRed;
	private Font mFontRed;
	private Texture mFontTexture2;
	private Font mFont2;

	private Rectangle rect1;
	private Rectangle rect2;
	private Rectangle rect3;
	private Rectangle rect4;
	private Rectangle rect5;
	private Rectangle rect6;
	private Rectangle rect7;
	private Rectangle rect8;
	private Rectangle rect9;

	/**
	 * The order of names here fixes where each name appears in the list, and találat relies on
	 * that same order to find the line to strike.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Holds each found name once, so the timer can treat equal sizes of the two vectors as the
	 * level being complete.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);

	private Camera mCamera;
	private AdView adView;

	/**
	 * Name of a file in the app's private storage that holds the highest reached level as one int.
	 */
	private static final String fileName = "save.dat";

	@Override
	protected void onSetContentView() {
		// The whole window is a relative layout holding the game surface and the banner.
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		this.adView = new AdView(this, com.google.ads.AdSize.BANNER,
				"YOUR_AD_UNIT_ID");
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The engine, which onLoadEngine has already created, draws into this surface.
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		final android.widget.RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		// The surface is pinned to the bottom, and the banner, aligned to the top, takes only its
		// own height above it.
		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		final android.widget.RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;

		relativeLayout.addView(this.mRenderSurfaceView,
				surfaceViewLayoutParams);
		relativeLayout.addView(this.adView, adViewLayoutParams);
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
		// The ad request is made only after the banner is in the layout.
		this.adView.loadAd(new AdRequest());
	}

	@Override
	public Engine onLoadEngine()

	{
		final Display display = getWindowManager().getDefaultDisplay();
		// The static fields get the device size, so other methods use it.
		CAMERA_WIDTH = display.getWidth();
		// The camera is 50 pixels shorter than the display, matching the room left above the
		// surface for the banner.
		CAMERA_HEIGHT = display.getHeight() - 50;

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument turns on fullscreen, and the ratio policy keeps the camera's
		// width-to-height ratio when the surface is scaled.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		// Black 16 pt bold font for the list of names.
		mFontTexture = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), 16.0f, true,
				Color.BLACK);
		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(mFont);

		// Red 18 pt bold font for the timer and the final message.
		mFontTextureRed = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFontRed = new Font(mFontTextureRed, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), 18.0f, true,
				Color.RED);
		mEngine.getTextureManager().loadTexture(mFontTextureRed);
		mEngine.getFontManager().loadFont(mFontRed);

		mFontTexture2 = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The base path is static, so this asset load reads font/Plok.ttf from the app assets.
		FontFactory.setAssetBasePath("font/");
		mFont2 = FontFactory.createFromAsset(mFontTexture2, this, "Plok.ttf",
				24.0f, true, Color.WHITE);

		mEngine.getTextureManager().loadTexture(mFontTexture2);
		mEngine.getFontManager().loadFont(mFont2);

		// The picture is read at 0,0 into a 256 by 256 texture, so it must fit in that size, and
		// the sprite later stretches it.
		mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);

		mTextureRegionBackground = TextureRegionFactory.createFromAsset(
				mTextureBackground, this, "gfx/lvl8.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mTextureBackground);
	}

	@Override
	public Scene onLoadScene() {
		// Logs the frame rate while the scene runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// Only one layer exists, so getChild(LAYER_BACKGROUND) and getLastChild() are the same layer. The picture
		// is attached first, so everything added later draws over it.
		scene = new Scene(1);
		// White shows wherever the picture and texts do not cover, such as around the name list.
		scene.setBackground(new ColorBackground(1, 1, 1));

		/* Square background picture on layer 0. */
		scene.getChild(LAYER_BACKGROUND).attachChild(
				new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH,
						mTextureRegionBackground));
		// createRects must run first, because createTexts draws one label for each name that
		// createRects puts into hiddenObjectNames.
		this.createRects();
		this.createTexts();
		// With binding on, a touch that starts in a rectangle keeps being sent to that rectangle
		// for its later move and up events.
		scene.setTouchAreaBindingEnabled(true);

		// Placed at the top right: its x is the camera width minus the width of "Time:  " and 2
		// more pixels.
		final ChangeableText elapsedText = new ChangeableText(
				CAMERA_WIDTH - mFontRed.getStringWidth("Time:  ") - 2,
				mFontRed.getLineHeight() / 2 + 2, mFontRed, "Time:",
				mFontRed.getStringWidth("Time:  "));
		scene.getLastChild().attachChild(elapsedText);

		// Repeats every 0.5 seconds for as long as the scene runs.
		scene.registerUpdateHandler(new TimerHandler(0.5f, true,
				new ITimerCallback() {
					// Stays null until the message is shown, so the finishing branch runs only
					// once.
					Text text = null;

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						String str = "Congratulations!";
						// While any name is still unfound, only the timer label changes.
						if (hiddenObjectNames.size() > foundObjectNames.size()) {
							// The seconds are cut to a whole number, and the newline puts the
							// number under the label.
							elapsedText.setText("Time: \n"
									+ (int) mEngine.getSecondsElapsedTotal());

						} else if (text == null) {
							// Centred over the square picture: with a width of 480 the text's left
							// edge sits 240 minus half its width, and its top sits 240 minus half
							// a line.
							text = new Text(CAMERA_WIDTH / 2
									- (mFontRed.getStringWidth(str) / 2),
									CAMERA_WIDTH / 2
											- mFontRed.getLineHeight() / 2,
									mFontRed, str, HorizontalAlign.CENTER);
							scene.getLastChild().attachChild(text);
							// The level is saved before the menu appears, so leaving from the menu
							// keeps the progress.
							saveLastLevel();
							mMenuScene = createMenuScene();
							// The picture is still drawn under the menu, and the menu takes the
							// updates and touches.
							scene.setChildScene(mMenuScene, false, true, true);

						}

					}
				}));

		return scene;

	}

	/**
	 * Makes one hidden rectangle for each of the nine objects. Each is made invisible, named in
	 * hiddenObjectNames, attached and registered as a touch area, and its handler strikes the name
	 * and frames the spot.
	 */
	private void createRects() {
		// The values below are for a 320 pixel wide picture; arány fits them to CAMERA_WIDTH.
		final float arány = CAMERA_WIDTH / 320f;
		// With a width of 480, arány is 1.5, so this rectangle starts at 5.625, 82.5 and is 58.125
		// pixels square.
		rect1 = new Rectangle(3.75f*arány, 55.0f*arány, 38.75f*arány, 38.75f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The lift of the touch reaches the rectangle again and only redraws the
				// marks, because találat ignores names already found.
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("clock");
				bekeretez(this);
				return true;
			};
		};
		// Hidden so the player sees only the picture and has to find the object.
		this.rect1.setVisible(false);
		hiddenObjectNames.add("clock");
		scene.getLastChild().attachChild(rect1);
		scene.registerTouchArea(rect1);

		rect2 = new Rectangle(21.25f*arány, 120*arány, 25f*arány, 15f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("MP3 player");
				bekeretez(this);
				return true;
			};
		};
		this.rect2.setVisible(false);
		hiddenObjectNames.add("MP3 player");
		scene.getLastChild().attachChild(rect2);
		scene.registerTouchArea(rect2);

		rect3 = new Rectangle(45*arány, 222.5f*arány, 68.75f*arány, 48.75f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("hifi");
				bekeretez(this);
				return true;
			};
		};
		this.rect3.setVisible(false);
		hiddenObjectNames.add("hifi");
		scene.getLastChild().attachChild(rect3);
		scene.registerTouchArea(rect3);

		rect4 = new Rectangle(262.5f*arány, 253.75f*arány, 31.25f*arány, 16.25f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("slippers");
				bekeretez(this);
				return true;
			};
		};
		this.rect4.setVisible(false);
		hiddenObjectNames.add("slippers");
		scene.getLastChild().attachChild(rect4);
		scene.registerTouchArea(rect4);

		rect5 = new Rectangle(296.25f*arány, 85*arány, 23.75f*arány, 43.75f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("vase");
				bekeretez(this);
				return true;
			};
		};
		this.rect5.setVisible(false);
		hiddenObjectNames.add("vase");
		scene.getLastChild().attachChild(rect5);
		scene.registerTouchArea(rect5);

		rect6 = new Rectangle(151.25f*arány, 220f*arány, 27.5f*arány, 18.75f*arány) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("airplane");
				bekeretez(this);
				return true;
			}

		};
		this.rect6.setVisible(false);
		hiddenObjectNames.add("airplane");
		scene.getLastChild().attachChild(rect6);
		scene.registerTouchArea(rect6);

		// This rectangle ends at 166.25 on the x axis, where the telephone rectangle begins.
		rect7 = new Rectangle(151.25f*arány, 185*arány, 15*arány, 18.75f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("calling cards");
				bekeretez(this);
				return true;
			};
		};
		this.rect7.setVisible(false);
		hiddenObjectNames.add("calling cards");
		scene.getLastChild().attachChild(rect7);
		scene.registerTouchArea(rect7);

		rect8 = new Rectangle(166.25f*arány, 183.75f*arány, 22.5f*arány, 22.5f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("telephone");
				bekeretez(this);
				return true;
			};
		};
		this.rect8.setVisible(false);
		hiddenObjectNames.add("telephone");
		scene.getLastChild().attachChild(rect8);
		scene.registerTouchArea(rect8);

		rect9 = new Rectangle(177.5f*arány, 207.5f*arány, 23.75f*arány, 27.5f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("heart");
				bekeretez(this);
				return true;
			};
		};
		this.rect9.setVisible(false);
		hiddenObjectNames.add("heart");
		scene.getLastChild().attachChild(rect9);
		scene.registerTouchArea(rect9);
	}

	/**
	 * Draws a red frame of four 2 pixel lines along the edges of the touched rectangle. It uses
	 * the rectangle's initial position, which stays its position because the rectangles never
	 * move.
	 */
	protected void bekeretez(Rectangle rect) {
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(rect);
		final Line line = new Line(rect.getInitialX(), rect.getInitialY(),
				rect.getInitialX() + rect.getWidth(), rect.getInitialY(), 2f);
		line.setColor(1f, 0f, 0f);
		// Added after the picture on the same layer, so the frame draws over it.
		scene.getChild(LAYER_BACKGROUND).attachChild(line);

		final Line line2 = new Line(rect.getInitialX(),
				rect.getInitialY() + rect.getHeight(), rect.getInitialX()
						+ rect.getWidth(), rect.getInitialY()
						+ rect.getHeight(), 2f);
		line2.setColor(1f, 0f, 0f);
		scene.getChild(LAYER_BACKGROUND).attachChild(line2);

		final Line line3 = new Line(rect.getInitialX(), rect.getInitialY(),
				rect.getInitialX(), rect.getInitialY() + rect.getHeight(), 2f);
		line3.setColor(1f, 0f, 0f);
		scene.getChild(LAYER_BACKGROUND).attachChild(line3);

		final Line line4 = new Line(rect.getInitialX() + rect.getWidth(),
				rect.getInitialY(), rect.getInitialX() + rect.getWidth(),
				rect.getInitialY() + rect.getHeight(), 2f);
		line4.setColor(1f, 0f, 0f);
		scene.getChild(LAYER_BACKGROUND).attachChild(line4);
	}

	/**
	 * Lists the names below the picture, three per column, in columns a third of the width apart.
	 * With a width of 480 and nine names, the columns start at x = 2, 162 and 322, and each starts
	 * at y = 481.
	 */
	private void createTexts() {
		int x, y;
		y = CAMERA_WIDTH + 1;
		x = 2;
		int rowcount = 1;
		for (String str : hiddenObjectNames) {

			final Text text = new Text(x, y, mFont, str, HorizontalAlign.RIGHT);
			scene.getLastChild().attachChild(text);
			// After the third name in a column, the next column starts at the top again.
			if (rowcount == 3) {
				rowcount = 1;
				x += CAMERA_WIDTH / 3;
				y = CAMERA_WIDTH + 1;
			} else {
				// Rows are one line height plus one pixel apart, the same step találat uses to
				// find a row.
				y += mFont.getLineHeight() + 1;
				rowcount++;
			}

		}
	}

	/**
	 * No work is needed once loading ends.
	 */
	@Override
	public void onLoadComplete() {

	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {

			// The level is finished before the menu starts, so the back key there does not return
			// to this level.
			this.finish();
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject2",
					"hu.cyderix.hiddenobject2.LevelsMenu");
			this.startActivity(i);
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	/**
	 * Strikes through the name's entry in the list, using its index to find the column and the
	 * row. For index 4 with a width of 480, oszlop is 1 and sor is 1, so the line runs from x =
	 * 162 to 320. Its y is 482, plus half a line height, plus one line height and a pixel.
	 */
	public void találat(String név) {
		// A name is added only once, so a second touch cannot make the found count reach the
		// hidden count early.
		if (foundObjectNames.indexOf(név) == -1)
			foundObjectNames.add(név);
		final int i = hiddenObjectNames.indexOf(név);
		final int oszlop = i / 3;
		// sor is the remainder of i divided by 3, its row within the column.
		final int sor = i - (i / 3) * 3;
		// strike through the name in the list below the picture
		final Line line = new Line(CAMERA_WIDTH / 3 * oszlop + 2, CAMERA_WIDTH
				+ 2 + mFont.getLineHeight() / 2 + (mFont.getLineHeight() + 1)
				* sor, CAMERA_WIDTH / 3 * oszlop + CAMERA_WIDTH / 3,
				CAMERA_WIDTH + 2 + mFont.getLineHeight() / 2
						+ (mFont.getLineHeight() + 1) * sor, 3f);
		line.setColor(1f, 0f, 0f);

		scene.getChild(LAYER_BACKGROUND).attachChild(line);
	}

	/**
	 * Reads the stored level and writes back the larger of it and 8, so finishing this level never
	 * lowers saved progress.
	 */
	public void saveLastLevel() {
		// read the data from file
		int i;
		try (FileInputStream fis = openFileInput(fileName)) {

			// we need a DataInputStream to read the data
			DataInputStream is = new DataInputStream(fis);

			// A file shorter than four bytes ends in an IOException, which the catch below also
			// turns into 0.
			i = is.readInt();

			is.close();

		} catch (final FileNotFoundException e) {
			i = 0;
		} catch (final ObjectStreamException e) {
			i = 0;
		} catch (final IOException e) {
			i = 0;
		}

		// write the highest reached level to file
		// MODE_PRIVATE truncates the file, so it holds one int after each save.
		try (FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE)) {
			// we need a DataOutputStream to write the data
			DataOutputStream os = new DataOutputStream(fos);

			// A stored 5 becomes 8, while a stored 11 stays 11.
			os.writeInt(i < 8 ? 8 : i);

			os.close();
			fos.close();
		} catch (final FileNotFoundException e) {
		} catch (final IOException e) {
		}
	}

	// ===========================================================
	// Next Level Menu
	// ===========================================================

	protected MenuScene mMenuScene;

	/**
	 * Builds the menu shown when the level is done. It has one Next Level item in the white asset
	 * font, and its clicks go to this activity.
	 */
	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);

		// The item turns red while it is selected and black otherwise.
		final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(
				new TextMenuItem(MENU_NEXTLEVEL, mFont2, "Next Level"), 1.0f,
				0, 0, 0, 0, 0);
		// Alpha blending lets the glyph edges blend over the picture.
		nextLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(nextLevelMenuItem);

		// Lays out and animates the item within the camera.
		menuScene.buildAnimations();

		// With no background, the finished picture stays in view behind the menu.
		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);

		return menuScene;
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		// Only the Next Level item exists; any other ID is left unhandled.
		switch (pMenuItem.getID()) {
		case MENU_NEXTLEVEL:
			this.finish();
			Intent i = new Intent();
			// Like the back key, this finishes the level first and then opens the next one by its
			// class name.
			i.setClassName("hu.cyderix.hiddenobject2",
					"hu.cyderix.hiddenobject2.Level9");
			this.startActivity(i);
			return true;
		default:
			return false;
		}
	}
}
