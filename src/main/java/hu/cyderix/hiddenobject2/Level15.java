/*
 * Runs one level of a hidden-object game: a square picture covers the top of the screen with nine
 * invisible touch rectangles on it, and the names to find are listed below it in columns of three,
 * with an ad banner above. onLoadEngine sizes the camera from the display, onLoadResources loads
 * the fonts and the picture, and onLoadScene builds the scene, calling createRects before
 * createTexts because the name list is filled while the rectangles are made. A tap on a rectangle
 * goes to találat, which records the find and strikes out the name, and to bekeretez, which draws
 * a red frame and stops further touches. A half-second timer updates the clock until every name is
 * found, then shows a congratulation, saves progress and opens a menu whose single item starts
 * Level16.
 */
package hu.cyderix.hiddenobject2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.ViewGroup;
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
 * Acts as the click listener for the Next Level menu that createMenuScene builds once the level is
 * won.
 */
public class Level15 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {
	// ===========================================================
	// Constants
	// ===========================================================

	protected static final int MENU_NEXTLEVEL = 0;
	/**
	 * Not final: onLoadEngine overwrites both sizes from the display, and every layout calculation
	 * afterwards reads the new values.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;
	/**
	 * Index of the scene's single layer; the picture, rectangles, frames and strike lines all go
	 * onto it.
	 */
	private static final int LAYER_BACKGROUND = 0;

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;

	private Texture mTextureBackground;
	private AdView adView;
	
	private TextureRegion mTextureRegionBackground;

	/**
	 * Filled by createRects in the order the rectangles are made; that index fixes where each name
	 * appears in the list, which createTexts and találat both rely on.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Names found so far; the level is won when its size reaches that of hiddenObjectNames.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);
	private Texture mFontTexture;
	private Texture mFontTextureRed;
	private Font mFont;
	private Font mFontRed;
	private Texture mFontTexture2;
	private Font mFont2;

	/**
	 * Each rectangle is the touch area of one hidden object, placed in createRects.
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
	 * Stays null until the timer detects the win.
	 */
	protected MenuScene mMenuScene;

	Scene scene;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	protected void onSetContentView() {
		// Puts the render surface and the ad banner in one RelativeLayout instead of the default
		// surface-only content view.
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		// Admob
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);

		final android.widget.RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		// The camera is 50 pixels shorter than the display, and the surface is pinned to the
		// bottom, so the banner has the top strip.
		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		// the AdView is displayed at the top of the screen
		final android.widget.RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		// The parameters start from the surface's, then height and width are replaced so the
		// banner takes its own height across the full width.
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = ViewGroup.LayoutParams.FILL_PARENT;

		relativeLayout.addView(this.mRenderSurfaceView,
				surfaceViewLayoutParams);

		// we added AdView to our relativeLayout and loadAd() it.
		relativeLayout.addView(adView, adViewLayoutParams);

		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
		// The ad is requested only after the view is part of the content view.
		adView.loadAd(new AdRequest());
	}

	@Override
	public Engine onLoadEngine() {
		// get resolution of screen, set camera
		Display display = getWindowManager().getDefaultDisplay();
		// Example: a 480x800 display gives a 480x750 camera; the picture then fills 480x480 and
		// the name list starts at y 481.
		CAMERA_WIDTH =  display.getWidth();
		CAMERA_HEIGHT = display.getHeight()-50;
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Full screen in portrait, with RatioResolutionPolicy keeping the camera's aspect ratio on
		// the surface.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera));
	}

	@Override
	public void onLoadResources() {

		// Each font gets its own 256x256 texture, and both the texture and the font must be loaded
		// into the engine's managers before text can use them.
		this.mFontTexture = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), 16, true, Color.BLACK); // az áthúzott szavakhoz

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		this.mFontTextureRed = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Red, 18-point font for the clock and the congratulation.
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), 18, true, Color.RED); //az időhöz
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);
		
		this.mFontTexture2 = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The base path must be set before createFromAsset, which then reads assets/font/Plok.ttf
		// for the menu item.
		FontFactory.setAssetBasePath("font/"); // a menühöz
		this.mFont2 = FontFactory.createFromAsset(mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		this.mEngine.getFontManager().loadFont(this.mFont2);

		/* Textures. */
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		// The picture is read into the top-left corner of a 256x256 texture; the Sprite in
		// onLoadScene stretches it to the camera width.
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(
				this.mTextureBackground, this, "gfx/lvl15.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);		
		

	}

	@Override
	public Scene onLoadScene() {
		// Logs the frame rate while the level runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// One layer only, so getChild(LAYER_BACKGROUND) and getLastChild() return
		// the same layer. Everything in this level lives on it.
		this.scene = new Scene(1);
		this.scene.setBackground(new ColorBackground(1f, 1f, 1f));

		// Background
		scene.getChild(LAYER_BACKGROUND)
				.attachChild(
						new Sprite(0, 0,
								CAMERA_WIDTH, CAMERA_WIDTH, this.mTextureRegionBackground));
		
		//create hidden object rectangles
		createRects();
		
		//create hidden object names below the picture
		createTexts();
		
		// Keeps a touch bound to the area it started on, so its later events reach the same
		// rectangle.
		this.scene.setTouchAreaBindingEnabled(true);
		
		// The clock's right edge sits 2 pixels inside the camera, half a line below the top, with
		// room for "Time:" plus two spaces.
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH - this.mFontRed.getStringWidth("Time:  ")-2, this.mFontRed.getLineHeight()/2+2, this.mFontRed, "Time:", this.mFontRed.getStringWidth("Time:  "));
		scene.getLastChild().attachChild(elapsedText);
	
		// Fires every half second for as long as the scene runs.
		this.scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {
				// Doubles as a flag: once the congratulation exists, later ticks do nothing.
				Text text = null;
				String gz = "Congratulations!";			    
			    public void onTimePassed(final TimerHandler pTimerHandler)
			    {			  
			    	// Seconds come from the engine's total elapsed time, truncated to whole
			    	// seconds, so 73.6 shows as 73 on the clock's second line.
			    	if (hiddenObjectNames.size()>foundObjectNames.size())
			    	{
			    		elapsedText.setText("Time: \n" + (int) mEngine.getSecondsElapsedTotal());			    		
			    	}
			    	else if (text == null)				   
					{
			    		
					// Centered on the square picture rather than the whole screen: with a width of
					// 480 the text centers on (240, 240).
					text = new Text(CAMERA_WIDTH / 2 - mFontRed.getStringWidth(gz)/2,CAMERA_WIDTH / 2 - mFontRed.getLineHeight()/2,mFontRed,gz,HorizontalAlign.CENTER);
					scene.getLastChild().attachChild(text);	
					// Progress is saved before the menu appears, so a win is recorded even if the
					// menu is never used.
					saveLastLevel();
					mMenuScene = createMenuScene();								
					// The level keeps drawing under the menu, while the menu takes updates and
					// touches.
					scene.setChildScene(mMenuScene, false, true, true);	
					}
			    }
			           }));
		
		return this.scene;
	}
		
	@Override
	public void onLoadComplete() {

	}

	// ===========================================================
	// Methods
	// ===========================================================

	private void createRects() {
		// The values below are for a 320 pixel wide picture; arány fits them to CAMERA_WIDTH.
		final float arány = CAMERA_WIDTH / 320f;
		// With CAMERA_WIDTH 480, arány is 1.5, so this area sits at (0, 185.625) and is 30 wide
		// and 75 high. Every rectangle's handler runs the same three steps: detach, record the
		// name, draw the frame.
		rect1 = new Rectangle(0*arány, 123.75f*arány, 20*arány, 50*arány) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Detaching hides nothing visible. bekeretez unregisters the touch area, so later
				// taps no longer land here.
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("bottle");
				bekeretez(this);
				return true;
			}
		};
		// Kept invisible so only the picture shows; the rectangle serves purely as a touch area.
		rect1.setVisible(false);
		// The name is added right after its rectangle, so the list order matches the order the
		// rectangles are created.
		hiddenObjectNames.add("bottle");		
		scene.getLastChild().attachChild(rect1);
		// Registering makes the area touchable; bekeretez unregisters it after the first find.
		scene.registerTouchArea(rect1);

		rect2 = new Rectangle(85*arány, 91.25f*arány, 50*arány, 46.25f*arány) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("plant");
				bekeretez(this);
				return true;
			}
		};
		rect2.setVisible(false);
		hiddenObjectNames.add("plant");
		scene.getLastChild().attachChild(rect2);
		scene.registerTouchArea(rect2);

		rect3 = new Rectangle(135*arány, 216.25f*arány, 55*arány, 50*arány) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("spider");
				bekeretez(this);
				return true;
			}
		};
		rect3.setVisible(false);
		hiddenObjectNames.add("spider");
		scene.getLastChild().attachChild(rect3);
		scene.registerTouchArea(rect3);
		
		// One of the smaller areas, 28.75 by 35 units of the 320-wide picture, so a tap must be
		// fairly precise.
		rect4 = new Rectangle(117.5f*arány, 157.5f*arány, 28.75f*arány, 35*arány) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("pencil");
				bekeretez(this);
				return true;
			}
		};
		rect4.setVisible(false);
		hiddenObjectNames.add("pencil");
		scene.getLastChild().attachChild(rect4);
		scene.registerTouchArea(rect4);
		
		rect5 = new Rectangle(140*arány, 101.25f*arány, 45*arány, 38.75f*arány) { //óra
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("clock");
				bekeretez(this);
				return true;
			}
		};
		rect5.setVisible(false);
		hiddenObjectNames.add("clock");
		scene.getLastChild().attachChild(rect5);
		scene.registerTouchArea(rect5);
		
		rect6 = new Rectangle(233.75f*arány, 116.25f*arány, 60*arány, 46.25f*arány) { 
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("airplane");
				bekeretez(this);
				return true;
			}
		};
		rect6.setVisible(false);
		hiddenObjectNames.add("airplane");
		scene.getLastChild().attachChild(rect6);
		scene.registerTouchArea(rect6);

		rect7 = new Rectangle(85*arány, 137.5f*arány, 32.5f*arány, 32.5f*arány) { 
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("screw driver");
				bekeretez(this);
				return true;
			}
		};
		rect7.setVisible(false);
		hiddenObjectNames.add("screw driver");
		scene.getLastChild().attachChild(rect7);
		scene.registerTouchArea(rect7);		

		rect8 = new Rectangle(190*arány, 70f*arány, 45*arány, 75*arány) { 
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("lamp");
				bekeretez(this);
				return true;
			}
		};
		rect8.setVisible(false);
		hiddenObjectNames.add("lamp");
		scene.getLastChild().attachChild(rect8);
		scene.registerTouchArea(rect8);		
		

		rect9 = new Rectangle(253.75f*arány, 80f*arány, 46.25f*arány, 60*arány) { //kicsi gömb
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("globe");
				bekeretez(this);
				return true;
			}
		};
		rect9.setVisible(false);
		hiddenObjectNames.add("globe");
		scene.getLastChild().attachChild(rect9);
		scene.registerTouchArea(rect9);
		
	}
	
	// draws a red frame around a found object
	protected void bekeretez(Rectangle rectangle) {
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(rectangle);
		// Draws the frame's top edge from the rectangle's initial position and size; the detached
		// rectangle still supplies these. The four 2-pixel lines are top, bottom, left and right.
		Line line = new Line(rectangle.getInitialX(),rectangle.getInitialY(),rectangle.getInitialX()+rectangle.getWidth(), rectangle.getInitialY(),2);
		line.setColor(1f, 0,0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
		Line line2 = new Line(rectangle.getInitialX(),rectangle.getInitialY()+rectangle.getHeight(),rectangle.getInitialX()+rectangle.getWidth(), rectangle.getInitialY()+rectangle.getHeight(),2);
		line2.setColor(1f, 0,0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line2);
		Line line3 = new Line(rectangle.getInitialX(),rectangle.getInitialY(),rectangle.getInitialX(), rectangle.getInitialY()+rectangle.getHeight(),2);
		line3.setColor(1f, 0,0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line3);
		Line line4 = new Line(rectangle.getInitialX()+rectangle.getWidth(),rectangle.getInitialY(),rectangle.getInitialX()+rectangle.getWidth(),rectangle.getInitialY()+rectangle.getHeight(),2);
		line4.setColor(1f, 0,0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line4);
	}

	private void createTexts()
	{
		// Names start one pixel below the square picture, whose height equals CAMERA_WIDTH.
		int y = CAMERA_WIDTH +1;
		int x = 2;
		int rowcount = 1;
		Text text;
		for (String ho:hiddenObjectNames)
		{
			text = new Text(x, y, mFont, ho, HorizontalAlign.RIGHT);
			scene.getLastChild().attachChild(text);
			// The row count is checked after each name is placed, so every third name starts a new
			// column: with width 480 the columns start at x 2, 162 and 322.
			if (rowcount==3)        // 3 sor oszloponként
			{
				rowcount = 1;
				x += CAMERA_WIDTH / 3;
				y = CAMERA_WIDTH+1;
			}
			else
			{
				// Rows are one line height plus one pixel apart, the same spacing találat uses to
				// find a row.
				y += this.mFont.getLineHeight()+1;
				rowcount++;
			}
		}
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		boolean handled = false;
		if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// Closes the level and returns to the level menu instead of the default back
			// behaviour.
			finish();
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu2");
			this.startActivity(i);
			handled = true;
		}
		else
		{
			// No other key down events need to be handled, delegate to super.
			handled = super.onKeyDown(pKeyCode, pEvent);
		}

		return handled;
	}

	// marks the object as found and strikes its name through
	public void találat(String név) {
		// The lift of a touch reaches here again, as the touch stays bound to its area. This
		// check keeps foundObjectNames free of duplicates, which the timer's size comparison needs
		// for the win condition.
		if (foundObjectNames.indexOf(név)==-1)
		{
			foundObjectNames.add(név);
		}
		// Every caller passes a name from hiddenObjectNames, so the position is found in the list.
		int pozíció = hiddenObjectNames.indexOf(név);		
		int oszlop = pozíció/3;
		// Example: "pencil" is at index 3, giving column 1 and row 0; with width 480 the line runs
		// from x 162 to 320, halfway down the first row.
		int sor = pozíció-(pozíció/3*3);
		// Because CAMERA_WIDTH / 3 is integer division, the column offsets match those used in
		// createTexts.
		Line line = new Line(2+CAMERA_WIDTH / 3*oszlop,CAMERA_WIDTH+2+this.mFont.getLineHeight()/2+(this.mFont.getLineHeight()+1)*sor , CAMERA_WIDTH / 3+CAMERA_WIDTH / 3*oszlop,CAMERA_WIDTH+2+this.mFont.getLineHeight()/2+(this.mFont.getLineHeight()+1)*sor,3);
		line.setColor(1f, 0,0);
		// A second touch event on the same name draws a second line over the first; only the list
		// is guarded against duplicates.
		scene.getChild(LAYER_BACKGROUND).attachChild(line);		

	}
	
	
	private static final String fileName = "save.dat";

	public void saveLastLevel()
	{
		// Stays 0 when the file is missing or can't be read, so the first win writes 15.
		int lastlevel = 0;
		try (FileInputStream fis = openFileInput(fileName)) {
			DataInputStream is = new DataInputStream(fis);
			lastlevel = is.readInt();
			is.close();
		} catch (FileNotFoundException e) {
		} catch (ObjectStreamException e) {
		} catch (IOException e) {
		}
		
		
		try (FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE)) {
			DataOutputStream os = new DataOutputStream(fos);
			// The stored value only rises: 7 becomes 15, while 20 stays 20.
			if (lastlevel < 15)
			{
				lastlevel = 15; 
			}
			// MODE_PRIVATE replaces the file's contents, so it always holds just this one int.
			os.writeInt(lastlevel);
			os.close();
			fos.close();

		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	
	// Menu
	
	protected MenuScene createMenuScene()
	{
	    MenuScene menuScene = new MenuScene(this.mCamera);
		    
		// The item turns red when selected and is black otherwise.
		final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, this.mFont2,"Next Level"), 1.0f, 0, 0, 0, 0, 0);
		// Alpha blending keeps the font's transparent pixels from covering the picture.
		nextLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(nextLevelMenuItem);
	    
	    // Lays out the menu items before the scene is shown.
	    menuScene.buildAnimations();
	    
	    // With no background, the finished level stays visible behind the menu.
	    menuScene.setBackgroundEnabled(false);
	    
	    menuScene.setOnMenuItemClickListener(this);
	    
	    return menuScene;
	}
	    
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
		switch(pMenuItem.getID())
		{
			
		// Closes this level and starts the next one by class name.
		case MENU_NEXTLEVEL:
			finish();
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level16");
			this.startActivity(i);			
			return true;
		}
		// No other item IDs exist, so anything else is reported as not handled.
		return false;
		}
}
