/*
 * Runs one hidden-object level as an AndEngine activity. A square picture fills the top of the
 * screen, nine invisible touch rectangles mark the objects on it, and the object names are listed
 * below it in three columns. Touching a rectangle removes it, records the name in
 * foundObjectNames, strikes the name through and frames the spot in red. A half-second timer shows
 * the elapsed seconds until every name is found. It then shows a congratulation, stores 16 as the
 * reached level unless save.dat already holds more, and opens a Next Level menu that starts
 * Level17. The engine calls onLoadEngine, onLoadResources and onLoadScene in that order, and the
 * scene code relies on the camera size and fonts set by the first two.
 */
package hu.cyderix.hiddenobject2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.opengl.GLES10;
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

public class Level16 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener
{
	/**
	 * Replaced by the display size in onLoadEngine before any scene code reads it. The width also
	 * sets the side of the square picture and the scale of the touch rectangles.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;
	/**
	 * Index of the scene's only layer, since the scene is built with one, so
	 * getChild(LAYER_BACKGROUND) and getLastChild() name the same layer.
	 */
	private static final int LAYER_BACKGROUND = 0;

	private Camera mCamera;
	private Texture mFontTexture;
	private Texture mFontTexture2;
	private Texture mFontTextureRed;
	private Font mFont;
	private Font mFont2;
	private Font mFontRed;

	private Texture mTextureBackground;
	private TextureRegion mTextureRegionBackground;

	/**
	 * Invisible touch areas, one per hidden object, built in createRects in picture units scaled
	 * by arány.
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
	Scene scene;

	/**
	 * Names in the order createRects adds them; that order fixes where createTexts lists each name
	 * and where találat draws its strike-through.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Holds each found name once; the level is complete when it is as large as hiddenObjectNames.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);
	/**
	 * Scale from the coordinates written in createRects to scene units, set there from
	 * CAMERA_WIDTH. With CAMERA_WIDTH 320, rect1 starts at 96*1.25 = 120, 38*1.25 = 47.5 and is
	 * 95 x 86.25 in size.
	 */
	private float arány;
	/**
	 * ID of the only menu item, matched in onMenuItemClicked.
	 */
	protected static final int MENU_NEXTLEVEL = 0;
	protected MenuScene mMenuScene;
	/**
	 * App-private file holding one int, the highest level reached, which saveLastLevel reads and
	 * rewrites.
	 */
	private static final String fileName = "save.dat"; 
	@Override
	protected void onSetContentView() {
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams =
			 new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
									      FrameLayout.LayoutParams.FILL_PARENT);

		this.adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
				
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);
		   
		final RelativeLayout.LayoutParams surfaceViewLayoutParams =
				new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
	        // The game surface is aligned to the bottom of the layout and the banner to the top of
	        // the same parent.
	        surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    
		final RelativeLayout.LayoutParams adViewLayoutParams =
				    new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
				    adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				    // A wrap-content height keeps the banner to its own size instead of the full
				    // surface size copied from createSurfaceViewLayoutParams.
				    adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
				    adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(this.adView, adViewLayoutParams);
				    
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);

		this.adView.loadAd(new AdRequest());
	}
	@Override
	public Engine onLoadEngine() {
	Display display = this.getWindowManager().getDefaultDisplay();
	int width = display.getWidth(); // deprecated
	// Leaves 50 pixels of display height outside the camera; for example, a 480 x 800 display
	// gives a 480 x 750 camera.
	int height = display.getHeight() - 50; // deprecated
	CAMERA_WIDTH = width;
	CAMERA_HEIGHT = height;

	this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
	
	   // RatioResolutionPolicy keeps the camera's width-to-height ratio when the surface is sized.
	   return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(width, height), this.mCamera));
	  }

	@Override
	public void onLoadResources() {
		//Regular font
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Black 16-point bold font for the name list, whose line height also sets the row spacing
		// in createTexts and találat.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		this.getEngine().getTextureManager().loadTexture(this.mFontTexture);
		this.getEngine().getFontManager().loadFont(this.mFont);
		
		//Red
		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Red 18-point bold font for the timer and the congratulation.
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		this.getEngine().getTextureManager().loadTexture(this.mFontTextureRed);
		this.getEngine().getFontManager().loadFont(this.mFontRed);
		
		 //nagy fehér font
	      this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	      FontFactory.setAssetBasePath("font/");
	      // White 24-point font for the menu item, loaded from font/Plok.ttf through the asset
	      // base path set just above.
	      this.mFont2 = FontFactory.createFromAsset(mFontTexture2, this, "Plok.ttf",24, true, Color.WHITE);
	      this.getEngine().getTextureManager().loadTexture(mFontTexture2);
	      this.getEngine().getFontManager().loadFont(mFont2);
		
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		// The 256 x 256 picture; its pixel coordinates are the units createRects uses before
		// scaling.
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this, "gfx/lvl16.png", 0, 0);
		this.getEngine().getTextureManager().loadTexture(this.mTextureBackground);
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.scene = new Scene(1);
		this.scene.setBackground(new ColorBackground(1, 1, 1));
		// Stretches the picture to a CAMERA_WIDTH square at the top left, so the area below y =
		// CAMERA_WIDTH stays free for the name list.
		this.scene.getChild(LAYER_BACKGROUND).attachChild(new Sprite(0, 0, CAMERA_WIDTH,CAMERA_WIDTH, this.mTextureRegionBackground));
		
		// createRects must run before createTexts, because the texts are built from the names
		// createRects adds.
		createRects();
		createTexts();
		scene.setTouchAreaBindingEnabled(true);

		// Placed against the right edge with a 2-pixel margin and half a line below the top.
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH-this.mFontRed.getStringWidth("Time:  ")-2, 
				 this.mFontRed.getLineHeight()/2+2,  mFontRed, "Time:",this.mFontRed.getStringWidth("Time:  ")); 
		this.scene.getLastChild().attachChild(elapsedText);
		this.scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() 
	      {                       
					// A field of the callback, so it stays set across ticks: the congratulation,
					// save and menu happen on the first tick after the last find and never again.
					Text text = null;
	              public void onTimePassed(final TimerHandler pTimerHandler) 
	              {       
	            	  String gz = "Congratulations!"; 
	            	  // Until every name is found, the text shows whole seconds since the engine
	            	  // started, truncated by the int cast; after that it keeps its last value.
	            	  if (hiddenObjectNames.size()>foundObjectNames.size())
	            	  {
	                    elapsedText.setText("Time: " + "\n" + (int)Level16.this.mEngine.getSecondsElapsedTotal()); 
	            	  }
	            	  else  
	            	  {	if (text == null)	  
	            		
	            		  {
	            		  // Centres the red text horizontally and at half the height of the square
	            		  // picture.
	            		  text = new Text(CAMERA_WIDTH/2-Level16.this.mFontRed.getStringWidth(gz)/2, CAMERA_WIDTH/2-Level16.this.mFontRed.getLineHeight()/2, Level16.this.mFontRed,gz, HorizontalAlign.CENTER);
	            		  Level16.this.scene.getLastChild().attachChild(text);
	            		  saveLastLevel();
	            		  mMenuScene = createMenuScene(); 
			        	  // The false flag leaves the level drawn under the menu, and the two true
			        	  // flags give updates and touches to the menu.
			        	  scene.setChildScene(mMenuScene, false, true, true);
	            		  }
	            	  }
	              }
	      }));
		

		return this.scene;
	}

	private void createRects() {
		// Must be set before any rectangle below is built, since every coordinate is multiplied by
		// it.
		arány = CAMERA_WIDTH / 256f;
		rect1 = new Rectangle(96*arány, 38*arány, 76*arány, 69*arány) 
		{
		// Each handler detaches its rectangle from the layer, ticks its name with találat, then
		// frames it with bekeretez. The same pattern repeats for rect2 to rect9 with their own
		// names.
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		{
			 // The lift of the touch fires the area again, because the touch stays bound to it;
			 // találat does not count a name twice.
			 scene.getChild(LAYER_BACKGROUND).detachChild(this);
		
		    találat("stop sign");
		    bekeretez(this);
			 return true;	
		}
		};
		rect1.setVisible(false);
		// Each name is added right after its rectangle, so the indexes run 0 for stop sign, 1 for
		// box, and so on up to 8 for pallet.
		this.hiddenObjectNames.add("stop sign");
		this.scene.getLastChild().attachChild(rect1);
		this.scene.registerTouchArea(rect1);

		// In picture units, box spans x 196 to 237 and y 93 to 119, overlapping the can area at x
		// 196 to 206, y 102 to 119.
		rect2 = new Rectangle(196*arány, 93*arány, 41*arány, 26*arány) 
		{
		  @Override
		  public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		  {
			 scene.getChild(LAYER_BACKGROUND).detachChild(this);
		     találat("box");
		     bekeretez(this);
		     return true;	
		  }
		};
		rect2.setVisible(false);
		this.hiddenObjectNames.add("box");
		this.scene.getLastChild().attachChild(rect2);
		this.scene.registerTouchArea(rect2);

		rect3 = new Rectangle(187*arány, 102*arány, 19*arány, 26*arány) 
		{
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		{
			 scene.getChild(LAYER_BACKGROUND).detachChild(this);
			 találat("can");
			 bekeretez(this);
		     return true;	
		}
		};
		rect3.setVisible(false);
		this.hiddenObjectNames.add("can");
		this.scene.getLastChild().attachChild(rect3);
		this.scene.registerTouchArea(rect3);

		rect4 = new Rectangle(229*arány, 117*arány, 27*arány, 42*arány) 
		{
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		{
		scene.getChild(LAYER_BACKGROUND).detachChild(this);
		találat("owl");
		bekeretez(this);
			 return true;	
		}
		};
		rect4.setVisible(false);
		this.hiddenObjectNames.add("owl");
		this.scene.getLastChild().attachChild(rect4);
		this.scene.registerTouchArea(rect4);

		// Ball spans x 227 to 256 and y 151 to 185, overlapping the owl area at x 229 to 256, y
		// 151 to 159.
		rect5 = new Rectangle(227*arány, 151*arány, 29*arány, 34*arány) 
		{
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		{
		 scene.getChild(LAYER_BACKGROUND).detachChild(this);
		találat("ball");
		bekeretez(this);
		       return true;	
		}
		};
		rect5.setVisible(false);
		this.hiddenObjectNames.add("ball");
		this.scene.getLastChild().attachChild(rect5);
		this.scene.registerTouchArea(rect5);

		rect6 = new Rectangle(152*arány, 114*arány, 27*arány, 31*arány) 
		{
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		{
			 scene.getChild(LAYER_BACKGROUND).detachChild(this);
			 találat("boots");
			 bekeretez(this);
			 return true;	
		}
		};
		rect6.setVisible(false);
		this.hiddenObjectNames.add("boots");
		this.scene.getLastChild().attachChild(rect6);
		this.scene.registerTouchArea(rect6);

		// Lamp spans x 10 to 79 and y 13 to 121, overlapping the angel area at x 58 to 79, y 60 to
		// 119.
		rect7 = new Rectangle(10*arány, 13*arány, 69*arány, 108*arány) 
		{
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		{
			 scene.getChild(LAYER_BACKGROUND).detachChild(this);
			 találat("lamp");
			 bekeretez(this);
		     return true;	
		}
		};
		rect7.setVisible(false);
		this.hiddenObjectNames.add("lamp");
		this.scene.getLastChild().attachChild(rect7);
		this.scene.registerTouchArea(rect7);

		rect8 = new Rectangle(58*arány, 60*arány, 45*arány, 59*arány) 
		{
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		{
			 scene.getChild(LAYER_BACKGROUND).detachChild(this);
			 találat("angel");
			 bekeretez(this);
			 return true;	
		}
		};
		rect8.setVisible(false);
		this.hiddenObjectNames.add("angel");
		this.scene.getLastChild().attachChild(rect8);
		this.scene.registerTouchArea(rect8);

		// Pallet spans x 38 to 95 and y 105 to 138, overlapping the angel area at x 58 to 95, y
		// 105 to 119.
		rect9 = new Rectangle(38*arány, 105*arány, 57*arány, 33*arány) 
		{
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		{
			 scene.getChild(LAYER_BACKGROUND).detachChild(this);
			 találat("pallet");
			 bekeretez(this);
			 return true;	
		}
		};
		rect9.setVisible(false);
		this.hiddenObjectNames.add("pallet");
		this.scene.getLastChild().attachChild(rect9);
		this.scene.registerTouchArea(rect9);
	}
	/**
	 * Draws a red frame of four 2-pixel lines along the rectangle's edges on the background layer.
	 * getInitialX and getInitialY give the constructor position, which these rectangles never
	 * change.
	 */
	protected void bekeretez(Rectangle rectangle) 
	{
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(rectangle);
		Line line = new Line(
		rectangle.getInitialX(),
		rectangle.getInitialY(),
		rectangle.getInitialX()+rectangle.getWidth(),
		rectangle.getInitialY(), 2);
		line.setColor(1, 0, 0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line);
		//lower line 
		Line line2 = new Line(rectangle.getInitialX(),
		rectangle.getInitialY()+rectangle.getHeight(),
		rectangle.getInitialX()+rectangle.getWidth(),
		rectangle.getInitialY()+rectangle.getHeight(), 2);
		line2.setColor(1, 0, 0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line2);
		//left linja 
		Line line3 = new Line(rectangle.getInitialX(),
		rectangle.getInitialY(), rectangle.getInitialX(),
		rectangle.getInitialY()+rectangle.getHeight(), 2);
		line3.setColor(1, 0, 0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line3);
		//right linja 
		Line line4 = new Line(rectangle.getInitialX()+rectangle.getWidth(),
		rectangle.getInitialY(),
		rectangle.getInitialX()+rectangle.getWidth(),
		rectangle.getInitialY()+rectangle.getHeight(), 2);
		line4.setColor(1, 0, 0);
		this.scene.getChild(LAYER_BACKGROUND).attachChild(line4);
	 }
	private void createTexts() {
		
		
		// Names start one pixel below the square picture.
		int y = CAMERA_WIDTH + 1;
		int x=2;
		int rowcount = 1;
		// three names per column
		for (String s: hiddenObjectNames)
		{
			Text text = new Text(x,
					             y ,
					             this.mFont, s, HorizontalAlign.RIGHT );
			this.scene.getLastChild().attachChild(text);
			if (rowcount == 3)
			{
				rowcount=1;
				
				// Integer division; with CAMERA_WIDTH 480 the columns start at x 2, 162 and 322,
				// the same starts that találat uses.
				x+=CAMERA_WIDTH/3; 
				y = CAMERA_WIDTH + 1;
				continue;
			}
					// The row step of line height plus one is repeated in találat, which keeps the
					// strike-throughs on their names.
					y+=this.mFont.getLineHeight() + 1;
					rowcount++;
		
		}		
	}

	@Override
	public void onLoadComplete() {

	}
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean bRet;
		switch(pKeyCode){
		case KeyEvent.KEYCODE_BACK:
		// Only a Back press with ACTION_DOWN leaves the level; any other Back action has no break
		// here and falls through to the default branch.
		if (pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			 // Closes this level and opens LevelsMenu2 by class name.
			 finish();
			Intent i = new Intent();
			i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu2");
			startActivity(i);
		bRet = true;
		break;
		}
		default:
		bRet = super.onKeyDown(pKeyCode, pEvent);
		break;
		}
		return bRet;
	}

	/**
	 * Records the name once, then draws a 3-pixel red line through its entry in the list.
	 */
	public void találat(String név) {
	 if (foundObjectNames.indexOf(név)==-1) 
		{ 
		foundObjectNames.add(név);
		}
	
	 int index = hiddenObjectNames.indexOf(név);
	 
	 // Column and row follow the three-per-column layout of createTexts: owl has index 3, giving
	 // column 1, row 0, so with CAMERA_WIDTH 480 the line runs from x 162 to 320.
	 int oszlop = index / 3;
	 int sor = index - (index / 3 )*3 ;
	 
	// The y value is half a line below where that row's text starts (CAMERA_WIDTH + 1 plus one row
	// step per row), which puts the line through the middle of the name.
	Line line = new Line((CAMERA_WIDTH/3*oszlop)+2,
						 CAMERA_WIDTH+2+this.mFont.getLineHeight()/2+(this.mFont.getLineHeight()+1)*sor,
						 (CAMERA_WIDTH/3*oszlop)+CAMERA_WIDTH/3,
						 CAMERA_WIDTH+2+this.mFont.getLineHeight()/2+(this.mFont.getLineHeight()+1)*sor, 3);
	 line.setColor(1, 0, 0);
	 scene.getChild(LAYER_BACKGROUND).attachChild(line);
	}

	  public void saveLastLevel()
	  {
		  // Stays 0 when the file is missing, empty or unreadable, because each read failure is
		  // caught and ignored.
		  int last = 0;
		  try (FileInputStream fis = openFileInput(fileName)) {                    // catches IOException below
	        	DataInputStream is = new DataInputStream(fis);
					last = is.readInt();
					is.close();
		  }
        catch (FileNotFoundException e) 
        	{}
        catch (ObjectStreamException ex) 
        	{}
        catch (IOException ioe)  
        {}

		  // MODE_PRIVATE replaces the file's contents with the single int written below.
		  try (FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE)) {                    // catches IOException below
	        	DataOutputStream os = new DataOutputStream(fos);
					// Keeps a stored value above 16, so replaying this level never lowers
					// progress: a stored 20 is written back as 20, while a stored 9 or a missing
					// file gives 16.
					if (last < 16)
					{
					last = 16;
					}
					os.writeInt(last);
					os.close();
			fos.close();
		  }
       catch (FileNotFoundException e) 
       	{}
       catch (IOException ioe)  
       {}
	    }
	  

	  protected MenuScene createMenuScene()
		{
			final MenuScene menuScene = new MenuScene(this.mCamera);

			// The item turns red when selected and is black otherwise.
			final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, this.mFont2, "Next Level"), 1.0f, 0, 0, 0.0f, 0, 0);
			nextLevelMenuItem.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
			menuScene.addMenuItem(nextLevelMenuItem);
			// Lays out the items already added, so it must follow addMenuItem.
			menuScene.buildAnimations();
			
			// With no backdrop, the finished level stays visible behind the item.
			menuScene.setBackgroundEnabled(false);
			menuScene.setOnMenuItemClickListener(this);
			return menuScene;
		}
	  
	  @Override
		public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		  switch(pMenuItem.getID())
			{
				
					// Closes this level and opens Level17 by class name.
					case MENU_NEXTLEVEL:
						finish();
						Intent i = new Intent();
						i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level17");
						startActivity(i);
						return true;	
				  // No other item IDs are handled, so any other item reports the click as
				  // unhandled.
				  default:	return false;
				}
		}
}
