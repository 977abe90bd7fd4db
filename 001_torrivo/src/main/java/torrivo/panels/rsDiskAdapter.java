package torrivo.panels;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import torrivo.info.rsTorrivo;

/**
 * One disk adapter in a bay, drawn as a bitmap whose vertical offset follows the loops attached to
 * it.
 */
public class rsDiskAdapter                  extends rsCPSSBaseObject
{

	int				imageDescent	=insetValue;

	rsDiskAdapter(Image img,rsCPSSInfo id,rsCPSSCFG cfg,rsTorrivoApplet sa) {

		super(img,null,id,sa);

		this.id.info.addElement(sa.getText("LV_STR_ADPT_FN")+sa.getText("LV_STR_ADPT_FA"));
		// The adapter number comes from character 5 of the name and the cluster from character 1,
		// so the name needs at least 6 characters.
		this.id.info.addElement(sa.getText("LV_STR_ADPTR")+					id.name.substring(5,6));
		if (id.name.substring(1,2).equals("?"))
		this.id.info.addElement(sa.getText("LV_STR_CLSTR")+sa.getText("LV_STR_UNSET"));
		else
		this.id.info.addElement(sa.getText("LV_STR_CLSTR")+					id.name.substring(1,2));

	}




	/**
	 * Receives the loops the bay gives this adapter (one under bAal, otherwise two) and sets the
	 * bitmap offset and height from them.
	 */
	public void layout(rsLoop[] rld,int loopWidth)
	{
		int	adapterHeight	=0;
		int	maxRank			=0;
		for(int ii=0; ii<rld.length; ii++)
		{
			adapterHeight	+=rld[ii].getSize().height;
			maxRank			+=rld[ii].numRows;
		}
		// Under bAal the bitmap is centred on the first loop only once there are more than two
		// rows in total; for example, a loop 60 high with d.height 40 gives (60-40)/2+inset =
		// 10+inset.
		if (rsTorrivo.bAal)
		{
			if (maxRank > 2)
			{
				/*
				 * Try and keep the DA bitmap centered relative to the loops
				 * within the IOA bay.
				 */
				imageDescent	=(rld[0].getSize().height-d.height)/2+insetValue;
			}
		}
		else
		{
			if (maxRank>=2)
			{
				/*
				 * Place the DA bitmap depending on how many rows the
				 * first loop has.
				 */
				if(rld[0].numRows>1)
				{
					imageDescent	=rld[0].rd.height;
					if (maxRank==3)
					{
						/*
						 * fudge a bit.
						 */
						imageDescent	-=2;
					}
				}
				else
				{
					// With a single-row first loop, the offset goes to halfway down the second
					// loop's rank area, minus 4.
					if(maxRank>2)
					imageDescent	=rld[1].rd.height/2-4;
				}
			}
		}
		// Any path that produces a small or negative offset is clamped back to the inset.
		if(imageDescent<insetValue) imageDescent	=insetValue; /* just to be sure */

		Dimension	d	=getSize();
		// The adapter only grows, never shrinks, so it is at least as tall as the loops beside it.
		if (adapterHeight>d.height)
		{
			d.height	=adapterHeight;
			setSize(d);
			/*
			 * Force this DA to be as tall as its ranks.
			 */
			this.d.height	=adapterHeight;
		}
	}



	public void paint(Graphics g)
	{

		g.drawImage(img,insetValue,imageDescent,this);

	}



}
