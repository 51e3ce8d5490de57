/*
 * Main menu: a tiled background with four text items whose clicks open the level menu, an outside
 * listing page, an About dialog, or close the app. AndEngine calls onLoadEngine, onLoadResources,
 * onLoadScene and onLoadComplete in that order. As a result, the display size picked in the first
 * is what the tiled background is built with in the second, and the fonts loaded there are what
 * createMenuScene uses in the third. The hardware back key asks for confirmation before finishing.
 */
package hu.cyderix.hiddenobject2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLES20;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.TextView;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MainMenu extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener 
{
	/*Screen Values*/
	private int CAMERA_WIDTH = 480;
	/**
	 * Defaults only; onLoadEngine overwrites both with the display size before onLoadResources
	 * sizes the background from them.
	 */
	private int CAMERA_HEIGHT = 720;

	/*Overall objects*/
	protected MenuScene mMenuScene;
	private Camera mCamera;
	Scene scene;

	/*Fonts for graphical display*/
	private Font mFont;
	private Font mFontRed;
	private Texture mFontTexture;
	private Texture mFontTextureRed;

	/**
	 * Tiles the background image across the whole camera area instead of stretching it.
	 */
	private RepeatingSpriteBackground mWoodBackground;

	/*IDs of menu items*/
	protected static final int MENU_NEWGAME = 0;
	/**
	 * The IDs do not follow screen order; items are added as New Game, More Games, About, Quit.
	 */
	protected static final int MENU_MORE_GAMES = 1;
	protected static final int MENU_QUIT = 2;
	protected static final int MENU_ABOUT = 3;

	@Override
	public Engine onLoadEngine() 
	{
		Display display = getWindowManager().getDefaultDisplay();
		CAMERA_WIDTH = display.getWidth();
		CAMERA_HEIGHT = display.getHeight();
		// The camera works in display pixels, and RatioResolutionPolicy keeps that aspect ratio.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT), this.mCamera));
	}

	@Override
	public void onLoadResources() 
	{
		mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		FontFactory.setAssetBasePath("font/");
		this.mFont = FontFactory.createFromAsset(mFontTexture, this, "Plok.ttf", 30, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFontTexture);
		this.mEngine.getFontManager().loadFont(mFont);
		this.mFontRed = FontFactory.createFromAsset(mFontTextureRed, this, "Plok.ttf", 20, true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(mFontTextureRed);
		this.mEngine.getFontManager().loadFont(mFontRed);
		// Built after onLoadEngine has set CAMERA_WIDTH and CAMERA_HEIGHT, so the tiling covers
		// the real screen size.
		this.mWoodBackground = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.mEngine.getTextureManager(), new AssetTextureSource(this, "gfx/background.png"));
	}

	@Override
	public Scene onLoadScene() 
	{
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.mMenuScene = this.createMenuScene();
		scene = new Scene(1);
		scene.setBackground(mWoodBackground);
		// The menu is a child scene that takes updates and touches while the tiled background
		// still draws.
		scene.setChildScene(mMenuScene, false, true, true);		
		return scene;
	}

	@Override
	public void onLoadComplete() 
	{

	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) 
	{
		// The back key opens a non-cancelable Yes/No dialog, so pressing back again or tapping
		// outside does not dismiss it. Only Yes finishes the activity; No just closes the dialog.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) 
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Are you sure you want to exit?")
			.setCancelable(false)
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			MainMenu.this.finish();
			}
			})
			.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			dialog.cancel();
			}
			});
			AlertDialog alert = builder.create();
			alert.show();
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) 
	{
		switch(pMenuItem.getID()) 
		{
			case MENU_NEWGAME:
				// Finished before LevelsMenu starts, so the main menu is not left under it.
				this.finish();
				Intent intent = new Intent();
				intent.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu");
				startActivity(intent);
				return true;
			case MENU_MORE_GAMES:
				// Opens the URI with whichever app handles ACTION_VIEW; NO_HISTORY keeps that
				// activity out of the back stack, and this menu stays open underneath.
				Intent goToMarket = new Intent(Intent.ACTION_VIEW)
				.setData(Uri.parse("http://market.android.com/developer?pub=Sample+Developer"));
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(goToMarket);
				return true;
			case MENU_ABOUT:
				AlertDialog.Builder about = new AlertDialog.Builder(this);
				// Html.fromHtml turns the anchor into a link span, which becomes tappable only
				// through the movement method set after show().
				about.setMessage(Html.fromHtml("The pictures of the game are based on the photos of <a href=\"http://commons.wikimedia.org/wiki/Main_Page\">wikimedia commons</a> (http://commons.wikimedia.org). All of the game's pictures are lincensed under CC-BY-SA. "))
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
				});
				AlertDialog aboutAlert = about.create();
				// The message view is looked up after show(), once the dialog's content has been
				// built.
				aboutAlert.show();
				// Lets a tap on the link open it.
				((TextView) aboutAlert.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
				return true;
			case MENU_QUIT:
				// Quit finishes this activity directly, without the confirmation the back key asks
				// for.
				this.finish();
				return true;
			default:
				return false;
		}
	}
	/**
	 * Adds the four items in display order and leaves their positioning to the menu's animator.
	 */
	protected MenuScene createMenuScene() 
	{
		final MenuScene menuScene = new MenuScene(this.mCamera);
		// Red when selected and black otherwise; alpha blending lets glyph edges mix with the
		// tiled background.
		final IMenuItem newGameMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEWGAME, this.mFont, "New Game"), 1.0f, 0, 0, 0, 0, 0);
		newGameMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(newGameMenuItem);
		final IMenuItem moreGamesMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_MORE_GAMES, this.mFont, "More Games"), 1.0f, 0, 0, 0, 0, 0);
		moreGamesMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(moreGamesMenuItem);
		final IMenuItem aboutMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_ABOUT, this.mFont, "About"), 1.0f, 0, 0, 0, 0, 0);
		aboutMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(aboutMenuItem);
		final IMenuItem quitMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_QUIT, this.mFont, "Quit"), 1.0f, 0, 0, 0, 0, 0);
		quitMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(quitMenuItem);		
		// Runs after all four items are added, so the animator lays them out; unlike the levels
		// grid, no item gets an explicit position.
		menuScene.buildAnimations();
		// Menu background off so the tiled background shows through.
		menuScene.setBackgroundEnabled(false);
		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}	
}
