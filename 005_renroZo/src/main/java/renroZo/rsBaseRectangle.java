/*
 * A Canvas that fills and then outlines a 10-by-10 square at its top-left corner in the color
 * passed to the constructor.
 */
package renroZo;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

class rsBaseRectangle extends Canvas{
	private Color recColor;

	public rsBaseRectangle(Color c){
		recColor = c;
	}

	public void paint(Graphics g){
		g.setColor(recColor);
		g.fillRect(0,0, 10, 10);
		g.drawRect(0,0, 10, 10);
	}
	
}
