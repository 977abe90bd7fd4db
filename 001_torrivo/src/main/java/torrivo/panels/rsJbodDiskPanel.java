/*
 * Shows the disks of one JBOD location as a grid of eight slots, four rows by two label-and-rank
 * column pairs. The constructor builds a hidden rsJbodRank and a numbered label for each slot.
 * showUtilization clears the grid and re-adds the labels. It then walks the configuration's JBOD
 * ranks and fills the slot of each rank belonging to the given location with either a utilization
 * widget or a text label.
 */
package torrivo.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.MouseListener;
import java.util.Enumeration;

import torrivo.info.rsLogicalRank;

public class rsJbodDiskPanel extends Panel
{
  /**
   * Slot count; the layout loops use half of it as the row count and reach the second column with
   * an index offset of 4.
   */
  private final int NUM_DISKS = 8;
  rsWorkManager rsWork;
  rsTorrivoApplet rsSA;
  /**
   * Indexed by disk number; each widget is created once here and reused by every showUtilization
   * call.
   */
  rsRank[] diskRanks = new rsRank[NUM_DISKS];
  Label[] numberLabel = new Label[NUM_DISKS];
  String strUndefined = null;
  String strCkd = null;

  public rsJbodDiskPanel(rsWorkManager rW, MouseListener mlistener)
  {
    int i;

    rsWork = rW;
    rsSA = rW.applet();
    strUndefined = rsSA.getText("ALV_UNDEFINED");
    strCkd = rsSA.getText("ALV_CKD_DISK");
    setLayout(new GridBagLayout());

    GridBagConstraints gbC = new GridBagConstraints();
    String strNum = rsSA.getText("ALV_STR_DSK");
    rsCPSSInfo id = new rsCPSSInfo();

    for (i = 0; i < NUM_DISKS; i++)
    {
      // Every rank starts hidden with the shared listener attached; showUtilization makes visible
      // only the disks found in the configuration.
      diskRanks[i] = new rsJbodRank(id, rsSA, i);
      diskRanks[i].addMouseListener(mlistener);
      diskRanks[i].setVisible(false);
      // Labels read strNum followed by i+1, so they are one-based beside the zero-based
      // diskRanks[i].
      numberLabel[i] = new Label(strNum + (i+1));
      numberLabel[i].setFont(rsTorrivoApplet.txt_font1);
    }

    // Column 0 holds labels 0 to 3 and column 1 their ranks; columns 2 and 3 hold labels 4 to 7
    // and ranks 4 to 7, each in rows 0 to 3.
    gbC.gridx = 0;
    gbC.weighty = 0;
    for (i = 0; i < (NUM_DISKS / 2); i++)
    {
      gbC.gridy = i;
      add(numberLabel[i], gbC);
    }
    gbC.gridx = 1;
    for (i = 0; i < (NUM_DISKS / 2); i++)
    {
      gbC.gridy = i;
      add(diskRanks[i], gbC);
    }
    gbC.gridx = 2;
    // Only column 2 takes extra width, and its labels are anchored east, so surplus space opens
    // between the two column pairs while each right-hand label stays beside its rank.
    gbC.weightx = 100;
    gbC.anchor = GridBagConstraints.EAST;
    for (i = 0; i < (NUM_DISKS / 2); i++)
    {
      gbC.gridy = i;
      add(numberLabel[i + 4], gbC);
    }

    gbC.gridx = 3;
    gbC.weightx = 0;
    gbC.anchor = GridBagConstraints.CENTER;
    for (i = 0; i < (NUM_DISKS / 2); i++)
    {
      gbC.gridy = i;
      add(diskRanks[i + 4], gbC);
    }
  }

  public void showUtilization(String hostName,
                              rsCPSSInfo loc,
                              boolean responsive)
  {

    rsCPSSInfo id = null;
    rsRankInfo ranksStats = null;
    rsHostRankInfo hostRanksStats = null;
    rsLogicalRank lrank = null;
    String rankName;
    int diskNum = 0;
    short trackFormat = 0;
    GridBagConstraints gbC;

    Enumeration e = rsWork.cfg().jbodRanks.elements();
    int numChildren = 0;
    int x = 0;
    int y = 0;
    gbC = new GridBagConstraints();

    // Every slot is reset first so a disk shown for an earlier location does not stay visible or
    // highlighted.
    for (int i = 0; i < diskRanks.length; i++)
    {
      diskRanks[i].setVisible(false);
      diskRanks[i].setHighlight(false);
      diskRanks[i].setResponsive(responsive);
    }

    // Removing all children and re-adding only the labels leaves every rank slot empty until a
    // matching rank is found below.
    removeAll();

    gbC.gridx = 0;
    gbC.weighty = 0;
    for (int i = 0; i < (NUM_DISKS / 2); i++)
    {
      gbC.gridy = i;
      add(numberLabel[i], gbC);
    }
    gbC.gridx = 2;
    gbC.weightx = 100;
    gbC.anchor = GridBagConstraints.EAST;
    for (int i = 0; i < (NUM_DISKS / 2); i++)
    {
      gbC.gridy = i;
      add(numberLabel[i + 4], gbC);
    }
    // The rank widgets and text labels added in the loop reuse these constraints with only gridx
    // and gridy changed.
    gbC.weightx = 0;
    gbC.anchor = GridBagConstraints.CENTER;

    Label label = null;

    while (e.hasMoreElements())
    {
      numChildren++;

      id = (rsCPSSInfo) e.nextElement();

      // Entries of other locations are skipped, and a slot with no matching entry stays empty.
      if (id.parent.equals(loc.name))
      {
        rankName = id.name;

        // the disk number follows the "D" in the rank name
        int idx = rankName.indexOf("D");
        // Everything after the first "D" is taken as the disk number, e.g. a name ending in "D5"
        // gives 5. It must be 0 to 7 to index diskRanks, and a non-numeric tail throws
        // NumberFormatException.
        diskNum = Integer.parseInt(rankName.substring(idx + 1));

        // Disks 0 to 3 go in column 1 and disks 4 to 7 in column 3, in row diskNum modulo 4: disk
        // 5 lands at column 3, row 1.
        gbC.gridx = (diskNum < (NUM_DISKS / 2)) ? 1 : 3;
        gbC.gridy = diskNum % (NUM_DISKS / 2);

        lrank = rsWork.cfg().getRankObj(id.name);

        // A rank with no logical rank object gets an undefined text label in its slot instead of a
        // utilization widget.
        if (lrank == null)
        {
          label = new Label(strUndefined);
          add(label, gbC);
          continue;
        }

        // Rank's TrackFormat is not what we want - so output according to this case
        if (( (trackFormat = lrank.trackFormat()) == 1) ||
            (trackFormat == 2) )
        {
          // Track formats 1 and 2 get a CKD text label rather than a utilization widget.
          label = new Label(strCkd);
          add(label, gbC);
          continue;
        }

        ranksStats = rsWork.cfg().getUtilization(id.name);
        // With no host name the host lookup is not made and only the overall utilization is used.
        hostRanksStats = (hostName == null) ? null :
                         rsWork.cfg().getHostUtilization(hostName, id.name);

        // Use the host specific utilization when it is available
        if (hostRanksStats == null)
        {
          diskRanks[diskNum].setUtilization(ranksStats);
        }

        else
        {
          diskRanks[diskNum].setUtilization(ranksStats, hostRanksStats);
        }

        // The widget is made visible and re-added only on this path, so undefined and CKD slots
        // leave it hidden.
        diskRanks[diskNum].setID(id);
        diskRanks[diskNum].setRelated(true);
        diskRanks[diskNum].setVisible(true);
        add(diskRanks[diskNum], gbC);
      }
    }
  }
} // end JBOD Disk Panel class
