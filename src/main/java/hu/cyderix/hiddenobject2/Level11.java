/*
 * Runs one hidden-object level as an AndEngine activity. A background picture fills a square at
 * the top of the screen, nine invisible touch rectangles sit over objects in it, and the list of
 * their names fills the area below. Touching a rectangle records its name in foundObjectNames,
 * strikes the name through in the list and frames the area in red. A half-second timer compares
 * the found count with the hidden count: until they match it shows the elapsed seconds, and once
 * they match it shows a congratulation, saves the level reached and opens a menu that starts
 * Level12.
 */
package hu.cyderix.hiddenobject2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class Level11 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {

	/**
	 * Starting values only; onLoadEngine replaces both with the display size, and the scene layout
	 * is built from CAMERA_WIDTH afterwards. Being static, the replaced values are seen by every
	 * instance of this class.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;

	private Camera mCamera;
	private Texture mFontTexture;
	private Texture mFontTextureRed;
	private Texture mFontTexture2;

	private Font mFont;
	private Font mFontRed;
	private Font mFont2;
	
	private Texture mTextureBackground;
	private TextureRegion mTextureRegionBackground;
	
	private Rectangle rect1;
	private Rectangle rect2;
	private Rectangle rect3;
	private Rectangle rect4;
	private Rectangle rect5;
	private Rectangle rect6;
	private Rectangle rect7;
	private Rectangle rect8;
	private Rectangle rect9;
	Scene scene;

	/**
	 * The order of hiddenObjectNames sets each name's slot in the on-screen list. foundObjectNames
	 * holds each found name once, so the timer can finish the level by comparing the two sizes.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	private Vector<String> foundObjectNames = new Vector<String>(15);
	
	private static final int LAYER_BACKGROUND = 0;

	/**
	 * Private app file that holds a single int, the highest level saved so far.
	 */
	private static final String fileName = "save.dat";
	private AdView adView;

	/**
	 * Replaces the base class layout with a RelativeLayout that holds the render surface aligned
	 * to the bottom and a full-width, wrap-content ad banner aligned to the top. The surface gets
	 * the engine as its renderer before it is added, so it can draw once the layout is shown.
	 */
	protected void onSetContentView() {
		final RelativeLayout relativeLayout = new RelativeLayout(this);  
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT); 
		this.adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");      
		this.mRenderSurfaceView = new RenderSurfaceView(this);     
		this.mRenderSurfaceView.setRenderer(this.mEngine);    
		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());         
		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);    
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());          
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);          
		adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;     
		adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;        
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);  
		relativeLayout.addView(this.adView, adViewLayoutParams);     
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);  
		adView.loadAd(new AdRequest());
	}

	
	@Override
	public Engine onLoadEngine() {

		// Reads the display size through the deprecated Display getters.
		final Display display = getWindowManager().getDefaultDisplay();
	    @SuppressWarnings("deprecation")
		final int width = display.getWidth();									  
	    @SuppressWarnings("deprecation")
		final int height = display.getHeight() - 50;
	    
	    CAMERA_WIDTH = width;
	    CAMERA_HEIGHT = height;
		
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, height);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(width, height), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		
		// Each font needs its own 256 by 256 texture, and both the texture and the font must be
		// loaded into the engine's managers before text can draw. The black 16 point font is used
		// for the name list, the red 18 point font for the time and the congratulation, and the 24
		// point asset font for the menu item.
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);
		
		this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// setAssetBasePath is static, so it affects every later createFromAsset call on
		// FontFactory.
		FontFactory.setAssetBasePath("font/");
		this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		this.mEngine.getFontManager().loadFont(this.mFont2);
		

		// The region is cut from the atlas at 0,0, so the picture must fit inside the 256 by 256
		// texture.
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground,	this, "gfx/lvl11.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);

	}
	
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// The scene has a single layer, so getChild(LAYER_BACKGROUND) and getLastChild() both
		// reach the same layer, and every sprite, line and text goes there.
		this.scene = new Scene(1);
		this.scene.setBackground(new ColorBackground(1, 1, 1));
		// The sprite is stretched to a CAMERA_WIDTH by CAMERA_WIDTH square, which is why the name
		// list starts at y = CAMERA_WIDTH + 1.
		this.scene.getChild(LAYER_BACKGROUND).attachChild(new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH, this.mTextureRegionBackground));
		// createRects must run first, because createTexts iterates over the names that createRects
		// adds.
		createRects();
		createTexts();
		scene.setTouchAreaBindingEnabled(true);
		
		// Sits at the top right: its x is the camera width less the pixel width of the label and 2
		// pixels of margin.
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH - mFontRed.getStringWidth("Time:  ") - 2, mFontRed.getLineHeight() / 2 + 2, this.mFontRed, "Time:", mFontRed.getStringWidth("Time:  "));
		this.scene.getLastChild().attachChild(elapsedText);
		// Repeats every 0.5 seconds for the life of the scene. The text field starts null and is
		// set on the first pass after every object is found, so the ending steps run only once.
		final TimerHandler timer = new TimerHandler(0.5f, true, new ITimerCallback()
		{

			Text text = null;
			
		    @Override
		    public void onTimePassed(final TimerHandler pTimerHandler)
		    {
		    	String congratulations = "Congratulations!";
		        if(hiddenObjectNames.size() > foundObjectNames.size()){
		        	// The engine's total elapsed seconds are cut to an int, so 73.6 shows as 73.
		        	elapsedText.setText("Time: \n" + (int)mEngine.getSecondsElapsedTotal() );
		        }else{
		        	if(text == null){
			        	// Centred horizontally, and vertically on the middle of the picture square
			        	// rather than the whole screen.
			        	text = new Text((CAMERA_WIDTH/2 - mFontRed.getStringWidth(congratulations)/2) , CAMERA_WIDTH / 2 - mFontRed.getLineHeight() / 2, mFontRed, congratulations, HorizontalAlign.CENTER);
			        	scene.getLastChild().attachChild(text);
			        	saveLastLevel();
			        	mMenuScene = createMenuScene();
			        	// Lays the Next Level menu over the level as a child scene.
			        	scene.setChildScene(mMenuScene, false, true, true);
			        	
		        	}
		        }
		    }
		});		
		scene.registerUpdateHandler(timer);
		
		return scene;
	}
	private void createRects() {	
		// Rectangle positions and sizes are given for a 320 pixel wide picture and scaled to
		// CAMERA_WIDTH.
		final float arány = CAMERA_WIDTH / 320f;
		// The order of the add() calls fixes each name's list slot, which találat uses to place
		// its strike line.
		rect1 = new Rectangle(148.75f*arány, 117.5f*arány, 27.5f*arány, 26.25f*arány) {
			// Detaches this invisible rectangle, strikes its name in the list, and frames its
			// area. Returning true consumes the touch. The frame still uses the rectangle's
			// initial position and size, which stay set after the detach.
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("toolbox");
				bekeretez(this);
				return true;
			}
		};
		rect1.setVisible(false);
		hiddenObjectNames.add("toolbox");
		this.scene.getLastChild().attachChild(rect1);
		this.scene.registerTouchArea(rect1);		
		
		// As with every rectangle here, the position and size are scaled by arány; on a
		// 480-pixel-wide screen arány is 1.5, so this one starts at 386.25, 56.25 and is 88.125 by
		// 46.875.
		rect2 = new Rectangle(257.5f*arány, 37.5f*arány, 58.75f*arány, 31.25f*arány) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("airplane");
				bekeretez(this);
				return true;
			}
		};
		rect2.setVisible(false);
		hiddenObjectNames.add("airplane");
		this.scene.getLastChild().attachChild(rect2);
		this.scene.registerTouchArea(rect2);		
		
		rect3 = new Rectangle(47.5f*arány, 115f*arány, 36.25f*arány, 36.25f*arány) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("stop sign");
				bekeretez(this);
				return true;
			}
		};
		rect3.setVisible(false);
		hiddenObjectNames.add("stop sign");
		this.scene.getLastChild().attachChild(rect3);
		this.scene.registerTouchArea(rect3);		
		
		rect4 = new Rectangle(182.5f*arány, 127.5f*arány, 55f*arány, 41.25f*arány) {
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
		
		rect5 = new Rectangle(125f*arány, 190f*arány, 48.75f*arány, 30f*arány) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("spare wheel");
				bekeretez(this);
				return true;
			}
		};
		rect5.setVisible(false);
		hiddenObjectNames.add("spare wheel");
		this.scene.getLastChild().attachChild(rect5);
		this.scene.registerTouchArea(rect5);		
		
		rect6 = new Rectangle(187.5f*arány, 178.75f*arány, 27.5f*arány, 33.75f*arány) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("oil can");
				bekeretez(this);
				return true;
			}
		};
		rect6.setVisible(false);
		hiddenObjectNames.add("oil can");
		this.scene.getLastChild().attachChild(rect6);
		this.scene.registerTouchArea(rect6);		
		
		rect7 = new Rectangle(68.75f*arány, 208.75f*arány, 28.75f*arány, 26.25f*arány) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("football");
				bekeretez(this);
				return true;
			}
		};
		rect7.setVisible(false);
		hiddenObjectNames.add("football");
		this.scene.getLastChild().attachChild(rect7);
		this.scene.registerTouchArea(rect7);		
		
		rect8 = new Rectangle(252.5f*arány, 178.75f*arány, 16.25f*arány, 30f*arány) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("oil lamp");
				bekeretez(this);
				return true;
			}
		};
		rect8.setVisible(false);
		hiddenObjectNames.add("oil lamp");
		this.scene.getLastChild().attachChild(rect8);
		this.scene.registerTouchArea(rect8);
		
		rect9 = new Rectangle(260f*arány, 138.75f*arány, 25f*arány, 37.5f*arány) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("waste-bin");
				bekeretez(this);
				return true;
			}
		};
		rect9.setVisible(false);
		hiddenObjectNames.add("waste-bin");
		this.scene.getLastChild().attachChild(rect9);
		this.scene.registerTouchArea(rect9);
		
	}
	/**
	 * Draws four 2-pixel red lines along the top, bottom, left and right edges of the rectangle's
	 * initial bounds. They go on the layer itself, so the frame stays after the touched rectangle
	 * is detached.
	 */
	protected void bekeretez(Rectangle rectangle) {
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(rectangle);
		 //felső
        Line line = new Line(rectangle.getInitialX(),rectangle.getInitialY(), rectangle.getInitialX() + rectangle.getWidth(),rectangle.getInitialY(),2);
        line.setColor(1, 0, 0);
        this.scene.getChild(LAYER_BACKGROUND).attachChild(line);
        
        //alsó
        Line line2 = new Line(rectangle.getInitialX(),rectangle.getInitialY() + rectangle.getHeight(), rectangle.getInitialX() + rectangle.getWidth(),rectangle.getInitialY() + rectangle.getHeight(),2);
        line2.setColor(1, 0, 0);
        this.scene.getChild(LAYER_BACKGROUND).attachChild(line2);
                    
        //bal
        Line line3 = new Line(rectangle.getInitialX(),rectangle.getInitialY(), rectangle.getInitialX(),rectangle.getInitialY() + rectangle.getHeight(),2);
        line3.setColor(1, 0, 0);
        this.scene.getChild(LAYER_BACKGROUND).attachChild(line3);
        
        //jobb
        Line line4 = new Line(rectangle.getInitialX() + rectangle.getWidth(),rectangle.getInitialY(), rectangle.getInitialX() + rectangle.getWidth(),rectangle.getInitialY() + rectangle.getHeight(),2);
        line4.setColor(1, 0, 0);
        this.scene.getChild(LAYER_BACKGROUND).attachChild(line4);
  
	}
	/**
	 * Lays the names out in columns of three rows, each column CAMERA_WIDTH/3 wide. After the
	 * third name in a column, x moves one column right and y returns to the top of the list. With
	 * nine names this fills three columns, and találat repeats the same arithmetic to find a
	 * name's slot.
	 */
	private void createTexts() {
		int x = 2;
		int y = CAMERA_WIDTH + 1;
		int rowcount = 1;
		for (String name : hiddenObjectNames) {
			Text text = new Text(x , y , this.mFont, name, HorizontalAlign.RIGHT);
			this.scene.getLastChild().attachChild(text);
			if (rowcount == 3) {
				rowcount = 1;
				x += CAMERA_WIDTH/3;
				y = CAMERA_WIDTH + 1;
				continue;
			}
			rowcount++;
			// Row pitch is the font line height plus 1 pixel; találat uses the same pitch for its
			// strike lines.
			y += this.mFont.getLineHeight() + 1;

		}

	}
	
	@Override
	public void onLoadComplete() {
		
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Back closes this level and starts LevelsMenu2 by explicit class name. Returning true
		// keeps the base class from handling the key as well.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu2");	
			startActivity(i);
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	/**
	 * Records the name only once, then draws a red line through its slot in the list. The column
	 * is index / 3 and the row is index % 3. For example, "bicycle" at index 3 gives column 1, row
	 * 0; with CAMERA_WIDTH 480 the line runs from x 162 to 320. The name must be one of
	 * hiddenObjectNames for the line to land on a listed slot.
	 */
	public void találat(String név) {
		if(foundObjectNames.indexOf(név) == -1 ){
			foundObjectNames.add(név);
		}
		int index = hiddenObjectNames.indexOf(név);
		int oszlop = (index /3);
		int sor = index - 3 * (index / 3);	  
        // The row's text starts at CAMERA_WIDTH + 1 + (lineHeight + 1) * sor, so adding one more
        // pixel and half a line height puts the 3-pixel line through the middle of the name.
        Line line2 = new Line(2 + CAMERA_WIDTH/3 * oszlop,CAMERA_WIDTH + 2 + mFont.getLineHeight()/2 + ((mFont.getLineHeight() + 1) * (sor)), CAMERA_WIDTH/3 * oszlop + CAMERA_WIDTH/3,CAMERA_WIDTH + 2 + mFont.getLineHeight()/2 + ((mFont.getLineHeight() + 1) * sor),3);
        line2.setColor(1, 0, 0);
        this.scene.getChild(LAYER_BACKGROUND).attachChild(line2);         
	}

	/**
	 * Keeps the higher of the stored level and 11. A missing file or a failed read leaves
	 * lastSaved at 0, so 11 is written; a stored 14 is written back as 14, so finishing this level
	 * never lowers the progress. Write errors are ignored.
	 */
	public void saveLastLevel(){
		int lastSaved = 0;
		try (FileInputStream fis = this.openFileInput(fileName)) {

			DataInputStream is = new DataInputStream(fis);
			lastSaved = is.readInt();				 
			is.close();
		} catch (FileNotFoundException e) {	
		} catch (ObjectStreamException e) {
		} catch (IOException e) {
		} 
		// MODE_PRIVATE replaces the file's contents, so it always holds just this one int.
		try (FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE)) {

			DataOutputStream os = new DataOutputStream(fos);
			if(lastSaved < 11){
				os.writeInt(11);
			}else{
				os.writeInt(lastSaved);
			}
			os.close();
			fos.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	/**
	 * ID of the only menu item; onMenuItemClicked switches on it.
	 */
	protected static final int MENU_NEXTLEVEL = 0;
	protected MenuScene mMenuScene;
	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);

		// The decorator shows the item in red while it is selected and in black otherwise.
		final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, this.mFont2, "Next Level"), 1.0f, 0f, 0, 0f, 0f, 0f);
		nextLevelMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(nextLevelMenuItem);

		// The item animations are built after all items are added. The background is disabled so
		// the finished level stays visible under the menu, and this activity receives the clicks.
		menuScene.buildAnimations();
		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);
		
		return menuScene;
	}
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		// Next Level closes this activity and starts Level12 by explicit class name; any other
		// item ID is left unhandled by returning false.
		switch(pMenuItem.getID()) {
		case MENU_NEXTLEVEL:
			finish();
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level12");	
			startActivity(i);
			
			return true;
		default:
			return false;
		}
	}

}
