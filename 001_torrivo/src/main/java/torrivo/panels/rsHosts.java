package torrivo.panels;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import torrivo.tools.rsHorizLayout;

//rsHosts.
//This class controls setup and callback functions of the host(s) panel.
//The host(s) panel is divided into a far left vertical strip, a host
//window and a far right vertical strip.  The vertical bar is not a scroll
//bar.  It is used to scroll the hosts from page to page.  If the total host
//is less than the total that could fit in the dimension defined by the far
//left and right verticle strip, then no scrolling takes place.  The far left
//and right vertical strips are used to scroll the host(s) from page to page.
//The hosts are arranged alphabetically from left to right.  Each page can
//display up to 8 hosts.  When all the hosts can fit in one page, then no
//scrolling occurs and the far left and right vertical strip provide visual
//hints about that.

public class rsHosts extends rsPanelExt implements
                                                   MouseListener {
  rsPanelExt hostWin = new rsPanelExt(); //window to display hosts in.
                                          //Typically display 8 hosts.
  int HGapValue = 10, //horizontal gap.
      i, //index value.
      hostWinWidth, //width to allocate for eight hosts.
      totalHosts,   //total number of hosts.
      largestWidth, //width of largest host.
      largestHeight = 0; //height of largest host.

  /**
   * The page size used for scrolling, and the number of hosts the window width is sized for.
   */
  final static int MAX_HOSTS_IN_VIEW = 8;  //maximum number of hosts in view.
  int currentViewCount = 0,                //current number in view.
      currentViewIndex = 0,                //current view index.
      currentViewTotal = 0;                //total that can be scrolled through.
  boolean containerHighlight = false;      //to allow the container to be
                                           //highlighted.
  Dimension d,  //dimension of this panel.
            hd; //dimension of one host.
  Image[][] HostImages; //host images organized by host type and icons.
  Image ImgPL,    //image for left panel.
        ImgPLG,   //image for left panel when disabled.
        ImgPR,    //image for right panel.
        ImgPRG;   //image for right panel when disabled.
  rsHorizLayout vHzL; //horizontal layout manager.
  rsCPSSCFG cfg;      //configuration data for this container.
  rsHost[] hosts,     //array of hosts in this container.
           hostsInView; //array of hosts currently in view.
  rsPButton pLeft, //left button (panel).
            pRight; //right button (panel).
  rsTorrivoApplet rsSA; //torrivo main applet.

  //constructor
  rsHosts(Image[][] HostImages, Image ImgPL, Image ImgPLG,
          Image ImgPR, Image ImgPRG, rsWorkManager wm) {

    rsSA = wm.applet();
    cfg = wm.cfg();

    this.HostImages = HostImages;
    this.ImgPL = ImgPL;
    this.ImgPLG = ImgPLG;
    this.ImgPR = ImgPR;
    this.ImgPRG = ImgPRG;

    //create horizontal layout panel for the hosts.
    //Only display 8 hosts
    setLayout(new rsHorizLayout(HGapValue));
    vHzL = new rsHorizLayout(0);
    hostWin.setLayout(vHzL);

    totalHosts = cfg.hosts.size();
    // This local hides the field; it is filled in reverse order (j counts down) and then emptied
    // by the sort below into this.hosts.
    rsHost[] hosts = new rsHost[totalHosts];
    Enumeration e = cfg.hosts.elements();
    rsCPSSInfo h;
    int j;
    for(i=0; i<totalHosts; i++) {
      j = totalHosts-i-1;
      h = (rsCPSSInfo)e.nextElement();
      int x=1;

      //get host type and set index of host type image.
      switch(cfg.obtainHostData(h.name).hostType()) {
        case 1:
        case 2:
                            x = 2;
                            break;

        case 8:
        case 19:
                            x = 0;
                            break;

        case 15:
        case 21:
                            x = 3;
                            break;

        case 22:
                            x = 4;
                            break;

         default:           x = 1;
                            break;
      }

      //create host and activate mouse event listener.
      hosts[j] = new rsHost(HostImages[x][0], HostImages[x][1], h, rsSA);
      hosts[j].addMouseListener(this);
      hosts[j].validate();

      //set largest width and height.
      hd = hosts[j].getSize();
      if(hd.height > largestHeight) largestHeight = hd.height;
      if(hd.width > largestWidth) largestWidth = hd.width;
    }

    //sort host accroding to host name in alphabetical ascending order.
    this.hosts = new rsHost[totalHosts];
    // Selection sort: each pass takes the smallest remaining name and nulls its slot, so n hosts
    // cost n squared compares; equal names keep their lowest-index slot first.
    for(j=0; j<totalHosts; j++) {
      int hostIndex=-1;

      //loop through host lists to see if all hosts are added to lists.
      for(i=0; i<totalHosts; i++) {
        if((hosts[i] != null) && (hostIndex == -1)) {
          hostIndex = i;
        }
        else {
          if((hostIndex != -1) && (hosts[i] != null)) {
            // String.compareTo is case-sensitive, so upper-case names sort before lower-case ones.
            if(hosts[i].id.name.compareTo(hosts[hostIndex].id.name) < 0) {
              hostIndex = i;
            }
         }
       }
     }

      //add new host to alphabetically sorted list.
      if(hostIndex != -1) {
        this.hosts[j] = hosts[hostIndex];
        hosts[hostIndex] = null;
      }
    }

    //create left and right panel and add listener for these panel.
    pLeft = new rsPButton(ImgPL, ImgPLG);
    pRight = new rsPButton(ImgPR, ImgPRG);
    Dimension ld = pLeft.getSize();
    pLeft.addMouseListener(this);
    pRight.addMouseListener(this);

    //show the view.
    initHostView();

    //set up the dimension.
    d = new Dimension();
    if(ld.height > largestHeight)
      d.height = ld.height;
    else
      d.height = largestHeight;
    hostWinWidth = MAX_HOSTS_IN_VIEW * largestWidth;
    hostWin.setSize(MAX_HOSTS_IN_VIEW * largestWidth, largestHeight);
    // Worked size: with largestWidth 50, button width 20 and a gap of 10, width is 400 + 40 + 20 +
    // 20 = 480.
    d.width = hostWinWidth + 2*ld.width + 2*HGapValue + 20;
    setSize(d.width, d.height);

    //add components.
    setBackground(rsCPSSvars.COLOR_BG);
    // With no hosts the scroll buttons are never added, so repaint skips them too.
    if(totalHosts > 0) add(pLeft);
    add(hostWin);
    if(totalHosts > 0) add(pRight);
  }

  //setContainerHightlight() method
  //set or remove host window highlighting.
  public void setContainerHighlight(boolean flag) {
    containerHighlight = flag;
    if(containerHighlight) {
      setBackground(rsCPSSvars.COLOR_CONTAINER_HIGHLIGHT);
      pLeft.setBackground(rsCPSSvars.COLOR_CONTAINER_HIGHLIGHT);
      pRight.setBackground(rsCPSSvars.COLOR_CONTAINER_HIGHLIGHT);
    }
    else {
      setBackground(rsCPSSvars.COLOR_CONTAINER_BG);
      pLeft.setBackground(rsCPSSvars.COLOR_CONTAINER_BG);
      pRight.setBackground(rsCPSSvars.COLOR_CONTAINER_BG);
    }
    pLeft.repaint();
    pRight.repaint();
    repaint();
  }

  //setResponsive() method
  //Allows mouse events to be turned on and off.
  public void setResponsive(boolean on) {
    rsHost h;
    for(int i=0; i<totalHosts; i++) {
      h = hosts[i];
      h.setResponsive(on);
    }
  }

  public void suspend() {
    for(int i=0; i<totalHosts; i++) {
      hosts[i].suspend();
    }
  }

  public void resume() {
    for(int i=0; i<totalHosts; i++) {
      hosts[i].resume();
    }
  }

  //setHightlight() method
  //Allows elements to be highlighted and dehighlighted.
  public void setHighlight(boolean on) {
    for(int i=0; i<totalHosts; i++) {
      hosts[i].setHighlight(on);
    }
  }

  //setRelated() method
  //Set related hosts for highlighting.
  public void setRelated(boolean on, Vector hlist) {
    rsCPSSInfo hl;
    int hsize = 0; //number of hosts to be highlighted.

    //set related.
    if(hlist != null)
      hsize = hlist.size();
    // hostsInView is replaced by only the related hosts, so paging and getConnectionInfo then
    // cover this subset until initHostView restores the full list.
    hostsInView = new rsHost[hsize];
    for(int i=0; i<hsize; i++) {
      hl = (rsCPSSInfo)hlist.elementAt(i);
      hostsInView[i] = (rsHost)hl.object;
      ((rsHost)hl.object).setRelated(on);
    }

    //reset view to show hosts to be highlighted.
    if(hsize > MAX_HOSTS_IN_VIEW)
      currentViewCount = MAX_HOSTS_IN_VIEW;
    else
      currentViewCount = hsize;
    currentViewIndex = 0;
    currentViewTotal = hsize;
    clearHostView();
    // Always restarts at the first page of the new subset.
    setHostView(currentViewIndex, currentViewCount);

    //set point to connector to hosts to be highlighted.
    wakeParent();
  }

  //setScrolling() method
  //Set the left and right scroll panel active or inactive.
  public void setScrolling(boolean on) {
    pLeft.setResponsive(on);
    pRight.setResponsive(on);
  }

  //resetHostView() method
  //Reinitializes the view.
  public void resetHostView(){
    //reset to single view.
    initHostView();
    //set point to connector to hosts to be unhighlighted.
    wakeParent();
  }

  //setRelated() method
  public void setRelated(boolean on) {
    rsHost h;
    for(int i=0; i<totalHosts; i++) {
      h = hosts[i];
      // Clears the related flag on every host whatever the argument is.
      h.setRelated(false);
    }
  }

  //getConnectionInfo() method
  //Returns a list of connection information.
  public Vector getConnectionInfo() {
    Point hLoc, p, pLoc;
    rsCPSSInfo h;
    Vector v=new Vector();
    hLoc = getLocation();
    pLoc = hostWin.getLocation();
    // Only hosts on the current page are reported, offset by currentViewIndex into hostsInView.
    for(int i=0; i<currentViewCount; i++) {
      hd = hostsInView[i + currentViewIndex].getSize();
      h = hostsInView[i + currentViewIndex].getID();
      p = hostsInView[i + currentViewIndex].getLocation();
      Point w = new Point(p.x, p.y);
      w.translate(pLoc.x, pLoc.y);
      v.addElement(new rsConnectorInfo(h, hLoc, w, hd.width, hd.height));
    }
    return v;
  }

  public String[] getHostNames() {
    String[] s = new String[totalHosts];
    for (int i=0; i<totalHosts; i++) s[i] = hosts[i].id.name;
    return s;
  }

  //isHighlighted() method
  //Checks to see if this host is highlighted.
  public boolean isHighlighted(){
    boolean flag = false;
    for(int i=0; (i<totalHosts) && (!flag); i++) {
      flag = hosts[i].isHighlighted();
    }
    return flag;
  }

  //getInsets() method.
  //Allocate 20 pixels as insets on the left.
  public Insets getInsets() {
    // The left inset of 20 pixels is added on top of the layout gap.
    return new Insets(0, 5*4, 0, 0);
  }

  //getPreferredSize() method.
  public Dimension getPreferredSize() { return d; }

  //repaint() method.
  //Repaint everything in this class.
  public void repaint() {
    super.repaint();
    if(totalHosts > 0) pLeft.repaint();
    if(totalHosts > 0) pRight.repaint();
    for(int i=0; i<hostWin.getComponentCount(); i++)
      hostWin.getComponent(i).repaint();
  }

  //clearHostView() method.
  //Removes all hosts from the host window.
  void clearHostView() {
    hostWin.removeAll();
  }

  //initHostView() method.
  //Initialize view.
  void initHostView(){
    clearHostView();
    hostsInView = hosts;
    // With exactly 8 hosts scrolling stays enabled, yet setHostView greys the buttons only below
    // 8.
    if(totalHosts < MAX_HOSTS_IN_VIEW) {
      currentViewCount = totalHosts;
      setScrolling(false);
    }
    else
      currentViewCount = MAX_HOSTS_IN_VIEW;
    currentViewIndex = 0;
    currentViewTotal = totalHosts;
    setHostView(currentViewIndex, currentViewCount);
  }

  //setHostView() method.
  //Set host view.
  //parameters: int s = starting index.
  //            int n = number to display.
  void setHostView(int s, int n) {
    boolean flag = false;
    for(int i=0; i<n; i++)
      hostWin.add(hostsInView[i+s]);
    vHzL.layoutContainer(hostWin);
    for(int i=0; i<n; i++)
      hostsInView[i+s].repaint();
    // Buttons are drawn grey when everything fits on one page.
    if(currentViewTotal < MAX_HOSTS_IN_VIEW) flag = true;
    pLeft.setDrawGray(flag);
    pRight.setDrawGray(flag);
  }

  //wakeParent() method.
  //Wakes up parent to purge old host connection and add new host
  //connection.
  void wakeParent() {
    // The parent must be an rsTarponLSV, or this cast throws ClassCastException.
    rsTarponLSV r = (rsTarponLSV)getParent();
    r.resetHostLines();
  }

  //wakeParent() method.
  //Wakes up parent when the host window needs to be changed.
  //parameters: MouseEvent m = mouse event.
  //            rsCPSSInfo h = host ID.
  void wakeParent(MouseEvent m, rsCPSSInfo h) {
    rsTarponLSV r = (rsTarponLSV)getParent();
    r.wakeUp(this, m, h);
  }

  public synchronized void mouseExited( MouseEvent e ){}
  public synchronized void mouseEntered( MouseEvent e ){}
  public synchronized void mouseReleased( MouseEvent e ){}
  public synchronized void mouseClicked( MouseEvent e ){}

  public synchronized void mousePressed( MouseEvent e ) {
    Component c = e.getComponent();
    Component c2;
    if(c instanceof rsPButton) {
      if((rsPButton)c == pLeft) {
        // Moving left needs a full page before the current one; at the first page it beeps
        // instead.
        if((currentViewIndex - MAX_HOSTS_IN_VIEW)  >= 0) {
          if(!pLeft.getResponsive())
            Toolkit.getDefaultToolkit().beep();
          else{
            clearHostView();
            currentViewIndex -= MAX_HOSTS_IN_VIEW;
            if(currentViewTotal > MAX_HOSTS_IN_VIEW)
              currentViewCount = MAX_HOSTS_IN_VIEW;
            else
              currentViewCount = currentViewTotal;
            setHostView(currentViewIndex, currentViewCount);
            wakeParent();
          }
        }
        else
          Toolkit.getDefaultToolkit().beep();
      }
      else
        if(currentViewIndex + MAX_HOSTS_IN_VIEW < currentViewTotal) {
          // Both directions test pLeft's responsiveness; setScrolling always sets the two buttons
          // together.
          if(!pLeft.getResponsive())
            Toolkit.getDefaultToolkit().beep();
          else{
            clearHostView();
            currentViewIndex += MAX_HOSTS_IN_VIEW;
            // The last page shows only what remains, for example 3 hosts out of 19 on the third
            // page.
            if((currentViewCount = currentViewTotal - currentViewIndex) >
                                                        MAX_HOSTS_IN_VIEW)
              currentViewCount = MAX_HOSTS_IN_VIEW;
            setHostView(currentViewIndex, currentViewCount);
            wakeParent();
          }
        }
        else
          Toolkit.getDefaultToolkit().beep();
    }
    else {
      c2 = e.getComponent();
      // Any other component that sends presses here must be an rsHost, or the cast throws.
      rsHost h = (rsHost)c2;
      if(h.getResponsive()){
        //let every host check the event.
        for(int i=0; i<totalHosts; i++) hosts[i].check(e);
        wakeParent(e,h.getID());
      }
    }
  }
}
