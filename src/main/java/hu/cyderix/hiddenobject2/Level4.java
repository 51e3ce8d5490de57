/*
 * Runs one hidden-object level as an AndEngine game activity: a square picture fills the top of
 * the screen, a list of nine object names sits below it, and a timer shows elapsed seconds.
 * onLoadEngine sizes the camera from the display, onLoadResources loads fonts and textures, and
 * onLoadScene builds one layer holding the picture, invisible touch rectangles from createRects
 * and the name list from createTexts. A touch on a rectangle calls találat, which records the name
 * and strikes it through in the list, and bekeretez, which outlines the spot and stops further
 * touches there. A half-second timer compares the found and hidden counts. Once all are found it
 * shows a message, raises the saved level to at least 4 and offers a menu leading to Level5.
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
import java.util.Iterator;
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
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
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
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Acts both as the engine's callback host and as the listener for its own next-level menu, so
 * createMenuScene registers this activity.
 */
public class Level4 extends BaseGameActivity implements
		MenuScene.IOnMenuItemClickListener {
	/**
	 * Defaults only; onLoadEngine overwrites both from the display before resource or scene code
	 * reads them, and being static they are shared by every instance of this class.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;

	// ===========================================================
	// Fields
	// ===========================================================
	private Camera mCamera;
	/**
	 * Holds the level picture; the region below is cut from its top-left corner and stretched by
	 * onLoadScene to a CAMERA_WIDTH square.
	 */
	private Texture mTextureBackground;
	private TextureRegion mTextureRegionBackground;
	/**
	 * The single scene; its only layer (index LAYER_BACKGROUND, which is also its last child)
	 * holds the picture, rectangles, texts and marks.
	 */
	Scene scene;
	private Texture mFontTexture;

	/**
	 * Black 16-point bold font for the name list; találat also uses its line height to find a
	 * name's row, so both must use the same font.
	 */
	private Font mFont;
	/**
	 * Red font for the timer and the congratulation message.
	 */
	private Font mFontRed;
	/**
	 * White asset font used by the next-level menu item.
	 */
	private Font mFont2;
	private Texture mFontTexture2;
	private Texture mFontTextureRed;
	private AdView adView;
	/**
	 * Tiled texture drawn behind the scene, visible wherever the picture and texts leave gaps.
	 */
	private RepeatingSpriteBackground mWoodBackground;

	/**
	 * Names in the order createRects adds them; a name's index fixes its column (index / 3) and
	 * row (index % 3) in the list, which both createTexts and találat rely on.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Each found name once; the timer ends the level when its size reaches that of
	 * hiddenObjectNames.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);

	/**
	 * One touch area per hidden object, kept invisible so only the picture shows.
	 */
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
	 * Index of the scene's only layer, since onLoadScene creates the scene with one layer.
	 */
	private static final int LAYER_BACKGROUND = 0;

	/**
	 * App-private file holding one int, the highest level reached.
	 */
	private static final String fileName = "save.dat";
	/**
	 * Created only when the level is complete.
	 */
	protected MenuScene mMenuScene;
	/**
	 * ID of the only menu item, matched in onMenuItemClicked.
	 */
	protected static final int MENU_NEXTLEVEL = 0;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onSetContentView() {
		// Stacks the game surface and an ad banner in one RelativeLayout: the banner is pinned to
		// the top and the surface, sized for a display 50 pixels shorter, to the bottom.
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final android.widget.FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		// The surface renders with mEngine, so onLoadEngine must already have created the engine
		// when this runs.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		final android.widget.RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());

		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		// Starts from the surface's parameters, but height and width are then overridden, so only
		// the top rule and the banner sizing take effect.
		final android.widget.RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());

		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;

		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(this.adView, adViewLayoutParams);

		this.setContentView(relativeLayout, relativeLayoutLayoutParams);

		// The ad is requested only after the banner is in the layout.
		adView.loadAd(new AdRequest());
	}

	@Override
	public Engine onLoadEngine() {

		// Reads the physical display size; the height loses 50 pixels so the surface fits below
		// the banner.
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		int height = display.getHeight() - 50; // deprecated

		// Overwriting the static sizes makes every later step (background size, rectangle scaling,
		// text layout) follow the actual screen; a 480 by 800 display gives a 480 by 750 camera.
		CAMERA_WIDTH = width;
		CAMERA_HEIGHT = height;

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Full screen, portrait, and a ratio policy that keeps the width-to-height proportion of
		// the measured area.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(width,
						height), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		// Each font gets its own 256 by 256 texture; the texture must be loaded with the texture
		// manager and the font with the font manager before text can draw.
		this.mFontTexture = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		this.mFontTextureRed = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);

		this.mFontTexture2 = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Sets the asset folder for the next createFromAsset, so Plok.ttf is read from font/.
		FontFactory.setAssetBasePath("font/");
		this.mFont2 = FontFactory.createFromAsset(mFontTexture2, this,
				"Plok.ttf", 24, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		this.mEngine.getFontManager().loadFont(this.mFont2);

		// The picture's texture is 256 pixels wide, the same 256 that createRects divides
		// CAMERA_WIDTH by to scale its rectangles.
		mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		mTextureRegionBackground = TextureRegionFactory.createFromAsset(
				mTextureBackground, this, "gfx/lvl4.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mTextureBackground);

		// Tiles the background image over a CAMERA_WIDTH by CAMERA_HEIGHT area, so it needs the
		// sizes set in onLoadEngine.
		mWoodBackground = new RepeatingSpriteBackground(CAMERA_WIDTH,
				CAMERA_HEIGHT, this.mEngine.getTextureManager(),
				new AssetTextureSource(this, "gfx/background.png"));
	}

	@Override
	public Scene onLoadScene() {
		// Logs the frame rate through the engine's update loop.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.scene = new Scene(1);
		this.scene.setBackground(this.mWoodBackground);
		// Width is used for both sides, so the picture is a square as wide as the screen and the
		// name list starts just below it at CAMERA_WIDTH + 1.
		scene.getChild(LAYER_BACKGROUND).attachChild(
				new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH,
						mTextureRegionBackground));

		// createRects fills hiddenObjectNames, which createTexts then lists, so this order must
		// stay.
		this.createRects();
		this.createTexts();

		// Keeps a touch that starts on a rectangle bound to that rectangle for the rest of the
		// gesture.
		this.scene.setTouchAreaBindingEnabled(true);

		// Right-aligns the timer: its x is the screen width minus the width of "Time:  " and 2
		// pixels, and its y half a line height plus 2 below the top.
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH
				- this.mFontRed.getStringWidth("Time:  ") - 2,
				mFontRed.getLineHeight() / 2 + 2, this.mFontRed, "Time:",
				this.mFontRed.getStringWidth("Time:  "));
		this.scene.getLastChild().attachChild(elapsedText);

		// Every half second, either refreshes the elapsed time or, once every hidden name is
		// found, ends the level.
		this.scene.registerUpdateHandler(new TimerHandler(0.5f, true,
				new ITimerCallback() {
					// Stays null until the level is finished; setting it makes the finishing steps
					// run once even though the timer keeps repeating.
					Text t = null;

					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						final String gz = "Congratulations!";
						// With nine names this passes once the ninth distinct name is found;
						// foundObjectNames holds no duplicates, so repeated taps on one object
						// cannot reach it early.
						if (Level4.this.hiddenObjectNames.size() <= Level4.this.foundObjectNames
								.size()) {
							if (t == null) {
								// Centers the message over the picture: with CAMERA_WIDTH 480 it
								// sits near x 240 and y 240, minus half the text's width and half
								// its line height.
								t = new Text(CAMERA_WIDTH / 2
										- Level4.this.mFontRed
												.getStringWidth(gz) / 2,
										CAMERA_WIDTH / 2
												- Level4.this.mFontRed
														.getLineHeight() / 2,
										Level4.this.mFontRed, gz,
										HorizontalAlign.CENTER);
								Level4.this.scene.getLastChild()
										.attachChild(t);
								// Saves progress before showing the menu, so leaving through the
								// menu still records the level.
								saveLastLevel();
								mMenuScene = createMenuScene();

								// Shows the menu as a child scene on top of the finished level.
								scene.setChildScene(mMenuScene, false, true,
										true);
							}
						} else {
							// Shows whole seconds since the engine started, cut off by the int
							// cast, so 12.9 seconds shows as 12.
							elapsedText.setText("Time: \n"
									+ (int) Level4.this.mEngine
											.getSecondsElapsedTotal());
						}
					}
				}));
		return this.scene;
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// On a key press, this activity closes and the levels menu opens instead of the default
		// back handling.
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// Finishes this activity before starting LevelsMenu by explicit class name, so back
			// does not return to this level.
			this.finish();
			Intent intent = new Intent();
			intent.setClassName("hu.cyderix.hiddenobject2",
					"hu.cyderix.hiddenobject2.LevelsMenu");
			startActivity(intent);
			// Returning true marks the back press as handled so the default handling does not also
			// run.
			return true;
		} else
			return super.onKeyDown(pKeyCode, pEvent);
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private void createRects() {
		// All four values of every rectangle are scaled by the same factor, the picture's scale on
		// screen; a new rectangle needs the same factor to line up with the picture.
		final float arány = CAMERA_WIDTH / 256f;
		// With CAMERA_WIDTH 480 the factor is 1.875, so this rectangle starts at 196.875, 339.375
		// and is 58.125 by 52.5.
		this.rect1 = new Rectangle(105 * arány, 181 * arány, 31 * arány,
				28 * arány) {
			// Each rectangle handles a touch the same way: it removes itself from the layer,
			// records its name through találat, then outlines its area through bekeretez.
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level4.this.találat("frog");
				bekeretez(this);
				return true;
			}
		};
		// Hidden, yet still a registered touch area, so touches on that part of the picture reach
		// it.
		this.rect1.setVisible(false);
		// This name must equal the one passed to találat, since találat looks it up by its index
		// in this list.
		this.hiddenObjectNames.add("frog");
		scene.getLastChild().attachChild(this.rect1);
		scene.registerTouchArea(this.rect1);

		this.rect2 = new Rectangle(0 * arány, 165 * arány, 20 * arány,
				20 * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level4.this.találat("apple");
				bekeretez(this);
				return true;
			}
		};
		this.rect2.setVisible(false);
		this.hiddenObjectNames.add("apple");
		scene.getLastChild().attachChild(this.rect2);
		scene.registerTouchArea(this.rect2);

		this.rect3 = new Rectangle(170 * arány, 122 * arány, 21 * arány,
				28 * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level4.this.találat("prairie dog");
				bekeretez(this);
				return true;
			}
		};
		this.rect3.setVisible(false);
		this.hiddenObjectNames.add("prairie dog");
		scene.getLastChild().attachChild(this.rect3);
		scene.registerTouchArea(this.rect3);

		this.rect4 = new Rectangle(230 * arány, 136 * arány, 25 * arány,
				26 * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level4.this.találat("squirell");
				bekeretez(this);
				return true;
			}
		};
		this.rect4.setVisible(false);
		this.hiddenObjectNames.add("squirell");
		scene.getLastChild().attachChild(this.rect4);
		scene.registerTouchArea(this.rect4);

		// Float literals give the same result as the int ones above, since arány is already a
		// float.
		this.rect5 = new Rectangle(145f * arány, 197f * arány, 36f * arány,
				34f * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level4.this.találat("frisbee");
				bekeretez(this);
				return true;
			}
		};
		this.rect5.setVisible(false);
		this.hiddenObjectNames.add("frisbee");
		scene.getLastChild().attachChild(this.rect5);
		scene.registerTouchArea(this.rect5);

		this.rect6 = new Rectangle(155 * arány, 147 * arány, 24 * arány,
				24 * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level4.this.találat("football");
				bekeretez(this);
				return true;
			}
		};
		this.rect6.setVisible(false);
		this.hiddenObjectNames.add("football");
		scene.getLastChild().attachChild(this.rect6);
		scene.registerTouchArea(this.rect6);

		this.rect7 = new Rectangle(38 * arány, 168 * arány, 21 * arány,
				21 * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level4.this.találat("number plate");
				bekeretez(this);
				return true;
			}
		};
		this.rect7.setVisible(false);
		this.hiddenObjectNames.add("number plate");
		scene.getLastChild().attachChild(this.rect7);
		scene.registerTouchArea(this.rect7);

		this.rect8 = new Rectangle(5 * arány, 136 * arány, 49 * arány,
				24 * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level4.this.találat("towel");
				bekeretez(this);
				return true;
			}
		};
		this.rect8.setVisible(false);
		this.hiddenObjectNames.add("towel");
		scene.getLastChild().attachChild(this.rect8);
		scene.registerTouchArea(this.rect8);

		this.rect9 = new Rectangle(132f * arány, 117f * arány, 33f * arány,
				35f * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				Level4.this.találat("deckchair");
				bekeretez(this);
				return true;
			}
		};
		this.rect9.setVisible(false);
		this.hiddenObjectNames.add("deckchair");
		scene.getLastChild().attachChild(this.rect9);
		scene.registerTouchArea(this.rect9);
	}

	/**
	 * Lays the names out in columns of three rows, filling each column top to bottom before moving
	 * right.
	 */
	private void createTexts() {
		int x = 2;
		// Each column starts one pixel below the square picture.
		int y = CAMERA_WIDTH + 1;
		Text l;
		int rowcount = 1;
		for (Iterator<String> iterator = this.hiddenObjectNames.iterator(); iterator
				.hasNext();) {
			String name = iterator.next();
			l = new Text(x, y, this.mFont, name, HorizontalAlign.RIGHT);
			this.scene.getLastChild().attachChild(l);
			// After the third row, moves one third of the screen right and back to the top; with
			// nine names this gives three columns.
			if (rowcount == 3) {
				rowcount = 1;
				// With CAMERA_WIDTH 480 the columns sit at x 2, 162 and 322.
				x += CAMERA_WIDTH / 3;
				y = CAMERA_WIDTH + 1;
			} else {
				// Rows are one line height plus one pixel apart, the same step találat uses to
				// place its strike lines.
				y += mFont.getLineHeight() + 1;
				++rowcount;
			}
		}
	}

	/**
	 * Records a found name and strikes it through in the list; every caller passes a name that
	 * createRects also added to hiddenObjectNames.
	 */
	public void találat(final String név) {
		// Keeps foundObjectNames free of duplicates so the timer's completion count stays correct.
		if (this.foundObjectNames.indexOf(név) == -1)
			this.foundObjectNames.add(név);
		// For example, "squirell" has index 3, giving column 1 and row 0.
		final int index = this.hiddenObjectNames.indexOf(név);
		final int textColumn = index / 3;
		final int textRow = index - textColumn * 3;
		// The red 3-pixel line runs from the column's left edge plus 2 to the start of the next
		// column, half a line height into the row; for column 1 at CAMERA_WIDTH 480 that is x 162
		// to 320.
		final Line l = new Line(CAMERA_WIDTH / 3 * textColumn + 2,
				CAMERA_WIDTH + 2 + this.mFont.getLineHeight() / 2
						+ (mFont.getLineHeight() + 1) * textRow,
				CAMERA_WIDTH / 3 * textColumn + CAMERA_WIDTH / 3,
				CAMERA_WIDTH + 2 + this.mFont.getLineHeight() / 2
						+ (mFont.getLineHeight() + 1) * textRow, 3);
		l.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(l);
	}

	/**
	 * Draws a red 2-pixel frame around the rectangle as four lines: top, bottom, left and right.
	 */
	protected void bekeretez(final Rectangle r) {
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(r);
		// Uses the initial position, which this class does not change, together with the current
		// size.
		final Line l11 = new Line(r.getInitialX(), r.getInitialY(), r
				.getInitialX()
				+ r.getWidth(), r.getInitialY(), 2);
		l11.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(l11);
		final Line l12 = new Line(r.getInitialX(), r.getInitialY()
				+ r.getHeight(), r.getInitialX() + r.getWidth(),
				r.getInitialY() + r.getHeight(), 2);
		l12.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(l12);
		final Line l21 = new Line(r.getInitialX(), r.getInitialY(), r
				.getInitialX(), r.getInitialY() + r.getHeight(), 2);
		l21.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(l21);
		final Line l22 = new Line(r.getInitialX() + r.getWidth(),
				r.getInitialY(), r.getInitialX() + r.getWidth(), r
						.getInitialY()
						+ r.getHeight(), 2);
		l22.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(l22);
	}

	/**
	 * Raises the stored level to at least 4 without lowering it: a missing file or failed read
	 * leaves toWrite at 0, which becomes 4, while a stored 6 is written back as 6.
	 */
	public void saveLastLevel() {
		int toWrite = 0;
		// Any read error is ignored, so the write step below still runs.
		try (FileInputStream fis = openFileInput(fileName)) {
			DataInputStream is = new DataInputStream(fis);
			toWrite = is.readInt();
			is.close();
		} catch (FileNotFoundException e) {
		} catch (ObjectStreamException e) {
		} catch (IOException e) {
		}

		// MODE_PRIVATE replaces the file's contents with just this one int; write errors are
		// ignored as well.
		try (FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE)) {
			DataOutputStream os = new DataOutputStream(fos);
			if (toWrite < 4)
				toWrite = 4;
			os.writeInt(toWrite);
			os.close();
			fos.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	/**
	 * Builds a one-item menu whose only entry leads to the next level, with this activity as its
	 * click listener.
	 */
	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);

		// The item tints red while selected and black otherwise.
		final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(
				new TextMenuItem(MENU_NEXTLEVEL, mFont2, "Next Level"), 1.0f, 0,
				0, 0, 0, 0);

		// Standard alpha blending, so the text's transparent edges mix with the scene behind.
		nextLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);

		menuScene.addMenuItem(nextLevelMenuItem);

		// Runs after the item is added so that it is included in the menu's layout.
		menuScene.buildAnimations();

		// No background of its own, so the finished level stays visible behind the menu.
		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene,
			IMenuItem pMenuItem, float pMenuItemLocalX,
			float pMenuItemLocalY) {
		// Only MENU_NEXTLEVEL is handled: it closes this level and starts Level5 by explicit class
		// name; other IDs return false as unhandled.
		switch (pMenuItem.getID()) {
		case MENU_NEXTLEVEL:
			finish();
			Intent intent = new Intent();
			intent.setClassName("hu.cyderix.hiddenobject2",
					"hu.cyderix.hiddenobject2.Level5");
			startActivity(intent);
			return true;

		default:
			return false;
		}
	}

}
