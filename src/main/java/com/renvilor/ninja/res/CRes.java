/*
 * Registers every image when the class loads, builds one texture and tiled region per image when
 * constructed, and loads or unloads textures in groups for each screen. An id is just the image's
 * position in files, so ids run from 0 in the order the constants are declared. GameView builds
 * one CRes before any screen opens, which matters because getTiledTextureRegion returns entries
 * that only the constructor fills.
 */
package com.renvilor.ninja.res;

import com.renvilor.ninja.NinjaTurto.GameView;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The image registry. Each IMG_ id is a PNG under gfx/ holding its tiles one above the other; the
 * regions exist from the start, and each screen loads and unloads the textures of its array.
 */
public class CRes {
	/**
	 * Static fields start in the order written, so these two lists must stay above the IMG_
	 * constants that fill them.
	 */
	private static final ArrayList<String> files = new ArrayList<String>();
	private static final ArrayList<Integer> tiles = new ArrayList<Integer>();

	/**
	 * Adds the image and returns its index as its id: splash.png becomes 0, bg_load.png 1, and so
	 * on.
	 */
	private static int img(String file, int tileCount) {
		files.add(file);
		tiles.add(tileCount);
		return files.size() - 1;
	}

	public static final int IMG_SPLASH = img("splash.png", 1);
	public static final int IMG_BG_LOAD = img("bg_load.png", 1);
	public static final int IMG_LOAD = img("load.png", 1);
	public static final int IMG_BLACK = img("black.png", 1);
	public static final int IMG_BG_MENU = img("bg_menu.png", 1);
	/** Tile 0 the left panel, 1 the right one. */
	public static final int IMG_BG_SUB_MENU = img("bg_sub_menu.png", 2);
	/** Titles: 0 Ninja, 1 Play, 2 Sound, 3 About, 4 Shop, 5 Quest, 6 Tutorial, 7 Maps, 8 About lit. */
	public static final int IMG_MENU_TEXT = img("menu_text.png", 9);
	public static final int IMG_TUTORIAL = img("tutorial.png", 1);
	/** Map buttons: 0 normal, 1 pressed, 2 locked. */
	public static final int IMG_MAP1 = img("map1.png", 3);
	public static final int IMG_MAP2 = img("map2.png", 3);
	public static final int IMG_MAP3 = img("map3.png", 3);
	public static final int IMG_MAP4 = img("map4.png", 3);
	public static final int IMG_MAP5 = img("map5.png", 3);
	public static final int IMG_SHOP_BG_POPUP = img("shop_popup.png", 1);
	public static final int IMG_SHOP_5 = img("shop_5k.png", 2);
	public static final int IMG_QUEST_BG_TEXT = img("quest_bg_text.png", 1);
	/** Buttons (see CButton): 0 on, 1 pressed, 2 off. */
	public static final int IMG_BT_PLAY = img("bt_play.png", 3);
	public static final int IMG_BT_SHOP = img("bt_shop.png", 3);
	public static final int IMG_BT_QUEST = img("bt_quest.png", 3);
	public static final int IMG_BT_ABOUT = img("bt_about.png", 3);
	public static final int IMG_BT_SOUND = img("bt_sound.png", 3);
	public static final int IMG_BT_TUTORIAL = img("bt_tutorial.png", 3);
	public static final int IMG_BT_MUSIC = img("bt_music.png", 3);
	public static final int IMG_BT_EFFECTS = img("bt_effects.png", 3);
	public static final int IMG_BT_BUY = img("bt_buy.png", 3);
	public static final int IMG_BT_COINS = img("bt_coins.png", 3);
	public static final int IMG_BT_CLAIM = img("bt_claim.png", 3);
	/** Quest icon: 0 normal, 1 highlighted. */
	public static final int IMG_QUEST = img("quest.png", 2);
	public static final int IMG_QUEST_DONE = img("quest_done.png", 1);
	/** Backgrounds of maps 1 to 5, in order. */
	public static final int IMG_BG_MAP1 = img("bg_map1.png", 1);
	public static final int IMG_BG_MAP2 = img("bg_map2.png", 1);
	public static final int IMG_BG_MAP3 = img("bg_map3.png", 1);
	public static final int IMG_BG_MAP4 = img("bg_map4.png", 1);
	public static final int IMG_BG_MAP5 = img("bg_map5.png", 1);
	/** Ninja: 0 running, 1 jumping, 2 sliding. */
	public static final int IMG_NINJA = img("ninja.png", 3);
	public static final int IMG_OBSTACLE_LOW = img("obstacle_low.png", 1);
	public static final int IMG_OBSTACLE_HIGH = img("obstacle_high.png", 1);
	public static final int IMG_ENEMY = img("enemy.png", 1);
	public static final int IMG_COIN = img("coin.png", 1);
	public static final int IMG_SHIELD = img("shield.png", 1);
	public static final int IMG_MAGNET = img("magnet.png", 1);

	/**
	 * One array per screen, naming the textures that screen needs; an image shared by screens,
	 * such as IMG_BG_MENU, appears in each of their arrays.
	 */
	public static final int[] splashArrayImages = { IMG_SPLASH };
	public static final int[] menuArrayImages = { IMG_BG_MENU, IMG_BT_PLAY, IMG_BT_SHOP, IMG_BT_QUEST,
			IMG_BT_ABOUT, IMG_BT_SOUND, IMG_BT_TUTORIAL };
	public static final int[] aboutArrayImages = { IMG_BG_MENU, IMG_BG_SUB_MENU, IMG_MENU_TEXT };
	public static final int[] settingArrayImages = { IMG_BG_MENU, IMG_BG_SUB_MENU, IMG_MENU_TEXT,
			IMG_BT_MUSIC, IMG_BT_EFFECTS };
	public static final int[] EXITArrayImages = { IMG_BLACK };
	public static final int[] tutorialArrayImages = { IMG_TUTORIAL };
	public static final int[] chosePlayArrayImages = { IMG_BLACK, IMG_MAP1, IMG_MAP2, IMG_MAP3, IMG_MAP4,
			IMG_MAP5 };
	public static final int[] SHOPArrayImages = { IMG_BG_MENU, IMG_BG_SUB_MENU, IMG_MENU_TEXT,
			IMG_SHOP_BG_POPUP, IMG_SHOP_5, IMG_BT_BUY, IMG_BT_COINS, IMG_BT_SOUND, IMG_BT_ABOUT, IMG_BT_QUEST };
	public static final int[] questArrayImages = { IMG_BG_MENU, IMG_BG_SUB_MENU, IMG_QUEST_BG_TEXT, IMG_BLACK,
			IMG_QUEST, IMG_QUEST_DONE, IMG_BT_CLAIM };
	public static final int[] gameArrayImages = { IMG_BG_MAP1, IMG_BG_MAP2, IMG_BG_MAP3, IMG_BG_MAP4,
			IMG_BG_MAP5, IMG_NINJA, IMG_OBSTACLE_LOW, IMG_OBSTACLE_HIGH, IMG_ENEMY, IMG_COIN, IMG_SHIELD,
			IMG_MAGNET };

	/**
	 * Sized here, after all IMG_ constants, so it has a slot for every image; it stays empty until
	 * a CRes is constructed.
	 */
	private static TiledTextureRegion[] region = new TiledTextureRegion[files.size()];
	/**
	 * One texture per image, owned by this instance.
	 */
	private Texture[] texture = new Texture[files.size()];
	private GameView gameView;

	public CRes(GameView gameView) {
		this.gameView = gameView;
		for (int i = 0; i < files.size(); i++) {
			// Each image gets a texture of its own, so each file must fit in 1024 by 1024 pixels.
			texture[i] = new Texture(1024, 1024, TextureOptions.BILINEAR);
			// One column and tiles.get(i) rows from the top-left corner, so the tiles split the
			// image evenly by height: a three-tile image 300 pixels high gives tiles 100 high.
			region[i] = TextureRegionFactory.createTiledFromAsset(texture[i], gameView, "gfx/" + files.get(i),
					0, 0, 1, tiles.get(i));
		}
	}

	/**
	 * Returns the one shared region for the id; callers that clone it get their own tile index.
	 */
	public static TiledTextureRegion getTiledTextureRegion(int id) {
		return region[id];
	}

	public void loadImg(int id) {
		// Hands the texture to the engine's texture manager, which uploads it for drawing.
		gameView.getmEngine().getTextureManager().loadTexture(texture[id]);
	}

	public void loadArrayTexture(int[] ids) {
		for (int id : ids)
			loadImg(id);
	}

	public void unloadArrayTexture(int[] ids) {
		// Unloads every texture named, including ones that another screen also lists.
		for (int id : ids)
			gameView.getmEngine().getTextureManager().unloadTexture(texture[id]);
	}
}
