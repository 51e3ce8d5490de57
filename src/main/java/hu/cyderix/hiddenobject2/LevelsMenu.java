/*
 * Shows a level-select screen as an AndEngine game activity: a 3x3 grid of level numbers, a title,
 * and Back and Next items over a tiled background. AndEngine calls onLoadEngine, onLoadResources
 * and onLoadScene in that order. The engine step sizes the camera to the display, the resources
 * step loads the fonts and background and reads saved progress into lastLevel through loadSave,
 * and the scene step builds the menu from that value. Each tap either launches a level activity,
 * if lastLevel unlocks it, or moves to MainMenu or LevelsMenu2. In every case this activity
 * finishes first.
 */
package hu.cyderix.hiddenobject2;

import android.content.Intent;
import android.graphics.Color;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectStreamException;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class LevelsMenu extends BaseGameActivity implements IOnMenuItemClickListener {
	private Camera mCamera;
	/**
	 * Defaults only; onLoadEngine overwrites both with the display's pixel size before any layout
	 * uses them.
	 */
	private int CAMERA_WIDTH = 480;
	private int CAMERA_HEIGHT = 720;
	
 	/**
 	 * IDs given to each TextMenuItem and matched in onMenuItemClicked; Back and Next use 13 and
 	 * 14.
 	 */
 	protected static final int MENU_1=1;
 	protected static final int MENU_2=2;
 	protected static final int MENU_3=3;
 	protected static final int MENU_4=4;
 	protected static final int MENU_5=5;
 	protected static final int MENU_6=6;
 	protected static final int MENU_7=7;
 	protected static final int MENU_8=8;
 	protected static final int MENU_9=9;
 	protected static final int MENU_BACK=13;
 	protected static final int MENU_NEXT=14;
 	
 	/**
 	 * Name of the progress file in the app's private storage, opened with openFileInput in
 	 * loadSave.
 	 */
 	private static final String fileName="save.dat";
 	
 	/**
 	 * Saved progress: level N can be opened when lastLevel >= N-1, so 0 unlocks only level 1 and 8
 	 * unlocks all nine.
 	 */
 	private int lastLevel;
	
	/**
	 * Each font gets its own 256x256 glyph texture; the white one draws the menu items and the red
	 * one draws the title and sets the grid's vertical spacing.
	 */
	private Texture mFontTexture;
	private Texture mFontTextureRed;
	private Font mFont;
	private Font mFontRed;
	
	private RepeatingSpriteBackground mWoodBackground;
	
    protected MenuScene mMenuScene;
    
    Scene scene;
    
    @Override
    public Engine onLoadEngine() {
    	WindowManager wm=getWindowManager();
		Display display = wm.getDefaultDisplay();
		CAMERA_WIDTH=display.getWidth();
		CAMERA_HEIGHT=display.getHeight();
    	// The camera covers the whole display, and RatioResolutionPolicy keeps that aspect ratio
    	// when the surface is scaled.
    	mCamera=new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera));
    }
    
    @Override
	public void onLoadResources() {
		// A font only renders once both its texture is loaded in the texture manager and the font
		// itself is loaded in the font manager, so each font does both steps.
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		FontFactory.setAssetBasePath("font/");
		this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "Plok.ttf", 34, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		this.mFontRed = FontFactory.createFromAsset(this.mFontTextureRed, this, "Plok.ttf", 36, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		this.mEngine.getFontManager().loadFont(this.mFontRed);
		
		// Tiled to the camera size, so it relies on onLoadEngine having already replaced the
		// default dimensions.
		this.mWoodBackground = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.mEngine.getTextureManager(), new AssetTextureSource(this, "gfx/background.png"));
		
        // Must run here, before onLoadScene, because createMenuScene reads lastLevel to choose
        // between unlocked and locked colours.
        this.lastLevel=loadSave();
	}

    @Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mMenuScene = this.createMenuScene();
		
		scene = new Scene(1);
		scene.setBackground(this.mWoodBackground);
		
		// The flags are modal draw off, modal update on and modal touch on: the wood background
		// and title still draw under the menu, while touches and updates go only to the menu.
		scene.setChildScene(mMenuScene, false, true, true);
		
		int x = CAMERA_WIDTH / 2;
		
		// Centres the title: with a 480-pixel width and a 120-pixel string, x = 240 - 60 = 180,
		// placed 10 pixels from the top.
		final Text title = new Text(x-this.mFontRed.getStringWidth("Levels")/2, 10f, this.mFontRed, "Levels");
		scene.getLastChild().attachChild(title);
        
		return scene;
	}

    @Override
	public void onLoadComplete() {
		
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		
		// Every listed ID reports handled even when the level is locked, so a locked tap is
		// consumed with no effect; an unknown ID returns false.
		boolean handled=false;
		switch(pMenuItem.getID()) {
        case MENU_1:
        	// Level 1 needs lastLevel >= 0, so a negative saved value leaves even this item
        	// without effect.
        	if(lastLevel>=0){
        		// The activity is finished and the level started by explicit class name, so
        		// returning from the level does not land back on this screen.
        		this.finish();
        		Intent newActivity = new Intent();
        		newActivity.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level1");
        		startActivity(newActivity);
        	}
        	handled=true;
            break;
        case MENU_2:
        	if(lastLevel>=1){
        		this.finish();
        		Intent newActivity = new Intent();
        		newActivity.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level2");
        		startActivity(newActivity);
        	}
        	handled=true;
            break;
        case MENU_3:
        	if(lastLevel>=2){
        		this.finish();
        		Intent newActivity = new Intent();
        		newActivity.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level3");
        		startActivity(newActivity);
        	}
        	handled=true;
            break;
        case MENU_4:
        	if(lastLevel>=3){
        		this.finish();
        		Intent newActivity = new Intent();
        		newActivity.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level4");
        		startActivity(newActivity);
        	}
        	handled=true;
            break;
        case MENU_5:
        	if(lastLevel>=4){
        		this.finish();
        		Intent newActivity = new Intent();
        		newActivity.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level5");
        		startActivity(newActivity);
        	}
        	handled=true;
            break;
        case MENU_6:
        	if(lastLevel>=5){
        		this.finish();
        		Intent newActivity = new Intent();
        		newActivity.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level6");
        		startActivity(newActivity);
        	}
        	handled=true;
            break;
        case MENU_7:
        	if(lastLevel>=6){
        		this.finish();
        		Intent newActivity = new Intent();
        		newActivity.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level7");
        		startActivity(newActivity);
        	}
        	handled=true;
            break;
        case MENU_8:
        	if(lastLevel>=7){
        		this.finish();
        		Intent newActivity = new Intent();
        		newActivity.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level8");
        		startActivity(newActivity);
        	}
        	handled=true;
            break;
        case MENU_9:
        	if(lastLevel>=8){
        		this.finish();
        		Intent newActivity = new Intent();
        		newActivity.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level9");
        		startActivity(newActivity);
        	}
        	handled=true;
            break;
        // Next and Back ignore lastLevel and always navigate.
        case MENU_NEXT:
        	this.finish();
       		Intent nextActivity = new Intent();
       		nextActivity.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu2");
       		startActivity(nextActivity);
       		handled=true;
            break;
        case MENU_BACK:
        	this.finish();
       		Intent newActivity = new Intent();
       		newActivity.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.MainMenu");
       		startActivity(newActivity);
       		handled=true;
            break;
		}

		return handled;
	}
   
	/**
	 * Builds a 3x3 grid of level items, a Back item and a Next item. Unlocked items turn red when
	 * selected. Locked ones use the same grey for both states.
	 */
	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);
		
		// The six floats are the selected RGB then the unselected RGB, so level 1 and the Back and
		// Next items are black until selected.
		IMenuItem level1MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_1, this.mFont, "1"), 1f, 0f, 0f, 0f, 0f, 0f);
		// Standard alpha blending, so the glyph edges mix with the background instead of drawing
		// as solid boxes.
		level1MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		IMenuItem level2MenuItem;
        // Each threshold here must match the one in onMenuItemClicked, or an item would look
        // unlocked but ignore taps, or the reverse.
        if(lastLevel>=1)
        	level2MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_2, this.mFont, "2"), 1f, 0f, 0f, 0f, 0f, 0f);
        else
        	level2MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_2, this.mFont, "2"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
        level2MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        IMenuItem level3MenuItem;
        if(lastLevel>=2)
        	level3MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_3, this.mFont, "3"), 1f, 0f, 0f, 0f, 0f, 0f);
        else
        	level3MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_3, this.mFont, "3"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
        level3MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        IMenuItem level4MenuItem;
        if(lastLevel>=3)
        	level4MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_4, this.mFont, "4"), 1f, 0f, 0f, 0f, 0f, 0f);
        else
        	level4MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_4, this.mFont, "4"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
        level4MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        IMenuItem level5MenuItem;
        if(lastLevel>=4)
        	level5MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_5, this.mFont, "5"), 1f, 0f, 0f, 0f, 0f, 0f);
        else
        	level5MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_5, this.mFont, "5"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
        level5MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        IMenuItem level6MenuItem;
        if(lastLevel>=5)
        	level6MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_6, this.mFont, "6"), 1f, 0f, 0f, 0f, 0f, 0f);
        else
        	level6MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_6, this.mFont, "6"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
        level6MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        IMenuItem level7MenuItem;
        if(lastLevel>=6)
        	level7MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_7, this.mFont, "7"), 1f, 0f, 0f, 0f, 0f, 0f);
        else
        	level7MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_7, this.mFont, "7"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
        level7MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        IMenuItem level8MenuItem;
        if(lastLevel>=7)
        	level8MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_8, this.mFont, "8"), 1f, 0f, 0f, 0f, 0f, 0f);
        else
        	level8MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_8, this.mFont, "8"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
        level8MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        IMenuItem level9MenuItem;
        if(lastLevel>=8)
        	level9MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_9, this.mFont, "9"), 1f, 0f, 0f, 0f, 0f, 0f);
        else
        	level9MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_9, this.mFont, "9"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
        level9MenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        final IMenuItem backMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_BACK, this.mFont, "Back"), 1f, 0f, 0f, 0f, 0f, 0f);
        backMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        final IMenuItem nextMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXT, this.mFont, "Next"), 1f, 0f, 0f, 0f, 0f, 0f);
        nextMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        
        
		// Runs while the menu is still empty, so the animator does not move the items that are
		// placed by hand below.
		menuScene.buildAnimations();
		
		
		// Integer arithmetic truncates. With a 480-pixel width, columnWidth = 455/3 = 151 and the
		// first column is at 151/2 + 5 = 80, giving x = 80, 231 and 382. With a 720-pixel height
		// and a red line height of 40, rowHeight = 640/3 = 213 and the first row is at 10 + 40 +
		// 106 = 156.
		int columnWidth = (CAMERA_WIDTH-25)/3;
		int rowHeight = (CAMERA_HEIGHT-2*this.mFontRed.getLineHeight())/3;
		int firstColumXCenter = columnWidth/2+5;
		int firstRowYCenter = 10+this.mFontRed.getLineHeight()+rowHeight/2;
		
		level1MenuItem.setPosition(firstColumXCenter, firstRowYCenter);
		menuScene.addMenuItem(level1MenuItem);
		level2MenuItem.setPosition(firstColumXCenter+columnWidth, firstRowYCenter);
		menuScene.addMenuItem(level2MenuItem);
		level3MenuItem.setPosition(firstColumXCenter+2*columnWidth, firstRowYCenter);
		menuScene.addMenuItem(level3MenuItem);
		// Each further row is one rowHeight plus one pixel below the one before.
		level4MenuItem.setPosition(firstColumXCenter, firstRowYCenter+rowHeight+1);
		menuScene.addMenuItem(level4MenuItem);
		level5MenuItem.setPosition(firstColumXCenter+columnWidth, firstRowYCenter+rowHeight+1);
		menuScene.addMenuItem(level5MenuItem);
		level6MenuItem.setPosition(firstColumXCenter+2*columnWidth, firstRowYCenter+rowHeight+1);
		menuScene.addMenuItem(level6MenuItem);
		// Third row: two steps of rowHeight + 1, i.e. 156 + 428 = 584 in the example above.
		level7MenuItem.setPosition(firstColumXCenter, firstRowYCenter+2*(rowHeight+1));
		menuScene.addMenuItem(level7MenuItem);
		level8MenuItem.setPosition(firstColumXCenter+columnWidth, firstRowYCenter+2*(rowHeight+1));
		menuScene.addMenuItem(level8MenuItem);
		level9MenuItem.setPosition(firstColumXCenter+2*columnWidth, firstRowYCenter+2*(rowHeight+1));
		menuScene.addMenuItem(level9MenuItem);
		
		// Back sits in the bottom-left corner, one white-font line height plus 5 pixels above the
		// bottom edge. Next mirrors it in the bottom-right corner.
		backMenuItem.setPosition(5, CAMERA_HEIGHT-this.mFont.getLineHeight()-5);
		menuScene.addMenuItem(backMenuItem);
		// Right-aligned by the measured width of "Next": with a 480-pixel width and an 80-pixel
		// string, x = 480 - 80 - 5 = 395.
		nextMenuItem.setPosition(CAMERA_WIDTH-this.mFont.getStringWidth("Next")-5, CAMERA_HEIGHT-this.mFont.getLineHeight()-5);
		menuScene.addMenuItem(nextMenuItem);
		

    	// Keeps the menu from drawing its own backdrop, so the parent scene's wood background and
    	// title stay visible.
    	menuScene.setBackgroundEnabled(false);

		// Routes every item tap to onMenuItemClicked on this activity.
		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// The hardware back key behaves like the Back item, returning to MainMenu, and true
		// consumes the event; any other key goes to the default handling.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			this.finish();
			Intent newActivity = new Intent();
       		newActivity.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.MainMenu");
       		startActivity(newActivity);
        	return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}
	
	/**
	 * Reads the first int from the progress file as four big-endian bytes, as DataInputStream
	 * writes it, and returns 0 when the file is absent, too short or fails to read.
	 */
	public int loadSave(){
		DataInputStream is;
		// Local variable shadowing the field; the field is only set from this return value in
		// onLoadResources.
		int lastLevel=0;
		try (FileInputStream fis = openFileInput(fileName)) {
	        is = new DataInputStream(fis);
	        lastLevel=is.readInt();
	        is.close();
		}catch(FileNotFoundException | ObjectStreamException e){
			lastLevel=0;
		}catch (IOException e) {
			lastLevel=0;
		}
        
        return lastLevel;
	}
}
