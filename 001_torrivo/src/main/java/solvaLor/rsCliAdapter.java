package solvaLor;

/**
 * Holds one adapter's properties; path data is a flat array of 9-field records ended by an
 * "undefined" first field.
 */
class rsCliAdapter {
	private String   saId;
	private String   sequenceNumber;
	private int      connectionType;
	private int      logicalPath;
	private int      pprcPath;
	private String   manufacturer;
	private String   modelNumber;
	private String   portName;
	private String   typeName;
	private String   portTag;
	private String[] pathInformation;

	public rsCliAdapter(String _saId,
			            String _sequenceNumber,
			            int _connectionType,
			            int _logicalPath,
			            int _pprcPath,
			            String _manufacturer,
			            String _modelNumber,
			            String _portName,
			            String _typeName,
			            String _portTag,
			            String[] _pathInformation
			        ) {
		saId = _saId;
		sequenceNumber = _sequenceNumber;
		connectionType = _connectionType;
		logicalPath = _logicalPath;
		pprcPath = _pprcPath;
		manufacturer = _manufacturer;
		modelNumber = _modelNumber;
		portName = _portName;
		typeName = _typeName;
		portTag = _portTag;
		pathInformation = _pathInformation;
	}

	public String getSaId() {
		return saId;
	}

	public String getSequenceNumber() {
		return sequenceNumber;
	}

	public int getConnectionType() {
		return connectionType;
	}

	public String getPortName() {
		return portName;
	}

	public String getPortTag() {
		return portTag;
	}

	// Path information holds up to 128 paths of 9 fields each;
	// a first field of "undefined" marks the end of the list
	public int getPprcPath() {
		int i=0;
		int ipprcPath = 0;
		boolean flag =false;

		// Every scan assumes the sentinel or the 128-record limit comes first; the array must have
		// at least i*9+1 entries for each record read.
		while ((i < 128) && !flag ){
			if (pathInformation[i*9].equals("undefined")){
				flag = true;
			}
			else{
				i++;
				ipprcPath++;
			}
		}
		return ipprcPath;
	}

	public int getPprcPath(String primaryLss) {
		int i=0;
		int ipprcPath = 0;
		boolean flag =false;
		int iRecordLss;
		// Primary LSS comparison is done in hex without leading zeros: a stored field "255"
		// becomes "ff" and matches the argument "00ff".
		String strPrimaryLss = rsCliUtility.removeLeadingZeros(primaryLss);
		while ((i < 128) && !flag ){
			if (pathInformation[i*9].equals("undefined")){
				flag = true;
			}
			else{
				String strRecordLss;
				try { 
					// Field 5 of each record is the primary LSS in decimal; a field that cannot
					// be parsed never matches, because its hex form is set to "".
					iRecordLss = Integer.parseInt((pathInformation[(i*9)+5]));
					strRecordLss = Integer.toHexString(iRecordLss);

				} catch (Exception e) {
				    //Could not be converted to an int
					strRecordLss = "";
				}
				if (strRecordLss.equals(strPrimaryLss)){
					ipprcPath++;	
				}
				i++;
			}
		}
		return ipprcPath;
	}

	public String[] getPathInformation() {
		int i=0;
		int i2=0;
		// The result is sized for every defined record plus one trailing "undefined" entry, so
		// callers can use the same sentinel scan on it.
		String[] returnPathInfo = new String[getPprcPath() * 9 + 1];
		boolean flag = false;
		
		while ((i < 128) && !flag ){		

			if (pathInformation[i*9].equals("undefined")){
				flag = true;
			}
			else{
				int startLocation = 9*i;
				for (int j=startLocation; j<startLocation + 9; j++) {
					returnPathInfo[i2++] = pathInformation[j];
				}
				i++;
			}
		}
		returnPathInfo[i2++] = "undefined";
		return returnPathInfo;
	}

	public String[] getPathInformation(String primaryLss) {
		int i=0;
		int i2=0;
		int iRecordLss;
		String strPrimaryLss = rsCliUtility.removeLeadingZeros(primaryLss);
		// The LSS is already stripped here; stripping it again inside getPprcPath leaves it
		// unchanged, so the count matches the records copied below.
		String[] returnPathInfo = new String[getPprcPath(strPrimaryLss) * 9 + 1];
		boolean flag = false;
		
		while ((i < 128) && !flag ){		

			if (pathInformation[i*9].equals("undefined")){
				flag = true;
			}
			else{
				String strRecordLss;
				try { 
					iRecordLss = Integer.parseInt((pathInformation[(i*9)+5]));
					strRecordLss = Integer.toHexString(iRecordLss);

				} catch (Exception e) {
				    //Could not be converted to an int
					strRecordLss = "";
				}	

				if (strPrimaryLss.equals(strRecordLss)) {
					int startLocation = 9*i;
					for (int j=startLocation; j<startLocation + 9; j++) {
						returnPathInfo[i2++] = pathInformation[j];
					}
				}
				
				i++;
			}
		}
		
		returnPathInfo[i2++] = "undefined";
		return returnPathInfo;
	}
}
