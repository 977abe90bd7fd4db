package torrivo.panels;

import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.Panel;

/** 
 * Extended java.awt.Panel
 * overrides add() methods to hide panel element before addition,
 * then makes it visible again....
 */
public class rsPanelExt extends Panel{

	public rsPanelExt( ){
		super();
	}
	public rsPanelExt( LayoutManager layout){
		super(layout);
	}

/**
 * Overrides java.awt.Container.add() method.
 * @param comp java.awt.Component
 * @param constraints Object
 */	
	public void add(Component comp, Object constraints){
		// The panel is hidden while the child is added and shown afterwards.
		setVisible(false);
		super.add(comp, constraints);
		setVisible(true);
	} //end add()
	
	/**
	 * Overrides java.awt.Container.add() method.
	 * @param comp java.awt.Component
	 */
	
	public Component add(Component comp){
		setVisible(false);
		Component c = super.add(comp);
		setVisible(true);
		return c;
	} //end add()

} //rsPanelExt
