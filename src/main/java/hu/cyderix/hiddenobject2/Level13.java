/*
 * Runs one hidden-object level on AndEngine. The screen shows a square background picture, a
 * three-row list of object names below it, and invisible touch rectangles over the hidden objects.
 * Touching a rectangle records the name, strikes it out in the list and outlines the area in red.
 * A half-second timer updates the elapsed-time display until every listed name has been found. It
 * then shows a congratulation, stores level 13 as reached in a private file and opens a menu whose
 * only item starts Level14. Scene building depends on the camera size and fonts that the earlier
 * engine and resource callbacks set.
 */
package hu.cyderix.hiddenobject2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.opengl.GLES10;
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

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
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

public class Level13 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int LAYER_BACKGROUND = 0;
	/**
	 * Item ID given to the "Next Level" entry and matched in onMenuItemClicked.
	 */
	protected static final int MENU_NEXTLEVEL = 0;
	
	/**
	 * Private app file holding a single int, the highest level reached, written by saveLastLevel.
	 */
	private static final String fileName = "save.dat";
	
	// ===========================================================
	// Fields
	// ===========================================================

	private static int CAMERA_WIDTH = 480;
	/**
	 * These defaults are overwritten from the display size in onLoadEngine; they are static, so
	 * every instance shares the latest values.
	 */
	private static int CAMERA_HEIGHT = 720;
	private Camera mCamera;

	private Texture mTextureBackground;
	private Texture mFontTexture;
	private Texture mFontTextureRed;
	private Texture mFontTexture2;

	private TextureRegion mTextureRegionBackground;

	private Font mFont;
	private Font mFontRed;
	private Font mFont2;
	Scene scene;

	protected MenuScene mMenuScene;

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
	 * Insertion order in hiddenObjectNames fixes each name's slot in the list, and both
	 * createTexts and találat rely on it. foundObjectNames holds distinct found names, and the
	 * timer compares the two sizes to detect completion.
	 */
	private Vector<String> hiddenObjectNames;
	private Vector<String> foundObjectNames;

	private AdView adView;

	// Scale factor of the hidden object coordinates
	private float arány;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Level13() {
		super();
		this.hiddenObjectNames = new Vector<String>(15);
		this.foundObjectNames = new Vector<String>(15);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	protected void onSetContentView() {
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		// Create the advertisement.
		this.adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		// Create the engine view.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The engine becomes the renderer of the surface view, because this override replaces the
		// default content view.
		mRenderSurfaceView.setRenderer(mEngine);

		// Create layout params for the engine view.
		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		// The game view is pinned to the bottom and the banner to the top, with the banner's
		// height wrapping its content.
		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		// Create layout params for the advertisement view.
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height = LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = LayoutParams.FILL_PARENT;

		// Add the views to the relativeLayout layout.
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(this.adView, adViewLayoutParams);

		// Set this layout as the content view.
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
		// Start loading an advertisement.
		this.adView.loadAd(new AdRequest());
	}

	@Override
	public Engine onLoadEngine() {
		Display display = getWindowManager().getDefaultDisplay();
		CAMERA_WIDTH = display.getWidth();
		// The camera is 50 pixels shorter than the display. The ratio policy keeps the scene's
		// aspect at this width-to-height ratio.
		CAMERA_HEIGHT = display.getHeight()-50;
		
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		// Each of the three fonts gets its own 256x256 texture. Bold black 16 is used for the
		// list, bold red 18 for the time and the congratulation, and the white asset font at 24
		// for the menu.
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		mEngine.getTextureManager().loadTexture(this.mFontTexture);
		mEngine.getFontManager().loadFont(this.mFont);
		
		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		mEngine.getFontManager().loadFont(this.mFontRed);

		this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The base path must be set before createFromAsset, which prefixes it to "Plok.ttf".
		FontFactory.setAssetBasePath("font/");
		this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		mEngine.getFontManager().loadFont(this.mFont2);

		// The picture is loaded into a 256x256 texture and stretched later to CAMERA_WIDTH square.
		// That stretch is why createRects scales by CAMERA_WIDTH / 256.
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this, "gfx/lvl13.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.mTextureBackground);

	}

	@Override
	public Scene onLoadScene() {

		this.mEngine.registerUpdateHandler(new FPSLogger());

		// The scene has one layer, so getLastChild() and getChild(LAYER_BACKGROUND) refer to the
		// same layer throughout.
		this.scene = new Scene(1);
		this.scene.setBackground(new ColorBackground(1f, 1f, 1f));

		// The sprite is CAMERA_WIDTH by CAMERA_WIDTH, so the picture fills the top square and
		// everything from y = CAMERA_WIDTH down is free for the name list.
		this.scene.getChild(LAYER_BACKGROUND).attachChild(new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH, this.mTextureRegionBackground));

		// Rectangles must be created first, because they fill hiddenObjectNames, which createTexts
		// then lays out.
		createRects();
		createTexts();

		this.scene.setTouchAreaBindingEnabled(true);

		// The time display sits at the top right, two pixels in from the edge by the width of
		// "Time:  ".
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH - mFontRed.getStringWidth("Time:  ")-2 , mFontRed.getLineHeight() / 2 + 2, mFontRed, "Time:",
				mFontRed.getStringWidth("Time:  "));
		scene.getLastChild().attachChild(elapsedText);

		// Fires every 0.5 s. While names remain unfound, it shows the engine's total elapsed
		// seconds as a whole number. The null check on text makes the completion branch run once,
		// so saving and the menu are not repeated on later ticks.
		this.scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {
			Text text = null;

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				String congratulations = "Congratulations!";
				if (hiddenObjectNames.size() > foundObjectNames.size()) {
					elapsedText.setText("Time: \n" + (int) mEngine.getSecondsElapsedTotal());
				} else if (text == null) {
					// The message is centred horizontally and placed at half the picture height,
					// so it lands in the middle of the square image.
					text = new Text(CAMERA_WIDTH / 2 - mFontRed.getStringWidth(congratulations) / 2, CAMERA_WIDTH / 2 - mFontRed.getLineHeight() / 2, mFontRed,
							congratulations, HorizontalAlign.CENTER);
					scene.getLastChild().attachChild(text);

					saveLastLevel();

					Level13.this.mMenuScene = createMenuScene();
					// The menu is attached as a child scene, and its single item then leads to the
					// next level.
					scene.setChildScene(mMenuScene, false, true, true);

				}
			}
		}));

		return this.scene;
	}

	private void createRects() {
		// Positions are image-space values multiplied by the picture's scale on screen. For
		// example, with CAMERA_WIDTH 320, rect1 spans x 53.75 to 83.75 and y 177.5 to 258.75.
		this.arány = CAMERA_WIDTH / 256f;
		// Each handler removes the rectangle from the one layer it was attached to, strikes the
		// name and draws the outline. All nine rectangles repeat this pattern with their own
		// position and name.
		rect1 = new Rectangle(43*arány, 142*arány, 24*arány, 65*arány){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("lamp post");
				bekeretez(this);
				return true;
			}
		};
		rect1.setVisible(false);
		// This is the first entry, index 0, so it appears in column 0, row 0 of the list.
		hiddenObjectNames.add("lamp post");
		this.scene.getLastChild().attachChild(rect1);
		this.scene.registerTouchArea(rect1);
		
		rect2 = new Rectangle(66*arány, 176*arány, 47*arány, 32*arány){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("bench");
				bekeretez(this);
				return true;
			}
		};
		rect2.setVisible(false);
		hiddenObjectNames.add("bench");
		this.scene.getLastChild().attachChild(rect2);
		this.scene.registerTouchArea(rect2);
		
		rect3 = new Rectangle(116*arány, 196*arány, 26*arány, 28*arány){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("ball");
				bekeretez(this);
				return true;
			}
		};
		rect3.setVisible(false);
		hiddenObjectNames.add("ball");
		this.scene.getLastChild().attachChild(rect3);
		this.scene.registerTouchArea(rect3);
		
		rect4 = new Rectangle(8*arány,168*arány, 45*arány, 35*arány){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("bicycle");
				bekeretez(this);
				return true;
			}
		};
		rect4.setVisible(false);
		hiddenObjectNames.add("bicycle");
		this.scene.getLastChild().attachChild(rect4);
		this.scene.registerTouchArea(rect4);
		
		rect5 = new Rectangle(163*arány, 181*arány, 33*arány, 26*arány){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("watering can");
				bekeretez(this);
				return true;
			}
		};
		rect5.setVisible(false);
		hiddenObjectNames.add("watering can");
		this.scene.getLastChild().attachChild(rect5);
		this.scene.registerTouchArea(rect5);

		rect6 = new Rectangle(172*arány, 204*arány, 38*arány, 27*arány){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("chess table");
				bekeretez(this);
				return true;
			}
		};
		rect6.setVisible(false);
		hiddenObjectNames.add("chess table");
		this.scene.getLastChild().attachChild(rect6);
		this.scene.registerTouchArea(rect6);
		
		rect7 = new Rectangle(188*arány, 184*arány, 34*arány, 30*arány){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("ladder");
				bekeretez(this);
				return true;
			}
		};
		rect7.setVisible(false);
		hiddenObjectNames.add("ladder");
		this.scene.getLastChild().attachChild(rect7);
		this.scene.registerTouchArea(rect7);

		rect8 = new Rectangle(200*arány, 152*arány, 56*arány, 68*arány){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("car");
				bekeretez(this);
				return true;
			}
		};
		rect8.setVisible(false);
		hiddenObjectNames.add("car");
		this.scene.getLastChild().attachChild(rect8);
		this.scene.registerTouchArea(rect8);
		
		rect9 = new Rectangle(61*arány, 206*arány, 31*arány, 31*arány){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("bucket");
				bekeretez(this);
				return true;
			}
		};
		rect9.setVisible(false);
		hiddenObjectNames.add("bucket");
		this.scene.getLastChild().attachChild(rect9);
		this.scene.registerTouchArea(rect9);

	}

	protected void bekeretez(Rectangle rect) {
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(rect);
		// The outline is built from the position given at construction plus the size, as four red
		// lines of width 2. For example, with CAMERA_WIDTH 320 the ball rectangle is outlined from
		// (145, 245) to (177.5, 280).
		Line line1 = new Line(rect.getInitialX(), rect.getInitialY(), rect.getInitialX() + rect.getWidth(), rect.getInitialY(), 2);
		line1.setColor(1f, 0, 0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line1);
		Line line2 = new Line(rect.getInitialX(), rect.getInitialY() + rect.getHeight(), rect.getInitialX() + rect.getWidth(), rect.getInitialY() + rect.getHeight(), 2);
		line2.setColor(1f, 0, 0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line2);
		Line line3 = new Line(rect.getInitialX(), rect.getInitialY(), rect.getInitialX(), rect.getInitialY() + rect.getHeight(), 2);
		line3.setColor(1f, 0, 0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line3);
		Line line4 = new Line(rect.getInitialX() + rect.getWidth(), rect.getInitialY(), rect.getInitialX() + rect.getWidth(), rect.getInitialY() + rect.getHeight(), 2);
		line4.setColor(1f, 0, 0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line4);
	}

	/**
	 * Places the names in columns of three, starting one pixel below the picture. Each column is
	 * CAMERA_WIDTH / 3 (integer division) to the right of the last, and rows are one line height
	 * plus one pixel apart.
	 */
	private void createTexts() {
		int x = 2;
		int y = CAMERA_WIDTH + 1;
		int rowcount = 1;
		for (String s : hiddenObjectNames) {
			Text t = new Text(x, y, mFont, s, HorizontalAlign.RIGHT);
			this.scene.getLastChild().attachChild(t);
			// For example, with width 320 the fourth name starts a new column at x = 2 + 106 =
			// 108, back at y = 321.
			if (rowcount == 3) {
				rowcount = 1;
				x += CAMERA_WIDTH / 3;
				y = CAMERA_WIDTH + 1;
			} else {
				y += mFont.getLineHeight() + 1;
				rowcount++;
			}
		}
	}

	@Override
	public void onLoadComplete() {

	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Back closes this level and opens LevelsMenu2 by class name instead of the default back
		// handling.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			Intent intent = new Intent();
		    intent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu2");
		    startActivity(intent);
			return true;
	    }
	    return super.onKeyDown(pKeyCode, pEvent);
	}


	public void találat(String objectname) {
		// The name is added only if absent, so the found count cannot exceed the number of
		// distinct names touched.
		if (foundObjectNames.indexOf(objectname) == -1)
			foundObjectNames.add(objectname);

		// The list index gives column i / 3 and row i % 3, matching the layout in createTexts. A
		// name not in the list gives index -1, which yields column 0 and row -1.
		int i = hiddenObjectNames.indexOf(objectname);
		int oszlop = i / 3;
		int sor = i - (i / 3 * 3);

		// The strike line runs at the vertical middle of the name's row and spans the whole
		// column. For example, "ladder" has index 6, so column 2 and row 0; with width 320 the
		// line runs from x 214 to x 318.
		final Line line1 = new Line(CAMERA_WIDTH / 3 * oszlop + 2, CAMERA_WIDTH + 2 + mFont.getLineHeight() / 2 + (mFont.getLineHeight() + 1) * sor, CAMERA_WIDTH / 3 * oszlop
				+ CAMERA_WIDTH / 3, CAMERA_WIDTH + 2 + mFont.getLineHeight() / 2 + (mFont.getLineHeight() + 1) * sor, 3);
		line1.setColor(1, 0, 0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line1);
	}
	
	/**
	 * Reads the stored level and writes back the larger of it and 13, so a higher saved level is
	 * kept. A saved 15 stays 15, while a saved 7, a missing file or a failed read becomes 13.
	 */
	public void saveLastLevel(){
		DataInputStream input;
		int previousSave=0;
		// Any read failure leaves previousSave at 0, and the exception is dropped.
		try (FileInputStream fis = this.openFileInput(fileName)) {
			input = new DataInputStream(fis);
			previousSave= input.readInt();
			input.close();
		} catch (final FileNotFoundException e) {
		} catch (final ObjectStreamException r){
		} catch (final IOException e) {
		}
		
		// MODE_PRIVATE replaces the file's contents with the single int written below. Write
		// errors are dropped without notice.
		try (FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE)) {
			DataOutputStream output = new DataOutputStream(fos);
			
			if(previousSave<13){
				previousSave=13;
			}
			
			output.writeInt(previousSave);
			output.close();
			fos.close();
		} catch (final FileNotFoundException e) {
		} catch (final IOException e) {
		}
	}
	
	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(mCamera);

		// The decorator tints the item red while it is selected and black otherwise. The blend
		// function makes the text's alpha apply.
		final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, mFont2, "Next Level"), 1.0f, 0, 0, 0, 0, 0);
		nextLevelMenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(nextLevelMenuItem);

		// Lays out the added item before the menu is shown.
		menuScene.buildAnimations();

		// With the background off, the picture and the congratulation stay visible behind the
		// menu.
		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);

		return menuScene;
	}
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		
			// Closes this level and starts Level14 by class name. Any other ID returns false,
			// meaning the click was not handled.
			case MENU_NEXTLEVEL:
				finish();
				Intent intent = new Intent();
			    intent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level14");
			    startActivity(intent);
				return true;
			default:
				return false;
		}
	}

}
