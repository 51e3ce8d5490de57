/*
 * Runs one hidden-object level as an AndEngine activity, with an ad banner above the game surface
 * and the engine sized to the display. Resources are loaded first, then the scene: a square
 * picture, nine invisible touch rectangles over it, and a three-per-column list of object names
 * below it. A touched rectangle is removed, its name is struck through in red and its area is
 * framed. A half-second timer shows elapsed time until every name has been found; it then shows a
 * message, saves level progress and opens a menu whose only item starts the next level.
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

import javax.microedition.khronos.opengles.GL11;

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
 * BaseGameActivity calls onLoadEngine, onLoadResources and onLoadScene in that order, so the
 * static sizes set in onLoadEngine are already in place when resources and the scene are built.
 */
public class Level3 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener{
	// ===========================================================
	// Constants
	// ===========================================================

	private static int CAMERA_WIDTH = 480;
	/**
	 * Not final: onLoadEngine overwrites both sizes with display values, and every later position
	 * and size in this class is computed from them.
	 */
	private static int CAMERA_HEIGHT = 720;

	/**
	 * Menu item ID matched in onMenuItemClicked.
	 */
	protected static final int MENU_NEXTLEVEL = 0;

	/**
	 * The scene is built with a single layer, so this index and scene.getLastChild() refer to the
	 * same layer.
	 */
	private static final int LAYER_BACKGROUND = 0;
	
			
	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;

	private Texture mTextureBackground;

	private Font mFont;
	private Font mFontRed;
	private Font mFont2;
	private Texture mFontTexture;
	private Texture mFontTexture2;
	private Texture mFontTextureRed;
	private TextureRegion mTextureRegionBackground;


	private RepeatingSpriteBackground mWoodBackground;

	private AdView adView;
	
	/**
	 * Order matters: createTexts lists names in this order and találat finds a name's row and
	 * column from its index here.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Holds each found name once, so the completion check compares distinct finds against the
	 * hidden count.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);
	
	/**
	 * The file holds a single int, the highest level reached.
	 */
	private static final String fileName = "save.dat";
	


	private Rectangle rect1;
	private Rectangle rect2;
	private Rectangle rect3;
	private Rectangle rect4;
	private Rectangle rect5;
	private Rectangle rect6;
	private Rectangle rect7;
	private Rectangle rect8 ;                                           
	private Rectangle rect9;

	Scene scene;
	
	/**
	 * Built only once the level is completed, in the timer callback.
	 */
	protected MenuScene mMenuScene;
	
	//--AD
	@Override
	protected void onSetContentView() {
		// Wraps the render surface and the ad view in one RelativeLayout so both are on screen
		// together.
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

		this.adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID"); 
		
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface draws through the engine created in onLoadEngine.
		mRenderSurfaceView.setRenderer(mEngine);

		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		// The game surface sits at the bottom and the ad view at the top, so the two share the
		// screen vertically.
		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;

		
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		
		relativeLayout.addView(this.adView, adViewLayoutParams);
		
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);

		// The ad request is made only after the layout has been set as content.
		this.adView.loadAd(new AdRequest());
	}
	//--AD
	
	@Override
	public Engine onLoadEngine() {
		
		Display display = getWindowManager().getDefaultDisplay();
		// The chained assignment updates the static field and the local value at the same time.
		int width = CAMERA_WIDTH = display.getWidth();
		// The camera is 50 pixels shorter than the display, leaving room above the surface for the
		// banner.
		int height = CAMERA_HEIGHT = display.getHeight()-50;
		
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// RatioResolutionPolicy keeps the width-to-height ratio of the shortened display area.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				 new RatioResolutionPolicy(width, height)
				, this.mCamera));
	}

	@Override
	public void onLoadResources() {
		
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT,Typeface.BOLD), 16, true, Color.BLACK);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT,Typeface.BOLD), 18, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);
		
		this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The asset base path must be set before createFromAsset, which loads the font from the
		// "font/" folder.
		FontFactory.setAssetBasePath("font/");
		this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		this.mEngine.getFontManager().loadFont(this.mFont2);
		
		
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		// The level picture sits at the origin of a 256 by 256 texture; createRects scales its hit
		// boxes from this 256-pixel size.
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(
				this.mTextureBackground, this, "gfx/lvl3.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);
		
		

		// Tiles the second image over the whole camera area, behind the picture and the list.
		this.mWoodBackground = new RepeatingSpriteBackground(CAMERA_WIDTH,
				CAMERA_HEIGHT, this.mEngine.getTextureManager(),
				new AssetTextureSource(this, "gfx/background.png")); 
		
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// A scene with one layer, so all children go into the same layer.
		this.scene = new Scene(1);
		this.scene.setBackground(this.mWoodBackground);

		// The picture is drawn as a CAMERA_WIDTH by CAMERA_WIDTH square at the top, and the name
		// list starts just below it at y = CAMERA_WIDTH + 1.
		this.scene.getChild(LAYER_BACKGROUND).attachChild(
				new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH, this.mTextureRegionBackground));

		
		//CREATE RECT. AND TEXTS
		createRects();
		// Must run after createRects, because it lists the names that createRects adds.
		createTexts();
		
		this.scene.setTouchAreaBindingEnabled(true);
		
		//Time
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH
				- this.mFontRed.getStringWidth("Time:  ") - 2, this.mFontRed.getLineHeight() / 2 + 2,
				this.mFontRed, "Time:", this.mFontRed.getStringWidth("Time:  "));
		this.scene.getLastChild().attachChild(elapsedText);

		// Fires every 0.5 seconds and keeps repeating after the level is done; only the text field
		// below keeps the completion steps from running twice.
		this.scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() 
        {
				
				Text text = null;
				public void onTimePassed(final TimerHandler pTimerHandler) 
                {
					String str = "Congratulations!";
					// While fewer distinct names have been found than hidden, only the timer is
					// updated, so the time freezes at its last value once all nine are found.
					if (hiddenObjectNames.size() > foundObjectNames.size()){
						// Total engine seconds are truncated, so 12.7 seconds shows as 12.
						elapsedText.setText("Time: \n"+(int)mEngine.getSecondsElapsedTotal());
					} else {
						// The text is null only on the first tick after completion, so the
						// message, the save and the menu each happen once.
						if (text == null){
							// Centres the message on the square picture, whose centre is at
							// CAMERA_WIDTH/2 on both axes.
							text = new Text(CAMERA_WIDTH/2 - mFontRed.getStringWidth(str) / 2, CAMERA_WIDTH/2 - mFontRed.getLineHeight() / 2, mFontRed, str, HorizontalAlign.CENTER);
							scene.getLastChild().attachChild(text);	
						
						
							//save level
							saveLastLevel();
																
							mMenuScene = createMenuScene();
							
							// The menu appears as a child scene over the level, and its clicks go
							// to onMenuItemClicked.
							scene.setChildScene(mMenuScene, false, true, true);
						}
					} 
                }
			}));

		return this.scene;
	}
		
//--createRects	
	private void createRects(){
		// The hit-box coordinates are multiplied by the picture's scale on screen. With
		// CAMERA_WIDTH 320, for rect1 that gives x 180, y 111.25, size 25 by 28.75.
		float arány = CAMERA_WIDTH / 256f;
		
		// All nine rectangles follow the same pattern: a scaled hit box whose touch handler
		// removes it, records the name and draws a frame.
		rect1 = new Rectangle(144 * arány, 89 * arány, 20 * arány, 23 * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Works on the rectangle's own layer, because the scene has only one.
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("cocktail");
				// bekeretez unregisters the touch area, so the handler runs at most once per
				// rectangle.
				bekeretez(this);
				return true;
			}
		};
		// Hidden, so only the picture shows and the rectangle acts purely as a touch area.
		rect1.setVisible(false);
		// The name is added in the same order the rectangles are built, which sets each name's
		// position in the list.
		hiddenObjectNames.add("cocktail");
		this.scene.getLastChild().attachChild(rect1);
		// Without registration the scene would not pass touches to this rectangle.
		scene.registerTouchArea(rect1);

		rect2 = new Rectangle(132 * arány, 106 * arány, 26 * arány, 46 * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("towel");
				bekeretez(this);
				return true;
			}
		};
		rect2.setVisible(false);
		hiddenObjectNames.add("towel");
		this.scene.getLastChild().attachChild(rect2);
		scene.registerTouchArea(rect2);
	
		rect3 = new Rectangle(206 * arány, 110 * arány, 43 * arány, 73 * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("sign post");
				bekeretez(this);
				return true;
			}
		};
		rect3.setVisible(false);
		hiddenObjectNames.add("sign post");
		this.scene.getLastChild().attachChild(rect3);
		scene.registerTouchArea(rect3);
		
		
		rect4 = new Rectangle(164 * arány, 168 * arány, 39 * arány, 39 * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("frisbee");
				bekeretez(this);
				return true;
			}
		};
		rect4.setVisible(false);
		hiddenObjectNames.add("frisbee");
		this.scene.getLastChild().attachChild(rect4);
		scene.registerTouchArea(rect4);
	
		
		rect5 = new Rectangle(15 * arány, 67 * arány, 119 * arány, 59 * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("yacht");
				bekeretez(this);
				return true;
			}
		};
		rect5.setVisible(false);
		hiddenObjectNames.add("yacht");
		this.scene.getLastChild().attachChild(rect5);
		scene.registerTouchArea(rect5);
		
		rect6 = new Rectangle(214 * arány, 14 * arány, 20 * arány, 43 * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("chimney");
				bekeretez(this);
				return true;
			}
		};
		rect6.setVisible(false);
		hiddenObjectNames.add("chimney");
		this.scene.getLastChild().attachChild(rect6);
		scene.registerTouchArea(rect6);
		

		rect7 = new Rectangle(201 * arány, 178 * arány, 50 * arány, 68 * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("lizzard");
				bekeretez(this);
				return true;
			}
		};
		rect7.setVisible(false);
		hiddenObjectNames.add("lizzard");
		this.scene.getLastChild().attachChild(rect7);
		scene.registerTouchArea(rect7);

		

		rect8 = new Rectangle(8 * arány, 195 * arány, 28 * arány, 61 * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("bottle");
				bekeretez(this);
				return true;
			}
		};
		rect8.setVisible(false);
		hiddenObjectNames.add("bottle");
		this.scene.getLastChild().attachChild(rect8);
		scene.registerTouchArea(rect8);
		
		rect9 = new Rectangle(66 * arány, 157 * arány, 48 * arány, 40 * arány) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("swimbelt");
				bekeretez(this);
				return true;
			}
		};
		rect9.setVisible(false);
		hiddenObjectNames.add("swimbelt");
		this.scene.getLastChild().attachChild(rect9);
		scene.registerTouchArea(rect9);
		
	}
//--createRects
	
//--createTexts
	private void createTexts(){
		// Rows start one pixel below the square picture.
		int y = CAMERA_WIDTH + 1; // magassag
		int x = 2;
		int sorszam = 1;
		
		for( final String s : hiddenObjectNames )
		{
			final Text text = new Text(x, y, mFont, s, HorizontalAlign.RIGHT);
			this.scene.getLastChild().attachChild(text);
			// After every third name the list moves one column to the right, a third of the screen
			// width, and back to the top row; for nine names that gives three columns of three.
			if(sorszam==3){
				sorszam=1;
				x+=CAMERA_WIDTH/3; //szelesseg
				y=CAMERA_WIDTH+1;
			}
			else{
				// Within a column each row is one line height plus one pixel below the previous
				// one.
				y += mFont.getLineHeight() + 1;
				sorszam++;
			}
		}

	}
//--createTexts
	
	@Override
	public void onLoadComplete() {

	}

	// ===========================================================
	// Methods
	// ===========================================================
	
//--Exit
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			
			finish();
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu");
			startActivity(i);
			
	        return true;
	    } else {
	        return super.onKeyDown(keyCode, event);
	    }
	}
//--Exit
	
	
	
	

//--talalat
	public void találat (String név){
		int index=-1;
		int oszlop;
		int sor;
		
		// A repeated name is not added again, so the found count cannot go past the number of
		// distinct hidden names.
		if(foundObjectNames.indexOf(név) == -1) {
			  foundObjectNames.add(név);
		}
		
		// The index locates the name's place in the list built by createTexts.
		index = hiddenObjectNames.indexOf(név);
		
		// strike through the found object's name in the list (3 names per column)
		oszlop = index / 3;
		// The row is the index modulo 3; for index 7 that gives column 2 and row 1, matching where
		// createTexts put the eighth name.
		sor = index - (index/3)*3;
		// The strike line runs from the column's left edge (x + 2, as in createTexts) to the next
		// column's edge, at the middle of the row's line height, 3 pixels wide.
		final Line line = new Line(CAMERA_WIDTH/3 * oszlop + 2,
				CAMERA_WIDTH + 2 + this.mFont.getLineHeight() / 2 + (this.mFont.getLineHeight() + 1) * sor,
				CAMERA_WIDTH/3 * oszlop + CAMERA_WIDTH/3,
								CAMERA_WIDTH + 2 + this.mFont.getLineHeight() / 2 + (this.mFont.getLineHeight() + 1) * sor, 3.0f);
		line.setColor(1, 0, 0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
	}
//--talalat
	
//--bekeretez
	protected void bekeretez(Rectangle rectangle) {
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(rectangle);
		// The frame is drawn from the rectangle's initial position and size: top edge here, then
		// bottom, left and right, each 2 pixels wide in red.
		final Line line1 = new Line(rectangle.getInitialX(), rectangle.getInitialY(),
				rectangle.getInitialX() + rectangle.getWidth(), rectangle.getInitialY(), 2.0f);
		line1.setColor(1, 0, 0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line1);
		
		final Line line2 = new Line(rectangle.getInitialX(), rectangle.getInitialY()+ rectangle.getHeight(),
				rectangle.getInitialX() + rectangle.getWidth(), rectangle.getInitialY()+ rectangle.getHeight(), 2.0f);
		line2.setColor(1, 0, 0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line2);
		
		final Line line3 = new Line(rectangle.getInitialX(), rectangle.getInitialY(),
				rectangle.getInitialX(), rectangle.getInitialY()+ rectangle.getHeight(), 2.0f);
		line3.setColor(1, 0, 0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line3);
		
		final Line line4 = new Line(rectangle.getInitialX()+ rectangle.getWidth(), rectangle.getInitialY(),
				rectangle.getInitialX() + rectangle.getWidth(), rectangle.getInitialY()+ rectangle.getHeight(), 2.0f);
		line4.setColor(1, 0, 0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line4);
		

	}
//--bekeretez
	
//--save level
	
	public void saveLastLevel(){
		// This activity's level number, the lowest value the save will hold after this level.
		int last = 3;

		  int saved = 0;
		  try (FileInputStream fis = this.openFileInput(fileName)) {    // try reading the file

		    DataInputStream is = new DataInputStream(fis);
		    // If the file is missing or too short to read, the exception is caught and saved stays
		    // 0.
		    saved = is.readInt();

		    is.close();
		  }
		  catch(FileNotFoundException e) {    }
		  catch(ObjectStreamException e) { }
		  catch(IOException e) {    }

		  
		  // MODE_PRIVATE replaces the old contents with the single int written below.
		  try (FileOutputStream fos = this.openFileOutput(fileName, MODE_PRIVATE)) {    // now, write the level to the file
	      
		    DataOutputStream os = new DataOutputStream(fos);
		    
		    // Keeps the higher of the stored and current level, so replaying an earlier level
		    // never lowers progress: a stored 5 stays 5, a missing file becomes 3.
		    if(saved < last) saved = last;
		    
		    os.writeInt(saved);
		    os.close();
		    fos.close();
		  }
		  catch(FileNotFoundException e) {    }
		  catch(IOException e) {    }
		
	}
//--save level
	
//----Menu BEGIN	
	
	protected MenuScene createMenuScene() {
		// A one-item menu shown over the finished level.
		final MenuScene menuScene = new MenuScene(this.mCamera);

		
		// The decorator turns the item red when selected and black when not.
		final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, mFont2, "Next Level"),
					1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
		
		// Standard alpha blending, so the font's transparent edges blend with what is behind.
		nextLevelMenuItem.setBlendFunction(GL11.GL_SRC_ALPHA,GL11.GL_ONE_MINUS_SRC_ALPHA);
		
		menuScene.addMenuItem(nextLevelMenuItem);


		menuScene.buildAnimations();

		// No backdrop, so the finished level stays visible behind the menu item.
		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		
		// Only MENU_NEXTLEVEL is handled; any other ID returns false, leaving the click unhandled.
		switch(pMenuItem.getID()) {
		case MENU_NEXTLEVEL:
			
			
			// This activity is closed and the next level is started by its class name, so the back
			// key there does not return to this level.
			finish();
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level4");
			startActivity(i);
			
			
			return true;
		default:
			return false;
		}
	}

//----Menu END


}
