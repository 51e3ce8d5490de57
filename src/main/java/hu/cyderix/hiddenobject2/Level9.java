/*
 * One hidden-object level for AndEngine: a square picture fills the top of the screen, with the
 * names of nine hidden objects listed in three columns beneath it. The engine calls onLoadEngine,
 * onLoadResources and onLoadScene in turn. onLoadScene uses createRects to register invisible
 * touch areas and fill hiddenObjectNames, then createTexts to lay out the list from those names.
 * Touching an area goes through találat, which records the find and strikes the name through, and
 * bekeretez, which draws a red frame on the picture. A half-second timer compares the found and
 * hidden counts; once they are equal it saves progress and shows a menu that opens Level10.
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

public class Level9 extends BaseGameActivity  implements MenuScene.IOnMenuItemClickListener{

	/**
	 * Index of the scene's only layer, since onLoadScene builds Scene(1), so
	 * getChild(LAYER_BACKGROUND) and getLastChild() return the same layer.
	 */
	private static final int LAYER_BACKGROUND = 0;
	/**
	 * Private app file holding a single int, the highest level number stored; saveLastLevel reads
	 * and rewrites it.
	 */
	private static final String fileName = "save.dat";
	
	/**
	 * Starting values only: onLoadEngine replaces both with the display size. The picture is drawn
	 * as a CAMERA_WIDTH square, so every layout below the picture starts at y = CAMERA_WIDTH.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;
	
	private Texture mFontTexture;
	private Font mFont;
	
	private Texture mFontTextureRed;
	private Font mFontRed;
	
	private Camera mCamera;
	
	private Texture mFontTexture2;
	private Font mFont2;
	
	private Texture mTextureBackground;
	private TextureRegion mTextureRegionBackground;
	
	/**
	 * Insertion order matters: createTexts places each name by its position, and találat finds the
	 * strike-through spot by the same index, so the two lists stay aligned.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Level completion is the moment this vector's size reaches the size of hiddenObjectNames.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);
	
	private Rectangle rect1,rect2,rect3,rect4,rect5,rect6,rect7,rect8,rect9;
	
	protected MenuScene mMenuScene;	
	protected static final int MENU_NEXTLEVEL = 0;
	
	/**
	 * Shared by the touch handlers, the timer callback and the helper methods, all of which attach
	 * to or unregister from it after onLoadScene has created it.
	 */
	Scene scene;
	
	private AdView adView;
	
	@Override
	protected void onSetContentView() {
	// The ad banner is pinned to the top of this layout and the game surface to the bottom, so the
	// two overlay in one window.
	final RelativeLayout relativeLayout = new RelativeLayout(this);
        
        
        final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        this.adView = new AdView(this, AdSize.BANNER,"YOUR_AD_UNIT_ID"); 
        

        this.mRenderSurfaceView = new RenderSurfaceView(this);
        // The surface has to render through mEngine, or nothing the engine draws would appear in
        // this layout.
        this.mRenderSurfaceView.setRenderer(this.mEngine);

        RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
        surfaceViewLayoutParams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
        RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
        adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
     
        relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        relativeLayout.addView(this.adView, adViewLayoutParams);
        
        this.setContentView(relativeLayout, relativeLayoutLayoutParams);

        // The ad request is sent only after the layout has been set as the content view.
        this.adView.loadAd(new AdRequest());
	}
	@Override
	public Engine onLoadEngine() {
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		// The camera is 50 pixels shorter than the display, and that height is what
		// RatioResolutionPolicy uses as the aspect ratio.
		int height = display.getHeight()-50;
		CAMERA_WIDTH = width;
		CAMERA_HEIGHT = height;
		
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);				
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera));
	}
	
	public void onLoadResources() {
		
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);	

		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLACK);
		
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);	

		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
		
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);
		
		this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);			
		FontFactory.setAssetBasePath("font/");
		// Plok.ttf is read from assets/font/ because of the base path set just above; this white
		// font is used only for the "Next Level" menu item.
		mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);		
		mEngine.getTextureManager().loadTexture(mFontTexture2);
		mEngine.getFontManager().loadFont(mFont2);
			
	
		
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		// The image region starts at texture origin 0,0 in a 256x256 texture and is stretched
		// later to the camera width.
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this, "gfx/lvl9.png", 0, 0); 
		this.mEngine.getTextureManager().loadTexture(this.mTextureBackground);
	}
	
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		scene = new Scene(1);
		scene.setBackground(new ColorBackground(1.0f, 1.0f, 1.0f));
		
		// Width and height are both CAMERA_WIDTH, so the picture is square and the rectangles from
		// createRects, scaled by the same width, line up with it.
		scene.getChild(LAYER_BACKGROUND).attachChild(new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH, this.mTextureRegionBackground));
		
		// createRects has to run before createTexts, which iterates over the names that
		// createRects adds.
		createRects();
		createTexts();
		
		scene.setTouchAreaBindingEnabled(true);
		
		// Right-aligned 2 px from the edge, with room for "Time:" plus two spaces; the last
		// argument bounds how much text setText can later hold.
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH  -this.mFontRed.getStringWidth("Time:"+ "  ")-2, mFontRed.getLineHeight()/2+2, this.mFontRed, "Time:", this.mFontRed.getStringWidth("Time:"+ "  "));
		scene.getLastChild().attachChild(elapsedText);		
		
		
		// Runs every 0.5 s. While objects remain it shows whole seconds since the engine started;
		// once all are found, the text==null guard makes the completion steps run a single time.
		scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() 
			{ 
			Text text = null;
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				String gz ="Congratulations!";
				if(hiddenObjectNames.size() > foundObjectNames.size()) {
					elapsedText.setText("Time: \n" + (int)mEngine.getSecondsElapsedTotal());										
				}
				else {
					if(text==null) {
						// Centred horizontally, and vertically at CAMERA_WIDTH/2, which is the
						// middle of the square picture, not the middle of the screen.
						text = new Text(CAMERA_WIDTH/2 -mFontRed.getStringWidth(gz)/2, CAMERA_WIDTH /2 - mFontRed.getLineHeight()/2, mFontRed, gz, HorizontalAlign.CENTER);
						scene.getLastChild().attachChild(text);	
						
						saveLastLevel();	
						mMenuScene = createMenuScene();
						// The child scene is drawn over the level (modal draw false) but takes
						// updates and touches, so the timer and the hidden areas stop reacting
						// while the menu is up.
						scene.setChildScene(mMenuScene, false, true, true);
					}
				}
			}
		}));
		
		return scene;
	}

	/**
	 * Each rectangle is an invisible touch area in the coordinates of a 320 pixel wide picture,
	 * scaled to CAMERA_WIDTH. A tap passes exactly the same string that was added to
	 * hiddenObjectNames, because találat looks it up by equality. bekeretez unregisters the
	 * touch area of a found rectangle.
	 */
	private void createRects() {
		// Scale from the 320-wide design picture, e.g. CAMERA_WIDTH 480 gives 1.5, placing rect1
		// at 264.375, 333.75 with a size of 71.25 by 60.
		final float arány = CAMERA_WIDTH / 320f;
       
        rect1 = new Rectangle(176.25f*arány,222.5f*arány, 47.5f*arány,40*arány ){
            @Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
            	// Takes the rectangle off the layer it was attached to, since both calls resolve
            	// to the single layer; its geometry is still read afterwards by bekeretez.
            	Level9.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
            	találat("eye-glasses");
            	
            	bekeretez(this);
				return true;
			}
        };
        rect1.setVisible(false);
        hiddenObjectNames.add("eye-glasses");
        scene.getLastChild().attachChild(rect1);
        scene.registerTouchArea(rect1);

        rect2 = new Rectangle(160*arány,126.25f*arány, 22.5f*arány,37.5f*arány ){
            @Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
            	Level9.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
            	találat("glass of wine");
            	bekeretez(this);
				return true;
			}
        };
        rect2.setVisible(false);
        hiddenObjectNames.add("glass of wine");
        scene.getLastChild().attachChild(rect2);
        scene.registerTouchArea(rect2);

        rect3 = new Rectangle(132.5f*arány,178.75f*arány, 20f*arány,51.25f*arány ){
            @Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
            	Level9.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
            	találat("bottle");
            	bekeretez(this);
				return true;
			}
        };
        rect3.setVisible(false);
        hiddenObjectNames.add("bottle");
        scene.getLastChild().attachChild(rect3);
        scene.registerTouchArea(rect3);

        rect4 = new Rectangle(128.75f*arány,126.25f*arány, 17.5f*arány,18.75f*arány ){
            @Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
            	Level9.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
            	találat("gift");
            	bekeretez(this);
				return true;
			}
        };
        rect4.setVisible(false);
        hiddenObjectNames.add("gift");
        scene.getLastChild().attachChild(rect4);
        scene.registerTouchArea(rect4);

        rect5 = new Rectangle(138.75f*arány,103.75f*arány, 13.75f*arány,18.75f*arány ){
            @Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
            	Level9.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
            	találat("doll");
            	bekeretez(this);
				return true;
			}
        };
        rect5.setVisible(false);
        hiddenObjectNames.add("doll");
        scene.getLastChild().attachChild(rect5);
        scene.registerTouchArea(rect5);

        rect6 = new Rectangle(137.5f*arány,65f*arány, 25f*arány,35f*arány ){
            @Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
            	Level9.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
            	találat("books");
            	bekeretez(this);
				return true;
			}
        };
        rect6.setVisible(false);
        hiddenObjectNames.add("books");
        scene.getLastChild().attachChild(rect6);
        scene.registerTouchArea(rect6);

        rect7 = new Rectangle(116.25f*arány,56.25f*arány, 22.5f*arány,45f*arány ){
            @Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
            	Level9.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
            	találat("vase");
            	bekeretez(this);
				return true;
			}
        };
        rect7.setVisible(false);
        hiddenObjectNames.add("vase");
        scene.getLastChild().attachChild(rect7);
        scene.registerTouchArea(rect7);

        rect8 = new Rectangle(91.25f*arány,111.25f*arány, 21.25f*arány,21.25f*arány ){
            @Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
            	Level9.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
            	találat("rubic cube");
            	bekeretez(this);
				return true;
			}
        };
        rect8.setVisible(false);
        hiddenObjectNames.add("rubic cube");
        scene.getLastChild().attachChild(rect8);
        scene.registerTouchArea(rect8);
        
        rect9 = new Rectangle(50*arány,96.25f*arány, 36.25f*arány,21.25f*arány ){
            @Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
            	Level9.this.scene.getChild(LAYER_BACKGROUND).detachChild(this);
            	találat("radio");
            	bekeretez(this);
				return true;
			}
        };
        rect9.setVisible(false);
        hiddenObjectNames.add("radio");
        scene.getLastChild().attachChild(rect9);
        scene.registerTouchArea(rect9);
        
           
    }
	
	
	/**
	 * Frames a found rectangle on the picture with four 2 px red lines along its edges, using its
	 * initial position plus its width and height.
	 */
	protected void bekeretez(Rectangle rect)
	{		
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(rect);
		//fent
		final Line line1 = new Line(rect.getInitialX(),  rect.getInitialY(),  rect.getInitialX()+rect.getWidth(),  rect.getInitialY(), 2);
		line1.setColor(1, 0, 0);		
		scene.getChild(LAYER_BACKGROUND).attachChild(line1);
		//lent
		final Line line2 = new Line(rect.getInitialX(),  rect.getInitialY()+rect.getHeight(),  rect.getInitialX()+rect.getWidth(),  rect.getInitialY()+rect.getHeight(), 2);
		line2.setColor(1, 0, 0);		
		scene.getChild(LAYER_BACKGROUND).attachChild(line2);
		//left
		final Line line3 = new Line(rect.getInitialX(),  rect.getInitialY(),  rect.getInitialX(),  rect.getInitialY()+rect.getHeight(), 2);
		line3.setColor(1, 0, 0);		
		scene.getChild(LAYER_BACKGROUND).attachChild(line3);
		//right	
		final Line line4= new Line(rect.getInitialX()+rect.getWidth(),  rect.getInitialY(), rect.getInitialX()+rect.getWidth(),  rect.getInitialY()+rect.getHeight(), 2);
		line4.setColor(1, 0, 0);		
		scene.getChild(LAYER_BACKGROUND).attachChild(line4);
		
	}

	private void createTexts(){
		// The list starts 1 px below the square picture. Every third name moves one column right
		// (CAMERA_WIDTH/3) and back to the top row, so the nine names form a 3 by 3 grid.
		int x = 2,y =CAMERA_WIDTH+1;
		int rowcount = 1;
		for (String s : hiddenObjectNames) {
			Text text = new Text(x, y, mFont, s,HorizontalAlign.RIGHT);
			scene.getLastChild().attachChild(text);			
			
			if(rowcount == 3) {
				rowcount = 1;
				x = x + CAMERA_WIDTH/3;
				y = CAMERA_WIDTH+1;
			}
			else {
				// Row step is lineHeight + 1, which találat uses again to find each name's row.
				y = y + mFont.getLineHeight()+1;
				rowcount++;
			}
		}
	}
	
	public void onLoadComplete() {

	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Only the key-down of Back is handled: this level ends and LevelsMenu is started by
		// explicit class name, and returning true consumes the key.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {		
			    finish();
			    Intent i = new Intent();
			    i.setClassName("hu.cyderix.hiddenobject2","hu.cyderix.hiddenobject2.LevelsMenu");
			    startActivity(i);
			return true;
		}
		else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}
	
	/**
	 * Records a find and strikes its name through in the list. foundObjectNames never holds a name
	 * twice, so the lift of a touch, which reaches it again, does not bring the level nearer to
	 * completion. It does draw the line again.
	 */
	public void találat(String név) {
		if(foundObjectNames.indexOf(név) == -1)
			foundObjectNames.add(név);
		
		// Index to grid: e.g. "doll" is at index 4, giving column 1 and row 1. With CAMERA_WIDTH
		// 480 the line runs from x 162 to x 320.
		int index = hiddenObjectNames.indexOf(név);
		int column = (index/3);
		int row = index - (index/3)*3;
		// A 3 px horizontal line across the column at about half a line height below the row's
		// top. Rows are spaced lineHeight + 1 apart, as in createTexts.
		final Line line1 = new Line(2 + CAMERA_WIDTH/3*column,  CAMERA_WIDTH+2+mFont.getLineHeight()/2+ (mFont.getLineHeight() + 1)*row, CAMERA_WIDTH/3 + CAMERA_WIDTH/3*column,  CAMERA_WIDTH+2+mFont.getLineHeight()/2+ (mFont.getLineHeight() + 1)*row, 3);
		line1.setColor(1, 0, 0);		
		scene.getChild(LAYER_BACKGROUND).attachChild(line1);
		
	}
	public void saveLastLevel() {
		// Stays 0 when the file is missing or cannot be read, because all three catches do
		// nothing.
		int lastLevel = 0;
		// The old value is read before writing because opening the file with MODE_PRIVATE replaces
		// its contents.
		try (FileInputStream fis = this.openFileInput(fileName)) {
			DataInputStream is = new DataInputStream(fis);
			lastLevel = is.readInt ();
			is.close();			
		} catch (FileNotFoundException e) {
		} catch (ObjectStreamException e) {
		} catch (IOException e) {
		}
		
		try (FileOutputStream fos = this.openFileOutput(fileName, android.content.Context.MODE_PRIVATE)) {
			DataOutputStream os = new DataOutputStream(fos);
			// Keeps the larger value, so progress never drops: a stored 4 becomes 9, while a
			// stored 12 is written back as 12.
			if(lastLevel < 9) lastLevel = 9;
			os.writeInt (lastLevel);
			os.close();
			fos.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}
	
	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);
		
		// The decorator colours the item red (1,0,0) while it is selected and black otherwise.
		final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL,this.mFont2, "Next Level"), 1.0f, 0, 0, 0, 0, 0);
		nextLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(nextLevelMenuItem);
		menuScene.buildAnimations();

		// With no menu background the finished picture and the congratulations text stay visible
		// behind the button.
		menuScene.setBackgroundEnabled(false);
		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}
	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
		// The only item is MENU_NEXTLEVEL; it ends this level and starts Level10 by explicit class
		// name, and any other id is left unhandled by returning false.
		switch(pMenuItem.getID()) {
			case MENU_NEXTLEVEL:
				finish();
			    Intent i = new Intent();
			    i.setClassName("hu.cyderix.hiddenobject2","hu.cyderix.hiddenobject2.Level10");
			    startActivity(i);
				return true;
			default:
				return false;
		}
	}
}
