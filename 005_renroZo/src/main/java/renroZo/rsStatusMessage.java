package renroZo;

/**
* Holds the messages representing an action that 
* needs to be taken by the status queue
*/
class rsStatusMessage {
	
	/**
	 * Plain holder passed through the status queue; whoever reads the queue decides what both
	 * values mean. Both can still be changed after queueing.
	 */
	private int messageType;
	private int bitmap;
			
	/**
	* Constructor for creating a <code>rsStatusMessage</code> object 
	*/
	rsStatusMessage(int messageType, int bitmap) {
		this.messageType = messageType;
		this.bitmap      = bitmap;
	}
	
	/**
	* Accessor for retrieving the messageType field 
	*/
	public int getMessageType() {
		return messageType;
	}
	
	/**
	* Accessor for retrieving the bitmap field 
	*/
	public int getBitmap() {
		return bitmap;
	}
	
	/**
	* Mutator for setting the messageType field 
	*/
	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}
	
	/**
	* Mutator for setting the bitmap field 
	*/
	public void setBitmap(int bitmap) {
		this.bitmap = bitmap;
	}

}
