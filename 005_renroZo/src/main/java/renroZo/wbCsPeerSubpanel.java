package renroZo;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.util.Enumeration;

//**********************************************************************************
class wbCsPeerSubpanel extends ScrollPane 
   { 
   /**
    * Rows alternate between these colours by position.
    */
   private static final Color bgColor = rsAppletCommon.windowBgColor;
   private static final Color EVEN_ROW_COLOR = Color.white;
   private static final Color ODD_ROW_COLOR  = Color.lightGray;

   public static final int MAX_ROWS   = 1;
   public static final int MAX_HEIGHT = 120;
   public static final int MAX_WIDTH  = 450;
   public static final int MAX_PEER_COLUMN  = 1;

   private Panel subpanel = new Panel();
   private wbCsPeerVisualRow rows[];
   private wbCsVolumePeerGroupInfo currentPeers;

   // -------------------------------------------------------------------------------
   public wbCsPeerSubpanel(wbCsVolumePeerGroupInfo peers) 
      {
      //set color panel & disp
      setBackground(bgColor);
      subpanel.setBackground(bgColor);
      replacePeers(peers);
      add(subpanel);
      }

   // -------------------------------------------------------------------------------
   public void updatePeerPanel(wbCsVolumePeerGroupInfo newPeers) 
      {
      // Any change in the peer set results in a complete replacement of the peer set.
      // The peers are replaced if there is nothing to compare or the peer set size changes;
      // otherwise each volume peer is checked to see if just the out of sync count needs updating.

      if (currentPeers != null && newPeers != null) 
         {
	   if (currentPeers.getNumberOfFullVolumePeers() == newPeers.getNumberOfFullVolumePeers()) 
            {
            
	     boolean doReplace = false;

	     Enumeration oldPeersEnum       = currentPeers.getAllFullVolumePeers();
	     Enumeration newPeersEnum =  newPeers.getAllFullVolumePeers();
       
	     int index = 0;

	     while (oldPeersEnum.hasMoreElements() && doReplace == false) 
                 {
		 
                 wbCsVolumePeerInfo oldFullVolumePeer;
		 oldFullVolumePeer = (wbCsVolumePeerInfo)oldPeersEnum.nextElement();


		 if (newPeersEnum.hasMoreElements()) 
                    {
		     wbCsVolumePeerInfo newFullVolumePeer;
		     newFullVolumePeer = (wbCsVolumePeerInfo)newPeersEnum.nextElement();
		     long delta = newFullVolumePeer.getOutOfSyncTracks();

		     // Peers are compared by position, so the same volumes in a different order cause a
		     // full replace.
		     if (oldFullVolumePeer.isSamePeer(newFullVolumePeer)) 
		      {
			// any attribute change replaces the whole set; otherwise only the
			// number of out of sync tracks is updated
			if (!oldFullVolumePeer.isFlagsEqual(newFullVolumePeer)) 
			  {
			  doReplace = true;
			  } 
			else if (oldFullVolumePeer.getOutOfSyncTracks() != delta)
			  {
			  // rows is indexed in step with the old enumeration, which is the order the rows were
			  // built in by replacePeers.
			  rows[index].updateOutOfSync(delta);
			  }

		       // Advances only on a match; a mismatch stops the loop, so the index never goes past
		       // rows.
		       index++;
		       } 
		    else 
                    {
                              // volume compare failed
		       doReplace = true;
		       } 
                   } 
		else 
                   {
		          // we ran out of peers in the new list
		    doReplace = true;
		    }
		 } // loop to next peer
              // if the loop ended normally, we don't need to replace the peer set
            if (doReplace == true) 
                  {
                  replacePeers(newPeers);
                  }
            else
                  {
                  currentPeers = newPeers;
                  }
	      } 
            else 
               {
	       System.out.println("Replace Peers");
	       System.out.println("******************");
	       replacePeers(newPeers);
	          
               }
          } 
         else 
            {
	    System.out.println("Replace Peers");
	    System.out.println("******************");
            replacePeers(newPeers);
            }

    validate();
    }

   // -------------------------------------------------------------------------------
   private synchronized void replacePeers(wbCsVolumePeerGroupInfo peers) 
       {
       //If peers is null, means we don't have anything to display yet
       if (peers != null) 
          {
          if (rows != null)
           {
            subpanel.removeAll();
           }

         int numPeers   =  peers.getNumberOfFullVolumePeers();

       // Min and max with the same bound always give MAX_ROWS, so the scroll pane is one row high
       // whatever numPeers is.
       setSize(MAX_WIDTH, Math.max(MAX_ROWS, Math.min(MAX_ROWS, numPeers)) * MAX_HEIGHT);
       validate();  

       GridLayout pgLayout = new GridLayout(numPeers, 1);
       
       // each row uses ONE column
       subpanel.setLayout(pgLayout);
       // The inner panel is sized for every row; the scroll pane shows one at a time.
       subpanel.setSize(MAX_WIDTH, MAX_HEIGHT * numPeers);
       
       rows = new wbCsPeerVisualRow[numPeers];

       Enumeration peersEnum =  peers.getAllFullVolumePeers();

       int index = 0;

       while (peersEnum.hasMoreElements()) 
            {
            wbCsVolumePeerInfo fullVolumePeer;
	    fullVolumePeer = (wbCsVolumePeerInfo)peersEnum.nextElement();
	    if ( (index % 2) == 0) 
               {
               rows[index++] = new wbCsPeerVisualRow(fullVolumePeer, EVEN_ROW_COLOR);
               } 
            else 
               {
               rows[index++] = new wbCsPeerVisualRow(fullVolumePeer,  ODD_ROW_COLOR);
               }
          subpanel.add(rows[index-1]);
	  }
         }
     currentPeers = peers;
     subpanel.validate();
     validate();
     }
   }
