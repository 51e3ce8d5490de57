/*
 * Shows a grid of level buttons 10 to 17 over a stretched rock texture and starts the chosen
 * level's activity. Each button is unlocked or not according to a progress number stored in the
 * app's private save file. AndEngine calls onLoadEngine, onLoadResources, onLoadScene and
 * onLoadComplete in that order. The first sizes the camera to the display, the second loads the
 * fonts, the background and the saved progress into lastLevel, and the third builds the menu from
 * them. The menu's click listener and the back key both finish this activity before starting the
 * next one by class name, so it is not left behind in the task.
 */
package hu.cyderix.hiddenobject2;

import android.content.Intent;
import android.graphics.Color;
import android.opengl.GLES20;
import android.view.Display;
import android.view.KeyEvent;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectStreamException;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class LevelsMenu2 extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener 
{
	
	/**
	 * Name of the file in the app's private storage that loadSave reads; its first four bytes hold
	 * the progress number.
	 */
	private static final String fileName = "save.dat";

	/*Screen Values*/
	private int CAMERA_WIDTH = 480;
	/**
	 * Default size only; onLoadEngine replaces both with the display's pixel size before anything
	 * else reads them, so all layout math below works in screen pixels.
	 */
	private int CAMERA_HEIGHT = 720;

	/*Overall objects*/
	protected MenuScene mMenuScene;
	private Camera mCamera;
	Scene scene;

	/*Fonts for graphical display*/
	private Font mFont;
	/**
	 * mFont (white, 34-point) draws the menu items; mFontRed (red, 36-point) draws the title and
	 * supplies the line height used for the grid layout.
	 */
	private Font mFontRed;
	private Texture mFontTexture;
	private Texture mFontTextureRed;
	
	/*Background*/
	private Texture mTextureBackground; 
	/**
	 * Region taken from the top-left of its texture, so the rock image must fit inside the 256x256
	 * texture it is loaded into.
	 */
	private TextureRegion mTextureRegionBackground;

	/*IDs of menu items*/
	protected static final int MENU_BACK = 1;
	/**
	 * Each level item's ID equals its level number, and item N is unlocked when lastLevel is at
	 * least N - 1; MENU_BACK uses 1, which stays clear of that range.
	 */
	protected static final int MENU_10 = 10;
	protected static final int MENU_11 = 11;
	protected static final int MENU_12 = 12;
	protected static final int MENU_13 = 13;
	protected static final int MENU_14 = 14;
	protected static final int MENU_15 = 15;
	protected static final int MENU_16 = 16;
	protected static final int MENU_17 = 17;
	
	/**
	 * Progress read from the save file, or 0 when there is none. onLoadResources sets it before
	 * onLoadScene builds the menu from it, so those two steps must keep that order.
	 */
	private int lastLevel = 0;

	@Override
	public Engine onLoadEngine() 
	{
		Display display = getWindowManager().getDefaultDisplay();
		CAMERA_WIDTH = display.getWidth();
		CAMERA_HEIGHT = display.getHeight();
		// The camera covers exactly the display in pixels; RatioResolutionPolicy keeps that aspect
		// ratio when the surface is fitted to the screen, and the first EngineOptions argument
		// requests full screen.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT), this.mCamera));
	}

	@Override
	public void onLoadResources() 
	{
		mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Asset names passed to createFromAsset are resolved under this folder, so "Plok.ttf" is
		// looked up inside font/.
		FontFactory.setAssetBasePath("font/");
		this.mFont = FontFactory.createFromAsset(mFontTexture, this, "Plok.ttf", 34, true, Color.WHITE);
		// Each font's texture and the font itself are registered with the engine's managers so the
		// glyphs are uploaded for drawing.
		this.mEngine.getTextureManager().loadTexture(mFontTexture);
		this.mEngine.getFontManager().loadFont(mFont);
		this.mFontRed = FontFactory.createFromAsset(mFontTextureRed, this, "Plok.ttf", 36, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(mFontTextureRed);
		this.mEngine.getFontManager().loadFont(mFontRed);
		mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		mTextureRegionBackground = TextureRegionFactory.createFromAsset(mTextureBackground, this, "gfx/rock.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mTextureBackground);
		// Read here rather than in onLoadScene because createMenuScene, called from onLoadScene,
		// needs it to decide which levels are locked.
		lastLevel = loadSave();
	}

	@Override
	public Scene onLoadScene() 
	{
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.mMenuScene = this.createMenuScene();
		// One-layer scene; the rock sprite is stretched from its 256x256 source to the full camera
		// size.
		scene = new Scene(1);
		scene.setBackground(new ColorBackground(1.0f, 1.0f, 1.0f));
		scene.attachChild(new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, mTextureRegionBackground));
		// The menu is shown as a child scene with modal drawing off and modal updates and touches
		// on, so the parent scene still draws while only the menu receives input.
		scene.setChildScene(mMenuScene, false, true, true);
		int x = CAMERA_WIDTH / 2;
		// Centres the title horizontally. On a 480-pixel-wide screen x is 240, so a 120-pixel-wide
		// "Levels" string starts at 180, 10 pixels from the top.
		Text level = new Text(x - (mFontRed.getStringWidth("Levels") / 2), 10, mFontRed,"Levels");
		// The menu is set as a child scene, not attached as a child entity, so getLastChild
		// returns the background sprite attached above, and the title is drawn as part of it.
		scene.getLastChild().attachChild(level);
		return scene;
	}
	
	@Override
	public void onLoadComplete() 
	{
		
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) 
	{
		// Level clicks repeat the thresholds createMenuScene used to grey items out. A locked
		// level still returns true, consuming the touch without doing anything. Example: with
		// lastLevel 12, items 10 to 13 start their level and items 14 to 17 do nothing.
		switch(pMenuItem.getID()) 
		{
		case MENU_10:
			if(lastLevel >= 9) {
				// finish() comes before startActivity so this menu is not kept under the level.
				this.finish();
				Intent intent = new Intent();
				intent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level10");
				startActivity(intent);
			}
			return true;
		case MENU_11:
			if(lastLevel >= 10) {
				this.finish();
				Intent intent = new Intent();
				intent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level11");
				startActivity(intent);
			}
			return true;
		case MENU_12:
			if(lastLevel >= 11) {
				this.finish();
				Intent intent = new Intent();
				intent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level12");
				startActivity(intent);
			}
			return true;
		case MENU_13:
			if(lastLevel >= 12) {
				this.finish();
				Intent intent = new Intent();
				intent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level13");
				startActivity(intent);
			}
			return true;
		case MENU_14:
			if(lastLevel >= 13) {
				this.finish();
				Intent intent = new Intent();
				intent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level14");
				startActivity(intent);
			}
			return true;
		case MENU_15:
			if(lastLevel >= 14) {
				this.finish();
				Intent intent = new Intent();
				intent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level15");
				startActivity(intent);
			}
			return true;
		case MENU_16:
			if(lastLevel >= 15) {
				this.finish();
				Intent intent = new Intent();
				intent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level16");
				startActivity(intent);
			}
			return true;
		case MENU_17:
			if(lastLevel >= 16) {
				this.finish();
				Intent intent = new Intent();
				intent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level17");
				startActivity(intent);
			}
			return true;
		// Because this activity is finished rather than popped, LevelsMenu is started explicitly
		// instead of relying on the back stack.
		case MENU_BACK:
			this.finish();
			Intent intent = new Intent();
			intent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu");
			startActivity(intent);
			return true;
		default:
			// Unknown IDs are reported as unhandled.
			return false;
		}
	}
	
	/**
	 * Builds the eight level items plus Back, colours each by whether it is unlocked, and places
	 * them by hand in a three-column grid under the title.
	 */
	protected MenuScene createMenuScene() 
	{
		final MenuScene menuScene = new MenuScene(this.mCamera);
		IMenuItem level10MenuItem;
		IMenuItem level11MenuItem;
		IMenuItem level12MenuItem;
		IMenuItem level13MenuItem;
		IMenuItem level14MenuItem;
		IMenuItem level15MenuItem;
		IMenuItem level16MenuItem;
		IMenuItem level17MenuItem;
		// Unlocked items turn red when selected and black otherwise; locked items use mid-grey in
		// both states. Both variants keep the same ID, which is why the click handler checks the
		// threshold again.
		if(lastLevel >= 9) {
			level10MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_10, this.mFont, "10"), 1.0f, 0, 0, 0, 0, 0);
		} else {
			level10MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_10, this.mFont, "10"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
		}
		// Standard alpha blending, so the glyphs' transparent edges mix with the rock background.
		level10MenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		if(lastLevel >= 10) {
			level11MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_11, this.mFont, "11"), 1.0f, 0, 0, 0, 0, 0);
		} else {
			level11MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_11, this.mFont, "11"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
		}		
		level11MenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		if(lastLevel >= 11) {
			level12MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_12, this.mFont, "12"), 1.0f, 0, 0, 0, 0, 0);
		} else {
			level12MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_12, this.mFont, "12"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
		}
		level12MenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		if(lastLevel >= 12) {
			level13MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_13, this.mFont, "13"), 1.0f, 0, 0, 0, 0, 0);
		} else {
			level13MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_13, this.mFont, "13"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
		}
		level13MenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		if(lastLevel >= 13) {
			level14MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_14, this.mFont, "14"), 1.0f, 0, 0, 0, 0, 0);
		} else {
			level14MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_14, this.mFont, "14"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
		}
		level14MenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		if(lastLevel >= 14) {
			level15MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_15, this.mFont, "15"), 1.0f, 0, 0, 0, 0, 0);
		} else {
			level15MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_15, this.mFont, "15"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
		}
		level15MenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		if(lastLevel >= 15) {
			level16MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_16, this.mFont, "16"), 1.0f, 0, 0, 0, 0, 0);
		} else {
			level16MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_16, this.mFont, "16"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
		}
		level16MenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		if(lastLevel >= 16) {
			level17MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_17, this.mFont, "17"), 1.0f, 0, 0, 0, 0, 0);
		} else {
			level17MenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_17, this.mFont, "17"), 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
		}
		level17MenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		final IMenuItem backMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_BACK, this.mFont, "Back"), 1.0f, 0, 0, 0, 0, 0);
		backMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// Runs while the scene holds no items yet, so it arranges nothing, and the setPosition
		// calls below alone decide placement.
		menuScene.buildAnimations();
		// Splits the height left after two red-font lines into three rows and the width less 25
		// pixels into three columns; x and y are the first cell's offsets. Example with a 480x720
		// screen and a 40-pixel line height: h = 213, y = 106 + 10 + 40 = 156, w = 151 and x = 80.
		// That gives columns at 80, 231 and 382 and rows at 156, 370 and 584.
		int h = (CAMERA_HEIGHT - 2 * mFontRed.getLineHeight()) / 3;
		int y = (h / 2) + 10 + mFontRed.getLineHeight();
		int w = (CAMERA_WIDTH - 25) / 3;
		int x = (w / 2) + 5;
		level10MenuItem.setPosition(x, y);
		menuScene.addMenuItem(level10MenuItem);
		level11MenuItem.setPosition(x + w, y);
		menuScene.addMenuItem(level11MenuItem);
		level12MenuItem.setPosition(x + (2 * w), y);
		menuScene.addMenuItem(level12MenuItem);
		// Rows after the first add 1 and 2 pixels of spacing on top of the row height.
		level13MenuItem.setPosition(x, y + h + 1);
		menuScene.addMenuItem(level13MenuItem);
		level14MenuItem.setPosition(x + w, y + h + 1);
		menuScene.addMenuItem(level14MenuItem);
		level15MenuItem.setPosition(x + (2 * w), y + h + 1);
		menuScene.addMenuItem(level15MenuItem);
		// The last row holds only two cells, since eight levels fill 3 + 3 + 2.
		level16MenuItem.setPosition(x, y + (2 * h) + 2);
		menuScene.addMenuItem(level16MenuItem);
		level17MenuItem.setPosition(x + w, y + (2 * h) + 2);
		menuScene.addMenuItem(level17MenuItem);
		// Back sits in the bottom-left corner, one white-font line plus 5 pixels above the bottom
		// edge.
		backMenuItem.setPosition(5, CAMERA_HEIGHT - mFont.getLineHeight() - 5);
		menuScene.addMenuItem(backMenuItem);
		// Turning off the menu's own background lets the rock sprite and title behind it show.
		menuScene.setBackgroundEnabled(false);
		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}	
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) 
	{
		// The hardware back key mirrors the Back item and returns to LevelsMenu; other keys keep
		// the default handling.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) 
		{
			this.finish();
			Intent intent = new Intent();
			intent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu");
			startActivity(intent);
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}
	
	/**
	 * Reads the first four bytes of the save file as a big-endian int. A missing file, a file
	 * shorter than four bytes (EOFException) or any other read error yields 0, which leaves every
	 * level here locked. The value is not range-checked, so anything at or above 16 unlocks all
	 * eight.
	 */
	public int loadSave() {
		try (FileInputStream fis = openFileInput(fileName)) {
			DataInputStream is = new DataInputStream(fis);
			int lastLevel = is.readInt();
			is.close();
			return lastLevel;
		} catch (FileNotFoundException e) {
			return 0;
		} catch (ObjectStreamException e1) {
			return 0;
		} catch (IOException f) {
			return 0;
		}
	}
}
