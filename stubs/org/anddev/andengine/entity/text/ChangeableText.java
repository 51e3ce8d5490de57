/*
 * Stand-in for the 2D engine's changeable text (org.anddev.andengine): a text whose string can be
 * replaced. The last argument, the room the engine reserves for it, is not needed here.
 */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Text {
	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		super(pX, pY, pFont, pText);
	}

	public void setText(final String pText) {
		this.mText = pText;
	}
}
