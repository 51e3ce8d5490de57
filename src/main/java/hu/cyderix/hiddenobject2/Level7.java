/*
 * Runs one hidden-object level as an AndEngine activity: a square picture fills the top of the
 * camera, invisible touch rectangles mark nine objects on it, and their names are listed in three
 * columns below it. A tap on a rectangle goes through találat, which records the name once and
 * strikes it out in the list, and through bekeretez, which outlines the spot in red and stops
 * further touches there. A half-second timer compares the found and hidden counts. Until they
 * match it shows the elapsed seconds; after that it shows a message, records level 7 as reached in
 * a private file, and opens a one-item menu that starts Level8. BaseGameActivity calls
 * onLoadEngine, onLoadResources and onLoadScene in that order, and each step uses the camera size,
 * fonts or textures set up by the ones before it.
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
 * The activity is also the click listener for the menu that createMenuScene builds.
 */
public class Level7 extends BaseGameActivity 			
							implements MenuScene.IOnMenuItemClickListener { 	
	
	private Camera mCamera;
	/**
	 * Index of the scene's only layer, which holds the picture, the rectangles, the texts and
	 * every red line.
	 */
	private static final int LAYER_BACKGROUND = 0;
	private Texture mTextureBackground;
	private TextureRegion mTextureRegionBackground;
	private Font mFont, mFontRed, mFont2;
	private Texture mFontTexture, mFontTextureRed, mFontTexture2;
	/**
	 * The level counts as finished when foundObjectNames holds as many entries as
	 * hiddenObjectNames. The index of a name in hiddenObjectNames decides its column and row in
	 * the list, both when it is drawn and when it is struck out.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15), foundObjectNames = new Vector<String>(15);
	private Rectangle rect1, rect2, rect3, rect4, rect5, rect6, rect7, rect8, rect9;
	Scene scene;
	protected MenuScene mMenuScene;
	protected static final int MENU_NEXTLEVEL = 0;
	/**
	 * Private app file that holds a single int: the highest level reached.
	 */
	private static final String fileName = "save.dat";
	/**
	 * These start at 480 by 720 but are static and overwritten in onLoadEngine with the real
	 * display size, before the scene is laid out with them.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;
	private AdView adView;

	@Override
	protected void onSetContentView() {
		// Layout the overall View for this Activity
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

		// Create an AdView and load a new AdRequest.
		this.adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		// Layout the main SurfaceView
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface renders through this activity's engine, which onLoadEngine has already
		// created.
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super
				.createSurfaceViewLayoutParams());
		// The game surface is pinned to the bottom and the ad view to the top, so the two share
		// the screen vertically.
		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);	
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super
				.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = FrameLayout.LayoutParams.FILL_PARENT;
				
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(this.adView, adViewLayoutParams);

		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
		
		// The ad request is sent only after the layout is set as the content view.
		this.adView.loadAd(new AdRequest());
	}
 
	@Override
	public Engine onLoadEngine() {
		
		final Display display = getWindowManager().getDefaultDisplay();		
		final int w = CAMERA_WIDTH = display.getWidth();
		// The camera is the full display width and 50 pixels shorter than the display. For
		// example, a 480 by 800 display gives a 480 by 750 camera.
		final int h = CAMERA_HEIGHT = display.getHeight()-50;
		
		
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The ratio policy keeps the w:h aspect ratio of the camera on the render surface.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, 
						new RatioResolutionPolicy(w,h), this.mCamera));

	}

	@Override
	public void onLoadResources() {
		
		// Each font gets its own 256 by 256 texture. The 16-point black font draws the object
		// list, the 18-point red font draws the timer and the final message, and the 24-point
		// white asset font draws the menu item.
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);
		
		this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The base path has to be set before createFromAsset, which looks up Plok.ttf under font/.
		FontFactory.setAssetBasePath("font/");
		
		this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);	
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		this.mEngine.getFontManager().loadFont(this.mFont2);
		
		this.mTextureBackground = new Texture(256,256,TextureOptions.BILINEAR);						
		// The level picture is read from gfx/lvl7.png into the top-left corner of a 256 by 256
		// texture.
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this, "gfx/lvl7.png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);
		

	}
	
	@Override
	public Scene onLoadScene() {
		
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// The scene has exactly one layer, so getChild(LAYER_BACKGROUND) and
		// getLastChild() refer to the same layer.
		this.scene = new Scene(1);		//hány réteget akarsz
		this.scene.setBackground(new ColorBackground(1, 1, 1));
		
		// The picture is drawn as a CAMERA_WIDTH by CAMERA_WIDTH square at the top. The rectangles
		// are scaled to this square, and the name list starts just below it.
		Sprite background = new Sprite(0,0, CAMERA_WIDTH, CAMERA_WIDTH, this.mTextureRegionBackground);				
		this.scene.getChild(LAYER_BACKGROUND).attachChild(background);
		
		// createRects has to run first, because createTexts lists the names that createRects adds
		// to hiddenObjectNames.
		this.createRects();	
		this.createTexts();

		this.scene.setTouchAreaBindingEnabled(true);

		//idő
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH - mFontRed.getStringWidth("Time:  ")-2, mFontRed.getLineHeight()/2+2, this.mFontRed, "Time:", mFontRed.getStringWidth("Time:  "));
		this.scene.getLastChild().attachChild(elapsedText);
		
		//uptade handler
		this.scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {	
			// Holds the message once it is shown. Its null check makes the finishing steps run
			// only on the first tick after every object is found.
			Text text = null;
			public void onTimePassed(final TimerHandler pTimerHandler) {				
			String gz = "Congratulations!";
				if(hiddenObjectNames.size()>foundObjectNames.size())
					elapsedText.setText("Time: \n"+(int)mEngine.getSecondsElapsedTotal());
				else 
					if(text == null){
						// The message is centred horizontally on the camera and vertically on the
						// square picture, because both centres use CAMERA_WIDTH/2.
						text = new Text((CAMERA_WIDTH/2)-mFontRed.getStringWidth(gz)/2, (CAMERA_WIDTH/2)-mFontRed.getLineHeight()/2, mFontRed, gz, HorizontalAlign.CENTER);
						scene.getLastChild().attachChild(text);
						
						saveLastLevel();
						
						mMenuScene = createMenuScene();
						// The menu opens on top of the level, which stays visible behind it
						// because the menu background is disabled.
						scene.setChildScene(mMenuScene, false, true, true);
					}
			}
		}));
		
		return this.scene;

	}

	private void createRects() {
		
		// Each hit area is an invisible rectangle at pixel coordinates of a 320 pixel wide picture,
		// given relative to its top-left and scaled to CAMERA_WIDTH. Its name is added to
		// hiddenObjectNames in the same order as the rectangles, and that order decides where the
		// name appears in the list.
		final float arány = CAMERA_WIDTH / 320f;
		this.rect1 = new Rectangle(237.5f*arány,215f*arány,52.5f*arány,81.25f*arány){			
			// Any touch event on the area counts, not only a press. bekeretez removes the touch
			// area, so only the first event is handled.
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
			    			   		
			    		// The rectangle is detached from the layer; bekeretez unregisters its
			    		// touch area.
			    		scene.getChild(LAYER_BACKGROUND).detachChild(this);
			    		találat("waste-bin");
			    		bekeretez(this);
			    		return true;			    			
			}
		};
		// The rectangle is hidden, but its touch area stays registered, so it still takes touches.
		this.rect1.setVisible(false);
		hiddenObjectNames.add("waste-bin");
		this.scene.getLastChild().attachChild(this.rect1);
		this.scene.registerTouchArea(this.rect1);
		
		this.rect2 = new Rectangle(87.5f*arány,115f*arány,30*arány,30*arány){			
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
			    			   		
					scene.getChild(LAYER_BACKGROUND).detachChild(this);
					találat("ball");
					bekeretez(this);	
			    	return true;			    			
			}
		};
		this.rect2.setVisible(false);
		hiddenObjectNames.add("ball");
		this.scene.getLastChild().attachChild(this.rect2);
		this.scene.registerTouchArea(this.rect2);
		
		this.rect3 = new Rectangle(50f*arány,160f*arány,45f*arány,30f*arány){			
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
			  			   		
					scene.getChild(LAYER_BACKGROUND).detachChild(this);
					találat("slippers");
					bekeretez(this);		    	
			    	return true;			    			
			}
		};
		this.rect3.setVisible(false);
		hiddenObjectNames.add("slippers");
		this.scene.getLastChild().attachChild(this.rect3);
		this.scene.registerTouchArea(this.rect3);
		
		this.rect4 = new Rectangle(95.0f*arány,161.25f*arány,36.25f*arány,26.25f*arány){			
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
			    			   		
					scene.getChild(LAYER_BACKGROUND).detachChild(this);
					találat("book");
					bekeretez(this);
					return true;			    			
			}
		};
		this.rect4.setVisible(false);
		hiddenObjectNames.add("book");
		this.scene.getLastChild().attachChild(this.rect4);
		this.scene.registerTouchArea(this.rect4);
		
		this.rect5 = new Rectangle(155f*arány,181.25f*arány,36.25f*arány,30f*arány){			
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){					   			   	
			    	scene.getChild(LAYER_BACKGROUND).detachChild(this);    			    	
			    	találat("bottle");
			    	bekeretez(this);
			    	return true;			    			
			}
		};
		this.rect5.setVisible(false);
		hiddenObjectNames.add("bottle");
		this.scene.getLastChild().attachChild(this.rect5);
		this.scene.registerTouchArea(this.rect5);
		
		this.rect6 = new Rectangle(211.25f*arány,123.75f*arány,27.5f*arány,35f*arány){			
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
						   		
					scene.getChild(LAYER_BACKGROUND).detachChild(this);
					találat("sand castle");
					bekeretez(this);
			    	return true;			    			
			}
		};
		this.rect6.setVisible(false);
		hiddenObjectNames.add("sand castle");
		this.scene.getLastChild().attachChild(this.rect6);
		this.scene.registerTouchArea(this.rect6);
		
		this.rect7 = new Rectangle(173.75f*arány,113.75f*arány,31.25f*arány,32.5f*arány){			
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				    			   		
					scene.getChild(LAYER_BACKGROUND).detachChild(this);
					találat("bucket");
					bekeretez(this);
				    return true;			    			
			}
		};
		this.rect7.setVisible(false);
		hiddenObjectNames.add("bucket");
		this.scene.getLastChild().attachChild(this.rect7);
		this.scene.registerTouchArea(this.rect7);
		
		this.rect8 = new Rectangle(10f*arány,215f*arány,43.75f*arány,38.75f*arány){			
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
					   
					scene.getChild(LAYER_BACKGROUND).detachChild(this);
					találat("frisbee");
					bekeretez(this);
					return true;			    			
			}
		};
		this.rect8.setVisible(false);
		hiddenObjectNames.add("frisbee");
		this.scene.getLastChild().attachChild(this.rect8);
		this.scene.registerTouchArea(this.rect8);
		
		this.rect9 = new Rectangle(140f*arány,50f*arány,32.5f*arány,37.5f*arány){			
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
			    			   		
					scene.getChild(LAYER_BACKGROUND).detachChild(this);
					találat("buoy");
					bekeretez(this);			    	
			    return true;			    			
			}
		};
		this.rect9.setVisible(false);
		hiddenObjectNames.add("buoy");
		this.scene.getLastChild().attachChild(this.rect9);
		this.scene.registerTouchArea(this.rect9);
		
	}

	/**
	 * Draws four 2-pixel red lines (top, bottom, left, right) along the rectangle's edges. They
	 * use its initial position and size, and they are attached to the layer itself, so the outline
	 * stays after the rectangle is detached.
	 */
	protected void bekeretez(Rectangle rect){
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(rect);
		
		Line line = new Line(rect.getInitialX(), rect.getInitialY(), rect.getInitialX()+rect.getWidth(), rect.getInitialY(), 2);
		line.setColor(1,0,0);		
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
		line = new Line(rect.getInitialX(), rect.getInitialY()+rect.getHeight(), rect.getInitialX()+rect.getWidth(), rect.getInitialY()+rect.getHeight(), 2);
		line.setColor(1,0,0);		
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
		line = new Line(rect.getInitialX(), rect.getInitialY(), rect.getInitialX(), rect.getInitialY()+rect.getHeight(), 2);
		line.setColor(1,0,0);		
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
		line = new Line(rect.getInitialX()+rect.getWidth(), rect.getInitialY(), rect.getInitialX()+rect.getWidth(), rect.getInitialY()+rect.getHeight(), 2);
		line.setColor(1,0,0);		
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
	}

	private void createTexts() {
		
		// y starts 1 pixel below the square picture. x starts 2 pixels from the left edge and
		// moves right by one column.
		int y = CAMERA_WIDTH+1, x = 2, rowcount=1;
		Text text;
			
		for (String str : hiddenObjectNames) {
			
			text = new Text(x, y, this.mFont, str, HorizontalAlign.RIGHT);
			this.scene.getLastChild().attachChild(text);
			
			
			// After every third name the list moves to the next column, a third of the camera
			// width to the right, and starts again at the top row. With 9 names and a 480-pixel
			// width, the columns start at x = 2, 162 and 322.
			if(rowcount==3){
				
				rowcount=1;
				x=x+(CAMERA_WIDTH)/3;
				y=CAMERA_WIDTH+1;
				continue;
			}
			
			// Rows are one font line height plus 1 pixel apart. találat uses the same spacing to
			// find a row.
			y=y+this.mFont.getLineHeight()+1;
			rowcount++;			
			
			
		}
		
	}
	
	@Override
	public void onLoadComplete() {

	}
	
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Back closes this level and opens LevelsMenu by its explicit class name. Every other key
		// goes to the default handling.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			
			Intent i = new Intent();
	    	i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu");
	    	startActivity(i);			
			return true;
		}
		else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}
	
	public void találat(String név){
		
		// Each name is counted once, so the found count can never go above the hidden count and
		// the timer's completion check stays exact.
		if(foundObjectNames.indexOf(név)==-1)
			foundObjectNames.add(név);
		
		// Every caller passes a name that createRects added, so the index is never -1.
		int index=hiddenObjectNames.indexOf(név);		
		int oszlop=index/3;
		// Column and row follow the three-rows-per-column layout of createTexts. For example,
		// index 4 gives column 1 and row 1.
		int sor=index-(index/3)*3;		
		
		// Strike-through of the name's row, 3 pixels thick. It runs from the column's start plus 2
		// pixels to the start of the next column, at half a line height below the row's top. The
		// row's top is CAMERA_WIDTH+2 plus sor times the line height plus 1.
		Line line = new Line(CAMERA_WIDTH/3*oszlop+2, this.CAMERA_WIDTH+2+(mFont.getLineHeight()/2)+sor*(mFont.getLineHeight()+1), CAMERA_WIDTH/3*oszlop+CAMERA_WIDTH/3, this.CAMERA_WIDTH+2+(mFont.getLineHeight()/2)+sor*(mFont.getLineHeight()+1), 3);
		line.setColor(1,0,0);
		
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
	}
	
	public void saveLastLevel(){	
		
		int lastLevel=0;
		
		// Reads the saved level. A missing file, an ObjectStreamException or any other read error
		// leaves lastLevel at 0.
		try (FileInputStream fis = openFileInput(fileName)) {
			DataInputStream is = new DataInputStream(fis);
			
	    	lastLevel = is.readInt();
	    	
	    	is.close();
	    } catch(FileNotFoundException e) {
	    	lastLevel = 0;
	    } catch(ObjectStreamException e) {	    	
	    	lastLevel = 0;
	    } catch(IOException ioe) {	    	
	    }
		
		// MODE_PRIVATE replaces the file's contents with the single int written below. Write
		// errors are ignored.
		try (FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE)) {
			
        	DataOutputStream os = new DataOutputStream(fos);

        	// The stored value never goes down: a saved 3 becomes 7, and a saved 9 stays 9.
        	if(lastLevel<7)
        		lastLevel = 7;
    		os.writeInt(lastLevel);        	
        	
        	os.close();
            fos.close(); 
	    } catch(FileNotFoundException e) {
	    	
	    } catch(IOException ioe) {
	    	
	    } 
		
	}

	protected MenuScene createMenuScene() {
		
		final MenuScene menuScene = new MenuScene(this.mCamera);
		
		 // A normál állapot szöveges menüpont definiálására
	    final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, this.mFont2, "Next Level"), 1.0f,0,0, 0,0,0);
	    
		// Standard alpha blending, so the font's transparent parts show the level beneath.
		nextLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		//A menü hozzáadása a MenuScene objektumhoz
		menuScene.addMenuItem(nextLevelMenuItem);
		// buildAnimations lays the single item out on the menu scene. It is called after the item
		// is added.
		menuScene.buildAnimations();
		menuScene.setBackgroundEnabled(false);
		// Az onMenuItemClicked() metódus definiálása
		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
		
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		
		// The menu has only the MENU_NEXTLEVEL item, so any other ID returns false and leaves the
		// click unhandled.
		switch (pMenuItem.getID()){
			
			case MENU_NEXTLEVEL:
				
				// Closes this level and starts Level8 by its explicit class name.
				finish();
				
				Intent i = new Intent();
			    i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level8");
			    startActivity(i);			
				return true;
				
			default: 
				return false;
		}		

	}
	
}
