/*
 * One hidden-object level: a scaled picture with nine invisible touch rectangles, a three-row list
 * of object names below it, and a running timer above the ad banner. A tap on a rectangle strikes
 * its name in the list and frames the spot in red. A half-second timer compares the found list
 * with the hidden list; once every name is found it shows a congratulation, records level 17 in
 * save.dat and opens a one-item menu. The scene, both name vectors and the static camera size are
 * shared by the touch callbacks, the timer and the drawing helpers.
 */
package hu.cyderix.hiddenobject2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.opengl.GLES20;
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

public class Level17 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener{

	private static final String fileName = "save.dat";
	/**
	 * Filled by createRects in rectangle order; that order fixes each name's slot in the on-screen
	 * list, which createTexts and találat both rely on.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Grows only through találat, which skips duplicates, so its size counts distinct finds and
	 * reaching the hidden list's size ends the level.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);

	/**
	 * Screen pixels per picture pixel, set in createRects from CAMERA_WIDTH.
	 */
	private float arány;

	private Rectangle rect1,rect2,rect3,rect4,rect5, rect6, rect7,rect8,rect9;

	private static final int LAYER_BACKGROUND = 0;

	/**
	 * Overwritten in onLoadEngine with the display size, so every later layout step uses the real
	 * screen, not these starting values.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;

	private Texture mTextureBackground;

	private TextureRegion mTextureRegionBackground;

	private Camera mCamera;
	private Texture mFontTexture, mFontTextureRed, mFontTexture2;
	private Font mFont, mFontRed, mFont2;
	
	private AdView adView;
	
	/**
	 * Replaces the engine's default view with a relative layout holding the render surface at the
	 * bottom and an ad banner at the top.
	 */
	@Override protected void onSetContentView() {
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface must have the engine as its renderer before it is added to the layout, or
		// nothing is drawn.
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;		
		adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
				
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(adView, adViewLayoutParams);
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
		
		// The ad request goes out only after the layout is set, so the banner already has a place
		// on screen.
		adView.loadAd(new AdRequest());
	}


	@Override
	public Engine onLoadEngine() {
		final Display display = getWindowManager().getDefaultDisplay();
		int cameraWidth = display.getWidth();
		// The camera is 50 pixels shorter than the display, so the bottom-aligned game view leaves
		// a strip above it where the top-aligned banner sits.
		int cameraHeight = display.getHeight()-50;
		CAMERA_WIDTH = cameraWidth;
		CAMERA_HEIGHT = cameraHeight;

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(
				new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(cameraWidth, cameraHeight), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		//FONT

		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);
		
		this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		FontFactory.setAssetBasePath("font/");
		this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		this.mEngine.getFontManager().loadFont(this.mFont2);

		//BACKGROUND

		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		// The background is placed at the texture's origin in a 256x256 texture, which is why
		// createRects divides the screen width by 256.
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this, "gfx/lvl17.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);
	}

	/**
	 * Shared by the touch callbacks, the timer and the helper methods; onLoadScene must assign it
	 * before calling createRects or createTexts.
	 */
	Scene scene;
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// The scene has a single layer, so getChild(LAYER_BACKGROUND) and
		// getLastChild() refer to the same layer.
		scene = new Scene(1);
		scene.setBackground(new ColorBackground(1, 1, 1));
		// Both sides of the sprite are CAMERA_WIDTH, so the square picture fills the screen width
		// and the area from y = CAMERA_WIDTH down holds the name list.
		scene.getChild(LAYER_BACKGROUND).attachChild(new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH, this.mTextureRegionBackground));

		createRects();
		// Runs after createRects because it lays out the names that createRects adds to
		// hiddenObjectNames.
		createTexts();

		scene.setTouchAreaBindingEnabled(true);
		
		// Placed at the right edge, one width of the "Time:  " label in from it, half a line below
		// the top.
		final ChangeableText elapsedText = new ChangeableText(this.CAMERA_WIDTH - mFontRed.getStringWidth("Time:  ") - 2, mFontRed.getLineHeight()/2 + 2, 
				mFontRed, "Time:", mFontRed.getStringWidth("Time:  "));
		
		scene.getLastChild().attachChild(elapsedText);
		
		// Fires every half second for as long as the scene runs.
		scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {
			Text text = null;
			String gz = "Congratulations!";
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// While some names are still unfound, the label shows the whole seconds the engine
				// has run.
				if (hiddenObjectNames.size() > foundObjectNames.size()) {
					elapsedText.setText("Time: \n" + (int) mEngine.getSecondsElapsedTotal());
				} else {
					// The null check makes the finishing steps run once, although the timer keeps
					// firing after the last find.
					if (text == null) {
						// Centred horizontally and placed about halfway down the square picture,
						// since CAMERA_WIDTH is also the picture's height.
						text = new Text(CAMERA_WIDTH / 2 - mFontRed.getStringWidth(gz) / 2, CAMERA_WIDTH / 2
								- mFontRed.getLineHeight() / 2, mFontRed, gz, HorizontalAlign.CENTER);
						scene.getLastChild().attachChild(text);
						//élmentjük a helyzetet
						saveLastLevel();

						// Kept in mMenuScene and shown as a child scene over the finished level.
						mMenuScene = createMenuScene();						
						scene.setChildScene(mMenuScene, false, true, true);
					}
				}
			}
		}));
		
		
		
		return scene;
	}

	private void createRects() {
		// Coordinates are multiplied by arány, the picture's scale on screen. For example, with
		// CAMERA_WIDTH 320, x 47 becomes 58.75 and width 42 becomes 52.5. The rectangles are
		// invisible touch areas over the picture.
		arány = CAMERA_WIDTH / 256f;
		// On a tap the rectangle is detached, its name is struck and a frame is drawn; every
		// rectangle below repeats this with its own name and area.
		rect1 = new Rectangle(47f * arány, 152f * arány, 42f * arány, 40f * arány) {@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("red towel");
				bekeretez(this);
				return true;
			}};
			// Kept invisible so only the picture shows; being registered as a touch area is what
			// makes it respond.
			rect1.setVisible(false);
			// Adding the name here, right next to its rectangle, keeps the list order matching the
			// rectangle order.
			hiddenObjectNames.add("red towel");
			scene.getLastChild().attachChild(rect1);
			scene.registerTouchArea(rect1);
			
		rect2 = new Rectangle(171 * arány, 133 * arány, 34 * arány, 30 * arány) {@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("rubber duck");
				bekeretez(this);
				return true;
			}};
			rect2.setVisible(false);
			hiddenObjectNames.add("rubber duck");
			scene.getLastChild().attachChild(rect2);
			scene.registerTouchArea(rect2);
			
		rect3 = new Rectangle(191 * arány, 83 * arány, 17 * arány, 36 * arány) {@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("pump");
				bekeretez(this);
				return true;
			}};
			rect3.setVisible(false);
			hiddenObjectNames.add("pump");
			scene.getLastChild().attachChild(rect3);
			scene.registerTouchArea(rect3);
			
		rect4 = new Rectangle(80 * arány, 187 * arány, 40 * arány, 29 * arány) {@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("kerchief");
				bekeretez(this);
				return true;
			}};
			rect4.setVisible(false);
			hiddenObjectNames.add("kerchief");
			scene.getLastChild().attachChild(rect4);
			scene.registerTouchArea(rect4);
			
		rect5 = new Rectangle(148 * arány, 91 * arány, 26 * arány, 30 * arány) {@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("trash can");
				bekeretez(this);
				return true;
			}};
			rect5.setVisible(false);
			hiddenObjectNames.add("trash can");
			scene.getLastChild().attachChild(rect5);
			scene.registerTouchArea(rect5);
			
		rect6 = new Rectangle(135 * arány, 176 * arány, 28 * arány, 43 * arány) {@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("hair brush");
				bekeretez(this);
				return true;
			}};
			rect6.setVisible(false);
			hiddenObjectNames.add("hair brush");
			scene.getLastChild().attachChild(rect6);
			scene.registerTouchArea(rect6);
			
		rect7 = new Rectangle(109 * arány, 113 * arány, 33 * arány, 25 * arány) {@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("toy boat");
				bekeretez(this);
				return true;
			}};
			rect7.setVisible(false);
			hiddenObjectNames.add("toy boat");
			scene.getLastChild().attachChild(rect7);
			scene.registerTouchArea(rect7);
			
			
		// The largest area, 54 by 106 picture pixels, covering a tall region near the top of the
		// picture.
		rect8 = new Rectangle(99 * arány, 19 * arány, 54 * arány, 106 * arány) {@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("mirror");
				bekeretez(this);
				return true;
			}};
			rect8.setVisible(false);
			hiddenObjectNames.add("mirror");
			scene.getLastChild().attachChild(rect8);
			scene.registerTouchArea(rect8);
			
		rect9 = new Rectangle(50f * arány, 98 * arány, 20 * arány, 20 * arány) {@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("soap");
				bekeretez(this);
				return true;
			}};
			rect9.setVisible(false);
			hiddenObjectNames.add("soap");
			scene.getLastChild().attachChild(rect9);
			scene.registerTouchArea(rect9);

	}
	
	/**
	 * Draws a red outline of four 2-pixel lines around a found rectangle, using its starting
	 * position, which is where createRects placed it.
	 */
	protected void bekeretez(Rectangle rect) {
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(rect);
		// Top edge, from the left corner to the right corner.
		final Line line1 = new Line(rect.getInitialX(), rect.getInitialY(), rect.getInitialX() + rect.getWidth(),  rect.getInitialY(), 2); 
		line1.setColor(1,0,0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line1);
		// Bottom edge, offset down by the rectangle's height.
		final Line line2 = new Line(rect.getInitialX(), rect.getInitialY() + rect.getHeight(), rect.getInitialX() + rect.getWidth(),  
				rect.getInitialY() + rect.getHeight(), 2); 
		line2.setColor(1,0,0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line2);
		// Left edge, then the right edge after it, together closing the frame.
		final Line line3 = new Line(rect.getInitialX(), rect.getInitialY(), rect.getInitialX(),  
				rect.getInitialY() + rect.getHeight(), 2); 
		line3.setColor(1,0,0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line3);
		final Line line4 = new Line(rect.getInitialX() + rect.getWidth(), rect.getInitialY(), rect.getInitialX() + rect.getWidth(),  
				rect.getInitialY() + rect.getHeight(), 2); 
		line4.setColor(1,0,0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line4);
	}

	/**
	 * Writes the names below the picture in columns of three, filling down a column before moving
	 * right by a third of the screen width.
	 */
	private void createTexts() {
		// With CAMERA_WIDTH 480, the first column starts at (2, 481); the fourth name goes to x =
		// 162, and the seventh to x = 322.
		int y = 1 + CAMERA_WIDTH; int row = 1, x = 2;	
		for (String objectName: hiddenObjectNames) {
			Text text = new Text(x, y,mFont, objectName, HorizontalAlign.RIGHT);
			scene.getLastChild().attachChild(text);

			// After the third row, y resets to the top of the list and x moves one column over;
			// otherwise y moves down a line height plus one pixel.
			if (row==3) {
				y = 1 + CAMERA_WIDTH; x += (CAMERA_WIDTH / 3); row = 1; } else {
					y += mFont.getLineHeight() + 1; row++; }
		}
	}
	public void onLoadComplete() {
	}

	/**
	 * The back key closes this level and opens the LevelsMenu2 activity by its explicit class
	 * name; other keys go to the default handling.
	 */
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			this.finish();
			Intent i=new Intent();
			i.setClassName("hu.cyderix.hiddenobject2","hu.cyderix.hiddenobject2.LevelsMenu2");
			startActivity(i);
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	/**
	 * Records a find and draws a red 3-pixel strike line through that name in the list.
	 */
	public void találat(String név) {
		// A name already found is not added again, so the count stays accurate.
		if (foundObjectNames.indexOf(név) == -1) foundObjectNames.add(név);
		int index = hiddenObjectNames.indexOf(név);
		// Reverses the layout in createTexts: index / 3 is the column and the remainder is the
		// row. For "mirror", index 7 gives column 2, row 1.
		int oszlop = index / 3;
		int sor = index - index / 3 * 3;
		// The line runs from 2 pixels into the column to the column's right edge, at half a line
		// height below the row's top. With CAMERA_WIDTH 480, column 2 spans x 322 to 480.
		Line line = new Line(CAMERA_WIDTH / 3 * oszlop + 2, CAMERA_WIDTH + 2 + mFont.getLineHeight() / 2 + (mFont.getLineHeight() + 1) * sor, 
				CAMERA_WIDTH / 3 * oszlop + CAMERA_WIDTH / 3, CAMERA_WIDTH + 2 + mFont.getLineHeight() / 2 + (mFont.getLineHeight() + 1) * sor, 3); 
		line.setColor(1,0,0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
	}
	/**
	 * Keeps the highest finished level in save.dat: reads the stored int, raises it to at least
	 * 17, then writes it back.
	 */
	public void saveLastLevel() {
		// Stays 0 when the file is missing, empty or unreadable, since each read failure is caught
		// and ignored.
		int lastLevel = 0;
		try (FileInputStream fis = openFileInput(fileName)) {
			DataInputStream is = new DataInputStream(fis);
			lastLevel = is.readInt();
			is.close();	

		} catch (FileNotFoundException e) { } 
		catch (ObjectStreamException e) {   }    
		catch (IOException e) {            }    
		try (FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE)) {
			DataOutputStream os = new DataOutputStream(fos);
			// Progress never goes down: a stored 20 is written back as 20, and a stored 12 becomes
			// 17.
			if (lastLevel < 17) lastLevel = 17;
			os.writeInt(lastLevel);
			os.close();
			fos.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) { }
	}
	protected MenuScene mMenuScene;  
	protected static final int MENU_NEXTLEVEL = 0;
	/**
	 * Builds a menu with a single text item, drawn with a transparent background over the level
	 * scene.
	 */
	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);

		// Its color is set by the decorator: red while selected, black otherwise.
		IMenuItem moreGamesMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, this.mFont2, "More Games"), 
				1.0f, 0, 0, 0, 0, 0);
		moreGamesMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(moreGamesMenuItem);

		// Animations are built after all items are added, so they include the item.
		menuScene.buildAnimations();
		menuScene.setBackgroundEnabled(false);

		// Clicks go to onMenuItemClicked in this activity.
		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}

	/**
	 * The only item opens a store page with an ACTION_VIEW intent; any other ID is not handled and
	 * returns false.
	 */
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY){
		switch(pMenuItem.getID()){

		case MENU_NEXTLEVEL:
			Intent i = new Intent(Intent.ACTION_VIEW,
			Uri.parse("http://market.android.com/developer?pub=Example+Publisher"));
			// The opened page is not kept in the activity history.
			i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(i);
			return true;
		default:
			return false;
		}
	}
}
