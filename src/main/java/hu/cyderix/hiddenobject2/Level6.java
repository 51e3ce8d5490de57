/*
 * Runs one hidden-object level: a square picture fills the top of the screen, nine invisible
 * rectangles sit over objects in it, and the names to find are listed below it in columns of
 * three. Touching a rectangle stops it taking touches, strikes its name through and frames it in
 * red. A half-second timer shows the elapsed seconds until the found list is as long as the hidden
 * list. It then shows a congratulation once, records level 6 in the save file and opens a one-item
 * menu over the scene. Setup runs in the engine's order: camera size, then resources, then scene,
 * and the back key returns to the level menu.
 */
package hu.cyderix.hiddenobject2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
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
import java.util.Iterator;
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

/**
 * Acts as its own menu click listener, so the menu built after a win reports clicks to
 * onMenuItemClicked.
 */
public class Level6 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener{
	
	
	/**
	 * Created in onLoadEngine and reused by createMenuScene, so the menu has the same view size as
	 * the level.
	 */
	private Camera mCamera;
	
	/**
	 * Only starting values; onLoadEngine overwrites both with the display size before resources or
	 * the scene are built, and every layout step reads them afterwards.
	 */
	private static int CAMERA_WIDTH = 480; 
	private static int CAMERA_HEIGHT = 720;
	
	/**
	 * Private app file holding one int, the highest level reached; saveLastLevel reads and
	 * rewrites it.
	 */
	private static final String fileName = "save.dat";
	
	/**
	 * Filled in touch-area order by createRects, and createTexts and találat both read a name's
	 * list position from it: position i is drawn in column i / 3, row i % 3.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Holds each name once, because találat checks before adding; the level counts as won once its
	 * size reaches that of hiddenObjectNames.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);
	
	// háttér
	private static final int LAYER_BACKGROUND = 0;	
	
	 /**
	  * ID of the only menu item; onMenuItemClicked switches on it.
	  */
	 protected static final int MENU_NEXTLEVEL = 0;
	 
	 
	/*
	 * Font
	 */
	
	private Texture mFontTexture;
	private Font mFont;
	
	
	
	
	private Font mFont2;
	private Texture mFontTexture2;
	
	private Texture mFontTextureRed;
	private Font mFontRed;

	private Texture mTextureBackground;
	private TextureRegion mTextureRegionBackground;
	/**
	 * Tiled behind the whole scene, so the strip of screen not covered by the square picture still
	 * has a background.
	 */
	private RepeatingSpriteBackground mWoodBackground;
	
	/**
	 * Has a single layer, so getChild(LAYER_BACKGROUND) and getLastChild() both return that same
	 * layer.
	 */
	Scene scene;
	
	/**
	 * One invisible touch area per hidden object; each subclass handles its own touch.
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
    
	private AdView adView;


    
    /**
     * Stays null until the level is won; the timer creates it then.
     */
    protected MenuScene mMenuScene;
    
    @Override
	protected void onSetContentView() {
		// The render surface and the ad banner share this layout, with the game pinned to the
		// bottom and the banner to the top.
		final RelativeLayout relativeLayout = new RelativeLayout(this);
        final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

        
    // Create the adView
    this.adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        
        // Set up here because this override replaces the base activity's own content view setup,
        // so the engine's surface must be created and given its renderer by hand.
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine);
        final android.widget.RelativeLayout.LayoutParams renderSurfaceViewLayoutParam = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
        renderSurfaceViewLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        final android.widget.RelativeLayout.LayoutParams adViewLayoutParam = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
        // Starts from the surface's layout parameters, then the next two lines size the banner to
        // its content height across the full width.
        adViewLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        adViewLayoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
	    adViewLayoutParam.width = ViewGroup.LayoutParams.FILL_PARENT;
        
        
        relativeLayout.addView(mRenderSurfaceView, renderSurfaceViewLayoutParam);
        
        //Add the AdView to the layout
        relativeLayout.addView(adView, adViewLayoutParam);
        
        // Both views must be added before this call, since it installs the finished layout as the
        // activity's window content.
        this.setContentView(relativeLayout, relativeLayoutLayoutParams); 
        
        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest();

        adView.loadAd(adRequest);
    }
        
	
	@Override
	public Engine onLoadEngine() {
		// The usable height is the display height less 50 pixels, which keeps room for the banner
		// so the game surface fits beneath it.
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
        int height = display.getHeight() - 50; // 50-nel állítható be, hogy az re ne lóg át a kijelzőről
		
		
		this.CAMERA_WIDTH = width;	
		this.CAMERA_HEIGHT = height;
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The ratio policy keeps the surface at width:height, so the camera coordinates map
		// straight onto it in portrait.
		return new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(width, height),  mCamera));
	}
	

	@Override
	public void onLoadResources() {
		// nagy piros betűs font
		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each font gets its own 256 by 256 texture, and a font draws nothing until both its
		// texture and the font itself are loaded, as the next two lines do.
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		

		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);
		
		
		// kicsi fekete betűs font
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Makes the font file below resolve inside the assets' font folder.
		FontFactory.setAssetBasePath("font/");
		this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24,
				true, Color.WHITE);

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		this.mEngine.getFontManager().loadFont(this.mFont2);
		
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		// The picture is placed at the texture's top-left corner, so it must fit within 256 by 256
		// pixels.
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this, "gfx/lvl6.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);
		
		// Uses the camera size from onLoadEngine, which is why the engine must be loaded before
		// resources.
		this.mWoodBackground = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.mEngine.getTextureManager(), new AssetTextureSource(this, "gfx/background.png"));

	}
	
	@Override
	public Scene onLoadScene() {
		
		// Logs frame rate while the level runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
	
		this.scene = new Scene(1);
		this.scene.setBackground(this.mWoodBackground);
		
		// Drawn as a square with side CAMERA_WIDTH at the top left; the word list and the
		// congratulation are placed relative to that same width.
		this.scene.getChild(LAYER_BACKGROUND).attachChild(new Sprite(0,0, CAMERA_WIDTH, CAMERA_WIDTH, this.mTextureRegionBackground));
        
		// Rectangles come first because they fill hiddenObjectNames, which createTexts then walks
		// to print the list.
		this.createRects();
		this.createTexts();
		
		// Keeps a touch bound to the area it began on, so its later events go to that rectangle
		// too.
		this.scene.setTouchAreaBindingEnabled(true);
		
				// szöveg megadása
        final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH - mFontRed.getStringWidth("Time:  " ) - 2, mFontRed.getLineHeight() / 2 + 2, this.mFontRed, "Time:" , this.mFontRed.getStringWidth("Time:  " ));
        scene.getLastChild().attachChild(elapsedText);
        // Repeats every half second; while names remain, it only rewrites the time line with the
        // whole seconds the engine has run.
        this.scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {
        	
        	// Null until the win message is shown; it guards the win branch so the message, save
        	// and menu happen once, not every tick.
        	Text text = null;
        	
        	public void onTimePassed(final TimerHandler pTimerHandler) {
        		String c = "Congratulations!";
        		if( hiddenObjectNames.size() > foundObjectNames.size())
        		  elapsedText.setText("Time: \n" + (int)mEngine.getSecondsElapsedTotal());
        		else{ // nyertél
        			if ( text == null ){ // ne rakja rá a feliratot folyamatosan, csak egyszer
        				// Congratulations szöveg
        				text = new Text((CAMERA_WIDTH / 2 - mFontRed.getStringWidth(c) / 2) , CAMERA_WIDTH/2 - mFontRed.getLineHeight() / 2, mFontRed, c, HorizontalAlign.CENTER );
        				scene.getLastChild().attachChild(text);
        				// bemenjen a progi fájlba, hogy melyik felé mehessen tovább 
        				saveLastLevel();
        				
        				Level6.this.mMenuScene = createMenuScene();
        				// Shown as a modal child scene, so while it is open the rectangles beneath
        				// get no touches.
        				Level6.this.scene.setChildScene(mMenuScene, false, true, true);

						
        			}
        		}
        	}
        }));

		
		return this.scene;
	}

	


	/**
	 * Every rectangle follows the same pattern: on touch it detaches itself, strikes out its name
	 * and draws its frame; at setup it is hidden, its name is queued, and it is attached and
	 * registered for touches.
	 */
	private void createRects() {
		// The values below are for a 320 pixel wide picture; arány fits them to CAMERA_WIDTH.
		final float arány = CAMERA_WIDTH / 320f;
		// With a 480-pixel-wide display, arány is 1.5, so this area starts at (217.5, 371.25) and
		// measures 60 by 54.375.
		this.rect1 = new Rectangle(145f*arány, 247.5f*arány, 40f*arány, 36.25f*arány){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

    			// The lift of the touch reaches the same rectangle again, as the touch stays bound
    			// to it. találat ignores a repeated name, so the found count never passes
    			// the hidden count.
    			scene.getChild(LAYER_BACKGROUND).detachChild(this);
    			találat("snail");
    			
    			bekeretez(this);
    			return true; }; };
    		
    		// Only the touch matters; the rectangle itself is never drawn.
    		this.rect1.setVisible(false);
    		this.hiddenObjectNames.add("snail");
    		scene.getLastChild().attachChild(rect1);
    		
    		
			// Without this registration the rectangle would never receive onAreaTouched.
			scene.registerTouchArea(rect1);
			
			this.rect2 = new Rectangle(248.75f*arány, 251.25f*arány, 71.25f*arány, 51.25f*arány){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

    			scene.getChild(LAYER_BACKGROUND).detachChild(this);
    			találat("starfish");
    			
    			bekeretez(this);
    			return true; }; };
			
				this.rect2.setVisible(false);
    			this.hiddenObjectNames.add("starfish");
				scene.getLastChild().attachChild(rect2);
    			scene.registerTouchArea(rect2);
    			
    		this.rect3 = new Rectangle(0f*arány, 40f*arány, 40f*arány, 62.5f*arány){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

    			scene.getChild(LAYER_BACKGROUND).detachChild(this);
    			találat("umbrella");
    			
    			bekeretez(this);
    			return true; }; };
			
				this.rect3.setVisible(false);
    			this.hiddenObjectNames.add("umbrella");
				scene.getLastChild().attachChild(rect3);
    			scene.registerTouchArea(rect3);
    			
    			
    		this.rect4 = new Rectangle(183.75f*arány, 106.25f*arány, 132.5f*arány, 48.75f*arány){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

    			scene.getChild(LAYER_BACKGROUND).detachChild(this);
    			találat("yacht");
    			
    			bekeretez(this);
    			return true; }; };
			
				this.rect4.setVisible(false);
    			this.hiddenObjectNames.add("yacht");
				scene.getLastChild().attachChild(rect4);
    			scene.registerTouchArea(rect4);
    			
    		this.rect5 = new Rectangle(196.25f*arány, 52.5f*arány, 53.75f*arány, 46.25f*arány){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

    			scene.getChild(LAYER_BACKGROUND).detachChild(this);
    			találat("tent");
    			
    			bekeretez(this);
    			return true; }; };
			
				this.rect5.setVisible(false);
    			this.hiddenObjectNames.add("tent");
				scene.getLastChild().attachChild(rect5);
    			scene.registerTouchArea(rect5);
    			
    		this.rect6 = new Rectangle(190f*arány, 221.25f*arány, 43.75f*arány, 50f*arány){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

    			scene.getChild(LAYER_BACKGROUND).detachChild(this);
    			találat("bucket");
    			
    			bekeretez(this);
    			return true; }; };
			
				this.rect6.setVisible(false);
    			this.hiddenObjectNames.add("bucket");
				scene.getLastChild().attachChild(rect6);
    			scene.registerTouchArea(rect6);
    			
    		this.rect7 = new Rectangle(0*arány, 266.25f*arány, 203.75f*arány, 53.75f*arány){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

    			scene.getChild(LAYER_BACKGROUND).detachChild(this);
    			találat("boat");
    			
    			bekeretez(this);
    			return true; }; };
			
				this.rect7.setVisible(false);
    			this.hiddenObjectNames.add("boat");
				scene.getLastChild().attachChild(rect7);
    			scene.registerTouchArea(rect7);
    			
    		this.rect8 = new Rectangle(68.75f*arány, 50f*arány, 30f*arány, 43.75f*arány){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

    			scene.getChild(LAYER_BACKGROUND).detachChild(this);
    			találat("pelican");
    			
    			bekeretez(this);
    			return true; }; };
			
				this.rect8.setVisible(false);
    			this.hiddenObjectNames.add("pelican");
				scene.getLastChild().attachChild(rect8);
    			scene.registerTouchArea(rect8);

    		this.rect9 = new Rectangle(23.75f*arány, 161.25f*arány, 77.5f*arány, 88.75f*arány){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

    			scene.getChild(LAYER_BACKGROUND).detachChild(this);
    			találat("flamingo");
    			
    			bekeretez(this);
    			return true; }; };
			
				this.rect9.setVisible(false);
    			this.hiddenObjectNames.add("flamingo");
				scene.getLastChild().attachChild(rect9);
    			scene.registerTouchArea(rect9);
								
	}

	/**
	 * The frame uses the initial position and size, so it matches where the rectangle was placed
	 * even after it has been detached.
	 */
	protected void bekeretez(Rectangle pRectangle) {
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(pRectangle);
		
	     // Each of the four lines is two pixels wide and red, drawn on the picture layer; this one
	     // is the top edge.
	     final Line lineU = new Line(pRectangle.getInitialX(),pRectangle.getInitialY(),pRectangle.getInitialX()+pRectangle.getWidth(),pRectangle.getInitialY(),2);
	     lineU.setColor(1, 0, 0);
	     this.scene.getChild(LAYER_BACKGROUND).attachChild(lineU);
	     
	     final Line lineD = new Line(pRectangle.getInitialX(),pRectangle.getInitialY()+pRectangle.getHeight(),pRectangle.getInitialX() + pRectangle.getWidth(),pRectangle.getInitialY()+pRectangle.getHeight(),2);
	     lineD.setColor(1, 0, 0);
	     this.scene.getChild(LAYER_BACKGROUND).attachChild(lineD);
	     
	     final Line lineL = new Line(pRectangle.getInitialX(),pRectangle.getInitialY(),pRectangle.getInitialX(),pRectangle.getInitialY()+pRectangle.getHeight(),2);
	     lineL.setColor(1, 0, 0);
	     this.scene.getChild(LAYER_BACKGROUND).attachChild(lineL);
	     
	     final Line lineR = new Line(pRectangle.getInitialX()+pRectangle.getWidth(),pRectangle.getInitialY(),pRectangle.getInitialX() + pRectangle.getWidth(),pRectangle.getInitialY()+pRectangle.getHeight(),2);
	     lineR.setColor(1, 0, 0);
	     this.scene.getChild(LAYER_BACKGROUND).attachChild(lineR);
		
	}



	/**
	 * Lays the names out top to bottom in columns of three rows, starting one pixel below the
	 * square picture.
	 */
	private void createTexts() {
		Iterator<String> it = hiddenObjectNames.iterator();
		
		int sor = 1;
        // With a 480-pixel-wide display the first row sits at y = 481, and each further row adds
        // the line height plus one.
        int y = CAMERA_WIDTH + 1;
		int x = 2;
		
		while( it.hasNext() ){
			Text text = new Text(x, y, mFont, it.next(), HorizontalAlign.RIGHT);
			scene.getLastChild().attachChild(text);
			// After the third row, moves one third of the width right and returns to the top row;
			// nine names fill exactly three columns.
			if( sor == 3 ){
				sor = 1;
				x += CAMERA_WIDTH / 3;
				y = CAMERA_WIDTH + 1;
			}
			else{
			    y += mFont.getLineHeight() + 1;
			    sor++;
			}
		}
		
	}


	@Override
	public void onLoadComplete() {
		
	}
	
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
	{
	    // Reacts only to the press of the back key; every other key goes to the default handling.
	    if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN)
	    {
	        // Closes this level before starting the level menu, so returning from the menu does
	        // not come back to it.
	        finish();
	        
	        Intent myIntent = new Intent();
            myIntent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu");
            startActivity(myIntent);
	        
	        return true;
	    }
	    return super.onKeyDown(pKeyCode, pEvent);
	}


	/**
	 * Marks a name as found and strikes it through using the same grid as createTexts.
	 */
	public void találat(String név) {
		
		// A repeated name is not added again, so the found count can't pass the hidden count, but
		// the strike line is still drawn.
		if( this.foundObjectNames.indexOf(név) == -1)
		    this.foundObjectNames.add(név);

		// Every caller passes a name added in createRects, so the index is from 0 to 8.
		int index = this.hiddenObjectNames.indexOf(név);
        
		// For example, tent is the fifth name, index 4: column 4 / 3 = 1 and row 4 - 3 = 1, the
		// middle row of the second column.
		int oszlop = index / 3;
		int sor = index - oszlop * 3;
		
	    // The three-pixel line crosses the whole third of the width at half a line height down the
	    // row, so it runs through the middle of the text.
	    final Line line = new Line(CAMERA_WIDTH/3 * oszlop + 2, CAMERA_WIDTH + 2 + mFont.getLineHeight() / 2 + (mFont.getLineHeight() + 1) * sor, CAMERA_WIDTH/3 * oszlop + CAMERA_WIDTH / 3, CAMERA_WIDTH + 2 + mFont.getLineHeight() / 2 + (mFont.getLineHeight() + 1) * sor, 3);
	     line.setColor(1, 0, 0);
	     this.scene.getChild(LAYER_BACKGROUND).attachChild(line);
	}
	
	/**
	 * Keeps the larger of the stored level and 6, so winning this level never lowers progress
	 * already saved from a later one.
	 */
	public void saveLastLevel() {
		// a missing or unreadable save file counts as level 0
		int lastLevel = 0;
		// Any read failure leaves lastLevel at 0, which the write below then raises to 6.
		try (FileInputStream fis = this.openFileInput(fileName)) {
			DataInputStream is = new DataInputStream(fis);
			lastLevel = is.readInt();
			is.close();
		} catch (FileNotFoundException e) {
			
		} catch (ObjectStreamException e) {
			
		} catch (IOException e) {
			
		}
		
		// Private mode replaces the file's contents with the single int written below.
		try (FileOutputStream fos = this.openFileOutput(fileName, MODE_PRIVATE)) {
			DataOutputStream os = new DataOutputStream(fos);
			if ( lastLevel < 6)
				lastLevel = 6;
			os.writeInt(lastLevel);
			os.close();
			fos.close();
		
		} catch (FileNotFoundException e) {
			
		} catch (IOException e) {
			
		}
		
	}
	
	
	 /**
	  * Built only after a win; its single item opens a store page rather than another level.
	  */
	 protected MenuScene createMenuScene() {
	        final MenuScene menuScene = new MenuScene(this.mCamera);

	        // The decorator colours the item red while selected and black otherwise.
	        final IMenuItem moreGamesMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, this.mFont2, "More Games"), 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
	        moreGamesMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	        menuScene.addMenuItem(moreGamesMenuItem);

	        // Must follow adding the items, since it lays out and animates the items already
	        // present.
	        menuScene.buildAnimations();

	        // Leaves the scene and the congratulation visible behind the menu.
	        menuScene.setBackgroundEnabled(false);

	        menuScene.setOnMenuItemClickListener(this);

	        return menuScene;
	    }

	 /**
	  * Any ID other than MENU_NEXTLEVEL returns false, which reports the click as not handled.
	  */
	 @Override
	    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
	        switch(pMenuItem.getID()) {
	            case MENU_NEXTLEVEL:

	            	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/developer?pub=Example+Developer"));
					// Keeps the browser page out of the back stack, so leaving it goes back to the
					// game.
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					startActivity(intent);
	            	
	                return true;
	                
	            default:
	                return false;
	        }
	    }
	
}
