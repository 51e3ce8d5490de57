/*
 * Runs one hidden-object level as an AndEngine activity, with a banner ad placed above the game
 * surface. The engine lifecycle calls onLoadEngine, onLoadResources and onLoadScene in that order:
 * onLoadEngine sizes the camera to the display, and the later steps use those sizes. The scene
 * shows a picture with nine invisible touch rectangles over it, and the object names are listed
 * below it in columns of three. A tap records the name in foundObjectNames, strikes it through in
 * the list and frames the spot in red. A half-second timer shows the elapsed time until every
 * object is found, then saves progress and opens a menu that starts Level6.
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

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

public class Level5 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener{

    // ===========================================================
    // Fields
    // ===========================================================

    private Camera mCamera;

    /**
     * Each font texture holds the glyphs of one font. The 256x256 background texture holds the
     * level picture, whose size matches the 256 divisor used in createRects.
     */
    private Texture mFontTexture, mTextureBackground, mFontTexture2, mFontTextureRed;
    private TextureRegion mTextureRegionBackground;
    
    /**
     * One invisible hit area per hidden object, each registered as a touch area on the scene.
     */
    private Rectangle rect1, rect2, rect3, rect4, rect5, rect6, rect7, rect8, rect9;

    /**
     * Names are added in createRects order, and that order fixes both a name's place in the list
     * (createTexts) and where its strike line goes (találat). The level counts as done when
     * foundObjectNames, which holds each name at most once, is as large as this vector.
     */
    private Vector<String> hiddenObjectNames = new Vector<String>(15);
    private Vector<String> foundObjectNames =  new Vector<String>(15);

    /**
     * These starting values are replaced in onLoadEngine by the display size, before any resource
     * or scene code reads them.
     */
    private static int CAMERA_WIDTH = 480;
    private static int CAMERA_HEIGHT = 720;
    /**
     * The menu item ID that onMenuItemClicked switches on.
     */
    protected static final int MENU_NEXTLEVEL = 0;

    private Font mFont,mFont2,mFontRed;
    /**
     * Shared by the touch handlers, the timer callback and the drawing helpers, so it must be set
     * in onLoadScene before any of them run.
     */
    Scene scene;
    
	/** The constant used to specify a layer. */
	private static final int LAYER_BACKGROUND = 0;

	/** The background sprite. */
	private RepeatingSpriteBackground mWoodBackground;

	/** The menu scene which will appear if the game is over. */
	protected MenuScene mMenuScene;
	/** File containing the information about saved levels. */
	private static final String fileName= "save.dat";


	/** The view containing the ad. */
	private AdView adView;


    /**
     * Replaces the default content view with a relative layout: the render surface is pinned to
     * the bottom and the ad banner to the top.
     */
    @Override
    protected void onSetContentView() {
    	final RelativeLayout relativeLayout = new RelativeLayout(this);
    	final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
    			ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);

    	adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

    	// surface view to display game
    	this.mRenderSurfaceView = new RenderSurfaceView(this);
    	// The surface draws through mEngine, so the engine must already exist when this method
    	// runs.
    	this.mRenderSurfaceView.setRenderer(mEngine);

    	//place surface view on screen bottom
    	final RelativeLayout.LayoutParams surfaceViewLayoutParams =
    			new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
    	surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

    	// place ad view at screen top
    	final RelativeLayout.LayoutParams adViewLayoutParams = 
    			new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
    	adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	// These params are copied from the surface params, but the height is overridden so the
    	// banner takes only its own height.
    	adViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    	adViewLayoutParams.width = ViewGroup.LayoutParams.FILL_PARENT;

    	relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
    	relativeLayout.addView(adView, adViewLayoutParams);

    	//make the relative layout the active content view 
    	this.setContentView(relativeLayout, relativeLayoutLayoutParams);

    	//make the ad begin fetching
    	this.adView.loadAd(new AdRequest());
    }


    @Override
    public Engine onLoadEngine() { //this Engine is the View with Options
    	final Display display = getWindowManager().getDefaultDisplay();  
    	final int cameraWidth = display.getWidth();   
    	// The camera is 50 pixels shorter than the display, leaving that strip for the banner
    	// above the surface. For example, a 480x800 display gives a 480x750 camera.
    	final int cameraHeight = display.getHeight()-50;  
    	CAMERA_WIDTH = cameraWidth;
		CAMERA_HEIGHT = cameraHeight;
		
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // RatioResolutionPolicy keeps the camera's aspect ratio when the surface is scaled, and
        // the screen is locked to portrait.
        return new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(cameraWidth, cameraHeight), mCamera));
    }

    @Override
	public void onLoadResources() {
		// Textures for the font
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A 16-point bold black font draws the object list. A font and its texture must both be
		// loaded through the managers before any text using them is drawn.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		mEngine.getTextureManager().loadTexture(this.mFontTexture);
		mEngine.getFontManager().loadFont(this.mFont);

		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// An 18-point red font draws the timer and the congratulation text.
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		mEngine.getFontManager().loadFont(this.mFontRed);

		mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Set the font asset path
		FontFactory.setAssetBasePath("font/");
		// The base path set just above is prepended to the file name, so it must be set before
		// createFromAsset. This white 24-point font is used for the menu item.
		this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		mEngine.getFontManager().loadFont(this.mFont2);

		//Load the images from the assets folder
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
	
		// The picture is placed at the texture's top-left corner (0, 0).
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this, "gfx/lvl5.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.mTextureBackground);

		// The wood image is tiled over the whole camera area, whose size comes from onLoadEngine.
		this.mWoodBackground = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(), new AssetTextureSource(this, "gfx/background.png"));
	}

    @Override
    public Scene onLoadScene() {
        this.mEngine.registerUpdateHandler(new FPSLogger());

        // The scene has a single layer, so getChild(LAYER_BACKGROUND) and getLastChild() both
        // return that same layer throughout this class.
        this.scene= new Scene(1);        
        
		//set the background
		scene.setBackground(this.mWoodBackground);
		
                
        // Width and height are both CAMERA_WIDTH, so the picture fills a square at the top, and
        // the name list starts just below it at y = CAMERA_WIDTH + 1.
        scene.getChild(LAYER_BACKGROUND).attachChild(new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH,this.mTextureRegionBackground));
        
        // createRects must run before createTexts, because createTexts walks the names that
        // createRects adds.
        this.createRects();

		this.createTexts();

        // With binding on, move and up events keep going to the area that received the touch down.
        scene.setTouchAreaBindingEnabled(true);

        // The label is right-aligned with a 2-pixel margin, starting the width of "Time:  " in
        // from the right edge.
        final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH-mFontRed.getStringWidth("Time:  ")-2, mFontRed.getLineHeight()/2+2, this.mFontRed, "Time:", mFontRed.getStringWidth("Time:  "));
        scene.getLastChild().attachChild(elapsedText);
        // The callback repeats every 0.5 seconds for as long as the scene is updated.
        scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback()        
        {
        	// Stays null until the level is complete, so the completion branch runs only once even
        	// though the timer keeps firing.
        	private Text text = null;
        	
        	@Override
        	public void onTimePassed(final TimerHandler pTimerHandler)
        	{
        		String gz = "Congratulations!";
        		
                // While objects remain, the label shows whole seconds since the engine started;
                // for example, 73.6 elapsed seconds are shown as 73.
                if(hiddenObjectNames.size()>foundObjectNames.size())
        		{
               	
        			elapsedText.setText("Time: \n"+(int)Level5.this.mEngine.getSecondsElapsedTotal());
        		} else {
        			if(text==null){
        				// The text is centred horizontally and placed near the middle of the
        				// picture square. For example, with a width of 480 its y is 240 minus half
        				// a line height.
        				text = new Text((CAMERA_WIDTH/2-mFontRed.getStringWidth(gz)/2), (CAMERA_WIDTH/2-(mFontRed.getLineHeight()/2)),mFontRed, gz, HorizontalAlign.CENTER);
        			scene.getLastChild().attachChild(text);
        			// Progress is written before the menu appears, so it is already saved whenever
        			// the player leaves the level.
        			saveLastLevel();

        			mMenuScene = Level5.this.createMenuScene();
        			// The menu is laid over the level, which stays drawn underneath it.
        			scene.setChildScene(mMenuScene, false, true, true);        			
                    }
        		}
        	}
        }));
	    return scene;
    }
    
	private void createRects(){
		// scale factor for the hit areas
		float arány=CAMERA_WIDTH / 256f;
        // All nine handlers follow the same pattern. The name passed to találat must match the
        // string added to hiddenObjectNames exactly, since találat finds the list row with
        // indexOf.
        this.rect1 = new Rectangle(157*arány, 86*arány, 36*arány, 41*arány)
        {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
			    // The rectangle was attached to the only layer, so detaching it here removes it
			    // from the scene.
			    scene.getChild(LAYER_BACKGROUND).detachChild(this);
			    találat("red bucket");
			    bekeretez(this);
				return true;
			}
        };
        // The rectangle is hidden so the picture shows through, but it still receives touches
        // because it is registered below.
        rect1.setVisible(false);
        hiddenObjectNames.add("red bucket");
        scene.getLastChild().attachChild(this.rect1);
        scene.registerTouchArea(this.rect1);
        this.rect2 = new Rectangle(171*arány, 33*arány, 44*arány, 43*arány)
        {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
			    scene.getChild(LAYER_BACKGROUND).detachChild(this);
			    találat("football");
			    bekeretez(this);
				return true;
			}
        };
        rect2.setVisible(false);
        hiddenObjectNames.add("football");
        scene.getLastChild().attachChild(this.rect2);
        scene.registerTouchArea(this.rect2);
        this.rect3 = new Rectangle(112*arány, 151*arány, 28*arány, 33*arány)
        {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
			    scene.getChild(LAYER_BACKGROUND).detachChild(this);
			    találat("apple");
				bekeretez(this);			
				return true;
			}
        };
        rect3.setVisible(false);
        hiddenObjectNames.add("apple");
        scene.getLastChild().attachChild(this.rect3);
        scene.registerTouchArea(this.rect3);
        this.rect4 = new Rectangle(220*arány, 9*arány, 32*arány, 46*arány)
        {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
			    scene.getChild(LAYER_BACKGROUND).detachChild(this);
			    találat("owl"); 
				bekeretez(this);
				return true;
			}
        };
        rect4.setVisible(false);
        hiddenObjectNames.add("owl");
        scene.getLastChild().attachChild(this.rect4);
        scene.registerTouchArea(this.rect4);
        this.rect5 = new Rectangle(211*arány, 195*arány, 45*arány, 61*arány)
        {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
			    scene.getChild(LAYER_BACKGROUND).detachChild(this);
			    találat("cat");
				bekeretez(this);
				return true;
			}
        };
        rect5.setVisible(false);
        hiddenObjectNames.add("cat");
        scene.getLastChild().attachChild(this.rect5);
        scene.registerTouchArea(this.rect5);
        this.rect6 = new Rectangle(81*arány, 25*arány, 15*arány, 27*arány)
        {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
			    scene.getChild(LAYER_BACKGROUND).detachChild(this);
			    találat("bottle");
			   bekeretez(this);
				return true;
			}
        };
        rect6.setVisible(false);
        hiddenObjectNames.add("bottle");
        scene.getLastChild().attachChild(this.rect6);
        scene.registerTouchArea(this.rect6);
        this.rect7 = new Rectangle(60*arány, 52*arány, 29*arány, 28*arány)
        {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
			    scene.getChild(LAYER_BACKGROUND).detachChild(this);
			    találat("basket of fruits");
			   bekeretez(this);
				return true;
			}
        };
        rect7.setVisible(false);
        hiddenObjectNames.add("basket of fruits");
        scene.getLastChild().attachChild(this.rect7);
        scene.registerTouchArea(this.rect7);
        this.rect8 = new Rectangle(139*arány, 73*arány, 23*arány, 23*arány)
        {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
			    scene.getChild(LAYER_BACKGROUND).detachChild(this);
			    találat("blue can");
			   bekeretez(this);
				return true;
			}
        };
        rect8.setVisible(false);
        hiddenObjectNames.add("blue can");
        scene.getLastChild().attachChild(this.rect8);
        scene.registerTouchArea(this.rect8);
        this.rect9 = new Rectangle(78*arány, 104*arány, 60*arány, 27*arány)
        {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
			    scene.getChild(LAYER_BACKGROUND).detachChild(this);
			    találat("shovel");
			   bekeretez(this);
				return true;
			}
        };
        rect9.setVisible(false);
        hiddenObjectNames.add("shovel");
        scene.getLastChild().attachChild(this.rect9);
        scene.registerTouchArea(this.rect9);
	}
	
	/**
	 * Lays the names out in columns of three rows, each row one line height plus 1 pixel below the
	 * last. After the third row, x moves right by CAMERA_WIDTH/3 and y returns to the top. With a
	 * width of 480, the columns start at x = 2, 162 and 322, so the nine names form a 3x3 grid.
	 */
	private void createTexts(){
		int x, y;
		x=2;
		y=1+(CAMERA_WIDTH);
		int rowcount=1;
		Text text;
		for(String s: hiddenObjectNames){
			text= new Text(x, y, this.mFont, s, HorizontalAlign.RIGHT);
			scene.getLastChild().attachChild(text);
			if (rowcount==3){
				rowcount=1;
				x+=(CAMERA_WIDTH/3);
				y=1+(CAMERA_WIDTH);
				}
			else {
				y+=(this.mFont.getLineHeight()+1);
				rowcount++;				
			}
		}
	}
	
    @Override
	public void onLoadComplete() {

	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent)
	{
		// Reacts only to the press of the back key, not its release. It closes this level and
		// opens LevelsMenu by its explicit class name.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			finish();
			
			Intent i = new Intent();
			//set the class to be just the one we want to open
			i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu");
			
			//Start the actual activity
			startActivity(i);
			return true;
		}
		else
		{
			// All other keys keep the activity's default handling.
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}
	
	public void találat(final String név){
		// mark the object as found and strike through its name in the list
		if(foundObjectNames.indexOf(név)==-1)
			foundObjectNames.add(név);
		// Index i maps to column i/3 and row i%3, the same grid that createTexts builds. For
		// example, "owl" has index 3, which gives column 1, row 0. With a width of 480 its line
		// runs from x 162 to x 320 at the vertical middle of the first row.
		int index = hiddenObjectNames.indexOf(név);
		final int oszlop = index/3;
		final int sor = index - oszlop*3;
		Line line= new Line(2+oszlop*(CAMERA_WIDTH/3), (CAMERA_WIDTH+2+mFont.getLineHeight()/2+(1+mFont.getLineHeight())*sor), (oszlop*(CAMERA_WIDTH/3)+(CAMERA_WIDTH/3)), (CAMERA_WIDTH+2+mFont.getLineHeight()/2+(1+mFont.getLineHeight())*sor), 3);
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
	}
	
	protected void bekeretez(final Rectangle rectangle) {		
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(rectangle);
		// The four 2-pixel lines trace the top, bottom, left and right edges. They use the
		// rectangle's initial position, so the frame lands where the hit area was placed.
		Line line= new Line(rectangle.getInitialX(), rectangle.getInitialY(), rectangle.getInitialX()+ (rectangle.getWidth()), rectangle.getInitialY(),2);	
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
		line= new Line(rectangle.getInitialX(), rectangle.getInitialY() +(rectangle.getHeight()), rectangle.getInitialX()+ (rectangle.getWidth()), rectangle.getInitialY() +(rectangle.getHeight()),2);	
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
		line= new Line(rectangle.getInitialX(), rectangle.getInitialY() , rectangle.getInitialX() , rectangle.getInitialY() +(rectangle.getHeight()),2);	
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
		line= new Line(rectangle.getInitialX() +(rectangle.getWidth()), rectangle.getInitialY(), rectangle.getInitialX()+(rectangle.getWidth()), rectangle.getInitialY() +(rectangle.getHeight()),2);	
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
	}
	/** Saves the last finished level. */
	public void saveLastLevel() {
		// read the last saved level
		int lvl=0;//in the beginning you start with level 0
		// If the file is missing or unreadable, the exception is swallowed and lvl stays 0.
		try (FileInputStream fis = openFileInput(fileName)) {
			DataInputStream is = new DataInputStream(fis);
			lvl = is.readInt();
			is.close();
		} catch (final IOException e) { }
		// MODE_PRIVATE replaces the file's contents with the single int written below.
		try (final FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE)) {
			final DataOutputStream os = new DataOutputStream(fos);
			// The saved level never goes down: a stored 3 becomes 5, while a stored 7 stays 7.
			if(lvl<5)
				os.writeInt(5);
			else 
				os.writeInt(lvl);
			os.close();
			fos.close();
		} catch (final IOException e) {
		}
	}
	
	/** 
	 * Is called to create the menu scene which will appear if the game is over
	 * @return the created menu scene
	 */
	protected MenuScene createMenuScene()
	{
		final MenuScene menuScene = new MenuScene(this.mCamera);

		// The item turns red (1, 0, 0) when selected and black (0, 0, 0) when not.
		final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, this.mFont2, "Next Level"), 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
		// Standard alpha blending, so the font's transparent pixels show what lies underneath.
		nextLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);		
		menuScene.addMenuItem(nextLevelMenuItem);
		menuScene.buildAnimations();
		// With its background off, the menu leaves the level and its congratulation text visible.
		menuScene.setBackgroundEnabled(false);
		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		// Only the "Next Level" item is handled: it closes this activity and starts Level6. Any
		// other ID is reported as not handled.
		switch(pMenuItem.getID()){
		case MENU_NEXTLEVEL:
 			finish();
			Intent i = new Intent();
			//set the class to be just the one we want to open
			i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level6");
			//Start the actual activity
			startActivity(i);
			return true;
		default:
			return false;
		}
	}

}
