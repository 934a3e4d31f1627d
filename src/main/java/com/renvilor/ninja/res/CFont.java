/*
 * Builds the game's text fonts from a bundled TrueType asset and registers them with the engine.
 * Each font is stored in static arrays indexed by the constants below, so other code can read
 * CFont.font[FONT_...] or CFont.mStrokeFont[STROKE_FONT_...] directly. loadFonts drives
 * everything: it calls loadFont for plain fonts and strockText for outlined ones. Each of those
 * fills a texture, typeface and font in the same slot, then loads the texture and font into the
 * engine held by the GameView. loadFonts must run after that engine exists and before any text
 * uses these fonts.
 */
package com.renvilor.ninja.res;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.renvilor.ninja.NinjaTurto.GameView;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;

public class CFont {

	private GameView	gameView;
	/**
	 * These counters feed the constant initializers below. Static fields initialise in textual
	 * order, so they must stay above the constants. Each count++ hands out the current value and
	 * then advances it.
	 */
	private static int	count = 0;
	private static int	tcount = 0;

	/**
	 * Plain-font slots are numbered 0 through 9 in declaration order. MAX_FONT takes the next
	 * value, 10, and sizes the arrays, so a new font constant must go before MAX_FONT.
	 */
	public static final int	FONT_BUTTON_MENU	= count++;
	
	public static final int FONT_PLAY_BAR		= count++;	
	public static final int FONT_PLAY			= count++;
	
	public static final int FONT_TITLE_MESS 		= count++;
	public static final int FONT_TEXT_INTRO 		= count++;
	public static final int FONT_TEXT_INTRO1 		= count++;
	public static final int FONT_TEXT_MESS 		= count++;
	public static final int FONT_TEXT_SHOP 		= count++;	
	public static final int FONT_PLAY_BAR_TEXT = count++;
	
	public static final int FONT_PAY 			= count++;
	public static final int	MAX_FONT			= count++;
	
    /**
     * Stroke-font slots use their own counter, giving 0 and 1, with MAX_FONT_STROK = 2.
     */
    public static final int	STROKE_FONT_CHOSEMAP	= tcount++;
    public static final int	STROKE_FONT_MAP_SCORE	= tcount++;

    public static final int	MAX_FONT_STROK			= tcount++;

	/**
	 * These arrays are static and sized after the counters finish, so every CFont instance writes
	 * into the same shared slots. A slot stays null until its load call runs.
	 */
	public static Font[]		font		= new Font[MAX_FONT];
	public static Typeface[]	typeface	= new Typeface[MAX_FONT];
	public static Texture[]		texture		= new Texture[MAX_FONT];

	public static StrokeFont[]	mStrokeFont	= new StrokeFont[MAX_FONT_STROK];
	public static Texture[]		mTexture	= new Texture[MAX_FONT_STROK];
	public static Typeface[]	mTypeface	= new Typeface[MAX_FONT_STROK];

	public CFont(GameView gameView) {
		this.gameView = gameView;
	}

	public void loadFonts(Context context) {
		loadFont(FONT_BUTTON_MENU,	"font/boss.TTF", 18, context, Color.YELLOW);
		loadFont(FONT_PLAY_BAR,	"font/boss.TTF", 18, context, Color.BLACK);
		loadFont(FONT_PLAY,	"font/boss.TTF", 18, context, Color.BLACK);
		loadFont(FONT_TITLE_MESS,	"font/boss.TTF", 18, context, Color.YELLOW);
		loadFont(FONT_TEXT_INTRO,	"font/boss.TTF", 18, context, Color.WHITE);
		loadFont(FONT_TEXT_INTRO1,	"font/boss.TTF", 18, context, Color.WHITE);
		loadFont(FONT_TEXT_MESS,	"font/boss.TTF", 14, context, Color.WHITE);
		loadFont(FONT_TEXT_SHOP,	"font/boss.TTF", 18, context, Color.WHITE);
		loadFont(FONT_PLAY_BAR_TEXT,	"font/boss.TTF", 18, context, Color.WHITE);
		loadFont(FONT_PAY,	"font/boss.TTF", 18, context, Color.WHITE);
		
		strockText(STROKE_FONT_CHOSEMAP, context, "font/boss.TTF", 18, 1, Color.YELLOW, 0xFF190200);
		strockText(STROKE_FONT_MAP_SCORE, context, "font/boss.TTF", 18, 1, 0xFFFFFFFF, 0xFF190200);
	}

	public void loadFont(int index, String path, int fontSize, Context context, int color) {
		// This 1024x128 texture receives the glyphs rendered for this font at the given size.
		texture[index] = new Texture(1024, 128, TextureOptions.BILINEAR);
		typeface[index] = Typeface.createFromAsset(context.getAssets(), path);
		font[index] = new Font(texture[index], Typeface.create(typeface[index], Typeface.NORMAL), fontSize, true, color);

		// Both the texture and the font must be registered with the engine's managers before text
		// using this slot can appear.
		gameView.getmEngine().getTextureManager().loadTexture(texture[index]);
		gameView.getmEngine().getFontManager().loadFont(font[index]);
	}
	
	public void strockText(int index, Context context, String fontPath, int fontSize, int pStokeWidth, int pTextColor, int pStrokeColor) {
		
		// Outlined fonts use a premultiplied-alpha texture option, unlike plain fonts. They also
		// pass the typeface straight through rather than via Typeface.create.
		mTexture[index] = new Texture(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTypeface[index] = Typeface.createFromAsset(context.getAssets(), fontPath);
		mStrokeFont[index] = new StrokeFont(mTexture[index], mTypeface[index], fontSize, true, pTextColor, pStokeWidth, pStrokeColor);
		
		gameView.getmEngine().getTextureManager().loadTexture(mTexture[index]);
		gameView.getmEngine().getFontManager().loadFont(mStrokeFont[index]);
	}
}
