/*
 * Runs one hidden-object level as an AndEngine game activity. A square picture fills the top of
 * the camera, nine invisible rectangles over it act as touch targets, and their names are listed
 * below it in columns of three. Touching a target calls találat to strike its name from the list
 * and bekeretez to frame it in red, and both work from the shared hiddenObjectNames and
 * foundObjectNames lists. A half-second timer shows elapsed seconds until every listed name is
 * found, then shows a congratulation, records progress in a private file and opens a one-item
 * menu. That menu, like the back key, finishes this activity and starts another one by class name.
 */
package hu.cyderix.hiddenobject2;

import android.content.Context;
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
import java.util.Iterator;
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

public class Level1 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener{
	/**
	 * These are defaults only until onLoadEngine overwrites both from the display, and every
	 * layout computation reads them after that. Being static, the values are shared by all
	 * instances.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;
	
	Scene scene;
	
	/**
	 * Index of the scene's only layer. Scene(1) creates one layer, so getChild(LAYER_BACKGROUND)
	 * and getLastChild return the same one.
	 */
	private static final int LAYER_BACKGROUND = 0;
	
	private Camera mCamera;

	private Texture mTextureBackground;
	private RepeatingSpriteBackground mWoodBackground;
	private Font mFont;
	private Font mFont2;
	private Font mFontRed;
	private Texture mFontTexture;
	private Texture mFontTexture2;
	private Texture mFontTextureRed;
		
	private TextureRegion mTextureRegionBackground;
	
	/**
	 * Names are kept in the order createRects adds them. A name's index fixes its column (index/3)
	 * and row (index%3) both in createTexts and in találat.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Holds each found name at most once. The level counts as done when its size reaches the size
	 * of hiddenObjectNames.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);
	
	protected MenuScene mMenuScene;
	private AdView adView;
	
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
	 * Places the render surface at the bottom and the ad banner at the top of a RelativeLayout.
	 * mEngine is already set here because the base activity calls onLoadEngine before this method.
	 */
	@Override
	protected void onSetContentView() {
		final RelativeLayout relativeLayout = new RelativeLayout(this);
	    final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
	        FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

	    this.adView = new AdView(this, AdSize.BANNER, "ADMOB_PUBLISHER_ID");
	    
	    this.mRenderSurfaceView = new RenderSurfaceView(this);
	    mRenderSurfaceView.setRenderer(mEngine);
	    

	    final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
	    surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    // Starts from the surface parameters, then overrides the width and height so the banner
	    // spans the full width and takes only its own height.
	    final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
	    adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	    
	    adViewLayoutParams.height=RelativeLayout.LayoutParams.WRAP_CONTENT;
	    adViewLayoutParams.width=RelativeLayout.LayoutParams.FILL_PARENT;
	    
	    relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
	    relativeLayout.addView(this.adView, adViewLayoutParams);


	    this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	    // The ad request is sent only after the layout has been set as the content view.
	    this.adView.loadAd(new AdRequest());
		
	}
	
	
	/**
	 * Sizes the camera from the display, so the picture and the name list scale with the screen.
	 */
	@Override
	public Engine onLoadEngine() {
		
		Display display= getWindowManager().getDefaultDisplay();
		                
		CAMERA_WIDTH=display.getWidth();
		// The height loses 50 pixels, so a 480 by 800 display gives a 480 by 750 camera.
		// RatioResolutionPolicy then keeps the surface at that ratio.
		CAMERA_HEIGHT=display.getHeight()-50;
		
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument asks for full screen, and the orientation is locked to portrait.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, 
		new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera));
		
	}

	/**
	 * Loads three fonts and the picture and background textures. Each texture must be loaded into
	 * the texture manager, and each font into the font manager, before the scene can draw them.
	 */
	@Override
	public void onLoadResources() {
		
		// load Font
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// mFont writes the name list, mFontRed the timer and the congratulation, and mFont2 the
		// menu item.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		//load red Font
		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);
		
		//load Font 2
		this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Sets the asset folder used by the next createFromAsset call, so Plok.ttf is read from
		// assets/font/.
		FontFactory.setAssetBasePath("font/");
		this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		this.mEngine.getFontManager().loadFont(this.mFont2);
		
		
		
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		// The picture is placed at the texture origin, so it must fit inside the 256 by 256
		// texture. The sprite later stretches it to the camera width.
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this, "gfx/lvl1.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);
		// Tiles background.png over the whole camera area behind the scene's layer.
		this.mWoodBackground = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(), new AssetTextureSource(this, "gfx/background.png"));

		
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// This single layer holds the picture, the touch rectangles, the name list, the frames,
		// the strike lines and the texts.
		this.scene = new Scene(1);
		
		scene.setBackground(this.mWoodBackground);
		// Width and height are both CAMERA_WIDTH, so the picture is a square at the top. The name
		// list starts just below it, at y = CAMERA_WIDTH + 1.
		scene.getChild(LAYER_BACKGROUND).attachChild(new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH, mTextureRegionBackground));
		
		
		
		// Create the hidden object touch areas and their name list
		createRects();
		// Must come after createRects, because it lays out hiddenObjectNames, which createRects
		// fills.
		createTexts();
		
		// Routes the later events of a touch to the area where that touch started.
		scene.setTouchAreaBindingEnabled(true);

		// Right-aligned 2 pixels from the camera's right edge, measured on "Time:  ". The last
		// argument sets how many characters the text can hold; here it is that same pixel width,
		// which leaves room for the two-line time.
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH - mFontRed.getStringWidth("Time:  ")-2, mFontRed.getLineHeight() / 2+2, mFontRed, "Time:", mFontRed.getStringWidth("Time:  "));
		scene.getLastChild().attachChild(elapsedText);
		
		// Fires every 0.5 seconds and repeats.
		scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback(){
			
			// Stays null until the level is complete. The null check below makes the completion
			// steps run only once, even though the timer keeps firing.
			private Text text = null;
			
			public void onTimePassed(final TimerHandler pTimerHandler) {
				final String gz = "Congratulations!";
				// While some names are still unfound, shows whole seconds since the engine
				// started; for example, 83.7 seconds prints as 83.
				if(hiddenObjectNames.size() > foundObjectNames.size()){
					elapsedText.setText("Time: " + "\n" + (int)mEngine.getSecondsElapsedTotal());
				} else {
					if(text == null){
						// Centers the message horizontally and at mid-height of the square
						// picture, both computed from CAMERA_WIDTH.
						text = new Text((CAMERA_WIDTH)/2 - mFontRed.getStringWidth(gz)/2,(CAMERA_WIDTH)/2 - mFontRed.getLineHeight()/2,mFontRed,gz, HorizontalAlign.CENTER);
						scene.getLastChild().attachChild(text);
						saveLastLevel();
						mMenuScene = createMenuScene();
						// Attaches the menu as a child scene. The three flags make it modal for
						// update and touch but not for drawing, so the picture stays visible while
						// the targets stop taking touches.
						scene.setChildScene(mMenuScene, false, true, true);
					}
				}
			}
		}));

		return scene;
	}
	
	/**
	 * Creates the nine invisible rectangles. Each one's touch handler passes its name to találat
	 * and itself to bekeretez, and each name is added to hiddenObjectNames in creation order.
	 */
	private void createRects()
	{
		
		// Coordinates are given for a 320 pixel wide picture and scaled to CAMERA_WIDTH. The
		// rectangle is invisible and only serves as a touch area.
		final float arány = CAMERA_WIDTH / 320f;
		// With CAMERA_WIDTH 480, arány is 1.5, so rect1 sits at (151.875, 399.375) and measures
		// 196.875 by 56.25.
		rect1 = new Rectangle(101.25f*arány, 266.25f*arány ,131.25f*arány , 37.5f*arány) {
		        @Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		        		float pTouchAreaLocalX, float pTouchAreaLocalY) 
		        {	
		        	
		        	// Detaching the rectangle only removes it from the layer. bekeretez
		        	// unregisters its touch area.
		        	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		        	találat("numbers");
		        	bekeretez(this);
		        	return true;
		        }
		};
		rect1.setVisible(false);
		hiddenObjectNames.add("numbers");
		this.scene.getLastChild().attachChild(rect1);
		// Attaching only puts the rectangle in the layer. Registering it is what makes
		// onAreaTouched fire.
		this.scene.registerTouchArea(rect1);
		
		rect2 = new Rectangle(241.25f*arány, 91.25f*arány ,77.5f*arány , 103.75f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				scene.getChild(LAYER_BACKGROUND).detachChild(this);	
				találat("flamingo");
				bekeretez(this);
				return true;
			}
		};
		rect2.setVisible(false);
		hiddenObjectNames.add("flamingo");
		this.scene.getLastChild().attachChild(rect2);			
		this.scene.registerTouchArea(rect2);
				
		rect3 = new Rectangle(3.75f*arány, 138.75f*arány ,32.5f*arány , 50f*arány) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		    		float pTouchAreaLocalX, float pTouchAreaLocalY) 
		    {
		    	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		    	találat("pelican");
		    	bekeretez(this);
		    	return true;
		    }
		};
		rect3.setVisible(false);
		hiddenObjectNames.add("pelican");
		this.scene.getLastChild().attachChild(rect3);	
		this.scene.registerTouchArea(rect3);

		rect4 = new Rectangle(262.5f*arány, 241.25f*arány ,57.5f*arány , 78.75f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				scene.getChild(LAYER_BACKGROUND).detachChild(this);	
				találat("lizzard");
				bekeretez(this);
				return true;
			}
		};
		rect4.setVisible(false);
		hiddenObjectNames.add("lizzard");
		this.scene.getLastChild().attachChild(rect4);
		this.scene.registerTouchArea(rect4);
		
		rect5 = new Rectangle(250f*arány, 2.5f*arány ,70*arány , 98.75f*arány) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		    		float pTouchAreaLocalX, float pTouchAreaLocalY) 
		    {
		    	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		    	találat("sea-gull");
		    	bekeretez(this);
		    	return true;
		    }
		};
		rect5.setVisible(false);
		hiddenObjectNames.add("sea-gull");
		this.scene.getLastChild().attachChild(rect5);
		this.scene.registerTouchArea(rect5);
		
		rect6 = new Rectangle(81.25f*arány, 140f*arány ,75*arány , 65f*arány) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		    		float pTouchAreaLocalX, float pTouchAreaLocalY) 
		    {
		    	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		    	találat("sand castle");
		    	bekeretez(this);
		    	return true;
		    }
		};
		rect6.setVisible(false);
		hiddenObjectNames.add("sand castle");
		this.scene.getLastChild().attachChild(rect6);
		this.scene.registerTouchArea(rect6);
		
		rect7 = new Rectangle(68.75f*arány, 285f*arány ,33.75f*arány , 33.75f*arány) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		    		float pTouchAreaLocalX, float pTouchAreaLocalY) 
		    {
		    	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		    	találat("apple");
		    	bekeretez(this);
		    	return true;
		    }
		};
		rect7.setVisible(false);
		hiddenObjectNames.add("apple");
		this.scene.getLastChild().attachChild(rect7);
		this.scene.registerTouchArea(rect7);
		
		rect8 = new Rectangle(1.25f*arány, 248.75f*arány ,27.5f*arány , 28.75f*arány) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		    		float pTouchAreaLocalX, float pTouchAreaLocalY) 
		    {
		    	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		    	találat("orange");
		    	bekeretez(this);
		    	return true;
		    }
		};
		rect8.setVisible(false);
		hiddenObjectNames.add("orange");
		this.scene.getLastChild().attachChild(rect8);
		this.scene.registerTouchArea(rect8);
		
		rect9 = new Rectangle(200f*arány, 145f*arány ,38.75f*arány , 33.75f*arány) {
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		    		float pTouchAreaLocalX, float pTouchAreaLocalY) 
		    {
		    	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		    	találat("starfish");
		    	bekeretez(this);
		    	return true;
		    }
		};
		rect9.setVisible(false);
		hiddenObjectNames.add("starfish");
		this.scene.getLastChild().attachChild(rect9);
		this.scene.registerTouchArea(rect9);
	}

	/**
	 * Marks a found object: it removes the object's touch area and draws four 2-pixel red lines
	 * along the rectangle's edges, using its initial position and its size.
	 */
	protected void bekeretez(Rectangle rectangle) {
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(rectangle);
		
		// The lines are attached to the layer on their own, so they stay after the rectangle is
		// detached.
		final Line felső = new Line(rectangle.getInitialX(), rectangle.getInitialY(), rectangle.getInitialX() + rectangle.getWidth(), rectangle.getInitialY(), 2);
		felső.setColor(1, 0, 0);
    	this.scene.getChild(LAYER_BACKGROUND).attachChild(felső);
    	
    	final Line alsó = new Line(rectangle.getInitialX(), rectangle.getInitialY() +rectangle.getHeight(), rectangle.getInitialX() + rectangle.getWidth(), rectangle.getInitialY() +rectangle.getHeight(), 2);
    	alsó.setColor(1, 0, 0);
    	this.scene.getChild(LAYER_BACKGROUND).attachChild(alsó);
    	final Line bal = new Line(rectangle.getInitialX(), rectangle.getInitialY(), rectangle.getInitialX(), rectangle.getInitialY() +rectangle.getHeight(), 2);
    	bal.setColor(1, 0, 0);
    	this.scene.getChild(LAYER_BACKGROUND).attachChild(bal);
    	final Line jobb = new Line(rectangle.getInitialX() +rectangle.getWidth(), rectangle.getInitialY(), rectangle.getInitialX() + rectangle.getWidth(), rectangle.getInitialY() +rectangle.getHeight(), 2);
    	jobb.setColor(1, 0, 0);
    	this.scene.getChild(LAYER_BACKGROUND).attachChild(jobb);
		
	}
	
	/**
	 * Writes each hidden name as a text, three per column. After the third row, x moves a third of
	 * the width to the right and y returns to the top of the list.
	 */
	private void createTexts()
	{
		// Top of the list, one pixel below the square picture.
		int y=CAMERA_WIDTH+1;
		int x=2;
		int rowcount=1;
		Iterator<String> iterator = hiddenObjectNames.iterator();
		while (iterator.hasNext()) {
			Text text = new Text(x,y,mFont,iterator.next(),HorizontalAlign.RIGHT);
			this.scene.getLastChild().attachChild(text);
			if(rowcount==3)
			{
				rowcount=1;
				x+=CAMERA_WIDTH/3;
				y=CAMERA_WIDTH+1;
			}
			else
			{
				// Rows step by lineHeight + 1, the same step találat uses to place its strike
				// line. Example: index 4 ("sea-gull") lands in column 1, row 1, at x = 2 + W/3 and
				// y = W + 2 + lineHeight.
				y+=mFont.getLineHeight()+1;
				rowcount++;
			}
	    }			
	}

	@Override
	public void onLoadComplete() {
		
	}
	
	/**
	 * The back key goes to LevelsMenu instead of taking the default action.
	 */
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean bReturn = false;
		// finish comes before startActivity. Returning true stops the base class from also
		// handling the key.
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			Intent i=new Intent();
			i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu");
			startActivity(i);
			
			bReturn = true;
		} else
			bReturn = super.onKeyDown(pKeyCode, pEvent);
		return bReturn;
	}
	
	/**
	 * Records név as found and draws a 3-pixel red line across its entry in the name list.
	 */
	public void találat(String név)
	{
		// The lift of a touch reaches this method again because the touch stays bound to its area.
		// The name is added only once, but another strike line is drawn.
		if(foundObjectNames.indexOf(név)==-1)
			foundObjectNames.add(név);
		
		// Every caller passes a name that createRects added, so index runs from 0 to 8. oszlop is
		// the column, and sor equals index mod 3, the row, matching createTexts; for example,
		// "orange" at index 7 gives column 2, row 1.
		int index=hiddenObjectNames.indexOf(név);
		int oszlop=index/3;
		int sor=index-(index/3)*3;
		
		
		
		// The strike line spans one column: from 2+W/3*column to W/3*(column+1). With W=480 and
		// column 1, that is 162 to 320. Its y is the top of the list plus half a line height plus
		// (lineHeight+1) per row, the step of the list.
		final Line line = new Line(2+CAMERA_WIDTH/3*oszlop, (CAMERA_WIDTH)+2+mFont.getLineHeight()/2+(mFont.getLineHeight()+1)*sor , (CAMERA_WIDTH)/3 + CAMERA_WIDTH/3*oszlop, (CAMERA_WIDTH) + 2 + mFont.getLineHeight()/2+(mFont.getLineHeight()+1)*sor, 3);
		line.setColor(1, 0, 0);
    	this.scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
		
	}
	
	/**
	 * A private app file that holds one int, the level progress.
	 */
	private static final String fileName = "save.dat";
	
	/**
	 * Reads the stored level, or 0 if the file cannot be read, raises it to at least 1 and writes
	 * it back. A higher stored level is written back unchanged.
	 */
	public void saveLastLevel()
    {
		int level=0;
		
		// try-with-resources closes the input stream even when readInt throws.
		try (FileInputStream fis = openFileInput(fileName)) {
		     DataInputStream is = new DataInputStream(fis);
		    
		     level=is.readInt();
		     
		     is.close();
		   }
		   catch(FileNotFoundException fnfe) {
		      //Nincs még save file
		   }
		   catch(ObjectStreamException oe) {
		      
		   }
		   catch(IOException e) {
		    
		   }
	
		// MODE_PRIVATE replaces the file's contents with the single int written here.
		try (FileOutputStream fos = openFileOutput(fileName,Context.MODE_PRIVATE)) {
            DataOutputStream os = new DataOutputStream(fos);
            if(level<1)
            	level=1;
            	
            os.writeInt(level);
            os.close();
            fos.close();
                    
    }
    catch(FileNotFoundException fnfe) {
       
    }
    catch(IOException e) {
     
    }
    }
	
	/**
	 * Builds a menu with one "Next Level" item and sets this activity as its click listener.
	 */
	protected MenuScene createMenuScene() 
	{
		final MenuScene menuScene = new MenuScene(this.mCamera);
	
		// The item is red while selected and black otherwise.
		final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, mFont2, "Next Level"),1f,0,0,0,0,0);
		nextLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(nextLevelMenuItem);
	
		// Lays out the items already added, so it must run after addMenuItem.
		menuScene.buildAnimations();
	
		// With no menu background, the finished picture stays visible under the item.
		menuScene.setBackgroundEnabled(false);
	
		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}
	
	protected static final int MENU_NEXTLEVEL = 0;
	/**
	 * Handles clicks from the menu built by createMenuScene, whose only item ID is MENU_NEXTLEVEL.
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,final IMenuItem pMenuItem, final float pMenuItemLocalX,final float pMenuItemLocalY) {
		switch(pMenuItem.getID()) {
		
		// Finishes this level and starts Level2 by class name. Any other ID returns false and
		// leaves the click unhandled.
		case MENU_NEXTLEVEL:
			finish();
			Intent i=new Intent();
			i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level2");
			startActivity(i);
			return true;
		
		default:
			return false;
		}
	}
	
	
	
}
