/*
 * Runs one hidden-object level as an AndEngine activity: a square picture fills the top of the
 * camera, invisible touch rectangles sit over nine objects, and their names are listed in three
 * columns below the picture. AndEngine calls onLoadEngine, onLoadResources and onLoadScene in that
 * order, and the scene relies on the camera size and fonts set by the first two. A touch on a
 * rectangle goes to találat, which records the name and strikes it through in the list, and to
 * bekeretez, which frames the object in red. A half-second timer compares the two name vectors;
 * once they match it saves progress to save.dat and shows a menu whose only item starts Level13.
 */
package hu.cyderix.hiddenobject2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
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

public class Level12 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener{

	/**
	 * Static and not final: onLoadEngine overwrites both with the display size, so these defaults
	 * hold only until then and every later layout value derives from the overwritten ones.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;
	/**
	 * Private app file holding a single int, the highest level reached, read and written by
	 * saveLastLevel.
	 */
	private static final String fileName = "save.dat";
	
	private AdView adView;
	
	private Texture mTextureBackground;
	private TextureRegion mTextureRegionBackground;
	
	private Font mFont;
	private Texture mFontTexture;
	
	private Font mFont2;
	private Texture mFontTexture2;
	
	private Font mFontRed;
	private Texture mFontTextureRed;
	
	private Camera mCamera;
	
	Scene scene;
	
	/**
	 * Filled in createRects in rectangle order; that order fixes each name's column and row in
	 * createTexts and találat.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Holds each tapped name once; the timer treats the level as finished when its size reaches
	 * that of hiddenObjectNames.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);
	
	/**
	 * Index of the only layer the scene is built with, so getChild(LAYER_BACKGROUND) and
	 * getLastChild() reach the same layer.
	 */
	private static final int LAYER_BACKGROUND = 0;
	
	private Rectangle rect1;//watering can
	private Rectangle rect2;//ball
	private Rectangle rect3;//ladder
	private Rectangle rect4;//bottle
	private Rectangle rect5;//soda can
	private Rectangle rect6;//flower-pot
	private Rectangle rect7;//barrow
	private Rectangle rect8;//rake
	private Rectangle rect9;//traffic cones
	
	protected static final int MENU_NEXTLEVEL = 0;
	/**
	 * Created only when the level is finished, then set as the scene's child scene.
	 */
	protected MenuScene mMenuScene;
	
	@Override
	protected void onSetContentView() {

		// Replaces the default content view so that an ad banner and the render surface share one
		// RelativeLayout.
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
		                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		this.adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The engine from onLoadEngine draws into this surface, so onLoadEngine must have run
		// before this method.
		this.mRenderSurfaceView.setRenderer(mEngine);

		final RelativeLayout.LayoutParams surfaceViewLayoutParams =
		new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());

		// The surface is pinned to the bottom and the banner to the top, so the banner overlays
		// the strip above the game view.
		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		final RelativeLayout.LayoutParams adViewLayoutParams =
		                new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		adViewLayoutParams.height = LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = LayoutParams.FILL_PARENT;

		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(this.adView, adViewLayoutParams);

		this.setContentView(relativeLayout, relativeLayoutLayoutParams);

		// The ad is requested only after the layout is set as content.
		this.adView.loadAd(new AdRequest());
		}
	
	@Override
	public Engine onLoadEngine() {
		final Display display = getWindowManager().getDefaultDisplay();
		final int width = display.getWidth();
		// The camera is 50 pixels shorter than the display; with a 480 by 800 display the camera
		// is 480 by 750.
		final int height = display.getHeight()-50;
		CAMERA_WIDTH = width;
		CAMERA_HEIGHT = height;

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// RatioResolutionPolicy keeps the width to height ratio of that reduced size when the
		// surface is scaled.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(width, height), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		FontFactory.setAssetBasePath("font/");
		
		// Each font gets its own 256 by 256 texture, and both texture and font must be loaded into
		// their managers before text can use them.
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Black bold 16 font for the object list; its line height sets the list spacing and the
		// strike positions in találat.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Red bold 18 font for the timer and the finish message.
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);
		
		this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// White 24 font from font/Plok.ttf, used for the menu item.
		this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		this.mEngine.getFontManager().loadFont(this.mFont2);
		
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		this.mTextureRegionBackground = TextureRegionFactory
				.createFromAsset(this.mTextureBackground, this, "gfx/lvl12.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);		
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		this.scene = new Scene(1);
		this.scene.setBackground(new ColorBackground(1f, 1f, 1f));
		
		// The sprite is CAMERA_WIDTH wide and CAMERA_WIDTH high, so the picture is a square at the
		// top and the list starts just below y equal to CAMERA_WIDTH.
		this.scene.getChild(LAYER_BACKGROUND).attachChild(new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH, this.mTextureRegionBackground));
		
		// createRects must run first because it fills hiddenObjectNames, which createTexts lists.
		createRects();
		createTexts();
		
		// Keeps a touch bound to the area where it began.
		this.scene.setTouchAreaBindingEnabled(true);
		
		// Placed at the right edge with a 2 pixel margin, half a line height plus 2 pixels down
		// from the top.
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH-this.mFontRed.getStringWidth("Time:  ")-2, this.mFontRed.getLineHeight()/2+2, this.mFontRed, "Time:", this.mFontRed.getStringWidth("Time:  "));
    	this.scene.getLastChild().attachChild(elapsedText);
		
		// Repeats every 0.5 seconds for the life of the scene; the same callback both updates the
		// clock and detects completion.
		this.scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() 
		{ 
			// Stays null until the level is finished; the null check makes the finishing steps run
			// only once even though the timer keeps firing.
			Text text = null;
			
		    public void onTimePassed(final TimerHandler pTimerHandler) 
		    { 
		    	String gz = "Congratulations!";
		    	   
		    	if(hiddenObjectNames.size() > foundObjectNames.size()) //not found all
		    	{
		    		// Shows the engine's total running time in whole seconds, truncated by the int
		    		// cast.
		    		elapsedText.setText("Time: \n" + (int)mEngine.getSecondsElapsedTotal());
		    	} else
		    	{
		    		if(text == null)
		    		{
		    			// Centres the message horizontally and places it at half the picture
		    			// height, near the middle of the square picture.
		    			text = new Text(CAMERA_WIDTH/2-mFontRed.getStringWidth(gz)/2,CAMERA_WIDTH/2-mFontRed.getLineHeight()/2, mFontRed, gz, HorizontalAlign.CENTER);
		    			scene.getLastChild().attachChild(text);
		        	    
		        	    // Progress is saved before the menu appears, so it is stored even if the
		        	    // player leaves instead of choosing the next level.
		        	    saveLastLevel();
		        	    
		        	    mMenuScene = createMenuScene();

		        	    // The level stays drawn behind the menu while the menu takes the touches.
		        	    scene.setChildScene(mMenuScene, false, true, true);
		    		}
		    	}
		    }
		}));
		
		return this.scene;
	}
	
	private void createRects()
	{
		// Each object is an invisible, touchable rectangle. Positions and sizes are values divided
		// by 4 for a 320 pixel wide picture and scaled to CAMERA_WIDTH; for example, 175/4f gives a
		// width of 43.75 there.
		final float arány = CAMERA_WIDTH / 320f;
		// With CAMERA_WIDTH 480, arány is 1.5; this rectangle then starts at y 247.5 and is 65.625
		// by 58.125.
		rect1 = new Rectangle(0, 165*arány, 175/4f*arány, 155/4f*arány){
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
		            final float pTouchAreaLocalX,
		            final float pTouchAreaLocalY)  {
		            	// The rectangle is removed from the layer; bekeretez unregisters it as a
		            	// touch area.
		            	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		            	találat("watering can");
		            	bekeretez(this);
		            	return true;
		    }
		};
		// Hidden so only the picture shows, yet it still receives touches once registered.
		rect1.setVisible(false);
		hiddenObjectNames.add("watering can");
		scene.getLastChild().attachChild(rect1);
		scene.registerTouchArea(rect1);
		
		// With arány 1.5 this gives x 60, y 279.375, width 41.25 and height 39.375.
		rect2 = new Rectangle(160/4f*arány, 745/4f*arány, 110/4f*arány, 105/4f*arány){
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
		            final float pTouchAreaLocalX,
		            final float pTouchAreaLocalY)  {
		            	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		            	találat("ball");
		            	bekeretez(this);
		            	return true;
		    }
		};
		rect2.setVisible(false);
		hiddenObjectNames.add("ball");
		scene.getLastChild().attachChild(rect2);
		scene.registerTouchArea(rect2);
		
		rect3 = new Rectangle(265/4f*arány, 615/4f*arány, 240/4f*arány, 305/4f*arány){
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
		            final float pTouchAreaLocalX,
		            final float pTouchAreaLocalY)  {
		            	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		            	találat("ladder");
		            	bekeretez(this);
		            	return true;
		    }
		};
		rect3.setVisible(false);
		hiddenObjectNames.add("ladder");
		scene.getLastChild().attachChild(rect3);
		scene.registerTouchArea(rect3);
		
		rect4 = new Rectangle(995/4f*arány, 860/4f*arány, 140/4f*arány, 280/4f*arány){
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
		            final float pTouchAreaLocalX,
		            final float pTouchAreaLocalY)  {
		            	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		            	találat("bottle");
		            	bekeretez(this);
		            	return true;
		    }
		};
		rect4.setVisible(false);
		hiddenObjectNames.add("bottle");
		scene.getLastChild().attachChild(rect4);
		scene.registerTouchArea(rect4);
		
		rect5 = new Rectangle(610/4f*arány, 735/4f*arány, 140/4f*arány, 100/4f*arány){
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
		            final float pTouchAreaLocalX,
		            final float pTouchAreaLocalY)  {
		            	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		            	találat("soda can");
		            	bekeretez(this);
		            	return true;
		    }
		};
		rect5.setVisible(false);
		hiddenObjectNames.add("soda can");
		scene.getLastChild().attachChild(rect5);
		scene.registerTouchArea(rect5);
		
		rect6 = new Rectangle(710/4f*arány, 795/4f*arány, 200/4f*arány, 155/4f*arány){
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
		            final float pTouchAreaLocalX,
		            final float pTouchAreaLocalY)  {
		            	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		            	találat("flower-pot");
		            	bekeretez(this);
		            	return true;
		    }
		};
		rect6.setVisible(false);
		hiddenObjectNames.add("flower-pot");
		scene.getLastChild().attachChild(rect6);
		scene.registerTouchArea(rect6);
		
		rect7 = new Rectangle(0/4f*arány, 815/4f*arány, 375/4f*arány, 455/4f*arány){
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
		            final float pTouchAreaLocalX,
		            final float pTouchAreaLocalY)  {
		            	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		            	találat("barrow");
		            	bekeretez(this);
		            	return true;
		    }
		};
		rect7.setVisible(false);
		hiddenObjectNames.add("barrow");
		scene.getLastChild().attachChild(rect7);
		scene.registerTouchArea(rect7);
		
		rect8 = new Rectangle(705/4f*arány, 385/4f*arány, 190/4f*arány, 370/4f*arány){
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
		            final float pTouchAreaLocalX,
		            final float pTouchAreaLocalY)  {
		            	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		            	találat("rake");
		            	bekeretez(this);
		            	return true;
		    }
		};
		rect8.setVisible(false);
		hiddenObjectNames.add("rake");
		scene.getLastChild().attachChild(rect8);
		scene.registerTouchArea(rect8);
		
		rect9 = new Rectangle(1020/4f*arány, 575/4f*arány, 260/4f*arány, 260/4f*arány){
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
		            final float pTouchAreaLocalX,
		            final float pTouchAreaLocalY)  {
		            	scene.getChild(LAYER_BACKGROUND).detachChild(this);
		            	találat("traffic cones");
		            	bekeretez(this);
		            	return true;
		    }
		};
		rect9.setVisible(false);
		hiddenObjectNames.add("traffic cones");
		scene.getLastChild().attachChild(rect9);
		scene.registerTouchArea(rect9);
	}
	
	/**
	 * Frames a found object with four red 2 pixel lines along the edges of its rectangle, using
	 * the rectangle's initial position and its size.
	 */
	protected void bekeretez(Rectangle rect) {
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(rect);
		// Top edge, from the left corner to the right corner.
		Line line = new Line(rect.getInitialX(),rect.getInitialY(),
								rect.getInitialX()+rect.getWidth(),rect.getInitialY(),
						2);
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
		// Bottom edge, shifted down by the rectangle's height.
		line = new Line(rect.getInitialX(),rect.getInitialY()+rect.getHeight(),
				rect.getInitialX()+rect.getWidth(),rect.getInitialY()+rect.getHeight(),
				2);
		
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
		// Left edge, running down the full height.
		line = new Line(rect.getInitialX(),rect.getInitialY(),
				rect.getInitialX(),rect.getInitialY()+rect.getHeight(),
				2);
		
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
		// Right edge, shifted right by the rectangle's width.
		line = new Line(rect.getInitialX()+rect.getWidth(),rect.getInitialY(),
				rect.getInitialX()+rect.getWidth(),rect.getInitialY()+rect.getHeight(),
				2);
		
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
	}
	
	/**
	 * Lists the names three per column below the picture, in the order of hiddenObjectNames, so
	 * nine names fill three columns of three.
	 */
	private void createTexts()
	{
		int x_pos = 2;
		// One pixel below the bottom of the square picture.
		int y_pos = CAMERA_WIDTH+1;
		int i = 1;
		
		for(String name: hiddenObjectNames)
		{
			final Text text = new Text(x_pos, y_pos, this.mFont, name, HorizontalAlign.RIGHT);
			scene.getLastChild().attachChild(text);
			
			// After the third name of a column the next name starts at the top of a new column one
			// third of the camera width to the right; with width 480 the columns start at x 2, 162
			// and 322.
			if(i==3) //tripartite
			{
				i = 1;
				x_pos += CAMERA_WIDTH/3;
				y_pos = CAMERA_WIDTH + 1;
			}
			else
			{
				// Rows are one font line height plus 1 pixel apart; találat places its strike
				// lines with the same spacing.
				y_pos += mFont.getLineHeight()+1;
				i++;
			}
		}
	}
	
	@Override
	public void onLoadComplete() {
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent)
	{
		// Back leaves the level and opens the LevelsMenu2 activity; every other key goes to the
		// base class.
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			finish();
			
			Intent i = new Intent();
			   i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu2");
			startActivity(i);
			
			return true;
		}
		else
		{
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}
	
	public void találat(String név)
	{
		// The lift of a touch lands here again, because the touch stays bound to its area. The
		// indexOf check keeps foundObjectNames free of duplicates, so the completion
		// test in onLoadScene fires only once every name has been tapped.
		if(foundObjectNames.indexOf(név) == -1) //not found yet
		{
			foundObjectNames.add(név);
		}
		
		// The list position recovers the column and row that createTexts gave this name.
		int index = hiddenObjectNames.indexOf(név);
		
		// For index 7 ("rake") this gives column 2 and row 1, the middle name of the third column.
		int oszlop = index/3;
		int sor = index - (index/3*3);
		
		// The strike runs across the whole column width at half a line height below each row
		// start. With CAMERA_WIDTH 480 and column 1, it spans x 162 to 320.
		Line line = new Line(2+CAMERA_WIDTH/3*oszlop,CAMERA_WIDTH+2+mFont.getLineHeight()/2+(mFont.getLineHeight()+1)*sor,
							2+CAMERA_WIDTH/3*oszlop+CAMERA_WIDTH/3-2,CAMERA_WIDTH+2+mFont.getLineHeight()/2+(mFont.getLineHeight()+1)*sor,
				3);
		line.setColor(1, 0, 0);
		
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
	}
	
	public void saveLastLevel()
	{
		// Stays 0 when the file is missing or cannot be read, so 12 is then written.
		int savedLevel = 0;
		
		try (FileInputStream fis = openFileInput(fileName)) {
		   DataInputStream is = new DataInputStream(fis);
		   savedLevel = is.readInt();
		   is.close();	
		} catch(FileNotFoundException e) {} 
		  catch(ObjectStreamException e) {}
		  catch(IOException e) {}
		
        // MODE_PRIVATE replaces the whole file, so it holds only the int written here.
        try (FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE)) {
           DataOutputStream os = new DataOutputStream(fos);

           // Saves the larger of the stored level and 12: a stored 7 becomes 12, while a stored 15
           // stays 15, so finishing an earlier level never lowers progress.
           if(savedLevel < 12) savedLevel = 12;
           os.writeInt(savedLevel);

           os.close();
           fos.close();
        } catch(FileNotFoundException e) {}
	      catch(IOException e) {}
	}
	
	protected MenuScene createMenuScene() {
		
	    // Built on the level camera, with one item whose ID MENU_NEXTLEVEL is matched in
	    // onMenuItemClicked.
	    final MenuScene menuScene = new MenuScene(mCamera);

	    // The decorator shows the text red while selected and black otherwise.
	    final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, this.mFont2, "Next Level" ), 1.0f, 0, 0, 0, 0, 0);
	    nextLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    menuScene.addMenuItem(nextLevelMenuItem);

	    // Must follow adding the item so that the item is laid out in the menu.
	    menuScene.buildAnimations();

	    // No background is drawn, so the finished level stays visible around the menu item.
	    menuScene.setBackgroundEnabled(false);

	    // Click events come back to this activity's onMenuItemClicked.
	    menuScene.setOnMenuItemClickListener(this);

	    return menuScene;
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
	                final IMenuItem pMenuItem, final float pMenuItemLocalX,
	                final float pMenuItemLocalY) {
	        // Only MENU_NEXTLEVEL is handled; any other ID returns false.
	        switch(pMenuItem.getID()) {
		        case MENU_NEXTLEVEL:
		       	    // Ends this level and starts the Level13 activity.
		       	    finish();
					
					Intent i = new Intent();
					   i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level13");
					startActivity(i);
		        	
		        	return true;
		        default:
		                return false;
			  	}
	}
}
