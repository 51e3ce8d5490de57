/*
 * Runs one level of a hidden-object game as an AndEngine activity: an ad banner sits above the
 * game surface, the camera is sized to the display, and the fonts and the level picture are
 * loaded. The scene holds invisible touch rectangles over the picture and a list of object names
 * below it. Tapping a rectangle records its name in foundObjectNames, strikes out that entry in
 * the list and frames the rectangle in red. A half-second timer shows the elapsed time until every
 * name is found, then shows a congratulation, raises the saved level in save.dat to at least 2 and
 * opens a menu that starts Level3. CAMERA_WIDTH and CAMERA_HEIGHT are overwritten in onLoadEngine
 * and read by every later method, and the list built in createTexts depends on createRects having
 * filled hiddenObjectNames first.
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
 * Implements the menu click listener so that createMenuScene can register the activity itself as
 * the handler for the "Next Level" item.
 */
public class Level2 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener{
	//-------------------------------------
	// CONSTANTS
	//-------------------------------------
	private static int CAMERA_WIDTH = 480;
	/**
	 * Not final: onLoadEngine overwrites both sizes with the display size, so these defaults hold
	 * only until then.
	 */
	private static int CAMERA_HEIGHT = 720;
	/**
	 * Item ID given to the "Next Level" menu item and matched again in onMenuItemClicked.
	 */
	protected static final int MENU_NEXTLEVEL = 0;
	/**
	 * Private app file holding a single int, the highest level reached, read and rewritten by
	 * saveLastLevel.
	 */
	private static final String fileName = "save.dat";
	
	//-------------------------------------
	// VARIABLES
	//-------------------------------------
	Scene scene;
	/**
	 * Filled in createRects in touch-rectangle order; a name's index fixes its slot in the list,
	 * three per column, which találat recomputes to strike it out.
	 */
	private Vector<String> hiddenObjectNames= new Vector<String>(15);
	/**
	 * Holds each found name once, because találat checks indexOf first; the timer compares its
	 * size with hiddenObjectNames to detect the end of the level.
	 */
	private Vector<String> foundObjectNames= new Vector<String>(15);
	
	//-------------------------------------
	// TEXTURES
	//-------------------------------------
	private Texture mFontTexture;
	private Texture mFontTexture2;
	private Texture mFontTextureRed;
	private Texture mTextureBackground;
	
	//-------------------------------------
	// FONTS
	//-------------------------------------
	private Font mFont;
	/**
	 * mFont (black, 16) draws the name list, mFontRed (red, 18) the timer and the congratulation,
	 * and mFont2 (white asset font, 24) the menu item.
	 */
	private Font mFont2;
	private Font mFontRed;
	
	//-------------------------------------
	// REGIONS
	//-------------------------------------
	private TextureRegion mTextureRegionBackground;
	
	//-------------------------------------
	// CAMERA
	//-------------------------------------
	private Camera mCamera;
	
	//-------------------------------------
	// BACKGROUND
	//-------------------------------------
	private RepeatingSpriteBackground mWoodBackground;
	/**
	 * Index of the scene's only layer, created by new Scene(1) in onLoadScene.
	 */
	private static final int LAYER_BACKGROUND = 0;
	
	//-------------------------------------
	// MENU
	//-------------------------------------
	protected MenuScene mMenuScene;
	
	//-------------------------------------
	// RECTANGLES
	//-------------------------------------
	private Rectangle rect1,rect2,rect3,rect4,rect5,rect6,rect7,rect8,rect9;
	
	//-------------------------------------
	// ADMOB
	//-------------------------------------
	private AdView adView;
	
	
	
	//-------------------------------------
	// onSetContentView
	//-------------------------------------
	@Override
	protected void onSetContentView() {
		// Root view that stacks the game surface and the ad banner; it fills the window through
		// relativeLayoutLayoutParams.
		RelativeLayout relativeLayout = new RelativeLayout(this);
		
		FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		// Banner view placed above the game surface; its ad is requested only after the content
		// view is set.
		this.adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		
		// Builds the render surface here instead of relying on the base class, so the engine still
		// renders while the layout also holds the banner.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);

		final android.widget.RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		// Surface goes to the bottom and the banner to the top; both start from the base class
		// surface parameters, and the banner then overrides height and width.
		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		RelativeLayout.LayoutParams adViewLayoutParams =
				  new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = FrameLayout.LayoutParams.FILL_PARENT;
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(adView, adViewLayoutParams);
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);

		// Start AdMob request.
		adView.loadAd(new AdRequest());
	}
	
	//-------------------------------------
	// onLoadEngine
	//-------------------------------------
	@Override
	public Engine onLoadEngine() {
		 
		 // The camera takes the full display width and the display height minus 50 pixels left for
		 // the banner; a 480 by 800 display gives a 480 by 750 camera.
		 final Display display = getWindowManager().getDefaultDisplay();
		 final int cameraWidth;
         final int cameraHeight;
         final int mActionBarHeight = 50;
		 
		cameraWidth = display.getWidth();
     	cameraHeight= (display.getHeight()-mActionBarHeight) ;
     	CAMERA_WIDTH = cameraWidth;
     	CAMERA_HEIGHT = cameraHeight;
 		
 		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
 		// Full-screen portrait engine; the RatioResolutionPolicy keeps the width-to-height ratio
 		// of the computed camera size.
 		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(cameraWidth, cameraHeight), mCamera));
	}
	
	//-------------------------------------
	// onLoadResources
	//-------------------------------------
	@Override
	public void onLoadResources() {
		//Create font texture
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each font draws its glyphs into its own 256 by 256 texture, which must be loaded into
		// the texture manager and the font into the font manager before text uses it.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		
		//Load to engine
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		//Create font red
		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		
		//Load to engine
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);
		
		//Create font 2
		this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Makes the following createFromAsset call read Plok.ttf from the assets' font folder.
		FontFactory.setAssetBasePath("font/");
		this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);
		
		//Load to engine
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		this.mEngine.getFontManager().loadFont(this.mFont2);
		
		//Create Background texture
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		// The level picture goes into a 256-pixel-wide texture region; createRects divides the
		// camera width by that same 256 to scale picture coordinates.
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this, "gfx/lvl2.png", 0, 0);
		//Load to engine
		this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);
		
		//add background
		this.mWoodBackground = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.mEngine.getTextureManager(), new AssetTextureSource(this, "gfx/background.png"));
	}

	//-------------------------------------
	// onLoadScene
	//-------------------------------------
	@Override
	public Scene onLoadScene() {
		// Logs the frame rate through the engine's update loop.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		// The scene has a single layer, so getChild(LAYER_BACKGROUND) and getLastChild() are the same layer
		// throughout this class; adding layers would split where things are attached from where
		// they are detached.
		this.scene = new Scene(1);
		this.scene.setBackground(this.mWoodBackground);
		// The level picture is stretched to a CAMERA_WIDTH square at the top; the name list starts
		// just below it at y = CAMERA_WIDTH + 1.
		this.scene.getChild(LAYER_BACKGROUND).attachChild(new Sprite(0,0,CAMERA_WIDTH,CAMERA_WIDTH,this.mTextureRegionBackground));
		// createRects must run before createTexts, because the list is built from the names
		// createRects adds to hiddenObjectNames.
		this.createRects();
		this.createTexts();
		scene.setTouchAreaBindingEnabled(true);
		
		// Places the timer at the top right, with its left edge at the width of "Time:  " plus 2
		// pixels from the right border of the camera.
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH-mFontRed.getStringWidth("Time:  ") - 2, mFontRed.getLineHeight()/2 + 2, this.mFontRed, "Time:", mFontRed.getStringWidth("Time:  "));
		this.scene.getLastChild().attachChild(elapsedText);
		
		// Repeating timer that fires every 0.5 seconds for the life of the scene.
		scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback()
		{
		        // Shown once all objects are found; kept across timer ticks
		        Text text = null;

		        @Override
		        public void onTimePassed(final TimerHandler pTimerHandler){
		        	String congratulations = "Congratulations!";
		        	// With nine hidden names and eight found, this branch still runs and only
		        	// refreshes the time.
		        	if (hiddenObjectNames.size()>foundObjectNames.size())
		        	{
		        	  	// The engine's total elapsed seconds are truncated to a whole number; 12.8
		        	  	// seconds shows as 12.
		        	  	elapsedText.setText("Time: \n" + (int) mEngine.getSecondsElapsedTotal());
		        	}
		        	else
		        	{
		        		// The null check makes the congratulation, the save and the menu happen
		        		// only on the first tick after all names are found.
		        		if (text == null)
		        		{
				        	text = new Text(CAMERA_WIDTH / 2 - mFontRed.getStringWidth(congratulations) / 2, CAMERA_WIDTH / 2 - mFontRed.getLineHeight() / 2, mFontRed, congratulations, HorizontalAlign.CENTER);
				        	scene.getLastChild().attachChild(text);
				        	saveLastLevel();
				        	mMenuScene = createMenuScene();
							     					
					    	// Shows the menu over the level; with the update and touch flags set,
					    	// the level scene stops receiving updates and touches while the menu
					    	// is open.
					    	scene.setChildScene(mMenuScene, false, true, true);
		        			
		        		}
		        	}
		        	
		        }
		}));
		
		return this.scene;
	}
	
	/**
	 * Builds nine invisible touch rectangles from picture coordinates scaled by arány and records
	 * each object's name in hiddenObjectNames in creation order.
	 */
	private void createRects() {
    	// Hit areas are placed in picture coordinates multiplied by the picture's scale on screen;
    	// for example, with CAMERA_WIDTH 320, rect1 starts at 46*1.25 = 57.5, 157*1.25 = 196.25
    	// and is 87.5 by 30 pixels.
    	float arány = CAMERA_WIDTH / 256f;
		final String action1 = "boots";
		/** kék ugráló cipő ***/
		 rect1 = new Rectangle(46*arány, 157*arány,70*arány,24*arány)
	    {
	    	// Each handler removes its rectangle from the layer, records the name and draws a
	    	// frame; returning true marks the touch as handled.
	    	@Override 
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,  final float pTouchAreaLocalX,  final float pTouchAreaLocalY) {
	    		// Detaching only stops drawing the invisible rectangle; the touch area stays
	    		// registered until bekeretez unregisters it.
	    		scene.getChild(LAYER_BACKGROUND).detachChild(this);
	    		találat(action1);
	    		bekeretez(this);
	    		return true; }
	    };
	    // The rectangle is only a hit area, so the picture underneath stays visible.
	    rect1.setVisible(false);
	    // Index 0 here puts "boots" at the top of the first list column.
	    hiddenObjectNames.add(action1);
	    scene.getLastChild().attachChild(rect1);
		// Registered on the scene; this, together with touch-area binding, lets the scene deliver
		// taps to onAreaTouched.
		scene.registerTouchArea(rect1);
		/** tábla ****/
		String action2 = "sign post";
		// Width and height are picture pixels scaled as well; at arány 1.25 this 27 by 51 area
		// becomes 33.75 by 63.75 on screen.
		rect2 = new Rectangle(71*arány, 109*arány,27*arány,51*arány)
	    {
	    	@Override 
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,  final float pTouchAreaLocalX,  final float pTouchAreaLocalY) {
	    		scene.getChild(LAYER_BACKGROUND).detachChild(this);
	    		találat(action2);
	    		bekeretez(this);
	    		return true; }
	    };
	    rect2.setVisible(false);
	    hiddenObjectNames.add(action2);
	    scene.getLastChild().attachChild(rect2);
		scene.registerTouchArea(rect2);
		
		/** úszógumi 61x53  ***/
		String action3 = "swimbelt";
		rect3 = new Rectangle(161*arány, 160*arány,61*arány,53*arány)
	    {
	    	@Override 
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,  final float pTouchAreaLocalX,  final float pTouchAreaLocalY) {
	    		scene.getChild(LAYER_BACKGROUND).detachChild(this);
	    		találat(action3);
	    		bekeretez(this);
	    		return true; }
	    };
	    rect3.setVisible(false);
	    hiddenObjectNames.add(action3);
	    scene.getLastChild().attachChild(rect3);
		scene.registerTouchArea(rect3);

		/*** lapátka 60x35***/
		String action4 = "shovel";
		rect4 = new Rectangle(145*arány, 218*arány,60*arány,35*arány)
	    {
	    	@Override 
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,  final float pTouchAreaLocalX,  final float pTouchAreaLocalY) {
	    		scene.getChild(LAYER_BACKGROUND).detachChild(this);
	    		találat(action4);
	    		bekeretez(this);
	    		return true; }
	    };
	    rect4.setVisible(false);
	    hiddenObjectNames.add(action4);
	    scene.getLastChild().attachChild(rect4);
		scene.registerTouchArea(rect4);
		
		/*** üveg 20x41 */
		String action5 = "bottle";
		rect5 = new Rectangle(227*arány, 153*arány,20*arány,41*arány)
	    {
	    	@Override 
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,  final float pTouchAreaLocalX,  final float pTouchAreaLocalY) {
	    		scene.getChild(LAYER_BACKGROUND).detachChild(this);
	    		találat(action5);
	    		bekeretez(this);
	    		return true; }
	    };
	    rect5.setVisible(false);
	    hiddenObjectNames.add(action5);
	    scene.getLastChild().attachChild(rect5);
		scene.registerTouchArea(rect5);
		
		/*** bokor 39x30 */
		String action6 ="bush";
		rect6 = new Rectangle(6*arány, 123*arány,39*arány,30*arány)
	    {
	    	@Override 
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,  final float pTouchAreaLocalX,  final float pTouchAreaLocalY) {
	    		scene.getChild(LAYER_BACKGROUND).detachChild(this);
	    		találat(action6);
	    		bekeretez(this);
	    		return true; }
	    };
	    rect6.setVisible(false);
	    hiddenObjectNames.add(action6);
	    scene.getLastChild().attachChild(rect6);
		scene.registerTouchArea(rect6);
		
		/*** repihajó 156x54 */
		String action7 = "airplane";
		// Largest hit area, 156 by 54 picture pixels near the top of the picture.
		rect7 = new Rectangle(97*arány, 13*arány,156*arány,54*arány)
	    {
	    	@Override 
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,  final float pTouchAreaLocalX,  final float pTouchAreaLocalY) {
	    		scene.getChild(LAYER_BACKGROUND).detachChild(this);
	    		találat(action7);
	    		bekeretez(this);
	    		return true; }
	    };
	    rect7.setVisible(false);
	    hiddenObjectNames.add(action7);
	    scene.getLastChild().attachChild(rect7);
		scene.registerTouchArea(rect7);
		
		/*** pelikán 64x100 */
		String action8 = "pelican";
		rect8 = new Rectangle(3*arány, 150*arány,64*arány,100*arány)
	    {
	    	@Override 
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,  final float pTouchAreaLocalX,  final float pTouchAreaLocalY) {
	    		scene.getChild(LAYER_BACKGROUND).detachChild(this);
	    		találat(action8);
	    		bekeretez(this);
	    		return true; }
	    };
	    rect8.setVisible(false);
	    hiddenObjectNames.add(action8);
	    scene.getLastChild().attachChild(rect8);
		scene.registerTouchArea(rect8);
		
		/*** gyík 44x49 */
		String action9 = "lizzard";
		rect9 = new Rectangle(95*arány, 207*arány,44*arány,49*arány)
	    {
	    	@Override 
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,  final float pTouchAreaLocalX,  final float pTouchAreaLocalY) {
	    		scene.getChild(LAYER_BACKGROUND).detachChild(this);
	    		találat(action9);
	    		bekeretez(this);
	    		return true; }
	    };
	    rect9.setVisible(false);
	    hiddenObjectNames.add(action9);
	    scene.getLastChild().attachChild(rect9);
		scene.registerTouchArea(rect9);
    }
	
	/**
	 * Writes the names in columns of three below the picture; the nine names fill three columns at
	 * x = 2, 2 + CAMERA_WIDTH/3 and 2 + 2*CAMERA_WIDTH/3.
	 */
	private void createTexts() {
		int startY = CAMERA_WIDTH+1;
		int startX = 2;
		int rowCount = 1;
	 	
		
		// Iterates in insertion order, which is the order találat relies on when it turns an index
		// into a column and a row.
		for (String object : hiddenObjectNames)
	    {
	    	Text text = new Text(startX, startY, this.mFont, object, HorizontalAlign.RIGHT);
	    	scene.getLastChild().attachChild(text);
	    	// After the third row, the next name starts a new column back at the list's top edge;
	    	// with CAMERA_WIDTH 480 the columns start at x 2, 162 and 322.
	    	if (rowCount == 3){
	    		startX += CAMERA_WIDTH/3;
	    		rowCount=1;
	    		startY=CAMERA_WIDTH+1;
	    	} else {
	    		// Rows are one pixel more than the font's line height apart; találat uses the same
	    		// spacing to place its strike lines.
	    		startY += mFont.getLineHeight() + 1;
	    		rowCount++;
	    	}
	    }
		
	}
	
	//-------------------------------------
	// onLoadComplete
	//-------------------------------------
	@Override
	public void onLoadComplete() {

	}
	
	//-------------------------------------
	// onKeyDown
	//-------------------------------------
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Back closes this level and opens LevelsMenu by class name; returning true keeps the
		// default back handling from also running.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			this.finish();
			final Intent intent = new Intent();
			intent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu");
			startActivity(intent);
			return true;
		}
		// Any other key gets the base class handling.
		return super.onKeyDown(pKeyCode, pEvent);
	}
	
	/**
	 * Records a found name and draws a red line through its list entry, at the position
	 * createTexts gave it.
	 */
	public void találat(String név){
		// Adding only unseen names keeps the found count from growing past the hidden count on
		// repeated calls.
		if (foundObjectNames.indexOf(név)==-1)
			foundObjectNames.add(név);
    	// Column is index / 3 and row is index % 3; "pelican" at index 7 gives column 2, row 1.
    	int pozíció = hiddenObjectNames.indexOf(név);
    	int oszlop = pozíció/3;
    	int sor = (pozíció-oszlop*3);
    	// The line spans one column width and sits half a line below the text top; for row 1 with
    	// CAMERA_WIDTH 480 it runs at y = 482 + h/2 + (h + 1), where h is the line height.
    	Line line = new Line(CAMERA_WIDTH/3 * oszlop + 2, CAMERA_WIDTH + 2 + mFont.getLineHeight()/2 + (mFont.getLineHeight()+1)*sor 
    			, CAMERA_WIDTH/3 * oszlop + CAMERA_WIDTH/3, CAMERA_WIDTH + 2 + mFont.getLineHeight()/2 + (mFont.getLineHeight()+1)*sor, 3);
    	// Red strike line, 3 pixels wide.
    	line.setColor(1, 0, 0);
    	scene.getChild(LAYER_BACKGROUND).attachChild(line);
    }
	
	/**
	 * Draws a 2-pixel red frame around the rectangle's starting bounds from four separate lines,
	 * attached to the same layer as the list marks.
	 */
	protected void bekeretez( Rectangle rectangle) {
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(rectangle);
		// Top edge first, then bottom, left and right; the initial position is used because the
		// rectangles are never moved.
		Line line = new Line(rectangle.getInitialX(), rectangle.getInitialY(), rectangle.getInitialX() + rectangle.getWidth(), rectangle.getInitialY(), 2);
    	line.setColor(1, 0, 0);
    	scene.getChild(LAYER_BACKGROUND).attachChild(line);
    	line = new Line(rectangle.getInitialX(), rectangle.getInitialY() + rectangle.getHeight(), rectangle.getInitialX() + rectangle.getWidth(), rectangle.getInitialY() + rectangle.getHeight(), 2);
    	line.setColor(1, 0, 0);
    	scene.getChild(LAYER_BACKGROUND).attachChild(line);
    	line = new Line(rectangle.getInitialX(), rectangle.getInitialY(), rectangle.getInitialX() , rectangle.getInitialY()+ rectangle.getHeight(), 2);
    	line.setColor(1, 0, 0);
    	scene.getChild(LAYER_BACKGROUND).attachChild(line);
    	line = new Line(rectangle.getInitialX() + rectangle.getWidth(), rectangle.getInitialY(), rectangle.getInitialX() + rectangle.getWidth(), rectangle.getInitialY()+ rectangle.getHeight(), 2);
    	line.setColor(1, 0, 0);
    	scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
	}
	
	/**
	 * Reads the stored level, raises it to at least 2 and writes it back; if no file exists yet,
	 * lastLevel stays 0 and 2 is written.
	 */
	public void saveLastLevel() {
		DataInputStream is=null;
		DataOutputStream os = null;
		int lastLevel = 0;
		// The file holds a single int written with DataOutputStream, so readInt reads the whole
		// record.
		try (FileInputStream fis = openFileInput(fileName)) {
			is = new DataInputStream(fis);
			lastLevel = is.readInt();
			is.close();
		} catch (FileNotFoundException e) {} catch (ObjectStreamException e) {} catch (IOException e) {}
		// Opening for output in MODE_PRIVATE replaces the file's contents, so only the one int
		// remains.
		try (FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE)) {
			os = new DataOutputStream(fos);
			// A stored 3 is written back unchanged, so finishing this level never lowers the
			// progress reached.
			if (lastLevel < 2 )
				lastLevel = 2;
			os.writeInt(lastLevel);
			os.close();
			fos.close();
		} catch (FileNotFoundException e) {} catch (IOException e) {}
	}
	
	/**
	 * Builds a one-item menu over the level; the decorator colours "Next Level" red while it is
	 * selected and black otherwise.
	 */
	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);
		
		final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, this.mFont2, "Next Level"), 1.0f, 0, 0, 0, 0, 0);
		// Standard alpha blending, so the glyph edges of mFont2 blend with what is drawn behind
		// them.
		nextLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				
		menuScene.addMenuItem(nextLevelMenuItem);

		menuScene.buildAnimations();

		// No menu background, so the finished picture and the congratulation stay visible behind
		// the item.
		menuScene.setBackgroundEnabled(false);
		// Clicks on the menu are passed to onMenuItemClicked.
		menuScene.setOnMenuItemClickListener(this);
		
		return menuScene;
	}
	
	/**
	 * Closes this level and starts Level3 by class name; an unknown item ID is reported as not
	 * handled.
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY){
		switch(pMenuItem.getID()) {
			case MENU_NEXTLEVEL:
				this.finish();
				final Intent intent = new Intent();
				intent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level3");
				startActivity(intent);
				return true;
			default:
				return false;
		}
	}

	
}
