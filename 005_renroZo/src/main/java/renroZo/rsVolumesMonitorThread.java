package renroZo;

/**
 * This class monitors PPRC and FLC information of one volume under periodic
 * timer, and makes the information visible in client GUI. 
 */
class rsVolumesMonitorThread extends Thread {

	rsInfoWindow infoWindow;
	rsClientVolume monitorVol;
	private boolean running=true;
	private boolean monitorPPRC=true;
	private boolean monitorFLC=true;
	private int refreshTimer;
	private static final int MAX_TIMER = 3;

	/**
	 * Monitors PPRC and FLC information of one volume under periodic
	 * timer, and makes the information visible in client GUI. 
	 * The information is updated about every ten seconds.
	 * @param infoWindow handle of the rsInfoWindow that is used to publish the volume information changes
	 * @param monitorVol the volume which state is monitored
	 */
	public rsVolumesMonitorThread(rsInfoWindow infoWindow, rsClientVolume monitorVol) {
		super();
		this.infoWindow = infoWindow;
		this.monitorVol = monitorVol;
	}


	public void run() {
		while(running){
			try{
				wbCsTierOneVolumeStates tier1VolState = monitorVol.getAllStates();
				// Index 0 selects the first entry of the per-relation state queries.
				int index=0;
				/* check if PPRC needed */
				if(tier1VolState.isPPRCSource() &&
				   (tier1VolState.isPPRCCopyPending(index) || tier1VolState.isPPRCSuspended(index))){
					monitorVol.refreshPPRCPeerInfo();
					monitorPPRC=true;
				}else{
					monitorPPRC = false;
				}
	
				/* check if FastFlash copy needed */
				int copyNonInSync = monitorVol.getFLCPeerInfo().getTotalOutOfSyncTracks();
				if(tier1VolState.isFlashCopy() && copyNonInSync>0){
					monitorVol.refreshFLCPeerInfo();
					monitorFLC=true;
				}else{
					monitorFLC=false;
				}

				// The window is updated about every ten seconds. When updatePeerPanel returns
				// false, the window has gone and the loop ends.
				sleep(10000);
				boolean alive = infoWindow.updatePeerPanel(monitorVol);
				if(!alive){
					running=false;
				}
				/* check if both PPRC and FLC monitoring can be stopped */
				if(monitorFLC || monitorPPRC){
					refreshTimer = 0;
				}else{
					if(refreshTimer<MAX_TIMER){
						refreshTimer++;
					}else{
						running=false;
					}
				}				
			}catch(ThreadDeath td){
				running=false;
			} catch (Exception e) {
				running=false;
			}
		}
	}

	/**
	 * Stops the monitor operation.
	 */
	public void setStopFlag() {
		running = false;
	}

	/**
	 * Returns the information whether the monitor thread is still alive (running).
	 * @return true if alive
	 */
	public boolean isRunning() {
		return running;
	}

}
