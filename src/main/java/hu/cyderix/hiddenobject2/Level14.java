/*
 * A single hidden-object level for AndEngine: nine invisible touch rectangles are laid over a
 * background picture, and the object names are listed in columns beneath it. Tapping a rectangle
 * strikes its name through in red and outlines the rectangle. A half-second timer shows the
 * elapsed time until every name is found. It then shows a message, stores 14 as the highest
 * finished level if no higher one is saved, and opens a menu whose one item starts Level15. The
 * screen size is read first, and the resources and scene are built from it.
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
 * Listens to its own completion menu, so onMenuItemClicked receives the "Next Level" tap.
 */
public class Level14 extends BaseGameActivity  implements MenuScene.IOnMenuItemClickListener{
	final private static int LAYER_BACKGROUND = 0;

	protected static final int MENU_NEXTLEVEL = 0;

	/**
	 * Private app file holding one int, the highest completed level, which saveLastLevel reads and
	 * writes.
	 */
	private static final String fileName = "save.dat";

	private AdView adView;

	Scene scene;
	
	private Texture mTextureBackground;
	
	private TextureRegion mTextureRegionBackground;

	private Camera mCamera;
	
	/**
	 * These defaults are overwritten in onLoadEngine before any other code reads them, and they
	 * are static, so the last value set stays in place for later instances.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;
	
	protected MenuScene mMenuScene;
	
	private Font mFont, mFont2, mFontRed;

	private Texture mFontTexture, mFontTexture2, mFontTextureRed;
	
	private Rectangle rect1, rect2, rect3, rect4, rect5, rect6, rect7, rect8, rect9;

	/**
	 * Filled in createRects with nine names; the order of the names sets each name's place in the
	 * list and the index that találat uses to strike it through.
	 */
	private Vector<String> hiddenObjectNames = new Vector<String>(15);
	/**
	 * Each name is added at most once, so its size reaching the size of hiddenObjectNames means
	 * the level is finished.
	 */
	private Vector<String> foundObjectNames = new Vector<String>(15);

	@Override
	protected void onSetContentView() {
		// Layout
		
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		
		this.adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		    
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		
		// Both views start from the engine's surface parameters; the game surface is pinned to the
		// bottom of the layout and the ad view to the top.
		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// Height and width are overridden so the banner takes its own height across the full width
		// instead of the surface's size.
		adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
	
		
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(this.adView, adViewLayoutParams);
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
		// The ad request is sent only after the layout is set as the content view.
		this.adView.loadAd(new AdRequest());

	}
	
	@Override
	public Engine onLoadEngine() {
		 Display display =
	                getWindowManager().getDefaultDisplay();
	        int width = display.getWidth(); // deprecated
	        // The engine is sized to the real display minus 50 pixels of height, and the camera
	        // below uses the same size.
	        int height = display.getHeight()-50; // deprecated
	        
	        CAMERA_WIDTH = width;
	        CAMERA_HEIGHT = height;
		
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy gets the same width and height as the camera, so the scene keeps
		// the display's aspect ratio.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(width, height), this.mCamera));
	}
	
	@Override
	public void onLoadResources() {
		
		// Each font gets its own 256x256 texture, which must be loaded into the texture and font
		// managers before text is drawn with it.
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD) , 16, true, Color.BLACK);
		mEngine.getTextureManager().loadTexture(this.mFontTexture);
		mEngine.getFontManager().loadFont(this.mFont);
		
		this.mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontRed = new Font(this.mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD) , 18, true, Color.RED);
		mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
		mEngine.getFontManager().loadFont(this.mFontRed);
		
		this.mFontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		FontFactory.setAssetBasePath("font/");
		// The asset base path set just above makes this load font/Plok.ttf.
		this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "Plok.ttf", 24, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(this.mFontTexture2);
		mEngine.getFontManager().loadFont(this.mFont2);
		

		
		// The background region is cut from the top-left corner of this texture, so the picture
		// must fit within 256x256 pixels.
		this.mTextureBackground = new Texture(256, 256, TextureOptions.BILINEAR);
		this.mTextureRegionBackground = TextureRegionFactory.createFromAsset(this.mTextureBackground, this, "gfx/lvl14.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.mTextureBackground);
		
		}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// The scene has one layer, so getLastChild() and getChild(LAYER_BACKGROUND) return the
		// same layer everywhere in this class.
		this.scene = new Scene(1);
		this.scene.setBackground(new ColorBackground(1, 1 ,1));
		
		// The sprite is CAMERA_WIDTH by CAMERA_WIDTH, so the picture fills a square at the top and
		// the name list starts at y = CAMERA_WIDTH + 1.
		this.scene.getChild(LAYER_BACKGROUND).attachChild(new Sprite(0, 0, CAMERA_WIDTH, CAMERA_WIDTH, this.mTextureRegionBackground));
		// createRects must run first, because createTexts builds the list from the names that
		// createRects adds.
		createRects();
		createTexts();
		
		this.scene.setTouchAreaBindingEnabled(true);

		
		// Időmérő
		final ChangeableText elapsedText = new ChangeableText(CAMERA_WIDTH-mFontRed.getStringWidth("Time:  ")-2, mFontRed.getLineHeight()/2+2, this.mFontRed, "Time:", this.mFontRed.getStringWidth("Time:  "));
		// The text is placed 2 pixels from the right edge and is as wide as "Time:  ", so the
		// number written below the label fits.
		this.scene.getLastChild().attachChild(elapsedText);
		
		
		// Runs every 0.5 seconds and repeats, so it both updates the clock and checks whether the
		// level is finished.
		this.scene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {
	                // Set once, so the level is completed only a single time
	                Text text = null;

	                @Override
	                public void onTimePassed(final TimerHandler pTimerHandler) {
	                	String msg = "Congratulations!";
						if (hiddenObjectNames.size() > foundObjectNames.size()) {
							// Shows whole seconds, cut down from the engine's total elapsed time.
							elapsedText.setText("Time: \n" + (int)Level14.this.mEngine.getSecondsElapsedTotal());
						} else if (text == null){
							// The message is centred horizontally on the screen's width.
							text = new Text(CAMERA_WIDTH/2 - mFontRed.getStringWidth(msg)/2, CAMERA_WIDTH/2 - mFontRed.getLineHeight()/2, mFontRed, msg, HorizontalAlign.CENTER);
							scene.getLastChild().attachChild(text);
							// Saves the progress before the menu is shown.
							saveLastLevel();
							
							mMenuScene = createMenuScene();
							// The menu is shown over the level, and the last two arguments make it
							// modal for updates and touches.
							scene.setChildScene(mMenuScene, false, true, true);
						}
	                }
	            }));
	        
		return this.scene;

		
	}
	
	

	/**
	 * Each rectangle is scaled from a 320-pixel layout; on a 480-wide screen the scale is 1.5, so
	 * rect1 sits at (75, 232.5) and is 86.25 by 61.875. Each one is hidden, named in
	 * hiddenObjectNames and registered for touch in the same order.
	 */
	private void createRects() {
		// The values below are for a 320 pixel wide picture; arány fits them to CAMERA_WIDTH.
		final float arány = CAMERA_WIDTH / 320f;
		rect1 = new Rectangle (50*arány, 155*arány, 57.5f*arány, 41.25f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// On a touch the rectangle removes itself from the layer, records the find, then
				// outlines its own bounds.
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("cat");
				bekeretez(this);
				return true;
			}
			
		};
		// Hidden, so only the picture shows where the object is.
		rect1.setVisible(false);
		hiddenObjectNames.add("cat");
		scene.getLastChild().attachChild(rect1);
		scene.registerTouchArea(rect1);
		
		rect2 = new Rectangle (170*arány, 148.75f*arány, 48.75f*arány, 31.25f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("book");
				bekeretez(this);
				return true;
			}
			
		};
		rect2.setVisible(false);
		hiddenObjectNames.add("book");
		scene.getLastChild().attachChild(rect2);
		scene.registerTouchArea(rect2);
		
		rect3 = new Rectangle (118.75f*arány, 98.75f*arány, 82.5f*arány, 63.75f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("bicycle");
				bekeretez(this);
				return true;
			}
			
		};
		rect3.setVisible(false);
		hiddenObjectNames.add("bicycle");
		scene.getLastChild().attachChild(rect3);
		scene.registerTouchArea(rect3);
		
		rect4 = new Rectangle (233.75f*arány, 141.25f*arány, 31.25f*arány, 26.25f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("box");
				bekeretez(this);
				return true;
			}
			
		};
		rect4.setVisible(false);
		hiddenObjectNames.add("box");
		scene.getLastChild().attachChild(rect4);
		scene.registerTouchArea(rect4);
				
		rect5 = new Rectangle (0*arány, 103.75f*arány, 37.5f*arány, 36.25f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("schedule");
				bekeretez(this);
				return true;
			}
			
		};
		rect5.setVisible(false);
		hiddenObjectNames.add("schedule");
		scene.getLastChild().attachChild(rect5);
		scene.registerTouchArea(rect5);
		
		rect6 = new Rectangle (73.75f*arány, 136.25f*arány, 33.75f*arány, 30*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("high boots");
				bekeretez(this);
				return true;
			}
			
		};
		rect6.setVisible(false);
		hiddenObjectNames.add("high boots");
		scene.getLastChild().attachChild(rect6);
		scene.registerTouchArea(rect6);
		
		rect7 = new Rectangle ( 278.75f*arány, 131.25f*arány, 41.25f*arány, 75*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("mailbox");
				bekeretez(this);
				return true;
			}
			
		};
		rect7.setVisible(false);
		hiddenObjectNames.add("mailbox");
		scene.getLastChild().attachChild(rect7);
		scene.registerTouchArea(rect7);
		
		rect8 = new Rectangle ( 213.75f*arány, 135f*arány, 22.5f*arány, 35*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("bottle");
				bekeretez(this);
				return true;
			}
			
		};
		rect8.setVisible(false);
		hiddenObjectNames.add("bottle");
		scene.getLastChild().attachChild(rect8);
		scene.registerTouchArea(rect8);
		
		rect9 = new Rectangle ( 260f*arány, 103.75f*arány, 30f*arány, 63.75f*arány) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				scene.getChild(LAYER_BACKGROUND).detachChild(this);
				találat("spade");
				bekeretez(this);
				return true;
			}
			
		};
		rect9.setVisible(false);
		hiddenObjectNames.add("spade");
		scene.getLastChild().attachChild(rect9);
		scene.registerTouchArea(rect9);
	}

	
	/**
	 * Draws a 2-pixel red box from four lines around the rectangle's start position and size, and
	 * puts them on the background layer over the picture.
	 */
	protected void bekeretez(Rectangle rect) {
		// A found object takes no more touches, so repeat taps add no more marks.
		this.scene.unregisterTouchArea(rect);
		Line line;
		line = new Line(rect.getInitialX(), rect.getInitialY(), rect.getInitialX()+rect.getWidth(), rect.getInitialY(), 2);
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
		line = new Line(rect.getInitialX(), rect.getInitialY()+rect.getHeight(), rect.getInitialX()+rect.getWidth(), rect.getInitialY()+rect.getHeight(), 2);
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
		line = new Line(rect.getInitialX(), rect.getInitialY(), rect.getInitialX(), rect.getInitialY()+rect.getHeight(), 2);
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
				
		line = new Line(rect.getInitialX()+rect.getWidth(), rect.getInitialY(), rect.getInitialX()+rect.getWidth(), rect.getInitialY()+rect.getHeight(), 2);
		line.setColor(1, 0, 0);
		scene.getChild(LAYER_BACKGROUND).attachChild(line);
		
	}

	private void createTexts() {
		// Names are laid out three per column. Each name is one line height plus 1 pixel below the
		// one before, and after the third name the next one starts a new column CAMERA_WIDTH/3 to
		// the right, back at the top.
		int x = 2, y = CAMERA_WIDTH+1, rowcount = 1;
		
		for (String name : hiddenObjectNames) {
			
			Text text = new Text(x, y, mFont, name, HorizontalAlign.RIGHT);
			scene.getLastChild().attachChild(text);
			// For example, the fourth name (index 3) starts at column 2 at x = 2 + CAMERA_WIDTH/3
			// and back at y = CAMERA_WIDTH + 1.
			if (rowcount == 3) {
				rowcount = 1;
				x += CAMERA_WIDTH/3;
				y = CAMERA_WIDTH+1;
			} else {
				y += mFont.getLineHeight()+1;
				rowcount++;
			}
		}


	}

	@Override
	public void onLoadComplete() {

	}
	
	   @Override
	    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
	            // Back closes this level and opens LevelsMenu2 by class name; other keys go to the
	            // default handling.
	            if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
	            	   this.finish();
	            	    Intent i = new Intent();
	            	    i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.LevelsMenu2");
	            	    this.startActivity(i);
	                    return true;
	            } else {
	                    return super.onKeyDown(pKeyCode, pEvent);
	            }
	    }
	   
		/**
		 * Records a found object and draws a red strike-through line over its name in the list.
		 */
		public void találat(String név) {
			// The check keeps foundObjectNames free of duplicates, so the completion test in the
			// timer compares counts of distinct names.
			if (foundObjectNames.indexOf(név)==-1) {
				foundObjectNames.add(név);
			}
			int index = hiddenObjectNames.indexOf(név);
			// Matches the grid from createTexts: index 4 gives column 1 and row 1.
			int textColumn = index/3, textRow = index-(index/3)*3;
		
			// The line spans one column, CAMERA_WIDTH/3 wide, and sits half a line height below
			// the top of its row, across the middle of the name.
			Line line = new Line(CAMERA_WIDTH/3*(textColumn)+2, CAMERA_WIDTH + 2 + mFont.getLineHeight()/2 + (mFont.getLineHeight()+1)*(textRow), CAMERA_WIDTH/3*(textColumn)+CAMERA_WIDTH/3, CAMERA_WIDTH + 2 + mFont.getLineHeight()/2 + (mFont.getLineHeight()+1)*(textRow), 3);
			line.setColor(1, 0, 0);
			scene.getChild(LAYER_BACKGROUND).attachChild(line);
		}
			
		/**
		 * Keeps the larger of the saved level and 14. A stored 9 becomes 14, a stored 16 stays 16,
		 * and a missing or unreadable file counts as 0 and so writes 14.
		 */
		public void saveLastLevel() {
			  int lastLevel = 0;
			  

			  // Any failure to read leaves lastLevel at 0 instead of stopping the save.
			  try (FileInputStream fis = openFileInput(fileName)) {

			    DataInputStream is = new DataInputStream(fis);
			    lastLevel = is.readInt();
			    is.close();
			    

			   }catch(FileNotFoundException e){
			    lastLevel = 0;
			   }catch (ObjectStreamException e) {
				   lastLevel = 0;
			} catch (IOException e) {
				 lastLevel = 0;
				
			}
			
			  // The read stream is closed before this point. openFileOutput in MODE_PRIVATE replaces
			  // the file's contents, so it must come after the read.
			  try (FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE)) {
				  
				  DataOutputStream os = new DataOutputStream(fos);
			
			
				  // Saved progress never goes down when an earlier level is finished again.
				  if (lastLevel < 14) lastLevel = 14;
				  os.writeInt(lastLevel);
			   os.close();
			   fos.close();
			   


			} catch(FileNotFoundException e){
			} catch (IOException e) {
				
			}
			  
			}
			
		  /**
		   * Builds a one-item menu with no background of its own, so the finished level and
		   * message stay visible behind it.
		   */
		  protected MenuScene createMenuScene() {
				final MenuScene menuScene = new MenuScene(this.mCamera);
				
				// The decorator colours the text red when the item is selected and black
				// otherwise.
				final IMenuItem nextLevelMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXTLEVEL, this.mFont2, "Next Level"), 1f, 0, 0, 0, 0, 0);
					nextLevelMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				menuScene.addMenuItem(nextLevelMenuItem);
		
										
				menuScene.buildAnimations();
		
				menuScene.setBackgroundEnabled(false);
				
				menuScene.setOnMenuItemClickListener(this);
					
				
				return menuScene;
		  }
		  
		  @Override
			public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
				// Only the "Next Level" item, with ID MENU_NEXTLEVEL, is handled: the activity
				// finishes and Level15 starts by class name.
				switch(pMenuItem.getID()) {
					case MENU_NEXTLEVEL:
						this.finish();
						Intent i = new Intent();
						i.setClassName("hu.cyderix.hiddenobject2", "hu.cyderix.hiddenobject2.Level15");
						this.startActivity(i);
						return true;

					default:
						// Returning false tells the menu that the click was not handled.
						return false;
				}
			}
		
	
}
